// Stand-in for the DCloud runtime's page view: the host gives the Activity and takes callbacks.
package io.dcloud.common.DHInterface;

import android.app.Activity;

public interface IWebview {
    Activity getActivity();

    void onCallback(String callbackId, int status, String data, boolean keepCallback);
}
