package com.evneto.advertisement.utils;

import android.content.res.Resources;

/**
 * Screen size conversions.
 */
public class UIUtils {

    /**
     * dp to pixels on this device's screen.
     */
    public static int dipToPixel(float dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }
}
