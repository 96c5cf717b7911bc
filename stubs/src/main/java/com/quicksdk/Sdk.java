// Stand-in for the QuickSDK framework (a sign-in and billing host; not rebuilt): hands init and exit to the
// channel's ISdkAdapter and each activity callback to its IActivityAdapter.
package com.quicksdk;

import android.app.Activity;
import android.content.Intent;

import com.quicksdk.apiadapter.IActivityAdapter;
import com.quicksdk.utility.AppConfig;

public class Sdk {

    private static final Sdk instance = new Sdk();

    public static Sdk getInstance() {
        return instance;
    }

    private IActivityAdapter activityAdapter() {
        return QuickSDK.getInstance().adapters().adtActivity();
    }

    /**
     * In this stub only productCode is kept and productKey is ignored, unlike QuickSDK, whose init
     * takes both the product code and the product key to initialize the SDK.
     */
    public void init(Activity activity, String productCode, String productKey) {
        AppConfig.getInstance().setProductCode(productCode);
        QuickSDK.getInstance().adapters().adtSdk().init(activity);
    }

    public void exit(Activity activity) {
        QuickSDK.getInstance().adapters().adtSdk().exit(activity);
    }

    public void onCreate(Activity activity) { activityAdapter().onCreate(activity); }
    public void onStart(Activity activity) { activityAdapter().onStart(activity); }
    public void onRestart(Activity activity) { activityAdapter().onRestart(activity); }
    public void onResume(Activity activity) { activityAdapter().onResume(activity); }
    public void onPause(Activity activity) { activityAdapter().onPause(activity); }
    public void onStop(Activity activity) { activityAdapter().onStop(activity); }
    public void onDestroy(Activity activity) { activityAdapter().onDestroy(activity); }
    public void onNewIntent(Intent intent) { activityAdapter().onNewIntent(intent); }

    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        activityAdapter().onActivityResult(activity, requestCode, resultCode, data);
    }
}
