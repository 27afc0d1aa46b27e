/*
 * Stand-in for menu.FacebookMenu of an outside menu library that no registry serves: a screen of
 * images and buttons read by MenuLoader. The keys and the pointer move the focus between the
 * buttons; fire, or a press released on the same button, sends its listener an ActionEvent of
 * type 0 from that button.
 */
package menu;

import java.util.Vector;
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import ui.ActionEvent;
import ui.ActionListener;
import ui.Component;

public class FacebookMenu {

    private final Vector images = new Vector();
    private final Vector buttons = new Vector();
    private ActionListener listener;
    private int focus;
    private Component pressed;

    void addImage(int[] image) {
        images.addElement(image);
    }

    void addButton(Component button) {
        Image image = AnalyticsStore.getInstance().get(button.imageKey);
        button.width = image.getWidth();
        button.height = image.getHeight();
        buttons.addElement(button);
    }

    public void setListener(ActionListener listener) {
        this.listener = listener;
    }

    public void paint(Graphics g) {
        g.setColor(0);
        g.fillRect(0, 0, g.getClipWidth(), g.getClipHeight());
        for (int i = 0; i < images.size(); i++) {
            int[] image = (int[]) images.elementAt(i);
            g.drawImage(AnalyticsStore.getInstance().get(image[0]), image[1], image[2], Graphics.TOP | Graphics.LEFT);
        }
        Font font = Font.getFont(Font.FACE_PROPORTIONAL, Font.STYLE_BOLD, Font.SIZE_MEDIUM);
        g.setFont(font);
        for (int i = 0; i < buttons.size(); i++) {
            Component button = (Component) buttons.elementAt(i);
            g.drawImage(AnalyticsStore.getInstance().get(button.imageKey), button.x, button.y, Graphics.TOP | Graphics.LEFT);
            g.setColor(0xffffff);
            g.drawString(button.label, button.x + button.width / 2, button.y + (button.height - font.getHeight()) / 2,
                    Graphics.TOP | Graphics.HCENTER);
            if (i == focus) {
                g.setColor(0xffd24a);
                g.drawRect(button.x - 2, button.y - 2, button.width + 3, button.height + 3);
            }
        }
    }

    public void handleKeyPressed(int keyCode, int gameAction) {
        if (buttons.isEmpty()) {
            return;
        }
        if (gameAction == Canvas.LEFT || gameAction == Canvas.UP) {
            focus = (focus + buttons.size() - 1) % buttons.size();
        } else if (gameAction == Canvas.RIGHT || gameAction == Canvas.DOWN) {
            focus = (focus + 1) % buttons.size();
        } else if (gameAction == Canvas.FIRE) {
            fire((Component) buttons.elementAt(focus));
        }
    }

    public void handlePointerPressed(int x, int y) {
        pressed = buttonAt(x, y);
        if (pressed != null) {
            focus = buttons.indexOf(pressed);
        }
    }

    public void handlePointerDragged(int x, int y) {
        if (pressed != null && !pressed.contains(x, y)) {
            pressed = null;
        }
    }

    public void handlePointerReleased(int x, int y) {
        Component button = pressed;
        pressed = null;
        if (button != null && button.contains(x, y)) {
            fire(button);
        }
    }

    private Component buttonAt(int x, int y) {
        for (int i = 0; i < buttons.size(); i++) {
            Component button = (Component) buttons.elementAt(i);
            if (button.contains(x, y)) {
                return button;
            }
        }
        return null;
    }

    private void fire(Component button) {
        if (listener != null) {
            listener.onAction(new ActionEvent(0, button));
        }
    }
}
