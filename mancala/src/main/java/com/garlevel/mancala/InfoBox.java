package com.garlevel.mancala;

import engine.TextFont;
import javax.microedition.lcdui.Graphics;

/**
 * The box over the board after a move: whose turn it is (message holds the player's number), an
 * extra turn, or a capture.
 */
public final class InfoBox extends BaseScreen {

    public String message = "";
    /** The last seed ended in the mover's store. */
    public boolean shown;
    /** The last seed took the seeds opposite. */
    public boolean showCapture;

    public InfoBox(TextFont font, String leftLabel, String rightLabel) {
        super(font, leftLabel, rightLabel);
    }

    protected void paint(Graphics g) {
        int centerX = GameResources.screenWidth >> 1;
        int centerY = Resources.boardY + (Resources.boardHeight >> 1);
        g.drawImage(GameResources.infoBoxImage.getImage(), centerX, centerY, Graphics.HCENTER | Graphics.VCENTER);
        font.setPalette(1);
        // A capture hides both the extra turn line and the turn line. The palette is put back to 0
        // before the early return.
        if (showCapture) {
            font.drawString(g, "Capture!", centerX, centerY + font.getFontHeight() / 2, Graphics.HCENTER | Graphics.BASELINE);
            font.setPalette(0);
            return;
        }
        if (shown) {
            font.drawString(g, "Extra turn!", centerX, centerY - 2, Graphics.HCENTER | Graphics.BASELINE);
        }
        font.setPalette(0);
        // message follows "Player" with no space between, so a message of " 2" reads "Player 2 to
        // move".
        font.drawString(g, "Player" + message + " to move", centerX, centerY + font.getFontHeight(), Graphics.HCENTER | Graphics.BASELINE);
    }

    /**
     * Keys are ignored while the box is up.
     */
    protected void handleKeyPressed(int keyCode) {
    }
}
