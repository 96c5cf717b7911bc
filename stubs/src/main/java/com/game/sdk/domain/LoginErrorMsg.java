// Stand-in for the channel SDK (sign-in and billing service; not rebuilt): a failed login's answer.
package com.game.sdk.domain;

public class LoginErrorMsg {
    public String msg;
}
