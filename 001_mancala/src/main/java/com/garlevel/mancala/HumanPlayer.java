package com.garlevel.mancala;

/**
 * A side played on the phone: its moves come from the keys and the pointer, so it chooses none.
 */
public final class HumanPlayer implements Player {

    private final int side;

    public HumanPlayer(int side) {
        this.side = side;
    }

    public Object getHint(BaseBoard board) {
        return null;
    }

    public int chooseMove(BaseBoard board) {
        return -1;
    }
}
