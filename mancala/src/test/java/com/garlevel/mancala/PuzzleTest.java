/*
 * Plays the Learn menu's puzzles in the running MIDlet. A solved puzzle leads to the next and a
 * failed one starts again, the last completes the set, and an info box still shows in a two-player
 * game started after a puzzle move. A last test lays out all 14 puzzles without playing them. For
 * each, the search in best checks that one turn of player 1 can reach the target in
 * Resources.subLevelTargets.
 */
package com.garlevel.mancala;

import static com.garlevel.mancala.Phone.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class PuzzleTest {

    private static void puzzles() {
        mainMenu();
        row(1);
        awaitState(11);
        row(2);
        // The puzzle is ready once state 16 shows, nothing moves and its stones are laid out.
        await(() -> MancalaCanvas.getState() == 16 && !GameScreen.isMoving && !GameScreen.gameState.stones.isEmpty());
    }

    private static void play(int... pits) {
        for (int pit : pits) {
            tapPit(0, pit);
            awaitPlay(16);
        }
    }

    @Test
    public void aSolvedPuzzleLeadsToTheNextAndAFailedOneStartsAgain() {
        puzzles();
        assertEquals(0, canvas.gameScreen.getSubLevel());
        // Pits 5, 4 and 5 solve puzzle 0, and the next layout counts as loaded once row-0 pit 3
        // holds 3.
        tapPit(0, 5);
        awaitPlay(16);
        play(4);
        tapPit(0, 5);
        await(() -> GameScreen.showWinImage);
        await(() -> !GameScreen.showWinImage && !GameScreen.isMoving && GameScreen.board.getPit(0, 3) == 3);
        assertEquals(1, canvas.gameScreen.getSubLevel());
        // one seed into the empty pit 5, with nothing opposite, passes the turn
        tapPit(0, 4);
        await(() -> GameScreen.showLoseImage);
        // A failed puzzle lays out the same sub-level again, with store 0 back at 0.
        await(() -> !GameScreen.showLoseImage && !GameScreen.isMoving && GameScreen.board.getPit(0, 4) == 1);
        assertEquals(1, canvas.gameScreen.getSubLevel());
        assertEquals(0, GameScreen.board.getStore(0));
    }

    @Test
    public void theLastPuzzleCompletesTheSet() {
        puzzles();
        key(RIGHT_SOFT);
        awaitState(7);
        // Set while paused, so resuming lays out puzzle 13, the last of the 14, known by the 9
        // seeds in pit 4.
        canvas.gameScreen.setSubLevel(13);
        canvas.gameScreen.resume();
        row(0);
        await(() -> MancalaCanvas.getState() == 16 && !GameScreen.isMoving && GameScreen.board.getPit(0, 4) == 9);
        play(2, 3);
        tapPit(0, 4);
        awaitState(10);
        assertEquals("You Successfully completed Strategy", MancalaCanvas.popup.message);
        // Completing the set puts the sub-level back to 0.
        assertEquals(0, canvas.gameScreen.getSubLevel());
        key(FIRE);
        awaitState(2);
    }

    @Test
    public void theBoxShowsInAGameAfterAPuzzleMove() throws Exception {
        puzzles();
        tapPit(0, 5);
        awaitPlay(16);
        key(RIGHT_SOFT);
        awaitState(7);
        row(1);
        awaitState(2);
        row(0);
        awaitState(12);
        row(0);
        awaitState(3);
        tapPit(0, 0);
        awaitState(8);
        // Half a second later the box must still be up, so it has not closed at once.
        Thread.sleep(500);
        assertEquals(8, MancalaCanvas.getState());
        assertEquals(" 2", MancalaCanvas.infoBox.message);
        awaitPlay(3);
    }

    /** The best one turn of player 1 can gather: every move but the last must end in the store. */
    private static int best(BaseBoard board) {
        // Starts from the store as it stands, so a board with no valid move gives that store
        // unchanged.
        int best = board.getStore(0);
        for (int pit = 0; pit < 6; pit++) {
            if (board.isMoveValid(pit)) {
                // Each move is tried on a copy, so the board passed in stays as it was. A move
                // that leaves player 1 to move in an unfinished game recurses, and any other move
                // counts its store 0.
                BaseBoard next = board.copy().makeMove(pit);
                best = Math.max(best, next.getCurrentPlayer() == 0 && !next.isGameOver() ? best(next) : next.getStore(0));
            }
        }
        return best;
    }

    @Test
    public void everyTargetCanBeReachedFromItsLayout() {
        start();
        // With isPuzzle set, setupLevel lays out each sub-level's puzzle. simulating is on only
        // around the search and off again before the stones and labels are checked.
        GameScreen.isPuzzle = true;
        for (int subLevel = 0; subLevel < 14; subLevel++) {
            canvas.gameScreen.setSubLevel(subLevel);
            canvas.gameScreen.setupLevel();
            MancalaBoard.simulating = true;
            assertTrue("puzzle " + subLevel, best(GameScreen.board) >= Resources.subLevelTargets[subLevel]);
            MancalaBoard.simulating = false;
            // Stones are counted against the seeds in pits only; the stores are left out.
            assertEquals(GameScreen.gameState.stones.size(), seeds());
            Phone.assertLabelsShowTheBoard();
        }
        GameScreen.isPuzzle = false;
    }

    private static int seeds() {
        int seeds = 0;
        for (int col = 0; col < 6; col++) {
            seeds += GameScreen.board.getPit(0, col) + GameScreen.board.getPit(1, col);
        }
        return seeds;
    }
}
