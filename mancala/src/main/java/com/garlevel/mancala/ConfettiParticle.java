package com.garlevel.mancala;

/**
 * A piece of confetti: where it is, and its kind (0 to 14), which sets how fast it falls.
 */
public final class ConfettiParticle {

    public int posX;
    public int posY;
    /**
     * kind is stored as given, with no range check.
     */
    public int kind;

    public ConfettiParticle(int posX, int posY, int kind) {
        this.posX = posX;
        this.posY = posY;
        this.kind = kind;
    }
}
