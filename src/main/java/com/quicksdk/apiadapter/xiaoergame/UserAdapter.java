/*
 * Connects HuosdkManager's login, logout and role reporting to QuickSDK's IUserAdapter; the
 * callback methods such as loginSuccessed and logoutFailed turn results into calls on the
 * notifiers registered with QuickSDK. The held userInfo is the shared state: it is set on a login
 * or switch-account success, cleared on a logout success and returned by getUserInfo. A login or
 * switch success is handed to Connect.login with the matching notifier, and no notifier is called
 * here directly.
 */
package com.quicksdk.apiadapter.xiaoergame;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;

import com.game.sdk.HuosdkManager;
import com.game.sdk.domain.RoleInfo;
import com.game.sdk.domain.SubmitRoleInfoCallBack;
import com.quicksdk.QuickSDK;
import com.quicksdk.apiadapter.IUserAdapter;
import com.quicksdk.entity.GameRoleInfo;
import com.quicksdk.entity.UserInfo;
import com.quicksdk.ex.ExCollector;
import com.quicksdk.ex.ExNode;
import com.quicksdk.net.Connect;

import java.math.BigDecimal;

public class UserAdapter implements IUserAdapter {
	
	private static class AdapterHolder {
        /**
         * Holder idiom: the instance is built when AdapterHolder is first loaded by getInstance,
         * which the JVM does once.
         */
        private static UserAdapter instance = new UserAdapter();

        private AdapterHolder() {}
    }
    
    public static UserAdapter getInstance() {
        return AdapterHolder.instance;
    }
	
	/**
	 * Null until a login or switch succeeds here, and null again after logoutSuccessed.
	 */
	private UserInfo userInfo = null;
	String tag=ActivityAdapter.logTag;
	
	/**
	 * 返回登录成功后保存的用户信息
	 */
	@Override
	public UserInfo getUserInfo(Activity activity) {
		return userInfo;
	}

	
	/**
	 * 渠道登录
	 */
	@Override
	public void login(Activity activity) {
		
		Log.d(tag, "login");
		
		// 渠道sdk调用login接口
		try {
			// An error thrown while opening the login page is reported to ExCollector and passed
			// on as a login failure.
			HuosdkManager.getInstance().showLogin(true);
		} catch (Exception e) {
		    ExCollector.reportError(e, ExNode.LOGIN);
		    loginFailed(e);
		}
	}
	
	/**
	 * 用户登录取消
	 */
	public void loginCanceled() {
		// With no login notifier registered, a cancel is dropped silently; the same null check
		// guards every notifier call in this class.
		Log.d(tag, "login canceled");
        //防错处理，判断QuickSDK的登录通知是否初始化
        if(QuickSDK.getInstance().getLoginNotifier() == null){
            return;
        }
        QuickSDK.getInstance().getLoginNotifier().onCancel();
	}
	
	/**
	 * 用户登录失败
	 */
	public void loginFailed(String content) {
		Log.e(tag, "login failed content："+ content);
		//防错处理，判断QuickSDK的登录通知是否初始化
        if(QuickSDK.getInstance().getLoginNotifier() == null){
            return;
        }
        // A null content becomes an empty string before reaching onFailed; the second argument is
        // always empty.
        if(content == null){
            content = "";
        }
        QuickSDK.getInstance().getLoginNotifier().onFailed(content, "");
	}
	public void loginFailed(Throwable t) {
		Log.e(tag, "login failed");
		SdkAdapter.printThrowableInfo(t);
		//防错处理，判断QuickSDK的登录通知是否初始化
        if(QuickSDK.getInstance().getLoginNotifier() == null){
            return;
        }
        // Unlike the String overload, the message is passed as getMessage returns it, which can be
        // null.
        QuickSDK.getInstance().getLoginNotifier().onFailed(t.getMessage(), "");
	}
	
	/**
	 * 用户登录成功
	 */
	public void loginSuccessed(Activity activity,String uid, String userName, String token ) {
		Log.d(tag, "login successed");
		
		// userInfo is replaced before Connect.login is called, and Connect.login receives the
		// login notifier.
		userInfo = new UserInfo();
		userInfo.setUID(uid);
		userInfo.setUserName(userName);
		userInfo.setToken(token);
		
		// 通知服务器登录成功
		Connect.getInstance().login(activity,	userInfo, QuickSDK.getInstance().getLoginNotifier());
	}
	
	@Override
	public void logout(Activity activity) {
		Log.d(tag, "logout");
		// 渠道sdk调用logout接口
		try {
			// Only an exception thrown here becomes a logout failure; userInfo is cleared in
			// logoutSuccessed, not here.
			HuosdkManager.getInstance().logout();
		} catch (Exception e) {
			ExCollector.reportError(e, ExNode.LOGOUT);
			logoutFailed(e);
		}
	}
	
	/**
	 * 注销失败
	 */
	public void logoutFailed(String content) {
		Log.e(tag, "logout failed content："+ content);
		
		//防错处理，判断QuickSDK的登出通知是否初始化
        if(QuickSDK.getInstance().getLogoutNotifier() == null){
            return;
        }
        
        if(content == null){
            content = "";
        }
        QuickSDK.getInstance().getLogoutNotifier().onFailed(content, "");
	}
	
	/**
	 * 注销失败
	 */
	public void logoutFailed(Throwable t) {
		Log.e(tag, "logout failed");
		SdkAdapter.printThrowableInfo(t);
		
		//防错处理，判断QuickSDK的登出通知是否初始化
        if(QuickSDK.getInstance().getLogoutNotifier() == null){
            return;
        }

        QuickSDK.getInstance().getLogoutNotifier().onFailed(t.getMessage(), "");
	}
	
	/**
	 * 注销成功
	 */
	public void logoutSuccessed() {
		// userInfo is cleared before the notifier check, so it is cleared even when no logout
		// notifier is registered.
		Log.d(tag, "logout successed");
		
		//清空用户信息
		userInfo = null;
		
		//防错处理，判断QuickSDK的登出通知是否初始化
        if(QuickSDK.getInstance().getLogoutNotifier() == null){
            return;
        }
        
        QuickSDK.getInstance().getLogoutNotifier().onSuccess();
	}
	
	@Override
	public void  setGameRoleInfo(Activity activity,GameRoleInfo info, boolean isCreate) {
		Log.d(tag, "setGameRoleInfo");
		
		CheckGameRoleInfo.setGameRoleInfo(info);
		
		RoleInfo roleInfo = new RoleInfo();
		// Both role times are set to the current time in whole seconds since the epoch, as a
		// decimal string; the GameRoleInfo create time is not used.
		roleInfo.setRolelevel_ctime(System.currentTimeMillis() / 1000 + "");
		roleInfo.setRolelevel_mtime(System.currentTimeMillis() / 1000 + "");
		// An empty or null party name is replaced by the literal "partyName".
		roleInfo.setParty_name(TextUtils.isEmpty(info.getPartyName()) ? "partyName" : info.getPartyName());

		float money = 0;
		try {
			// The balance is rounded half up to two decimals, so "12.345" becomes 12.35; a null or
			// non-numeric balance leaves money at 0.
			BigDecimal data = new BigDecimal(info.getGameBalance());
			data = data.setScale(2, BigDecimal.ROUND_HALF_UP);
			money = data.floatValue();
		} catch (Exception e) {
		}
		roleInfo.setRole_balence(money);// 用户游戏币余额
		roleInfo.setRole_id(info.getGameRoleID());
		// Level or VIP text that is not an integer, such as "10.5", becomes 0.
		int level = 0;
		try {
			level = Integer.parseInt(info.getGameRoleLevel());
		} catch (Exception e) {
		}
		roleInfo.setRole_level(level);
		roleInfo.setRole_name(info.getGameRoleName());

		int vip = 0;
		try {
			vip = Integer.parseInt(info.getVipLevel());

		} catch (Exception e) {
		}
		
		roleInfo.setRole_vip(vip);

		roleInfo.setServer_id(info.getServerID());
		roleInfo.setServer_name(info.getServerName());
		roleInfo.setRole_type(1);
		
		// The submit result is only logged, and nothing reaches the game either way.
		HuosdkManager.getInstance().setRoleInfo(roleInfo, new SubmitRoleInfoCallBack() {
			
			@Override
			public void submitSuccess() {
				Log.d(tag, "上传用户角色信息,提交成功");
			}
			
			@Override
			public void submitFail(String msg) {
				Log.d(tag, "上传用户角色信息,提交失败==="+msg);
			}
		});
	}
	
	/**
	 * 用户切换账号成功
	 */
	public void switchAccountSuccessed(Activity activity,String uid, String userName, String token) {
		Log.d(tag, "switchAccount successed");
		
		// Same as loginSuccessed, except that Connect.login receives the switch-account notifier.
		userInfo = new UserInfo();
		userInfo.setUID(uid);
		userInfo.setUserName(userName);
		userInfo.setToken(token);
		
		// 通知服务器切换账号成功
		Connect.getInstance().login(activity, userInfo, QuickSDK.getInstance().getSwitchAccountNotifier());
	}
	
	/**
	 * 用户切换账号取消 
	 */
	public void switchAccountCanceled() {
		Log.d(tag, "switchAccount canceled");
		
		//防错处理，判断QuickSDK的切换账号通知是否初始化
        if(QuickSDK.getInstance().getSwitchAccountNotifier() == null){
            return;
        }
        
        QuickSDK.getInstance().getSwitchAccountNotifier().onCancel();
	}
	
	/**
	 * 用户切换账号失败
	 */
	public void switchAccountFailed(String content) {
		Log.e(tag, "switchAccount failed content："+ content);
		
		//防错处理，判断QuickSDK的切换账号通知是否初始化
        if(QuickSDK.getInstance().getSwitchAccountNotifier() == null){
            return;
        }
        
        if(content == null){
            content = "";
        }
        
        QuickSDK.getInstance().getSwitchAccountNotifier().onFailed(content, "");
	}
}
