package com.garlevel.mancala;

/**
 * A side played on the phone: its moves come from the keys and the pointer, so it chooses none.
 */
public final class HumanPlayer implements Player {

    /** The side is where the player touches and presses; the player needs nothing of it. */
    public HumanPlayer(int side) {
    }

    public Object getHint(BaseBoard board) {
        return null;
    }

    /**
     * -1 stands for no choice here. MancalaBoard takes the same number as the swap move.
     */
    public int chooseMove(BaseBoard board) {
        return -1;
    }
}
