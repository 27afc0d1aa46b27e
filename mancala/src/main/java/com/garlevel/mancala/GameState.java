package com.garlevel.mancala;

import java.util.Vector;

/**
 * The stones of the board and those in flight: the stones of the pit being sown (movingStones),
 * and the stones on their way to a store after a capture or at the end (pendingStones).
 */
public final class GameState {

    /** The game has ended: the seeds left are on their way to the stores. */
    public static boolean gameOver;

    public final Vector stones = new Vector();
    public final Vector movingStones = new Vector();
    public final Vector pendingStones = new Vector();

    /** A capture is under way: the pit captureCol of row captureRow is taken. */
    public boolean capture;
    public int captureRow;
    public int captureCol;
    /** A puzzle move passed the turn. */
    public boolean invalidMove;
    /** The level is to be set up again on the next frame. */
    public boolean pendingReset;

    /** A stone for every seed of the board. */
    public GameState() {
        // gameOver is static, so every new state clears the end flag left by the last game.
        gameOver = false;
        for (int row = 0; row < 2; row++) {
            for (int col = 0; col < 6; col++) {
                for (int i = 0; i < GameScreen.board.getPit(row, col); i++) {
                    // i % 4 gives the seeds of a pit the values 0 to 3 in turn, so a pit of 6 gets
                    // 0, 1, 2, 3, 0, 1.
                    stones.addElement(new Stone(row, col, -1, -1, i % 4));
                }
            }
        }
    }

    /** No stones, nothing in flight. */
    public void reset() {
        gameOver = false;
        stones.removeAllElements();
        movingStones.removeAllElements();
        pendingStones.removeAllElements();
        capture = false;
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
        // Stones of the pit being sown step first. Stones on their way to a store start only once
        // movingStones is empty.
        Vector flying = movingStones.isEmpty() ? pendingStones : movingStones;
        Stone[] stepping = new Stone[flying.size()];
        flying.copyInto(stepping);
        // the last seed sown is first in the list and must land last
        for (int i = stepping.length - 1; i >= 0; i--) {
            stepping[i].animating = true;
            stepping[i].highlighted = true;
            stepping[i].update();
        }
        // Only when both lists are empty is the move over. Then the capture flag and
        // GameScreen.isMoving are cleared.
        if (movingStones.isEmpty() && pendingStones.isEmpty()) {
            capture = false;
            GameScreen.isMoving = false;
            if (gameOver) {
                MancalaCanvas.getInstance().setState(10);
            }
        }
    }
}
