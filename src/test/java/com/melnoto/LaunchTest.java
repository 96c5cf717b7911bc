package com.melnoto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.melnoto.sanguogj.AppActivity;
import com.prireza.main.XAMain;
import com.prireza.sdks.quick.SplashActivity;
import com.quicksdk.apiadapter.xiaoergame.ActivityAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Jobs 1 and 2: launch, game start and QuickSDK init through the channel plug-in. */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    @Test
    public void splashStartsGameAndQuickSdkInitReachesChannel() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof MyApplication);
        assertEquals("channel.xiaoergame", ActivityAdapter.logTag);

        AppActivity game = Game.start();
        assertEquals(game, XAMain.activity);

        XAMain.xaInit("{\"loginchannel\":500}");
        XAMain.xaLogin("{}");
        String login = Game.lastJs();
        assertTrue(login, login.startsWith("SdkManager.OnGameSdkCallback('{"));
        assertTrue(login, login.contains("\"callbackType\":\"login\""));
        assertTrue(login, login.contains("\"uid\":\"guest1\""));
    }
}
