/*
 * Runs each of xaInitLogin, xaInitWork and xaInitStat with and without a channel. Channel 0 gives
 * only an init callback, and login then adds nothing. Choosing 500 lets login and work reach
 * QuickSDK. Stat uploads reach the channel SDK only once 500 is chosen for stat.
 */
package com.melnoto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.game.sdk.HuosdkManager;
import com.prireza.main.XAMain;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Job 5: xaInitLogin, xaInitWork and xaInitStat select a channel; without "channel" nothing changes. */
@RunWith(RobolectricTestRunner.class)
public class SelectChannelTest {

    @Test
    public void initCallsSelectChannels() throws Exception {
        Game.start();
        XAMain.xaInitLogin("{\"channel\":0}");
        assertEquals("init", Game.lastCallback().getString("callbackType"));
        XAMain.xaInitLogin("{}");
        XAMain.xaLogin("{}");
        // No toast and no new callback: with channel 0 still selected, login reports nothing.
        assertNull(ShadowToast.getTextOfLatestToast());
        assertEquals("init", Game.lastCallback().getString("callbackType"));

        XAMain.xaInitLogin("{\"channel\":500}");
        Game.pastClickGuard();
        XAMain.xaLogin("{}");
        assertEquals("login", Game.lastCallback().getString("callbackType"));

        XAMain.xaInitWork("{\"channel\":500}");
        XAMain.xaInitWork("{}");
        XAMain.xaWork(Game.ORDER);
        assertEquals("work", Game.lastCallback().getString("callbackType"));

        XAMain.xaInitStat("{}");
        XAMain.xaUpload("{\"eventType\":\"login\",\"roleId\":\"r1\"}");
        // No stat channel has been chosen yet, so the upload does not reach the channel SDK.
        assertNull(HuosdkManager.getInstance().getLastRoleInfo());
        XAMain.xaInitStat("{\"channel\":500}");
        XAMain.xaUpload("{\"eventType\":\"login\",\"roleId\":\"r1\"}");
        assertEquals("r1", HuosdkManager.getInstance().getLastRoleInfo().getRole_id());
    }
}
