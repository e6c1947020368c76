/*
 * Holds three shader programs created by load: the stock SpriteBatch shader and two built from
 * source files.
 */
package com.jalrinor.mini_casino_slots.assets;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.glutils.ShaderProgram;

public class Shaders {

    public static ShaderProgram defaultShader;
    public static ShaderProgram horizontalLightShader;
    public static ShaderProgram gemLightningShader;

    /**
     * Pairs a vertex and a fragment source that share one base name under shaders/, e.g.
     * HorizontalLight.vert with HorizontalLight.frag.
     */
    private static ShaderProgram createShader(String name){
        return new ShaderProgram((Gdx.files.internal("shaders/" + name + ".vert")),
                (Gdx.files.internal("shaders/" + name + ".frag")));
    }

    public static void load(){
        defaultShader = SpriteBatch.createDefaultShader();
        horizontalLightShader = createShader("HorizontalLight");
        gemLightningShader = createShader("GemLightning");

    }
}
