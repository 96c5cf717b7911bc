package com.prireza.main;

import com.prireza.sdks.none.NoneManager;
import com.prireza.sdks.quick.QuickSdkManager;

class ManagerRegister {
    protected ManagerRegister() {
    }

    /**
     * The key is the channel flag. 500 matches QuickSdkManager.getChannelFlag.
     */
    protected final void registerMangerList() {
        XAMain.registerWorkManger(0, NoneManager.sharedManager());
        XAMain.registerWorkManger(500, QuickSdkManager.sharedManager());
    }
}
