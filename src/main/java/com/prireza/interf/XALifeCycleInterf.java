/*
 * Lists Android activity callbacks, with the same parameters as the Activity methods they mirror,
 * for SDK managers to implement; QuickSdkManager passes most of them on to the QuickSDK Sdk object
 * and leaves the rest empty.
 */
package com.prireza.interf;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;

public interface XALifeCycleInterf {

	public void onActivityResult(int requestCode, int resultCode, Intent data);

	public void onDestroy();

	public void onPause();

	public void onResume();

	public void onNewIntent(Intent intent);
	
	public void onSaveInstanceState(Bundle outState);
	
	public void onBackPressed();
	
	public void onCreate(Bundle savedInstanceState);
	
	public void onRestart();
	
	public void onStop();
	
	public void onStart();
	
	public void onConfigurationChanged(Configuration newConfig);
	
	public void onRestoreInstanceState(Bundle savedInstanceState);
	
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults);
}
