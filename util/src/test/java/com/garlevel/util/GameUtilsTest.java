/*
 * JUnit checks of GameUtils: removal by identity and move-to-end adding on a Vector of mutually
 * equal objects, the key code mapping, the rectangle edges, the excluded upper bound of random,
 * and saving and loading a record through the emulator. Only the record test needs the emulator.
 */
package com.garlevel.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.Vector;
import org.junit.Test;

public class GameUtilsTest {

    /** Equal to every other Pebble, as stones of one pit are. */
    private static final class Pebble {
        public boolean equals(Object other) {
            return other instanceof Pebble;
        }

        public int hashCode() {
            return 1;
        }
    }

    @Test
    public void removeGoesByIdentityAndAddMovesToTheEnd() {
        Pebble first = new Pebble();
        Pebble second = new Pebble();
        Pebble third = new Pebble();
        Vector pebbles = new Vector();
        GameUtils.addStone(pebbles, first);
        GameUtils.addStone(pebbles, second);
        GameUtils.addStone(pebbles, third);
        // Removes second, not first, although first equals it and stands before it.
        GameUtils.removeElement(pebbles, second);
        assertEquals(2, pebbles.size());
        assertSame(first, pebbles.elementAt(0));
        assertSame(third, pebbles.elementAt(1));
        // first is already held, so it moves from the front to the end: the order becomes third,
        // first, and the size stays 2.
        GameUtils.addStone(pebbles, first);
        assertEquals(2, pebbles.size());
        assertSame(first, pebbles.elementAt(1));
    }

    @Test
    public void keyCodesOfArrowsFireAndSoftKeys() {
        assertTrue(GameUtils.isUpKey(-1) && GameUtils.isDownKey(-2) && GameUtils.isLeftKey(-3) && GameUtils.isRightKey(-4));
        // The number keys are the MIDP KEY_NUM codes, which equal the character codes of '2', '8',
        // '4' and '6'.
        assertTrue(GameUtils.isUpKey('2') && GameUtils.isDownKey('8') && GameUtils.isLeftKey('4') && GameUtils.isRightKey('6'));
        assertTrue(GameUtils.isFireKey(-5) && GameUtils.isFireKey('5'));
        assertTrue(GameUtils.isLeftSoftKey(-6) && GameUtils.isRightSoftKey(-7));
        assertFalse(GameUtils.isFireKey(-6) || GameUtils.isLeftSoftKey(-7) || GameUtils.isRightSoftKey(-5) || GameUtils.isUpKey(-2));
    }

    @Test
    public void aRectangleHoldsItsEdgeButNotTheFarOne() {
        assertTrue(GameUtils.isPointInRect(10, 20, 30, 40, 10, 20));
        // Column 39 and row 59 are the last inside 10 + 30 and 20 + 40.
        assertTrue(GameUtils.isPointInRect(10, 20, 30, 40, 39, 59));
        // x 40 is x + width, the far edge, which lies outside.
        assertFalse(GameUtils.isPointInRect(10, 20, 30, 40, 40, 30));
        assertFalse(GameUtils.isPointInRect(10, 20, 30, 40, 20, 60));
    }

    @Test
    public void randomNeverReachesItsUpperBound() {
        boolean[] seen = new boolean[3];
        for (int i = 0; i < 500; i++) {
            // random(1, 3) yields only 1 or 2. Over 500 draws, the chance of never seeing one of
            // them is 2 in 2^500.
            seen[GameUtils.random(1, 3)] = true;
        }
        assertFalse(seen[0]);
        assertTrue(seen[1] && seen[2]);
    }

    @Test
    public void aSavedRecordIsReadBackAndAMissingOneIsNull() {
        Emulator.start();
        // Opening a store that does not exist, with create false, throws, and loadRecord turns
        // that into null.
        assertNull(GameUtils.loadRecord("never saved"));
        GameUtils.saveRecord("count", "7".getBytes());
        // The second save overwrites record 1 instead of adding a second record, so the later
        // value is read back.
        GameUtils.saveRecord("count", "12".getBytes());
        assertEquals("12", new String(GameUtils.loadRecord("count")));
    }
}
