/*
 * Connects the ll_bz field and the rl_bz_open tap handler of ReleaseStatusActivty to its layout.
 * The one-argument constructor looks up views in the window's decor view. Taps go through a
 * debouncing listener to onBZClick, and unbind() clears both references and may be called only
 * once.
 */
package com.evneto.socialcontact.view.release;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evneto.socialcontact.R;

public class ReleaseStatusActivty_ViewBinding implements Unbinder {
  private ReleaseStatusActivty target;

  private View rlBzOpenView;

  @UiThread
  public ReleaseStatusActivty_ViewBinding(ReleaseStatusActivty target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReleaseStatusActivty_ViewBinding(final ReleaseStatusActivty target, View source) {
    this.target = target;

    View view;
    target.ll_bz = Utils.findRequiredViewAsType(source, R.id.ll_bz, "field 'll_bz'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_bz_open, "method 'onBZClick'");
    rlBzOpenView = view;
    // The debouncing listener drops taps that arrive too close together before calling onBZClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBZClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ReleaseStatusActivty target = this.target;
    // A second unbind finds target null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_bz = null;

    rlBzOpenView.setOnClickListener(null);
    rlBzOpenView = null;
  }
}
