/*
 * Stand-in for menu.MenuLoader of an outside menu library that no registry serves. A layout file
 * holds one element a line, in design coordinates:
 *   image KEY X Y            an image of AnalyticsStore
 *   button ID KEY X Y LABEL  a button drawn with that image, its label the rest of the line
 * The places are scaled from the design size to the screen size; the images are not.
 */
package menu;

import java.util.Vector;
import ui.Component;

public class MenuLoader {

    public static FacebookMenu load(byte[] data, int designWidth, int designHeight, int screenWidth, int screenHeight,
            boolean cached) {
        FacebookMenu menu = new FacebookMenu();
        String text = new String(data);
        int start = 0;
        while (start < text.length()) {
            int end = text.indexOf('\n', start);
            if (end < 0) {
                end = text.length();
            }
            Vector words = words(text.substring(start, end));
            start = end + 1;
            if (words.isEmpty()) {
                continue;
            }
            boolean button = words.elementAt(0).equals("button");
            int at = button ? 2 : 1;
            int key = number(words, at);
            int x = number(words, at + 1) * screenWidth / designWidth;
            int y = number(words, at + 2) * screenHeight / designHeight;
            if (button) {
                String label = "";
                for (int i = 5; i < words.size(); i++) {
                    label += (i > 5 ? " " : "") + words.elementAt(i);
                }
                menu.addButton(new Component(number(words, 1), key, x, y, label));
            } else {
                menu.addImage(new int[] { key, x, y });
            }
        }
        return menu;
    }

    private static int number(Vector words, int index) {
        return Integer.parseInt((String) words.elementAt(index));
    }

    private static Vector words(String line) {
        Vector words = new Vector();
        int start = 0;
        line = line.trim();
        while (start < line.length()) {
            int end = line.indexOf(' ', start);
            if (end < 0) {
                end = line.length();
            }
            if (end > start) {
                words.addElement(line.substring(start, end));
            }
            start = end + 1;
        }
        return words;
    }
}
