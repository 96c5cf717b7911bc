// Stand-in for the channel SDK (sign-in and billing service; not rebuilt). initSdk succeeds;
// showLogin signs in a guest account that it makes; logout succeeds; showPay answers unpaid unless
// a test's own call to setTestPaid(true) set it to pay; setRoleInfo keeps the last RoleInfo and
// succeeds; the float view's state is kept.
package com.game.sdk;

import android.content.Context;

import com.game.sdk.domain.CustomPayParam;
import com.game.sdk.domain.LogincallBack;
import com.game.sdk.domain.PaymentCallbackInfo;
import com.game.sdk.domain.PaymentErrorMsg;
import com.game.sdk.domain.RoleInfo;
import com.game.sdk.domain.SubmitRoleInfoCallBack;
import com.game.sdk.listener.OnInitSdkListener;
import com.game.sdk.listener.OnLoginListener;
import com.game.sdk.listener.OnLogoutListener;
import com.game.sdk.listener.OnPaymentListener;

import java.util.UUID;

public class HuosdkManager {

    private static final HuosdkManager instance = new HuosdkManager();

    private OnLoginListener loginListener;
    private OnLogoutListener logoutListener;
    private int guestCount = 0;
    private boolean paid = false;
    private RoleInfo lastRoleInfo;
    private boolean floatViewShown = false;

    public static HuosdkManager getInstance() {
        return instance;
    }

    public void initSdk(Context context, OnInitSdkListener listener) {
        listener.initSuccess("1", "init success");
    }

    public void addLoginListener(OnLoginListener listener) {
        loginListener = listener;
    }

    public void addLogoutListener(OnLogoutListener listener) {
        logoutListener = listener;
    }

    public void showLogin(boolean guestAllowed) {
        LogincallBack callBack = new LogincallBack();
        callBack.mem_id = "guest" + (++guestCount);
        callBack.user_token = UUID.randomUUID().toString();
        loginListener.loginSuccess(callBack);
    }

    public void logout() {
        logoutListener.logoutSuccess(1, "logout", "logout success");
    }

    /** Only a test's own call sets this; the stand-in bills nobody. */
    public void setTestPaid(boolean paid) {
        this.paid = paid;
    }

    public void showPay(CustomPayParam payParam, OnPaymentListener listener) {
        double money = payParam.getProduct_price();
        if (paid) {
            PaymentCallbackInfo info = new PaymentCallbackInfo();
            info.money = money;
            info.msg = "paid";
            listener.paymentSuccess(info);
        } else {
            PaymentErrorMsg errorMsg = new PaymentErrorMsg();
            errorMsg.code = -1;
            errorMsg.money = money;
            errorMsg.msg = "unpaid";
            listener.paymentError(errorMsg);
        }
    }

    public void setRoleInfo(RoleInfo roleInfo, SubmitRoleInfoCallBack callBack) {
        lastRoleInfo = roleInfo;
        callBack.submitSuccess();
    }

    public RoleInfo getLastRoleInfo() {
        return lastRoleInfo;
    }

    public void showFloatView() {
        floatViewShown = true;
    }

    public void removeFloatView() {
        floatViewShown = false;
    }

    public void recycle() {
        floatViewShown = false;
    }

    public boolean isFloatViewShown() {
        return floatViewShown;
    }
}
