// Stand-in for the QuickSDK framework (a sign-in and billing host; not rebuilt): hands pay to the channel's
// IPayAdapter, with no server order id (there is no QuickSDK server here).
package com.quicksdk;

import android.app.Activity;

import com.quicksdk.entity.GameRoleInfo;
import com.quicksdk.entity.OrderInfo;

public class Payment {

    private static final Payment instance = new Payment();

    public static Payment getInstance() {
        return instance;
    }

    public void pay(Activity activity, OrderInfo orderInfo, GameRoleInfo roleInfo) {
        QuickSDK.getInstance().adapters().adtPay().pay(activity, null, orderInfo.getGoodsID(), orderInfo, roleInfo);
    }
}
