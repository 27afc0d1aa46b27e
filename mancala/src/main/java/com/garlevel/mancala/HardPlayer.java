/*
 * An opponent whose every move comes from the shared MinimaxSearch, run deeper than its default;
 * it offers no hint.
 */
package com.garlevel.mancala;

/**
 * The hard opponent: every move searched far ahead.
 */
public final class HardPlayer implements Player {

    /**
     * Plies searched, against the search's default of 2.
     */
    private static final int DEPTH = 7;
    private static HardPlayer instance;

    public static HardPlayer getInstance() {
        if (instance == null) {
            instance = new HardPlayer();
        }
        return instance;
    }

    public Object getHint(BaseBoard board) {
        return null;
    }

    public int chooseMove(BaseBoard board) {
        return MinimaxSearch.getInstance().chooseMove(board, DEPTH);
    }
}
