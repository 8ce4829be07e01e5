/*
 * Connects the three ButterKnife-annotated TextViews of InterfaceTwoActivty to their views. The
 * constructors look each one up by id, either in the window's decor view or in a given root, and
 * assign it; unbind clears the fields again. ButterKnife.bind(this) in the activity's onCreate is
 * what creates it.
 */
package com.evneto.socialcontact.view.mea.setmea.interfaces;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evneto.socialcontact.R;

public class InterfaceTwoActivty_ViewBinding implements Unbinder {
  private InterfaceTwoActivty target;

  @UiThread
  public InterfaceTwoActivty_ViewBinding(InterfaceTwoActivty target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InterfaceTwoActivty_ViewBinding(InterfaceTwoActivty target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or is not a TextView, and names the field
    // in the message.
    target.tv_view = Utils.findRequiredViewAsType(source, R.id.tv_view, "field 'tv_view'", TextView.class);
    target.tv_badge = Utils.findRequiredViewAsType(source, R.id.tv_badge, "field 'tv_badge'", TextView.class);
    target.tv_other = Utils.findRequiredViewAsType(source, R.id.tv_other, "field 'tv_other'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InterfaceTwoActivty target = this.target;
    // A second unbind throws, because the first one clears the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_view = null;
    target.tv_badge = null;
    target.tv_other = null;
  }
}
