package com.prireza.interf;

import org.json.JSONObject;

/**
 * Share handler registered through XAMain.registerWorkManger; receives xaShare.
 */
public interface XAShareInterf {

	public int getChannelFlag();

	public void share(JSONObject jsonParam);
}
