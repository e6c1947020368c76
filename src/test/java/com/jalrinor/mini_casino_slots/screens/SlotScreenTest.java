/*
 * Plays the slot screen through taps and reflection. A spin takes eight times the bet, reveals a
 * 3x3 grid of ReelSymbols and pays what calculateWin returns; other tests cover that payout rule,
 * the bet limits, the hourly bonus and the help panel, which hides the reels. reelIds[x][y] holds
 * the ids the reels show, and ids of 100 and up are special symbols.
 */
package com.jalrinor.mini_casino_slots.screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.jalrinor.mini_casino_slots.GameTest;
import com.jalrinor.mini_casino_slots.core.slots.WinLineFinder;
import com.jalrinor.mini_casino_slots.ui.Widget;
import com.jalrinor.mini_casino_slots.ui.shaders.LightSweepEffect;
import com.jalrinor.mini_casino_slots.ui.shaders.ShimmerEffect;
import com.jalrinor.mini_casino_slots.widgets.ReelSymbol;

import org.junit.Test;

import java.util.List;

public class SlotScreenTest extends GameTest {

    private static List<?> children(String widget) {
        return (List<?>) get(get(screen(), widget), "children");
    }

    private static boolean enabled(Object button) {
        return (boolean) get(button, "enabled");
    }

    @Test
    public void playTakesTheStakeRevealsTheReelsPaysAndSaves() {
        // 100000 covers 60 spins of 80 each, so every round can be played while waiting for a
        // special symbol.
        launchWith(100000, 10, 0);
        boolean special = false;
        // Stops at the first round that showed a special symbol, or after 60 rounds, and the
        // assertion after the loop fails if none came up.
        for (int round = 0; round < 60 && !special; round++) {
            int before = money();
            spin();
            int[][] ids = (int[][]) get(screen(), "reelIds");
            ReelSymbol[][] reels = (ReelSymbol[][]) get(screen(), "reels");
            for (int x = 0; x < 3; x++) {
                for (int y = 0; y < 3; y++) {
                    assertTrue(reels[x][y].isRevealed());
                    assertTrue(children("reelRoot").contains(reels[x][y]));
                    // The glow's effect tells the kinds apart: specials get a ShimmerEffect,
                    // regular symbols none or a LightSweepEffect.
                    Object effect = get(get(reels[x][y], "glow"), "effect");
                    if (ids[x][y] >= 100) {
                        special = true;
                        assertTrue(effect instanceof ShimmerEffect);
                    } else {
                        assertTrue(effect == null || effect instanceof LightSweepEffect);
                    }
                }
            }
            // reelRoot holds the nine reels and one divider per win line.
            assertEquals(new WinLineFinder(ids, 3, 3).getLineCount(), children("reelRoot").size() - 9);
            int reward = (int) get(screen(), "lastWin");
            assertEquals(reward, (int) call(screen(), "calculateWin"));
            // The stake at bet 10 is 80, so 1000 before with a 30 win leaves 950.
            assertEquals(before - 80 + reward, money());
            assertEquals(reward + "$", text("rewardLabel"));
            assertEquals(money(), slots().getInt("Money", 0));
            assertTrue(enabled(get(screen(), "spinButton")) && enabled(get(screen(), "helpButton")));
            // After the reels stop, the Play, help and outer bet steps (-100 and +100) accept taps
            // again.
            assertTrue(enabled(betStep(0)) && enabled(betStep(5)));
        }
        assertTrue("no special symbol in 60 spins", special);
    }

    @Test
    public void playDoesNothingWithoutTheStake() {
        // 79 is one short of the 80 stake at bet 10, so Play is ignored and the reels are never
        // built.
        launchWith(79, 10, 0);
        spin();
        assertEquals(79, money());
        assertNull(get(screen(), "reels"));
    }

    @Test
    public void linesPayBetTimesPayoutAndSpecialSymbolsPayEachAppearance() {
        launch();
        // reelIds[x][y]: the top row is all 3 (payout 15) and one 100 (payout 10) stands below it.
        set(screen(), "reelIds", new int[][] {{3, 0, 100}, {3, 1, 0}, {3, 2, 1}});
        // The 100 lies on no line and pays only as a special: 150 + 100 = 250.
        assertEquals(10 * 15 + 10 * 10, (int) call(screen(), "calculateWin"));
        // A line of specials pays as a line and again for each of its symbols.
        set(screen(), "reelIds", new int[][] {{101, 0, 1}, {101, 1, 0}, {101, 2, 3}});
        // 101 pays 25, so 250 for the line plus 3 × 250 for its symbols, 1000 in all.
        assertEquals(10 * 25 + 3 * 10 * 25, (int) call(screen(), "calculateWin"));
    }

    @Test
    public void aBetStepChangesTheBetOncePerTap() {
        launch();
        // The finger is held six frames, yet the bet moves by one, so a held step does not repeat;
        // the total is 8 × 11 = 88.
        tap(betStep(3), 6);
        assertEquals(11, bet());
        assertEquals("11$", text("betLabel"));
        assertEquals("88$", text("totalLabel"));
    }

    @Test
    public void theBetStaysBetweenOneAndWhatMoneyCovers() {
        launchWith(100, 20, 0);
        // From 20, -100 stops at 1; +100 would need 8 × 101 = 808 of 100 and leaves the bet at 1,
        // while +10 needs 88 and is taken.
        tap(betStep(0), 2);
        assertEquals(1, bet());
        tap(betStep(5), 2);
        assertEquals(1, bet());
        tap(betStep(4), 2);
        assertEquals(11, bet());
    }

    @Test
    public void theBonusPaysOnceAnHour() {
        launch();
        // A BonusTime of 0 leaves the bonus ready, so one tap adds 1000, stores the current time
        // and saves the money.
        tap("bonusTimer", 2);
        assertEquals(2000, money());
        assertTrue(Math.abs(System.currentTimeMillis() - slots().getLong("BonusTime", 0)) < 60_000);
        assertEquals(2000, slots().getInt("Money", 0));
        assertTrue(text("bonusTimer").matches("59:5\\d"));
        // The timer stays disabled while it counts down, which is why the second tap pays nothing.
        assertFalse(enabled(get(screen(), "bonusTimer")));
        tap("bonusTimer", 2);
        assertEquals(2000, money());
    }

    @Test
    public void helpShowsTheRulesUntilTheNextSpin() {
        launch();
        Object tutorial = get(screen(), "tutorialRoot");
        // The rules panel is on show from the start, before any spin.
        assertTrue(children("uiRoot").contains(tutorial));
        spin();
        assertFalse(children("uiRoot").contains(tutorial));
        ReelSymbol[][] reels = (ReelSymbol[][]) get(screen(), "reels");
        // Help brings the panel back and removes the nine reels and every line divider (the
        // symbolActors list) from reelRoot.
        tap("helpButton", 2);
        assertTrue(children("uiRoot").contains(tutorial));
        for (ReelSymbol[] column : reels) {
            for (ReelSymbol reel : column) {
                assertFalse(children("reelRoot").contains(reel));
            }
        }
        for (Object divider : (List<?>) get(screen(), "symbolActors")) {
            assertFalse(children("reelRoot").contains(divider));
        }
        // The next spin hides the panel again.
        spin();
        assertFalse(children("uiRoot").contains(tutorial));
    }
}
