package com.jalrinor.mini_casino_slots.ui.stage.animations;

import com.jalrinor.mini_casino_slots.core.GameConstants;
import com.jalrinor.mini_casino_slots.assets.Sounds;
import com.jalrinor.mini_casino_slots.ui.Widget;
import com.badlogic.gdx.audio.Sound;

/**
 * State 0 fades in, state 1 runs updateChildren, state 2 fades out and then marks the actor
 * removed.
 * A subclass sets state 2 when it is done, and may set resource to a sound for the fade-in.
 */
public abstract class FadingActor extends Widget {

    protected int state = 0;
    protected Sound resource;

    public FadingActor() {
        super();
        setAlpha(0);
    }

    private void fadeIn() {
        if (getAlphaValue() < 1) {
            // The resource is played on the first fade-in tick and then cleared, so it plays only
            // once.
            releaseResource();

            setAlpha(getAlphaValue() + (0.05f * GameConstants.speedScale));

            // If alpha overshoots 1 it is not exactly 1, so the state moves to 1 on the next tick
            // instead.
            if (getAlphaValue() != 1) {
                return;
            }
        }

        state = 1;
    }

    private void releaseResource() {
        if (resource != null) {
            Sounds.playSound(resource);
            resource = null;
        }
    }

    private void fadeOut() {
        if (getAlphaValue() > 0) {
            setAlpha(getAlphaValue() - (0.05f * GameConstants.speedScale));

            if (getAlphaValue() == 0) {
                markRemoved();
            }
        }
    }

    @Override
    public void update() {
        super.update();

        switch (state) {
            case 0:
                fadeIn();
                break;
            case 1:
                updateChildren();
                break;
            case 2:
                fadeOut();
                break;
        }
    }

    protected abstract void updateChildren();
}
