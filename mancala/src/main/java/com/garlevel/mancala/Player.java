package com.garlevel.mancala;

/**
 * A side of the game.
 */
public interface Player {

    /**
     * May return null, as SmartPlayer does, so callers must check before using the hint.
     */
    Object getHint(BaseBoard board);

    /** The pit, 0 to 5, that this player sows on the board. */
    int chooseMove(BaseBoard board);
}
