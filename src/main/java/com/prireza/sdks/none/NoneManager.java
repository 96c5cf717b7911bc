/*
 * Channel manager that does nothing for any game call except init, which marks the manager inited
 * and reports success to the game through XAMain.dybCallback.
 */
package com.prireza.sdks.none;

import com.prireza.interf.XAGameInterf;
import com.prireza.main.XAMain;

import org.json.JSONException;
import org.json.JSONObject;

public class NoneManager implements XAGameInterf {
    /**
     * Created lazily by sharedManager on first call; every later call returns the same object.
     */
    private static NoneManager nonemanager = null;
    private boolean _inited = false;

    public static NoneManager sharedManager() {
        if (nonemanager == null) {
            nonemanager = new NoneManager();
        }

        return nonemanager;
    }

    @Override
    public void login(JSONObject jsonParam) {
    }

    @Override
    public void exit() {

    }

    @Override
    public void logout() {

    }

    @Override
    public boolean initParams(JSONObject jsonParam) {
        return true;
    }

    @Override
    public boolean inited() {
        // Set by init.
        return _inited;
    }


    @Override
    public void init(JSONObject jsonParam) {
        _inited = true;
        // The payload is {"code":1,"callbackType":"init"}, with code as a JSON number, whereas
        // QuickSdkManager sends every value as a string.
        JSONObject json = new JSONObject();
        try {
            json.put("code", 1);
            json.put("callbackType", "init");
            XAMain.dybCallback(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    @Override
    public void lifeCycle(int cycleType) {
    }

    @Override
    public void upUserInfo(JSONObject userParams) {
        //do nothing
    }

}
