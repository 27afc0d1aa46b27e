package com.garlevel.mancala;

/**
 * Told of the soft keys on a screen: action 0 is the left soft key, 1 the right.
 */
public interface GameListener {

    /**
     * Other action values may arrive. Implementations ignore what they do not handle.
     */
    void handleMenuAction(int action);
}
