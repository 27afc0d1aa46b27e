/*
 * Runs the play screen of a mancala match. It paints the board, the pit and store counts, the
 * stones, and the lesson or puzzle text. It turns keys and taps into moves for a side set to
 * interactive, and lets the computer pick player 1's moves in update. It also seeds lesson and
 * puzzle positions in setupLevel. The board, game state, players, mode strings and flags are
 * static, so every caller shares one copy. Each of the three move paths sets isMoving, highlights
 * and queues the chosen pit's stones, appends them to the draw list, zeroes the pit's shown count
 * and calls makeMove.
 */
package com.garlevel.mancala;

import com.garlevel.util.GameUtils;
import com.garlevel.util.TextBox;
import engine.TextFont;
import javax.microedition.lcdui.Graphics;

public final class GameScreen extends BaseScreen implements GameListener {
    /**
     * Lesson number. While the canvas is in state 14, setupLevel lays out lessons 0 to 3 by it,
     * and paint picks the lesson text from touchTutorialTexts or keyTutorialTexts with it.
     * leaveToMenu sets it back to 0.
     */
    private int level;
    /**
     * Set when a move starts, and by resume and endGame. While it holds, update hands each frame
     * to gameState.update and paint hides the selection pointer and the lesson text. The fire key
     * and taps also start no new move.
     */
    public static boolean isMoving;
    /**
     * Hides the difficulty label while set; leaveToMenu clears it.
     */
    public static boolean isLoading;

    /**
     * While set, update does not call resetPieces at game over and paint hides the difficulty
     * label; leaveToMenu clears it.
     */
    public static boolean isTutorial;
    /**
     * While set, setupLevel seeds the subLevel puzzle, keys and taps cannot move for player 1,
     * update skips resetPieces at game over, and the difficulty label is hidden.
     */
    public static boolean isPuzzle = false;
    /**
     * Only equals("interactive") is ever tested. Any other value hides player 0's pointer and
     * blocks its keys and taps, yet a makeMove call for player 0 still applies the move through
     * applyMove.
     */
    private static String turnMode = ""; // "interactive" or "computer" for player 0
    /**
     * Slot 0 is a HumanPlayer for side 0 and slot 1 the shared ComputerPlayer instance. Both get
     * getHint at game over, and update asks slot 1 for chooseMove when playerMode is "computer".
     */
    public static Player[] players;
    public static BaseBoard board; // reference to the game board
    /**
     * Holds stones, the draw list in paint order, and movingStones, the stones of the running
     * move. It also holds pendingStones, which endGame fills, and the pendingReset flag that
     * resume sets and setupLevel clears.
     */
    public static GameState gameState; // to keep track of the game state
    /**
     * Column 0 to 5 of the selected pit. Keys clamp it to that range and taps set it to the pit
     * hit. Both sides share it and the turn change does not reset it, so each pointer starts where
     * the last selection left it.
     */
    private int selectedIndex; // the selected pit index
    /**
     * What board.getPit returned for the chosen pit just before the move was applied.
     */
    private int moveResult;
    /**
     * Player 1's mode. "computer" lets update choose its moves, shows the difficulty label and
     * switches endGame to "You Win"/"You Lose" wording. "interactive" opens keys and taps to
     * player 1 outside puzzles.
     */
    static String playerMode = "";
    /**
     * In state 16 a set flag draws the centered win image and hides the puzzle hint; setupLevel
     * clears this flag and showLoseImage.
     */
    public static boolean showWinImage;
    /**
     * Checked on its own, like showWinImage, so both images draw in one frame if both flags are
     * set.
     */
    public static boolean showLoseImage;
    /**
     * Puzzle number. While isPuzzle is set, setupLevel seeds layout 0 to 13 by it, and paint uses
     * it to index puzzleHints. leaveToMenu leaves it unchanged.
     */
    private int subLevel;

    public int getLevel() {
        return level;
    }

     public int getSubLevel() {
        return subLevel;
    }

    public void setSubLevel(int subLevel) {
        this.subLevel = subLevel;
    }
    public void setLevel(int level) {
        this.level = level;
    }

    /**
     * Because the fields are static, creating a screen replaces the board, players and game state
     * for every caller. Both sides start as interactive and the selection starts at pit 0. The
     * screen passes itself to setListener as its own GameListener.
     */
    public GameScreen(int score, TextFont font, String leftLabel, String rightLabel) {
        super(font, leftLabel, rightLabel);

        selectedIndex = 0;
        subLevel=0;
        // A new board on each construction; setupLevel later fills its pits and adds the matching
        // stones.
        board = new MancalaBoard(4);
        // create the players
        players = new Player[2];
        players[0] = new HumanPlayer(0);
        // Slot 1 takes the ComputerPlayer singleton, so every screen built reuses the same
        // instance.
        players[1] = ComputerPlayer.getInstance();
        // set the initial turn mode (default to interactive)
        GameScreen.turnMode = "interactive";
        GameScreen.playerMode = "interactive";
        // add the game listener to handle events
        setListener(this);
        // create the game state
        gameState = new GameState();
    }

    /**
     * Sets the turn mode of player 0.
     *
     * @param s the new turn mode ("interactive" or "computer")
     */
    public static void setTurnMode(String s) {
        // Paint, keys and taps treat any value but the exact string "interactive" as a
        // non-interactive player 0.
        GameScreen.turnMode = s;
    }

    /**
     * Sets the play mode of player 1.
     *
     * @param s the new play mode ("interactive" or "computer")
     */
    public static void setPlayerMode(String s) {
        // Only "computer" and "interactive" are tested. "computer" makes update move for player 1,
        // "interactive" opens keys and taps to it, and any other string does neither.
        GameScreen.playerMode = s;
    }

    /**
     * Makes a move at the specified index by the current player.
     *
     * @param i the index of the pit to make a move at
     * @return the result of the move
     */
    private int makeMove(int i) {
        // Cleared first so the game-over path, which plays nothing, returns 0.
        moveResult = 0;
        // At game over, outside state 14, no move is played: both players get getHint and the
        // board's seeds are swept. In state 14 the move is still tried even when isGameOver
        // reports true.
        if (board.isGameOver() && MancalaCanvas.getState() != 14) {
            players[0].getHint(board);
            players[1].getHint(board);
            board.sweepSeeds();
        } else {
            // The four branches differ only in the helper they call, and both helpers check
            // isMoveValid then call board.makeMove. So the turn mode does not change how a move is
            // applied.
            if (board.getCurrentPlayer() == 0) {
                if (turnMode.equals("interactive")) {
                    // Read before the helper runs, so moveResult reflects the pit before
                    // board.makeMove changes it.
                    moveResult = board.getPit(board.getCurrentPlayer(), i);
                    applyMoveInteractive(i);
                } else {
                    moveResult = board.getPit(board.getCurrentPlayer(), i);
                    applyMove(i);
                }
            } else {
                if (playerMode.equals("interactive")) {
                    moveResult = board.getPit(board.getCurrentPlayer(), i);
                    applyMoveInteractive(i);
                } else {
                    moveResult = board.getPit(board.getCurrentPlayer(), i);
                    applyMove(i);
                }
            }
        }
        return moveResult;
    }

    /**
     * Applies a move to the board.
     *
     * @param i the index of the pit to apply a move to
     */
    private static void applyMove(int i) {
        // An invalid index returns without touching the board. Any exception is printed and
        // swallowed, so the caller's isMoving and movingStones stay as the caller set them.
        try {
            if (!board.isMoveValid(i)) {
                return;
            }
            board.makeMove(i);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Applies a move to the board for an interactive player.
     *
     * @param i the index of the pit to apply a move to
     */
    private static void applyMoveInteractive(int i) {
        // Same steps as applyMove: an invalid move returns early, and exceptions are printed, not
        // thrown.
        try {
            if (!board.isMoveValid(i)) {
                return;
            }

            board.makeMove(i);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Sends the stones of both rows off their pits. Player 0's stones get target row and column 50
     * and player 1's get -50; each starts moving and is queued in movingStones. The queued stones
     * then go to the end of the draw list, and if the board reports game over the players get
     * hints and the seeds are swept.
     */
    public static void resetPieces() {
        // Start moving all the stones of player 0
        for (int col = 0; col < 6; col++) {
            Stone stone2 = new Stone(0, col, -1, -1, 0);
            for (int i = 0; i < gameState.stones.size(); i++) {
                Stone stone = (Stone) gameState.stones.elementAt(i);
                if (stone.equals(stone2)) {
                    stone.setTargetRow(50);
                    stone.setTargetCol(50);
                    // The moving flag and the target are both set before moveToTarget is called.
                    stone.moving = true;
                    stone.moveToTarget();
                    GameUtils.addStone(gameState.movingStones, stone);
                }
            }
        }

        // Start moving all the stones of player 1
        for (int col = 0; col < 6; col++) {
            Stone stone2 = new Stone(1, col, -1, -1, 0);
            for (int i = 0; i < gameState.stones.size(); i++) {
                Stone stone = (Stone) gameState.stones.elementAt(i);
                if (stone.equals(stone2)) {
                    stone.setTargetRow(-50);
                    stone.setTargetCol(-50);
                     stone.moving = true;
                     stone.moveToTarget();
                    GameUtils.addStone(gameState.movingStones, stone);
                }
            }
        }

        // Re-insert the moving stones into the stone list
        for (int i = gameState.movingStones.size() - 1; i >= 0; i--) {
            Stone stone = (Stone) gameState.movingStones.elementAt(i);
            GameUtils.removeElement(gameState.stones, stone);
            GameUtils.addStone(gameState.stones, stone);
        }
        // Hints and the sweep run only after the stones have been sent off. When the board is not
        // over, only the stones move and the board's counts stay as they were.
        if (board.isGameOver()) {
            players[0].getHint(board);
            players[1].getHint(board);
            board.sweepSeeds();
        }
    }

    /**
     * Paints the game screen
     *
     * @param g the graphics context
     */
    protected final void paint(Graphics g) {
        // Each frame starts from a black fill and the background image, then the color is set to
        // green for what follows.
        g.setColor(0x00000000);
        g.fillRect(0, 0, Resources.SCREEN_WIDTH, Resources.SCREEN_HEIGHT);
        g.drawImage(Resources.backgroundImage.getImage(), 0, 0, 0);
        g.setColor(0,255,0);
        
        
        // The difficulty label appears only in computer mode and only outside the loading, the
        // tutorial and the puzzles. It reads the difficulty menu's choice, where 0 means Easy, 1
        // means Medium and any other value means Hard.
        if (!isLoading && !isTutorial && !isPuzzle && playerMode.equals("computer")) {
            int difficulty = MancalaCanvas.getInstance().difficultyMenu.difficulty;
            if (difficulty == 0) {
                MancalaCanvas.font.drawText(g, "Mode : Easy ", 2, 2, Graphics.TOP | Graphics.LEFT);
            } else if (difficulty == 1) {
                MancalaCanvas.font.drawText(g, "Mode : Medium ", 2, 2, Graphics.TOP | Graphics.LEFT);
            } else {
               MancalaCanvas.font.drawText(g, "Mode  : Hard", 2, 2, Graphics.TOP | Graphics.LEFT);
            }

        }
        // The wait text shows while MancalaBoard.simulating is set on player 1's turn; update sets
        // that flag around players[1].chooseMove.
        if( board.getCurrentPlayer() == 1)
         if ( MancalaBoard.simulating) {
            MancalaCanvas.smallFont.drawText(g,
                    "please Wait ",  Resources.SCREEN_WIDTH >>1, Resources.SCREEN_HEIGHT >>1, Graphics.BASELINE | Graphics.HCENTER);
        }

        if (board.getCurrentPlayer() == 0) {
            // Player 0's pointer sits above the bottom row: its y is boardY plus rowOffset, less
            // pitRadius and half the pointer image's height.
            if (turnMode.equals("interactive") && !GameScreen.isMoving) {
                int pointerX = Resources.boardX + (Resources.boardPad + Resources.boardMargin);
                int pointerY = Resources.boardY + Resources.rowOffset - (Resources.pitRadius + (Resources.pointerImage.getImage().getHeight() / 2));
                pointerX = pointerX + 1;
                // Each selected column moves the pointer one pit pitch: a diameter, pitRadius <<
                // 1, plus pitGap. With pitRadius 10 and pitGap 4, selectedIndex 3 places it 3 * 24
                // = 72 pixels right of the first pit's spot.
                for (int i = 0; i < selectedIndex; ++i) {
                    pointerX = pointerX + (Resources.pitRadius << 1) + Resources.pitGap;
                }
                g.drawImage(Resources.pointerImage.getImage(), pointerX, pointerY, 0);
            }
        }
        if (board.getCurrentPlayer() == 1) {
            if (playerMode.equals("interactive") && !GameScreen.isMoving) {
                int pointerX = Resources.boardX + (Resources.boardPad + Resources.boardMargin);
                // Player 1's pointer sits at boardY itself; its x follows the same per-column step
                // as player 0's.
                int pointerY = Resources.boardY;
                pointerX = pointerX + 1;
                for (int i = 0; i < selectedIndex; ++i) {
                    pointerX = pointerX + (Resources.pitRadius << 1) + Resources.pitGap;
                }
                g.drawImage(Resources.pointerImage.getImage(), pointerX, pointerY, 0);
            }
        }

        // Draw the pit counts
        int textX = Resources.topLabelX;
        // Top row, left to right: player 1's saved store at a = 0, then its shown pits 0 to 5 at a
        // = 1 to 6. Each label sits labelWidth plus labelGap right of the last.
        int textY = Resources.topLabelY;
        MancalaCanvas.font.setStyle(0);

        for (int a = 0; a < 7; a++) {
            if (a == 0) {
                MancalaCanvas.font.drawText(g, "" + board.savedStores[1],
                        textX, textY,
                        Graphics.TOP | Graphics.LEFT);
            } else {
                // Counts come from getDisplayPit, not the pit values, so a pit zeroed by
                // setDisplayPit when its move starts reads 0 at once.
                MancalaCanvas.font.drawText(g, "" + board.getDisplayPit(1, a - 1),
                        textX, textY,
                        Graphics.TOP | Graphics.LEFT);
            }
            textX += (Resources.labelWidth + Resources.labelGap);
        }
        // Bottom row, left to right: player 0's shown pits 0 to 5 at a = 0 to 5, then its saved
        // store at a = 6. So the two stores sit at opposite ends of the screen.
        textX = Resources.bottomLabelX;
        textY = Resources.bottomLabelY;
        for (int a = 0; a < 7; a++) {
            if (a == 6) {
                MancalaCanvas.font.drawText(g, "" + board.savedStores[0],
                        textX, textY,
                        Graphics.TOP | Graphics.LEFT);
            } else {
                MancalaCanvas.font.drawText(g, "" + board.getDisplayPit(0, a),
                        textX, textY,
                        Graphics.TOP | Graphics.LEFT);
            }
            textX += (Resources.labelWidth + Resources.labelGap);
        }

        // Draw the stones
        for (int i = 0; i < gameState.stones.size(); i++) {
            // Stones paint in list order, so later ones cover earlier ones; this is why every move
            // path appends the moving stones at the end.
            Stone stone = (Stone) gameState.stones.elementAt(i);
            stone.draw(g);
        }

        // In state 14 the lesson text shows only while no move runs. pointerActive picks the touch
        // or key wording, indexed by level, in a TextBox built anew each frame.
        if (MancalaCanvas.getState() == 14) {
            if (!isMoving) {
                if (MancalaCanvas.pointerActive) {
                    TextBox msgBox = new TextBox(Resources.touchTutorialTexts[level], this.font,
                            Resources.SCREEN_WIDTH, Resources.boxY, Resources.textFont.getFont(), Graphics.TOP | Graphics.HCENTER);
                    msgBox.draw(g, 0, 0);
                } else {
                    TextBox msgBox = new TextBox(Resources.keyTutorialTexts[level], this.font,
                            Resources.SCREEN_WIDTH, Resources.boxY, Resources.textFont.getFont(), Graphics.TOP | Graphics.HCENTER);
                    msgBox.draw(g, 0, 0);
                }
            }
        }
        if (MancalaCanvas.getState() == 16) {
            // In state 16, with neither result image up, the hint for subLevel shows only while
            // board.stores[0] is 0.
            if (!GameScreen.showWinImage && !GameScreen.showLoseImage) {
                if (board.stores[0] == 0) {
                    TextBox msgBox = new TextBox(Resources.puzzleHints[subLevel], this.font,
                            Resources.SCREEN_WIDTH, Resources.boxY, Resources.textFont.getFont(), Graphics.TOP | Graphics.HCENTER);
                    msgBox.draw(g, 0, 0);
                }
            }
            // Win and lose images are drawn centered on the screen, each from its own flag.
            if (GameScreen.showWinImage) {

                g.drawImage(Resources.winImage.getImage(), (Resources.SCREEN_WIDTH >> 1), Resources.SCREEN_HEIGHT >> 1, Graphics.HCENTER | Graphics.VCENTER);
            }
            if (showLoseImage) {
                g.drawImage(Resources.loseImage.getImage(), (Resources.SCREEN_WIDTH >> 1), Resources.SCREEN_HEIGHT >> 1, Graphics.HCENTER | Graphics.VCENTER);
            }
        }
    }

    protected final void handleKeyPressed(int keyCode) {
        // Left stops at column 0 and right at column 5, so selectedIndex stays within 0 to 5. Fire
        // is tested only in the else of the right-key check, so a key both checks accept counts as
        // right.
        if (GameUtils.isLeftKey(keyCode)) {
            if (selectedIndex > 0) {
                selectedIndex--;
            }
        }
        if (GameUtils.isRightKey(keyCode)) {
            if (selectedIndex < 5) {
                selectedIndex++;
               
            }
        } else if (GameUtils.isFireKey(keyCode)) {

            // Only a side set to interactive may fire, and player 1 never in a puzzle.
            if ((board.getCurrentPlayer() == 0 && turnMode.equals("interactive") )
                    || (board.getCurrentPlayer() == 1
                    && playerMode.equals("interactive")
                    && !isPuzzle)) {
                if (!isMoving) {
                    try {
                        // Set before any stone is touched, so fire presses and taps during the
                        // move start nothing.
                        isMoving = true;
                        for (int i = 0; i < gameState.stones.size(); i++) {
                                Stone stone = (Stone) gameState.stones.elementAt(i);
                                // Every stone in the chosen pit is matched by equals against a
                                // probe stone for that pit. The matches are highlighted and queued
                                // in movingStones.
                                if (stone.equals(new Stone(board.getCurrentPlayer(), selectedIndex, -1, -1, 0))) {
                                    stone.highlighted = true;
                                    gameState.movingStones.addElement(stone);
                                }

                            }
                            // The selected stones are moved to the end of the draw list so they
                            // paint above the others. The walk is backwards over movingStones.
                            for (int i = gameState.movingStones.size() - 1; i >= 0; i--) {
                                Stone stone = (Stone) gameState.movingStones.elementAt(i);
                                GameUtils.removeElement(gameState.stones, stone);
                                GameUtils.addStone(gameState.stones, stone);
                            }
                            // The chosen pit's shown count drops to 0 before makeMove, so its
                            // label reads empty while the stones fly.
                            board.setDisplayPit(board.getCurrentPlayer(), selectedIndex, 0);
                            // makeMove picks the helper by the current side's mode; the move is
                            // applied only if board.isMoveValid accepts the index.
                            makeMove(selectedIndex);
                    } catch (Exception ex) {
                        // An exception is printed and dropped; isMoving stays set and the queued
                        // stones stay in movingStones.
                        ex.printStackTrace();
                    }
                }
            }
        }
    }

    /**
     * A tap selects and plays a pit in one step. The scan starts at the first pit of the side to
     * move and steps right one pitch per column, as paint does. A side that is not interactive
     * leaves the origin at 0,0, which can still set selectedIndex, but the guard below then stops
     * the move.
     */
    public void handlePointerPressed(final int x, final int y) {
        int pointerX = 0;
        int pointerY = 0;

        if (board.getCurrentPlayer() == 0) {
            if (turnMode.equals("interactive")) {
                pointerX = Resources.boardX + (Resources.boardPad + Resources.boardMargin);
                // Player 0's hit row starts pitRadius << 1 above boardY plus rowOffset, a
                // different y from the pointer image in paint.
                pointerY = Resources.boardY + Resources.rowOffset - (Resources.pitRadius << 1);
            }
        }
        if (board.getCurrentPlayer() == 1) {
            if (playerMode.equals("interactive")) {
                pointerX = Resources.boardX + (Resources.boardPad + Resources.boardMargin);
                pointerY = Resources.boardY;
            }
        }
        for (int i = 0; i < 6; i++) {
            // check if the tap occurred within the bounds of the pit
            if (GameUtils.isPointInRect(pointerX, pointerY, Resources.pitRadius << 1, Resources.pitRadius, x, y)) {
                // The first hit sets selectedIndex even when the move is refused.
                selectedIndex = i;
                if ((board.getCurrentPlayer() == 0 && turnMode.equals("interactive") )
                        || (board.getCurrentPlayer() == 1
                        && playerMode.equals("interactive")
                        && !isPuzzle)) {
                    if (!isMoving) {
                        try {
                            /**
                             * Select the stone to move then perform the move
                             */
                            isMoving=true;
                            // Same selection steps as the fire key: probe by Stone.equals,
                            // highlight, queue, then append to the draw list.
                            for (int j = 0; j < gameState.stones.size(); j++) {
                                Stone stone = (Stone) gameState.stones.elementAt(j);
                                if (stone.equals(new Stone(board.getCurrentPlayer(), selectedIndex, -1, -1, 0))) {
                                    stone.highlighted = true;
                                    gameState.movingStones.addElement(stone);
                                }

                            }
                            for (int j = gameState.movingStones.size() - 1; j >= 0; j--) {
                                Stone stone = (Stone) gameState.movingStones.elementAt(j);
                                GameUtils.removeElement(gameState.stones, stone);
                                GameUtils.addStone(gameState.stones, stone);
                            }

                            board.setDisplayPit(board.getCurrentPlayer(), selectedIndex, 0);
                            makeMove(selectedIndex);
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    }
                }
                // Only the first pit hit is handled; a tap outside all six boxes changes nothing.
                return;
            }
            pointerX = pointerX + (Resources.pitRadius << 1) + Resources.pitGap;
        }
    }

    /**
     * Key releases and held keys do nothing on this screen.
     */
    public void onKeyReleased(int i) {
    }

    public void onKeyHeld(int i) {
    }

    /**
     * Action 1 sends the canvas to state 7; any other action is ignored.
     */
    public void handleMenuAction(int action) {
        switch (action) {
            case 1:
               MancalaCanvas.getInstance().setState(7);
                break;
        }
    }

    /**
     * Runs once per frame. With no move running, it calls resetPieces at game over outside lessons
     * and puzzles. Then, on player 1's computer turn outside states 14 and 16, it chooses and
     * starts a move. While a move runs, it only lets gameState advance it.
     */
    public void update() {
        if (!isMoving) {
            // The end-of-game sweep only runs on player 0's turn.
            if (board.getCurrentPlayer() == 0 && board.isGameOver()) {
                if (!GameScreen.isTutorial) {
                    if (board.isGameOver()) {
                        if (!isPuzzle) {
                            resetPieces();
                        }
                    }
                }
            }
            if (board.getCurrentPlayer() == 1 && playerMode.equals("computer")) {

                if (MancalaCanvas.getState() != 14
                        && MancalaCanvas.getState() != 16) {
                    // Set before chooseMove so later frames go to gameState.update instead of
                    // choosing again.
                    isMoving = true;
                    int chosenMove = 0;
                    try {
                        // simulating brackets chooseMove; paint shows the wait text while it is
                        // set.
                        MancalaBoard.simulating = true;
                        chosenMove = players[1].chooseMove(GameScreen.board);
                        // Here the shown count is zeroed before the stones are queued, the reverse
                        // of the key and tap paths; both orders finish before makeMove.
                        board.setDisplayPit(board.getCurrentPlayer(), chosenMove, 0);
                        MancalaBoard.simulating = false;
                        for (int i = 0; i < gameState.stones.size(); i++) {
                            Stone stone = (Stone) gameState.stones.elementAt(i);
                            if (stone.equals(new Stone(board.getCurrentPlayer(), chosenMove, -1, -1, 0))) {
                                stone.highlighted = true;
                                gameState.movingStones.addElement(stone);
                            }

                        }
                        for (int i = gameState.movingStones.size() - 1; i >= 0; i--) {
                            Stone stone = (Stone) gameState.movingStones.elementAt(i);
                            GameUtils.removeElement(gameState.stones, stone);
                            GameUtils.addStone(gameState.stones, stone);
                        }
                        // chosenMove goes straight through; applyMove drops it if
                        // board.isMoveValid rejects it.
                        makeMove(chosenMove);
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
            }
        } else {
            // While a move runs, every frame goes to gameState.update instead.
            gameState.update();
        }
    }

    /**
     * Goes on after a pause or a loading screen: the level is set up again on the next frame of
     * play, and play goes on from there.
     */
    public void resume() {
        // pendingReset is the flag setupLevel clears; meanwhile isMoving routes update to
        // gameState.update.
        gameState.pendingReset = true;
        isMoving = true;
    }

    /**
     * The end of a game: the seeds left fly to their owners' stores, then the result shows, with
     * the way back to the main menu.
     */
    public static void endGame() {
        // resetPieces queues the stones in movingStones; they are copied into pendingStones and
        // the queue emptied, so movingStones ends empty.
        resetPieces();
        for (int i = 0; i < gameState.movingStones.size(); i++) {
            GameUtils.addStone(gameState.pendingStones, gameState.movingStones.elementAt(i));
        }
        gameState.movingStones.removeAllElements();
        isMoving = true;
        // Stores are read after resetPieces, whose sweep runs when the board reports game over.
        // Equal stores give "Draw", and otherwise the larger store wins. The text is worded for a
        // computer match or for two players. With 26 against 22 against the computer, the popup
        // reads "You Win  26 : 22".
        int first = board.getStore(0);
        int second = board.getStore(1);
        String result;
        if (first == second) {
            result = "Draw";
        } else if (playerMode.equals("computer")) {
            result = first > second ? "You Win" : "You Lose";
        } else {
            result = first > second ? "Player 1 Wins" : "Player 2 Wins";
        }
        MancalaCanvas.popup.message = result + "  " + first + " : " + second;
    }

    /**
     * Leaves a game, the tutorial or the puzzles for the main menu; the tutorial starts again from
     * its first lesson.
     */
    static void leaveToMenu() {
        // The three flags are cleared so the next start decides them anew; level goes back to 0,
        // subLevel is left as it is, and the canvas moves to state 2.
        isLoading = false;
        isTutorial = false;
        isPuzzle = false;
        MancalaCanvas.getInstance().gameScreen.setLevel(0);
        MancalaCanvas.getInstance().setState(2);
    }

    /**
     * Rebuilds the position: gameState and the board are emptied, and pendingReset and both result
     * flags are cleared. State 14 then lays out the lesson for level, and isPuzzle lays out the
     * puzzle for subLevel. These are separate ifs, so both add their pieces if both hold.
     */
    public void setupLevel() {
        // Emptying both first means every layout below starts from no stones and an empty board.
        gameState.reset();
        board.clear();

        gameState.pendingReset = false;
        showWinImage = false;
        showLoseImage = false;
        // Lessons 0 to 3 exist; any other level leaves the board empty.
        if (MancalaCanvas.getState() == 14) {


            // Each pit is set twice, with setPit for the board and setDisplayPit for its label,
            // and gets exactly that many Stone objects. Every layout in this method keeps the
            // three counts equal; a new layout must too, or the labels, board and drawn stones
            // disagree.
            if (level == 0) {

                // add stones to the board
                board.setPit(0, 3, 4);
                board.setDisplayPit(0, 3, 4);
                for (int i = 0; i < 4;  i++) {
                    // The fifth Stone argument is the loop index. In pits of more than four stones
                    // below it wraps through i % 4, so a pit of 5 gets 0, 1, 2, 3, 0.
                    gameState.stones.addElement(new Stone(0, 3, -1, -1, i));
                }

            }
            if (level == 1) {
                board.setPit(0, 2, 4);
                board.setDisplayPit(0, 2, 4);
                for (int i = 0; i < 4; i++) {
                    gameState.stones.addElement(new Stone(0, 2, -1, -1, i));
                }

            }
            // Lesson 2 is the first with stones on both sides: 1 in player 0's pit 2 and 4 in
            // player 1's pit 3.
            if (level == 2) {
                board.setPit(0, 2, 1);
                board.setDisplayPit(0, 2, 1);
                for (int i = 0; i < 1; i++) {
                    gameState.stones.addElement(new Stone(0, 2, -1, -1, i));
                }
                board.setPit(1, 3, 4);
                board.setDisplayPit(1, 3, 4);
                for (int i = 0; i < 4; i++) {
                    gameState.stones.addElement(new Stone(1, 3, -1, -1, i));
                }

            }
            // Lesson 3 puts one stone in player 0's last pit, 5, and two in player 1's pit 2.
            if (level == 3) {
                board.setPit(0, 5, 1);
                board.setDisplayPit(0, 5, 1);
                gameState.stones.addElement(new Stone(0, 5, -1, -1, 0));
                board.setPit(1, 2, 2);
                board.setDisplayPit(1, 2, 2);
                for (int i = 0; i < 2; i++) {
                    gameState.stones.addElement(new Stone(1, 2, -1, -1, i));
                }

            }
        }

        // While isPuzzle is set, the board is seeded from the subLevel layout, 0 to 13. A
        // subLevel outside that range leaves the board empty.
        if (isPuzzle) {
            // Puzzle 0 gives each side 3 seeds: player 0 has 2 in pit 4 and 1 in pit 5, player 1
            // has 1 in pit 0 and 2 in pit 1.
            if (subLevel == 0) {
                board.setPit(0, 4, 2);
                board.setPit(0, 5, 1);
                board.setPit(1, 0, 1);
                board.setPit(1, 1, 2);
                board.setDisplayPit(0, 4, 2);
                board.setDisplayPit(0, 5, 1);
                board.setDisplayPit(1, 0, 1);
                board.setDisplayPit(1, 1, 2);
                for (int i = 0; i < 2; ++i) {
                    gameState.stones.addElement(new Stone(0, 4, -1, -1, i));
                }
                for (int i = 0; i < 2; ++i) {
                    gameState.stones.addElement(new Stone(1, 1, -1, -1, i));
                }
                // Single stones are added with a fixed fifth argument instead of a loop index.
                gameState.stones.addElement(new Stone(1, 0, -1, -1, 1));
                gameState.stones.addElement(new Stone(0, 5, -1, -1, 1));
            }
            if (subLevel == 1) {
                board.setPit(0, 3, 3);
                board.setPit(0, 4, 1);
                board.setPit(1, 2, 3);
                board.setPit(1, 1, 1);
                board.setDisplayPit(0, 3, 3);
                board.setDisplayPit(0, 4, 1);
                board.setDisplayPit(1, 2, 3);
                board.setDisplayPit(1, 1, 1);
                for (int i = 0; i < 3; ++i) {
                    gameState.stones.addElement(new Stone(0, 3, -1, -1, i));
                }
                for (int i = 0; i < 3; ++i) {
                    gameState.stones.addElement(new Stone(1, 2, -1, -1, i));
                }
                gameState.stones.addElement(new Stone(1, 1, -1, -1, 1));
                gameState.stones.addElement(new Stone(0, 4, -1, -1, 1));
            }
            if (subLevel == 2) {
                board.setPit(0, 1, 1);
                board.setPit(0, 3, 3);
                board.setPit(1, 2, 3);
                board.setPit(1, 4, 1);
                board.setDisplayPit(0, 1, 1);
                board.setDisplayPit(0, 3, 3);
                board.setDisplayPit(1, 2, 3);
                board.setDisplayPit(1, 4, 1);
                for (int i = 0; i < 3; ++i) {
                    gameState.stones.addElement(new Stone(0, 3, -1, -1, i));
                }
                for (int i = 0; i < 3; ++i) {
                    gameState.stones.addElement(new Stone(1, 2, -1, -1, i));
                }
                gameState.stones.addElement(new Stone(0, 1, -1, -1, 1));
                gameState.stones.addElement(new Stone(1, 4, -1, -1, 1));
            }
            if (subLevel == 3) {
                board.setPit(0, 3, 3);
                board.setPit(0, 2, 1);
                board.setPit(0, 5, 1);
                board.setPit(1, 3, 1);
                board.setPit(1, 2, 3);
                board.setPit(1, 0, 1);
                board.setDisplayPit(0, 3, 3);
                board.setDisplayPit(0, 2, 1);
                board.setDisplayPit(0, 5, 1);
                board.setDisplayPit(1, 3, 1);
                board.setDisplayPit(1, 2, 3);
                board.setDisplayPit(1, 0, 1);
                for (int i = 0; i < 3; ++i) {
                    gameState.stones.addElement(new Stone(1, 2, -1, -1, i));
                }
                for (int i = 0; i < 3; ++i) {
                    gameState.stones.addElement(new Stone(0, 3, -1, -1, i));
                }

                gameState.stones.addElement(new Stone(0, 2, -1, -1, 1));
                gameState.stones.addElement(new Stone(0, 5, -1, -1, 0));
                gameState.stones.addElement(new Stone(1, 0, -1, -1, 1));
                gameState.stones.addElement(new Stone(1, 3, -1, -1, 2));
            }
            // Puzzle 4 sets and adds player 0's pits first, then player 1's; each side holds 7
            // seeds.
            if (subLevel == 4) {
                board.setPit(0, 1, 1);
                board.setPit(0, 2, 4);
                board.setPit(0, 5, 1);
                board.setPit(0, 4, 1);
                board.setDisplayPit(0, 1, 1);
                board.setDisplayPit(0, 2, 4);
                board.setDisplayPit(0, 5, 1);
                board.setDisplayPit(0, 4, 1);
                gameState.stones.addElement(new Stone(0, 1, -1, -1, 1));
                gameState.stones.addElement(new Stone(0, 5, -1, -1, 0));
                for (int i = 0; i < 4; ++i) {
                    gameState.stones.addElement(new Stone(0, 2, -1, -1, i));
                }
                gameState.stones.addElement(new Stone(0, 4, -1, -1, 1));

                board.setPit(1, 0, 1);
                board.setPit(1, 1, 1);
                board.setPit(1, 3, 4);
                board.setPit(1, 4, 1);
                board.setDisplayPit(1, 0, 1);
                board.setDisplayPit(1, 1, 1);
                board.setDisplayPit(1, 3, 4);
                board.setDisplayPit(1, 4, 1);
                for (int i = 0; i < 4; ++i) {
                    gameState.stones.addElement(new Stone(1, 3, -1, -1, i));
                }

                gameState.stones.addElement(new Stone(1, 1, -1, -1, 1));
                gameState.stones.addElement(new Stone(1, 0, -1, -1, 0));
                gameState.stones.addElement(new Stone(1, 4, -1, -1, 2));


            }
            if (subLevel == 5) {
                board.setPit(0, 2, 4);
                board.setPit(0, 4, 1);
                board.setPit(0, 5, 1);
                board.setPit(1, 1, 1);
                board.setPit(1, 0, 1);
                board.setPit(1, 3, 4);

                board.setDisplayPit(0, 2, 4);
                board.setDisplayPit(0, 4, 1);
                board.setDisplayPit(0, 5, 1);
                board.setDisplayPit(1, 1, 1);
                board.setDisplayPit(1, 0, 1);
                board.setDisplayPit(1, 3, 4);
                for (int i = 0; i < 4; ++i) {
                    gameState.stones.addElement(new Stone(0, 2, -1, -1, i));
                }
                gameState.stones.addElement(new Stone(0, 4, -1, -1, 0));
                gameState.stones.addElement(new Stone(0, 5, -1, -1, 1));

                gameState.stones.addElement(new Stone(1, 1, -1, -1, 0));
                gameState.stones.addElement(new Stone(1, 0, -1, -1, 1));
                for (int i = 0; i < 4; ++i) {
                    gameState.stones.addElement(new Stone(1, 3, -1, -1, i));
                }
            }
            // Puzzle 6 mirrors the sides: player 1's pit c holds what player 0's pit 5 - c holds,
            // so 5, 2 and 1 in pits 1, 3 and 4 face 1, 2 and 5 in pits 1, 2 and 4.
            if (subLevel == 6) {
                board.setPit(0, 1, 5);
                board.setPit(0, 3, 2);
                board.setPit(0, 4, 1);
                board.setPit(1, 1, 1);
                board.setPit(1, 2, 2);
                board.setPit(1, 4, 5);

                 board.setDisplayPit(0, 1, 5);
                board.setDisplayPit(0, 3, 2);
                board.setDisplayPit(0, 4, 1);
                board.setDisplayPit(1, 1, 1);
                board.setDisplayPit(1, 2, 2);
                board.setDisplayPit(1, 4, 5);

                for (int i = 0; i < 5; ++i) {
                    // Five stones take fifth arguments 0, 1, 2, 3, 0 through i % 4.
                    gameState.stones.addElement(new Stone(0, 1, -1, -1, i % 4));
                }
                for (int i = 0; i < 2; ++i) {
                    gameState.stones.addElement(new Stone(0, 3, -1, -1, i));
                }
                gameState.stones.addElement(new Stone(0, 4, -1, -1, 0));

                for (int i = 0; i < 5; ++i) {
                    gameState.stones.addElement(new Stone(1, 4, -1, -1, i % 4));
                }
                for (int i = 0; i < 2; ++i) {
                    gameState.stones.addElement(new Stone(1, 2, -1, -1, i));
                }
                gameState.stones.addElement(new Stone(1, 1, -1, -1, 0));

            }
            // Puzzle 7 mirrors the sides the same way: player 0 has 3, 4, 2 and 1 in pits 0, 2, 3
            // and 5, player 1 has 1, 2, 4 and 3 there, 10 seeds each.
            if (subLevel == 7) {
                board.setPit(0, 0, 3);
                board.setPit(0, 2, 4);
                board.setPit(0, 3,2);
                board.setPit(0, 5, 1);

                board.setPit(1, 0, 1);
                board.setPit(1, 3, 4);
                board.setPit(1, 2, 2);
                board.setPit(1, 5, 3);


                board.setDisplayPit(0, 0, 3);
                board.setDisplayPit(0, 2, 4);
                board.setDisplayPit(0, 3,2);
                board.setDisplayPit(0, 5, 1);

                board.setDisplayPit(1, 0, 1);
                board.setDisplayPit(1, 3, 4);
                board.setDisplayPit(1, 2, 2);
                board.setDisplayPit(1, 5, 3);



                for (int i = 0; i < 3; ++i) {
                    gameState.stones.addElement(new Stone(0, 0, -1, -1, i));
                }
                for (int i = 0; i < 4; ++i) {
                    gameState.stones.addElement(new Stone(0, 2, -1, -1, i));
                }
                for (int i = 0; i < 2; ++i) {
                    gameState.stones.addElement(new Stone(0, 3, -1, -1, i));
                }
                gameState.stones.addElement(new Stone(0, 5, -1, -1, 0));


                for (int i = 0; i < 3; ++i) {
                    gameState.stones.addElement(new Stone(1, 5, -1, -1, i));
                }
                for (int i = 0; i < 2; ++i) {
                    gameState.stones.addElement(new Stone(1, 2, -1, -1, i));
                }
                for (int i = 0; i < 4; ++i) {
                    gameState.stones.addElement(new Stone(1, 3, -1, -1, i));
                }

                gameState.stones.addElement(new Stone(1, 0, -1, -1, 0));


            }
            if (subLevel == 8) {
                board.setPit(0, 1, 5);
                board.setPit(0, 2, 4);
                board.setPit(0,3,2);
                board.setPit(0,4,2);

                board.setPit(1, 1, 2);
                board.setPit(1, 2, 3);
               board.setPit(1, 3, 2);
                board.setPit(1, 4, 5);

                 board.setDisplayPit(0, 1, 5);
                board.setDisplayPit(0, 2, 4);
                board.setDisplayPit(0,3,2);
                board.setDisplayPit(0,4,2);

                board.setDisplayPit(1, 1, 2);
                board.setDisplayPit(1, 2, 3);
               board.setDisplayPit(1, 3, 2);
                board.setDisplayPit(1, 4, 5);

                for (int i = 0; i < 5; ++i) {
                    gameState.stones.addElement(new Stone(0, 1, -1, -1, i % 4));
                }
                for (int i = 0; i < 4; ++i) {
                    gameState.stones.addElement(new Stone(0, 2, -1, -1, i));
                }
                for (int i = 0; i < 2; ++i) {
                    gameState.stones.addElement(new Stone(0, 4, -1, -1, i));
                }
                 for (int i = 0; i < 2; ++i) {
                    gameState.stones.addElement(new Stone(0, 3, -1, -1, i));
                }

                for (int i = 0; i < 2; ++i) {
                    gameState.stones.addElement(new Stone(1, 1, -1, -1, i));
                }
                for (int i = 0; i < 3; ++i) {
                    gameState.stones.addElement(new Stone(1, 2, -1, -1, i));
                }
                for (int i = 0; i < 2; ++i) {
                    gameState.stones.addElement(new Stone(1, 3, -1, -1, i));
                }
                for (int i = 0; i < 5; ++i) {
                    gameState.stones.addElement((new Stone(1, 4, -1, -1, i % 4)));
                }
            }
            if (subLevel == 9) {
                board.setPit(0, 0, 6);
                board.setPit(0, 2, 3);
                board.setPit(0,4,3);
                board.setPit(1,1,2);
                 board.setPit(1, 2, 3);
                board.setPit(1, 3, 4);
                board.setPit(1, 4, 1);
                board.setDisplayPit(0, 0, 6);
                board.setDisplayPit(0, 2, 3);
                board.setDisplayPit(0,4,3);
                board.setDisplayPit(1,1,2);
                board.setDisplayPit(1, 2, 3);
                board.setDisplayPit(1, 3, 4);
                board.setDisplayPit(1, 4, 1);
                for (int i = 0; i < 6; ++i) {
                    // Six stones wrap to 0, 1, 2, 3, 0, 1.
                    gameState.stones.addElement(new Stone(0, 0, -1, -1, i % 4));
                }
                for (int i = 0; i < 3; ++i) {
                    gameState.stones.addElement(new Stone(0, 2, -1, -1, i));
                }
                for (int i = 0; i < 3; ++i) {
                    gameState.stones.addElement(new Stone(0, 4, -1, -1, i));
                }
                for (int i = 0; i < 2; ++i) {
                    gameState.stones.addElement(new Stone(1, 1, -1, -1, i));
                }
                for (int i = 0; i < 3; ++i) {
                    gameState.stones.addElement(new Stone(1, 2, -1, -1, i));
                }
                for (int i = 0; i < 4; ++i) {
                    gameState.stones.addElement(new Stone(1, 3, -1, -1, i));
                }
                gameState.stones.addElement(new Stone(1, 4, -1, -1, 0));
            }
            if (subLevel == 10) {
                board.setPit(0, 0, 6);
                board.setPit(0, 2, 4);
                board.setPit(0,3,1);
                board.setPit(1,1,2);
                 board.setPit(1, 2, 1);
                board.setPit(1, 3, 4);
                board.setDisplayPit(0, 0, 6);
                board.setDisplayPit(0, 2, 4);
                board.setDisplayPit(0,3,1);
                board.setDisplayPit(1,1,2);
                board.setDisplayPit(1, 2, 1);
                board.setDisplayPit(1, 3, 4);
                for (int i = 0; i < 6; ++i) {
                    gameState.stones.addElement(new Stone(0, 0, -1, -1, i % 4));
                }
                for (int i = 0; i < 4; ++i) {
                    gameState.stones.addElement(new Stone(0, 2, -1, -1, i));
                }
                for (int i = 0; i < 1; ++i) {
                    gameState.stones.addElement(new Stone(0, 3, -1, -1, i));
                }
                for (int i = 0; i < 2; ++i) {
                    gameState.stones.addElement(new Stone(1, 1, -1, -1, i));
                }
                for (int i = 0; i < 1; ++i) {
                    gameState.stones.addElement(new Stone(1, 2, -1, -1, i));
                }
                for (int i = 0; i < 4; ++i) {
                    gameState.stones.addElement(new Stone(1, 3, -1, -1, i));
                }
            }
            if (subLevel == 11) {
                board.setPit(0, 1, 5);
                board.setPit(0, 2, 4);
                board.setPit(0, 3, 1);
                board.setPit(1, 4, 5);
                board.setPit(1, 2, 2);
                board.setPit(1, 3, 4);
                board.setDisplayPit(0, 1, 5);
                board.setDisplayPit(0, 2, 4);
                board.setDisplayPit(0, 3, 1);
                board.setDisplayPit(1, 4, 5);
                board.setDisplayPit(1, 2, 2);
                board.setDisplayPit(1, 3, 4);
                for (int i = 0; i < 5; ++i) {
                    gameState.stones.addElement(new Stone(0, 1, -1, -1, i % 4));
                }
                for (int i = 0; i < 4; ++i) {
                    gameState.stones.addElement(new Stone(0, 2, -1, -1, i));
                }
                for (int i = 0; i < 1; ++i) {
                    gameState.stones.addElement(new Stone(0, 3, -1, -1, i));
                }
                for (int i = 0; i < 5; ++i) {
                    gameState.stones.addElement(new Stone(1, 4, -1, -1, i % 4));
                }
                for (int i = 0; i < 2; ++i) {
                    gameState.stones.addElement(new Stone(1, 2, -1, -1, i));
                }
                for (int i = 0; i < 4; ++i) {
                    gameState.stones.addElement(new Stone(1, 3, -1, -1, i));
                }
            }
            if (subLevel == 12) {
                board.setPit(0, 0, 6);
                board.setPit(0, 2, 4);
                board.setPit(0,3,2);
                board.setPit(0,4,1);
                board.setPit(1,5,6);
                board.setPit(1, 2, 3);
                board.setPit(1, 1, 2);
                board.setPit(1, 0, 1);

                board.setDisplayPit(0, 0, 6);
                board.setDisplayPit(0, 2, 4);
                board.setDisplayPit(0,3,2);
                board.setDisplayPit(0,4,1);
                board.setDisplayPit(1,5,6);
                board.setDisplayPit(1, 2, 3);
                board.setDisplayPit(1, 1, 2);
                board.setDisplayPit(1, 0, 1);

                for (int i = 0; i < 6; ++i) {
                    gameState.stones.addElement(new Stone(0, 0, -1, -1, i % 4));
                }
                for (int i = 0; i < 4; ++i) {
                    gameState.stones.addElement(new Stone(0, 2, -1, -1, i));
                }
                for (int i = 0; i < 2; ++i) {
                    gameState.stones.addElement(new Stone(0, 3, -1, -1, i));
                }
                for (int i = 0; i < 1; ++i) {
                    gameState.stones.addElement(new Stone(0, 4, -1, -1, i));
                }

                for (int i = 0; i < 6; ++i) {
                    gameState.stones.addElement(new Stone(1, 5, -1, -1, i % 4));
                }
                for (int i = 0; i < 3; ++i) {
                    gameState.stones.addElement(new Stone(1, 2, -1, -1, i));
                }
                for (int i = 0; i < 2; ++i) {
                    gameState.stones.addElement(new Stone(1, 1, -1, -1, i));
                }
                for (int i = 0; i < 1; ++i) {
                    gameState.stones.addElement(new Stone(1, 0, -1, -1, i));
                }
            }
            // Puzzle 13 is the fullest layout. Player 0 has 4, 4, 2, 9 and 7 seeds in pits 1 to 5,
            // 26 in all. Player 1 has 8, 7 and 4 in pits 1 to 3 and 1 in pit 5, 20 in all.
            if (subLevel == 13) {
                board.setPit(0, 1, 4);
                board.setPit(0, 2, 4);
                board.setPit(0,3,2);
                board.setPit(0,4,9);
                board.setPit(0,5,7);
                board.setPit(1,3,4);
                board.setPit(1, 2, 7);
                board.setPit(1, 1, 8);
                board.setPit(1, 5, 1);

                board.setDisplayPit(0, 1, 4);
                board.setDisplayPit(0, 2, 4);
                board.setDisplayPit(0,3,2);
                board.setDisplayPit(0,4,9);
                board.setDisplayPit(0,5,7);
                board.setDisplayPit(1,3,4);
                board.setDisplayPit(1, 2, 7);
                board.setDisplayPit(1, 1, 8);
                board.setDisplayPit(1, 5, 1);
                for (int i = 0; i < 4; ++i) {
                    gameState.stones.addElement(new Stone(0, 1, -1, -1, i));
                }
                for (int i = 0; i < 4; ++i) {
                    gameState.stones.addElement(new Stone(0, 2, -1, -1, i));
                }
                for (int i = 0; i < 2; ++i) {
                    gameState.stones.addElement(new Stone(0, 3, -1, -1, i));
                }

                for (int i = 0; i < 9; ++i) {
                    // Nine stones wrap to 0, 1, 2, 3, 0, 1, 2, 3, 0.
                    gameState.stones.addElement(new Stone(0, 4, -1, -1, i % 4));
                }
                for (int i = 0; i < 7; ++i) {
                    gameState.stones.addElement(new Stone(0, 5, -1, -1, i % 4));
                }


                for (int i = 0; i < 4; ++i) {
                    gameState.stones.addElement(new Stone(1, 3, -1, -1, i));
                }
                   for (int i = 0; i < 7; ++i) {
                    gameState.stones.addElement(new Stone(1, 2, -1, -1, i % 4));
                }
                  for (int i = 0; i < 8; ++i) {
                    gameState.stones.addElement(new Stone(1, 1, -1, -1, i % 4));
                }
                gameState.stones.addElement(new Stone(1, 5, -1, -1, 0));


            }
        }
    }
}
