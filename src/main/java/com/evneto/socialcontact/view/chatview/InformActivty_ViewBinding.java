/*
 * Connects the five settings rows of InformActivty to its click handlers and later detaches them.
 * The constructor finds each row under the source view and gives it a DebouncingOnClickListener
 * that calls the matching handler, keeping the row so unbind can clear its listener. unbind may
 * run once; a second call throws.
 */
package com.evneto.socialcontact.view.chatview;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evneto.socialcontact.R;

public class InformActivty_ViewBinding implements Unbinder {
  private InformActivty target;

  private View messageLayout;

  private View friendLayout;

  private View applyAttentionLayout;

  private View interfaceLayout;

  private View vibrationLayout;

  @UiThread
  public InformActivty_ViewBinding(InformActivty target) {
    // Uses the window's decor view as the root, so setContentView must already have run or
    // findRequiredView throws for the absent rows.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InformActivty_ViewBinding(final InformActivty target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.Inform_Message_RelativeLayout, "method 'onInformClick'");
    messageLayout = view;
    // The debouncing listener ignores further clicks until the main thread has moved past the
    // current one, so a fast double tap does not flip a flag twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onInformClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.Inform_Friend_RelativeLayout, "method 'onFriendClick'");
    friendLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFriendClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.Inform_Apply_Attention_RelativeLayout, "method 'onApplyClick'");
    applyAttentionLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onApplyClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.Inform_Interface_RelativeLayout, "method 'onInterfaceClick'");
    interfaceLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onInterfaceClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.Inform_Vibration_RelativeLayout, "method 'onVibrationClick'");
    vibrationLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onVibrationClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Clearing target first makes it the guard against repeat calls; each stored row then loses
    // its listener and its reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    messageLayout.setOnClickListener(null);
    messageLayout = null;
    friendLayout.setOnClickListener(null);
    friendLayout = null;
    applyAttentionLayout.setOnClickListener(null);
    applyAttentionLayout = null;
    interfaceLayout.setOnClickListener(null);
    interfaceLayout = null;
    vibrationLayout.setOnClickListener(null);
    vibrationLayout = null;
  }
}
