package com.evneto.advertisement.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

/**
 * Loads images into ImageViews with Glide. The source may be anything Glide loads: a URL or path
 * string, a Uri, a File or a resource id.
 */
public class BitmapUtil {

    public static void showImage(Context context, Object url, ImageView imageView) {
        Glide.with(context).load(url).into(imageView);
    }

    /**
     * Loads the image centre-cropped with rounded corners; radius is in dp.
     */
    public static void showRadiusImage(Context context, Object url, int radius, ImageView imageView) {
        int radiusPx = Math.max(UIUtils.dipToPixel(radius), 1);
        RequestOptions options = new RequestOptions().transform(new CenterCrop(), new RoundedCorners(radiusPx));
        Glide.with(context).load(url).apply(options).into(imageView);
    }
}
