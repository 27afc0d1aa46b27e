/*
 * Keeps loaded images in one shared table keyed by path, and loads an image from a resource,
 * scaling it by nearest neighbour when a size is asked for. getInstance makes the shared cache on
 * its first call, and getImage and putImage read and write its table. loadImage is static and
 * never touches the table, so a caller that wants an image kept puts it in after loading.
 */
package com.garlevel.util;

import java.io.IOException;
import java.util.Hashtable;
import javax.microedition.lcdui.Image;

/**
 * The loaded images, by their path.
 */
public final class ImageCache {

    private static ImageCache instance;
    private final Hashtable images = new Hashtable();

    public static ImageCache getInstance() {
        if (instance == null) {
            instance = new ImageCache();
        }
        return instance;
    }

    public Image getImage(String path) {
        // Null when nothing was put under that path.
        return (Image) images.get(path);
    }

    public void putImage(String path, Image image) {
        images.put(path, image);
    }

    /**
     * Loads the image, scaled to the width and height; -1 keeps that side as it is.
     */
    public static Image loadImage(String path, int width, int height) {
        Image image;
        try {
            image = Image.createImage(path);
        } catch (IOException e) {
            // The checked IOException becomes an unchecked exception, so callers need no try
            // block.
            throw new RuntimeException("Cannot load " + path);
        }
        int w = image.getWidth();
        int h = image.getHeight();
        width = width == -1 ? w : width;
        height = height == -1 ? h : height;
        // With both sides kept, or asked for at their own size, the loaded image is returned
        // without copying pixels.
        if (width == w && height == h) {
            return image;
        }
        int[] source = new int[w * h];
        image.getRGB(source, 0, w, 0, 0, w, h);
        int[] scaled = new int[width * height];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                // Nearest neighbour: each target pixel takes the source pixel at (x * w / width, y
                // * h / height), rounded down. Widening 8 to 16 makes target columns 0 and 1 both
                // read source column 0.
                scaled[y * width + x] = source[(y * h / height) * w + x * w / width];
            }
        }
        return Image.createRGBImage(scaled, width, height, true);
    }
}
