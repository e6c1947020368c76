/*
 * Finds every straight line of equal symbols in a grid indexed grid[row][col] and lets callers
 * read the lines back by index. The constructor scans at once, so the stored lines reflect the
 * grid at that moment. getLineCells and countSymbol read through the stored array reference, so
 * they see its current contents.
 */
package com.jalrinor.mini_casino_slots.core.slots;

import java.util.ArrayList;

public class WinLineFinder 
{
	private int[][] grid;
	private ArrayList<WinLine> lines = new ArrayList<WinLine>();
	private int rows;
	private int cols;
	
	public WinLineFinder(int[][] grid, int rows, int cols)
	{
		this.grid = grid;
		this.rows = rows;
		this.cols = cols;
		findLines();
	}
	
	/**
	 * Lines are stored columns first, then rows, then the main and anti diagonals; indexes below
	 * getLineCount follow that order.
	 */
	private void findLines()
	{
		for (int i = 0; i < cols; i++)
		{
			// A line counts only if every neighbouring pair matches through the last row; with
			// rows = 1 the loop never runs and nothing is added.
			for (int j = 1; j < rows; j++)
			{
				if (grid[j][i] == grid[j - 1][i])
				{
					if (j == rows - 1)
					{
						lines.add(new WinLine(0, i));
					}
				}
				else
				{
					break;
				}
			}
		}
		
		for (int i = 0; i < rows; i++)
		{
			for (int j = 1; j < cols; j++)
			{
				if (grid[i][j] == grid[i][j - 1])
				{
					if (j == cols - 1)
					{
						lines.add(new WinLine(1, i));
					}
				}
				else
				{
					break;
				}
			}
		}

		// Diagonals exist only for square grids.
		if (rows != cols)
		{
			return;
		}
		
		for (int i = 1; i < rows; i++)
		{
			if (grid[i][i] == grid[i - 1][i - 1])
			{
				if (i == rows - 1)
				{
					lines.add(new WinLine(2, 0));
				}
			}
			else 
			{
				break;
			}
		}
		
		for (int i = 1; i < cols; i++)
		{
			// Walks the anti-diagonal from the top right: in a 3x3 grid i = 1 compares grid[1][1]
			// with grid[0][2], and i = 2 compares grid[2][0] with grid[1][1].
			if (grid[i][cols - 1 - i] == grid[i - 1][cols - i])
			{
				if (i == cols - 1)
				{
					lines.add(new WinLine(2, 1));
				}
			}
			else
			{
				break;
			}
		}
	}
	
	public int getLineCount()
	{
		return lines.size();
	}
	
	/**
	 * Works only on square grids and returns the symbols in order from row 0 or column 0.
	 */
	public int[] getLineCells(int index)
	{
		if (rows != cols)
		{
			throw new Error("Только для квадратных полей!");
		}

		int[] cells = new int[rows];
		
		int lineType = lines.get(index).type; 
		int lineIndex = lines.get(index).index;
		
		switch (lineType)
		{
		case 0:
			for (int i = 0; i < rows; i++)
			{
				cells[i] = grid[i][lineIndex];
			}
			break;
		case 1:
			for (int i = 0; i < cols; i++)
			{
				cells[i] = grid[lineIndex][i];
			}
			break;
		case 2:
			if (lineIndex == 0)
			{
				for (int i = 0; i < rows; i++)
				{
					cells[i] = grid[i][i];
				}
			}
			else
			{
				for (int i = 0; i < cols; i++)
				{
					cells[i] = grid[i][cols - 1 - i];
				}
			}
		}
		
		return cells;
	}

	public int getFirstSymbol(int index) 
	{
		return getLineCells(index)[0];
	}

	public int getLineType(int index) 
	{
		return lines.get(index).type;
	}
	
	public int getLineIndex(int index) 
	{
		return lines.get(index).index;
	}
	
	/**
	 * Counts over the whole grid, not just the winning lines.
	 */
	public int countSymbol(int symbol) 
	{
		int count = 0;
		for (int i = 0; i < rows; i++)
		{
			for (int j = 0; j < cols; j++)
			{
				if (grid[i][j] == symbol)
				{
					count++;
				}
			}
		}

		return count;
	}
}
