/* Stand-in for XBanner (com.stx.xhb.xbanner.XBanner): the banner area the app places in its layout. */
package com.stx.xhb.xbanner;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class XBanner extends RelativeLayout {

    public XBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
