/*
 * Walks the menus of the running MIDlet through Phone: Learn, About with a dragged scroll, the How
 * to Play pages, choosing a medium opponent, pausing from the menu and from a hidden canvas, and
 * changing the opponent there. Other tests bring back a game after the MIDlet is paused and
 * started again, and toggle the sound from the Play menu. scroll reads the About screen's private
 * scroll offset by reflection.
 */
package com.garlevel.mancala;

import static com.garlevel.mancala.Phone.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import com.garlevel.util.SoundManager;
import org.junit.Test;
import org.microemu.MIDletAccess;
import org.microemu.MIDletBridge;

public class MenuTest {

    @Test
    public void everyScreenOpensFromTheMenusAndLeadsBack() {
        mainMenu();
        row(1);
        awaitState(11);
        key(LEFT_SOFT);
        awaitState(2);
        // About scrolls with a drag; Back
        row(2);
        awaitState(4);
        tap(160, 150);
        // In logical coordinates the drag goes from y 150, where the press was, to y 130: 20
        // pixels up, which gives a scroll of 20.
        canvas.pointerDragged(GameResources.screenHeight - 130, 160);
        assertEquals(20, scroll());
        key(RIGHT_SOFT);
        awaitState(2);
        // Learn, How to Play: five pages, then Learn again
        row(1);
        awaitState(11);
        row(0);
        awaitState(5);
        // Each right soft key turns one of the five pages, and after the last the Learn menu comes
        // back.
        for (int i = 0; i < 5; i++) {
            key(RIGHT_SOFT);
        }
        awaitState(11);
        key(LEFT_SOFT);
        awaitState(2);
        // Play, Vs Computer, Medium
        row(0);
        awaitState(12);
        row(1);
        awaitState(13);
        row(1);
        awaitState(3);
        assertSame(SmartPlayer.getInstance(), GameScreen.players[1]);
        // Pause and Continue; the canvas hidden pauses too; the opponent switched twice; Main Menu
        key(RIGHT_SOFT);
        awaitState(7);
        row(0);
        awaitState(3);
        // Hiding the canvas alone, with no key, brings up the pause menu.
        canvas.hideNotify();
        awaitState(7);
        row(2);
        row(2);
        assertSame(HardPlayer.getInstance(), GameScreen.players[1]);
        assertEquals(2, canvas.difficultyMenu.difficulty);
        row(1);
        awaitState(2);
    }

    @Test
    public void aGameComesBackAsItStoodWhenThePhoneResumesTheMidlet() throws Exception {
        mainMenu();
        row(0);
        awaitState(12);
        row(0);
        awaitState(3);
        tapPit(0, 0);
        awaitPlay(3);
        MIDletAccess host = MIDletBridge.getMIDletAccess(MancalaMidlet.instance);
        // pauseApp and then startApp through the emulator's MIDletAccess, as the phone does when
        // it suspends and resumes the MIDlet.
        host.pauseApp();
        host.startApp();
        // shown again, the canvas is first hidden: the pause menu over the board as it stood
        awaitState(7);
        row(0);
        awaitState(3);
        assertEquals(0, GameScreen.board.getPit(0, 0));
        // Row-1 pit 2's four seeds end in row-0 pit 0, so the turn passes to player 1, which shows
        // play goes on from the kept board.
        tapPit(1, 2);
        awaitPlay(3);
        assertEquals(0, GameScreen.board.getCurrentPlayer());
        key(RIGHT_SOFT);
        awaitState(7);
        row(1);
        awaitState(2);
    }

    private static int scroll() {
        try {
            // getDeclaredField reaches private fields. A renamed field fails the test through the
            // unchecked exception.
            java.lang.reflect.Field screen = MancalaCanvas.class.getDeclaredField("backScreen");
            screen.setAccessible(true);
            java.lang.reflect.Field scroll = BackMenu.class.getDeclaredField("scroll");
            scroll.setAccessible(true);
            return scroll.getInt(screen.get(canvas));
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
    }

    @Test
    public void theSoundRowTurnsTheSoundOffAndOn() throws Exception {
        mainMenu();
        row(0);
        awaitState(12);
        java.lang.reflect.Field soundOn = SoundManager.class.getDeclaredField("soundOn");
        soundOn.setAccessible(true);
        // Row 2 of the Play menu flips SoundManager's private soundOn. The test expects it on at
        // first, and the second tap turns it back on for later tests.
        row(2);
        assertEquals(false, soundOn.getBoolean(SoundManager.getInstance()));
        row(2);
        assertEquals(true, soundOn.getBoolean(SoundManager.getInstance()));
        key(LEFT_SOFT);
        awaitState(2);
    }
}
