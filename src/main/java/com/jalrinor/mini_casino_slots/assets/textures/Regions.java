package com.jalrinor.mini_casino_slots.assets.textures;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.h;

public class Regions {

    public static h panelBackground;
    public static h closeButton;
    public static h emblem;
    public static h jackpotBadge;
    public static h divider;
    public static h greenButton;
    public static h spinButton;
    public static h betButton;
    public static h arrowLeft;
    public static h arrowRight;
    public static h helpButton;

    /**
     * Reads Textures.interfaceTexture, so it must run after that texture is loaded.
     * Textures.loadAll keeps that order. The numbers in each entry are tied to the layout of
     * Interface.png.
     */
    public static void loadRegions(){
        Texture t = Textures.interfaceTexture;
        panelBackground = new h(t, 0, 600, 500, 412);
        closeButton = new h(t, 551, 61, 30, 30);
        emblem = new h(t, 0, 0, 196, 196);
        jackpotBadge = new h(t, 200, 0, 224, 224);
        divider = new h(t, 0, 520, 1000, 14);
        greenButton = new h(t, 0, 240, 250, 80);
        spinButton = new h(t, 0, 325, 169, 87);
        betButton = new h(t, 0, 415, 165, 80);
        // arrowLeft and arrowRight are the same size and sit 50 apart in one row.
        arrowLeft = new h(t, 180, 325, 45, 65);
        arrowRight = new h(t, 230, 325, 45, 65);
        helpButton = new h(t, 180, 400, 45, 66);
    }
}
