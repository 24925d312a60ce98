// Stand-in for the identity SDK's sign-in service: answers later on the main looper with a
// result built from the request, without any real identity check.
package cn.wh.auth;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import cn.wh.auth.bean.Result;
import cn.wh.auth.bean.ResultData;
import cn.wh.auth.bean.WParams;

public class WAuthService {
    private final Activity activity;
    private final WParams params;

    public WAuthService(Activity activity, WParams params) {
        this.activity = activity;
        this.params = params;
    }

    public void getAuthResult(final OnCallBack callBack) {
        final ResultData data = new ResultData(params.orgID + ":" + params.appID + ":" + params.bizSeq,
                activity.getPackageName() + ":" + params.type, params.extras);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callBack.onResult(new Result("C0000000", "认证成功", data));
            }
        });
    }
}
