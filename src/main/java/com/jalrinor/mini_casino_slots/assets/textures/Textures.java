/*
 * Loads four image files from graphics/ with linear filtering, then cuts regions from them. The
 * order matters because the region loaders read these fields.
 */
package com.jalrinor.mini_casino_slots.assets.textures;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;

public class Textures {

    public static Texture interfaceTexture;
    public static Texture displacementTexture;
    public static Texture symbolsTexture;
    public static Texture backgroundTexture;

    /**
     * Linear min and mag filters smooth the texture when it is drawn scaled up or down.
     */
    private static Texture loadSmooth(String fileName){
        Texture texture = new Texture(Gdx.files.internal("graphics/" + fileName));
        texture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        return texture;
    }

    public static void loadAll(){
        interfaceTexture = loadSmooth("Interface.png");
        displacementTexture = loadSmooth("Displacement.jpg");
        symbolsTexture = loadSmooth("Symbols.png");
        backgroundTexture = loadSmooth("Background.jpg");


        loadRegions();
    }

    /**
     * Can also be called alone to rebuild every region from textures that are already loaded.
     */
    public static void loadRegions(){
        Regions.loadRegions();
        SymbolRegions.loadSymbols();
    }
}
