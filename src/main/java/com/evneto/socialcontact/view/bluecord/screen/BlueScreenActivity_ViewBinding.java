/*
 * Binds BlueScreenActivity's two TextView fields and wires five views to its click handlers, using
 * ButterKnife listeners that ignore rapid repeat taps. Each clicked view is kept in a field so
 * unbind can detach its listener. Construction fails if any required view is missing or has the
 * wrong type. unbind may run only once and clears the target's fields.
 */
package com.evneto.socialcontact.view.bluecord.screen;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evneto.socialcontact.R;

public class BlueScreenActivity_ViewBinding implements Unbinder {
  private BlueScreenActivity target;

  private View view7f090288;

  private View view7f09028b;

  private View view7f0909c7;

  private View view7f090292;

  private View view7f0905e5;

  @UiThread
  public BlueScreenActivity_ViewBinding(BlueScreenActivity target) {
    // Searches the whole window's decor view, so it must run after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BlueScreenActivity_ViewBinding(final BlueScreenActivity target, View source) {
    this.target = target;

    View view;
    // The description string is used in the error raised when the view is missing or of another
    // type.
    target.tv_year = Utils.findRequiredViewAsType(source, R.id.tv_year, "field 'tv_year'", TextView.class);
    target.tv_school = Utils.findRequiredViewAsType(source, R.id.blue_screen_school, "field 'tv_school'", TextView.class);
    view = Utils.findRequiredView(source, R.id.blue_screen_back, "method 'onBackClick'");
    view7f090288 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.blue_screen_lin, "method 'onSearchClick'");
    view7f09028b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSearchClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_time, "method 'onTimeClick'");
    view7f0909c7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTimeClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.blue_screen_sex_re, "method 'onSexClick'");
    view7f090292 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSexClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_shoool, "method 'onSchoolClick'");
    view7f0905e5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSchoolClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BlueScreenActivity target = this.target;
    // target is cleared by the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_year = null;
    target.tv_school = null;

    // Removing the listeners drops their references to the target activity.
    view7f090288.setOnClickListener(null);
    view7f090288 = null;
    view7f09028b.setOnClickListener(null);
    view7f09028b = null;
    view7f0909c7.setOnClickListener(null);
    view7f0909c7 = null;
    view7f090292.setOnClickListener(null);
    view7f090292 = null;
    view7f0905e5.setOnClickListener(null);
    view7f0905e5 = null;
  }
}
