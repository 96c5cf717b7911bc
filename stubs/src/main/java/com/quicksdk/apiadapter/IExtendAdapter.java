// Stand-in for the QuickSDK framework (a sign-in and billing host; not rebuilt): what the channel plug-in
// implements (extended functions).
package com.quicksdk.apiadapter;

import android.app.Activity;

public interface IExtendAdapter {
    boolean isFunctionSupported(int functionType);

    String callFunction(Activity activity, int functionType);
}
