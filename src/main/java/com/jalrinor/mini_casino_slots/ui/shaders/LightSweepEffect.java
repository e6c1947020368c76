/*
 * Drives a horizontal light-sweep shader: each apply call advances the sweep by speed times the
 * global speed scale, then writes the position and the light distance as uniforms.
 */
package com.jalrinor.mini_casino_slots.ui.shaders;

import com.jalrinor.mini_casino_slots.core.GameConstants;
import com.jalrinor.mini_casino_slots.assets.Shaders;

public class LightSweepEffect extends ShaderEffect {

    private float sweepWidth = 0.75f;
    private float sweepPosition = -sweepWidth;
    private float sweepSpeed = 0.02f;

    private float lightDistance;

    private boolean looping = false;

    public LightSweepEffect(float lightDistance, float sweepSpeed, float sweepWidth) {
        super();

        setShader(Shaders.horizontalLightShader);

        this.lightDistance = lightDistance;
        this.sweepSpeed = sweepSpeed;
        this.sweepWidth = sweepWidth;
    }

    @Override
    public void apply() {
        sweepPosition += (sweepSpeed * GameConstants.speedScale);

        // Past 1 + width, the sweep restarts at -width when looping is false, or is held at 1 +
        // width when it is true; with width 0.75 and a step of 0.02, one pass takes 125 calls.
        if (sweepPosition >= sweepWidth + 1) {
            if (looping == false) {
                sweepPosition = -sweepWidth;
            } else {
                sweepPosition = 1 + sweepWidth;
            }
        }

        setFloat("u_dt", sweepPosition);
        setFloat("u_light_distance", lightDistance);
    }

}
