/*
 * Connects TalkSetdetailActivty's report row to its onReportClick method and removes that link on
 * unbind. The one-argument constructor uses the activity's decor view as the root, so the layout
 * must already be set.
 */
package com.evneto.socialcontact.view.chatview;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evneto.socialcontact.R;

public class TalkSetdetailActivty_ViewBinding implements Unbinder {
  private TalkSetdetailActivty target;

  private View rlReportView;

  @UiThread
  public TalkSetdetailActivty_ViewBinding(TalkSetdetailActivty target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TalkSetdetailActivty_ViewBinding(final TalkSetdetailActivty target, View source) {
    this.target = target;

    View view;
    // Throws if rl_reprot is missing from the view tree; the text names the method in that error
    // message.
    view = Utils.findRequiredView(source, R.id.rl_reprot, "method 'onReportClick'");
    rlReportView = view;
    // A debouncing listener drops further clicks that arrive in quick succession, so one tap
    // starts one report.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onReportClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TalkSetdetailActivty target = this.target;
    // Calling unbind a second time throws, since the target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    rlReportView.setOnClickListener(null);
    rlReportView = null;
  }
}
