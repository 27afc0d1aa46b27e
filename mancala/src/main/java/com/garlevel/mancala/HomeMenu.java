package com.garlevel.mancala;

import engine.TextFont;

/**
 * The play menu: a new game of two players on the phone, or against the computer after the choice
 * of its strength; the sound switch; the left soft key goes home.
 */
public final class HomeMenu extends OptionMenu implements OptionListener {

    public HomeMenu(TextFont font, String[][] items, String leftLabel, String rightLabel) {
        super(font, items, leftLabel, rightLabel);
        setListener(this);
    }

    public void onItemSelected(int index) {
        selectOption(index);
    }

    /**
     * Confirming item 0 goes back to state 2. Any other index acts on the highlighted option, not
     * on the confirmed one.
     */
    public void onItemConfirmed(int index) {
        if (index == 0) {
            MancalaCanvas.getInstance().setState(2);
        } else {
            selectOption(selectedIndex);
        }
    }

    /**
     * Only indices 0 and 1 start a game. Any other index does nothing.
     */
    public void selectOption(int index) {
        if (index == 0) {
            newGame("interactive");
            MancalaCanvas.getInstance().setState(3);
        } else if (index == 1) {
            newGame("computer");
            MancalaCanvas.getInstance().setState(13);
        }
    }

    /** Four seeds in every pit, player 0 to move, and none of the tutorial's or puzzles' modes. */
    private static void newGame(String playerMode) {
        GameScreen.isLoading = false;
        GameScreen.isTutorial = false;
        GameScreen.isPuzzle = false;
        GameScreen.isMoving = false;
        GameScreen.setPlayerMode(playerMode);
        // The board is made before the GameState, because the new state reads its pits to place
        // one stone per seed.
        GameScreen.board = new MancalaBoard(4);
        GameScreen.gameState = new GameState();
    }
}
