/*
 * Follows a role upload from XAMain.xaUpload through QuickSDK's User and the channel's user
 * adapter to HuosdkManager.setRoleInfo, whose last RoleInfo the test reads back. It checks that
 * nothing reaches the channel before Game.allow or for an upload with only roleId. It also checks
 * how each field is mapped, including defaults and text that is no number.
 */
package com.melnoto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.game.sdk.HuosdkManager;
import com.game.sdk.domain.RoleInfo;
import com.melnoto.sanguogj.AppActivity;
import com.prireza.main.XAMain;
import com.quicksdk.User;
import com.quicksdk.apiadapter.xiaoergame.ActivityAdapter;
import com.quicksdk.entity.GameRoleInfo;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 12: xaUpload through QuickSDK's User and the plug-in's UserAdapter to the channel. */
@RunWith(RobolectricTestRunner.class)
public class UploadTest {

    @Test
    public void uploadReachesChannelOnlyAfterInitAndWithEventType() throws Exception {
        AppActivity game = Game.launch().get();
        XAMain.xaInit("{\"loginchannel\":500,\"statchannel\":500}");
        String role = "{\"eventType\":\"create_role\",\"serverId\":\"1\",\"serverName\":\"S1\",\"roleId\":\"r1\","
                + "\"roleName\":\"Hero\",\"roleLevel\":\"10\",\"roleBalance\":\"12.345\"}";
        XAMain.xaUpload(role);
        // getLastRoleInfo stays null until setRoleInfo is first called, so null here means the
        // upload was held back.
        assertNull(HuosdkManager.getInstance().getLastRoleInfo());

        Game.allow(game);
        XAMain.xaUpload("{\"roleId\":\"r1\"}");
        assertNull(HuosdkManager.getInstance().getLastRoleInfo());
        XAMain.xaUpload(role);
        RoleInfo sent = HuosdkManager.getInstance().getLastRoleInfo();
        assertEquals("r1", sent.getRole_id());
        // Balance 12.345 must arrive as exactly 12.35f and level 10 as an int, while VIP 1 and
        // role type 1 are expected even though the JSON sets neither.
        assertEquals(12.35f, sent.getRole_balence(), 0f);
        assertEquals(10, sent.getRole_level());
        assertEquals(1, sent.getRole_vip());
        assertEquals("1", sent.getParty_name());
        assertEquals(1, sent.getRole_type());

        // an empty party, and a level and balance that are no numbers, from another caller of User
        GameRoleInfo info = new GameRoleInfo();
        info.setGameUserLevel("high");
        info.setGameBalance("much");
        // Goes to User directly, skipping xaUpload, with isCreate false.
        User.getInstance().setGameRoleInfo(game, info, false);
        sent = HuosdkManager.getInstance().getLastRoleInfo();
        // Expected fallbacks are the text partyName and 0 for both numbers, and the empty serverID
        // and vipLevel are each logged instead.
        assertEquals("partyName", sent.getParty_name());
        assertEquals(0, sent.getRole_level());
        assertEquals(0f, sent.getRole_balence(), 0f);
        List<String> logged = Game.logs(ActivityAdapter.logTag);
        assertTrue(logged.toString(), logged.contains("GameRoleInfo serverID is empty"));
        assertTrue(logged.toString(), logged.contains("GameRoleInfo vipLevel is empty"));
    }
}
