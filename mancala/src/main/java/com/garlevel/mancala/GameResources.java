package com.garlevel.mancala;

import com.garlevel.util.GameUtils;
import com.garlevel.util.ScaledImage;

/**
 * The logical screen size, the menus' rows and the images of the menus and the game.
 */
public final class GameResources {

    /**
     * MancalaCanvas stores the canvas size here before init, which may swap the two.
     */
    public static int screenWidth;
    public static int screenHeight;
    public static int lineSpacing;

    // A row of one string is a plain choice, of two strings a switch, of three strings a cycle.
    public static String[][] optionsMenuItems = { { "How to Play" }, { "Rules Tutorial" }, { "Strategy Puzzles" } };
    /**
     * ConfirmScreen acts on its menu by row index, so the row order there must stay Continue, Main
     * Menu, then the difficulty cycle.
     */
    public static String[][] homeMenuItems = { { "Two Players" }, { "Vs Computer" }, { "Sound On", "Sound Off" } };
    public static String[][] difficultyMenuItems = { { "Easy" }, { "Medium" }, { "Hard" } };
    /**
     * The third row cycles through three labels in turn.
     */
    public static String[][] confirmMenuItems = { { "Continue" }, { "Main Menu" },
            { "Switch to Medium", "Switch to Hard", "Switch to Easy" } };

    public static ScaledImage startupImage = new ScaledImage("/startup.png", (byte) 0);
    public static ScaledImage backgroundImage = new ScaledImage("/background.png", (byte) 3);
    // shared by the game and the How to Play pages
    public static ScaledImage boardImage = new ScaledImage("/board.png", (byte) 3);
    public static ScaledImage stoneImage0 = new ScaledImage("/stone0.png", (byte) 0);
    public static ScaledImage stoneImage1 = new ScaledImage("/stone1.png", (byte) 0);
    public static ScaledImage stoneImage2 = new ScaledImage("/stone2.png", (byte) 0);
    public static ScaledImage stoneImage3 = new ScaledImage("/stone3.png", (byte) 0);
    public static ScaledImage pointerImage = new ScaledImage("/pointer.png", (byte) 0);
    public static ScaledImage movingStoneImage0 = new ScaledImage("/moving0.png", (byte) 0);
    public static ScaledImage movingStoneImage1 = new ScaledImage("/moving1.png", (byte) 0);
    public static ScaledImage movingStoneImage2 = new ScaledImage("/moving2.png", (byte) 0);
    public static ScaledImage movingStoneImage3 = new ScaledImage("/moving3.png", (byte) 0);
    public static ScaledImage highlightImage = new ScaledImage("/highlight.png", (byte) 0);
    public static ScaledImage winImage = new ScaledImage("/win.png", (byte) 0);
    public static ScaledImage loseImage = new ScaledImage("/lose.png", (byte) 0);
    public static ScaledImage infoBoxImage = new ScaledImage("/infobox.png", (byte) 0);
    public static ScaledImage popupImage = new ScaledImage("/popup.png", (byte) 0);
    public static ScaledImage confettiImage = new ScaledImage("/confetti.png", (byte) 0);
    public static ScaledImage trophyImage = new ScaledImage("/trophy.png", (byte) 0);
    // the promo screen
    public static ScaledImage facebookImage0 = new ScaledImage("/promo_background.png", (byte) 3);
    public static ScaledImage facebookImage1 = new ScaledImage("/promo_banner.png", (byte) 0);
    public static ScaledImage facebookImage2 = new ScaledImage("/promo_like.png", (byte) 0);
    public static ScaledImage facebookImage3 = new ScaledImage("/promo_exit.png", (byte) 0);

    /**
     * Takes the canvas size stored by MancalaCanvas; on a turned screen the logical width is the
     * canvas height and the other way round. Then lays out the board.
     */
    public static void init() {
        // A second init call with rotateScreen set would swap the sizes back, so init must run
        // once.
        if (GameUtils.rotateScreen) {
            int width = screenWidth;
            screenWidth = screenHeight;
            screenHeight = width;
        }
        lineSpacing = 6;
        // The board layout is built after the swap, so it sees the logical size.
        Resources.init();
    }
}
