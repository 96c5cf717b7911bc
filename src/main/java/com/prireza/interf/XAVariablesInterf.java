package com.prireza.interf;

import org.json.JSONObject;

/**
 * Variable handler registered through XAMain.registerWorkManger; answers xaVariable.
 */
public interface XAVariablesInterf {

	public int getChannelFlag();

	public String getVariable(JSONObject jsonParam);
}
