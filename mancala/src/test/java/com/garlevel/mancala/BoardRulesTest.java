/*
 * Checks MancalaBoard's sowing, extra-turn, capture, end-of-game and swap rules on boards laid out
 * by hand, then plays the three computer players against random moves and against each other. Each
 * test begins in emptyBoard, which sets the static MancalaBoard.simulating flag and clears a
 * 4-seed board, so setPit places only the seeds a rule needs. The flag is static, so later tests
 * in the same JVM see it unless they reset it. Tests that call new MancalaBoard(4) again start
 * from the full opening layout instead. Row 0 is player 1's and row 1 player 2's, and
 * getCurrentPlayer gives 0 or 1.
 */
package com.garlevel.mancala;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.Random;
import org.junit.Before;
import org.junit.Test;

public class BoardRulesTest {

    private MancalaBoard board;

    @Before
    public void emptyBoard() {
        MancalaBoard.simulating = true;
        board = new MancalaBoard(4);
        board.clear();
    }

    private int[] row(int row) {
        int[] pits = new int[6];
        for (int col = 0; col < 6; col++) {
            pits[col] = board.getPit(row, col);
        }
        return pits;
    }

    @Test
    public void sowingPassesTheOwnStoreAndSkipsTheOpponents() {
        board.setPit(0, 0, 1);
        board.setPit(0, 5, 8);
        // Eight seeds from row-0 pit 5 go one into store 0 and six across row 1, and the last goes
        // into row-0 pit 0, which already held 1 and so shows 2. The last seed is not in the
        // store, so player 2 moves next.
        board.makeMove(5);
        assertEquals(1, board.getStore(0));
        assertEquals("[1, 1, 1, 1, 1, 1]", Arrays.toString(row(1)));
        assertEquals("[2, 0, 0, 0, 0, 0]", Arrays.toString(row(0)));
        assertEquals(1, board.getCurrentPlayer());
        board.setPit(1, 0, 8);
        // Eight seeds from row-1 pit 0 go first into store 1, then one into each row-0 pit, and
        // the eighth into row-1 pit 5. Store 0 stays at 1, so sowing skips the opponent's store.
        board.makeMove(0);
        assertEquals(1, board.getStore(1));
        assertEquals(1, board.getStore(0));
        assertEquals("[3, 1, 1, 1, 1, 1]", Arrays.toString(row(0)));
        assertEquals("[0, 1, 1, 1, 1, 2]", Arrays.toString(row(1)));
    }

    @Test
    public void aLastSeedInTheOwnStoreGivesAnotherTurn() {
        board.setPit(0, 2, 4);
        board.setPit(1, 2, 3);
        // Four seeds from pit 2 reach pits 3, 4 and 5, and the last lands in the store, so player
        // 1 keeps the turn.
        board.makeMove(2);
        assertEquals(0, board.getCurrentPlayer());
        board.makeMove(5);
        assertEquals(2, board.getStore(0));
        assertEquals(0, board.getCurrentPlayer());
        // Pit 4's one seed lands in pit 5, emptied by the move before, with nothing opposite, so
        // nothing is taken and the turn passes.
        board.makeMove(4);
        assertEquals(1, board.getCurrentPlayer());
        // Player 2's row sows toward column 0: three seeds from pit 2 reach pits 1 and 0 and end
        // in store 1.
        board.makeMove(2);
        assertEquals(1, board.getStore(1));
        assertEquals(1, board.getCurrentPlayer());
    }

    @Test
    public void aLastSeedInAnEmptyOwnPitTakesTheOppositePit() {
        board.setPit(0, 1, 2);
        board.setPit(1, 3, 5);
        board.setPit(1, 5, 1);
        // Two seeds from pit 1 fill pits 2 and 3. Pit 3 was empty, so its seed and the 5 opposite
        // in row-1 pit 3 go to store 0, 6 in all.
        board.makeMove(1);
        assertEquals(6, board.getStore(0));
        assertEquals(0, board.getPit(0, 3));
        assertEquals(0, board.getPit(1, 3));
        assertEquals(1, board.getPit(0, 2));
        // player 2 lands in the empty pit 3 of their row, but nothing lies opposite
        board.setPit(1, 4, 1);
        board.makeMove(4);
        assertEquals(0, board.getStore(1));
        assertEquals(1, board.getPit(1, 3));
        // player 2 takes from row 0
        board.setPit(0, 4, 3);
        board.setPit(1, 5, 0);
        board.makeMove(2);
        board.setPit(1, 5, 1);
        // Pit 5's one seed lands in pit 4, emptied earlier, and takes the 3 opposite with it, so
        // store 1 holds 4.
        board.makeMove(5);
        assertEquals(4, board.getStore(1));
        assertEquals(0, board.getPit(0, 4));
        assertEquals(0, board.getPit(1, 4));
    }

    @Test
    public void anEmptyRowEndsTheGameAndTheSweepCountsOnce() {
        board.setPit(0, 3, 2);
        board.setPit(1, 1, 5);
        assertFalse(board.isGameOver());
        board.setPit(0, 3, 0);
        assertTrue(board.isGameOver());
        board.sweepSeeds();
        // The second sweep must add nothing: store 1 holds the 5 once, not 10.
        board.sweepSeeds();
        assertEquals(5, board.getStore(1));
        assertEquals(0, board.getPit(1, 1));
    }

    @Test
    public void player2MaySwapSidesBeforeTheirFirstMoveOnly() {
        board = new MancalaBoard(4);
        assertFalse(board.isMoveValid(-1));
        // Pit 2's four seeds end in the store, so player 1 also plays pit 0, and only then does
        // player 2 have a first turn.
        board.makeMove(2);
        board.makeMove(0);
        assertTrue(board.isMoveValid(-1));
        int[] first = row(0);
        int[] second = row(1);
        // The swap exchanges the rows, each reversed, and the stores. Player 1's store of 1
        // becomes store 1, and player 1 is to move.
        board.makeMove(-1);
        for (int col = 0; col < 6; col++) {
            assertEquals(second[5 - col], board.getPit(0, col));
            assertEquals(first[5 - col], board.getPit(1, col));
        }
        assertEquals(1, board.getStore(1));
        assertEquals(0, board.getStore(0));
        assertEquals(0, board.getCurrentPlayer());
        board.makeMove(0);
        assertFalse(board.isMoveValid(-1));
        board = new MancalaBoard(4);
        board.makeMove(0);
        board.makeMove(1);
        assertFalse(board.isMoveValid(-1));
    }

    @Test
    public void theComputerPlaysOnlyLegalPits() {
        // Each level plays thirty games divided by game % 3. Player 1 plays random legal pits from
        // a fixed seed, so its choices come from the same random sequence on every run.
        Player[] players = { ComputerPlayer.getInstance(), SmartPlayer.getInstance(), HardPlayer.getInstance() };
        Random random = new Random(7);
        for (int game = 0; game < 30; game++) {
            board = new MancalaBoard(4);
            while (!board.isGameOver()) {
                int move;
                if (board.getCurrentPlayer() == 1) {
                    move = players[game % 3].chooseMove(board);
                    // The pit is checked directly on the board: a column from 0 to 5 whose row-1
                    // pit holds seeds.
                    assertTrue("pit " + move, move >= 0 && move < 6 && board.getPit(1, move) > 0);
                } else {
                    do {
                        move = random.nextInt(6);
                    } while (!board.isMoveValid(move));
                }
                board.makeMove(move);
            }
        }
    }

    /**
     * Plays one game to the end, sweeps what is left and returns store 0 minus store 1. A positive
     * result means first won, a negative one that second won.
     */
    private static int play(Player first, Player second) {
        BaseBoard board = new MancalaBoard(4);
        while (!board.isGameOver()) {
            board.makeMove((board.getCurrentPlayer() == 0 ? first : second).chooseMove(board));
        }
        board.sweepSeeds();
        return board.getStore(0) - board.getStore(1);
    }

    @Test
    public void eachLevelIsStrongerThanTheOneBefore() {
        int mediumWins = 0;
        for (int game = 0; game < 10; game++) {
            if (play(ComputerPlayer.getInstance(), SmartPlayer.getInstance()) < 0) {
                mediumWins++;
            }
        }
        // Medium, seated second, must win more than half of ten games against the easy player.
        // Hard must then beat medium from either seat.
        assertTrue(mediumWins + " of 10", mediumWins > 5);
        assertTrue(play(SmartPlayer.getInstance(), HardPlayer.getInstance()) < 0);
        assertTrue(play(HardPlayer.getInstance(), SmartPlayer.getInstance()) > 0);
    }
}
