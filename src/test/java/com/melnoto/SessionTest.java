/*
 * Takes one game activity under Robolectric through sign-in, pause and resume, the other lifecycle
 * callbacks, logout, exit and destroy in a single test, so each step starts from the state the one
 * before left. The float view is read from HuosdkManager, whose flag only showFloatView sets and
 * only removeFloatView or recycle clears.
 */
package com.melnoto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.game.sdk.HuosdkManager;
import com.melnoto.sanguogj.AppActivity;
import com.prireza.main.XAMain;
import com.quicksdk.Sdk;
import com.quicksdk.apiadapter.xiaoergame.ActivityAdapter;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** Jobs 3, 9 and 10: lifecycle, logout and exit of a signed-in game. */
@RunWith(RobolectricTestRunner.class)
public class SessionTest {

    @Test
    public void lifecycleShowsFloatViewOnlyWhileSignedInThenLogoutAndExit() throws Exception {
        ActivityController<AppActivity> game = Game.start();
        XAMain.xaInit("{\"loginchannel\":500}");
        XAMain.xaLogin("{}");
        // The flag must follow pause and resume while signed in, not just stay set after login.
        game.pause();
        assertFalse(HuosdkManager.getInstance().isFloatViewShown());
        game.resume();
        assertTrue(HuosdkManager.getInstance().isFloatViewShown());

        // callOnActivityResult sends request code 5 and result 0, so each callback in the list
        // below has run at least once.
        game.pause().stop().restart().newIntent(new Intent("next"));
        shadowOf(game.get()).callOnActivityResult(5, 0, null);
        List<String> reached = Game.logs(ActivityAdapter.logTag);
        assertTrue(reached.toString(), reached.containsAll(List.of("onCreate", "onStart", "onResume",
                "onPause", "onStop", "onRestart", "onNewIntent", "onActivityResult")));

        // After logout, a fresh start and resume must leave the float view hidden.
        XAMain.xaLogout();
        assertEquals("logout", Game.lastCallback().getString("callbackType"));
        game.start().resume();
        assertFalse(HuosdkManager.getInstance().isFloatViewShown());

        XAMain.xaExit();
        assertEquals("SdkManager.showExitLayer('')", Game.lastJs());
        // A second xaExit must add no script to Game.js(), while Sdk.exit, which goes straight to
        // the channel's ISdkAdapter.exit, must still end in an exit callback.
        int scripts = Game.js().size();
        XAMain.xaExit();
        assertEquals(scripts, Game.js().size());
        Sdk.getInstance().exit(game.get());
        assertEquals("exit", Game.lastCallback().getString("callbackType"));

        // Set by hand so the last check shows that destroy itself clears the flag.
        HuosdkManager.getInstance().showFloatView();
        game.destroy();
        assertFalse(HuosdkManager.getInstance().isFloatViewShown());
    }
}
