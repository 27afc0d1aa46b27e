package com.garlevel.util;

import java.util.Random;
import java.util.Vector;
import javax.microedition.lcdui.Canvas;
import javax.microedition.rms.RecordStore;
import javax.microedition.rms.RecordStoreException;

/**
 * Key tests, hit tests, random numbers, Vector helpers and records shared by the game.
 */
public final class GameUtils {

    /** When set, the game draws a landscape back buffer turned by 90 degrees onto the canvas. */
    public static boolean rotateScreen;

    private static final Random RANDOM = new Random();

    // Arrow, fire and soft key codes as MIDP phones and MicroEmulator send them; the number keys
    // stand in for the arrows and fire on phones without them.
    public static boolean isUpKey(int keyCode) {
        return keyCode == -1 || keyCode == Canvas.KEY_NUM2;
    }

    public static boolean isDownKey(int keyCode) {
        return keyCode == -2 || keyCode == Canvas.KEY_NUM8;
    }

    public static boolean isLeftKey(int keyCode) {
        return keyCode == -3 || keyCode == Canvas.KEY_NUM4;
    }

    public static boolean isRightKey(int keyCode) {
        return keyCode == -4 || keyCode == Canvas.KEY_NUM6;
    }

    public static boolean isFireKey(int keyCode) {
        return keyCode == -5 || keyCode == Canvas.KEY_NUM5;
    }

    public static boolean isLeftSoftKey(int keyCode) {
        return keyCode == -6;
    }

    public static boolean isRightSoftKey(int keyCode) {
        return keyCode == -7;
    }

    /** Whether the point (px, py) lies in the rectangle at (x, y) of the given size. */
    public static boolean isPointInRect(int x, int y, int width, int height, int px, int py) {
        // The near edges count as inside; the far edges x + width and y + height do not.
        return px >= x && px < x + width && py >= y && py < y + height;
    }

    /** A random number from min up to, but not including, max. */
    public static int random(int min, int max) {
        // max must exceed min; Random.nextInt throws IllegalArgumentException when max - min is
        // zero or less.
        return min + RANDOM.nextInt(max - min);
    }

    /**
     * Appends the object, so it stands last; an object already in the Vector is moved there, not
     * held twice.
     */
    public static void addStone(Vector vector, Object object) {
        removeElement(vector, object);
        vector.addElement(object);
    }

    /**
     * Removes this very object. Vector.removeElement goes by equals, which for stones matches any
     * stone of the same pit.
     */
    public static void removeElement(Vector vector, Object object) {
        // Compares with ==, and stops after the first match, so only one copy is removed.
        for (int i = 0; i < vector.size(); i++) {
            if (vector.elementAt(i) == object) {
                vector.removeElementAt(i);
                return;
            }
        }
    }

    /** Keeps the data as the one record of the record store of that name. */
    public static void saveRecord(String name, byte[] data) {
        RecordStore store = null;
        try {
            store = RecordStore.openRecordStore(name, true);
            // Record ids start at 1, so an empty store gets its first record by addRecord, and
            // later saves overwrite that record.
            if (store.getNumRecords() == 0) {
                store.addRecord(data, 0, data.length);
            } else {
                store.setRecord(1, data, 0, data.length);
            }
        } catch (RecordStoreException e) {
            // A failed save is only printed, and the caller is not told.
            e.printStackTrace();
        } finally {
            close(store);
        }
    }

    /** The record saved under that name, or null when none was saved. */
    public static byte[] loadRecord(String name) {
        RecordStore store = null;
        try {
            // false: a store that was never saved makes openRecordStore throw a
            // RecordStoreException, so the result is null.
            store = RecordStore.openRecordStore(name, false);
            return store.getNumRecords() == 0 ? null : store.getRecord(1);
        } catch (RecordStoreException e) {
            return null;
        } finally {
            close(store);
        }
    }

    private static void close(RecordStore store) {
        try {
            if (store != null) {
                // Errors on close are dropped, so they cannot replace the loaded result or an
                // earlier exception.
                store.closeRecordStore();
            }
        } catch (RecordStoreException e) {
        }
    }
}
