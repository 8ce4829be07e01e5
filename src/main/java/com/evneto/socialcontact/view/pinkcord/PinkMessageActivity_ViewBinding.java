/*
 * Connects a PinkMessageActivity to its layout: the constructors look up a header background
 * image, a header image and a location text by id and store them on the activity's fields, and
 * unbind clears those fields again.
 */
package com.evneto.socialcontact.view.pinkcord;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evneto.socialcontact.R;

public class PinkMessageActivity_ViewBinding implements Unbinder {
  private PinkMessageActivity target;

  @UiThread
  public PinkMessageActivity_ViewBinding(PinkMessageActivity target) {
    // With no root given, the lookup runs over the window's decor view, so the activity's content
    // view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PinkMessageActivity_ViewBinding(PinkMessageActivity target, View source) {
    this.target = target;

    target.iv_header_bg = Utils.findRequiredViewAsType(source, R.id.iv_header_bg, "field 'iv_header_bg'", ImageView.class);
    target.iv_header = Utils.findRequiredViewAsType(source, R.id.iv_header, "field 'iv_header'", ImageView.class);
    target.pink_message_location = Utils.findRequiredViewAsType(source, R.id.pink_message_location, "field 'pink_message_location'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PinkMessageActivity target = this.target;
    // A second unbind fails here because the first call drops the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_header_bg = null;
    target.iv_header = null;
    target.pink_message_location = null;
  }
}
