/*
 * Keeps one shared list of widgets and a queue of fading effects. Update advances every widget but
 * only the head effect, dropping each one once it is removed, and draw paints the widgets before
 * the effects. setScreen replaces all widgets with one new screen and keeps the queued effects.
 */
package com.jalrinor.mini_casino_slots.ui.stage;

import com.jalrinor.mini_casino_slots.screens.ScreenFactory;
import com.jalrinor.mini_casino_slots.ui.stage.animations.FadingActor;
import com.jalrinor.mini_casino_slots.ui.Widget;
import com.badlogic.gdx.graphics.g2d.Batch;

import java.util.ArrayList;

public class StageManager {

    private static StageManager instance;

    public static StageManager getInstance() {
        if (instance == null) {
            instance = new StageManager();
        }

        return instance;
    }

    private ArrayList<FadingActor> effects;
    private ArrayList<Widget> actors;

    private StageManager() {
        effects = new ArrayList<>();
        actors = new ArrayList<>();
    }

    /**
     * Effects play one at a time: only index 0 updates, and later ones wait until it is removed.
     */
    private void updateFirstEffect() {
        if (effects.isEmpty()) {
            return;
        }

        effects.get(0).update();

        // Checked again in case that update emptied the list.
        if (!effects.isEmpty() && effects.get(0).isRemoved()) {
            effects.remove(0);
        }
    }

    private void updateActors() {
        for (int i = 0; i < actors.size(); i++) {
            Widget current = actors.get(i);

            current.update();

            if (actors.get(i).isRemoved()) {
                actors.remove(i);
                // Steps back so the element shifted into slot i is not skipped.
                i--;
            }
        }
    }

    public void draw(Batch batch) {
        if (!actors.isEmpty()) {
            for (int i = 0; i < actors.size(); i++) {
                actors.get(i).draw(batch);
            }
        }

        if (!effects.isEmpty()) {
            /* Effects are drawn from last to first. */
            for (int i = effects.size() -1; i >= 0; i--) {
                // Walking backwards paints the active first effect last, so it sits above the
                // waiting ones.
                effects.get(i).draw(batch);
            }
        }
    }

    public void update() {
        updateActors();
        updateFirstEffect();
    }

    public void addEffect(FadingActor effect) {
        effects.add(effect);
    }

    public void clear() {
        effects.clear();
        actors.clear();
    }

    public void setScreen(int screenId) {
        actors.clear();
        actors.add(ScreenFactory.create(screenId));
    }
}
