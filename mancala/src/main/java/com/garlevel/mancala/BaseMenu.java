/*
 * Draws a subclass's content first and the two soft key labels over it, then routes input: soft
 * keys and touches on a label go to the listener's onItemConfirmed, everything else to the
 * subclass's handleKey or handlePointer. The listener has to be set before any input arrives; each
 * subclass shown sets it to itself in its constructor.
 */
package com.garlevel.mancala;

import com.garlevel.util.GameUtils;
import engine.TextFont;
import javax.microedition.lcdui.Graphics;

/**
 * A menu screen with two soft key labels. The soft keys, or a touch on their labels, confirm: 0
 * the left, 1 the right. The menu draws and handles everything else itself.
 */
public abstract class BaseMenu {

    protected TextFont font;
    protected OptionListener listener;
    private final String leftLabel;
    private final String rightLabel;

    public BaseMenu(TextFont font, String leftLabel, String rightLabel) {
        this.font = font;
        this.leftLabel = leftLabel;
        this.rightLabel = rightLabel;
    }

    public void setListener(OptionListener listener) {
        this.listener = listener;
    }

    public void paint(Graphics g) {
        drawOptions(g);
        font.setPalette(0);
        int y = GameResources.screenHeight - 2;
        font.drawString(g, leftLabel, 2, y, Graphics.LEFT | Graphics.BOTTOM);
        font.drawString(g, rightLabel, GameResources.screenWidth - 2, y, Graphics.RIGHT | Graphics.BOTTOM);
    }

    public void handleKeyPressed(int keyCode, int gameAction) {
        if (GameUtils.isLeftSoftKey(keyCode)) {
            listener.onItemConfirmed(0);
        } else if (GameUtils.isRightSoftKey(keyCode)) {
            listener.onItemConfirmed(1);
        } else {
            handleKey(keyCode);
        }
    }

    public void handlePointerPressed(int x, int y) {
        // The labels sit in a band two font lines high at the bottom; on a 320-wide screen, an x
        // below 106 hits the left label and an x from 213 on hits the right.
        boolean softKeys = y >= GameResources.screenHeight - 2 * font.getFontHeight();
        // An empty label takes no touch, so the press goes on to handlePointer.
        if (softKeys && x < GameResources.screenWidth / 3 && leftLabel.length() > 0) {
            listener.onItemConfirmed(0);
        } else if (softKeys && x >= GameResources.screenWidth * 2 / 3 && rightLabel.length() > 0) {
            listener.onItemConfirmed(1);
        } else {
            handlePointer(x, y);
        }
    }

    protected abstract void drawOptions(Graphics g);

    protected abstract void handleKey(int keyCode);

    protected abstract void handlePointer(int x, int y);
}
