/*
 * Cuts the interface texture into named sub-images. Each region is given as x, y, width and height
 * in texels from the texture's top-left corner.
 */
package com.jalrinor.mini_casino_slots.assets.textures;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

public class Regions {

    public static TextureRegion panelBackground;
    public static TextureRegion closeButton;
    public static TextureRegion emblem;
    public static TextureRegion jackpotBadge;
    public static TextureRegion divider;
    public static TextureRegion greenButton;
    public static TextureRegion spinButton;
    public static TextureRegion betButton;
    public static TextureRegion arrowLeft;
    public static TextureRegion arrowRight;
    public static TextureRegion helpButton;

    /**
     * Must run after Textures.interfaceTexture is assigned, as Textures.loadAll does. All regions
     * refer to that one texture, e.g. arrowLeft and arrowRight are 45 by 65 cells side by side at
     * x 180 and 230.
     */
    public static void loadRegions(){
        Texture t = Textures.interfaceTexture;
        panelBackground = new TextureRegion(t, 0, 600, 500, 412);
        closeButton = new TextureRegion(t, 551, 61, 30, 30);
        emblem = new TextureRegion(t, 0, 0, 196, 196);
        jackpotBadge = new TextureRegion(t, 200, 0, 224, 224);
        divider = new TextureRegion(t, 0, 520, 1000, 14);
        greenButton = new TextureRegion(t, 0, 240, 250, 80);
        spinButton = new TextureRegion(t, 0, 325, 169, 87);
        betButton = new TextureRegion(t, 0, 415, 165, 80);
        arrowLeft = new TextureRegion(t, 180, 325, 45, 65);
        arrowRight = new TextureRegion(t, 230, 325, 45, 65);
        helpButton = new TextureRegion(t, 180, 400, 45, 66);
    }
}
