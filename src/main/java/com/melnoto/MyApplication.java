/*
 * Application class that leaves all startup work to QuickSdkApplication's onCreate.
 */
package com.melnoto;

import com.quicksdk.QuickSdkApplication;

public class MyApplication extends QuickSdkApplication {
    @Override
    public void onCreate() {
        super.onCreate();
    }

}
