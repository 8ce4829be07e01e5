/*
 * Assigns the activity's v_empty field from the source view and attaches a debounced listener on
 * tv_clear that calls onClearClick. The tv_clear view is kept so unbind can remove its listener.
 * unbind clears v_empty and that listener, and throws on a second call.
 */
package com.evneto.socialcontact.view.mea;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evneto.socialcontact.R;

public class MeaPushActivty_ViewBinding implements Unbinder {
  private MeaPushActivty target;

  private View view6367;

  @UiThread
  public MeaPushActivty_ViewBinding(MeaPushActivty target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MeaPushActivty_ViewBinding(final MeaPushActivty target, View source) {
    this.target = target;

    View view;
    // findRequiredView returns a plain View, so no cast is needed for this View-typed field.
    target.v_empty = Utils.findRequiredView(source, R.id.v_empty, "field 'v_empty'");
    view = Utils.findRequiredView(source, R.id.tv_clear, "method 'onClearClick'");
    view6367 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClearClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MeaPushActivty target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes any further unbind call fail at the check above.
    this.target = null;

    target.v_empty = null;

    // Removing the listener drops the anonymous class that captures the activity.
    view6367.setOnClickListener(null);
    view6367 = null;
  }
}
