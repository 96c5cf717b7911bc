// Stand-in for the QuickSDK framework (a sign-in and billing host; not rebuilt): what the channel plug-in
// implements (init, exit and versions).
package com.quicksdk.apiadapter;

import android.app.Activity;

public interface ISdkAdapter {
    void init(Activity activity);

    void exit(Activity activity);

    void checkUpdate(Activity activity);

    boolean isShowExitDialog();

    String getChannelSdkVersion();

    String getSdkSubVersion();
}
