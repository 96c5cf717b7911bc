// Stand-in for the QuickSDK framework (a sign-in and billing host; not rebuilt): holds the six notifiers
// and the landscape flag, loads the channel's AdapterFactory by the channel name in AppConfig, and
// answers isShowExitDialog from the channel's ISdkAdapter.
package com.quicksdk;

import com.quicksdk.apiadapter.IAdapterFactory;
import com.quicksdk.notifier.ExitNotifier;
import com.quicksdk.notifier.InitNotifier;
import com.quicksdk.notifier.LoginNotifier;
import com.quicksdk.notifier.LogoutNotifier;
import com.quicksdk.notifier.PayNotifier;
import com.quicksdk.notifier.SwitchAccountNotifier;
import com.quicksdk.utility.AppConfig;

public class QuickSDK {

    private static final QuickSDK instance = new QuickSDK();

    private IAdapterFactory adapterFactory;
    private InitNotifier initNotifier;
    private LoginNotifier loginNotifier;
    private LogoutNotifier logoutNotifier;
    private SwitchAccountNotifier switchAccountNotifier;
    private PayNotifier payNotifier;
    private ExitNotifier exitNotifier;
    private boolean isLandScape;

    public static QuickSDK getInstance() {
        return instance;
    }

    /** The channel plug-in, com.quicksdk.apiadapter.CHANNEL.AdapterFactory, loaded on first use. */
    IAdapterFactory adapters() {
        if (adapterFactory == null) {
            String name = "com.quicksdk.apiadapter."
                    + AppConfig.getInstance().getConfigValue("quicksdk_channel_name") + ".AdapterFactory";
            try {
                adapterFactory = (IAdapterFactory) Class.forName(name).getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("channel plug-in not found: " + name, e);
            }
        }
        return adapterFactory;
    }

    public boolean isShowExitDialog() {
        return adapters().adtSdk().isShowExitDialog();
    }

    public void setIsLandScape(boolean isLandScape) { this.isLandScape = isLandScape; }

    public void setInitNotifier(InitNotifier notifier) { initNotifier = notifier; }
    public InitNotifier getInitNotifier() { return initNotifier; }
    public void setLoginNotifier(LoginNotifier notifier) { loginNotifier = notifier; }
    public LoginNotifier getLoginNotifier() { return loginNotifier; }
    public void setLogoutNotifier(LogoutNotifier notifier) { logoutNotifier = notifier; }
    public LogoutNotifier getLogoutNotifier() { return logoutNotifier; }
    public void setSwitchAccountNotifier(SwitchAccountNotifier notifier) { switchAccountNotifier = notifier; }
    public SwitchAccountNotifier getSwitchAccountNotifier() { return switchAccountNotifier; }
    public void setPayNotifier(PayNotifier notifier) { payNotifier = notifier; }
    public PayNotifier getPayNotifier() { return payNotifier; }
    public void setExitNotifier(ExitNotifier notifier) { exitNotifier = notifier; }
    public ExitNotifier getExitNotifier() { return exitNotifier; }
}
