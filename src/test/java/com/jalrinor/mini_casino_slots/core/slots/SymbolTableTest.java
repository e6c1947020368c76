/*
 * Pins SymbolTable's lookups: payouts for regular ids and the special id 102, a payout of 1 for
 * the unknown id 7, a chance only for the special id 100 (zero for 2 and 103), and an Error when a
 * region is asked for id 4.
 */
package com.jalrinor.mini_casino_slots.core.slots;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import org.junit.Test;

public class SymbolTableTest {

    @Test
    public void payoutsOfRegularSpecialAndUnknownSymbols() {
        assertEquals(3, SymbolTable.getSymbolPayout(0));
        assertEquals(15, SymbolTable.getSymbolPayout(3));
        assertEquals(50, SymbolTable.getSymbolPayout(102));
        assertEquals(1, SymbolTable.getSymbolPayout(7));
    }

    @Test
    public void onlySpecialSymbolsHaveAChance() {
        assertEquals(0.0f, SymbolTable.getSymbolChance(2), 0);
        assertEquals(0.02f, SymbolTable.getSymbolChance(100), 0);
        assertEquals(0.0f, SymbolTable.getSymbolChance(103), 0);
    }

    @Test
    public void unknownSymbolHasNoRegion() {
        assertThrows(Error.class, () -> SymbolTable.getSymbolRegion(4));
    }
}
