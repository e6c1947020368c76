/*
 * Shows one texture as a widget, scaled by width and, when still shorter than the screen, by
 * height.
 */
package com.jalrinor.mini_casino_slots.ui;

import com.jalrinor.mini_casino_slots.core.GameConstants;
import com.badlogic.gdx.graphics.Texture;

public class ImageWidget extends Widget 
{
	public ImageWidget(Texture texture)
	{
		setRegionFromTexture(texture);
		setWidthScaled(1);
		// Height scaling is skipped once width scaling alone makes the widget at least the
		// screen's height.
		if (getHeight() < GameConstants.screenHeight)
		{
			setHeightScaled(1);
		}
		setPosition(0.5f, 0.5f);
	}
}
