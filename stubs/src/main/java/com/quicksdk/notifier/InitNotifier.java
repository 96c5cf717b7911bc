// Stand-in for the QuickSDK framework (a sign-in and billing host; not rebuilt): the answer to Sdk.init.
package com.quicksdk.notifier;

public interface InitNotifier {
    void onSuccess();

    void onFailed(String code, String msg);
}
