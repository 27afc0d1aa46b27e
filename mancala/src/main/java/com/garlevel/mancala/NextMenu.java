/*
 * Keeps a page number and draws that page's text, with a header and a row of stones, on a panel
 * over the board image. Keys, touches and soft keys all end in onItemConfirmed, which either moves
 * to the next page or, on Back or from the last page, resets to the first and sets state 11, the
 * same state the main menu's Learn row sets.
 */
package com.garlevel.mancala;

import com.garlevel.util.GameUtils;
import com.garlevel.util.ScaledImage;
import com.garlevel.util.TextBox;
import engine.TextFont;
import javax.microedition.lcdui.Graphics;

/**
 * How to Play: pages over the board, turned with Next (the right soft key, fire or a touch); Back,
 * or Next on the last page, returns to the Learn menu.
 */
public final class NextMenu extends BaseMenu implements OptionListener {

    private static final String[] PAGES = {
        "The board: two rows of six pits. The bottom row and the store on the right are yours, the top row and the left store your opponent's.",
        "Sowing: pick one of your pits. Its seeds go one by one into the next pits to the right, your store, and on along the top row. The opponent's store is skipped.",
        "Extra turn: when your last seed lands in your store, you play again.",
        "Capture: when your last seed lands in an empty pit of yours, that seed and all the seeds opposite go to your store.",
        "The end: when one row is empty, each player puts the seeds left on his side into his store. The fuller store wins.",
    };

    private static final ScaledImage[] STONES = { GameResources.stoneImage0, GameResources.stoneImage1,
            GameResources.stoneImage2, GameResources.stoneImage3 };

    private int page;

    public NextMenu(TextFont font, String leftLabel, String rightLabel) {
        super(font, leftLabel, rightLabel);
        setListener(this);
    }

    protected void drawOptions(Graphics g) {
        g.drawImage(GameResources.boardImage.getImage(), 0, 0, Graphics.TOP | Graphics.LEFT);
        g.setColor(11, 38, 55);
        g.fillRect(8, 8, GameResources.screenWidth - 16, GameResources.screenHeight - 48);
        for (int i = 0; i < STONES.length; i++) {
            // Offsets of -24, -8, 8 and 24 centre the four stones, 16 pixels apart, on the screen.
            g.drawImage(STONES[i].getImage(), (GameResources.screenWidth >> 1) + 16 * i - 24, 24, Graphics.HCENTER | Graphics.VCENTER);
        }
        font.setPalette(1);
        font.drawString(g, "How to Play " + (page + 1) + "/" + PAGES.length, GameResources.screenWidth >> 1, 48,
                Graphics.HCENTER | Graphics.BASELINE);
        font.setPalette(0);
        // The box is made again on every paint, from the current page's text.
        new TextBox(PAGES[page], font, GameResources.screenWidth - 32, GameResources.screenHeight - 100,
                font.getFont(), Graphics.TOP | Graphics.HCENTER).draw(g, 16, 58);
    }

    protected void handleKey(int keyCode) {
        // Fire and Right act as the Next soft key; Left goes back a page but stops at the first.
        if (GameUtils.isFireKey(keyCode) || GameUtils.isRightKey(keyCode)) {
            onItemConfirmed(1);
        } else if (GameUtils.isLeftKey(keyCode) && page > 0) {
            page--;
        }
    }

    protected void handlePointer(int x, int y) {
        // Any touch outside the soft key labels turns the page.
        onItemConfirmed(1);
    }

    public void onItemSelected(int index) {
    }

    public void onItemConfirmed(int index) {
        if (index == 1 && page < PAGES.length - 1) {
            page++;
        } else {
            // Resetting here makes the next visit open on page 1.
            page = 0;
            MancalaCanvas.getInstance().setState(11);
        }
    }

    public void selectOption(int index) {
    }
}
