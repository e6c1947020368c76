/*
 * Checks that WinLineFinder finds lines of one repeated symbol in a grid and reports each line's
 * type, index, cells and first symbol. Type 1 is a whole inner array (the tests' row), type 0 one
 * position across every inner array (column), and type 2 a diagonal, with index 0 running from
 * grid[0][0] and index 1 from grid[0][2].
 */
package com.jalrinor.mini_casino_slots.core.slots;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import org.junit.Test;

public class WinLineFinderTest {

    /**
     * getLineCells yields the symbol values along the line, so every cell is equal and the first
     * must match getFirstSymbol.
     */
    private static void assertLine(WinLineFinder finder, int line, int type, int index, int... cells) {
        assertEquals(type, finder.getLineType(line));
        assertEquals(index, finder.getLineIndex(line));
        assertArrayEquals(cells, finder.getLineCells(line));
        assertEquals(cells[0], finder.getFirstSymbol(line));
    }

    @Test
    public void findsRowsColumnsAndDiagonals() {
        WinLineFinder row = new WinLineFinder(new int[][] {{0, 1, 2}, {3, 3, 3}, {1, 2, 0}}, 3, 3);
        assertEquals(1, row.getLineCount());
        assertLine(row, 0, 1, 1, 3, 3, 3);

        WinLineFinder column = new WinLineFinder(new int[][] {{0, 2, 1}, {1, 2, 0}, {0, 2, 3}}, 3, 3);
        assertEquals(1, column.getLineCount());
        assertLine(column, 0, 0, 1, 2, 2, 2);

        WinLineFinder diagonal = new WinLineFinder(new int[][] {{1, 0, 2}, {3, 1, 0}, {2, 0, 1}}, 3, 3);
        assertEquals(1, diagonal.getLineCount());
        assertLine(diagonal, 0, 2, 0, 1, 1, 1);

        WinLineFinder antiDiagonal = new WinLineFinder(new int[][] {{1, 0, 2}, {3, 2, 0}, {2, 0, 1}}, 3, 3);
        assertEquals(1, antiDiagonal.getLineCount());
        assertLine(antiDiagonal, 0, 2, 1, 2, 2, 2);
    }

    @Test
    public void findsEveryLineOfAFullGridAndNoneOfAMixedOne() {
        // A full 3x3 grid gives 3 rows, 3 columns and 2 diagonals, 8 lines; in the mixed grid none
        // of those eight holds three equal symbols.
        assertEquals(8, new WinLineFinder(new int[][] {{2, 2, 2}, {2, 2, 2}, {2, 2, 2}}, 3, 3).getLineCount());
        assertEquals(0, new WinLineFinder(new int[][] {{0, 1, 0}, {1, 0, 1}, {1, 0, 1}}, 3, 3).getLineCount());
    }

    @Test
    public void countSymbolCountsTheWholeGrid() {
        // countSymbol counts every cell, not only cells on lines: the three 100s form a diagonal,
        // but the two 1s lie on no line.
        WinLineFinder finder = new WinLineFinder(new int[][] {{100, 1, 0}, {2, 100, 3}, {1, 0, 100}}, 3, 3);
        assertEquals(3, finder.countSymbol(100));
        assertEquals(2, finder.countSymbol(1));
        assertEquals(0, finder.countSymbol(101));
    }

    @Test
    public void nonSquareGridsHaveNoDiagonalsAndNoCells() {
        // With 2 inner arrays of 3 symbols, only {1, 1, 1} qualifies and no diagonal is checked,
        // yet getLineCells throws an Error for it, so cells come only from square grids.
        WinLineFinder finder = new WinLineFinder(new int[][] {{1, 1, 1}, {0, 2, 2}}, 2, 3);
        assertEquals(1, finder.getLineCount());
        assertEquals(1, finder.getLineType(0));
        assertThrows(Error.class, () -> finder.getLineCells(0));
    }
}
