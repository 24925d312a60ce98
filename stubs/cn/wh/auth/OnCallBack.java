// Stand-in for the identity SDK's result listener, which no registry serves.
package cn.wh.auth;

import cn.wh.auth.bean.Result;

public interface OnCallBack {
    void onResult(Result result);
}
