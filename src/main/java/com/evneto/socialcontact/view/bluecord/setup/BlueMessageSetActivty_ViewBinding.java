/*
 * ButterKnife binding for BlueMessageSetActivty. Its constructor looks up the two ImageView fields
 * and attaches debounced click listeners that forward to onBackClick, onFriendClick, onAllClick
 * and onSendClick. unbind reverses this by clearing the fields, detaching each listener and
 * dropping the view references. ButterKnife.bind in the activity's onCreate creates it with the
 * window's decor view as root, so it runs after setContentView.
 */
package com.evneto.socialcontact.view.bluecord.setup;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evneto.socialcontact.R;

public class BlueMessageSetActivty_ViewBinding implements Unbinder {
  private BlueMessageSetActivty target;

  /**
   * Each view field keeps a view that received a listener, so unbind can remove that listener
   * later.
   */
  private View view7f090285;

  private View view7f09099b;

  private View view7f090979;

  private View view7f090252;

  @UiThread
  public BlueMessageSetActivty_ViewBinding(BlueMessageSetActivty target) {
    // Uses the decor view as the search root, so lookups cover the whole content set by
    // setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BlueMessageSetActivty_ViewBinding(final BlueMessageSetActivty target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view is not an ImageView, so a
    // layout mismatch fails at bind time.
    target.blue_friend_allcall = Utils.findRequiredViewAsType(source, R.id.blue_friend_allcall, "field 'blue_friend_allcall'", ImageView.class);
    target.blue_message_box_all = Utils.findRequiredViewAsType(source, R.id.blue_message_box_all, "field 'blue_message_box_all'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.blue_message_back, "method 'onBackClick'");
    view7f090285 = view;
    // DebouncingOnClickListener drops clicks that come too close to the previous one, so a double
    // tap does not run the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onBackClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_friend, "method 'onFriendClick'");
    view7f09099b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onFriendClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_all, "method 'onAllClick'");
    view7f090979 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onAllClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.b_send, "method 'onSendClick'");
    view7f090252 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onSendClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BlueMessageSetActivty target = this.target;
    // Calling unbind a second time throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.blue_friend_allcall = null;
    target.blue_message_box_all = null;

    view7f090285.setOnClickListener(null);
    view7f090285 = null;
    view7f09099b.setOnClickListener(null);
    view7f09099b = null;
    view7f090979.setOnClickListener(null);
    view7f090979 = null;
    view7f090252.setOnClickListener(null);
    view7f090252 = null;
  }
}
