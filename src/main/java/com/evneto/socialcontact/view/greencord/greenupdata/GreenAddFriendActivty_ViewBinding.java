/*
 * Connects the click handlers of GreenAddFriendActivty to its layout views and disconnects them
 * again. The constructor looks up five views by id, keeps a reference to each and sets a
 * debouncing click listener that calls the matching method on the activity. unbind clears the
 * target and every listener and view reference, and it may run only once.
 */
package com.evneto.socialcontact.view.greencord.greenupdata;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evneto.socialcontact.R;

public class GreenAddFriendActivty_ViewBinding implements Unbinder {
  private GreenAddFriendActivty target;

  private View bSendView;

  private View rlNoAllView;

  private View rlBoxView;

  private View rlPrivateView;

  private View rlAllView;

  @UiThread
  public GreenAddFriendActivty_ViewBinding(GreenAddFriendActivty target) {
    // With no source view given, the views are looked up in the activity window's decor view,
    // which holds the whole layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GreenAddFriendActivty_ViewBinding(final GreenAddFriendActivty target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails at once if the id is missing, naming the bound method in its message,
    // rather than leaving a null view.
    view = Utils.findRequiredView(source, R.id.b_send, "method 'onSendClick'");
    bSendView = view;
    // The debouncing listener drops rapid repeat taps, so one tap sends one update request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSendClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_no_all, "method 'onNoAllClick'");
    rlNoAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNoAllClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_box, "method 'onBoxClick'");
    rlBoxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBoxClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_private, "method 'onPrivateClick'");
    rlPrivateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPrivateClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_all, "method 'onAllClick'");
    rlAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAllClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The null target doubles as the "already unbound" marker, so a second unbind throws instead
    // of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Each listener is removed before its reference is dropped, so a late click cannot reach the
    // released activity.
    bSendView.setOnClickListener(null);
    bSendView = null;
    rlNoAllView.setOnClickListener(null);
    rlNoAllView = null;
    rlBoxView.setOnClickListener(null);
    rlBoxView = null;
    rlPrivateView.setOnClickListener(null);
    rlPrivateView = null;
    rlAllView.setOnClickListener(null);
    rlAllView = null;
  }
}
