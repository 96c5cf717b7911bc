package com.prireza.interf;

import org.json.JSONObject;

/**
 * Statistics channel manager: receives lifecycle and upload calls for each listed stat channel.
 */
public interface XAStatInterf {

	public boolean initParams(JSONObject jsonParam);

	public void init(JSONObject jsonParam);

	public boolean inited();

	public void lifeCycle(int cycleType);

	public void upload(JSONObject jsonParam);
}
