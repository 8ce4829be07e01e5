/*
 * Finds the delete and cancel views in a source view and attaches debounced listeners that call
 * onDelClick and onCancelClick. No fields of the activity are assigned; only the two views are
 * kept so unbind can detach their listeners. unbind throws if it is called a second time.
 */
package com.evneto.socialcontact.view.mea;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evneto.socialcontact.R;

public class MeaDetailBottomActivity_ViewBinding implements Unbinder {
  private MeaDetailBottomActivity target;

  private View view9f38;

  private View view67b0;

  @UiThread
  public MeaDetailBottomActivity_ViewBinding(MeaDetailBottomActivity target) {
    // Uses the decor view as the search root; MeaDetailBottomActivity calls setContentView before
    // ButterKnife.bind, so both ids exist when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MeaDetailBottomActivity_ViewBinding(final MeaDetailBottomActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_del, "method 'onDelClick'");
    view9f38 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDelClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onCancelClick'");
    view67b0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCancelClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MeaDetailBottomActivity target = this.target;
    // After the first unbind target is null, so a repeated call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Removing the listeners drops the anonymous classes that capture the activity.
    view9f38.setOnClickListener(null);
    view9f38 = null;
    view67b0.setOnClickListener(null);
    view67b0 = null;
  }
}
