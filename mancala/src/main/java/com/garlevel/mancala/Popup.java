/*
 * Fills a static list with forty confetti pieces at random spots, their kinds cycling from 0 to
 * 14, and draws them between the background and the message box with its trophy. Only the right
 * soft key and fire act, both leaving through GameScreen.leaveToMenu; the left soft key and
 * touches away from the labels do nothing.
 */
package com.garlevel.mancala;

import com.garlevel.util.GameUtils;
import engine.TextFont;
import java.util.Vector;
import javax.microedition.lcdui.Graphics;

/**
 * A message over falling confetti: a completed tutorial or puzzle set, or a game's result. Fire or
 * the right soft key goes back to the main menu.
 */
public final class Popup extends BaseMenu implements OptionListener {

    /** The confetti; MancalaCanvas lets it fall. */
    public static Vector particles = new Vector();

    public String message = "";

    public Popup(TextFont font, String leftLabel, String rightLabel) {
        super(font, leftLabel, rightLabel);
        setListener(this);
        // Each new popup adds its forty pieces to the shared list.
        for (int i = 0; i < 40; i++) {
            particles.addElement(new ConfettiParticle(GameUtils.random(0, GameResources.screenWidth),
                    GameUtils.random(0, GameResources.screenHeight), i % 15));
        }
    }

    protected void drawOptions(Graphics g) {
        int centerX = GameResources.screenWidth >> 1;
        int centerY = GameResources.screenHeight >> 1;
        g.drawImage(GameResources.backgroundImage.getImage(), 0, 0, Graphics.TOP | Graphics.LEFT);
        for (int i = 0; i < particles.size(); i++) {
            ConfettiParticle particle = (ConfettiParticle) particles.elementAt(i);
            g.drawImage(GameResources.confettiImage.getImage(), particle.posX, particle.posY, Graphics.TOP | Graphics.LEFT);
        }
        g.drawImage(GameResources.popupImage.getImage(), centerX, centerY, Graphics.HCENTER | Graphics.VCENTER);
        g.drawImage(GameResources.trophyImage.getImage(), centerX, centerY - 8, Graphics.HCENTER | Graphics.BOTTOM);
        font.setPalette(1);
        font.drawString(g, message, centerX, centerY + 8 + font.getFontHeight(), Graphics.HCENTER | Graphics.BASELINE);
    }

    protected void handleKey(int keyCode) {
        if (GameUtils.isFireKey(keyCode)) {
            // Fire behaves as the right soft key.
            onItemConfirmed(1);
        }
    }

    protected void handlePointer(int x, int y) {
    }

    public void onItemSelected(int index) {
    }

    public void onItemConfirmed(int index) {
        if (index == 1) {
            GameScreen.leaveToMenu();
        }
    }

    public void selectOption(int index) {
    }
}
