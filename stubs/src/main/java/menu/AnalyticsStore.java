/* Stand-in for menu.AnalyticsStore of an outside menu library that no registry serves: the images a menu layout names, by key. */
package menu;

import java.util.Hashtable;
import javax.microedition.lcdui.Image;

public class AnalyticsStore {

    private static AnalyticsStore instance;
    private final Hashtable images = new Hashtable();

    public static AnalyticsStore getInstance() {
        if (instance == null) {
            instance = new AnalyticsStore();
        }
        return instance;
    }

    public void put(int key, Image image) {
        images.put(new Integer(key), image);
    }

    public Image get(int key) {
        return (Image) images.get(new Integer(key));
    }
}
