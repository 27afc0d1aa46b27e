package com.garlevel.mancala;

import engine.TextFont;

/**
 * The pause menu over the board: go on where the game stood, leave for the main menu, or change
 * the computer's strength.
 */
public final class ConfirmScreen extends OptionMenu implements OptionListener {

    public ConfirmScreen(TextFont font, String[][] items) {
        // The left label is empty, so a touch on the left third of the soft key band falls through
        // to the menu instead of confirming 0. The left soft key itself still sends 0, which
        // onItemConfirmed ignores.
        super(font, items, "", "Select");
        setListener(this);
    }

    public void onItemSelected(int index) {
        selectOption(index);
    }

    public void onItemConfirmed(int index) {
        if (index == 1) {
            selectOption(selectedIndex);
        }
    }

    public void selectOption(int index) {
        if (index == 0) {
            // Puzzle is tested before tutorial, so state 16 wins when both flags are set.
            // Otherwise the game state is 3.
            MancalaCanvas.getInstance().setState(GameScreen.isPuzzle ? 16 : GameScreen.isTutorial ? 14 : 3);
        } else if (index == 1) {
            GameScreen.leaveToMenu();
        } else if (index == 2) {
            // the row has just set the opponent; the mode label follows it
            Player opponent = GameScreen.players[1];
            // The mapping must match the labels GameScreen.paint shows: 1 is Medium, 2 is Hard,
            // and anything else is Easy.
            MancalaCanvas.getInstance().difficultyMenu.difficulty = opponent == SmartPlayer.getInstance() ? 1
                    : opponent == HardPlayer.getInstance() ? 2 : 0;
        }
    }
}
