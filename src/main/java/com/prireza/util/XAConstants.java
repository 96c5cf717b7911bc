/*
 * Integer codes for channel identifiers and for numbered app lifecycle events, which run from
 * onStart as 1 to onRestart as 6.
 */
package com.prireza.util;

public class XAConstants {

    //渠道类型
    public static final int CHANNEL_NONE = 0;           //暂无渠道
    public static final int CHANNEL_QUICKSDK = 500;     //quickSDK

    //APP生命周期
    public static final int onStart = 1;
    public static final int onResume = 2;
    public static final int onPause = 3;
    public static final int onStop = 4;
    public static final int onDestroy = 5;
    public static final int onRestart = 6;

}
