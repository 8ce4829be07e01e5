/*
 * Connects AddConditionActivty's seven annotated tap handlers to their views and later detaches
 * them. The constructor looks up each id under a source view, keeps the view in a field and sets a
 * debouncing listener that calls the matching method on the target. unbind reverses this by
 * clearing the target and every listener, and it may run only once.
 */
package com.evneto.socialcontact.view.orangecard.condition;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evneto.socialcontact.R;

public class AddConditionActivty_ViewBinding implements Unbinder {
  private AddConditionActivty target;

  private View bSendView;
  private View rlAllNoView;
  private View rlCardBoxView;
  private View rlPrivateBoxView;
  private View rlFansView;
  private View rlSubscribeView;
  private View rlAllBoxView;

  /**
   * Used when binding an activity: the decor view is the source, so lookups search the whole
   * window and need the content view to be set first.
   */
  @UiThread
  public AddConditionActivty_ViewBinding(AddConditionActivty target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddConditionActivty_ViewBinding(final AddConditionActivty target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws, naming the method, when the id is absent under the source, so a
    // layout missing any of these rows fails at bind time rather than on tap.
    view = Utils.findRequiredView(source, R.id.b_send, "method 'onSendClick'");
    bSendView = view;
    // The listener hands the click to doClick. The target called there is the final constructor
    // parameter, not the field that unbind nulls.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSendClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_all_no, "method 'onAllNoClick'");
    rlAllNoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAllNoClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_card_box, "method 'onCardBox'");
    rlCardBoxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCardBox();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_private_box, "method 'onRrivateBox'");
    rlPrivateBoxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRrivateBox();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_fans, "method 'onFansClick'");
    rlFansView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFansClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_subscribe, "method 'onSubscribeClick'");
    rlSubscribeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSubscribeClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_all_box, "method 'onAllBoxClick'");
    rlAllBoxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAllBoxClick();
      }
    });
  }

  /**
   * Nulling target first makes a second call fail at the check. Afterwards no bound view keeps a
   * listener, so taps call nothing.
   */
  @Override
  @CallSuper
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    bSendView.setOnClickListener(null);
    bSendView = null;
    rlAllNoView.setOnClickListener(null);
    rlAllNoView = null;
    rlCardBoxView.setOnClickListener(null);
    rlCardBoxView = null;
    rlPrivateBoxView.setOnClickListener(null);
    rlPrivateBoxView = null;
    rlFansView.setOnClickListener(null);
    rlFansView = null;
    rlSubscribeView.setOnClickListener(null);
    rlSubscribeView = null;
    rlAllBoxView.setOnClickListener(null);
    rlAllBoxView = null;
  }
}
