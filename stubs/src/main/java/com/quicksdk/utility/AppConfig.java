// Stand-in for the QuickSDK framework (a sign-in and billing host; not rebuilt): the channel's config, read
// from channel.properties beside this class; the product code is the one Sdk.init was given.
package com.quicksdk.utility;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

public class AppConfig {

    private static AppConfig instance;

    private final Properties config = new Properties();
    private String productCode = "";

    public static synchronized AppConfig getInstance() {
        if (instance == null) {
            instance = new AppConfig();
            try (InputStream in = AppConfig.class.getResourceAsStream("channel.properties")) {
                instance.config.load(in);
            } catch (IOException e) {
                throw new IllegalStateException("channel.properties unreadable", e);
            }
        }
        return instance;
    }

    public String getConfigValue(String key) {
        return config.getProperty(key);
    }

    public int getChannelType() {
        return Integer.parseInt(config.getProperty("quicksdk_channel_type"));
    }

    public String getProductCode() {
        return productCode;
    }

    public void setProductCode(String productCode) {
        this.productCode = productCode;
    }
}
