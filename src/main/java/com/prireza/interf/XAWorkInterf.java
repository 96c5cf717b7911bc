package com.prireza.interf;

import org.json.JSONObject;

/**
 * Work (pay) channel manager: XAMain looks it up by the work channel flag.
 */
public interface XAWorkInterf {

	public boolean initParams(JSONObject jsonParam);

	public void init(JSONObject jsonParam);

	public boolean inited();

	/**
	 * Takes the order; work is called only when this accepts it.
	 */
	public boolean workParams(JSONObject jsonParam);

	public void work();
}
