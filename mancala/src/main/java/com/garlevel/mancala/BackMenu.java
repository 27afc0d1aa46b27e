/*
 * Draws a fixed block of text in a clipped panel, shifted up by a pixel offset that keys and
 * pointer drags change only through scrollBy, which clamps it. BaseMenu passes the soft keys to
 * onItemConfirmed, where only the right one acts, resetting the offset before the state changes.
 */
package com.garlevel.mancala;

import com.garlevel.util.GameUtils;
import engine.TextFont;
import javax.microedition.lcdui.Graphics;

/**
 * The About page: text that scrolls with the up and down keys or a drag; the right soft key goes
 * back to the main menu.
 */
public final class BackMenu extends BaseMenu implements OptionListener {

    private static final String[] LINES = {
        "Mancala",
        "",
        "Sow the seeds of your pits and",
        "gather more of them in your store",
        "than your opponent does.",
        "",
        "Play against the computer, Easy,",
        "Medium or Hard, or against a",
        "friend on the same phone.",
        "",
        "Learn: How to Play explains the",
        "rules, the Rules Tutorial lets you",
        "try each one, and the Strategy",
        "Puzzles ask for the best turn.",
        "",
        "Keys: Left and Right choose a pit,",
        "Fire sows it, the right soft key",
        "pauses. On a touch screen, tap",
        "the pit.",
    };

    /**
     * Pixels the text is moved up, from 0 to the end computed in scrollBy.
     */
    private int scroll;
    /**
     * Pointer y at the last press or drag.
     */
    private int lastY;

    public BackMenu(TextFont font, String leftLabel, String rightLabel) {
        super(font, leftLabel, rightLabel);
        setListener(this);
    }

    protected void drawOptions(Graphics g) {
        int top = 8;
        int bottom = GameResources.screenHeight - 2 * font.getFontHeight();
        g.setColor(11, 38, 55);
        g.fillRect(8, top, GameResources.screenWidth - 16, bottom - top);
        // Clipping to the panel keeps lines scrolled past its edges off the soft key labels; the
        // full clip is restored after the loop.
        g.setClip(8, top, GameResources.screenWidth - 16, bottom - top);
        int y = top + font.getFontHeight() - scroll;
        for (int i = 0; i < LINES.length; i++) {
            font.setPalette(i == 0 ? 1 : 0);
            font.drawString(g, LINES[i], GameResources.screenWidth >> 1, y, Graphics.HCENTER | Graphics.BASELINE);
            y += font.getLineHeight(LINES[i]);
        }
        g.setClip(0, 0, GameResources.screenWidth, GameResources.screenHeight);
    }

    protected void handleKey(int keyCode) {
        if (GameUtils.isUpKey(keyCode)) {
            scrollBy(-font.getFontHeight());
        } else if (GameUtils.isDownKey(keyCode)) {
            scrollBy(font.getFontHeight());
        }
    }

    protected void handlePointer(int x, int y) {
        lastY = y;
    }

    public void handlePointerDragged(int x, int y) {
        // Moving the finger up lowers y and scrolls forward: a press at 100 and then a drag to 90
        // scrolls by 10.
        scrollBy(lastY - y);
        lastY = y;
    }

    /** Scrolls no further than the first line at the top and the last at the bottom. */
    private void scrollBy(int pixels) {
        int page = GameResources.screenHeight - 2 * font.getFontHeight() - 16;
        // With a 240-pixel screen and a 12-pixel font, page is 240 - 24 - 16 = 200 and end is 19 *
        // 12 - 200 = 28; text shorter than a page gives 0, so it cannot scroll.
        int end = Math.max(0, LINES.length * font.getFontHeight() - page);
        scroll = Math.max(0, Math.min(end, scroll + pixels));
    }

    public void onItemSelected(int index) {
    }

    public void onItemConfirmed(int index) {
        if (index == 1) {
            scroll = 0;
            MancalaCanvas.getInstance().setState(2);
        }
    }

    public void selectOption(int index) {
    }
}
