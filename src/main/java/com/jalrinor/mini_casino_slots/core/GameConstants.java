/*
 * Shared statics: screen pixel size from GameScreen, clamped speedScale, and frameCount.
 */
package com.jalrinor.mini_casino_slots.core;

public class GameConstants 
{
	public static int screenWidth;
	public static int screenHeight;

	public static float speedScale = 1.0f;

	public static int frameCount;
}
