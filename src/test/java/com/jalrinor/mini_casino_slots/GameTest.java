/*
 * Base for the game's end-to-end tests. Each test launches MainActivity through Device, optionally
 * after writing Money, Bet and BonusTime into the "Slots" preferences, then drives it by tapping
 * widget centres and waiting for frames. Game state is read and written by reflection on the first
 * actor of StageManager, which is taken to be the SlotScreen. After each test the activity is quit
 * unless the test already finished it.
 */
package com.jalrinor.mini_casino_slots;

import android.content.Context;
import android.content.SharedPreferences;

import com.jalrinor.mini_casino_slots.phone.Device;
import com.jalrinor.mini_casino_slots.screens.SlotScreen;
import com.jalrinor.mini_casino_slots.ui.Widget;
import com.jalrinor.mini_casino_slots.ui.stage.StageManager;
import com.jalrinor.mini_casino_slots.ui.stage.controls.text.FontLabel;

import org.junit.After;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.List;

/**
 * Starts MainActivity on the Device stand-in and plays it by taps; game state is read by reflection.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class GameTest {

    protected Device device;

    @After
    public void quit() {
        // device.quit() calls activity.finish(), so a test that quit on its own makes isFinishing
        // true and is not taken through pause, stop and destroy a second time.
        if (device != null && !device.activity.isFinishing()) {
            device.quit();
        }
    }

    protected static SharedPreferences slots() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("Slots", Context.MODE_PRIVATE);
    }

    protected void launch() {
        device = Device.launch();
    }

    protected void launchWith(int money, int bet, long bonusTime) {
        // commit() writes synchronously, so the values are stored before launch builds the
        // activity that reads them.
        slots().edit().putInt("Money", money).putInt("Bet", bet).putLong("BonusTime", bonusTime).commit();
        launch();
    }

    protected static SlotScreen screen() {
        // Relies on the SlotScreen being entry 0 of StageManager's private actors list; any other
        // actor there fails the cast.
        return (SlotScreen) ((List<?>) get(StageManager.getInstance(), "actors")).get(0);
    }

    protected static Object get(Object owner, String name) {
        try {
            return field(owner.getClass(), name).get(owner);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    protected static void set(Object owner, String name, Object value) {
        try {
            field(owner.getClass(), name).set(owner, value);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Walks up the class chain, so a field declared in a superclass is found after
     * getDeclaredField misses in the subclass; the NoSuchFieldException escapes only once a class
     * with no superclass has been searched.
     */
    private static Field field(Class<?> type, String name) throws NoSuchFieldException {
        try {
            Field field = type.getDeclaredField(name);
            field.setAccessible(true);
            return field;
        } catch (NoSuchFieldException e) {
            if (type.getSuperclass() == null) {
                throw e;
            }
            return field(type.getSuperclass(), name);
        }
    }

    protected static Object call(Object owner, String name) {
        try {
            // Unlike field, this finds only a no-argument method declared on the object's own
            // class, not an inherited one.
            Method method = owner.getClass().getDeclaredMethod(name);
            method.setAccessible(true);
            return method.invoke(owner);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    protected static int money() {
        return (int) get(screen(), "money");
    }

    protected static int bet() {
        return (int) get(screen(), "bet");
    }

    /** The text of a label, or of a button's label. */
    protected static String text(String widget) {
        Object label = get(screen(), widget);
        return ((FontLabel) (label instanceof FontLabel ? label : get(label, "label"))).getText();
    }

    /** Bet step i of -100, -10, -1, +1, +10, +100. */
    protected static Widget betStep(int i) {
        return (Widget) ((List<?>) get(screen(), "betAdjustButtons")).get(i);
    }

    protected void tap(String widget, int heldFrames) {
        tap((Widget) get(screen(), widget), heldFrames);
    }

    protected void tap(Widget widget, int heldFrames) {
        // Taps the widget's centre: a widget at (100, 200) sized 80 by 40 is tapped at (140, 220).
        device.tap(widget.getX() + widget.getWidth() / 2, widget.getY() + widget.getHeight() / 2, heldFrames);
    }

    /** Taps Play and lets the reels stop. */
    protected void spin() {
        tap("spinButton", 2);
        // Advances one frame at a time until the screen's state field is back at 0, giving up
        // after 300 frames (about five seconds at the 16 ms frame clock) so that a stuck spin
        // fails later assertions instead of hanging.
        for (int i = 0; i < 300 && (int) get(screen(), "state") != 0; i++) {
            device.frames(1);
        }
    }
}
