// Stand-in for the QuickSDK framework (a sign-in and billing host; not rebuilt): the answer to a switch of account.
package com.quicksdk.notifier;

import com.quicksdk.entity.UserInfo;

public interface SwitchAccountNotifier {
    void onSuccess(UserInfo userInfo);

    void onFailed(String code, String msg);

    void onCancel();
}
