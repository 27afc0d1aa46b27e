/*
 * Plays the four tutorial lessons from the Learn menu through to the completion popup and back to
 * the main menu. awaitLevel waits until lesson state 14 shows the given lesson, still and with its
 * stones laid out, so each tap meets a ready board.
 */
package com.garlevel.mancala;

import static com.garlevel.mancala.Phone.*;
import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class TutorialTest {

    private static void awaitLevel(final int level) {
        await(() -> MancalaCanvas.getState() == 14 && !GameScreen.isMoving && canvas.gameScreen.getLevel() == level
                && !GameScreen.gameState.stones.isEmpty());
    }

    @Test
    public void theFourLessonsEndWithTheCompletionMessage() {
        mainMenu();
        row(1);
        awaitState(11);
        row(1);
        // sowing
        awaitLevel(0);
        assertEquals(4, GameScreen.board.getPit(0, 3));
        tapPit(0, 3);
        // an extra turn is shown, and the lesson goes on until a move passes the turn
        awaitLevel(1);
        // This move keeps the turn: the info box shows, then the same lesson returns with player 1
        // still to move, until pit 3 passes the turn.
        tapPit(0, 2);
        awaitState(8);
        awaitLevel(1);
        assertEquals(0, GameScreen.board.getCurrentPlayer());
        tapPit(0, 3);
        // a capture
        awaitLevel(2);
        tapPit(0, 2);
        awaitState(8);
        awaitLevel(3);
        // the end
        tapPit(0, 5);
        awaitState(10);
        assertEquals(" You learnt Mancal Rules", MancalaCanvas.popup.message);
        assertEquals(0, canvas.gameScreen.getLevel());
        key(RIGHT_SOFT);
        awaitState(2);
        // Leaving the popup also clears isTutorial.
        assertEquals(false, GameScreen.isTutorial);
    }
}
