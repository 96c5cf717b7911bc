package com.prireza.interf;

import org.json.JSONObject;

/**
 * Login channel manager: XAMain looks it up by the login channel flag.
 */
public interface XAGameInterf {

	/**
	 * Checks the init JSON; init is called only when this accepts it.
	 */
	public boolean initParams(JSONObject jsonParam);

	public void init(JSONObject jsonParam);

	public boolean inited();

	public void login(JSONObject jsonParam);

	public void logout();

	public void exit();

	/**
	 * cycleType is one of the XAConstants lifecycle values.
	 */
	public void lifeCycle(int cycleType);

	public void upUserInfo(JSONObject userParams);
}
