// Stand-in for the DCloud runtime's callback helper: hands each callback to the page's webview.
package io.dcloud.common.util;

import io.dcloud.common.DHInterface.IWebview;

import org.json.JSONObject;

public class JSUtil {
    public static final int OK = 1;
    public static final int ERROR = 2;

    public static void execCallback(IWebview webview, String callbackId, JSONObject data, int status, boolean keepCallback) {
        webview.onCallback(callbackId, status, String.valueOf(data), keepCallback);
    }
}
