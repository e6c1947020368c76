/*
 * Base for effects that hold one ShaderProgram, set by a subclass constructor, and write its
 * uniforms by name from apply.
 */
package com.jalrinor.mini_casino_slots.ui.shaders;

import com.badlogic.gdx.graphics.glutils.ShaderProgram;

public abstract class ShaderEffect {

    private ShaderProgram shader = null;

    public ShaderProgram getShader() {
        return shader;
    }

    protected void setShader(ShaderProgram shader) {
        this.shader = shader;
    }

    /**
     * Looks the uniform up on every call, so the shader must be set first.
     */
    protected void setFloat(String name, float value) {
        shader.setUniformf(shader.getUniformLocation(name), value);
    }

    protected void setInt(String name, int value) {
        shader.setUniformi(shader.getUniformLocation(name), value);
    }

    public abstract void apply();
}
