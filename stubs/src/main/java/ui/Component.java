/*
 * Stand-in for a widget of an outside UI library that no registry serves: a button with an id,
 * its image key, its place and size on the screen, and a label.
 */
package ui;

public class Component {

    private final int id;
    public final int imageKey;
    public final int x;
    public final int y;
    public int width;
    public int height;
    public final String label;

    public Component(int id, int imageKey, int x, int y, String label) {
        this.id = id;
        this.imageKey = imageKey;
        this.x = x;
        this.y = y;
        this.label = label;
    }

    public int getId() {
        return id;
    }

    public boolean contains(int px, int py) {
        return px >= x && px < x + width && py >= y && py < y + height;
    }
}
