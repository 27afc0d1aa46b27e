/*
 * Plays the running MIDlet through Phone's keys and touches: a two-player game with an extra turn
 * and a capture, a move answered by the computer, and the end of a game. newGame goes from the
 * main menu through Play (state 12) and taps the given row. Row 0 gives two players, and row 1
 * gives the computer, which leads to menu state 13.
 */
package com.garlevel.mancala;

import static com.garlevel.mancala.Phone.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class GameTest {

    private static void newGame(int row) {
        mainMenu();
        row(0);
        awaitState(12);
        row(row);
    }

    @Test
    public void twoPlayersSowTakeAnExtraTurnAndCapture() {
        newGame(0);
        awaitState(3);
        // Pit 0's four seeds go to pits 1 to 4, so pit 1 holds the 5 used below, and player 2
        // moves next.
        tapPit(0, 0);
        awaitPlay(3);
        assertEquals(1, GameScreen.board.getCurrentPlayer());
        assertLabelsShowTheBoard();
        // Four seeds from row-1 pit 2 reach pits 1 and 0, store 1 and row-0 pit 0. Player 1 moves
        // next, and pit 0 holds the single seed played later.
        tapPit(1, 2);
        awaitPlay(3);
        assertEquals(0, GameScreen.board.getCurrentPlayer());
        // the pointer stands on pit 2, where player 2 touched; pit 1's last seed ends in the store
        keys(LEFT, FIRE);
        awaitPlay(3);
        assertEquals(0, GameScreen.board.getCurrentPlayer());
        assertEquals(1, GameScreen.board.getStore(0));
        // pit 0: its one seed ends in the emptied pit 1 and takes the five opposite
        keys(LEFT, FIRE);
        awaitPlay(3);
        assertEquals(7, GameScreen.board.getStore(0));
        assertEquals(0, GameScreen.board.getPit(1, 1));
        assertEquals(1, GameScreen.board.getCurrentPlayer());
        assertLabelsShowTheBoard();
        // Twelve pits of four give 48 stones, one per seed, and all are still there after the
        // capture.
        assertEquals(48, GameScreen.gameState.stones.size());
    }

    @Test
    public void theComputerAnswersAMove() {
        newGame(1);
        awaitState(13);
        row(0);
        awaitState(3);
        tapPit(0, 0);
        await(() -> MancalaCanvas.getState() == 3 && !GameScreen.isMoving && GameScreen.board.getCurrentPlayer() == 0);
        // After both moves the stores and pits must still add up to the 48 seeds of the opening
        // layout.
        int seeds = GameScreen.board.getStore(0) + GameScreen.board.getStore(1);
        for (int col = 0; col < 6; col++) {
            seeds += GameScreen.board.getPit(0, col) + GameScreen.board.getPit(1, col);
        }
        assertEquals(48, seeds);
        assertTrue("the computer moved", GameScreen.board.getPit(1, 0) + GameScreen.board.getPit(1, 1) + GameScreen.board.getPit(1, 2)
                + GameScreen.board.getPit(1, 3) + GameScreen.board.getPit(1, 4) + GameScreen.board.getPit(1, 5) != 25);
        assertLabelsShowTheBoard();
    }

    @Test
    public void theEndSweepsTheSeedsShowsTheResultAndLeadsBack() {
        newGame(0);
        awaitState(3);
        key(RIGHT_SOFT);
        awaitState(7);
        // The board, display labels included, is set by hand from the pause menu and a fresh
        // GameState is built, so Continue shows this layout.
        GameScreen.board.clear();
        GameScreen.board.setPit(0, 5, 1);
        GameScreen.board.setDisplayPit(0, 5, 1);
        GameScreen.board.setPit(1, 0, 2);
        GameScreen.board.setDisplayPit(1, 0, 2);
        GameScreen.gameState = new GameState();
        row(0);
        awaitState(3);
        // The single seed reaches store 0 and empties row 0, and the sweep gives store 1 its 2,
        // hence 1 : 2.
        tapPit(0, 5);
        awaitState(10);
        assertEquals("Player 2 Wins  1 : 2", MancalaCanvas.popup.message);
        assertLabelsShowTheBoard();
        key(FIRE);
        awaitState(2);
    }
}
