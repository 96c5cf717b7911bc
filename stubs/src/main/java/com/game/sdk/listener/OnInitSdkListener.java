// Stand-in for the channel SDK (sign-in and billing service; not rebuilt): the answer to initSdk.
package com.game.sdk.listener;

public interface OnInitSdkListener {
    void initSuccess(String code, String msg);

    void initError(String code, String msg);
}
