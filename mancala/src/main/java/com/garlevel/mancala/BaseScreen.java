package com.garlevel.mancala;

import com.garlevel.util.GameUtils;
import engine.TextFont;
import javax.microedition.lcdui.Graphics;

/**
 * A screen drawn over the whole canvas. Its soft keys go to its GameListener, its other keys to
 * the screen itself.
 */
public abstract class BaseScreen {

    protected TextFont font;
    private GameListener listener;

    /** The labels of the soft keys are for the screen to draw. */
    public BaseScreen(TextFont font, String leftLabel, String rightLabel) {
        // The labels are not stored. Subclasses draw their own.
        this.font = font;
    }

    public void setListener(GameListener listener) {
        this.listener = listener;
    }

    public void handleKeyPressed(int keyCode, int gameAction) {
        if (GameUtils.isLeftSoftKey(keyCode)) {
            // listener has no null check, so setListener must run before the first key.
            listener.handleMenuAction(0);
        } else if (GameUtils.isRightSoftKey(keyCode)) {
            listener.handleMenuAction(1);
        } else {
            // This calls the one-argument abstract handler, not this method again.
            handleKeyPressed(keyCode);
        }
    }

    protected abstract void handleKeyPressed(int keyCode);

    protected abstract void paint(Graphics g);
}
