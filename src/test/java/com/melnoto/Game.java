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
import java.util.Arrays;
import java.util.List;

import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;
import org.json.JSONException;
import org.json.JSONObject;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;

/** Test helper: starts the app as Android does and reads what reached the JS side. */
public final class Game {

    /** An xaWork order with every key that QuickSdkManager.workParams needs. */
    public static final String ORDER = "{\"serverId\":\"1\",\"userServer\":\"S1\",\"userRoleName\":\"Hero\","
            + "\"userRoleId\":\"r1\",\"userLevel\":\"10\",\"userRoleBalance\":\"100\",\"cpOrderNo\":\"order-1\","
            + "\"subject\":\"Gems\",\"count\":\"60\",\"amount\":\"6\",\"goodsId\":\"gems60\",\"desc\":\"60 gems\","
            + "\"extrasParams\":\"x\"}";

    /** SplashActivity, its end, and the AppActivity it asked for, which requests permissions. */
    public static ActivityController<AppActivity> launch() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        idle(QuickSdkSplashActivity.SPLASH_MILLIS);
        Intent next = shadowOf(splash).getNextStartedActivity();
        return Robolectric.buildActivity(AppActivity.class, next).setup();
    }

    /** Answers the permission request as a user who allows it. */
    public static void allow(AppActivity game) {
        ShadowActivity.PermissionsRequest request = shadowOf(game).getLastRequestedPermission();
        shadowOf(game.getApplication()).grantPermissions(request.requestedPermissions);
        int[] granted = new int[request.requestedPermissions.length];
        Arrays.fill(granted, PackageManager.PERMISSION_GRANTED);
        game.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, granted);
        idle(0);
    }

    /** launch, then allow. */
    public static ActivityController<AppActivity> start() {
        ActivityController<AppActivity> game = launch();
        allow(game.get());
        return game;
    }

    public static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Waits out XAUtil's 500 ms click guard. */
    public static void pastClickGuard() throws InterruptedException {
        Thread.sleep(510);
    }

    /** Every message logged under the tag so far. */
    public static List<String> logs(String tag) {
        List<String> messages = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            messages.add(item.msg);
        }
        return messages;
    }

    /** Every script the JS bridge has received so far. */
    public static List<String> js() {
        return logs(Cocos2dxJavascriptJavaBridge.TAG);
    }

    /** The last script the JS bridge received, or null. */
    public static String lastJs() {
        List<String> scripts = js();
        return scripts.isEmpty() ? null : scripts.get(scripts.size() - 1);
    }

    /** The JSON argument of the last JS callback. */
    public static JSONObject lastCallback() throws JSONException {
        String script = lastJs();
        return new JSONObject(script.substring(script.indexOf("('") + 2, script.lastIndexOf("')")));
    }
}
