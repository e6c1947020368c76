/*
 * Splits the symbols texture into seven 223-texel squares, once Textures.loadAll has set
 * symbolsTexture.
 */
package com.jalrinor.mini_casino_slots.assets.textures;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

public class SymbolRegions {

    public static TextureRegion symbol1;
    public static TextureRegion symbol2;
    public static TextureRegion symbol3;
    public static TextureRegion symbol4;
    public static TextureRegion symbol5;
    public static TextureRegion symbol6;
    public static TextureRegion symbol7;

    /**
     * The cells sit on a grid at multiples of 223, four across on row 0 and three on row 1. The
     * numbering is not row-major: symbol4 is column 2 of row 0, while symbol3 is column 2 of row
     * 1.
     */
    public static void loadSymbols(){
        Texture t = Textures.symbolsTexture;
        symbol1 = new TextureRegion(t, 0, 0, 223, 223);
        symbol2 = new TextureRegion(t, 223, 0, 223, 223);
        symbol3 = new TextureRegion(t, 446, 223, 223, 223);
        symbol4 = new TextureRegion(t, 446, 0, 223, 223);
        symbol5 = new TextureRegion(t, 669, 0, 223, 223);
        symbol6 = new TextureRegion(t, 0, 223, 223, 223);
        symbol7 = new TextureRegion(t, 223, 223, 223, 223);
    }
}
