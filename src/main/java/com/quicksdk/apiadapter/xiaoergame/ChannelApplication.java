/*
 * An Application subclass that adds nothing to android.app.Application.
 */
package com.quicksdk.apiadapter.xiaoergame;

import android.app.Application;

public class ChannelApplication extends Application {
}
