/*
 * Connects Android activity lifecycle callbacks to the channel SDK manager. onApplicationInit
 * stores the application context and builds the shared log tag from the configured channel name.
 * onPause removes the floating view, and onResume shows it again only when UserAdapter holds user
 * info. onDestroy clears the stored context and recycles the manager. The other callbacks only
 * log. getResId reads the stored context, so it works only between onApplicationInit and
 * onDestroy.
 */
package com.quicksdk.apiadapter.xiaoergame;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.util.Log;

import com.game.sdk.HuosdkManager;
import com.quicksdk.apiadapter.IActivityAdapter;
import com.quicksdk.utility.AppConfig;

public class ActivityAdapter implements IActivityAdapter {

    /**
     * The holder class is loaded on the first call, so the single instance is created lazily and
     * returned on every call after that.
     */
    public static ActivityAdapter getInstance() { return AdapterHolder.instance; }

    /**
     * Stays empty until onApplicationInit sets it. The other adapters copy this value when they
     * are created, so they keep whatever it held at that moment.
     */
    public static String                                        logTag                  = "";


    private static class AdapterHolder {
        static ActivityAdapter instance = new ActivityAdapter();

        private AdapterHolder() {
        }
    }

    private static Context appContext;

    /**
     * Returns 0 when no resource matches the name and type. appContext is null before
     * onApplicationInit and after onDestroy, so a call at those times throws.
     */
    public static int getResId(String resName, String type){
        Resources resources = appContext.getResources();

        return resources.getIdentifier(resName, type, appContext.getPackageName());
    }

    @Override
    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data){

        Log.i(logTag, "onActivityResult");
    }

    @Override
    public void onApplicationInit(Context context) {
        appContext = context;
        String channelName = AppConfig.getInstance().getConfigValue("quicksdk_channel_name");
        // A channel name "abc" gives the tag "channel.abc".
        logTag = "channel." + channelName;
        Log.i(logTag, "onApplicationInit");
    }

    @Override
    public void onCreate(Activity activity) {
        Log.i(logTag, "onCreate");
    }

    @Override
    public void onDestroy(Activity activity) {
        Log.i(logTag, "onDestroy");
        appContext = null;
        HuosdkManager.getInstance().recycle();
    }

    @Override
    public void onNewIntent(Intent intent) {
        Log.i(logTag, "onNewIntent");
    }

    @Override
    public void onPause(Activity activity) {
        Log.i(logTag, "onPause");
        HuosdkManager.getInstance().removeFloatView();
    }

    @Override
    public void onRestart(Activity activity) {
        Log.i(logTag, "onRestart");
    }

    @Override
    public void onResume(Activity activity) {
        Log.i(logTag, "onResume");
        // The floating view appears only for a logged-in user. onPause removes it each time, so
        // every resume decides again.
        if (UserAdapter.getInstance().getUserInfo(activity) != null) {
            HuosdkManager.getInstance().showFloatView(); // 用户已登录时显示悬浮球
        }
    }

    @Override
    public void onStart(Activity activity) {
        Log.i(logTag, "onStart");
    }

    @Override
    public void onStop(Activity activity) {
        Log.i(logTag, "onStop");
    }

}
