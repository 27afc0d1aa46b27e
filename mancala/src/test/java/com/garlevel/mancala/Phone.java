package com.garlevel.mancala;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.microemu.app.Headless;

/**
 * Starts the game in MicroEmulator's headless host, once a test JVM, and plays it as a player
 * would: keys, touches on the logical (turned) screen, and waits for what the game shows.
 */
final class Phone {

    static final int UP = -1, DOWN = -2, LEFT = -3, RIGHT = -4, FIRE = -5, LEFT_SOFT = -6, RIGHT_SOFT = -7;

    interface Condition {
        boolean holds();
    }

    static MancalaCanvas canvas;

    /** The MIDlet started, past its logo, at "press Fire to Continue". */
    static synchronized MancalaCanvas start() {
        // The MIDlet is started only once per JVM, and every later test reuses its canvas.
        if (canvas == null) {
            restart();
        }
        return canvas;
    }

    /** Starts the MIDlet again, as the phone does after it was closed; records stay on file. */
    static void restart() {
        final MancalaMidlet before = MancalaMidlet.instance;
        // The system class loader gives the test and the MIDlet the same statics. File-backed
        // records survive a restart, and the 240 by 320 device is shown turned.
        Headless.main(new String[] { "--usesystemclassloader", "--rms", "file", "--resizableDevice", "240", "320",
                MancalaMidlet.class.getName() });
        canvas = MancalaCanvas.getInstance();
        // This waits for a new MIDlet instance, not the one a previous start left behind.
        await(() -> MancalaMidlet.instance != before && MancalaCanvas.getState() == 1);
    }

    /** Started and at the main menu. */
    static MancalaCanvas mainMenu() {
        start();
        // Fire works only at the start screen, so from any other state the menu is set directly.
        if (MancalaCanvas.getState() == 1) {
            key(FIRE);
        } else {
            canvas.setState(2);
        }
        await(() -> MancalaCanvas.getState() == 2);
        return canvas;
    }

    static void key(int keyCode) {
        canvas.keyPressed(keyCode);
    }

    static void keys(int... keyCodes) {
        for (int keyCode : keyCodes) {
            key(keyCode);
        }
    }

    /** A touch at (x, y) of the logical screen, sent as the turned canvas receives it. */
    static void tap(int x, int y) {
        // The canvas is turned, so logical (x, y) arrives as (screenHeight - y, x). With
        // screenHeight 240, a tap at (160, 150) reaches the canvas at (90, 160).
        canvas.pointerPressed(GameResources.screenHeight - y, x);
    }

    /** A touch on a pit of the board: row 0 is player 1's (the bottom), row 1 player 2's. */
    static void tapPit(int row, int col) {
        // This is the left edge of pit col: each pit takes one diameter plus the gap.
        int x = Resources.boardX + Resources.boardPad + Resources.boardMargin + col * ((Resources.pitRadius << 1) + Resources.pitGap);
        int y = row == 0 ? Resources.boardY + Resources.rowOffset - (Resources.pitRadius << 1) : Resources.boardY;
        // The touch lands in the pit's middle column, half a radius below its top.
        tap(x + Resources.pitRadius, y + Resources.pitRadius / 2);
    }

    /** Every label shows what the board holds. */
    static void assertLabelsShowTheBoard() {
        for (int row = 0; row < 2; row++) {
            for (int col = 0; col < 6; col++) {
                assertEquals(GameScreen.board.getPit(row, col), GameScreen.board.getDisplayPit(row, col));
            }
            assertEquals(GameScreen.board.getStore(row), GameScreen.board.savedStores[row]);
        }
    }

    /** A touch on row i of the menu shown. */
    static void row(int i) {
        // Menu rows start a third of the way down and sit one font height plus the line spacing
        // apart.
        tap(GameResources.screenWidth / 2, GameResources.screenHeight / 3
                + i * (MancalaCanvas.smallFont.getFontHeight() + GameResources.lineSpacing));
    }

    static void await(Condition condition) {
        // This polls every 20 ms and fails the test after 30 seconds.
        long end = System.currentTimeMillis() + 30000;
        while (!condition.holds()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    static void awaitState(final int state) {
        await(() -> MancalaCanvas.getState() == state);
    }

    /** Waits until a move's stones have all landed and the game takes input again. */
    static void awaitPlay(final int state) {
        await(() -> MancalaCanvas.getState() == state && !GameScreen.isMoving);
    }
}
