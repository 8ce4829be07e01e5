/*
 * Converts between dp and pixels using the device's display density, and reads the screen size in
 * dp or in real pixels.
 */
package com.evneto.advertisement.utils;

import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.view.WindowManager;

/**
 * Screen size conversions.
 */
public class UIUtils {

    /**
     * dp to pixels on this device's screen.
     */
    public static int dipToPixel(float dp) {
        // Reads the system resources, so no Context is needed. Adding 0.5 before the cast rounds
        // to the nearest pixel: at density 2.75, 1 dp gives 2.75 + 0.5 = 3.25, which becomes 3.
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }

    public static int dipToPixel(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static float px2dip(Context context, int px) {
        // Not rounded, and returned as a float: 100 px at density 3 gives 33.33 dp.
        return px / context.getResources().getDisplayMetrics().density;
    }

    public static float getScreenWidthDp(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        // A 1080 px wide screen at density 3 gives 360 dp.
        return metrics.widthPixels / metrics.density;
    }

    /**
     * The whole screen's height in pixels, system bars included.
     */
    public static int getRealHeight(Context context) {
        DisplayMetrics metrics = new DisplayMetrics();
        ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getRealMetrics(metrics);
        return metrics.heightPixels;
    }
}
