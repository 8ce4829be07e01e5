/*
 * Binds six TextView fields and three tab-click handlers of a PeopleManageActivty to views found
 * by id, and later releases them. The constructor looks up each view under a source view and keeps
 * the three clickable containers in fields so that unbind can detach their listeners. Call unbind
 * only once, after construction; it clears the activity's fields and those listeners.
 */
package com.evneto.socialcontact.view.mea.setmea;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evneto.socialcontact.R;

public class PeopleManageActivty_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind; null marks the bindings as already cleared.
   */
  private PeopleManageActivty target;

  /**
   * Kept only so unbind can remove the click listener from the ll_tab1 container; the next two
   * fields do the same for ll_tab2 and ll_tab3.
   */
  private View view7f0905e8;

  private View view7f0905e9;

  private View view7f0905ea;

  @UiThread
  public PeopleManageActivty_ViewBinding(PeopleManageActivty target) {
    // The window's decor view is the lookup root, so every bound id must exist somewhere in the
    // activity's layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PeopleManageActivty_ViewBinding(final PeopleManageActivty target, View source) {
    this.target = target;

    View view;
    // Fails with an exception if the id is missing or is not a TextView; the quoted string names
    // the field in that error.
    target.tv_tab1 = Utils.findRequiredViewAsType(source, R.id.tv_tab1, "field 'tv_tab1'", TextView.class);
    target.tv_tab2 = Utils.findRequiredViewAsType(source, R.id.tv_tab2, "field 'tv_tab2'", TextView.class);
    target.tv_tab3 = Utils.findRequiredViewAsType(source, R.id.tv_tab3, "field 'tv_tab3'", TextView.class);
    target.tv_line1 = Utils.findRequiredViewAsType(source, R.id.tv_line1, "field 'tv_line1'", TextView.class);
    target.tv_line2 = Utils.findRequiredViewAsType(source, R.id.tv_line2, "field 'tv_line2'", TextView.class);
    target.tv_line3 = Utils.findRequiredViewAsType(source, R.id.tv_line3, "field 'tv_line3'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_tab1, "method 'onTab1Click'");
    view7f0905e8 = view;
    // The debouncing listener drops rapid repeat clicks, so a double tap does not run onTab1Click
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTab1Click();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_tab2, "method 'onTab2Click'");
    view7f0905e9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTab2Click();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_tab3, "method 'onTab3Click'");
    view7f0905ea = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTab3Click();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PeopleManageActivty target = this.target;
    // A second unbind throws rather than quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_tab1 = null;
    target.tv_tab2 = null;
    target.tv_tab3 = null;
    target.tv_line1 = null;
    target.tv_line2 = null;
    target.tv_line3 = null;

    // Removing the listeners stops the views from keeping references to the activity through the
    // anonymous handlers.
    view7f0905e8.setOnClickListener(null);
    view7f0905e8 = null;
    view7f0905e9.setOnClickListener(null);
    view7f0905e9 = null;
    view7f0905ea.setOnClickListener(null);
    view7f0905ea = null;
  }
}
