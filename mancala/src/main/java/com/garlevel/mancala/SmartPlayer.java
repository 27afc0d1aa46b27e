package com.garlevel.mancala;

/**
 * The medium opponent: every move searched a little way ahead.
 */
public final class SmartPlayer implements Player {

    private static SmartPlayer instance;

    /**
     * Created on the first call. Every later call returns that same instance.
     */
    public static SmartPlayer getInstance() {
        if (instance == null) {
            instance = new SmartPlayer();
        }
        return instance;
    }

    public Object getHint(BaseBoard board) {
        return null;
    }

    /**
     * Move choice is delegated entirely to the shared MinimaxSearch instance.
     */
    public int chooseMove(BaseBoard board) {
        return MinimaxSearch.getInstance().chooseMove(board);
    }
}
