/*
 * Draws the title image above the menu rows and turns a chosen row into a canvas state through a
 * fixed table.
 */
package com.garlevel.mancala;

import engine.TextFont;
import javax.microedition.lcdui.Graphics;

/**
 * The main menu, under the title: play, learn, the about page, and the way out through the promo
 * screen.
 */
public final class LevelMenu extends OptionMenu implements OptionListener {

    private static final String[][] ITEMS = { { "Play" }, { "Learn" }, { "About" }, { "Exit" } };
    /**
     * Indexed like ITEMS, so the two must keep the same order and length: About, row 2, sets state
     * 4.
     */
    private static final int[] STATES = { 6, 11, 4, 18 };

    public LevelMenu(TextFont font, String leftLabel, String rightLabel) {
        super(font, ITEMS, leftLabel, rightLabel);
        setListener(this);
    }

    public void paint(Graphics g) {
        g.drawImage(GameResources.startupImage.getImage(), GameResources.screenWidth >> 1, 4, Graphics.TOP | Graphics.HCENTER);
        super.paint(g);
    }

    public void onItemSelected(int index) {
        selectOption(index);
    }

    public void onItemConfirmed(int index) {
        // Only the right soft key acts, on the highlighted row; the left does nothing.
        if (index == 1) {
            selectOption(selectedIndex);
        }
    }

    public void selectOption(int index) {
        MancalaCanvas.getInstance().setState(STATES[index]);
    }
}
