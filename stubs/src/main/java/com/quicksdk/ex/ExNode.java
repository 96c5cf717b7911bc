// Stand-in for the QuickSDK framework (a sign-in and billing host; not rebuilt): the step at which a plug-in's
// error was reported.
package com.quicksdk.ex;

public enum ExNode {
    INIT, LOGIN, LOGOUT, PAY, EXIT
}
