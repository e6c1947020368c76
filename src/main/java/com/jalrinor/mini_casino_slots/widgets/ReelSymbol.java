/*
 * A single reel cell that reveals its symbol in three phases: it counts down a delay staggered by
 * reel and row, fades its symbol sprite in, then reports itself revealed. The cell draws
 * Regions.jackpotBadge as its frame and carries the symbol as a child sprite filling 0.9 of it.
 * All timing scales with speedScale.
 */
package com.jalrinor.mini_casino_slots.widgets;

import com.jalrinor.mini_casino_slots.core.GameConstants;
import com.jalrinor.mini_casino_slots.core.slots.SymbolTable;
import com.jalrinor.mini_casino_slots.ui.Widget;
import com.jalrinor.mini_casino_slots.assets.textures.Regions;
import com.jalrinor.mini_casino_slots.ui.shaders.LightSweepEffect;
import com.jalrinor.mini_casino_slots.ui.shaders.ShimmerEffect;

public class ReelSymbol extends Widget {

    /**
     * 0 waiting, 1 fading in, 2 revealed; update only moves it forward.
     */
    private int phase = 0;
    private Widget glow;

    private float timer = 0;

    private int symbolType;

    public ReelSymbol(float size, int symbolType, int reelIndex, int rowIndex) {
        super();
        this.symbolType = symbolType;
        // Staggers the start by reel and row index. Reel 1, row 2 waits 5 * (3 + 2) = 25
        // ticks at speedScale 1.
        timer = 5 * ((reelIndex * 3) + rowIndex);

        setRegion(Regions.jackpotBadge);
        setSize(size, size);
        // Runs after setSize, because addSizedSprite sizes the child against this widget's width
        // and height.
        createGlow();
    }

    private void createGlow() {
        glow = addSizedSprite(SymbolTable.getSymbolRegion(symbolType), 0.9f, 0.9f, 0.5f, 0.5f);
        glow.setAlpha(0);

        if (symbolType >= 100) {
            // Symbols from 100 up get the shimmer shader.
            glow.setEffect(new ShimmerEffect(0.025f));
        }
    }

    @Override
    public void update() {
        super.update();

        switch (phase) {
            case 0:
                timer -= GameConstants.speedScale;
                if (timer <= 0) {
                    phase = 1;
                }
                break;
            case 1:
                // Each update adds 0.1 × speedScale, so the fade takes about ten updates at
                // speedScale 1; setAlpha clamps at 1, and phase 2 starts on the next update after
                // that.
                if (glow.getAlphaValue() < 1) {
                    glow.setAlpha(glow.getAlphaValue() + (0.1f * GameConstants.speedScale));
                } else {
                    phase = 2;

                    // Only ids below 4 qualify, so the 100-range symbols keep their shimmer; the
                    // third argument falls in 10..35 because Math.random() is below 1.
                    if (symbolType < 4 && Math.random() > 0.5) {
                        // Symbols below 4 sometimes get a light sweep.
                        glow.setEffect(new LightSweepEffect(0.2f, 0.03f, 10 + (float) Math.random() * 25));
                    }
                }
                break;
        }
    }

    public boolean isRevealed() {
        return phase == 2;
    }
}
