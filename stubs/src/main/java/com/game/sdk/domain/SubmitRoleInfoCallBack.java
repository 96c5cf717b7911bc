// Stand-in for the channel SDK (sign-in and billing service; not rebuilt): the answer to setRoleInfo.
package com.game.sdk.domain;

public interface SubmitRoleInfoCallBack {
    void submitSuccess();

    void submitFail(String msg);
}
