package com.garlevel.util;

/**
 * Moves a point from a start to an end in a number of steps. The point rises in an arc above the
 * straight path, whose point is the highlight's (the stone's shadow on the board). A new animator
 * has finished.
 */
public final class Animator {

    private static final int ARC_HEIGHT = 24;

    private int startX;
    private int startY;
    private int endX;
    private int endY;
    private int steps;
    private int step;

    public void start(int startX, int startY, int endX, int endY, int steps) {
        this.startX = startX;
        this.startY = startY;
        this.endX = endX;
        this.endY = endY;
        this.steps = steps;
        this.step = 0;
    }

    /** Advances by speed steps, stopping at the end. */
    public void update(int speed) {
        // Clamped so a large speed cannot pass the end, and a finished animator stays finished.
        step = Math.min(steps, step + speed);
    }

    public boolean isFinished() {
        return step >= steps;
    }

    public int getHighlightX() {
        // A new animator has steps 0; giving the end point then avoids dividing by zero.
        return steps == 0 ? endX : startX + (endX - startX) * step / steps;
    }

    public int getHighlightY() {
        return steps == 0 ? endY : startY + (endY - startY) * step / steps;
    }

    public int getX() {
        return getHighlightX();
    }

    public int getY() {
        // The lift 4*ARC_HEIGHT*step*(steps-step)/steps² is zero at both ends and ARC_HEIGHT
        // halfway: steps 30, step 15 gives 24. Subtracting it moves the point up the screen.
        return steps == 0 ? endY : getHighlightY() - 4 * ARC_HEIGHT * step * (steps - step) / (steps * steps);
    }
}
