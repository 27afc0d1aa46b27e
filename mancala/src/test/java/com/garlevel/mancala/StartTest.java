/*
 * On the first start the canvas is the displayable shown, at state 1. The 240 by 320 device that
 * Phone launches gives GameResources a turned 320 by 240 screen, and Fire leads to the main menu.
 */
package com.garlevel.mancala;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import org.junit.Test;

public class StartTest {

    @Test
    public void logoThenFireLeadsToTheMainMenu() {
        MancalaCanvas canvas = Phone.start();
        assertSame(canvas, javax.microedition.lcdui.Display.getDisplay(MancalaMidlet.instance).getCurrent());
        assertEquals(1, MancalaCanvas.getState());
        assertEquals(320, GameResources.screenWidth);
        assertEquals(240, GameResources.screenHeight);
        Phone.key(Phone.FIRE);
        Phone.awaitState(2);
    }
}
