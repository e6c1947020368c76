/*
 * Loads every asset group once at startup, textures first and shaders last.
 */
package com.jalrinor.mini_casino_slots.assets;

import com.jalrinor.mini_casino_slots.assets.textures.Textures;

public class Assets {

    public static void loadAll(){
        Textures.loadAll();
        Fonts.load();
        Sounds.loadMusic();
        Sounds.loadSounds();
        Shaders.load();
    }
}
