package com.garlevel.mancala;

import com.garlevel.util.SoundManager;
import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;

/**
 * The MIDlet the phone starts: it shows the game canvas from its logo screen on.
 */
public final class MancalaMidlet extends MIDlet {

    public static MancalaMidlet instance;

    protected void startApp() {
        Display.getDisplay(this).setCurrent(MancalaCanvas.getInstance());
        // startApp also runs on resume after pauseApp. Only the first start of this MIDlet sends
        // the canvas to state 0, so a resume keeps the current screen.
        if (instance != this) {
            instance = this;
            MancalaCanvas.getInstance().setState(0);
        }
    }

    protected void pauseApp() {
    }

    protected void destroyApp(boolean unconditional) {
        SoundManager.getInstance().stop();
    }
}
