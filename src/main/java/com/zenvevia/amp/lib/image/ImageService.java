package com.zenvevia.amp.lib.image;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the images of the Image table in the local files directory.
 */
public interface ImageService {

    /** The rows whose image is not stored locally yet. */
    ArrayList<ImageManager.ImageUrl> getUpdatedImageList();

    /** Downloads and saves one image; true when it was saved. */
    boolean saveImage(ImageManager.ImageUrl imageUrl);

    /** Marks the saved images as local in the Image table. */
    void updateDbForSavedImages(List<ImageManager.ImageUrl> imageUrls);
}
