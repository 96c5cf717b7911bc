/*
 * Follows a cold start. The splash shows a white view and starts AppActivity only once its delay
 * has passed. AppActivity then sets XAMain's activity and layout and asks for two permissions with
 * request code 1. QuickSDK init waits for the user's answer: xaInit before allow sends nothing to
 * JS, and login after allow succeeds as a guest.
 */
package com.melnoto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.ViewGroup;

import com.melnoto.sanguogj.AppActivity;
import com.prireza.main.XAMain;
import com.prireza.sdks.quick.SplashActivity;
import com.quicksdk.apiadapter.xiaoergame.ActivityAdapter;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

/** Jobs 1 and 2: launch, then QuickSDK init after the permission request, through the plug-in. */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    @Test
    public void splashStartsGameAndAllowedPermissionsStartQuickSdkInit() throws Exception {
        assertTrue(RuntimeEnvironment.getApplication() instanceof MyApplication);
        assertEquals("channel.xiaoergame", ActivityAdapter.logTag);

        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        ViewGroup content = splash.findViewById(android.R.id.content);
        assertEquals(Color.WHITE, ((ColorDrawable) content.getChildAt(0).getBackground()).getColor());
        // Nothing starts until the main looper is advanced; 1000 ms covers the splash delay.
        assertNull(shadowOf(splash).getNextStartedActivity());
        Game.idle(1000);
        assertEquals(AppActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());

        AppActivity game = Game.launch().get();
        assertEquals(game, XAMain.activity);
        // sLayout is the engine layout placed inside the content view, not the content view
        // itself.
        assertEquals(game.findViewById(android.R.id.content), XAMain.sLayout.getParent());
        ShadowActivity.PermissionsRequest request = shadowOf(game).getLastRequestedPermission();
        assertEquals(1, request.requestCode);
        assertEquals(Arrays.asList(Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE),
                Arrays.asList(request.requestedPermissions));

        XAMain.xaInit("{\"loginchannel\":500}");
        // No init callback yet, because init is held back until the permission result.
        assertTrue(Game.js().isEmpty());
        Game.allow(game);
        XAMain.xaLogin("{}");
        assertTrue(Game.lastJs().startsWith("SdkManager.OnGameSdkCallback('{"));
        assertEquals("login", Game.lastCallback().getString("callbackType"));
        // A guest uid shows the login went through QuickSDK and the plug-in's adapters.
        assertEquals("guest1", Game.lastCallback().getString("uid"));
    }

}
