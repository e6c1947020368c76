/*
 * Per-frame touch snapshot: poll() stores justTouched() in isTouched, so it is true only on a
 * touch's first frame.
 */
package com.jalrinor.mini_casino_slots.core;

import com.badlogic.gdx.Gdx;

public final class InputState 
{
	private static boolean wasTouched;
	private static boolean isTouched;
	
	public static boolean isTouched()
	{
		return isTouched;
	}
	
	public static void poll()
	{
		wasTouched = Gdx.input.isTouched();
		isTouched = Gdx.input.justTouched();
	}
}
