/*
 * Supports no extended functions. Every function type is reported as unsupported, and calling one
 * only logs the type and returns an empty string.
 */
package com.quicksdk.apiadapter.xiaoergame;

import android.app.Activity;
import android.util.Log;

import com.quicksdk.apiadapter.IExtendAdapter;

public class ExtendAdapter implements IExtendAdapter {

    public static ExtendAdapter getInstance() { return AdapterHolder.instance; }

    /**
     * Copied from ActivityAdapter.logTag when the singleton is created. If that happens before
     * onApplicationInit, the tag stays empty.
     */
    private String logTag = ActivityAdapter.logTag;

    private static class AdapterHolder {
        static ExtendAdapter instance = new ExtendAdapter();

        private AdapterHolder() {
        }
    }

    @Override
    public String callFunction(Activity activity, int functionType) {
        Log.d(logTag, "callFunction:" + functionType);
        return "";
    }

    @Override
    public boolean isFunctionSupported(int functionType) {
        return false;
    }

}
