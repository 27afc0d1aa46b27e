package com.garlevel.mancala;

/**
 * Chooses the pit that leaves the side to move the most seeds ahead in its store, looking a number
 * of moves ahead (an extra turn is a move of the same side) with alpha-beta pruning. It plays on
 * copies of the board, so MancalaBoard.simulating must be set while it runs.
 */
public final class MinimaxSearch {

    private static final int DEPTH = 2;
    private static MinimaxSearch instance;

    public static MinimaxSearch getInstance() {
        if (instance == null) {
            instance = new MinimaxSearch();
        }
        return instance;
    }

    public int chooseMove(BaseBoard board) {
        return chooseMove(board, DEPTH);
    }

    /** One of the legal pits 0 to 5; the first of the best. */
    public int chooseMove(BaseBoard board, int depth) {
        int side = board.getCurrentPlayer();
        int best = -1;
        int bestValue = Integer.MIN_VALUE;
        for (int pit = 0; pit < 6; pit++) {
            if (board.isMoveValid(pit)) {
                // The move just made uses up one level, so with DEPTH 2 the search scores this
                // move and the replies to it. Each root move gets a full alpha-beta window.
                int value = value(board.copy().makeMove(pit), depth - 1, side, Integer.MIN_VALUE, Integer.MAX_VALUE);
                // The best < 0 test keeps a legal pit even when its value is Integer.MIN_VALUE.
                // The strict > keeps the first of equal values. The result is -1 only when no pit
                // 0 to 5 is valid.
                if (best < 0 || value > bestValue) {
                    best = pit;
                    bestValue = value;
                }
            }
        }
        return best;
    }

    private int value(BaseBoard board, int depth, int side, int alpha, int beta) {
        if (board.isGameOver()) {
            // At game over, sweepSeeds is run on this copy before the stores are compared, so the
            // played board is left as it was.
            board.sweepSeeds();
            return board.getStore(side) - board.getStore(1 - side);
        }
        if (depth <= 0) {
            return board.getStore(side) - board.getStore(1 - side);
        }
        // Max or min follows whoever is to move, not the depth parity, because an extra turn keeps
        // the same side.
        boolean maximizing = board.getCurrentPlayer() == side;
        for (int pit = 0; pit < 6; pit++) {
            if (board.isMoveValid(pit)) {
                int value = value(board.copy().makeMove(pit), depth - 1, side, alpha, beta);
                if (maximizing) {
                    alpha = Math.max(alpha, value);
                } else {
                    beta = Math.min(beta, value);
                }
                if (alpha >= beta) {
                    break;
                }
            }
        }
        // After a cutoff this is a bound, not an exact value, which is enough for the caller's
        // comparison.
        return maximizing ? alpha : beta;
    }
}
