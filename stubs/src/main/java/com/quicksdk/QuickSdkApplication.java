// Stand-in for the QuickSDK framework (a sign-in and billing host; not rebuilt): the application start hands
// the context to the channel's IActivityAdapter.onApplicationInit.
package com.quicksdk;

import android.app.Application;

public class QuickSdkApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        QuickSDK.getInstance().adapters().adtActivity().onApplicationInit(this);
    }
}
