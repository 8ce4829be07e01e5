/* Stand-in for SmartRefreshLayout v1's footer interface: a view shown while loading more. */
package com.scwang.smartrefresh.layout.api;

import android.view.View;

public interface RefreshFooter {
    View getView();
}
