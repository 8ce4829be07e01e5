/*
 * Wires MessageAcceptActivty's three annotated methods to their views. Each id is looked up under
 * the source view and stored, and its view gets a debouncing listener that calls the target.
 * unbind, allowed once, removes the listeners and drops all references.
 */
package com.evneto.socialcontact.view.orangecard.condition;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evneto.socialcontact.R;

public class MessageAcceptActivty_ViewBinding implements Unbinder {
  private MessageAcceptActivty target;

  private View orangeAcceptYesRelatView;
  private View orangeAcceptallYesRelatView;
  private View bSendView;

  /**
   * Binds against the window's decor view, which holds the content only after setContentView.
   */
  @UiThread
  public MessageAcceptActivty_ViewBinding(MessageAcceptActivty target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MessageAcceptActivty_ViewBinding(final MessageAcceptActivty target, View source) {
    this.target = target;

    View view;
    // An id missing from the layout makes findRequiredView throw here, naming the method it was
    // for.
    view = Utils.findRequiredView(source, R.id.Orange_Accept_Yes_Relat, "method 'onFriendClick'");
    orangeAcceptYesRelatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFriendClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.Orange_Acceptall_Yes_Relat, "method 'onAllCardClick'");
    orangeAcceptallYesRelatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAllCardClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.b_send, "method 'onSendClick'");
    bSendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSendClick();
      }
    });
  }

  /**
   * target is nulled before the views, so a repeated call throws at the check without touching the
   * already-null fields.
   */
  @Override
  @CallSuper
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    orangeAcceptYesRelatView.setOnClickListener(null);
    orangeAcceptYesRelatView = null;
    orangeAcceptallYesRelatView.setOnClickListener(null);
    orangeAcceptallYesRelatView = null;
    bSendView.setOnClickListener(null);
    bSendView = null;
  }
}
