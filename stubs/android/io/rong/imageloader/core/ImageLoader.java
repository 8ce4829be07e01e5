/* Stand-in for RongCloud's bundled image loader (io.rong.imageloader.core.ImageLoader); not rebuilt. */
package io.rong.imageloader.core;

public class ImageLoader {

    protected ImageLoader() {
    }
}
