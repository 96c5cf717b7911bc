/*
 * Bridges the game's channel calls to the QuickSDK library and reports results back to the
 * JavaScript side. onCreate, or permissionResult when permissions were missing, registers the six
 * notifier listeners and starts Sdk.init; the init listener then sets _isSdkInitFinish, which
 * gates login and upload. Each listener turns an SDK event into a string map that sendMessageToJS
 * converts to JSON for XAMain.dybCallback, tagged by callbackType. Payment needs workParams to
 * fill the shared static roleInfo and orderInfo before work passes them to Payment.pay. The other
 * lifecycle callbacks are forwarded to Sdk with the stored activity.
 */
package com.prireza.sdks.quick;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import com.bc.xjqy.R;
import com.quicksdk.BaseCallBack;
import com.quicksdk.Extend;
import com.quicksdk.Payment;
import com.quicksdk.QuickSDK;
import com.quicksdk.Sdk;
import com.quicksdk.User;
import com.quicksdk.entity.GameRoleInfo;
import com.quicksdk.entity.OrderInfo;
import com.quicksdk.entity.UserInfo;
import com.quicksdk.notifier.ExitNotifier;
import com.quicksdk.notifier.InitNotifier;
import com.quicksdk.notifier.LoginNotifier;
import com.quicksdk.notifier.LogoutNotifier;
import com.quicksdk.notifier.PayNotifier;
import com.quicksdk.notifier.SwitchAccountNotifier;
import com.quicksdk.utility.AppConfig;
import com.prireza.interf.XACallFuncInterf;
import com.prireza.interf.XAGameInterf;
import com.prireza.interf.XALifeCycleInterf;
import com.prireza.interf.XAStatInterf;
import com.prireza.interf.XAWorkInterf;
import com.prireza.main.XAMain;
import com.prireza.util.XAConstants;
import com.prireza.util.XALog;

import java.util.HashMap;
import java.util.Map;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;
import org.json.JSONException;
import org.json.JSONObject;

public class QuickSdkManager implements XACallFuncInterf, XAGameInterf, XALifeCycleInterf, XAStatInterf, XAWorkInterf {
    private static final String TAG = "quicksdk";

    /**
     * Singleton held by sharedManager; the activity is copied from XAMain.activity only when the
     * instance is first built, so a later activity reaches this object only through setActivity.
     */
    private static QuickSdkManager quickSdkManager = null;
    private Activity activity;
    /**
     * Static and shared by every call: workParams overwrites these two objects and work reads
     * them, so work pays with whatever the last workParams call stored.
     */
    private static GameRoleInfo roleInfo = new GameRoleInfo();
    private static OrderInfo orderInfo = new OrderInfo();
    /**
     * Becomes true only in sdkInitListener.onSuccess and is never reset; login, upload and
     * lifeCycle check it.
     */
    private boolean _isSdkInitFinish = false;

    public static QuickSdkManager sharedManager() {
        if (quickSdkManager == null) {
            quickSdkManager = new QuickSdkManager();
            quickSdkManager.setActivity(XAMain.activity);
        }
        return quickSdkManager;
    }

    /**
     * Passed to QuickSDK.setIsLandScape in onCreate; nothing in this class changes it from false.
     */
    boolean isLandscape = false;
    // 产品号
    private String productCode = "";
    // 产品密钥
    private String productKey = "";

    /**
     * Registers all six notifiers before calling Sdk.init. Called from onCreate when both
     * permissions are already granted, and from permissionResult otherwise.
     */
    public void initQuickSdk() {
        //设置初始化监听
        QuickSDK.getInstance().setInitNotifier(sdkInitListener);
        //设置登录监听
        QuickSDK.getInstance().setLoginNotifier(sdkLoginListener);

        //设置登出监听
        QuickSDK.getInstance().setLogoutNotifier(sdkLogoutListener);

        //设置切换账号监听
        QuickSDK.getInstance().setSwitchAccountNotifier(sdkSwitchAccountListener);

        //设置支付监听
        QuickSDK.getInstance().setPayNotifier(sdkPayListener);

        //设置退出监听
        QuickSDK.getInstance().setExitNotifier(sdkExitListener);

        // Product code and key come from string resources, not from the fields above.
        //初始化SDK
        Sdk.getInstance().init(getActivity(),
                activity.getString(R.string.QuickCode), activity.getString(R.string.QuickKey));
    }

    /**
     * 执行初始化
     */
    private void initSdk() {
        // Used by login while the SDK is not yet initialized: it sends the game an init message
        // with code "0", forceInit "1" and delayTime "0.5", and that login call opens no login
        // page.
        Map<String, String> sendInfo = new HashMap<String, String>();
        sendInfo.put("callbackType", "init");
        sendInfo.put("code", "0");
        sendInfo.put("forceInit", "1");
        sendInfo.put("delayTime", "0.5");
        sendMessageToJS(sendInfo);
        XALog.I("QuickSdkManager Init");
    }


    /**
     * 发送信息到游戏
     *
     * @param sendInfo Map初始化信息
     */
    private void  sendMessageToJS(Map<String, String> sendInfo) {
        // Copies each map entry into a new JSONObject, so every value reaches the game as a
        // string; on a JSONException the trace is printed and dybCallback is never reached.
        try {
            JSONObject json = new JSONObject();
            for (String key : sendInfo.keySet()) {
                json.put(key, sendInfo.get(key));
            }
            XAMain.dybCallback(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    // 初始化监听器
    private InitNotifier sdkInitListener = new InitNotifier() {
        @Override
        public void onSuccess() {
            // Only success marks the SDK ready; until then login sends the init message and upload
            // returns early.
            _isSdkInitFinish = true;
        }

        @Override
        public void onFailed(String code, String msg) {
            // 初始化失败时结束进程
            android.os.Process.killProcess(android.os.Process.myPid());
        }
    };


    // 登录监听器
    private LoginNotifier sdkLoginListener = new LoginNotifier() {
        @Override
        public void onSuccess(UserInfo result) {
            // A null result sends nothing to the game and skips the verification call.
            if (result != null) {
                Map<String, String> sendInfo = new HashMap<String, String>();
                sendInfo.put("callbackType", "login");
                sendInfo.put("code", "0");
                sendInfo.put("message", "");
                sendInfo.put("loginChannelId", "500");
                sendInfo.put("status", "1");
                sendInfo.put("uid", result.getUID());
                sendInfo.put("token", result.getToken());
                sendInfo.put("username", result.getUserName());
                // The channel id is the integer AppConfig channel type written as a decimal
                // string, for example 12 becomes "12".
                sendInfo.put("channelId", Integer.toString(AppConfig.getInstance().getChannelType()));
                sendMessageToJS(sendInfo);
                // Verification runs only after the login message is sent; a switch-account success
                // does not run it.
                verifyRealName();
            }
        }

        @Override
        public void onFailed(String code, String msg) {
            // 登录失败后重新打开SDK登录页面
            User.getInstance().login(activity);
        }

        @Override
        public void onCancel() {
            // 取消登录后重新打开SDK登录页面
            User.getInstance().login(activity);
        }
    };

    // 登出通知
    private LogoutNotifier sdkLogoutListener = new LogoutNotifier() {

        // A failed logout tells the game nothing.
        @Override
        public void onFailed(String code, String msg) {
        }

        @Override
        public void onSuccess() {
            // A logout success carries only callbackType, with no code field, unlike the login and
            // pay messages.
            Map<String, String> sendInfo = new HashMap<String, String>();
            sendInfo.put("callbackType", "logout");
            sendMessageToJS(sendInfo);
        }
    };

    //切换账号
    private SwitchAccountNotifier sdkSwitchAccountListener = new SwitchAccountNotifier() {
        @Override
        public void onSuccess(UserInfo result) {
            // Sends the same fields as a login success, with callbackType "switchAccount".
            if (result != null) {
                Map<String, String> sendInfo = new HashMap<String, String>();
                sendInfo.put("callbackType", "switchAccount");
                sendInfo.put("code", "0");
                sendInfo.put("message", "");
                sendInfo.put("loginChannelId", "500");
                sendInfo.put("status", "1");
                sendInfo.put("uid", result.getUID());
                sendInfo.put("token", result.getToken());
                sendInfo.put("username", result.getUserName());
                sendInfo.put("channelId", Integer.toString(AppConfig.getInstance().getChannelType()));
                sendMessageToJS(sendInfo);
            }
        }

        // Failure and cancel of an account switch are not reported to the game.
        @Override
        public void onFailed(String message, String error) {
        }

        @Override
        public void onCancel() {
        }
    };

    @Override
    public String callFunc(JSONObject params) {
        // No extra functions are exposed through callFunc; every call returns null.
        return null;
    }

    @Override
    public void exit() {
        // When QuickSDK reports that it shows its own exit dialog, the exit goes through Sdk.exit;
        // otherwise the game's JavaScript SdkManager.showExitLayer is asked to draw one.
        if (QuickSDK.getInstance().isShowExitDialog()) {
            Sdk.getInstance().exit(activity);
        } else {
            showExitLayer();
        }
    }

    private void showExitLayer() {
        try {
            // evalString is queued onto the Cocos2d-x GL thread through runOnGLThread; with a null
            // activity the call throws NullPointerException, which is swallowed, so no exit layer
            // appears.
            Cocos2dxActivity act = (Cocos2dxActivity) getActivity();
            act.runOnGLThread(new Runnable() {
                @Override
                public void run() {
                    // The format fills its single %s with an empty string, so the script evaluated
                    // is SdkManager.showExitLayer('').
                    Cocos2dxJavascriptJavaBridge.evalString(String.format("SdkManager.showExitLayer('%s')", ""));
                }
            });
        } catch (NullPointerException e) {
        }
    }

    //退出监听
    private ExitNotifier sdkExitListener = new ExitNotifier() {
        @Override
        public void onSuccess() {
            // A confirmed exit reaches the game as callbackType "exit" with no other fields.
            Map<String, String> sendInfo = new HashMap<String, String>();
            sendInfo.put("callbackType", "exit");
            sendMessageToJS(sendInfo);
        }

        @Override
        public void onFailed(String code, String msg) {
            //退出界面请求失败
        }
    };

    public Activity getActivity() {
        return activity;
    }

    @Override
    public int getChannelFlag() {
        // Identifies this manager with the same constant ManagerRegister uses as its key.
        return XAConstants.CHANNEL_QUICKSDK;
    }

    // 支付监听
    private PayNotifier sdkPayListener = new PayNotifier() {
        @Override
        public void onSuccess(String code, String msg, String extra) {
            // All pay results use callbackType "work" and differ only by code: "0" success, "1"
            // failure, "2" cancel; the SDK's code, msg and extra values are not forwarded.
            Map<String, String> sendInfo = new HashMap<String, String>();
            sendInfo.put("callbackType", "work");
            sendInfo.put("code", "0");
            sendMessageToJS(sendInfo);
        }

        @Override
        public void onFailed(String code, String msg, String extra) {
            Map<String, String> sendInfo = new HashMap<String, String>();
            sendInfo.put("callbackType", "work");
            sendInfo.put("code", "1");
            sendMessageToJS(sendInfo);
        }

        @Override
        public void onCancel(String msg) {
            Map<String, String> sendInfo = new HashMap<String, String>();
            sendInfo.put("callbackType", "work");
            sendInfo.put("code", "2");
            sendMessageToJS(sendInfo);
        }
    };

    /**
     * Initialization is driven from onCreate, so init here does nothing and inited always reports
     * true, whatever _isSdkInitFinish holds.
     */
    @Override
    public void init(JSONObject jsonParam) {
    }

    @Override
    public boolean initParams(JSONObject jsonParam) {
        return true;
    }

    @Override
    public boolean inited() {
        return true;
    }

    @Override
    public void lifeCycle(int cycleType) {
        // Only logs when the SDK is not ready; cycleType is never read.
        if (!_isSdkInitFinish) {
            XALog.E("渠道未初始化!");
        }
    }

    @Override
    public void login(JSONObject jsonParam) {
        // With the SDK ready, the QuickSDK login page opens; otherwise the game gets the init
        // message from initSdk.
        if (_isSdkInitFinish) {
            User.getInstance().login(activity);
        } else {
            initSdk();
        }
    }

    @Override
    public void logout() {
        // Runs without checking _isSdkInitFinish, unlike login.
        User.getInstance().logout(activity);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Forwarded with the stored activity, as are the other Sdk lifecycle calls below.
        Sdk.getInstance().onActivityResult(activity, requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {

    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        QuickSDK.getInstance().setIsLandScape(isLandscape);
        try {
            // Both READ_PHONE_STATE and WRITE_EXTERNAL_STORAGE must already be granted to
            // initialize now; if either is missing, both are requested with request code 1 and
            // initialization waits for permissionResult.
            if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED &&
                    ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {

                initQuickSdk();
            } else {
                //申请权限
                ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.READ_PHONE_STATE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
            }
        } catch (Exception e) {
            // Any exception from the check falls back to the same permission request.
            ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.READ_PHONE_STATE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
        }

        // Sdk.onCreate runs on every path, whether initialization has started or is waiting on the
        // permission request.
        Sdk.getInstance().onCreate(getActivity());
    }

    @Override
    public void onDestroy() {
        Sdk.getInstance().onDestroy(activity);
    }

    @Override
    public void onNewIntent(Intent intent) {
        Sdk.getInstance().onNewIntent(intent);
    }

    @Override
    public void onPause() {
        Sdk.getInstance().onPause(activity);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

    }

    @Override
    public void onRestart() {
        Sdk.getInstance().onRestart(activity);
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {

    }

    @Override
    public void onResume() {
        Sdk.getInstance().onResume(activity);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {

    }

    @Override
    public void onStart() {
        Sdk.getInstance().onStart(activity);
    }

    @Override
    public void onStop() {
        Sdk.getInstance().onStop(activity);
    }

    public void permissionResult(int requestCode, String[] permissions, int[] grantResults) {
        // Starts initialization whatever grantResults contains, so a denied permission still leads
        // to initQuickSdk.
        initQuickSdk();
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void upUserInfo(JSONObject userParams) {

    }

    /**
     * 数值上传接口。
     *
     * @param jsonParam 上传参数
     */
    @Override
    public void upload(JSONObject jsonParam) {
        if (!_isSdkInitFinish) {
            XALog.E("渠道未初始化!");
            return;
        }
        XALog.I("QuickSdkManager upload: " + jsonParam);
        // A fresh GameRoleInfo is built on each call, separate from the static roleInfo used for
        // payment; optString turns missing keys into empty strings.
        GameRoleInfo gameRoleInfo = new GameRoleInfo();

        // 区服ID
        gameRoleInfo.setServerID(jsonParam.optString("serverId"));

        // 区服名称
        gameRoleInfo.setServerName(jsonParam.optString("serverName"));

        // 角色名称
        gameRoleInfo.setGameRoleName(jsonParam.optString("roleName"));

        // 角色ID
        gameRoleInfo.setGameRoleID(jsonParam.optString("roleId"));

        // 角色等级
        gameRoleInfo.setGameUserLevel(jsonParam.optString("roleLevel"));

        // vip等级
        gameRoleInfo.setVipLevel("1");

        // 游戏币余额
        gameRoleInfo.setGameBalance(jsonParam.optString("roleBalance"));

        // 工会或帮派的名称
        gameRoleInfo.setPartyName("1");

        // 角色创建时间
        gameRoleInfo.setRoleCreateTime(jsonParam.optString("createTime"));

        // 工会或帮派的ID
        gameRoleInfo.setPartyId("1");

        // 性别
        gameRoleInfo.setGameRoleGender(jsonParam.optString("roleSex"));

        // 角色战力
        gameRoleInfo.setGameRolePower(jsonParam.optString("rolePower"));

        // 角色在帮派中的id
        gameRoleInfo.setPartyRoleId("0");

        // 角色在帮派中的名称
        gameRoleInfo.setPartyRoleName("");

        // 角色职业ID
        gameRoleInfo.setProfessionId("");

        // 角色职业名称
        gameRoleInfo.setProfession("");

        // 好友关系列表
        gameRoleInfo.setFriendlist("");

        //角色上报
        //true代表角色创建，false代表角色登录

        try {
            // eventType is read with getString, so a missing key throws, the trace is printed and
            // no role info is sent; "create_role" reports a creation, and any other value, such as
            // "enter_game", reports a login.
            if("create_role".equals(jsonParam.getString("eventType"))){
            // 角色创建则设为true
            User.getInstance().setGameRoleInfo(activity,gameRoleInfo, true);
        }else {
            // 角色登录则为false
            User.getInstance().setGameRoleInfo(activity,gameRoleInfo, false);
        }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void work() {
        Payment.getInstance().pay(getActivity(), orderInfo, roleInfo);
    }

    @Override
    public boolean workParams(JSONObject jsonParam) {
        // Returns true only when every required key is present and count and amount parse as
        // integers; createTime uses optString, so it may be absent.
        boolean match = true;
        try {
            // Writes straight into the shared static objects, so a failure midway keeps the fields
            // already set; a bad amount, for example, leaves the new serverId, cpOrderNo and count
            // in place.
            roleInfo.setServerID(jsonParam.getString("serverId"));
            roleInfo.setServerName(jsonParam.getString("userServer"));
            roleInfo.setGameRoleName(jsonParam.getString("userRoleName"));
            roleInfo.setGameRoleID(jsonParam.getString("userRoleId"));
            roleInfo.setGameUserLevel(jsonParam.getString("userLevel"));
            roleInfo.setVipLevel("1");// vip等级
            roleInfo.setGameBalance(jsonParam.getString("userRoleBalance"));

            // 工会或帮派的名称
            roleInfo.setPartyName("");
            roleInfo.setRoleCreateTime(jsonParam.optString("createTime"));

            orderInfo.setCpOrderID(jsonParam.getString("cpOrderNo"));
            orderInfo.setGoodsName(jsonParam.getString("subject"));
            // A non-integer count or amount returns false, as a missing key does.
            orderInfo.setCount(Integer.parseInt(jsonParam.getString("count")));
            orderInfo.setAmount(Integer.parseInt(jsonParam.getString("amount")));
            orderInfo.setGoodsID(jsonParam.getString("goodsId"));
            orderInfo.setGoodsDesc(jsonParam.getString("desc"));
            orderInfo.setExtrasParams(jsonParam.getString("extrasParams"));

        } catch (JSONException | NumberFormatException e) {
            e.printStackTrace();
            match = false;
        }

        return match;
    }

    // 查询实名认证信息（功能号105）
    private void verifyRealName() {
        // The Extend query runs on the UI thread, and only when function 105 is supported.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (Extend.getInstance().isFunctionSupported(105)) {
                    Extend.getInstance().callFunctionWithParamsCallBack(activity, 105, new BaseCallBack() {
                        @Override
                        public void onSuccess(Object... objs) {
                            // A null or empty result is ignored; otherwise the first element is
                            // cast to JSONObject, and a missing field ends the reads in the empty
                            // catch.
                            if (objs == null || objs.length <= 0) {
                                return;
                            }
                            JSONObject jsonObject = (JSONObject) objs[0];
                            try {
                                // 读取实名认证数据，结果暂未使用
                                jsonObject.getString("uid");
                                jsonObject.getInt("age");
                                jsonObject.getBoolean("realName");
                                jsonObject.getBoolean("resumeGame");
                                jsonObject.getString("other");
                            } catch (JSONException j) {
                            }
                        }

                        @Override
                        public void onFailed(Object... objects) {
                        }
                    });
                }
            }
        });
    }

}
