/*
 * Binds the nine view fields of CallingDialog by id from the inflated dialog view, and clears them
 * again. The constructor looks up each id, checks the view's type and writes it into the dialog's
 * field. unbind nulls every field and drops the target, after which it cannot run again.
 */
package com.evneto.socialcontact;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class CallingDialog_ViewBinding implements Unbinder {
  private CallingDialog target;

  @UiThread
  public CallingDialog_ViewBinding(CallingDialog target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field from the quoted text, if the id is missing
    // or the view has another type, so the layout must contain all nine ids.
    target.iv_big_bg = Utils.findRequiredViewAsType(source, R.id.iv_big_bg, "field 'iv_big_bg'", ImageView.class);
    target.iv_big_header = Utils.findRequiredViewAsType(source, R.id.iv_big_header, "field 'iv_big_header'", ImageView.class);
    target.tv_big_name = Utils.findRequiredViewAsType(source, R.id.tv_big_name, "field 'tv_big_name'", TextView.class);
    target.iv_smail_bg = Utils.findRequiredViewAsType(source, R.id.iv_smail_bg, "field 'iv_smail_bg'", ImageView.class);
    target.iv_smail_header = Utils.findRequiredViewAsType(source, R.id.iv_smail_header, "field 'iv_smail_header'", ImageView.class);
    target.tv_smail_name = Utils.findRequiredViewAsType(source, R.id.tv_smail_name, "field 'tv_smail_name'", TextView.class);
    target.ll_big = Utils.findRequiredViewAsType(source, R.id.ll_big, "field 'll_big'", LinearLayout.class);
    target.ll_small = Utils.findRequiredViewAsType(source, R.id.ll_small, "field 'll_small'", LinearLayout.class);
    target.tv_cancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'tv_cancel'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CallingDialog target = this.target;
    // Clearing target before the fields makes unbind single-use: a second call finds null and
    // throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_big_bg = null;
    target.iv_big_header = null;
    target.tv_big_name = null;
    target.iv_smail_bg = null;
    target.iv_smail_header = null;
    target.tv_smail_name = null;
    target.ll_big = null;
    target.ll_small = null;
    target.tv_cancel = null;
  }
}
