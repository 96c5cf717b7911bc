/*
 * Launch screen built on QuickSdkSplashActivity: it shows a white background, and when the splash
 * stops it opens AppActivity and finishes itself so Back does not return to it.
 */
package com.prireza.sdks.quick;

import android.content.Intent;
import android.graphics.Color;

import com.quicksdk.QuickSdkSplashActivity;
import com.melnoto.sanguogj.AppActivity;

public class SplashActivity extends QuickSdkSplashActivity {
    @Override
    public int getBackgroundColor() {
        //设置启动页背景颜色为白色
        return Color.WHITE;
    }

    @Override
    public void onSplashStop() {
        //当启动页消失时回调
        //跳转到游戏Activity
        startActivity(new Intent(this, AppActivity.class));
        finish();
    }
}
