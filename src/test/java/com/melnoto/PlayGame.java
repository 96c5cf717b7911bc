package com.melnoto;

import com.prireza.main.XAMain;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * The README's start (not a *Test, so `mvn verify` leaves it out): starts the app as Android does,
 * then plays the game's JS calls from the file -Dcalls names (default play-sample.txt beside this
 * class), one a line: "xaMethod [json]" calls that public static XAMain method as the JS does;
 * "wait MS" lets that much wall-clock and looper time pass; blank and # lines are skipped.
 */
@RunWith(RobolectricTestRunner.class)
public class PlayGame {

    @Test
    public void play() throws Exception {
        Game.start();
        String calls = System.getProperty("calls", "");
        BufferedReader in = calls.isEmpty()
                ? new BufferedReader(new InputStreamReader(PlayGame.class.getResourceAsStream("play-sample.txt"), StandardCharsets.UTF_8))
                : Files.newBufferedReader(Paths.get(calls), StandardCharsets.UTF_8);
        int jsSeen = Game.js().size();
        int toastsSeen = ShadowToast.shownToastCount();
        for (String line; (line = in.readLine()) != null; ) {
            line = line.trim();
            if (line.isEmpty() || line.startsWith("#")) {
                continue;
            }
            System.out.println("> " + line);
            String[] parts = line.split("\\s+", 2);
            if (parts[0].equals("wait")) {
                long millis = Long.parseLong(parts[1]);
                Thread.sleep(millis);
                Game.idle(millis);
                continue;
            }
            Object[] args = parts.length == 1 ? new Object[0] : new Object[] {parts[1]};
            Method method = XAMain.class.getMethod(parts[0], parts.length == 1 ? new Class<?>[0] : new Class<?>[] {String.class});
            Object result = method.invoke(null, args);
            Game.idle(0);
            if (method.getReturnType() == String.class) {
                System.out.println("  returned: " + result);
            }
            List<String> js = Game.js();
            for (String script : js.subList(jsSeen, js.size())) {
                System.out.println("  JS: " + script);
            }
            jsSeen = js.size();
            if (ShadowToast.shownToastCount() > toastsSeen) {
                System.out.println("  toast: " + ShadowToast.getTextOfLatestToast());
                toastsSeen = ShadowToast.shownToastCount();
            }
        }
    }
}
