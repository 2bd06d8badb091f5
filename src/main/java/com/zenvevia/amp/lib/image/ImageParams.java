package com.zenvevia.amp.lib.image;

import com.zenvevia.amp.lib.R;
import com.nostra13.universalimageloader.core.DisplayImageOptions;

/**
 * The size, crop mode and optional file name of an image request. It travels as the downloader
 * extra of the display options, so AmpImageDownloader can fetch and cache the sized image.
 */
public class ImageParams {

    private final int width;
    private final int height;
    private final boolean crop;
    private final String imageName;

    /** A width or height of -1 (or below 1) leaves that dimension open. */
    public ImageParams(int width, int height, boolean crop) {
        this(width, height, crop, null);
    }

    public ImageParams(int width, int height, boolean crop, String imageName) {
        this.width = width;
        this.height = height;
        this.crop = crop;
        this.imageName = imageName;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public boolean isCrop() {
        return crop;
    }

    /** Null when the downloader should take the name from the URL. */
    public String getImageName() {
        return imageName;
    }

    /** Options like the application's defaults, carrying these parameters to the downloader. */
    public DisplayImageOptions createNewOptions() {
        return new DisplayImageOptions.Builder()
                .cacheInMemory()
                .showStubImage(R.drawable.placeholder)
                .extraForDownloader(this)
                .build();
    }
}
