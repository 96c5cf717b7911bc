// Stand-in for the QuickSDK framework (a sign-in and billing host; not rebuilt): hands each call to the
// channel's IUserAdapter.
package com.quicksdk;

import android.app.Activity;

import com.quicksdk.entity.GameRoleInfo;

public class User {

    private static final User instance = new User();

    public static User getInstance() {
        return instance;
    }

    public void login(Activity activity) {
        QuickSDK.getInstance().adapters().adtUser().login(activity);
    }

    public void logout(Activity activity) {
        QuickSDK.getInstance().adapters().adtUser().logout(activity);
    }

    public void setGameRoleInfo(Activity activity, GameRoleInfo roleInfo, boolean isCreate) {
        QuickSDK.getInstance().adapters().adtUser().setGameRoleInfo(activity, roleInfo, isCreate);
    }
}
