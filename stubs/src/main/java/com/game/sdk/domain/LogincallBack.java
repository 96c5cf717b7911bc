// Stand-in for the channel SDK (sign-in and billing service; not rebuilt): a signed-in account.
package com.game.sdk.domain;

public class LogincallBack {
    public String mem_id;
    public String user_token;
}
