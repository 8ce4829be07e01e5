/*
 * Connects OtherPinkSetActivty's views and click handlers to a view tree. The constructor looks up
 * four views by id and stores them in the activity's fields. It also wires six clickable views to
 * the activity's click methods through DebouncingOnClickListener. Those clickable views are kept
 * in private fields so unbind can detach their listeners; unbind then clears the activity's fields
 * and may run only once.
 */
package com.evneto.socialcontact.view.pinkcord;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evneto.socialcontact.R;

public class OtherPinkSetActivty_ViewBinding implements Unbinder {
  private OtherPinkSetActivty target;

  private View rlReportView;
  private View rlRemarkView;
  private View llBackView;
  private View rlFollowView;
  private View rlDelView;
  private View rlAddView;

  @UiThread
  public OtherPinkSetActivty_ViewBinding(OtherPinkSetActivty target) {
    // The one-argument form binds against the activity window's decor view, so it needs the layout
    // already set with setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OtherPinkSetActivty_ViewBinding(final OtherPinkSetActivty target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails, citing the quoted field description, when the id is absent or
    // the view has another type, so a bound field is not left null.
    target.tv_remark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tv_remark'", TextView.class);
    target.ll_follow = Utils.findRequiredViewAsType(source, R.id.ll_follow, "field 'll_follow'", LinearLayout.class);
    target.ll_friend = Utils.findRequiredViewAsType(source, R.id.ll_friend, "field 'll_friend'", LinearLayout.class);
    target.other_pinkset_add = Utils.findRequiredViewAsType(source, R.id.other_pinkset_add, "field 'other_pinkset_add'", ImageView.class);
    // Click-only views are not stored on the activity. They are held here only so unbind can
    // remove their listeners.
    view = Utils.findRequiredView(source, R.id.rl_report, "method 'onReportClick'");
    rlReportView = view;
    // The debouncing listener ignores rapid repeat taps, so a quick double tap calls onReportClick
    // once; the same holds for each click handler below.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onReportClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_remark, "method 'onRemarkClick'");
    rlRemarkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRemarkClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onBackClick'");
    llBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_follow, "method 'onFollowClick'");
    rlFollowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFollowClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_del, "method 'onDelClick'");
    rlDelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDelClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_add, "method 'onAddClick'");
    rlAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OtherPinkSetActivty target = this.target;
    // Because target is nulled on the first call, a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_remark = null;
    target.ll_follow = null;
    target.ll_friend = null;
    target.other_pinkset_add = null;

    // Listeners are removed from the kept views because the activity's own fields were already
    // cleared above.
    rlReportView.setOnClickListener(null);
    rlReportView = null;
    rlRemarkView.setOnClickListener(null);
    rlRemarkView = null;
    llBackView.setOnClickListener(null);
    llBackView = null;
    rlFollowView.setOnClickListener(null);
    rlFollowView = null;
    rlDelView.setOnClickListener(null);
    rlDelView = null;
    rlAddView.setOnClickListener(null);
    rlAddView = null;
  }
}
