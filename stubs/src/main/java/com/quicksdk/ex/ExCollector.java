// Stand-in for the QuickSDK framework (a sign-in and billing host; not rebuilt): the error collector; it logs.
package com.quicksdk.ex;

import android.util.Log;

public class ExCollector {

    public static void reportError(Throwable throwable, ExNode node) {
        Log.e("ExCollector", node + ": " + throwable);
    }
}
