/*
 * Static helpers: a reflective lookup of a class's object through its sharedManager method,
 * per-item click debouncing kept in a shared timestamp array, and a debug-mode warning.
 */
package com.prireza.util;

import android.app.Activity;
import android.util.Log;
import android.widget.Toast;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class XAUtil {

    private static final long TIME_INTERVAL = 500;
    /**
     * Holds one last-accepted time per item id, so valid ids are 0 to 4; any other id throws
     * ArrayIndexOutOfBoundsException.
     */
    private static long lastClickTimeList[] = {0, 0, 0, 0, 0};

    /**
     * Calls the public static no-argument sharedManager method of the named class. A null name, a
     * name of length 0 or 1, a null result or any caught reflection failure yields null.
     */
    public static Object getInstanceByName(String className){
        Object selfObject= null;
        if(className != null && className.length() > 1){
            try {
                Class<?> selfClass = Class.forName(className);
                Method sharedManagerMethod = selfClass.getMethod("sharedManager");
                Object sharedManager = sharedManagerMethod.invoke(null);

                if(sharedManager != null){
                    selfObject = sharedManager;
                }else{
                    selfObject = null;
                    XALog.D("泛型获取对象失败: " + className);
                }
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            } catch (NoSuchMethodException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            }
        }
        return selfObject;
    }

    /**
     * 防快速点击，目前以5个按钮为基准
     */
    public static boolean isClickAvaliable(int itemID){
        boolean result = false;
        long currTime = System.currentTimeMillis();
        long lastTime = lastClickTimeList[itemID];

        // Example: a last accepted click at 1000 ms and a new one at 1400 ms give a gap of 400,
        // which is not over 500, so the click is rejected and the stored time stays 1000.
        if((currTime - lastTime) > TIME_INTERVAL){
            lastClickTimeList[itemID] = currTime;
            result = true;
        }else{
            result = false;
        }

        return result;
    }

    /**
     * The debug mode is always written to the error log; the toast appears only when it is 1.
     */
    public static void showHint(Activity activity){
        Log.e("uainter", "[注意]当前的debugMode为：" + XALog.debugMode);
        if (XALog.debugMode == 1) {
            Toast.makeText(activity.getApplicationContext(), "当前debug模式为开启，请注意发布时关闭", Toast.LENGTH_SHORT).show();
        }
    }

}
