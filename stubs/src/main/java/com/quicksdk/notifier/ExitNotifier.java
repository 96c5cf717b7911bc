// Stand-in for the QuickSDK framework (a sign-in and billing host; not rebuilt): the answer to Sdk.exit.
package com.quicksdk.notifier;

public interface ExitNotifier {
    void onSuccess();

    void onFailed(String code, String msg);
}
