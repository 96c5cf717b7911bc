/*
 * Sends one order through xaWork with login and work channel 500. The first pay comes back with
 * code 1 while the channel's test-paid flag is off, then 0 once it is on, and 2 on cancel. The pay
 * adapter keeps the order's cpOrderNo, and its goods description joins count and subject: 60 and
 * Gems give 60Gems.
 */
package com.melnoto;

import static org.junit.Assert.assertEquals;

import com.game.sdk.HuosdkManager;
import com.prireza.main.XAMain;
import com.quicksdk.apiadapter.xiaoergame.PayAdapter;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Jobs 11 and 20: xaWork through QuickSDK's Payment and the plug-in's PayAdapter to the channel. */
@RunWith(RobolectricTestRunner.class)
public class PayTest {

    @Test
    public void payAnswersUnpaidPaidCanceledAndFailed() throws Exception {
        Game.start();
        XAMain.xaInit("{\"loginchannel\":500,\"workchannel\":500}");
        XAMain.xaWork(Game.ORDER);
        assertEquals("work", Game.lastCallback().getString("callbackType"));
        assertEquals("1", Game.lastCallback().getString("code"));

        PayAdapter pay = PayAdapter.getInstance();
        assertEquals("order-1", pay.getOrderId());
        assertEquals("60Gems", pay.getGoodsDes());
        assertEquals("http://callback.sdk.quicksdk.net/callback/1/YOUR_QUICK_PRODUCT_CODE", pay.getCallbackURL());

        // Makes the channel report the next payment as done.
        HuosdkManager.getInstance().setTestPaid(true);
        XAMain.xaWork(Game.ORDER);
        assertEquals("0", Game.lastCallback().getString("code"));

        pay.payCanceled();
        assertEquals("2", Game.lastCallback().getString("code"));

        int scripts = Game.js().size();
        JSONObject order = new JSONObject(Game.ORDER);
        order.remove("goodsId");
        XAMain.xaWork(order.toString());
        // An order without goodsId is dropped before any JS callback is sent.
        assertEquals(scripts, Game.js().size());

        // a balance that is not a number is left unset, and the order is still paid
        order = new JSONObject(Game.ORDER).put("userRoleBalance", "");
        XAMain.xaWork(order.toString());
        assertEquals("0", Game.lastCallback().getString("code"));
    }
}
