package com.jalrinor.mini_casino_slots.phone;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.RobolectricTestRunner;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.Map;

/**
 * Stand-in for the phone: starts MainActivity under Robolectric with the display of Device, then
 * plays the commands read from standard input, one a line, and prints after each what the game
 * saved in the preferences "Slots":
 * tap X Y (view pixels, y down), frames N, pause, resume, quit (finish and destroy).
 * Start: mvn -q test-compile exec:java
 */
@RunWith(RobolectricTestRunner.class)
public class Phone {

    public static void main(String[] args) {
        Result result = JUnitCore.runClasses(Phone.class);
        for (Failure failure : result.getFailures()) {
            System.out.println(failure.getTrace());
        }
        // The GL thread is not a daemon.
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void play() throws IOException {
        Device device = Device.launch();
        System.out.println("screen " + device.width + "x" + device.height);
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = in.readLine()) != null; ) {
            String[] words = line.trim().split("\\s+");
            switch (words[0]) {
                case "tap":
                    device.tap(Float.parseFloat(words[1]), Float.parseFloat(words[2]));
                    break;
                case "frames":
                    device.frames(Integer.parseInt(words[1]));
                    break;
                case "pause":
                    device.controller.pause();
                    break;
                case "resume":
                    device.controller.resume();
                    break;
                case "quit":
                    device.quit();
                    break;
                default:
                    System.out.println("commands: tap X Y, frames N, pause, resume, quit");
                    continue;
            }
            Map<String, ?> saved = device.activity.getSharedPreferences("Slots", Context.MODE_PRIVATE).getAll();
            System.out.println("> " + line.trim() + ": Money=" + saved.get("Money")
                    + " Bet=" + saved.get("Bet") + " BonusTime=" + saved.get("BonusTime"));
            if (words[0].equals("quit")) {
                return;
            }
        }
    }
}
