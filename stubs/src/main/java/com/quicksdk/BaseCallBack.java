// Stand-in for the QuickSDK framework (a sign-in and billing host; not rebuilt): the answer to an Extend call.
package com.quicksdk;

public interface BaseCallBack {
    void onSuccess(Object... objs);

    void onFailed(Object... objs);
}
