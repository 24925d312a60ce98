/*
 * Connects a web page's script call to the WAuthService identity check and reports the outcome
 * back through a DCloud callback. startAuth reads a callback id and a JSON parameter string from
 * the argument array, and buildAuthParams turns that string into WParams. The service's
 * asynchronous result is converted by buildResultData into an OK callback. Failures once a
 * callback id is known go through execError, which sends an ERROR callback with code 0.
 */
package com.belsario.xizangzw.plus;

import android.app.Activity;
import android.text.TextUtils;

import cn.wh.auth.OnCallBack;
import cn.wh.auth.WAuthService;
import cn.wh.auth.bean.Result;
import cn.wh.auth.bean.WParams;

import io.dcloud.common.DHInterface.IWebview;
import io.dcloud.common.DHInterface.StandardFeature;
import io.dcloud.common.util.JSUtil;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GuoBanIdentityAuth extends StandardFeature {
    private static final String PROVIDER = "guoban";
    /**
     * Compared with the service's result code to decide whether the reported code is 1 or 0.
     */
    private static final String SUCCESS_CODE = "C0000000";

    public void startAuth(final IWebview webview, JSONArray array) {
        if (webview == null) {
            return;
        }
        // Index 0 holds the callback id; without one no reply can be delivered, so the method
        // returns silently.
        final String callbackId = array == null ? "" : array.optString(0);
        if (TextUtils.isEmpty(callbackId)) {
            return;
        }

        final Activity activity = webview.getActivity();
        if (activity == null) {
            execError(webview, callbackId, "当前页面上下文不存在");
            return;
        }

        try {
            WParams params = buildAuthParams(array);
            // The result arrives later in onResult, so the catch blocks below cover only failures
            // thrown while building parameters or starting the service.
            new WAuthService(activity, params).getAuthResult(new OnCallBack() {
                @Override
                public void onResult(Result result) {
                    if (result == null) {
                        execError(webview, callbackId, "国办认证返回为空");
                        return;
                    }
                    try {
                        JSUtil.execCallback(webview, callbackId, buildResultData(result), JSUtil.OK, false);
                    } catch (JSONException e) {
                        execError(webview, callbackId, "国办认证结果解析失败");
                    }
                }
            });
        } catch (JSONException e) {
            execError(webview, callbackId, "国办认证参数解析失败");
        } catch (IllegalArgumentException e) {
            // Carries the missing-parameter messages raised in buildAuthParams through as the
            // error text.
            execError(webview, callbackId, e.getMessage());
        } catch (Exception e) {
            execError(webview, callbackId, "国办认证启动失败");
        }
    }

    private WParams buildAuthParams(JSONArray array) throws JSONException {
        // Index 1 must be a JSON object string; for example {"orgID":"a","appID":"b","bizSeq":"c"}
        // has no extras and takes the four-argument constructor.
        String paramsJson = array == null ? "" : array.optString(1);
        if (TextUtils.isEmpty(paramsJson)) {
            throw new IllegalArgumentException("缺少认证参数");
        }

        JSONObject json = new JSONObject(paramsJson);
        String orgID = json.optString("orgID");
        String appID = json.optString("appID");
        String bizSeq = json.optString("bizSeq");
        String extras = json.optString("extras");
        if (TextUtils.isEmpty(orgID) || TextUtils.isEmpty(appID) || TextUtils.isEmpty(bizSeq)) {
            throw new IllegalArgumentException("缺少必要参数");
        }
        if (TextUtils.isEmpty(extras)) {
            return new WParams(orgID, appID, bizSeq, 2);
        }
        return new WParams(orgID, appID, bizSeq, 2, extras);
    }

    private JSONObject buildResultData(Result result) throws JSONException {
        JSONObject data = new JSONObject();
        String resultCode = result.getResultCode();
        String resultDesc = result.getResultDesc();
        data.put("provider", PROVIDER);
        data.put("resultCode", resultCode);
        data.put("resultDesc", resultDesc);
        // Only an exact match gives 1, so a null or different result code gives 0 while still
        // using the OK callback.
        data.put("code", SUCCESS_CODE.equals(resultCode) ? 1 : 0);
        data.put("message", TextUtils.isEmpty(resultDesc) ? "" : resultDesc);
        // The nested authentication fields are added only when the result carries data.
        if (result.getResultData() != null) {
            data.put("idCardAuthData", result.getResultData().getIdCardAuthData());
            data.put("certPwdData", result.getResultData().getCertPwdData());
            data.put("extrasData", result.getResultData().getExtrasData());
        }
        return data;
    }

    private void execError(IWebview webview, String callbackId, String message) {
        if (webview == null || TextUtils.isEmpty(callbackId)) {
            return;
        }
        JSONObject data = new JSONObject();
        try {
            data.put("provider", PROVIDER);
            data.put("code", 0);
            data.put("message", TextUtils.isEmpty(message) ? "国办认证失败" : message);
        } catch (JSONException ignored) {
        }
        // Sent even if a put above failed, so the page still gets an error reply.
        JSUtil.execCallback(webview, callbackId, data, JSUtil.ERROR, false);
    }
}
