/*
 * Opens the Like screen (row 3 of the main menu, state 19) and leaves it four ways. Each way must
 * end the MIDlet and add one to the liked record, which a restart loads into likeCount.
 */
package com.garlevel.mancala;

import static com.garlevel.mancala.Phone.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.garlevel.util.GameUtils;
import org.junit.Test;
import org.microemu.MIDletBridge;

public class PromoTest {

    @Test
    public void everyWayOutCountsALikeKeptOverARestartAndClosesTheGame() {
        Runnable[] waysOut = {
            () -> key(FIRE), // the Like button, focused first
            () -> {
                // a touch on the Exit button
                tap(238, 185);
                // A press and a release at the same logical point, turned as tap turns it.
                canvas.pointerReleased(GameResources.screenHeight - 185, 238);
            },
            () -> key(LEFT_SOFT),
            () -> key(RIGHT_SOFT),
        };
        for (Runnable wayOut : waysOut) {
            mainMenu();
            row(3);
            awaitState(19);
            int before = MancalaCanvas.likeCount;
            wayOut.run();
            assertNull("the MIDlet has ended", MIDletBridge.getMIDletContext(MancalaMidlet.instance));
            assertEquals(before + 1, Integer.parseInt(new String(GameUtils.loadRecord("liked"))));
            // Zeroed first, so the count after the restart shows it was read from the record.
            MancalaCanvas.likeCount = 0;
            restart();
            assertEquals(before + 1, MancalaCanvas.likeCount);
        }
    }
}
