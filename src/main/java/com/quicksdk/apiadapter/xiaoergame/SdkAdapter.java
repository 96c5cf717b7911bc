/*
 * Starts the channel SDK and passes its results to QuickSDK. init starts the SDK and registers a
 * login listener and a logout listener, which forward their results to UserAdapter. Init success
 * or failure goes to the init notifier. exit reports success at once, with no channel step. Each
 * notify method calls its QuickSDK notifier only when that notifier is set. printThrowableInfo
 * logs a stack trace and is also used by PayAdapter.
 */
package com.quicksdk.apiadapter.xiaoergame;

import android.app.Activity;
import android.util.Log;

import com.game.sdk.HuosdkManager;
import com.game.sdk.domain.LoginErrorMsg;
import com.game.sdk.domain.LogincallBack;
import com.game.sdk.domain.NotProguard;
import com.game.sdk.listener.OnInitSdkListener;
import com.game.sdk.listener.OnLoginListener;
import com.game.sdk.listener.OnLogoutListener;
import com.quicksdk.QuickSDK;
import com.quicksdk.apiadapter.ISdkAdapter;
import com.quicksdk.ex.ExCollector;
import com.quicksdk.ex.ExNode;

import java.io.PrintWriter;
import java.io.StringWriter;

public class SdkAdapter implements ISdkAdapter {

    public static SdkAdapter getInstance() { return AdapterHolder.instance; }

    /**
     * This field is static, so it is copied from ActivityAdapter.logTag once, when this class is
     * initialized. It does not follow later changes to that field.
     */
    private static String               logTag = ActivityAdapter.logTag;



    /**
     * Nothing in this class sets it to true, so isShowExitDialog returns false.
     */
    private boolean                     showExitDialog = false;

    private static class AdapterHolder {
        static SdkAdapter instance = new SdkAdapter();

        private AdapterHolder() {
        }
    }

    /**
     * The stack trace is collected into one string through a StringWriter, so it goes out as a
     * single log entry between begin and end markers.
     */
    public static void printThrowableInfo(Throwable throwable) {
        Log.e(logTag, "====printThrowableInfo begin====");
        StringWriter stringWriter = new StringWriter();
        PrintWriter printWriter = new PrintWriter(stringWriter);
        throwable.printStackTrace(printWriter);
        String errorMsg = stringWriter.toString();
        Log.e(logTag, errorMsg);
        Log.e(logTag, "====printThrowableInfo end====");
    }

    @Override
    public void checkUpdate(Activity activity)
    {
    }

    @Override
    public void exit(Activity activity){
        Log.d(logTag, "exit");
        try {
            // Success is reported directly. The catch is reached only if the exit notifier itself
            // throws.
            this.exitSuccessed();
        } catch (Exception e) {
            ExCollector.reportError(e, ExNode.EXIT);
            this.exitFailed(e);
        }
    }

    public void exitFailed(String msg) {
        // A null msg is sent to the notifier as an empty string.
        Log.e(logTag, "exit failed :" + msg);
        if (QuickSDK.getInstance().getExitNotifier() != null)
            QuickSDK.getInstance().getExitNotifier().onFailed(msg == null ? "" : msg, "");
    }

    public void exitFailed(Throwable e) {
        Log.e(logTag, "exit failed");
        printThrowableInfo(e);
        // e.getMessage() may be null and is passed on unchanged.
        if (QuickSDK.getInstance().getExitNotifier() != null)
            QuickSDK.getInstance().getExitNotifier().onFailed(e.getMessage(), "");
    }

    public void exitSuccessed() {
        Log.d(logTag, "exit successed");
        if (QuickSDK.getInstance().getExitNotifier() != null)
            QuickSDK.getInstance().getExitNotifier().onSuccess();
    }

    @Override
    public String getChannelSdkVersion()
    {
        // A fixed version string for the channel SDK, paired with the sub-version below.
        return "7.3";
    }


    @Override
    public String getSdkSubVersion() {
        return "2";
    }

    @Override
    public void init(final Activity activity){
        Log.d(logTag, "init");
        try {
            // 初始化SDK并设置初始化结果监听
            HuosdkManager.getInstance().initSdk(activity, new OnInitSdkListener() {
                @Override
                public void initError(String code, String msg) {
                    // Only the message is forwarded. The error code is dropped.
                    initFailed(msg);
                }

                @Override
                public void initSuccess(String code, String msg) {
                    initSuccessed();
                }
            });
            // 添加登录监听
            HuosdkManager.getInstance().addLoginListener(new OnLoginListener() {
                @NotProguard
                @Override
                public void loginError(LoginErrorMsg loginErrorMsg) {
                    UserAdapter.getInstance().loginFailed(loginErrorMsg.msg);
                }

                @NotProguard
                @Override
                public void loginSuccess(LogincallBack logincallBack) {
                    // mem_id becomes the user id and user_token the token. The user name is always
                    // the fixed text "unknownName".
                    UserAdapter.getInstance().loginSuccessed(activity, logincallBack.mem_id, "unknownName", logincallBack.user_token);
                }
            });
            // 添加注销监听
            HuosdkManager.getInstance().addLogoutListener(new OnLogoutListener() {
                @Override
                public void logoutError(int type, String code, String msg) {
                    // Only the message is forwarded. The type and code are dropped.
                    UserAdapter.getInstance().logoutFailed(msg);
                }

                @Override
                public void logoutSuccess(int type, String code, String msg) {
                    UserAdapter.getInstance().logoutSuccessed();
                }
            });
        } catch (Exception e) {
            // Catches only exceptions thrown while the SDK is started and the listeners are
            // registered. Errors reported later by the SDK come through initError.
            ExCollector.reportError(e, ExNode.INIT);
            this.initFailed(e);
        }
    }

    public void initFailed(String msg) {
        Log.e(logTag, "init failed:" + msg);
        if (QuickSDK.getInstance().getInitNotifier() != null)
            QuickSDK.getInstance().getInitNotifier().onFailed(msg == null ? "" : msg, "");
    }

    /**
     * e.getMessage() may be null and is passed on unchanged.
     */
    public void initFailed(Throwable e) {
        Log.e(logTag, "init failed");
        printThrowableInfo(e);
        if (QuickSDK.getInstance().getInitNotifier() != null)
            QuickSDK.getInstance().getInitNotifier().onFailed(e.getMessage(), "");
    }

    public void initSuccessed() {
        Log.d(logTag, "init successed");
        if (QuickSDK.getInstance().getInitNotifier() != null)
            QuickSDK.getInstance().getInitNotifier().onSuccess();
    }

    @Override
    public boolean isShowExitDialog()
    {
        // Always false here, because showExitDialog is never changed.
        return this.showExitDialog;
    }
}
