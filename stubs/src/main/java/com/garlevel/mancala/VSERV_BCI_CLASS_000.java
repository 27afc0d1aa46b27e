/*
 * Stand-in for the ad SDK's end-of-app ad (VSERV_BCI_CLASS_000), an ad service that is not rebuilt here: it shows no
 * ad and sends nothing. Showing the ad at the end is where the app ends, so showAtEnd ends the
 * MIDlet.
 */
package com.garlevel.mancala;

import java.util.Hashtable;
import javax.microedition.midlet.MIDlet;

public class VSERV_BCI_CLASS_000 {

    private final MIDlet midlet;

    public VSERV_BCI_CLASS_000(MIDlet midlet, Hashtable config) {
        this.midlet = midlet;
    }

    public void showAtEnd() {
        midlet.notifyDestroyed();
    }
}
