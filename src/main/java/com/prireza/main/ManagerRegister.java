/*
 * Maps each channel constant to its singleton manager in XAMain; building the QuickSdkManager
 * singleton here captures XAMain.activity as it is at that moment.
 */
package com.prireza.main;

import com.prireza.sdks.none.NoneManager;
import com.prireza.sdks.quick.QuickSdkManager;
import com.prireza.util.XAConstants;

class ManagerRegister {
    protected ManagerRegister() {
    }

    protected final void registerMangerList() {
        XAMain.registerWorkManger(XAConstants.CHANNEL_NONE, NoneManager.sharedManager());
        XAMain.registerWorkManger(XAConstants.CHANNEL_QUICKSDK, QuickSdkManager.sharedManager());
    }
}
