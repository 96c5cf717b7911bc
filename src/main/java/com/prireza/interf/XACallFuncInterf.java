package com.prireza.interf;

import org.json.JSONObject;

/**
 * Answers xaCallFunc for the channel it names.
 */
public interface XACallFuncInterf {

	public int getChannelFlag();

	public String callFunc(JSONObject params);
}
