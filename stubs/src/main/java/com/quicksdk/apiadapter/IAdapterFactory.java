// Stand-in for the QuickSDK framework (a sign-in and billing host; not rebuilt): what the channel plug-in
// implements (the plug-in's entry, loaded by name).
package com.quicksdk.apiadapter;

public interface IAdapterFactory {
    IActivityAdapter adtActivity();

    IExtendAdapter adtExtend();

    IPayAdapter adtPay();

    ISdkAdapter adtSdk();

    IUserAdapter adtUser();
}
