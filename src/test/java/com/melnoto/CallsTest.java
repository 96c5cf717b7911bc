/*
 * Checks that XAMain's dispatch calls reach a manager registered under channel 7 once xaInit names
 * that channel for login and stat. The recorder's call list is cleared after init, so only the
 * dispatched calls are compared, in the order they arrived.
 */
package com.melnoto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.melnoto.sanguogj.AppActivity;
import com.prireza.main.XAMain;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Jobs 13, 14, 15 and 17: lifecycle, user info, call-function, share and variable calls, and the
 * extended activity callbacks, dispatched to the managers that are registered for them.
 */
@RunWith(RobolectricTestRunner.class)
public class CallsTest {

    @Test
    public void callsReachRegisteredManagers() throws Exception {
        AppActivity game = Game.start().get();
        Recorder recorder = Recorder.sharedManager();
        XAMain.registerWorkManger(7, recorder);
        XAMain.xaInit("{\"loginchannel\":7,\"statchannel\":7}");
        // Drops the entries recorded during xaInit's setup, which the expected lists below leave
        // out.
        recorder.calls.clear();

        XAMain.xaLifeCycle("{}");
        XAMain.xaLifeCycle("{\"status\":2}");
        XAMain.xaLifeCycleExtra("{\"status\":3,\"channel\":7}");
        XAMain.xaUpUserInfo("{\"level\":5}");
        XAMain.xaShare("{\"channel\":7}");
        XAMain.xaShare("{}");
        game.onWindowFocusChanged(true);
        game.onRequestPermissionsResult(3, new String[0], new int[0]);
        // Both xaShare calls are recorded, with and without a channel, and the two activity
        // callbacks arrive through XALifeCycleExInterf after the JSON calls.
        assertEquals(List.of("lifeCycle 2", "lifeCycle 2", "lifeCycle 3", "upUserInfo {\"level\":5}",
                "share {\"channel\":7}", "share {}", "focus true", "permissions 3"), recorder.calls);

        recorder.calls.clear();
        // Channel 500 answers null here, not the empty string that channel 99 and a missing
        // channel return.
        assertNull(XAMain.xaCallFunc("{\"channel\":500}"));
        assertEquals("answer", XAMain.xaCallFunc("{\"channel\":7}"));
        assertEquals("", XAMain.xaCallFunc("{\"channel\":99}"));
        assertEquals("", XAMain.xaCallFunc("{}"));
        // Four calls leave only two callFunc entries, so not every channel reaches Recorder, and
        // only channel 7 gets its "answer".
        assertEquals(List.of("callFunc", "callFunc"), recorder.calls);

        // Without a channel, Recorder's variable handler answers; channel 500 gets the empty
        // string.
        assertEquals("variable", XAMain.xaVariable("{}"));
        assertEquals("", XAMain.xaVariable("{\"channel\":500}"));
    }
}
