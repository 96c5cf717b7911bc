/*
 * Hosts the Cocos2d-x game and bridges Android callbacks to XAMain. On create it publishes itself
 * and the engine's frame layout through XAMain's static fields, then calls XAMain.onCreate. Every
 * later callback runs the superclass method first and then passes the same arguments to the XAMain
 * static of the same name. The permission result goes on to QuickSdkManager after XAMain.
 */
package com.melnoto.sanguogj;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;

import com.prireza.main.XAMain;
import com.prireza.sdks.quick.QuickSdkManager;

import org.cocos2dx.lib.Cocos2dxActivity;

/**
 * The game Activity. It hands itself and the engine's layout to XAMain, then forwards every
 * lifecycle callback to XAMain's managers.
 */
public class AppActivity extends Cocos2dxActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set before XAMain.onCreate: QuickSdkManager.sharedManager keeps the activity it sees first.
        XAMain.activity = this;
        // Read only after super.onCreate has run, since that is where Cocos2dxActivity builds its
        // layout; LaunchTest expects this layout's parent to be the activity's content view.
        XAMain.sLayout = mFrameLayout;
        // Runs with both statics already set; the Bundle is null on a fresh start and non-null
        // when Android recreates the activity.
        XAMain.onCreate(savedInstanceState);
    }

    @Override
    protected void onStart() {
        super.onStart();
        XAMain.onStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        XAMain.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        XAMain.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
        XAMain.onStop();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        XAMain.onRestart();
    }

    @Override
    protected void onDestroy() {
        // The engine is torn down first, so managers told of the destroy must not rely on the game
        // view still running.
        super.onDestroy();
        XAMain.onDestroy();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        XAMain.onNewIntent(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request and result codes are forwarded unchanged, so each manager must recognise its own
        // request codes.
        XAMain.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        XAMain.onSaveInstanceState(outState);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        XAMain.onRestoreInstanceState(savedInstanceState);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        XAMain.onConfigurationChanged(newConfig);
    }

    @Override
    public void onBackPressed() {
        // The default Activity handling may already be finishing the activity when XAMain is told.
        super.onBackPressed();
        XAMain.onBackPressed();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        XAMain.onWindowFocusChanged(hasFocus);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Managers registered for the extended callbacks get the result here; CallsTest sees it as
        // Recorder's "permissions 3" entry.
        XAMain.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // XAMain does not pass the result to QuickSdkManager; this starts QuickSDK init.
        QuickSdkManager.sharedManager().permissionResult(requestCode, permissions, grantResults);
    }
}
