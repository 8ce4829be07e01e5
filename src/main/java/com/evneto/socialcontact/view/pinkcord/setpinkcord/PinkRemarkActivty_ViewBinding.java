/*
 * ButterKnife binding for PinkRemarkActivty that finds the required ll_back view and routes its
 * clicks to onBackClick through a debouncing listener. unbind() removes that listener and drops
 * the references, and calling it a second time throws.
 */
package com.evneto.socialcontact.view.pinkcord.setpinkcord;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evneto.socialcontact.R;

public class PinkRemarkActivty_ViewBinding implements Unbinder {
  private PinkRemarkActivty target;

  private View llBackView;

  @UiThread
  public PinkRemarkActivty_ViewBinding(PinkRemarkActivty target) {
    // With only an activity given, the window's decor view is used as the root to search for
    // ll_back.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PinkRemarkActivty_ViewBinding(final PinkRemarkActivty target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onBackClick'");
    llBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PinkRemarkActivty target = this.target;
    // A cleared target marks the binding as already released, so a second unbind fails instead of
    // touching the freed view.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    llBackView.setOnClickListener(null);
    llBackView = null;
  }
}
