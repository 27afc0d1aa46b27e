/*
 * Decodes an image once into the shared ImageCache singleton, keyed by its path, and serves it
 * from there afterwards. load must run before getImage, because getImage only reads the cache. The
 * scale mode decides the target dimensions passed to ImageCache.loadImage.
 */
package com.garlevel.util;

import javax.microedition.lcdui.Image;

public final class ScaledImage {
    private String imagePath;
    /**
     * Picks one of the four target sizes in load; any other value makes load do nothing.
     */
    private byte scaleMode;

    public ScaledImage(String imagePath, byte scaleMode) {
        this.imagePath = imagePath;
        this.scaleMode = 0;
    }

    /**
     * Call load first; an uncached path throws a RuntimeException instead of returning
     * null.
     */
    public final Image getImage() {
        if (ImageCache.getInstance().getImage(this.imagePath) == null) {
            throw new RuntimeException("Exception: Please load the image: " + this.imagePath);
        }
        return ImageCache.getInstance().getImage(this.imagePath);
    }

    public final void load() {
        // Skips decoding when the path is already cached, so repeated load calls reuse one image.
        if (ImageCache.getInstance().getImage(this.imagePath) == null) {
            // Target size per mode: -1 keeps the original dimension, 320 wide and/or 240 high otherwise
            switch (this.scaleMode) {
                case 0:
                    ImageCache.getInstance().putImage(this.imagePath, ImageCache.loadImage(this.imagePath, -1, -1));
                    return;
                case 1:
                    ImageCache.getInstance().putImage(this.imagePath, ImageCache.loadImage(this.imagePath, 320, -1));
                    return;
                case 2:
                    ImageCache.getInstance().putImage(this.imagePath, ImageCache.loadImage(this.imagePath, -1, 240));
                    return;
                case 3:
                    ImageCache.getInstance().putImage(this.imagePath, ImageCache.loadImage(this.imagePath, 320, 240));
                    return;
                // A mode outside 0 to 3 caches nothing, so a later getImage throws.
                default:
                    return;
            }
        }
    }
}
