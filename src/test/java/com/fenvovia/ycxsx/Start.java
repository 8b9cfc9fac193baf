package com.fenvovia.ycxsx;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;

import server.StubServer;

/**
 * The start: runs the stand-in server on localhost with a data folder (first argument, default
 * stubs/server/data), points the app at it, boots the app under Robolectric as Android would and reads
 * commands from standard input: tap ID [N] (or shown text), type ID TEXT, scroll ID [up], enter ID, back, wait SECONDS,
 * relaunch, screen, quit.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = AudioTest.PlaybackMediaPlayer.class)
public class Start {
    public static void main(String[] args) throws Exception {
        StubServer server = StubServer.start(new File(args.length > 0 ? args[0] : "stubs/server/data"));
        System.setProperty("ycxsx.server", server.url());
        Result result = JUnitCore.runClasses(Start.class);
        result.getFailures().forEach(f -> System.out.println(f.getTrace()));
        server.shutdown();
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void session() throws Exception {
        AppRunner runner = new AppRunner();
        // the host's part: Android hands the app's own service to bindService, plays media, and the user has
        // allowed the floating player to show over other screens
        runner.bindable(com.fenvovia.ycxsx.services.AudioNewService.class);
        runner.playableMedia(600000);
        org.robolectric.shadows.ShadowSettings.setCanDrawOverlays(true);
        runner.launch();
        System.out.print(runner.screen() + runner.toasts());
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, "UTF-8"));
        for (String line; (line = in.readLine()) != null; ) {
            String[] w = line.trim().split("\\s+", 3);
            try {
                switch (w[0]) {
                    case "tap": runner.tap(line.trim().split("\\s+", 2)[1]); break;
                    case "type": runner.type(w[1], w.length > 2 ? w[2] : ""); break;
                    case "scroll": runner.scroll(w[1], w.length > 2 && w[2].equals("up")); break;
                    case "enter": runner.enter(w[1]); break;
                    case "back": runner.back(); break;
                    case "wait": runner.settle((long) (Double.parseDouble(w[1]) * 1000)); break;
                    case "relaunch": runner.relaunch(); break;
                    case "quit": return;
                    case "screen": case "": break;
                    default: System.out.println("commands: tap ID-or-TEXT | tap ID N | type ID TEXT | scroll ID [up] | enter ID | back | wait SECONDS | relaunch | screen | quit"); continue;
                }
                System.out.print(runner.screen() + runner.toasts());
            } catch (RuntimeException e) {
                System.out.println("! " + e);
            }
        }
    }
}
