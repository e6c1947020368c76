/*
 * A tappable widget with an optional label. When enabled, each update plays a click and dims to
 * 0.4 alpha on a tap, then fades back towards full alpha; when disabled, it stays dim and ignores
 * taps.
 */
package com.jalrinor.mini_casino_slots.ui.stage.controls.widgets;

import com.jalrinor.mini_casino_slots.core.GameConstants;
import com.jalrinor.mini_casino_slots.assets.Sounds;
import com.jalrinor.mini_casino_slots.ui.Widget;
import com.jalrinor.mini_casino_slots.ui.stage.controls.text.FontLabel;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

public class Button extends Widget {

    protected FontLabel label = null;
    protected boolean enabled = true;

    public Button() {
        super();
    }

    public Button(TextureRegion region) {
        super();
        setRegion(region);
    }

    private void pressFeedback() {
        if (isPressable()) {
            Sounds.playSound(Sounds.buttonSound, 0.26666668f);
            setAlpha(0.4f);
        }
    }

    @Override
    public void update() {
        super.update();

        if (!enabled) {
            return;
        }

        pressFeedback();
        // Runs right after any press, so with a speed scale of 1 a tap leaves alpha at 0.45, and
        // full alpha returns 11 updates later.
        restoreAlpha();
    }

    public void setText(BitmapFont font, String text) {
        setTextAt(font, text, 0.5f, 0.45f);
    }

    public void setEnabled(boolean value) {
        enabled = value;

        if (!enabled) {

            // Disabling dims at once; enabling sets no alpha, so restoreAlpha fades the widget
            // back in over later updates.
            setAlpha(0.4f);
        }
    }

    public void setTextAt(BitmapFont font, String text, float alignedX, float alignedY) {
        // The label is made once and reused, so there is a single child actor however often the
        // text is set.
        if (label == null) {
            label = new FontLabel(font, text);
            addActor(label);
        } else {
            label.setFont(font);
            label.setText(text);
        }

        label.setPosition(alignedX, alignedY);
    }

    /* Fades the widget back in towards full alpha. */
    protected void restoreAlpha() {
        if (getAlphaValue() < 1) {
            setAlpha(getAlphaValue() + (0.05f * GameConstants.speedScale));

            if (getAlphaValue() > 1) {
                setAlpha(1);
            }
        }
    }

    public boolean isPressable() {
        return enabled && isTapped();
    }
}
