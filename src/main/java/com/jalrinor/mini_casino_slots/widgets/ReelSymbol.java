package com.jalrinor.mini_casino_slots.widgets;

import com.jalrinor.mini_casino_slots.core.GameConstants;
import com.badlogic.gdx.graphics.k;

public class ReelSymbol extends Widget 
{
	public ReelSymbol(k texture)
	{
		setRegionFromTexture(texture);
		setWidthScaled(1);
		// Always covers the screen: full width, then full height if width alone leaves it shorter.
		if (getHeight() < GameConstants.screenHeight)
		{
			setHeightScaled(1);
		}
		setPosition(0.5f, 0.5f);
	}
}
