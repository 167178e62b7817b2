/*
 * Connects BasePresenter to an ICommonAction. Request objects become string maps via
 * AppTools.toMap, are merged with any explicit parameters, and are sent. Every reply, whatever its
 * path, is then forwarded to obtainData. Replies are dropped once HttpCallback.isGone reports the
 * action gone.
 */
package com.game.sdk.http.pad;

import com.game.sdk.util.AppTools;
import com.google.gson.reflect.TypeToken;
import com.kymjs.rxvolley.client.HttpCallback;

import java.io.File;
import java.util.Map;

public class CommonPresenter extends BasePresenter {

    public ICommonAction iCommonAction;

    public CommonPresenter(ICommonAction iCommonAction) {
        this.iCommonAction = iCommonAction;
    }

    public void invokeInterfaceObtainData(String url, Object object, TypeToken<?> typeToken) {
        commonApi(url, AppTools.toMap(object), typeToken);
    }

    public void invokeInterfaceObtainData(String url, Map<String, String> mParameters,
                                          Object object, TypeToken<?> typeToken) {
        Map<String, String> parameters = AppTools.toMap(object);
        if (mParameters != null) {
            // Explicit parameters overwrite keys of the same name taken from the object; e.g.
            // object page=1 plus mParameters page=2 sends page=2.
            parameters.putAll(mParameters);
        }
        commonApi(url, parameters, typeToken);
    }

    public void invokeInterfaceObtainData(String url, Map<String, String> mParameters, File paramsFile,
                                          TypeToken<?> typeToken) {
        commonApifile(url, mParameters, paramsFile, typeToken);
    }

    @Override
    protected boolean isScreenGone() {
        return HttpCallback.isGone(iCommonAction);
    }

    @Override
    public void onResponse(String methodName, Object object, String result) {
        // Only a default branch exists, so every methodName reaches obtainData.
        switch (methodName) {
            default:
                iCommonAction.obtainData(object, methodName, result);
                break;
        }
    }
}
