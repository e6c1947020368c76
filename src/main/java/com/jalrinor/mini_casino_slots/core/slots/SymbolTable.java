/*
 * Maps symbol ids, 0..3 regular and 100..102 special, to reel pictures, payout values and chances.
 */
package com.jalrinor.mini_casino_slots.core.slots;

import com.jalrinor.mini_casino_slots.assets.textures.SymbolRegions;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

public class SymbolTable 
{
	/**
	 * An id outside these seven throws Error rather than returning null.
	 */
	public static TextureRegion getSymbolRegion(int symbol)
	{
		switch (symbol)
		{
			/* Рядовые игровые символы */
			case 0:
				return SymbolRegions.symbol4;
			case 1:
				return SymbolRegions.symbol5;
			case 2:
				return SymbolRegions.symbol6;
			case 3:
				return SymbolRegions.symbol7;
			
			/* Специальные Символы */	
			case 100:
				return SymbolRegions.symbol1;
			case 101:
				return SymbolRegions.symbol2;
			case 102:
				return SymbolRegions.symbol3;
		}

		// Ошибка!
		throw new Error("No Symbol " + symbol);
	}

	/**
	 * Unknown ids fall back to a payout of 1 instead of failing.
	 */
	public static int getSymbolPayout(int symbol) 
	{
		switch (symbol)
		{
			case 0:
				return 3;
			case 1:
				return 5;
			case 2:
				return 10;
			case 3:
				return 15;
			case 100:
				return 10;
			case 101:
				return 25;
			case 102:
				return 50;
		}
		
		// Ошибка!
		return 1;
	}

	/**
	 * Only ids 100..102 have a chance; regular and unknown ids give 0.0.
	 */
	public static float getSymbolChance(int symbol) 
	{
		switch (symbol)
		{
			case 100:
				return 0.02f;
			case 101:
				return 0.005f;
			case 102:
				return 0.001f;
		}
		
		// Ошибка!
		return 0.0f;
	}
}
