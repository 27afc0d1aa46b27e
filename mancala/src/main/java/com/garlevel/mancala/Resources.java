package com.garlevel.mancala;

import com.garlevel.util.ScaledImage;
import engine.ResourceLoader;
import engine.TextFont;

/**
 * The board's layout on the logical screen (320 x 240), the texts of the tutorial and the
 * puzzles, and the images of the board and its stones.
 *
 * Row 1 (the opponent's) lies along the top of the board, row 0 along its bottom; the store of
 * player 1 is at the left edge, the store of player 0 at the right.
 */
final class Resources {

    /**
     * Zero until init copies the screen size from GameResources.
     */
    static int SCREEN_WIDTH;
    static int SCREEN_HEIGHT;

    /**
     * The derived fields below are computed once, when the class initialises. Changing a base
     * value later does not update boardHeight, rightStoreX or the label positions.
     */
    static int pitRadius = 18;
    static int pitGap = 4;
    static int storeWidth = 36;
    static int pitMargin = 4;
    static int boardX = 2;
    static int boardY = 76;
    /**
     * Three pit diameters: 6 * 18 = 108.
     */
    static int boardHeight = 6 * pitRadius;
    /**
     * Left edge of the right-hand store: 2 + 36 + 4 + 6 * 36 + 5 * 4 + 4 = 282.
     */
    static int rightStoreX = boardX + storeWidth + pitMargin + 6 * (pitRadius << 1) + 5 * pitGap + pitMargin;
    // the first pit's left edge is boardX + boardPad + boardMargin
    static int boardPad = storeWidth;
    static int boardMargin = pitMargin;
    // from boardY to the bottom edge of row 0
    static int rowOffset = boardHeight;
    // how far the picked stones are lifted before they fly
    static int offset = 6;
    // one label a pit or store: labelWidth + labelGap is the distance between two pits
    static int labelWidth = 30;
    /**
     * This keeps labelWidth + labelGap equal to the pit pitch: 36 + 4 - 30 = 10, and 30 + 10 = 40.
     */
    static int labelGap = (pitRadius << 1) + pitGap - labelWidth;
    /**
     * With the defaults: topLabelX = 2 + 18 - 6 = 14, topLabelY = 76 - 18 = 58, bottomLabelX = 14
     * + 40 = 54, bottomLabelY = 76 + 108 + 2 = 186.
     */
    static int topLabelX = boardX + storeWidth / 2 - 6;
    static int topLabelY = boardY - 18;
    static int bottomLabelX = topLabelX + labelWidth + labelGap;
    static int bottomLabelY = boardY + boardHeight + 2;
    // the height of the text box above the board
    static int boxY = topLabelY - 2;
    static int animationSpeed = 3;

    static TextFont textFont;

    /**
     * These copy GameResources' references when this class initialises. A later reassignment in
     * GameResources is not seen here.
     */
    static ScaledImage backgroundImage = GameResources.boardImage;
    static ScaledImage stoneImage0 = GameResources.stoneImage0;
    static ScaledImage stoneImage1 = GameResources.stoneImage1;
    static ScaledImage stoneImage2 = GameResources.stoneImage2;
    static ScaledImage stoneImage3 = GameResources.stoneImage3;
    static ScaledImage pointerImage = GameResources.pointerImage;
    static ScaledImage movingStoneImage0 = GameResources.movingStoneImage0;
    static ScaledImage movingStoneImage1 = GameResources.movingStoneImage1;
    static ScaledImage movingStoneImage2 = GameResources.movingStoneImage2;
    static ScaledImage movingStoneImage3 = GameResources.movingStoneImage3;
    static ScaledImage highlightImage = GameResources.highlightImage;
    static ScaledImage winImage = GameResources.winImage;
    static ScaledImage loseImage = GameResources.loseImage;

    // one a tutorial level
    static String[] keyTutorialTexts = {
        "Sowing: press Fire on your pit. Its seeds go one by one to the right, into your store and on.",
        "Extra turn: sow this pit. When your last seed ends in your store, you play again.",
        "Capture: sow the single seed into the empty pit. It takes the seeds opposite to your store.",
        "The end: when a row is empty, each side keeps its seeds. Sow your last seed to finish.",
    };
    /**
     * Parallel to keyTutorialTexts, with one entry per tutorial level.
     */
    static String[] touchTutorialTexts = {
        "Sowing: tap your pit. Its seeds go one by one to the right, into your store and on.",
        "Extra turn: tap this pit. When your last seed ends in your store, you play again.",
        "Capture: tap the single seed. Ending in an empty pit of yours takes the seeds opposite.",
        "The end: when a row is empty, each side keeps its seeds. Tap your last seed to finish.",
    };

    // one a puzzle: the target is the count of seeds in your store that solves it
    static int[] subLevelTargets = { 3, 4, 6, 5, 7, 5, 6, 12, 10, 8, 13, 13, 13, 12 };
    /**
     * Entry i describes subLevelTargets[i]. Both arrays hold 14 entries, and Stone indexes the
     * targets by sub-level.
     */
    static String[] puzzleHints = {
        "Puzzle 1: get 3 seeds into your store in one turn. Sow the pit next to your store first.",
        "Puzzle 2: get 4 seeds into your store in one turn. A seed ending in your store gives another go.",
        "Puzzle 3: get 6 seeds into your store in one turn. Finish with a capture.",
        "Puzzle 4: get 5 seeds into your store in one turn.",
        "Puzzle 5: get 7 seeds into your store in one turn. Keep your extra turns going.",
        "Puzzle 6: get 5 seeds into your store in one turn.",
        "Puzzle 7: get 6 seeds into your store in one turn.",
        "Puzzle 8: get 12 seeds into your store in one turn. The big capture comes last.",
        "Puzzle 9: get 10 seeds into your store in one turn.",
        "Puzzle 10: get 8 seeds into your store in one turn.",
        "Puzzle 11: get 13 seeds into your store in one turn.",
        "Puzzle 12: get 13 seeds into your store in one turn.",
        "Puzzle 13: get 13 seeds into your store in one turn.",
        "Puzzle 14: get 12 seeds into your store in one turn.",
    };

    /**
     * Must run after GameResources has its screen size, because it copies those values.
     */
    static void init() {
        SCREEN_WIDTH = GameResources.screenWidth;
        SCREEN_HEIGHT = GameResources.screenHeight;
        textFont = new TextFont(ResourceLoader.readResource("/font.GT"), "", true);
    }
}
