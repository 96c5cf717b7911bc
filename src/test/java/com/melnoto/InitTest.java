package com.melnoto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.prireza.main.XAMain;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Jobs 4 and 6: xaInit, xaInitSimple and xaChannelInited. */
@RunWith(RobolectricTestRunner.class)
public class InitTest {

    @Test
    public void initSelectsChannelsAndCallbackTarget() throws Exception {
        Game.start();
        XAMain.xaInit("{\"debugmode\":1,\"loginchannel\":0,\"callbackobj\":\"Obj\",\"callbackfun\":\"fn\"}");
        assertEquals("Obj.fn('{\"code\":1,\"callbackType\":\"init\"}')", Game.lastJs());
        assertEquals("当前debug模式为开启，请注意发布时关闭", ShadowToast.getTextOfLatestToast());
        assertEquals("1", XAMain.xaChannelInited("{\"channel\":0}"));
        assertEquals("1", XAMain.xaChannelInited("{\"channel\":500}"));
        assertEquals("0", XAMain.xaChannelInited("{}"));
        assertEquals("0", XAMain.xaChannelInited("not json"));

        // a work channel that no manager serves is stored as -1: no work manager, so a toast
        XAMain.xaInit("{\"debugmode\":0,\"workchannel\":9}");
        assertEquals(1, ShadowToast.shownToastCount());
        XAMain.xaWork("{}");
        assertEquals("支付渠道不可用!请核对支付参数或网络，切换有效VPN等", ShadowToast.getTextOfLatestToast());
        // the login channel's own work channel is kept without a second init
        XAMain.xaInit("{\"loginchannel\":500,\"workchannel\":500}");
        XAMain.xaWork("{}");
        assertEquals(2, ShadowToast.shownToastCount());

        // an unregistered login channel falls back to the manager under -1
        XAMain.registerWorkManger(-1, Recorder.sharedManager());
        XAMain.xaInit("{\"loginchannel\":42}");
        XAMain.xaLogin("{}");
        assertEquals(List.of("initParams", "init", "login"), Recorder.sharedManager().calls);

        XAMain.xaInitSimple("{\"debugmode\":1,\"callbackobj\":\"Other\",\"callbackfun\":\"cb\"}");
        assertEquals(3, ShadowToast.shownToastCount());
        XAMain.xaInit("{\"loginchannel\":0}");
        assertEquals("Other.cb('{\"code\":1,\"callbackType\":\"init\"}')", Game.lastJs());
    }
}
