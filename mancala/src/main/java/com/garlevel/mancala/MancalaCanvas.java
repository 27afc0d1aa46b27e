/*
 * Runs the whole game as one full-screen canvas whose behaviour is chosen by a single static
 * integer state. A background thread in run repaints about every 83 ms. Each paint first advances
 * the logic of the current state (title blink, menu music, game updates, pause countdown, asset
 * loading, confetti fall) and then draws that state through drawState, by default into a back
 * buffer rotated a quarter turn. Key and pointer events are routed by the same state to the menu
 * or game object that owns it, with pointer coordinates mapped into the rotated frame. initScreens
 * must have built the fonts and screens before any state that uses them is entered.
 */
package com.garlevel.mancala;

import java.util.Hashtable;

import javax.microedition.io.ConnectionNotFoundException;
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

import menu.AnalyticsStore;
import menu.FacebookMenu;
import menu.MenuLoader;
import com.garlevel.util.GameUtils;
import com.garlevel.util.SoundManager;
import engine.ResourceLoader;
import engine.TextFont;

/**
 * MancalaCanvas is the main game canvas for the Mancala J2ME game.
 * It manages the game states, rendering, input handling, and the main loop.
 */
public final class MancalaCanvas extends Canvas implements Runnable {

    /**
     * Set by hideNotify and cleared by showNotify; while true, paint in states 2, 4 and 11 stops
     * the music instead of restarting it.
     */
    private static boolean paused;
    // roughly 12 frames per second
    private static final int FPS_DELAY = 1000 / 12;

    /**
     * Static, so every caller sees one shared state; paint, drawState and the input handlers each
     * switch on it, and a value no switch lists simply does nothing there.
     */
    private static int state;

    public static int getState() {
        return state;
    }

    /**
     * Stores the new state, then checks it against loadingStates; for 0, 6, 9 or 15 a
     * DelayedStateRunner is created with this canvas and the state, and the scan stops. Any
     * exception in the scan is discarded.
     */
    public void setState(int state) {
        this.state = state;
        try {
            for (int i = 0; i < loadingStates.length; i++) {
                if (loadingStates[i] == state) {
                    new DelayedStateRunner(this, this.state);
                    return;
                }
            }

        } catch (Exception e) {
        } 
    }
    /**
     * Package-private so DelayedResume can reach it through getInstance; it and the other screen
     * fields are built in initScreens.
     */
    GameScreen gameScreen;
    public LevelMenu levelMenu;
    private OptionsMenu selectScreen;
    private HomeMenu homeScreen;
    public ConfirmScreen confirmScreen;
    /**
     * Static pause dialog, rebuilt by every loadGameAssets call and painted over the game in state
     * 8.
     */
    public static InfoBox infoBox;
    private BackMenu backScreen;
    private NextMenu nextScreen;
    public OptionSelector difficultyMenu;
    public static Popup popup;
    /**
     * Filled from /confetti.GT at the end of initScreens.
     */
    public static ResourceLoader confettiEffect=new ResourceLoader();
    public static TextFont font, smallFont;
    /**
     * Created lazily on the first rotated paint and reused for every frame after that.
     */
    private Image backBuffer;
    private Image logoImage;
    /**
     * The one instance handed out by getInstance.
     */
    private static MancalaCanvas gameCanvas;
    /**
     * Incremented only while paint is in state 1, and used there to blink the prompt.
     */
    private static int frameCount = 0;
    /**
     * Counts paint calls in state 8; it is reset only on reaching 20, so a pause left early
     * carries its count into the next one.
     */
    private static int pauseTicks;
    private static boolean resumeReady;
    /**
     * Set by a key or tap in state 1 and consumed in paint, so the move to state 2 happens on the
     * paint thread and not inside the event handler.
     */
    private boolean tapPending;
    /**
     * Set on a tap in state 1 and never cleared in this class.
     */
    public static boolean pointerActive = false;
    private FacebookMenu m_FacebookScreen;
    /**
     * Persisted in the record "liked"; initScreens restores it, and each soft key in state 19
     * raises it by one and saves it again.
     */
    public static int likeCount;

    // states that are handed to a DelayedStateRunner
    private int[] loadingStates = {
        0,
        6,
        9,
        15
    };
    /**
     * Rebuilt as a fresh table before each agent is constructed in state 19, so keys from the
     * first table never reach the second.
     */
    static Hashtable vservConfigHashTable;

    /**
     * Creates the canvas on the first call. The constructor starts the repaint thread, so that
     * first call also starts the game loop.
     */
    public static MancalaCanvas getInstance() {
        if (gameCanvas == null) {

            gameCanvas = new MancalaCanvas();
        }
        return gameCanvas;
    }

    /**
     * The repaint thread starts before the screen size is recorded and before GameResources.init
     * runs. Any exception in this setup is discarded.
     */
    public MancalaCanvas() {
        try {
            this.setFullScreenMode(true);
            Thread gameThread = new Thread(this);
            gameThread.start();
            GameResources.screenWidth = this.getWidth();
            GameResources.screenHeight = this.getHeight();
            // Set true here, so paint takes the rotated back-buffer path and the pointer handlers
            // remap coordinates.
            GameUtils.rotateScreen = true;
            SoundManager.getInstance().loadSounds();
            GameResources.init();

        } catch (Exception e) {
        }
    }

    /**
     * Runs in two phases: a per-state update whose exceptions are discarded, then drawing. Because
     * drawing reads state after the update, a state change made during the update is already drawn
     * in the same frame.
     */
    protected final void paint(Graphics g) {
        try {
          
            switch (state) {
                case 1:
                    frameCount++;
                    // Only keyPressed and pointerPressed in state 1 set this flag.
                    if (tapPending) {                        

                        setState(2);
                        tapPending = false;
                    }
                    break;
                // The menu states share the music rule. When not paused and nothing is playing,
                // track 0 is started again, so it restarts after it ends.
                case 2:
                case 4:
                case 11:
                    if (paused) {
                        SoundManager.getInstance().stop();
                    } else {
                        if (!SoundManager.getInstance().isPlaying()) {

                            SoundManager.getInstance().play(0);

                        }
                    }
               
                    break;


                case 3:

                    // An exception from update is dropped here, so a bad frame still reaches the
                    // drawing phase.
                    try {
                        gameScreen.update();
                    } catch (Exception e) {
                    }                   
                    break;
                // Loads every game image and then blocks this paint for 2 s before moving to state
                // 14. Since the update runs before drawing, the loading screen for 15 is not
                // redrawn during the wait.
                case 15:                

                    try {
                        loadGameAssets();
                        Thread.sleep(2000);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    SoundManager.getInstance().stop();
                    gameScreen.resume();
                    setState(14);                   
                    break;
                // Pause screen: after 20 frames it shuts the dialog and leaves. With a frame delay
                // of 83 ms that is about 1.7 s. A puzzle goes to 16, a game that is not the
                // tutorial goes to 3, and the tutorial goes to 14.
                case 8:
                    // Twenty increments at 83 ms each is about 1.66 s before resumeReady turns
                    // true.
                    pauseTicks++;
                    if (pauseTicks == 20) {
                        resumeReady = true;
                        pauseTicks = 0;
                    }
                    if (resumeReady) {
                        infoBox.shown = false;
                        infoBox.showCapture = false;
                        if (GameScreen.isPuzzle) {
                            setState(16);
                        } else if (!GameScreen.isTutorial) {
                            setState(3);
                        } else {
                            setState(14);
                        }
                        // Cleared after leaving so the next visit to state 8 waits a full count
                        // again.
                        resumeReady = false;
                    }

                    break;

                // Same as state 15, except that the sound is stopped before loading and play
                // resumes in state 16. State 17 is not in loadingStates, so setState(16) starts no
                // runner.
                case 17:
                    try {
                        SoundManager.getInstance().stop();
                        loadGameAssets();
                        Thread.sleep(2000);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    gameScreen.resume();
                    setState(16);                  
                    break;   
                // Unlike state 3, exceptions here are not caught locally. They fall to the outer
                // catch, and the frame is still drawn.
                case 14:
                    gameScreen.update();
                    break;
                case 16:
                    gameScreen.update();
                    break;
                // Builds the promo screen; createFacebookScreen moves to 19 itself, so this frame
                // already draws state 19.
                case 18:
                    createFacebookScreen();
                    break;
                // Moves the first 35 entries of Popup.particles down by a speed set by kind, from
                // 1 to 9 pixels per frame; a kind outside 0–14 stays put. A particle at or below
                // screenHeight jumps back to 0 on that frame instead of moving. Example with
                // height 320: a kind 10 particle at 300 goes to 309, 318, then 327, and on the
                // next frame to 0. Fewer than 35 entries make elementAt throw, and the outer catch
                // ends the loop early.
                case 10:

                    for (int i = 0; i < 35; i++) {
                       
                        ConfettiParticle c = (ConfettiParticle) Popup.particles.elementAt(i);
                        if (c.posY < GameResources.screenHeight) {
                            if (c.kind == 0) {
                               c.posY++;
                            }
                            if (c.kind == 1) {
                                c.posY+=2;
                            }
                            if (c.kind == 2) {
                               c.posY+=3;
                               
                            }
                            if (c.kind == 3) {
                               c.posY+=4;
                            }
                            if (c.kind == 4) {
                               c.posY+=2;
                               
                            }
                            if (c.kind == 5) {
                                c.posY++;
                            }
                            if (c.kind == 6) {
                                c.posY+=8;
                            }
                            if (c.kind == 7) {
                               c.posY+=5;
                            }
                            if (c.kind == 8) {
                             c.posY+=2;   
                            }
                            if (c.kind == 9) {
                               c.posY+=3;
                               
                            }
                            if (c.kind == 10) {
                             c.posY+=9;                               
                            }
                            if (c.kind == 11) {
                               c.posY++;
                            }

                            if (c.kind == 12) {
                                c.posY+=7;
                            }
                            if (c.kind == 13) {
                                c.posY+=3;
                            }
                             if (c.kind == 14) {
                                c.posY+=6;
                            }
                        } else {
                            c.posY = 0;
                        }
                    }
                    break;

            }
        } catch (Exception e) {
            // The exception is discarded; drawing below runs regardless.
            e.getMessage();
        }
        if (GameUtils.rotateScreen) {
            // draw into a back buffer and rotate it onto the screen
            if (backBuffer == null) {
                // Sized to the recorded screen width and height; its Graphics is kept in
                // backGraphics for every later frame.
                backBuffer = Image.createImage(GameResources.screenWidth, GameResources.screenHeight);
                backGraphics = backBuffer.getGraphics();
            }
            try {
                drawState(backGraphics);
            } catch (Exception e) {
            }
            // TRANS_ROT90 turns the buffer a quarter turn clockwise and places its top-left corner
            // at 0,0. The pointer handlers undo this with x' = y and y' = screenHeight − x.
            g.drawRegion(backBuffer, 0, 0, backBuffer.getWidth(), backBuffer.getHeight(), Sprite.TRANS_ROT90, 0, 0, 0);
        } else {
            drawState(g);
        }
    }
    private Graphics backGraphics;

    /**
     * Draws only; each case paints one state. State 18 has no case here, but paint replaces it
     * with 19 before calling this method.
     */
    private void drawState(Graphics g) {
        switch (state) {
            case 0:
                try {
                    // logoImage is cleared at the end of this case, so the logo is read from the
                    // resource on every frame of state 0.
                    if (logoImage == null) {
                        logoImage = Image.createImage("/appon_logo.png");
                    }
                    g.setColor(0xffffff);
                    g.fillRect(0, 0,getWidth(), getHeight());
                     if (GameUtils.rotateScreen) {
                            // Shift has lower precedence than minus, so this centres as (screen −
                            // logo) >> 1. A 240-wide screen and a 100-wide logo give x = 70.
                            g.drawRegion(logoImage, 0, 0, logoImage.getWidth(), logoImage.getHeight(), Sprite.TRANS_NONE, GameResources.screenWidth - logoImage.getWidth() >> 1, GameResources.screenHeight - logoImage.getHeight() >> 1, 0);
                        } else {
                            g.drawImage(logoImage, getWidth() - logoImage.getWidth() >> 1, getHeight() -  logoImage.getHeight() >> 1, 0);
                     }
                    logoImage=null;                   
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                break;
            case 1:
                g.drawImage(GameResources.backgroundImage.getImage(), 0, 0, 0);
                // blink the prompt
                if (frameCount % 4 == 1 || frameCount % 4 == 2 || frameCount % 4 == 3) {
                    smallFont.drawString(g, "Touch / press Fire to", GameResources.screenWidth / 2, GameResources.screenHeight - smallFont.getFontHeight() * 2, Graphics.HCENTER | Graphics.BASELINE);
                    smallFont.drawString(g, "Continue", GameResources.screenWidth / 2, GameResources.screenHeight - smallFont.getFontHeight(), Graphics.HCENTER | Graphics.BASELINE);

                }
                break;
            case 2:
                g.drawImage(GameResources.backgroundImage.getImage(), 0, 0, 0);
                levelMenu.paint(g);
                break;

            case 5:
                nextScreen.paint(g);
                break;
            // One loading screen serves states 6, 9, 15 and 17. "Loading..." sits at 80% of the
            // height, with two rules two font heights lower and 3 px apart. For height 320 and a
            // font height of 10, the text is at 256 and the lines at 276 and 273.
            case 6:
            case 9:
            case 15:
            case 17:
                g.drawImage(GameResources.backgroundImage.getImage(), 0, 0, 0);
                g.setColor(0x8a6803);
                g.drawLine(0, GameResources.screenHeight - (GameResources.screenHeight * 20 / 100) + (font.getFontHeight() << 1), GameResources.screenWidth, GameResources.screenHeight - (GameResources.screenHeight * 20 / 100) + (font.getFontHeight() << 1));
                g.drawLine(0, (GameResources.screenHeight - (GameResources.screenHeight * 20 / 100) - 3) + (font.getFontHeight() << 1), GameResources.screenWidth, (GameResources.screenHeight - (GameResources.screenHeight * 20 / 100) - 3) + (font.getFontHeight() << 1));
                font.drawString(g, "Loading...", 4, GameResources.screenHeight - (GameResources.screenHeight * 20 / 100), Graphics.LEFT);

                break;
            case 3:                
                gameScreen.paint(g);
                break;
           
            case 14:
                gameScreen.paint(g);
                break;

            // The pause dialog is drawn over the game board that is still visible.
            case 8:
                gameScreen.paint(g);
                infoBox.paint(g);
                break;


            case 10:
                popup.paint(g);
                break;
            case 11:
                g.drawImage(GameResources.backgroundImage.getImage(), 0, 0, 0);
                selectScreen.paint(g);
                break;
            case 12:
                g.drawImage(GameResources.backgroundImage.getImage(), 0, 0, 0);
                homeScreen.paint(g);
                break;
            case 4:
                g.drawImage(GameResources.backgroundImage.getImage(), 0, 0, 0);
                backScreen.paint(g);
                break;
            // The confirm dialog overlays the current game board.
            case 7:

                gameScreen.paint(g);               
                confirmScreen.paint(g);
                break;
            case 13:
                g.drawImage(GameResources.backgroundImage.getImage(), 0, 0, 0);
                difficultyMenu.paint(g);            
                break;
            case 16:
                gameScreen.paint(g);
                break;
            case 19:
                m_FacebookScreen.paint(g);               
                break;
        }
    }

    /**
     * Passes both the raw keyCode and the mapped game action to the owner of the current state.
     * States 0, 9 and 17 ignore keys on purpose, and 6, 8 and 15 have no case, so keys are dropped
     * there as well.
     */
    protected final void keyPressed(int keyCode) {

        int gameAction = this.getGameAction(keyCode);
        switch (state) {        
            case 0:
                break;

            case 1:
                tapPending = true;
                break;
            case 2:
                levelMenu.handleKeyPressed(keyCode, gameAction);
                break;
            case 11:
                selectScreen.handleKeyPressed(keyCode, gameAction);
                break;
            case 5:
                nextScreen.handleKeyPressed(keyCode, gameAction);
                break;
            case 9:
            case 17:
                break;
            case 3:
                gameScreen.handleKeyPressed(keyCode, gameAction);
                break;
            case 14:
                gameScreen.handleKeyPressed(keyCode, gameAction);
                break;
            case 16:
                gameScreen.handleKeyPressed(keyCode, gameAction);
                break;

            case 10:
                popup.handleKeyPressed(keyCode, gameAction);
                break;
            case 12:
                homeScreen.handleKeyPressed(keyCode, gameAction);
                break;
            case 4:                
                backScreen.handleKeyPressed(keyCode, gameAction);
                break;
            case 7:               
                confirmScreen.handleKeyPressed(keyCode, gameAction);
                break;
            case 13:

                difficultyMenu.handleKeyPressed(keyCode, gameAction);
                break;
            
            // Both soft keys raise and save likeCount and construct the two agents; only the left
            // one also calls platformRequest. A ConnectionNotFoundException is printed and the
            // agents are still built. Any other key goes to the promo screen.
            case 19:
                if (GameUtils.isLeftSoftKey(keyCode)) {
                    
                    // The pre-increment saves the new count: a likeCount of 3 is stored as the
                    // bytes of "4".
                    GameUtils.saveRecord("liked", (Integer.toString(++likeCount)).getBytes());
                    try {
                        MancalaMidlet.instance.platformRequest("http://social.example/studiogames");
                    } catch (ConnectionNotFoundException ex) {
                        ex.printStackTrace();
                    }
                     vservConfigHashTable = new Hashtable();
                     vservConfigHashTable.put("analyticsName", "DIAMOND_PICK");
                     vservConfigHashTable.put("propId", "YOUR_PROP_ID");
                    
                     new VservAgent(MancalaMidlet.instance,vservConfigHashTable).showAtEnd();

                     vservConfigHashTable = new Hashtable();
                     vservConfigHashTable.put("appId_end", "YOUR_APP_ID");
                     vservConfigHashTable.put("showAt", "both");
                     vservConfigHashTable.put("cancelLabel", "Continue");
                     vservConfigHashTable.put("viewMandatory_end", "true");
                   
                     new VSERV_BCI_CLASS_000(MancalaMidlet.instance, vservConfigHashTable).showAtEnd();
                } else if (GameUtils.isRightSoftKey(keyCode)) {

                    GameUtils.saveRecord("liked", ((Integer.toString(++likeCount)).getBytes()));

                     vservConfigHashTable = new Hashtable();
                     vservConfigHashTable.put("analyticsName", "DIAMOND_PICK");
                     vservConfigHashTable.put("propId", "YOUR_PROP_ID");
                    
                     new VservAgent(MancalaMidlet.instance, vservConfigHashTable).showAtEnd();
                   
                     vservConfigHashTable = new Hashtable();
                     vservConfigHashTable.put("appId_end", "YOUR_APP_ID");
                     vservConfigHashTable.put("showAt", "both");
                     vservConfigHashTable.put("cancelLabel", "Continue");
                     vservConfigHashTable.put("viewMandatory_end", "true");

                     new VSERV_BCI_CLASS_000(MancalaMidlet.instance, vservConfigHashTable).showAtEnd();
                } else {
                    m_FacebookScreen.handleKeyPressed(keyCode, gameAction);

                }
              
                break;

        }
    }

    protected final void keyReleased(int keyCode) {
        super.keyReleased(keyCode);
        switch (state) {
        
            case 19:
                this.getGameAction(keyCode);
                break;

        }
    }

    /**
     * Rotation maps the touch into back-buffer coordinates. With screenHeight 320, a touch at (50,
     * 200) becomes (200, 270).
     */
    protected final void pointerPressed(int x, int y) {
        if (GameUtils.rotateScreen) {
            // map screen coordinates into the rotated back buffer
            int temp = x;
            x = y;
            y = GameResources.screenHeight - temp;
        }
        // States 0 and 17 ignore taps, and states without a case (6, 8, 9, 15) drop them silently.
        switch (state) {
           
            case 0:
                break;
            case 1:
                tapPending = true;
                pointerActive = true;
                break;
       
            case 2:
                levelMenu.handlePointerPressed(x, y);
                break;
            case 11:
                selectScreen.handlePointerPressed(x, y);
                break;
            case 5:
                nextScreen.handlePointerPressed(x, y);
                break;
            case 17:
                break;
            case 3:
                gameScreen.handlePointerPressed(x, y);
                break;
            case 14:
                gameScreen.handlePointerPressed(x, y);
                break;
            case 16:
                gameScreen.handlePointerPressed(x, y);
                break;
            
            case 10:
                popup.handlePointerPressed(x, y);               
                break;
            case 12:
                homeScreen.handlePointerPressed(x, y);
                break;
            case 4:
                backScreen.handlePointerPressed(x, y);
                break;
            case 7:                
                confirmScreen.handlePointerPressed(x, y);
           
                break;
            case 13:
                difficultyMenu.handlePointerPressed(x, y);
                break;
            
            case 19:
                m_FacebookScreen.handlePointerPressed(x, y);
                break;
        }
    }

    /**
     * Busy-waits with Thread.yield until FPS_DELAY has passed, then calls repaint and
     * serviceRepaints. The next wait therefore starts only after paint finishes, so a 2 s sleep in
     * paint stretches that period. The loop never ends and discards every exception.
     */
    public void run() {
        while (true) {
            try {
                long startTime = System.currentTimeMillis();
                while (System.currentTimeMillis() - startTime < FPS_DELAY) {
                    Thread.yield();
                }
                this.repaint();
                this.serviceRepaints();
            } catch (Exception ex) {
            }
        }
    }

    /**
     * Drags matter only to the back menu and the promo screen; other states ignore them.
     */
    protected final void pointerDragged(int x, int y) {
        if (GameUtils.rotateScreen) {
            int temp = x;
            x = y;
            y = GameResources.screenHeight - temp;
        }
        switch (state) {
         
            case 4:
                backScreen.handlePointerDragged(x, y);
                break;
           
            case 19:
                m_FacebookScreen.handlePointerDragged(x, y);
                break;
        }
    }

    /**
     * Loads the resources shared by the menus and the game.
     */
    public static void loadSharedAssets() {

        // A failure in any load skips all the loads after it, and nothing is reported.
        try {
           
            GameResources.boardImage.load();
            GameResources.stoneImage0.load();
            GameResources.stoneImage1.load();
            GameResources.stoneImage2.load();
            GameResources.stoneImage3.load();
            GameResources.pointerImage.load();
           
        } catch (Exception e) {
        } 
    }
    /**
     * Loads every game and shared image, then makes the pause dialog. Any failure is swallowed, so
     * a failed load can leave infoBox null.
     */
    public static void loadGameAssets() {
          
        try {
            GameResources.boardImage.load();
            GameResources.movingStoneImage0.load();
            GameResources.movingStoneImage1.load();
            GameResources.movingStoneImage2.load();
            GameResources.movingStoneImage3.load();
            GameResources.highlightImage.load();
            GameResources.stoneImage0.load();
            GameResources.stoneImage1.load();
            GameResources.stoneImage2.load();
            GameResources.stoneImage3.load();
            GameResources.winImage.load();           
            GameResources.loseImage.load();
            GameResources.infoBoxImage.load();
            GameResources.popupImage.load();
            GameResources.confettiImage.load();           
            GameResources.trophyImage.load();           
            GameResources.pointerImage.load();
            // Built after all images load, so an earlier failure leaves the previous dialog, or
            // null on the first call. Each successful call replaces it with a new dialog that has
            // an empty left label.
            infoBox = new InfoBox(font, "", "Pause");
            
        } catch (Exception e) {
        } 
    }

    /**
     * Calls the superclass handler first, then applies the same rotation mapping as
     * pointerPressed; only state 19 uses releases.
     */
    protected final void pointerReleased(int x, int y) {
        super.pointerReleased(x, y);
        if (GameUtils.rotateScreen) {
            int temp = x;
            x = y;
            y = GameResources.screenHeight - temp;
        }
        switch (state) {         
                      
            case 19:
                m_FacebookScreen.handlePointerReleased(x, y);
                break;

        }

    }

    /**
     * When the canvas is hidden during play or on the pause screen, and confirmScreen exists, the
     * game moves to the confirm screen. In every state except 0 and 1, a sound that plays is
     * stopped, and paused is set so paint keeps the music off until showNotify.
     */
    protected final void hideNotify() {
        try {
            if (state != 0 && state != 1) {
               
                // The null check covers the time before initScreens has built confirmScreen.
                if ((state == 3 || state == 14 ||state == 8) && confirmScreen != null) {
                    setState(7);
                }
                if (SoundManager.getInstance() != null && SoundManager.getInstance().isPlaying()) {
                    SoundManager.getInstance().stop();
                }
                paused = true;
            }
        } catch (Exception e) {
        }
    }

    /**
     * Loads the four promo images and registers them at indices 0–3 in AnalyticsStore before the
     * menu is read from /facebook.menuex.
     */
    private void createFacebookScreen() {
        GameResources.facebookImage0.load();
        GameResources.facebookImage1.load();
        GameResources.facebookImage2.load();
        GameResources.facebookImage3.load();

        AnalyticsStore.getInstance().put(0, GameResources.facebookImage0.getImage());


        AnalyticsStore.getInstance().put(1, GameResources.facebookImage1.getImage());
        AnalyticsStore.getInstance().put(2, GameResources.facebookImage2.getImage());
        AnalyticsStore.getInstance().put(3, GameResources.facebookImage3.getImage());
        try {
            // If this load throws, the exception is printed and m_FacebookScreen keeps its old
            // value. When that is null, setListener throws into paint's outer catch, and state 18
            // runs again on the next frame.
            m_FacebookScreen = MenuLoader.load(ResourceLoader.readResource("/facebook.menuex"), 240, 320, getHeight(), getWidth(), false);
        } catch (Exception ex) {
          
            ex.printStackTrace();
        }
 
        // The listener is attached before entering state 19, so input routed there always reaches
        // a configured screen.
        m_FacebookScreen.setListener(new PromoActionListener(this));
        setState(19);
    }

    /**
     * Clearing paused lets paint in states 2, 4 and 11 restart track 0. A game sent to state 7 by
     * hideNotify stays on the confirm screen.
     */
    protected final void showNotify() {
        paused = false;
    }

    /**
     * Must run before any menu or game state is shown, because it creates the fonts, every screen
     * object and the static popup. Only the BackMenu construction is guarded, so any other failure
     * propagates to the caller.
     */
    static void initScreens(MancalaCanvas canvas) {
        GameResources.startupImage.load();
        GameResources.backgroundImage.load();
        // Both fonts use the same character list, which sets the order of glyphs in each .GT
        // resource.
        font = new TextFont(ResourceLoader.readResource("/font.GT"), "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789!@#$%^&*()_+:-/?,.~<>", true);
        smallFont = new TextFont(ResourceLoader.readResource("/revenue.GT"), "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789!@#$%^&*()_+:-/?,.~<>", true);
        font.setSpacing(2);

        // With no "liked" record, likeCount stays 0. A record that is not a decimal number makes
        // parseInt throw out of initScreens.
        byte[] data = GameUtils.loadRecord("liked");
        if (data != null) {
            likeCount = Integer.parseInt(new String(data));


        }
        smallFont.setSpacing(2);
      
        
        canvas.levelMenu = new LevelMenu(smallFont, "", "Select");
        
        try {
            canvas.backScreen = new BackMenu(smallFont, "", " Back");
        } catch (Exception e) {
        }
        canvas.nextScreen = new NextMenu(font, "Back", "Next");
        popup = new Popup(smallFont, "", "Back");
        canvas.selectScreen = new OptionsMenu(smallFont, GameResources.optionsMenuItems, "Home", "Select");
       
        canvas.homeScreen = new HomeMenu(smallFont, GameResources.homeMenuItems, "Home", "Select");      
        canvas.gameScreen = new GameScreen(4,font,"","Pause");
        canvas.difficultyMenu = new OptionSelector(smallFont, GameResources.difficultyMenuItems, "Home", " Ok");


        confettiEffect.load(ResourceLoader.readResource("/confetti.GT"), true);
         // confirmScreen is created last, so hideNotify skips the move to state 7 until
         // initialisation has finished.
         canvas.confirmScreen=new ConfirmScreen(smallFont,GameResources.confirmMenuItems);
      
    }
}
