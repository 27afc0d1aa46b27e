/*
 * Breaks a text at spaces into lines, filling each line until the next word would pass the box
 * width, then draws the lines one below another. The anchor's horizontal and vertical flags decide
 * where the block sits in the box. All breaking happens once in the constructor, and draw only
 * places the stored lines.
 */
package com.garlevel.util;

import engine.TextFont;
import java.util.Vector;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

/**
 * A text broken into lines that fit the box's width, drawn in the box from the anchor's side.
 */
public final class TextBox {

    private final Vector lines = new Vector();
    private final TextFont textFont;
    private final int width;
    private final int height;
    private final int lineHeight;
    private final int anchor;

    /**
     * The lines are measured and drawn with the text font; the device font gives their height.
     */
    public TextBox(String text, TextFont textFont, int width, int height, Font font, int anchor) {
        this.textFont = textFont;
        this.width = width;
        this.height = height;
        this.lineHeight = font.getHeight();
        this.anchor = anchor;
        String line = "";
        int start = 0;
        while (start < text.length()) {
            int end = text.indexOf(' ', start);
            if (end < 0) {
                end = text.length();
            }
            String word = text.substring(start, end);
            // Two spaces in a row give an empty word, which adds one more space to the line.
            start = end + 1;
            String longer = line.length() == 0 ? word : line + " " + word;
            // A word starts a new line only when the current line already holds something. A
            // single word wider than the box therefore stays alone on its line and overflows.
            if (line.length() > 0 && textFont.stringWidth(longer) > width) {
                lines.addElement(line);
                line = word;
            } else {
                line = longer;
            }
        }
        // Flushes the last line. An empty text leaves no lines, so draw draws nothing.
        if (line.length() > 0) {
            lines.addElement(line);
        }
    }

    public void draw(Graphics g, int x, int y) {
        int lineX = x;
        if ((anchor & Graphics.HCENTER) != 0) {
            // Moves x to the point the font's anchor refers to: the box's centre or its right
            // edge.
            lineX += width / 2;
        } else if ((anchor & Graphics.RIGHT) != 0) {
            lineX += width;
        }
        int lineY = y;
        if ((anchor & Graphics.VCENTER) != 0) {
            // Centres the block. For height 200 and 3 lines of 20 the offset is (200 - 60) / 2 =
            // 70, and it turns negative when the lines outgrow the box.
            lineY += (height - lines.size() * lineHeight) / 2;
        } else if ((anchor & Graphics.BOTTOM) != 0) {
            lineY += height - lines.size() * lineHeight;
        }
        for (int i = 0; i < lines.size(); i++) {
            // Only the horizontal flags are passed on, with TOP, because lineY already carries the
            // vertical placement.
            textFont.drawString(g, (String) lines.elementAt(i), lineX, lineY, (anchor & (Graphics.LEFT | Graphics.HCENTER | Graphics.RIGHT)) | Graphics.TOP);
            lineY += lineHeight;
        }
    }
}
