package com.quicksdk.apiadapter.xiaoergame;

import android.text.TextUtils;
import android.util.Log;

import com.quicksdk.entity.GameRoleInfo;

/**
 * Checks the role info the game passed before the adapters hand it to the channel SDK. Each empty
 * field that the channel needs is logged; nothing is changed and nothing is thrown, since
 * UserAdapter calls this outside any try.
 */
public class CheckGameRoleInfo {

    public static void setGameRoleInfo(GameRoleInfo info) {
        String logTag = ActivityAdapter.logTag;
        if (info == null) {
            Log.e(logTag, "GameRoleInfo is null");
            return;
        }
        String[][] fields = {
                {"serverID", info.getServerID()},
                {"serverName", info.getServerName()},
                {"gameRoleID", info.getGameRoleID()},
                {"gameRoleName", info.getGameRoleName()},
                {"gameRoleLevel", info.getGameRoleLevel()},
                {"vipLevel", info.getVipLevel()},
                {"gameBalance", info.getGameBalance()},
        };
        for (String[] field : fields) {
            if (TextUtils.isEmpty(field[1])) {
                Log.e(logTag, "GameRoleInfo " + field[0] + " is empty");
            }
        }
    }
}
