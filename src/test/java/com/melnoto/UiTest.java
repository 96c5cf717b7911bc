/*
 * Sends JSON commands to XAMain.xaCallFuncG, each named by a key set to 1, and reads the results
 * back from XAMain.sLayout, Game.js() and the prireza log. All commands share one layout, so each
 * step sees the buttons the last one left, and the test ends with the JavaScript calls that
 * dybCallback builds.
 */
package com.melnoto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.FrameLayout;
import android.widget.ImageButton;

import com.prireza.main.XAMain;

import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Jobs 16 and 18: xaCallFuncG (game name, buttons, log) and dybCallback's escaping. */
@RunWith(RobolectricTestRunner.class)
public class UiTest {

    @Test
    public void callFuncGManagesButtonsAndCallbacksReachJsEscaped() throws Exception {
        Game.start();
        assertEquals("Game", XAMain.xaCallFuncG("{\"getGameName\":1}"));

        // The layout params must carry x, y, w and h as left margin, top margin, width and height,
        // and the image name missing.png must not stop the button from being made.
        XAMain.xaCallFuncG("{\"createImageButtonOnPosition\":1,\"buttonID\":11,\"x\":10,\"y\":20,\"w\":30,"
                + "\"h\":40,\"buttonName\":\"missing.png\",\"callbackJs\":\"Game.onButton()\"}");
        ImageButton button = XAMain.sLayout.findViewById(11);
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) button.getLayoutParams();
        assertEquals(List.of(10, 20, 30, 40), List.of(params.leftMargin, params.topMargin, params.width, params.height));
        button.performClick();
        assertEquals("Game.onButton()", Game.lastJs());

        // Button 12 has no callbackJs, so its click must add nothing: the count stays at the one
        // script from button 11.
        XAMain.xaCallFuncG("{\"createImageButtonOnPosition\":1,\"buttonID\":12}");
        XAMain.sLayout.findViewById(12).performClick();
        assertEquals(1, Game.js().size());
        // removeUIControlByID reads bID, not buttonID, and must remove only that button.
        XAMain.xaCallFuncG("{\"removeUIControlByID\":1,\"bID\":11}");
        assertNull(XAMain.sLayout.findViewById(11));
        assertNotNull(XAMain.sLayout.findViewById(12));
        XAMain.xaCallFuncG("{\"clearUI\":1}");
        assertEquals(0, XAMain.sLayout.getChildCount());

        // Before xaInitSimple turns debugmode on, this xgLog must leave nothing in the log.
        XAMain.xaCallFuncG("{\"xgLog\":1,\"msg\":\"hidden\"}");
        XAMain.xaInitSimple("{\"debugmode\":1}");
        XAMain.xaCallFuncG("{\"xgLog\":1,\"logType\":4,\"msg\":\"shown\"}");
        assertFalse(Game.logs("prireza").contains("hidden"));
        assertTrue(Game.logs("prireza").contains("shown"));

        // The text it's a\b, then a newline and c, must come out as it\'s a\\b\nc inside the
        // single quotes.
        XAMain.dybCallback("A", "b", "it's a\\b\nc");
        assertEquals("A.b('it\\'s a\\\\b\\nc')", Game.lastJs());
        XAMain.dybCallback("A", "b", new JSONObject().put("m", "it's"));
        assertEquals("A.b('{\"m\":\"it\\'s\"}')", Game.lastJs());
        // The one-argument form must wrap the JSON in SdkManager.OnGameSdkCallback.
        XAMain.dybCallback(new JSONObject().put("m", "x"));
        assertEquals("SdkManager.OnGameSdkCallback('{\"m\":\"x\"}')", Game.lastJs());
    }
}
