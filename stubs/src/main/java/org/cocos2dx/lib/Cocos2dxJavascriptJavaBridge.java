// Stand-in for the Cocos2d-x JS bridge: the JS engine is not rebuilt, so evalString logs the script
// it is given (tag "Cocos2dxJavascriptJavaBridge"), which shows what the JS side would receive.
package org.cocos2dx.lib;

import android.util.Log;

public class Cocos2dxJavascriptJavaBridge {

    public static final String TAG = "Cocos2dxJavascriptJavaBridge";

    public static void evalString(String value) {
        Log.i(TAG, value);
    }
}
