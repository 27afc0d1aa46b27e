/*
 * Stand-in for engine.TextFont, the bitmap font renderer of an outside engine that no registry
 * serves. It draws with the device font instead of glyph bitmaps. A font file holds one line: the
 * size (small, medium or large) and the colours of palette 0 and palette 1 in hex, for example
 * "medium ffffff ffd24a".
 */
package engine;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

public class TextFont {

    private static final int VERTICAL = Graphics.TOP | Graphics.BOTTOM | Graphics.BASELINE;

    private final int size;
    private final int[] colours = new int[2];
    private Font font;
    private int palette;
    private int spacing;

    /**
     * The characters a bitmap font holds do not matter here: the device font has them all.
     */
    public TextFont(byte[] data, String characters, boolean antialias) {
        String line = new String(data).trim();
        int first = line.indexOf(' ');
        int second = line.indexOf(' ', first + 1);
        String name = line.substring(0, first);
        size = name.equals("small") ? Font.SIZE_SMALL : name.equals("large") ? Font.SIZE_LARGE : Font.SIZE_MEDIUM;
        colours[0] = Integer.parseInt(line.substring(first + 1, second).trim(), 16);
        colours[1] = Integer.parseInt(line.substring(second + 1).trim(), 16);
        setStyle(Font.STYLE_PLAIN);
    }

    public Font getFont() {
        return font;
    }

    /** Palette 0 is the plain colour, palette 1 the highlight. */
    public void setPalette(int palette) {
        this.palette = palette;
    }

    /** A device font style: 0 plain, 1 bold. */
    public void setStyle(int style) {
        font = Font.getFont(Font.FACE_PROPORTIONAL, style, size);
    }

    /** Extra pixels between two characters. */
    public void setSpacing(int spacing) {
        this.spacing = spacing;
    }

    public int getFontHeight() {
        return font.getHeight();
    }

    public int getLineHeight(String text) {
        return font.getHeight();
    }

    public int getTextHeight(String text) {
        return font.getHeight();
    }

    public int getCharHeight(char c) {
        return font.getHeight();
    }

    /** The width drawString takes: each character's width and the spacing after it. */
    public int stringWidth(String text) {
        int width = 0;
        for (int i = 0; i < text.length(); i++) {
            width += font.charWidth(text.charAt(i)) + spacing;
        }
        return width;
    }

    public void drawText(Graphics g, String text, int x, int y, int anchor) {
        drawString(g, text, x, y, anchor);
    }

    /**
     * Anchors as in Graphics.drawString; with no vertical part, y is the baseline.
     */
    public void drawString(Graphics g, String text, int x, int y, int anchor) {
        if ((anchor & Graphics.HCENTER) != 0) {
            x -= stringWidth(text) / 2;
        } else if ((anchor & Graphics.RIGHT) != 0) {
            x -= stringWidth(text);
        }
        int vertical = (anchor & VERTICAL) == 0 ? Graphics.BASELINE : anchor & VERTICAL;
        g.setFont(font);
        g.setColor(colours[palette]);
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            g.drawChar(c, x, y, Graphics.LEFT | vertical);
            x += font.charWidth(c) + spacing;
        }
    }
}
