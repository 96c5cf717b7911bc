// Stand-in for the QuickSDK framework (a sign-in and billing host; not rebuilt): hands each call to the
// channel's IExtendAdapter; an unsupported function answers onFailed.
package com.quicksdk;

import android.app.Activity;

import com.quicksdk.apiadapter.IExtendAdapter;

public class Extend {

    private static final Extend instance = new Extend();

    public static Extend getInstance() {
        return instance;
    }

    private IExtendAdapter adapter() {
        return QuickSDK.getInstance().adapters().adtExtend();
    }

    public boolean isFunctionSupported(int functionType) {
        return adapter().isFunctionSupported(functionType);
    }

    public void callFunctionWithParamsCallBack(Activity activity, int functionType, BaseCallBack callBack) {
        if (isFunctionSupported(functionType)) {
            callBack.onSuccess(adapter().callFunction(activity, functionType));
        } else {
            callBack.onFailed(functionType);
        }
    }
}
