/*
 * Holds static string constants for the Bugly crash-reporting app id and channel.
 */
package com.melnoto;

public class AppConfig {

    public static final String BUGLY_APP_ID = "YOUR_BUGLY_APP_ID";
    public static final String BUGLY_CHANNEL = "Bugly_android";

}
