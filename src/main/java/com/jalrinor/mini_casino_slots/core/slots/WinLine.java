package com.jalrinor.mini_casino_slots.core.slots;

public class WinLine {
	/*
	 * type : 0 - вертикальная линия
	 * type : 1 - горизоньтальная линия
	 * type : 2 - диагональная линия
	 * 
	 * index - индекс линии
	 */
	public int type;
	/**
	 * Column for type 0, row for type 1, and for type 2 it is 0 or 1 choosing the diagonal.
	 */
	public int index;
	
	public WinLine(int type, int index)
	{
		this.type = type;
		this.index = index;
	}
}
