/*
 * A button that counts down to startTime plus durationSeconds, both in epoch seconds. Until then
 * it shows the remaining time as mm:ss and stays disabled; afterwards it shows the title and
 * becomes pressable again. The state is recomputed from the clock on each update.
 */
package com.jalrinor.mini_casino_slots.ui.stage.controls.widgets;

import com.jalrinor.mini_casino_slots.assets.Fonts;
import com.jalrinor.mini_casino_slots.assets.textures.Regions;
import com.jalrinor.mini_casino_slots.ui.Widget;

import java.util.Calendar;

public class CountdownWidget extends Button {

    private String title;

    private long startTime;
    private long durationSeconds;

    public CountdownWidget(Widget root, float alignedWidth, float alignedPositionX, float alignedPositionY,
                           long startTime, long durationSeconds, String title) {
        super();
        this.title = title;

        root.addActor(this);
        setRegion(Regions.spinButton);
        setWidthScaled(alignedWidth);
        setPosition(alignedPositionX, alignedPositionY);

        setTiming(startTime, durationSeconds);
        // The label must exist before the update below, which sets its text.
        setTextAt(Fonts.titleFont, "", 0.5f, 0.5f);

        update();
    }

    private boolean isElapsed() {
        long now = Calendar.getInstance().getTimeInMillis() / 1000;
        long difference = now - startTime;

        return difference >= durationSeconds;
    }

    private String formatRemaining() {
        String result = "";
        long now = Calendar.getInstance().getTimeInMillis() / 1000;
        long remaining = (startTime + durationSeconds) - now;
        // Hours are dropped: 3725 seconds left gives minutes 62 % 60 = 2 and seconds 5, shown as
        // 02:05.
        long minutes = (remaining / 60) % 60;
        long seconds = remaining % 60;

        result = (minutes < 10 ? result + "0" : result) + Long.toString(minutes) + ":";
        result = (seconds < 10 ? result + "0" : result) + Long.toString(seconds);
        return result;
    }

    @Override
    public void update() {
        super.update();

        if (isElapsed()) {
            label.setText(title);
            if (!enabled) {
                setEnabled(true);
            }
        } else {
            label.setText(formatRemaining());
            // Called only on a change of state, so the 0.4 dim from setEnabled is not reapplied on
            // every update.
            if (enabled) {
                setEnabled(false);
            }
        }

        // Center the label inside the button.
        label.setPosition(0.5f, 0.5f);
    }

    public void setTiming(long startTime, long durationSeconds) {
        this.durationSeconds = durationSeconds;
        this.startTime = startTime;
    }
}
