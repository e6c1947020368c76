/*
 * Checks the activity as a whole: the first screen on empty preferences, that what is saved during
 * play is what the next launch shows, that the music follows pause, resume and quit, and that
 * StageManager plays effects one after another.
 */
package com.jalrinor.mini_casino_slots;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.jalrinor.mini_casino_slots.assets.Sounds;
import com.jalrinor.mini_casino_slots.ui.stage.StageManager;
import com.jalrinor.mini_casino_slots.ui.stage.animations.FadingActor;

import com.badlogic.gdx.Gdx;

import org.junit.Test;

public class MainActivityTest extends GameTest {

    @Test
    public void startsOnTheSlotScreenWithMusic() {
        launch();
        // Empty preferences give 1000 money and bet 10; the total is eight times the bet (80), and
        // +1000 shows that the bonus is ready.
        assertEquals("1000$", text("moneyLabel"));
        assertEquals("10$", text("betLabel"));
        assertEquals("80$", text("totalLabel"));
        assertEquals("0$", text("rewardLabel"));
        assertEquals("+1000", text("bonusTimer"));
        assertTrue(Sounds.music.isPlaying());
    }

    @Test
    public void progressSavedIsWhatTheNextStartShows() {
        launch();
        // Collecting the bonus and tapping +10 (step 4, bet 10 to 20) makes all three saved keys
        // differ from their defaults before the spin.
        tap("bonusTimer", 2);
        tap(betStep(4), 2);
        spin();
        int money = money();
        long bonusTime = (long) get(screen(), "bonusTime");
        assertEquals(money, slots().getInt("Money", 0));
        assertEquals(20, slots().getInt("Bet", 0));
        device.quit();

        launch();
        assertEquals(money + "$", text("moneyLabel"));
        assertEquals("20$", text("betLabel"));
        assertEquals(bonusTime, (long) get(screen(), "bonusTime"));
        // Just after collecting, the countdown to the next bonus shows just under an hour.
        assertTrue(text("bonusTimer").matches("59:5\\d"));
    }

    @Test
    public void musicPausesAndResumesWithTheActivity() {
        launch();
        device.controller.pause();
        assertFalse(Sounds.music.isPlaying());
        device.controller.resume();
        device.frames(2);
        assertTrue(Sounds.music.isPlaying());
        device.quit();
        assertFalse(Sounds.music.isPlaying());
    }

    @Test
    public void effectsPlayOneAfterAnotherAndLeave() {
        launch();
        Effect first = new Effect();
        Effect second = new Effect();
        // postRunnable runs the additions on the libGDX render thread, the thread that updates the
        // stage, rather than on the test thread.
        Gdx.app.postRunnable(() -> {
            StageManager.getInstance().addEffect(first);
            StageManager.getInstance().addEffect(second);
        });
        device.frames(80);
        // One tick means updateChildren was not called again after it set state 2, and
        // second.ticks > 0 shows the second effect ran once the first had left.
        assertEquals(1, first.ticks);
        assertTrue(first.isRemoved());
        assertTrue(second.ticks > 0);
    }

    /** Fades in, runs one tick and fades out. */
    static class Effect extends FadingActor {
        int ticks;

        @Override
        protected void updateChildren() {
            ticks++;
            // Moving to state 2 inside the first tick is what ends the effect after a single
            // update.
            state = 2;
        }
    }
}
