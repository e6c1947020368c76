/*
 * Static holder for the SharedPreferences that MainActivity installs, plus rectangle overlap tests
 * that Widget uses for touch hits.
 */
package com.jalrinor.mini_casino_slots.core;

import android.content.SharedPreferences;

import com.badlogic.gdx.Gdx;

public final class Prefs 
{
	private static SharedPreferences preferences;
	
	public static SharedPreferences getPreferences()
	{
		return preferences;
	}
	
	public static void setPreferences(SharedPreferences preferences)
	{
		Prefs.preferences = preferences;
	}
	
	/**
	 * Tests the rectangle against a 1x1 box at Gdx.input.getX(), Gdx.input.getY().
	 */
	public static boolean overlaps(float x, float y, float width, float height)
	{
		return Prefs.overlaps(x, y, width, height, Gdx.input.getX(), Gdx.input.getY(), 1, 1);
	}
	
	/**
	 * Edges count as overlap: x1 = 10 and width1 = 20 against x2 = 30 gives 10 > 31 false and 30 <
	 * 30 false, so the x test passes.
	 */
	public static boolean overlaps(float x1, float y1, float width1, float height1, float x2, float y2, float width2, float height2) 
	{
	      return !(x1 > x2 + width2 
	              || x1 + width1 < x2 
	              || y1 > y2 + height2 
	              || y1 + height1 < y2);
	}
}
