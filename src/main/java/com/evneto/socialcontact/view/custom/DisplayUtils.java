package com.evneto.socialcontact.view.custom;

import android.content.res.Resources;

/**
 * Screen metrics of the device.
 */
public class DisplayUtils {

    /**
     * Screen width in pixels, in the current orientation.
     */
    public static int getScreenWidth() {
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }
}
