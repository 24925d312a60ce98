// Plays the DCloud host: calls startAuth with -Dparams and prints each callback the page gets.
package com.belsario.xizangzw.plus;

import android.app.Activity;

import io.dcloud.common.DHInterface.IWebview;

import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/**
 * Robolectric supplies a real Activity and main looper on the JVM, so the auth flow can run
 * without a device.
 */
@RunWith(RobolectricTestRunner.class)
public class GuoBanIdentityAuthExample {
    @Test
    public void run() {
        final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        IWebview webview = new IWebview() {
            public Activity getActivity() {
                return activity;
            }

            // Prints the callback id, status and JSON text, and ignores keepCallback.
            public void onCallback(String callbackId, int status, String data, boolean keepCallback) {
                System.out.println(callbackId + " " + status + " " + data);
            }
        };
        // Index 0 is the callback id and index 1 is the JSON from -Dparams; when that property is
        // unset, the second element is null, which is reported as an error.
        new GuoBanIdentityAuth().startAuth(webview, new JSONArray().put("cb1").put(System.getProperty("params")));
        // The answer is posted to the main looper, so it only reaches onCallback once queued tasks
        // are run here.
        ShadowLooper.idleMainLooper();
    }
}
