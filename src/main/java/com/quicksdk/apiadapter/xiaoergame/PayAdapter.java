/*
 * Turns a game order and role into the channel SDK's payment parameters, opens the channel payment
 * screen and reports the result to the QuickSDK pay notifier. pay stores the order id and order
 * info in fields, and getOrderId, getGoodsDes and the result methods read them later, so these
 * helpers need an earlier pay call with a non-null order. A missing order, a thrown exception or
 * the channel error callback all lead to payFailed. The channel success callback leads to
 * paySuccessed. charge does nothing.
 */
package com.quicksdk.apiadapter.xiaoergame;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;

import com.game.sdk.HuosdkManager;
import com.game.sdk.domain.CustomPayParam;
import com.game.sdk.domain.PaymentCallbackInfo;
import com.game.sdk.domain.PaymentErrorMsg;
import com.game.sdk.domain.RoleInfo;
import com.game.sdk.listener.OnPaymentListener;
import com.quicksdk.QuickSDK;
import com.quicksdk.apiadapter.IPayAdapter;
import com.quicksdk.entity.GameRoleInfo;
import com.quicksdk.entity.OrderInfo;
import com.quicksdk.ex.ExCollector;
import com.quicksdk.ex.ExNode;
import com.quicksdk.utility.AppConfig;

public class PayAdapter implements IPayAdapter {

    public static PayAdapter getInstance() { return AdapterHolder.instance; }

    /**
     * Copied from ActivityAdapter.logTag when the singleton is created. It is empty if that
     * happens before onApplicationInit.
     */
    String logTag = ActivityAdapter.logTag;

    private static class AdapterHolder {
        static PayAdapter instance = new PayAdapter();

        private AdapterHolder() {
        }
    }


    /**
     * The order id given to pay. It may be empty, and then getOrderId falls back to the CP order
     * id.
     */
    private String orderId;
    /**
     * Only the latest pay call's order is kept. If payments overlap, callbacks from an earlier
     * payment report against the newest order.
     */
    private OrderInfo orderInfo;

    @Override
    public void charge(Activity activity, OrderInfo orderInfo, GameRoleInfo gameInfo){

    }

    /**
     * Appends the channel type and then the product code from AppConfig, separated by a slash, to
     * the fixed callback base address.
     */
    public String getCallbackURL()
    {
        StringBuilder url = new StringBuilder();
        url.append("http://callback.sdk.quicksdk.net/callback/");
        url.append(AppConfig.getInstance().getChannelType());
        url.append("/");
        url.append(AppConfig.getInstance().getProductCode());
        return url.toString();
    }

    public String getGoodsDes()
    {
        // A count of 1 gives only the goods name. A count of 5 with the name "gem" gives "5gem",
        // with no separator.
        String str = orderInfo.getCount() == 1 ? "" : orderInfo.getCount() + "";
        return str + orderInfo.getGoodsName();
    }

    public String getOrderId()
    {
        // A null or empty orderId returns the stored order's CP order id instead.
        return TextUtils.isEmpty(orderId) ? orderInfo.getCpOrderID() : orderId;
    }

    @Override
    public String getPayParams() {
        return null;
    }

    @Override
    public void pay(Activity activity, String orderId, String productId, OrderInfo orderInfo, GameRoleInfo roleInfo){

        Log.d(logTag, "pay");
        // The fields are still unset here, so payFailed must handle a null orderInfo and reports
        // an empty CP order id.
        if (orderInfo == null) {
            Log.e(logTag, "pay orderInfo is null error, return");
            payFailed("没有订单信息");
            return;
        }
        this.orderId = orderId;
        this.orderInfo = orderInfo;
        try {
            CheckGameRoleInfo.setGameRoleInfo(roleInfo);
            //构造充值所需参数
            CustomPayParam payParams = new CustomPayParam();
            //设置cp订单号
            payParams.setCp_order_id(getOrderId());
            //设置商品价格
            payParams.setProduct_price((float) orderInfo.getAmount());
            //设置商品数量
            payParams.setProduct_count(orderInfo.getCount());
            //设置商品ID
            payParams.setProduct_id(orderInfo.getGoodsID());
            //设置商品名称
            payParams.setProduct_name(orderInfo.getGoodsName());
            //设置商品描述
            payParams.setProduct_desc(orderInfo.getGoodsDesc());
            //设置兑换比例，取自配置项，解析失败时不设置
            try {
                // Integer.parseInt also throws on null, so a missing config key skips the rate the
                // same way a non-numeric value does.
                int exchange_rate = Integer.parseInt(AppConfig.getInstance().getConfigValue("exchange_rate"));
                payParams.setExchange_rate(exchange_rate);
            } catch (Exception e) {

            }

            //设置货币名称，使用商品名称
            payParams.setCurrency_name(orderInfo.getGoodsName());
            //设置透传信息，使用订单号
            payParams.setExt(getOrderId());

            // Both role times are the current time in seconds, as a string. A missing or
            // non-numeric balance, level or VIP value is only left unset.
            RoleInfo channelRoleInfo = new RoleInfo();
            //设置角色的建立时间
            channelRoleInfo.setRolelevel_ctime(System.currentTimeMillis() / 1000L + "");
            //设置角色的升级时间
            channelRoleInfo.setRolelevel_mtime(System.currentTimeMillis() / 1000L + "");
            //设置帮派名称
            channelRoleInfo.setParty_name(roleInfo.getPartyName());
            //设置账户余额
            try {
                channelRoleInfo.setRole_balence(Float.parseFloat(roleInfo.getGameBalance()));
            } catch (Exception e) {

            }
            //角色的ID
            channelRoleInfo.setRole_id(roleInfo.getGameRoleID());
            //设置角色的等级
            try {
                channelRoleInfo.setRole_level(Integer.parseInt(roleInfo.getGameRoleLevel()));
            } catch (Exception e) {

            }
            //设置角色的名称
            channelRoleInfo.setRole_name(roleInfo.getGameRoleName());
            //设置角色的VIP信息
            try {
                channelRoleInfo.setRole_vip(Integer.parseInt(roleInfo.getVipLevel()));
            } catch (Exception e) {

            }
            //设置服务器ID
            channelRoleInfo.setServer_id(roleInfo.getServerID());
            //设置服务器名称
            channelRoleInfo.setServer_name(roleInfo.getServerName());
            // The role info is attached only after all of its fields have been filled.
            payParams.setRoleinfo(channelRoleInfo);
            //调起支付并监听支付结果
            HuosdkManager.getInstance().showPay(payParams, new OnPaymentListener() {
                @Override
                public void paymentError(PaymentErrorMsg paymentErrorMsg) {
                    // Only msg reaches the notifier. The code and money are logged and then
                    // dropped.
                    int code = paymentErrorMsg.code;
                    double money = paymentErrorMsg.money;
                    String msg = paymentErrorMsg.msg;
                    Log.d(logTag, "paymentError()$$$code=" + code);
                    Log.d(logTag, "paymentError()$$$money=" + money);
                    Log.d(logTag, "paymentSuccess()$$$msg=" + msg);
                    payFailed(msg);
                }

                @Override
                public void paymentSuccess(PaymentCallbackInfo paymentCallbackInfo) {
                    // The amount and message are only logged. paySuccessed reports the order
                    // stored by pay, not data from this callback.
                    double money = paymentCallbackInfo.money;
                    String msg = paymentCallbackInfo.msg;
                    Log.d(logTag, "paymentSuccess()$$$money=" + money);
                    Log.d(logTag, "paymentSuccess()$$$msg=" + msg);
                    paySuccessed();
                }
            });
        } catch (Exception e) {
            // Any exception while building the parameters or opening the payment screen is
            // reported under the PAY node and then sent to payFailed. A null roleInfo is one such
            // exception.
            ExCollector.reportError(e, ExNode.PAY);
            payFailed(e);
        }
    }

    /**
     * orderInfo is read without a null check, so this needs an earlier pay call that stored an
     * order.
     */
    public void payCanceled()
    {
        Log.d(logTag, "pay canceled");
        if (QuickSDK.getInstance().getPayNotifier() != null) {
            QuickSDK.getInstance().getPayNotifier().onCancel(orderInfo.getCpOrderID());
        }
    }

    public void payFailed(String msg)
    {
        Log.e(logTag, "pay failed: " + msg);
        if (QuickSDK.getInstance().getPayNotifier() != null) {
            // The null checks on order and message are needed because pay calls this before
            // orderInfo is set when the order is missing.
            QuickSDK.getInstance().getPayNotifier().onFailed(orderInfo == null ? "" : orderInfo.getCpOrderID(), msg == null ? "" : msg, "");
        }
    }

    /**
     * e.getMessage() may be null and is passed on as is. orderInfo is read unchecked, so this must
     * follow a pay call that stored an order.
     */
    public void payFailed(Throwable e) {
        Log.e(logTag, "pay failed");
        SdkAdapter.printThrowableInfo(e);
        if (QuickSDK.getInstance().getPayNotifier() != null)
            QuickSDK.getInstance().getPayNotifier().onFailed(orderInfo.getCpOrderID(), e.getMessage(), "");
    }

    /**
     * Reports orderId exactly as it was given to pay, which may be empty. It does not apply
     * getOrderId's fallback.
     */
    public void paySuccessed() {
        Log.d(logTag, "pay success");
        if (QuickSDK.getInstance().getPayNotifier() != null)
            QuickSDK.getInstance().getPayNotifier().onSuccess(orderId, orderInfo.getCpOrderID(), orderInfo.getExtrasParams());
    }
}
