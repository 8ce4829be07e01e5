/*
 * Connects clicks on the rl_look row to onLookClick on the activity, and detaches that listener
 * again when unbound.
 */
package com.evneto.socialcontact.view.chatview;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evneto.socialcontact.R;

public class GroupSetdetailActivty_ViewBinding implements Unbinder {
  private GroupSetdetailActivty target;

  private View rlLookView;

  @UiThread
  public GroupSetdetailActivty_ViewBinding(GroupSetdetailActivty target) {
    // Uses the window's decor view as the root for finding the view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GroupSetdetailActivty_ViewBinding(final GroupSetdetailActivty target, View source) {
    this.target = target;

    View view;
    // Throws if the layout has no rl_look view.
    view = Utils.findRequiredView(source, R.id.rl_look, "method 'onLookClick'");
    rlLookView = view;
    // The debouncing listener suppresses rapid repeated taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLookClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GroupSetdetailActivty target = this.target;
    // A second unbind fails here instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    rlLookView.setOnClickListener(null);
    rlLookView = null;
  }
}
