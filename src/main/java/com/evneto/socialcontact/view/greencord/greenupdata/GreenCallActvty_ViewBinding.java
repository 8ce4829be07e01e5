/*
 * Binds GreenCallActvty's three icon fields and four click handlers to views in its layout. The
 * constructor assigns the icon fields directly on the activity and attaches a debouncing listener
 * to each clickable view, which calls the matching handler method. unbind nulls the activity's
 * fields and every listener and view reference, and it may run only once per binding.
 */
package com.evneto.socialcontact.view.greencord.greenupdata;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evneto.socialcontact.R;

public class GreenCallActvty_ViewBinding implements Unbinder {
  private GreenCallActvty target;

  private View messageCallBoxView;

  private View messagePrivacyGreenView;

  private View messageAddCallView;

  private View bSendView;

  @UiThread
  public GreenCallActvty_ViewBinding(GreenCallActvty target) {
    // The decor view of the activity window serves as the root in which every id below is looked
    // up.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GreenCallActvty_ViewBinding(final GreenCallActvty target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType both checks that the id exists and casts the view to ImageView. It
    // fails with the named field in its message if either step fails, so showSelect can assume
    // these fields are set.
    target.message_callbox = Utils.findRequiredViewAsType(source, R.id.message_callbox, "field 'message_callbox'", ImageView.class);
    target.message_privacy_green = Utils.findRequiredViewAsType(source, R.id.message_privacy_green, "field 'message_privacy_green'", ImageView.class);
    target.message_add_call = Utils.findRequiredViewAsType(source, R.id.message_add_call, "field 'message_add_call'", ImageView.class);
    // The handlers are attached to the surrounding layout views, not to the icons, so a tap
    // anywhere on a row toggles its flag.
    view = Utils.findRequiredView(source, R.id.Message_CallBox_RelativeLayout, "method 'onBoxClick'");
    messageCallBoxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBoxClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.Message_Privacy_Green_RelativeLayout, "method 'onPrivateClick'");
    messagePrivacyGreenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPrivateClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.Message_Add_Call_RelativeLayout, "method 'onAllClick'");
    messageAddCallView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAllClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.b_send, "method 'onSendClick'");
    bSendView = view;
    // Debouncing keeps rapid repeat taps from posting the same update more than once.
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
    // The target is copied to a local before the field is cleared, so the activity's icon fields
    // can still be nulled afterwards.
    GreenCallActvty target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the icon references lets the activity's views be released after unbinding.
    target.message_callbox = null;
    target.message_privacy_green = null;
    target.message_add_call = null;

    // Listeners are removed before the references are dropped, so no later click can call into the
    // unbound activity.
    messageCallBoxView.setOnClickListener(null);
    messageCallBoxView = null;
    messagePrivacyGreenView.setOnClickListener(null);
    messagePrivacyGreenView = null;
    messageAddCallView.setOnClickListener(null);
    messageAddCallView = null;
    bSendView.setOnClickListener(null);
    bSendView = null;
  }
}
