/*
 * Feeds a shimmer shader a displacement texture on unit 1 and a phase that grows by speed on each
 * call, wrapping below 2π.
 */
package com.jalrinor.mini_casino_slots.ui.shaders;

import com.jalrinor.mini_casino_slots.assets.Shaders;
import com.jalrinor.mini_casino_slots.assets.textures.Textures;
import com.badlogic.gdx.Gdx;

public class ShimmerEffect extends ShaderEffect {

    private float phase;
    private float speed;

    public ShimmerEffect(float speed) {
        super();

        setShader(Shaders.gemLightningShader);
        this.speed = speed;
    }

    @Override
    public void apply() {
        Gdx.gl.glActiveTexture(Gdx.gl.GL_TEXTURE1);   // Texture slot 1.
        Textures.displacementTexture.bind();           // Now bind this texture.

        Gdx.gl.glActiveTexture(Gdx.gl.GL_TEXTURE0);   // Back to slot 0.

        phase += speed;
        // Subtracting keeps the overshoot, so the phase stays continuous across the wrap.
        if (phase >= (2 * Math.PI)) {
            phase -= (2 * Math.PI);
        }

        setFloat("u_dt", phase);
        // Index 1 matches the texture unit bound above.
        setInt("u_texture_disp", 1);
    }
}
