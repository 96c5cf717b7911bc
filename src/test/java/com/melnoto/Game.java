package com.melnoto;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;

import com.melnoto.sanguogj.AppActivity;
import com.prireza.sdks.quick.SplashActivity;
import com.quicksdk.QuickSdkSplashActivity;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;

/** Test helper: starts the app as Android does and reads what reached the JS side. */
public final class Game {

    /** SplashActivity, its end, the AppActivity it asked for, and the permissions allowed. */
    public static AppActivity start() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        idle(QuickSdkSplashActivity.SPLASH_MILLIS);
        Intent next = shadowOf(splash).getNextStartedActivity();
        AppActivity game = Robolectric.buildActivity(AppActivity.class, next).setup().get();
        ShadowActivity.PermissionsRequest request = shadowOf(game).getLastRequestedPermission();
        shadowOf(game.getApplication()).grantPermissions(request.requestedPermissions);
        int[] granted = new int[request.requestedPermissions.length];
        java.util.Arrays.fill(granted, PackageManager.PERMISSION_GRANTED);
        game.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, granted);
        idle(0);
        return game;
    }

    public static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Every script the JS bridge has received so far. */
    public static List<String> js() {
        List<String> scripts = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(Cocos2dxJavascriptJavaBridge.TAG)) {
            scripts.add(item.msg);
        }
        return scripts;
    }

    /** The last script the JS bridge received, or null. */
    public static String lastJs() {
        List<String> scripts = js();
        return scripts.isEmpty() ? null : scripts.get(scripts.size() - 1);
    }
}
