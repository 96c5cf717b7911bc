/*
 * One shared instance implements every manager interface that XAMain dispatches to. A single
 * registration under channel 7 therefore serves login, stat, call-function, share, variable and
 * extended activity callbacks. Each call appends a short entry to calls, with the cycle type, JSON
 * or request code where tests compare them. initParams and inited always accept, and callFunc and
 * getVariable return fixed strings.
 */
package com.melnoto;

import com.prireza.interf.XACallFuncInterf;
import com.prireza.interf.XAGameInterf;
import com.prireza.interf.XALifeCycleExInterf;
import com.prireza.interf.XAShareInterf;
import com.prireza.interf.XAStatInterf;
import com.prireza.interf.XAVariablesInterf;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * Test helper: a manager that a caller of XAMain.registerWorkManger would hand in (channel 7); it
 * records each call it receives.
 */
public class Recorder implements XAGameInterf, XAStatInterf, XACallFuncInterf, XAShareInterf,
        XAVariablesInterf, XALifeCycleExInterf {

    /**
     * Created eagerly and returned by every sharedManager call, so entries pile up until a test
     * clears the list.
     */
    private static final Recorder instance = new Recorder();

    public final List<String> calls = new ArrayList<>();

    public static Recorder sharedManager() {
        return instance;
    }

    /**
     * Must match the channel under which tests register it, 7 in CallsTest.
     */
    public int getChannelFlag() { return 7; }
    public boolean initParams(JSONObject jsonParam) { calls.add("initParams"); return true; }
    public void init(JSONObject jsonParam) { calls.add("init"); }
    public boolean inited() { return true; }
    public void login(JSONObject jsonParam) { calls.add("login"); }
    public void logout() { calls.add("logout"); }
    public void exit() { calls.add("exit"); }
    public void lifeCycle(int cycleType) { calls.add("lifeCycle " + cycleType); }
    public void upUserInfo(JSONObject userParams) { calls.add("upUserInfo " + userParams); }
    public void upload(JSONObject jsonParam) { calls.add("upload " + jsonParam); }
    public String callFunc(JSONObject params) { calls.add("callFunc"); return "answer"; }
    public void share(JSONObject jsonParam) { calls.add("share " + jsonParam); }
    /**
     * Not recorded, so xaVariable calls leave calls unchanged.
     */
    public String getVariable(JSONObject jsonParam) { return "variable"; }
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        calls.add("permissions " + requestCode);
    }
    public void onWindowFocusChanged(boolean hasFocus) { calls.add("focus " + hasFocus); }
}
