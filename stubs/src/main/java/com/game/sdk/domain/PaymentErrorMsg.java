// Stand-in for the channel SDK (sign-in and billing service; not rebuilt): an unpaid order's answer.
package com.game.sdk.domain;

public class PaymentErrorMsg {
    public int code;
    public double money;
    public String msg;
}
