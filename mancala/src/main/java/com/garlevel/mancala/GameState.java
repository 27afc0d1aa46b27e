package com.garlevel.mancala;

import java.util.Vector;

/**
 * The stones of the board and those in flight.
 *
 * A move's stones are one list under the names its users give it: the input handlers fill
 * selectedStones, the board sows from sowing, and the stones step through movingStones. The stones
 * on their way to a store after a capture or at the end are one list too: captured (the board's
 * name) and pendingStones (the stones' name).
 */
public final class GameState {

    /** The game has ended: the seeds left are on their way to the stores. */
    public static boolean gameOver;

    public final Vector stones = new Vector();
    public final Vector selectedStones = new Vector();
    public final Vector sowing = selectedStones;
    public final Vector movingStones = selectedStones;
    public final Vector captured = new Vector();
    public final Vector pendingStones = captured;

    /** A capture is under way: the pit pendingPit of row pendingSide is taken. */
    public boolean changed;
    public int pendingSide;
    public int pendingPit;
    /** A puzzle move passed the turn. */
    public boolean invalidMove;
    /** The level is to be set up again on the next frame. */
    public boolean pendingReset;

    /** A stone for every seed of the board. */
    public GameState() {
        gameOver = false;
        for (int row = 0; row < 2; row++) {
            for (int col = 0; col < 6; col++) {
                for (int i = 0; i < GameScreen.board.getPit(row, col); i++) {
                    stones.addElement(new Stone(row, col, -1, -1, i % 4));
                }
            }
        }
    }

    /** No stones, nothing in flight. */
    public void reset() {
        gameOver = false;
        stones.removeAllElements();
        selectedStones.removeAllElements();
        captured.removeAllElements();
        changed = false;
        invalidMove = false;
    }

    /**
     * One frame of a move: the stones of the move step until they have landed, then those on
     * their way to a store. Once nothing is in flight the move is over; at the end of a game the
     * result is shown.
     */
    public void update() {
        if (pendingReset) {
            MancalaCanvas.getInstance().gameScreen.setupLevel();
        }
        Vector flying = movingStones.isEmpty() ? pendingStones : movingStones;
        Stone[] stepping = new Stone[flying.size()];
        flying.copyInto(stepping);
        // the last seed sown is first in the list and must land last
        for (int i = stepping.length - 1; i >= 0; i--) {
            stepping[i].animating = true;
            stepping[i].highlighted = true;
            stepping[i].handleTouch();
        }
        if (movingStones.isEmpty() && pendingStones.isEmpty()) {
            changed = false;
            GameScreen.isMoving = false;
            if (gameOver) {
                MancalaCanvas.getInstance().setState(10);
            }
        }
    }
}
