package com.jalrinor.mini_casino_slots.assets.textures;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.h;

public class SymbolRegions {

    public static h symbol1;
    public static h symbol2;
    public static h symbol3;
    public static h symbol4;
    public static h symbol5;
    public static h symbol6;
    public static h symbol7;

    /**
     * Entries sit on a grid with a step of 223, in two rows. The numbering is not row by row:
     * symbol4 is in the first row and symbol3 in the second.
     */
    public static void loadSymbols(){
        Texture t = Textures.symbolsTexture;
        symbol1 = new h(t, 0, 0, 223, 223);
        symbol2 = new h(t, 223, 0, 223, 223);
        symbol3 = new h(t, 446, 223, 223, 223);
        symbol4 = new h(t, 446, 0, 223, 223);
        symbol5 = new h(t, 669, 0, 223, 223);
        symbol6 = new h(t, 0, 223, 223, 223);
        symbol7 = new h(t, 223, 223, 223, 223);
    }
}
