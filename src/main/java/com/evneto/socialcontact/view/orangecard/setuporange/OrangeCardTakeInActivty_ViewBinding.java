/*
 * Connects OrangeCardTakeInActivty to its layout. The constructor looks up the fans and follow
 * images and assigns them to the activity's fields. It also attaches debouncing click listeners to
 * seven views, each calling the activity's matching handler. Each clicked view is kept so unbind
 * can detach its listener and drop every reference. The one-argument constructor searches the
 * window's decor view, so it has to run after the activity's content view is set.
 */
package com.evneto.socialcontact.view.orangecard.setuporange;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evneto.socialcontact.R;

public class OrangeCardTakeInActivty_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null target marks the binding as already cleared.
   */
  private OrangeCardTakeInActivty target;

  /**
   * Views that got listeners, kept only so unbind can remove those listeners.
   */
  private View bSend;
  private View rlFriend;
  private View rlBox;
  private View rlPrivate;
  private View rlFans;
  private View rlFllow;
  private View rlAll;

  @UiThread
  public OrangeCardTakeInActivty_ViewBinding(OrangeCardTakeInActivty target) {
    // Uses the whole window's decor view as the root for the lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrangeCardTakeInActivty_ViewBinding(final OrangeCardTakeInActivty target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view is not an ImageView; the
    // quoted text names the field in that error.
    target.iv_fans = Utils.findRequiredViewAsType(source, R.id.iv_fans, "field 'iv_fans'", ImageView.class);
    target.iv_fllow = Utils.findRequiredViewAsType(source, R.id.iv_fllow, "field 'iv_fllow'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.b_send, "method 'onSendClick'");
    bSend = view;
    // DebouncingOnClickListener ignores a repeat click that comes right after one was handled, so
    // a quick double tap on send calls onSendClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSendClick();
      }
    });
    // The same pattern repeats for each row: find the view, keep it, and forward its click to the
    // activity.
    view = Utils.findRequiredView(source, R.id.rl_friend, "method 'onFriendClick'");
    rlFriend = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFriendClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_box, "method 'onBoxClick'");
    rlBox = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBoxClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_private, "method 'onPrivateClick'");
    rlPrivate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPrivateClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_fans, "method 'onFansClick'");
    rlFans = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFansClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_fllow, "method 'onFollowClick'");
    rlFllow = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFollowClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_all, "method 'onAllClick'");
    rlAll = view;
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
    OrangeCardTakeInActivty target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Also clears the activity's own fields, so the activity no longer holds these views after
    // unbind.
    target.iv_fans = null;
    target.iv_fllow = null;

    bSend.setOnClickListener(null);
    bSend = null;
    rlFriend.setOnClickListener(null);
    rlFriend = null;
    rlBox.setOnClickListener(null);
    rlBox = null;
    rlPrivate.setOnClickListener(null);
    rlPrivate = null;
    rlFans.setOnClickListener(null);
    rlFans = null;
    rlFllow.setOnClickListener(null);
    rlFllow = null;
    rlAll.setOnClickListener(null);
    rlAll = null;
  }
}
