/*
 * Login before QuickSDK has finished init gets an init callback with code 0, forceInit 1 and a 0.5
 * delay, telling the game to init again. After allow and past the click guard, login signs in as
 * guest1. A failed or canceled login signs in again, each time with the next guest uid. A switch
 * of account reports the new uid under callbackType switchAccount.
 */
package com.melnoto;

import static org.junit.Assert.assertEquals;

import com.melnoto.sanguogj.AppActivity;
import com.prireza.main.XAMain;
import com.quicksdk.apiadapter.xiaoergame.UserAdapter;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Jobs 7 and 8: xaLogin before and after QuickSDK init, the click guard, failures and switch account. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    @Test
    public void loginAsksForInitFirstThenSignsInAgainAfterFailure() throws Exception {
        AppActivity game = Game.launch().get();
        XAMain.xaInit("{\"loginchannel\":500}");
        XAMain.xaLogin("{}");
        JSONObject init = Game.lastCallback();
        assertEquals("init", init.getString("callbackType"));
        assertEquals("0", init.getString("code"));
        assertEquals("1", init.getString("forceInit"));
        assertEquals("0.5", init.getString("delayTime"));

        Game.allow(game);
        // Without this wait, this xaLogin would fall inside the 500 ms guard started by the first
        // one and send nothing.
        Game.pastClickGuard();
        XAMain.xaLogin("{}");
        JSONObject login = Game.lastCallback();
        assertEquals("login", login.getString("callbackType"));
        assertEquals("guest1", login.getString("uid"));
        assertEquals("unknownName", login.getString("username"));
        // loginChannelId echoes the 500 given to xaInit.
        assertEquals("500", login.getString("loginChannelId"));
        assertEquals("1", login.getString("channelId"));
        int scripts = Game.js().size();
        // Called within the guard, so the script count must not change.
        XAMain.xaLogin("{}");
        assertEquals(scripts, Game.js().size());

        // Neither failure nor cancel leaves the game signed out: each signs in again, giving
        // guest2 and then guest3.
        UserAdapter.getInstance().loginFailed("timeout");
        assertEquals("guest2", Game.lastCallback().getString("uid"));
        UserAdapter.getInstance().loginCanceled();
        assertEquals("guest3", Game.lastCallback().getString("uid"));

        UserAdapter.getInstance().switchAccountSuccessed(game, "u9", "unknownName", "t9");
        assertEquals("switchAccount", Game.lastCallback().getString("callbackType"));
        assertEquals("u9", Game.lastCallback().getString("uid"));
    }
}
