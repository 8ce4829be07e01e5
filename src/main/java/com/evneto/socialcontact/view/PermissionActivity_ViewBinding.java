/*
 * Attaches PermissionActivity's four click handlers to the buttons and links in its layout, and
 * detaches them in unbind. It injects no fields. The views are stored only so that unbind can
 * reach them again. Each listener is a ButterKnife debouncing listener that calls the matching
 * method on the target.
 */
package com.evneto.socialcontact.view;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evneto.socialcontact.R;

public class PermissionActivity_ViewBinding implements Unbinder {
  private PermissionActivity target;

  private View cancelView;
  private View okView;
  private View agreement1View;
  private View agreement2View;

  @UiThread
  public PermissionActivity_ViewBinding(PermissionActivity target) {
    // Searches from the window's decor view, which covers the whole activity content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PermissionActivity_ViewBinding(final PermissionActivity target, View source) {
    this.target = target;

    // The local variable view is reused for each lookup. Each result is copied into its own field
    // before the next lookup overwrites it.
    View view;
    // findRequiredView throws if the layout lacks this id, so a missing button fails at bind time
    // and not at click time.
    view = Utils.findRequiredView(source, R.id.btn_cancel, "method 'onCanclClick'");
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCanclClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_ok, "method 'onokClick'");
    okView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onokClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_agreement1, "method 'onAgreementClick'");
    agreement1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAgreementClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_agreement2, "method 'onAgreement2Click'");
    agreement2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAgreement2Click();
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    // Calling unbind a second time throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Clearing each listener drops the anonymous classes' reference to the activity. Nulling the
    // field then releases the view itself.
    cancelView.setOnClickListener(null);
    cancelView = null;
    okView.setOnClickListener(null);
    okView = null;
    agreement1View.setOnClickListener(null);
    agreement1View = null;
    agreement2View.setOnClickListener(null);
    agreement2View = null;
  }
}
