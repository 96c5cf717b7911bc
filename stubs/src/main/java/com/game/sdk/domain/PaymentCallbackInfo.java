// Stand-in for the channel SDK (sign-in and billing service; not rebuilt): a paid order's answer.
package com.game.sdk.domain;

public class PaymentCallbackInfo {
    public double money;
    public String msg;
}
