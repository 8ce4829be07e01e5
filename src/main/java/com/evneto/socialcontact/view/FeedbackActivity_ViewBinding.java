/*
 * Connects FeedbackActivity to its layout. It looks up et_msg and the back and send views under
 * the given root, and routes their clicks to onBackClick and onSendClick. The clickable views are
 * kept so unbind can detach their listeners and release the activity.
 */
package com.evneto.socialcontact.view;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evneto.socialcontact.R;

public class FeedbackActivity_ViewBinding implements Unbinder {
  private FeedbackActivity target;

  private View view7f09097d;

  private View view7f090c4c;

  @UiThread
  public FeedbackActivity_ViewBinding(FeedbackActivity target) {
    // The window's decor view serves as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FeedbackActivity_ViewBinding(final FeedbackActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws when the id is missing or of the wrong type, and the message names
    // the field or method.
    target.et_msg = Utils.findRequiredViewAsType(source, R.id.et_msg, "field 'et_msg'", EditText.class);
    view = Utils.findRequiredView(source, R.id.rl_back, "method 'onBackClick'");
    view7f09097d = view;
    // The debouncing listener filters rapid repeated taps, so one burst of taps leads to a single
    // call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_send, "method 'onSendClick'");
    view7f090c4c = view;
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
    FeedbackActivity target = this.target;
    // Calling unbind a second time throws, because the target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_msg = null;

    // Removing the listeners stops the views from holding the activity through the anonymous
    // callbacks.
    view7f09097d.setOnClickListener(null);
    view7f09097d = null;
    view7f090c4c.setOnClickListener(null);
    view7f090c4c = null;
  }
}
