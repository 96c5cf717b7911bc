/*
 * Four separate checks of helpers: resource ids found by name through the channel adapter,
 * XAUtil's click guard kept per slot, managers found by class name, and a hint that toasts only in
 * debug mode.
 */
package com.melnoto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.bc.xjqy.R;
import com.prireza.util.XALog;
import com.prireza.util.XAUtil;
import com.quicksdk.apiadapter.xiaoergame.ActivityAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Jobs 20 and 21: the plug-in's resource look-up, and XAUtil's click guard, look-up and hint. */
@RunWith(RobolectricTestRunner.class)
public class UtilTest {

    @Test
    public void resourceIdsAreFoundByName() {
        assertEquals(R.string.app_name, ActivityAdapter.getResId("app_name", "string"));
        // An unknown name must give 0, not throw.
        assertEquals(0, ActivityAdapter.getResId("no_such_name", "string"));
    }

    @Test
    public void clickGuardRefusesRepeatWithin500MillisPerSlot() throws Exception {
        assertTrue(XAUtil.isClickAvaliable(3));
        // A repeat on slot 3 is refused while slot 4 still passes, so each slot keeps its own
        // time, and slot 3 passes again only after Game.pastClickGuard.
        assertFalse(XAUtil.isClickAvaliable(3));
        assertTrue(XAUtil.isClickAvaliable(4));
        Game.pastClickGuard();
        assertTrue(XAUtil.isClickAvaliable(3));
    }

    @Test
    public void managersAreFoundByClassNameThroughSharedManager() {
        assertSame(Recorder.sharedManager(), XAUtil.getInstanceByName(Recorder.class.getName()));
        // Each failing name must give null rather than an exception: a class without
        // sharedManager, a class that does not exist, or x.
        assertNull(XAUtil.getInstanceByName("java.lang.String"));
        assertNull(XAUtil.getInstanceByName("com.melnoto.NoSuchManager"));
        assertNull(XAUtil.getInstanceByName("x"));
    }

    @Test
    public void hintToastsOnlyInDebugMode() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // debugMode is a static switch set directly here: 0 must show no toast, and 1 exactly one.
        XALog.debugMode = 0;
        XAUtil.showHint(activity);
        assertEquals(0, ShadowToast.shownToastCount());
        XALog.debugMode = 1;
        XAUtil.showHint(activity);
        assertEquals(1, ShadowToast.shownToastCount());
    }
}
