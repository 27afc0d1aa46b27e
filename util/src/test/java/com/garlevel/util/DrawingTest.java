/*
 * JUnit checks of Animator, FixedMath, ImageCache.loadImage and TextBox. The last two start the
 * headless emulator first because they create images.
 */
package com.garlevel.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import engine.TextFont;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import org.junit.Test;

public class DrawingTest {

    @Test
    public void anAnimatorEndsOnItsEndPoint() {
        Animator animator = new Animator();
        assertTrue(animator.isFinished());
        animator.start(10, 100, 70, 40, 30);
        animator.update(3);
        assertFalse(animator.isFinished());
        // After 3 of 30 steps: x = 10 + 60 * 3 / 30 = 16, and y = 100 - 60 * 3 / 30 = 94.
        assertEquals(16, animator.getHighlightX());
        assertEquals(94, animator.getHighlightY());
        // The arc lifts the point: 94 - 4 * 24 * 3 * 27 / 900 = 86.
        assertTrue(animator.getY() < animator.getHighlightY());
        // Ten more updates of 3 would reach step 33, but the step is clamped at 30.
        for (int i = 0; i < 10; i++) {
            animator.update(3);
        }
        assertTrue(animator.isFinished());
        assertEquals(70, animator.getX());
        // At the last step the arc term is zero, so the point lands on the end itself.
        assertEquals(40, animator.getY());
    }

    @Test
    public void sinesAndCosinesAreScaledBy2To14() {
        assertEquals(16384, FixedMath.sin(90));
        assertEquals(16384, FixedMath.cos(0));
        assertEquals(-16384, FixedMath.cos(180));
        assertEquals(8192, FixedMath.sin(30));
        assertEquals(0, FixedMath.cos(270));
        // -30 wraps to index 330.
        assertEquals(FixedMath.sin(330), FixedMath.sin(-30));
    }

    @Test
    public void loadImageScalesOnlyTheSidesGiven() {
        Emulator.start();
        Image kept = ImageCache.loadImage("/block.png", -1, -1);
        assertEquals(8, kept.getWidth());
        assertEquals(4, kept.getHeight());
        Image wider = ImageCache.loadImage("/block.png", 16, -1);
        assertEquals(16, wider.getWidth());
        assertEquals(4, wider.getHeight());
    }

    @Test
    public void aTextBoxBreaksItsTextToTheWidth() {
        Emulator.start();
        TextFont font = new TextFont("small ffffff ffd24a".getBytes(), "", true);
        // The image is filled black, so any pixel that is not black was drawn by the text.
        Image image = Image.createImage(200, 200);
        Graphics g = image.getGraphics();
        g.setColor(0);
        g.fillRect(0, 0, 200, 200);
        new TextBox("sow the seeds of one pit into the next pits and the store", font, 80, 200, font.getFont(), Graphics.TOP | Graphics.LEFT)
                .draw(g, 0, 0);
        int[] pixels = new int[200 * 200];
        image.getRGB(pixels, 0, 200, 0, 0, 200, 200);
        int lowest = 0;
        for (int i = 0; i < pixels.length; i++) {
            // The scan runs row by row, so lowest ends as the row of the last lit pixel.
            if ((pixels[i] & 0xffffff) != 0) {
                // a glyph's edge may pass its advance by a pixel
                assertTrue("drawn at x " + i % 200, i % 200 <= 80);
                lowest = i / 200;
            }
        }
        // Text reaching below two font heights shows it was broken onto at least three lines.
        assertTrue(lowest > 2 * font.getFontHeight());
    }
}
