// Stand-in for the QuickSDK framework (a sign-in and billing host; not rebuilt): the answer to User.logout.
package com.quicksdk.notifier;

public interface LogoutNotifier {
    void onSuccess();

    void onFailed(String code, String msg);
}
