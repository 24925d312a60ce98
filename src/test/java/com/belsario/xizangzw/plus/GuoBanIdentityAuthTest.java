/*
 * Runs GuoBanIdentityAuth.startAuth through a fake webview that records each callback's status and
 * data, then drains the main looper so replies posted there arrive. start clears the shared calls
 * list before each run, and only asserts exactly one callback with the expected status and parses
 * its data as JSON. One test checks a success reply with and without extras. The other checks
 * error replies for missing, incomplete or malformed parameters and a null Activity, and checks
 * that an empty callback id gives no callback.
 */
package com.belsario.xizangzw.plus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import io.dcloud.common.DHInterface.IWebview;
import io.dcloud.common.util.JSUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class GuoBanIdentityAuthTest {
    /**
     * Shared by every start call and cleared at each one, so it holds only the latest run's
     * callbacks.
     */
    private final List<Object[]> calls = new ArrayList<>();

    private List<Object[]> start(final Activity activity, String callbackId, String params) {
        calls.clear();
        new GuoBanIdentityAuth().startAuth(new IWebview() {
            public Activity getActivity() {
                return activity;
            }

            public void onCallback(String id, int status, String data, boolean keep) {
                // status is boxed to Integer, which is what lets only compare it to an int with
                // assertEquals.
                calls.add(new Object[] {status, data});
            }
        }, new JSONArray().put(callbackId).put(params));
        ShadowLooper.idleMainLooper();
        return calls;
    }

    private JSONObject only(int status) throws Exception {
        assertEquals(1, calls.size());
        assertEquals(status, calls.get(0)[0]);
        return new JSONObject((String) calls.get(0)[1]);
    }

    @Test
    public void authReportsResult() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // In the success reply, code is 1, resultCode is "C0000000" and the extras value "x" comes
        // back as extrasData.
        start(activity, "cb", "{\"orgID\":\"o\",\"appID\":\"a\",\"bizSeq\":\"s\",\"extras\":\"x\"}");
        JSONObject data = only(JSUtil.OK);
        assertEquals(1, data.getInt("code"));
        assertEquals("C0000000", data.getString("resultCode"));
        assertEquals("x", data.getString("extrasData"));
        // Without an extras key, the reply must leave out extrasData entirely.
        start(activity, "cb", "{\"orgID\":\"o\",\"appID\":\"a\",\"bizSeq\":\"s\"}");
        assertFalse(only(JSUtil.OK).has("extrasData"));
    }

    @Test
    public void errorsReportCodeZero() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Each pair gives the params and the expected message: params absent, JSON lacking bizSeq,
        // and text that is not valid JSON.
        String[][] cases = {{null, "缺少认证参数"}, {"{\"orgID\":\"o\",\"appID\":\"a\"}", "缺少必要参数"},
            {"{bad", "国办认证参数解析失败"}};
        for (String[] c : cases) {
            start(activity, "cb", c[0]);
            JSONObject data = only(JSUtil.ERROR);
            assertEquals(0, data.getInt("code"));
            assertEquals(c[1], data.getString("message"));
        }
        // "{}" lacks the required fields too, yet the context message is expected, so the missing
        // Activity is reported first.
        start(null, "cb", "{}");
        assertEquals("当前页面上下文不存在", only(JSUtil.ERROR).getString("message"));
        // An empty callback id gets no callback at all, even with valid params.
        assertTrue(start(activity, "", "{\"orgID\":\"o\",\"appID\":\"a\",\"bizSeq\":\"s\"}").isEmpty());
    }
}
