package com.garlevel.util;

import javax.microedition.lcdui.Image;

public final class ScaledImage {

   
    private byte scaleMode;
    private String imageName;

    public ScaledImage(String name,byte scaleMode) {

        this.imageName =name;

        // The requested mode is not applied; images are always loaded unscaled.
        this.scaleMode = 0;

    }

    /**
     * Throws unless an image is already cached under this name, so loadImage must run first. The
     * cache is then looked up a second time for the return value.
     */
    public final Image getImage() {
        if (ImageManager.getInstance().getImage(imageName) == null)
            throw new RuntimeException("Exception: Please load the image: "
                    + imageName);
        
        return ImageManager.getInstance().getImage(imageName);
    }

    public final void loadImage() 
	{
		// Loads only when the name has no cached entry, so repeated calls keep the first image
		// stored under it.
		if (ImageManager.getInstance().getImage(imageName) == null ) 
		{

		} 
		else 
		{
			return;
		}
		// The constructor always stores mode 0, so only the first case runs.
		switch (this.scaleMode) 
		{
		
		case 0:
			ImageManager.getInstance().putImage(imageName, ImageManager.loadScaledImage(imageName, -1, -1));

			break;

		case 1:
			ImageManager.getInstance().putImage(imageName, ImageManager.loadScaledImage(imageName, 128, -1));
			break;

		case 2:
			ImageManager.getInstance().putImage(imageName, ImageManager.loadScaledImage(imageName, -1, 160));

			break;
		case 3:
			ImageManager.getInstance().putImage(imageName, ImageManager.loadScaledImage(imageName, 128, 160));
			break;
		}
	}
}
