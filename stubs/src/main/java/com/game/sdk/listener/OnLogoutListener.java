// Stand-in for the channel SDK (sign-in and billing service; not rebuilt): the answer to logout.
package com.game.sdk.listener;

public interface OnLogoutListener {
    void logoutSuccess(int type, String code, String msg);

    void logoutError(int type, String code, String msg);
}
