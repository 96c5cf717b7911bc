/*
 * Bridges Cocos2d-x JavaScript game code and pluggable Android SDK adapters through static state.
 * registerWorkManger files each adapter under a channel number, as class names for the login,
 * payment ("work") and statistics roles and as list entries for lifecycle, variable, call-func and
 * share handling. The JS-facing xa* methods parse a JSON string, resolve the adapter for the
 * requested or current channel, and usually post the SDK call to the UI thread; dybCallback sends
 * results back by evaluating a script on the GL thread. The activity and sLayout fields must be
 * set before UI or callback methods run, and an xaInit* call must choose the current channels
 * before xaLogin, xaWork or xaUpload can reach an adapter.
 */
package com.prireza.main;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.Toast;

import com.prireza.interf.XACallFuncInterf;
import com.prireza.interf.XAGameInterf;
import com.prireza.interf.XALifeCycleExInterf;
import com.prireza.interf.XALifeCycleInterf;
import com.prireza.interf.XAShareInterf;
import com.prireza.interf.XAStatInterf;
import com.prireza.interf.XAVariablesInterf;
import com.prireza.interf.XAWorkInterf;
import com.prireza.util.XALog;
import com.prireza.util.XAUtil;

import java.io.InputStream;
import java.util.ArrayList;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;
import org.json.JSONException;
import org.json.JSONObject;

public class XAMain {

	/**
	 * Current login channel, set by xaInit or xaInitLogin; -1 means the adapter registered under
	 * -1, if any, serves login, exit, logout and xaVariable's default.
	 */
	private static int sLoginChannel      = -1;
	/**
	 * Payment channel used by xaWork when the request names none; xaInit stores -1 when the
	 * requested adapter fails initParams.
	 */
	private static int sWorkChannel       = -1;
    /**
     * Statistics channels that xaLifeCycle and channel-less xaUpload fan out to, in insertion
     * order; only xaInitStat's already-inited branch checks for an existing entry before adding.
     */
    private static ArrayList<Integer> sStatChannels = new ArrayList<>();
	
	/**
	 * Each entry receives every forwarded activity lifecycle call, in registration order.
	 */
	private static ArrayList<XALifeCycleInterf> sLifeCycleInterfs = new ArrayList<>();

    /**
     * Receive only permission results and window focus changes, separately from the main lifecycle
     * list.
     */
    private static ArrayList<XALifeCycleExInterf> sLifeCycleExInterfs = new ArrayList<>();

	/**
	 * xaVariable asks the first entry whose channel flag matches.
	 */
	public static ArrayList<XAVariablesInterf> sVariablesInterfs   = new ArrayList<>();
	
	/**
	 * xaCallFunc broadcasts to all entries or picks the first with a matching channel flag.
	 */
	private static ArrayList<XACallFuncInterf> sCallFuncInterfs = new ArrayList<>();

    /**
     * xaShare broadcasts to all entries or picks the first with a matching channel flag.
     */
    public  static ArrayList<XAShareInterf> sShareInterfs    = new ArrayList<>();

    /**
     * JS object name used by the one-argument dybCallback; xaInit and xaInitSimple can replace it.
     */
    public static String callBackobj = "SdkManager";

    /**
     * JS function name used by the one-argument dybCallback; replaced by the "callbackfun" key in
     * xaInit or xaInitSimple.
     */
    public static String callBackFun = "OnGameSdkCallback";

    /**
     * Host activity; dybCallback and onBtnClick cast it to Cocos2dxActivity to reach the GL
     * thread.
     */
    public static Activity activity = null;

    /**
     * Container for buttons created here; views are positioned by top-left margins inside it.
     */
    public static FrameLayout  sLayout   = null;
	
	/**
	 * Static, so ManagerRegister runs only on the first onCreate while the class stays loaded,
	 * even if the activity is recreated.
	 */
	private static boolean bManagerClassRegistered  = false;
	
	/**
	 * Channel number to adapter class name; lookups resolve the name again through
	 * XAUtil.getInstanceByName each time.
	 */
	private static SparseArray<String> workManagerClass      = new SparseArray<String>();
	private static SparseArray<String> loginManagerClass     = new SparseArray<String>();
	private static SparseArray<String> statisticsManagerClass = new SparseArray<String>();
    /**
     * Views created by the button methods, keyed by their view id, so removeUIControlByID and
     * clearUI can find them.
     */
    private static SparseArray<View>  uiMap = new SparseArray<>();

    /**
     * JS source run by onBtnClick for the button with that id.
     */
    private static SparseArray<String>uiCallBackMap = new SparseArray<>();

    /**
     * Posted to the UI thread because views may only be changed there.
     */
    private static void clearUI(){
        activity.runOnUiThread(new Runnable() {
            public void run() {
                int uiSize = uiMap.size();

                for (int i = 0; i < uiSize; i++) {
                    View item = uiMap.valueAt(i);
                    if (item != null) {

                        sLayout.removeView(item);

                    }
                }

                // Maps are emptied after the loop so valueAt indices stay valid while iterating.
                uiMap.clear();
                uiCallBackMap.clear();
            }
        });

    }

    /**
     * Posts creation of a text button; x and y are pixel margins from the layout's top-left, and a
     * width or height of 0 keeps WRAP_CONTENT, e.g. w=0, h=80 gives a wrapped width and an
     * 80-pixel height.
     */
    private static void createButtonOnPosition(final int x, final int y, final int width, final int height, final int id, final String btnStr, final String callback){

        activity.runOnUiThread(new Runnable() {
            public void run() {
                Button button = new Button(activity);
                button.setId(id);
                if(btnStr!=null){
                    button.setText(btnStr);
                }

                FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,FrameLayout.LayoutParams.WRAP_CONTENT);
                layoutParams.leftMargin = x;
                layoutParams.topMargin = y;
                if(width!=0){
                    layoutParams.width = width;
                }
                if(height!=0){
                    layoutParams.height = height;
                }
                layoutParams.gravity = Gravity.LEFT|Gravity.TOP;

                sLayout.addView(button,layoutParams);
                // The view is tracked under its id so removal and click lookup can use the same
                // key.
                uiMap.put(id, button);
                if(callback!=null){
                    uiCallBackMap.put(id,callback);
                }
                // The listener passes the view to onBtnClick, which finds the script through the
                // view's id.
                button.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        XAMain.onBtnClick(v);

                    }
                });
            }
        });

    }

    // btnStr is the asset file name of the button image
    private static void createImageButtonOnPosition(final int x, final int y, final int width, final int height, final int id, final String btnStr, final String callback){

        // Same layout rules as the text button, but the image comes from an asset file.
        activity.runOnUiThread(new Runnable() {
            public void run() {
                ImageButton button = new ImageButton(activity);
                // Transparent background so only the bitmap shows.
                button.setBackgroundColor(Color.TRANSPARENT);
                button.setId(id);
                if(btnStr!=null){
                    // try-with-resources closes the asset stream; a missing or unreadable asset is
                    // only printed, leaving the button without an image.
                    try (InputStream stream = activity.getResources().getAssets().open(btnStr)) {
                        button.setImageBitmap(BitmapFactory.decodeStream(stream));
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }

                FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,FrameLayout.LayoutParams.WRAP_CONTENT);
                layoutParams.leftMargin = x;
                layoutParams.topMargin = y;
                if(width!=0){
                    layoutParams.width = width;
                }
                if(height!=0){
                    layoutParams.height = height;
                }
                layoutParams.gravity = Gravity.LEFT|Gravity.TOP;

                sLayout.addView(button,layoutParams);
                uiMap.put(id, button);
                if(callback!=null){
                    uiCallBackMap.put(id,callback);
                }
                button.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        XAMain.onBtnClick(v);
                    }
                });
            }
        });
    }

    /**
     * Does nothing unless "buttonID" is present; absent keys keep their defaults, so
     * {"buttonID":5,"buttonName":"b.png"} gives a wrapped-size button at 0,0 whose "" script
     * onBtnClick later ignores.
     */
    private static void createImageButtonOnPosition(JSONObject jsonObject){

        if(jsonObject.has("buttonID")){

            int x = 0;
            int y = 0;
            int width = 0;
            int height = 0;
            int buttonID = 0;
            String buttonName = "";
            String callbackJs = "";

            // If a getInt or getString throws, values read before it are kept and the button is
            // still created with the remaining defaults.
            try {
                buttonID = jsonObject.getInt("buttonID");
                if (jsonObject.has("x")) {
                    x = jsonObject.getInt("x");
                }
                if (jsonObject.has("y")) {
                    y = jsonObject.getInt("y");
                }
                if (jsonObject.has("w")) {
                    width = jsonObject.getInt("w");
                }
                if (jsonObject.has("h")) {
                    height = jsonObject.getInt("h");
                }
                if (jsonObject.has("buttonName")) {
                    buttonName = jsonObject.getString("buttonName");
                }
                if (jsonObject.has("callbackJs")){
                    callbackJs = jsonObject.getString("callbackJs");
                }
            }catch(JSONException e){
                e.printStackTrace();
            }
            XAMain.createImageButtonOnPosition(x,y,width,height,buttonID,buttonName,callbackJs);
        }

    }

    /**
     * Unknown ids are ignored; the lookup runs on the UI thread together with the removal.
     */
    private static void removeUIControlByID(final int bID){
        activity.runOnUiThread(new Runnable() {
            public void run() {

                View item = uiMap.get(bID);
                if (item != null) {

                    uiMap.remove(bID);
                    uiCallBackMap.remove(bID);
                    sLayout.removeView(item);

                }

            }
        });
    }

    // Escapes a value so it stays inside a single-quoted JS string literal
    private static String escapeJs(String str) {
        // Null passes through, so String.format then writes the text null between the quotes.
        if (str == null) {
            return null;
        }
        // Backslashes are doubled first so the backslashes added for quotes and newlines are not
        // doubled again; a'b becomes a\'b.
        return str.replace("\\", "\\\\").replace("'", "\\'").replace("\n", "\\n").replace("\r", "\\r");
    }

    /**
     * Builds a call such as SdkManager.OnGameSdkCallback('{"a":1}') and evaluates it on the GL
     * thread where the JS engine runs; objStr and funcStr are inserted unescaped, so they must be
     * valid JS names.
     */
    public static void dybCallback(final String objStr,final String funcStr,final String jsonStr){
        // A null activity raises NullPointerException here, which is swallowed, so the callback is
        // silently dropped.
        try {

            ((Cocos2dxActivity) activity).runOnGLThread(new Runnable() {
                @Override
                public void run() {
                    String script = String.format("%s.%s('%s')", objStr, funcStr, escapeJs(jsonStr));
                    Cocos2dxJavascriptJavaBridge.evalString(script);
                }
            });

        }catch (NullPointerException e){
        }
    }

    /**
     * Same as the string form but serialises the JSONObject first; a null object is dropped
     * through the caught NullPointerException.
     */
    public static void dybCallback(final String objStr,final String funcStr,final JSONObject jsonObject){
        try {
            final String jsonStr = jsonObject.toString();

            ((Cocos2dxActivity) activity).runOnGLThread(new Runnable() {
                @Override
                public void run() {
                    String script = String.format("%s.%s('%s')", objStr, funcStr, escapeJs(jsonStr));
                    Cocos2dxJavascriptJavaBridge.evalString(script);
                }
            });

        }catch (NullPointerException e){
        }
    }

    /**
     * Sends to the configured callBackobj and callBackFun, which are read when the GL-thread task
     * runs, not when it is posted.
     */
    public static void dybCallback(final JSONObject jsonObject){
        try {
            final String jsonStr = jsonObject.toString();

            ((Cocos2dxActivity) activity).runOnGLThread(new Runnable() {
                @Override
                public void run() {
                    String script = String.format("%s.%s('%s')", callBackobj, callBackFun, escapeJs(jsonStr));
                    Cocos2dxJavascriptJavaBridge.evalString(script);

                }
            });

        }catch (NullPointerException e){
        }
    }

	/**
	 * Returns null and logs a debug message when the channel has no login class or the resolved
	 * object is not an XAGameInterf.
	 */
	private static XAGameInterf getSdkObj(int channelFlag){
		
        String className = loginManagerClass.get(channelFlag);

        if (className != null){
        	Object obj = XAUtil.getInstanceByName(className);
        	if (obj != null && obj instanceof XAGameInterf){
        		return (XAGameInterf)obj;
        	}else{
                XALog.D("登陆SDK渠道未定义处理功能模块: "+channelFlag);
            }
        }else{
            XALog.D("登陆SDK渠道未定义 Channel: "+channelFlag);
        }
		
		return null;
	}
	
	/**
	 * Statistics counterpart of getSdkObj, with the same null-and-log behaviour.
	 */
	private static XAStatInterf getStatObj(int channelFlag){			
		
		String className = statisticsManagerClass.get(channelFlag);
		
		if (className != null){
			Object obj = XAUtil.getInstanceByName(className);
			if (obj != null && obj instanceof XAStatInterf){
				return (XAStatInterf)obj;
			}else{
                XALog.D("统计SDK渠道未定义处理功能模块: "+channelFlag);
            }
		}else{
            XALog.D("统计SDK渠道未定义 Channel: "+channelFlag);
        }
		
		return null;
	}
	
	/**
	 * Payment counterpart of getSdkObj, with the same null-and-log behaviour.
	 */
	private static XAWorkInterf getWorkObj(int channelFlag){
		String className = workManagerClass.get(channelFlag);
		
		if (className != null){
			Object obj = XAUtil.getInstanceByName(className);
			if (obj != null && obj instanceof XAWorkInterf){
				return (XAWorkInterf)obj;
			}else{
                XALog.D("支付SDK渠道未定义处理功能模块: "+channelFlag);
            }
		}else{
            XALog.D("支付SDK渠道未定义 Channel: "+channelFlag);
        }
		
		return null;
	}
	
	/**
	 * Delegates filling the registry to ManagerRegister; onCreate calls it once.
	 */
	private static void initManagerList(){
		ManagerRegister register = new ManagerRegister();
		register.registerMangerList();
	}
	
	/**
	 * Each forwarder passes the activity callback unchanged to every lifecycle handler in
	 * registration order.
	 */
	public static void onActivityResult(int requestCode, int resultCode, Intent data) {
		for (XALifeCycleInterf manager : sLifeCycleInterfs) {
			manager.onActivityResult(requestCode, resultCode, data);
		}
	}
	
	public static void onBackPressed() {
		for (XALifeCycleInterf manager : sLifeCycleInterfs) {
			manager.onBackPressed();
		}
	}

    /**
     * Scripts of length 0 or 1 are skipped, which covers the "" default stored by the JSON button
     * path.
     */
    public static void onBtnClick(View v) {
        final String evalStr = uiCallBackMap.get(v.getId());
        if(evalStr!=null){
            if(evalStr.length()>1){

                ((Cocos2dxActivity) activity).runOnGLThread(new Runnable() {
                    @Override
                    public void run() {
                        Cocos2dxJavascriptJavaBridge.evalString(evalStr);
                    }
                });

            }
        }
    }

    public static void onConfigurationChanged(Configuration newConfig) {
		for (XALifeCycleInterf manager : sLifeCycleInterfs) {
			manager.onConfigurationChanged(newConfig);
		}
	}
	
	/**
	 * Registration happens before forwarding so adapters registered now also receive this first
	 * onCreate.
	 */
	public static void onCreate(Bundle savedInstanceState) {
		if (!bManagerClassRegistered) {
			bManagerClassRegistered = true;
			initManagerList();
		}
		
		for (XALifeCycleInterf manager : sLifeCycleInterfs) {
			manager.onCreate(savedInstanceState);
		}
	}
	
	public static void onDestroy() {
		for (XALifeCycleInterf manager : sLifeCycleInterfs) {
			manager.onDestroy();
		}
	}
	
	public static void onNewIntent(Intent intent) {
		for (XALifeCycleInterf manager : sLifeCycleInterfs) {
			manager.onNewIntent(intent);
		}
	}
	
	public static void onPause() {
		for (XALifeCycleInterf manager : sLifeCycleInterfs) {
			manager.onPause();
		}
	}

    /**
     * Goes to the extended lifecycle list only.
     */
    public static void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        for (XALifeCycleExInterf manager : sLifeCycleExInterfs) {
            manager.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }
	
	public static void onRestart() {
		for (XALifeCycleInterf manager : sLifeCycleInterfs) {
			manager.onRestart();
		}
	}
	
	public static void onRestoreInstanceState(Bundle savedInstanceState) {
		for (XALifeCycleInterf manager : sLifeCycleInterfs) {
			manager.onRestoreInstanceState(savedInstanceState);
		}
	}
	
	public static void onResume() {
		for (XALifeCycleInterf manager : sLifeCycleInterfs) {
			manager.onResume();
		}
	}
	
	public static void onSaveInstanceState(Bundle outState) {
		for (XALifeCycleInterf manager : sLifeCycleInterfs) {
			manager.onSaveInstanceState(outState);
		}
	}
	
	public static void onStart() {
		for (XALifeCycleInterf manager : sLifeCycleInterfs) {
			manager.onStart();
		}
	}
	
	public static void onStop() {				
		for (XALifeCycleInterf manager : sLifeCycleInterfs) {
			manager.onStop();
		}
	}

    public static void onWindowFocusChanged(boolean hasFocus){
        for (XALifeCycleExInterf manager : sLifeCycleExInterfs) {
            manager.onWindowFocusChanged(hasFocus);
        }
    }
	
	/**
	 * One object may match several interfaces and is filed under each; class tables keep the last
	 * class per channel, while lists remove an equal entry and re-append, so re-registering moves
	 * the object to the end without duplicating it.
	 */
	public static void registerWorkManger(int channelFlag, Object obj){
		
		if (obj instanceof XAWorkInterf){
			workManagerClass.put(channelFlag, obj.getClass().getName());
		}
		
		if (obj instanceof XAGameInterf){
			loginManagerClass.put(channelFlag, obj.getClass().getName());
		}
		
		if (obj instanceof XAStatInterf){
			statisticsManagerClass.put(channelFlag, obj.getClass().getName());
		}
		
		if (obj instanceof XALifeCycleInterf){
			if (sLifeCycleInterfs.contains(obj)){
				sLifeCycleInterfs.remove(obj);
			}
			sLifeCycleInterfs.add((XALifeCycleInterf)obj);
		}

        if (obj instanceof XALifeCycleExInterf){
            if (sLifeCycleExInterfs.contains(obj)){
                sLifeCycleExInterfs.remove(obj);
            }
            sLifeCycleExInterfs.add((XALifeCycleExInterf)obj);
        }
		
		if (obj instanceof XAVariablesInterf){			
			if (sVariablesInterfs.contains(obj)){
				sVariablesInterfs.remove(obj);
			}
			sVariablesInterfs.add((XAVariablesInterf)obj);
		}
		
		if (obj instanceof XACallFuncInterf){
			if (sCallFuncInterfs.contains(obj)){
				sCallFuncInterfs.remove(obj);
			}
			sCallFuncInterfs.add((XACallFuncInterf)obj);
		}
		
		if(obj instanceof XAShareInterf){
			if (sShareInterfs.contains(obj)){
				sShareInterfs.remove(obj);
			}
			sShareInterfs.add((XAShareInterf)obj);
		}
	}
	
	/**
	 * Without "channel" every handler is called and "" is returned regardless of their results;
	 * with a channel the first matching handler's result is returned, and no match or bad JSON
	 * gives "".
	 */
	public static String xaCallFunc(String jsonArgs) {
		
		String result = "";
		JSONObject jsonObject;
		try {
			jsonObject = new JSONObject(jsonArgs); 
			
			if (!jsonObject.has("channel")) {
                for (XACallFuncInterf manager : sCallFuncInterfs) {
                    manager.callFunc(jsonObject);
                }
                return result;
            }

			int channel = jsonObject.getInt("channel");
			
			for (XACallFuncInterf manager : sCallFuncInterfs) {
				if (manager.getChannelFlag() == channel) {
					return manager.callFunc(jsonObject);
				}
			}

			// no handler registered for this channel
			XALog.I("xaCallFunc: "+jsonArgs);
		
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return result;
		
	}

    /**
     * Acts on the first key found, checked in this order: getGameName,
     * createImageButtonOnPosition, removeUIControlByID, clearUI, xgLog; only getGameName returns a
     * non-empty value.
     */
    public static String xaCallFuncG(String jsonArgs) {

        String result = "";
        JSONObject jsonObject;
        try {
            jsonObject = new JSONObject(jsonArgs);

            if (jsonObject.has("getGameName")) {

                ApplicationInfo applicationInfo = null;
                PackageManager packageManager = null;
                try {
                    packageManager = activity.getApplicationContext().getPackageManager();
                    applicationInfo = packageManager.getApplicationInfo(activity.getPackageName(), 0);

                } catch (PackageManager.NameNotFoundException e) {
                }

                return(String)packageManager.getApplicationLabel(applicationInfo);

            }else if(jsonObject.has("createImageButtonOnPosition")){

                XAMain.createImageButtonOnPosition(jsonObject);
            }else if(jsonObject.has("removeUIControlByID")){
                // A missing "bID" removes the control with id 0.
                int buttonID = 0;
                if(jsonObject.has("bID")){
                    buttonID = jsonObject.getInt("bID");
                }
                XAMain.removeUIControlByID(buttonID);
            }else if(jsonObject.has("clearUI")){

                XAMain.clearUI();
            } else if (jsonObject.has("xgLog")) {
                // Log type 1 is used when the request gives none.
                int logType = 1;
                if (jsonObject.has("logType")) {
                    logType = jsonObject.getInt("logType");
                }

                String msg = "";
                if (jsonObject.has("msg")) {
                    msg = jsonObject.getString("msg");
                }

                XALog.log(msg, logType);
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }

        return result;

    }
	
	/**
	 * Returns "1" if the login adapter or else the payment adapter for the channel reports inited;
	 * a missing channel, unknown adapter or any exception gives "0".
	 */
	public static String xaChannelInited(String jsonArgs) {
		
		String result = "0";
		JSONObject jsonObject;
		try {
			jsonObject = new JSONObject(jsonArgs); 
			
			if (!jsonObject.has("channel")) {
				XALog.D("xaChannelInited channel cant be null");
				return result;
			}else{
				int channel = jsonObject.getInt("channel");
				XAGameInterf xaManager = getSdkObj(channel);
				if (xaManager != null && xaManager.inited()){
					return "1";
				}
				
				XAWorkInterf xaWork = getWorkObj(channel);
				if (xaWork != null && xaWork.inited()){
					return "1";
				}
			}
			
		} catch (Exception e) {
			e.printStackTrace();
		}
		XALog.D(jsonArgs + "   not init yet!");
		return result;
		
	}
	
	/**
	 * Slot 2 of XAUtil.isClickAvaliable serves exit, with login and logout on 0 and 1; when it
	 * returns false the call is logged and dropped.
	 */
	public static void xaExit(){
		if( !XAUtil.isClickAvaliable(2) )
        {
            XALog.E("接收连续多次调用接口请求无效");
            return;
        } 
		
		final XAGameInterf xaManager = getSdkObj(sLoginChannel);

		if (xaManager != null){
			activity.runOnUiThread(new Runnable() {
				public void run() {
					xaManager.exit();
				}
			});		
		}
	}
	
	/**
	 * Order matters: login is set up first because payment and statistics skip their own init when
	 * they share sLoginChannel, e.g. loginchannel 3 and workchannel 3 store sWorkChannel = 3
	 * without a second init. initParams runs on the caller thread and init is posted to the UI
	 * thread. Any exception stops the remaining steps.
	 */
	public static void xaInit(String jsonArgs){
		try {
			final JSONObject sJson = new JSONObject(jsonArgs);

            // Debug mode is applied before the arguments are logged so this call's logging already
            // follows it.
            if(sJson.has("debugmode")){
                XALog.debugMode = sJson.getInt("debugmode");
            }

            XALog.I(jsonArgs);

            if(sJson.has("callbackobj")){
                callBackobj = sJson.getString("callbackobj");
                XALog.I("callBackobj: " + callBackobj);
            }

			if(sJson.has("callbackfun")){
                callBackFun = sJson.getString("callbackfun");
                XALog.I("callbackfun: "+callBackFun);
            }
			
			if (sJson.has("loginchannel")){
				int loginChannel = sJson.getInt("loginchannel");
				XALog.I("login channel: "+loginChannel);
				
				final XAGameInterf xaManager = getSdkObj(loginChannel);
				
				if (xaManager != null && xaManager.initParams(sJson)){
					activity.runOnUiThread(new Runnable() {
						public void run() {
							xaManager.init(sJson);
						}
					});					
				}else{
					// When the requested login adapter is missing or rejects its parameters, the
					// adapter registered under -1 is tried with the same JSON.
					final XAGameInterf nullManager = getSdkObj(-1);
					if (nullManager != null && nullManager.initParams(sJson)){
						activity.runOnUiThread(new Runnable() {
							public void run() {
								nullManager.init(sJson);
							}
						});
					}
					// -1 is stored even if the fallback adapter was also unavailable.
					loginChannel = -1;
				}
				sLoginChannel = loginChannel;
			}
			
			if (sJson.has("workchannel")){
				int workChannel = sJson.getInt("workchannel");
				XALog.I("work channel: "+workChannel);
				
				// Compares with the login channel just stored, or the earlier value if this
				// request had no "loginchannel".
				if (sLoginChannel != workChannel){					
					final XAWorkInterf workManager = getWorkObj(workChannel);
					if (workManager != null && workManager.initParams(sJson)){
						activity.runOnUiThread(new Runnable() {
							public void run() {
								workManager.init(sJson);
							}
						});
					}else{
						// A failed payment adapter leaves -1, so later xaWork calls without a
						// channel look up the -1 registration.
						workChannel = -1;
					}
				}
				sWorkChannel = workChannel;
			}
			
			if (sJson.has("statchannel")){
				int statChannel = sJson.getInt("statchannel");
                XALog.I("stat channel: "+statChannel);
				
				// A statistics channel equal to the login channel is recorded without its own
				// initParams or init.
				if (sLoginChannel != statChannel){					
					final XAStatInterf statManager = getStatObj(statChannel);
					if (statManager != null && statManager.initParams(sJson)){
                        sStatChannels.add(statChannel);
						activity.runOnUiThread(new Runnable() {
							public void run() {
								statManager.init(sJson);
							}
						});
					}
				}else{
                    sStatChannels.add(statChannel);
                }

			}

			// The hint is shown whatever the channel setup outcome was, provided no exception
			// occurred.
			activity.runOnUiThread(new Runnable() {
				public void run() {
					XAUtil.showHint(activity);
				}
			});

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * sLoginChannel changes only when the adapter is already inited or accepts initParams; an
	 * unknown channel or rejected parameters keep the previous login channel.
	 */
	public static void xaInitLogin(String jsonArgs){
		try {
			final JSONObject sJson = new JSONObject(jsonArgs);

			if (!sJson.has("channel")){

				XALog.D("xaInitLogin channel cant be null");

			}else{

				XALog.I(jsonArgs);

				int loginChannel = sJson.getInt("channel");
				final XAGameInterf xaManager = getSdkObj(loginChannel);

				if (xaManager != null){

					if(!xaManager.inited()) {

						if(xaManager.initParams(sJson)) {
							activity.runOnUiThread(new Runnable() {
								public void run() {
									xaManager.init(sJson);
								}
							});
							sLoginChannel = loginChannel;

						}
					}else{
						sLoginChannel = loginChannel;
					}
				}
			}
		}catch(Exception e) {
			e.printStackTrace();
		}
	}

    /**
     * Sets only debug mode and callback names, leaving every channel untouched.
     */
    public static void xaInitSimple(String jsonArgs) {
        try {
			final JSONObject sJson = new JSONObject(jsonArgs);

            if (sJson.has("debugmode")) {
                XALog.debugMode = sJson.getInt("debugmode");
            }

            XALog.I(jsonArgs);

            if (sJson.has("callbackobj")) {
                callBackobj = sJson.getString("callbackobj");
                XALog.I("callBackobj: " + callBackobj);
            }

            if (sJson.has("callbackfun")) {
                callBackFun = sJson.getString("callbackfun");
                XALog.I("callbackfun: " + callBackFun);
            }

            activity.runOnUiThread(new Runnable() {
                public void run() {
                    XAUtil.showHint(activity);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

	/**
	 * Adds the channel to sStatChannels after initParams succeeds, or when the adapter is already
	 * inited and not yet listed; otherwise the list is unchanged.
	 */
	public static void xaInitStat(String jsonArgs) {
        try {
			final JSONObject sJson = new JSONObject(jsonArgs);

            if (!sJson.has("channel")) {
                XALog.D("xaInitStat channel cant be null");
            } else {

                final int channel = sJson.getInt("channel");
                final XAStatInterf statManager = getStatObj(channel);

                if (statManager != null) {
                    if (!statManager.inited()) {
                        if (statManager.initParams(sJson)) {
                            sStatChannels.add(channel);
                            activity.runOnUiThread(new Runnable() {
                                public void run() {
                                    statManager.init(sJson);
                                }
                            });
                        }
                    } else {
                        if(!sStatChannels.contains(channel)) {
                            sStatChannels.add(channel);
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * sWorkChannel changes only when the adapter is already inited or accepts initParams.
     */
    public static void xaInitWork(String jsonArgs) {
        try {
			final JSONObject sJson = new JSONObject(jsonArgs);

            if (!sJson.has("channel")) {
                XALog.D("xaInitWork channel cant be null");
            } else {

                int workChannel = sJson.getInt("channel");

                final XAWorkInterf workManager = getWorkObj(workChannel);
                if (workManager != null) {
                    if (!workManager.inited()) {

                        if (workManager.initParams(sJson)) {
                            activity.runOnUiThread(new Runnable() {
                                public void run() {
                                    workManager.init(sJson);
                                }
                            });

                            sWorkChannel = workChannel;
                        }
                    } else {
                        sWorkChannel = workChannel;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

	/**
	 * "status" is required; without it getInt throws and nothing is forwarded. The status goes to
	 * the login adapter and then to each recorded statistics channel, every call posted separately
	 * to the UI thread.
	 */
	public static void xaLifeCycle(String jsonArgs) {
		try {
			JSONObject jsonObject = new JSONObject(jsonArgs);

            final int status = jsonObject.getInt("status");
            final XAGameInterf xaManager = getSdkObj(sLoginChannel);
            if (xaManager != null) {
                activity.runOnUiThread(new Runnable() {
                    public void run() {
                        xaManager.lifeCycle(status);
                    }
                });
            }
            for(int channel : sStatChannels) {
                final XAStatInterf xaStat = getStatObj(channel);
                if (xaStat != null) {
                    activity.runOnUiThread(new Runnable() {
                        public void run() {
                            xaStat.lifeCycle(status);
                        }
                    });
                }
            }
            XALog.I("xaLifeCycle: "+status);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Forwards the status only to the named statistics channel, whether or not it is in
	 * sStatChannels; both "status" and "channel" are required.
	 */
	public static void xaLifeCycleExtra(String jsonArgs) {

		try {
			JSONObject jsonObject = new JSONObject(jsonArgs);
            final int status = jsonObject.getInt("status");

            int channel = jsonObject.getInt("channel");
            final XAStatInterf xaStat = getStatObj(channel);
            if (xaStat != null) {
                activity.runOnUiThread(new Runnable() {
                    public void run() {
                        xaStat.lifeCycle(status);
                    }
                });
            }
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * Shows a toast instead of logging in when no login adapter is found or it is not yet inited;
	 * only JSON errors are caught.
	 */
	public static void xaLogin(String jsonArgs) {
		try {

            if(!XAUtil.isClickAvaliable(0)){
                XALog.E("接收连续多次调用接口请求无效");
                return;
            }

            XALog.I("xaLogin :"+jsonArgs);

			final JSONObject sJson		   = new JSONObject(jsonArgs);
			final XAGameInterf xaManager = getSdkObj(sLoginChannel);
			if (xaManager != null && xaManager.inited()){
				activity.runOnUiThread(new Runnable() {
					public void run() {
						xaManager.login(sJson);
					}
				});		
			}
            else{
                activity.runOnUiThread(new Runnable() {
                    public void run() {
                        Toast.makeText(activity.getApplicationContext(), "登录渠道不可用!请核对登录参数或网络，切换有效VPN等！", Toast.LENGTH_SHORT).show();

                    }
                });
            }
		
		} catch (JSONException e) {
			e.printStackTrace();
		}		
	}
	
	/**
	 * Uses throttle slot 1; with no login adapter the call does nothing.
	 */
	public static void xaLogout() {
		
		if( !XAUtil.isClickAvaliable(1) )
        {
            XALog.E("接收连续多次调用接口请求无效");
            return;
        } 
		
		final XAGameInterf xaManager = getSdkObj(sLoginChannel);
		if (xaManager != null){
			activity.runOnUiThread(new Runnable() {
				public void run() {
					xaManager.logout();
				}
			});		
		}
	}
	
	/**
	 * A missing channel or one of 0 or less sends the request to every share handler; a positive
	 * channel goes only to the first handler with that flag.
	 */
	public static void xaShare(String jsonArgs) {

		try {
			JSONObject jsonObject = new JSONObject(jsonArgs);

			int channelID = -1;
			if (jsonObject.has("channel")) {
				channelID = jsonObject.getInt("channel");
			}

			// without a positive channel every share handler is called
			for (XAShareInterf manager : sShareInterfs) {
                XALog.I("XAShareInterf: "+jsonArgs);
				if (channelID <= 0){
					manager.share(jsonObject);
				}
				else if (manager.getChannelFlag() == channelID) {
					manager.share(jsonObject);
					break;
				}
			}

            XALog.I("xaShare: "+jsonArgs);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Called on the caller's thread rather than posted to the UI thread.
	 */
	public static void xaUpUserInfo(String json_args) {

		try {
			JSONObject jsonObject = new JSONObject(json_args);
			XAGameInterf xaManager = getSdkObj(sLoginChannel);
			if (xaManager != null){
				xaManager.upUserInfo(jsonObject);
			}
			
		} catch (Exception e) {
			e.printStackTrace();
		}
		
	}

	/**
	 * With a channel, only that statistics adapter receives the upload, even if it is not in
	 * sStatChannels; without one, each recorded channel does, all on the caller's thread.
	 */
	public static void xaUpload(String jsonArgs) {
		
		try {

			JSONObject jsonObject = new JSONObject(jsonArgs);
			
			if (jsonObject.has("channel")) {

                int channel = jsonObject.getInt("channel");

                XAStatInterf xaStat = getStatObj(channel);
                if (xaStat != null) {
                    xaStat.upload(jsonObject);
                }
                XALog.I("xaUpload: "+channel+" "+jsonArgs);

            }else{

                for(int channel : sStatChannels) {
                    XAStatInterf xaStat = getStatObj(channel);
                    if (xaStat != null) {
                        xaStat.upload(jsonObject);
                    }
                }
            }
            
            XALog.I("xaUpload: "+jsonArgs);
		
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Defaults to the current login channel; returns "" when no handler matches or the JSON is
	 * invalid.
	 */
	public static String xaVariable(String json_args) {

		String result = "";
		
		try {
			JSONObject json_obj = new JSONObject(json_args);
			
			int channel = sLoginChannel;
			if (json_obj.has("channel")) {
				channel = json_obj.getInt("channel");
			}
			
			XALog.I("xaVariable: "+json_args);
			
			for (XAVariablesInterf manager : sVariablesInterfs) {
				if (manager.getChannelFlag() == channel) {
					result = manager.getVariable(json_obj);
					break;
				}
			}
			
		} catch (JSONException e) {
			e.printStackTrace();
		}
		
		return result;
	}
	
	/**
	 * Defaults to the current payment channel; workParams runs on the caller's thread and only a
	 * true result posts work() to the UI thread, while a missing or uninited adapter shows a toast
	 * instead.
	 */
	public static void xaWork(String jsonArgs) {
		try {
            XALog.I("xaWork :"+jsonArgs);
			JSONObject jsonObject = new JSONObject(jsonArgs);
			int channel = sWorkChannel;
			if (jsonObject.has("channel")) {
				channel = jsonObject.getInt("channel");
                XALog.I("work channel: " + channel +" work!");
			}
			final XAWorkInterf xaWork = getWorkObj(channel);
			if (xaWork != null && xaWork.inited()){
				if(xaWork.workParams(jsonObject)){
					activity.runOnUiThread(new Runnable() {
						public void run() {
							xaWork.work();
						}
					});
				}
			}else{
				activity.runOnUiThread(new Runnable() {
					public void run() {
						Toast.makeText(activity.getApplicationContext(), "支付渠道不可用!请核对支付参数或网络，切换有效VPN等", Toast.LENGTH_SHORT).show();
					}
				});
			}
		
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

}
