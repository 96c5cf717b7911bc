/*
 * Grants phone-state and storage permissions before launch, so AppActivity requests nothing and
 * QuickSDK init does not wait for a user answer. xaInit and xaLogin then produce a login callback
 * at once. An init failure reported through the channel adapter must end the process, which
 * Robolectric's ShadowProcess records.
 */
package com.melnoto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.os.Process;

import com.melnoto.sanguogj.AppActivity;
import com.prireza.main.XAMain;
import com.quicksdk.apiadapter.xiaoergame.SdkAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowProcess;

/** Job 2: permissions granted before the start init at once; an init error ends the process. */
@RunWith(RobolectricTestRunner.class)
public class GrantedStartTest {

    @Test
    public void grantedPermissionsInitAtOnceAndInitErrorEndsProcess() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication())
                .grantPermissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        AppActivity game = Game.launch().get();
        // No request at all shows the already-granted path was taken.
        assertNull(shadowOf(game).getLastRequestedPermission());
        XAMain.xaInit("{\"loginchannel\":500}");
        XAMain.xaLogin("{}");
        assertEquals("login", Game.lastCallback().getString("callbackType"));

        SdkAdapter.getInstance().initFailed("no network");
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
    }
}
