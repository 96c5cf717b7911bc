package com.prireza.interf;

/**
 * Host Activity callbacks beyond XALifeCycleInterf, for managers registered through
 * XAMain.registerWorkManger.
 */
public interface XALifeCycleExInterf {

	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults);

	public void onWindowFocusChanged(boolean hasFocus);
}
