/*
 * Binds UserAgeActivity's date picker and three labels and wires the back and send buttons to its
 * click methods, all found under a root view. unbind clears those fields and listeners and can run
 * only once.
 */
package com.evneto.socialcontact.view.userset;

import android.view.View;
import android.widget.DatePicker;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evneto.socialcontact.R;

public class UserAgeActivity_ViewBinding implements Unbinder {
  private UserAgeActivity target;

  private View ivBackView;

  private View bSendView;

  @UiThread
  public UserAgeActivity_ViewBinding(UserAgeActivity target) {
    // Uses the window's decor view as the root, so every view in the activity's layout can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserAgeActivity_ViewBinding(final UserAgeActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails at bind time if its id is missing from the layout, with the
    // quoted name in the error.
    target.datePicker = Utils.findRequiredViewAsType(source, R.id.datePicker, "field 'datePicker'", DatePicker.class);
    target.tv_year = Utils.findRequiredViewAsType(source, R.id.tv_year, "field 'tv_year'", TextView.class);
    target.tv_month = Utils.findRequiredViewAsType(source, R.id.tv_month, "field 'tv_month'", TextView.class);
    target.tv_day = Utils.findRequiredViewAsType(source, R.id.tv_day, "field 'tv_day'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onBackClick'");
    ivBackView = view;
    // ButterKnife's debouncing listener drops a click that follows another too quickly, so one tap
    // does not close the screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.b_send, "method 'onSendClick'");
    bSendView = view;
    // Keeping bSendView lets unbind remove this listener later.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSendClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UserAgeActivity target = this.target;
    // A cleared target marks a finished unbind, so a second call throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.datePicker = null;
    target.tv_year = null;
    target.tv_month = null;
    target.tv_day = null;

    // Removing the listeners stops the views from keeping the activity reachable after unbind.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    bSendView.setOnClickListener(null);
    bSendView = null;
  }
}
