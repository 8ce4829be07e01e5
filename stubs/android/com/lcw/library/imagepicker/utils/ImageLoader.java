/* Stand-in for ImagePicker (com.lcw.library.imagepicker.utils.ImageLoader): how the picker loads images. */
package com.lcw.library.imagepicker.utils;

import android.widget.ImageView;

public interface ImageLoader {
    /** Loads a thumbnail into the grid. */
    void loadImage(ImageView imageView, String imagePath);

    /** Loads the full image for the preview. */
    void loadPreImage(ImageView imageView, String imagePath);

    void clearMemoryCache();
}
