/*
 * Wraps android.util.Log so that a message is emitted only while debugMode equals 1. Messages go
 * under the fixed tag prireza or, for the two-argument overloads, that tag followed by the
 * caller's tag. Each public level method forwards to one of two private switch methods keyed by
 * the LogType enum.
 */
package com.prireza.util;

import android.util.Log;

public class XALog {

    private static final String Tag = "prireza";

    /**
     * 设置log显示开关，1显示，其他值则隐藏
     */
    public static int debugMode = 0;

    /**
     * The declaration order is the mapping used by log(String, int): 0 is V, 1 is D, 2 is I, 3 is
     * W and 4 is E.
     */
    enum LogType { V, D, I, W, E };

    public static void V(String message) {
        log(message, LogType.V);
    }

    public static void D(String message) {
        log(message, LogType.D);
    }

    public static void I(String message) {
        log(message, LogType.I);
    }

    public static void W(String message) {
        log(message, LogType.W);
    }

    public static void E(String message) {
        log(message, LogType.E);
    }

    public static void V(String tag, String message) {
        log(tag, message, LogType.V);
    }

    public static void D(String tag, String message) {
        log(tag, message, LogType.D);
    }

    public static void I(String tag, String message) {
        log(tag, message, LogType.I);
    }

    public static void W(String tag, String message) {
        log(tag, message, LogType.W);
    }

    public static void E(String tag, String message) {
        log(tag, message, LogType.E);
    }

    /**
     * The index is looked up before debugMode is checked, so a logtype outside 0 to 4 throws
     * ArrayIndexOutOfBoundsException even when logging is off.
     */
    public static void log(String message, int logtype){
        log(message, LogType.values()[logtype]);
    }

    private static void log(String message, LogType logType){
        if(debugMode == 1){
            switch (logType){
                case V:
                    Log.v(Tag, message);
                    break;
                case D:
                    Log.d(Tag, message);
                    break;
                case I:
                    Log.i(Tag, message);
                    break;
                case W:
                    Log.w(Tag, message);
                    break;
                case E:
                    Log.e(Tag, message);
                    break;
            }
        }
    }

    private static void log(String tag, String message, LogType logType){
        if(debugMode == 1){
            switch (logType){
                case V:
                    // The caller's tag follows the fixed one, so tag "pay" logs under "prireza
                    // pay".
                    Log.v(Tag + " " + tag, message);
                    break;
                case D:
                    Log.d(Tag + " " + tag, message);
                    break;
                case I:
                    Log.i(Tag + " " + tag, message);
                    break;
                case W:
                    Log.w(Tag + " " + tag, message);
                    break;
                case E:
                    Log.e(Tag + " " + tag, message);
                    break;
            }
        }
    }
}
