/*
 * Connects a DynamicCommentDetailActivity to its views. It looks up each required view by id under
 * a root view and stores it in the matching activity field. It also wires ll_like and finish to
 * onLikeClick and onBackClick through debouncing click listeners. unbind may run once: it nulls
 * those fields and detaches both listeners.
 */
package com.evneto.tool.myview.dynamicforward;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evneto.socialcontact.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class DynamicCommentDetailActivity_ViewBinding implements Unbinder {
  private DynamicCommentDetailActivity target;

  /**
   * Kept so that unbind can detach the click listener on ll_like.
   */
  private View view7f0905d3;

  /**
   * Kept so that unbind can detach the click listener on finish.
   */
  private View view7f0903fa;

  @UiThread
  public DynamicCommentDetailActivity_ViewBinding(DynamicCommentDetailActivity target) {
    // Uses the activity window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DynamicCommentDetailActivity_ViewBinding(final DynamicCommentDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup names its field, so a missing or wrongly typed view fails here with
    // that name rather than later.
    target.iv_header_bg = Utils.findRequiredViewAsType(source, R.id.iv_header_bg, "field 'iv_header_bg'", ImageView.class);
    target.iv_header = Utils.findRequiredViewAsType(source, R.id.iv_header, "field 'iv_header'", ImageView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, cn.smssdk.gui.R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.tv_msg = Utils.findRequiredViewAsType(source, R.id.tv_msg, "field 'tv_msg'", TextView.class);
    target.tv_like = Utils.findRequiredViewAsType(source, R.id.tv_like, "field 'tv_like'", TextView.class);
    target.iv_like = Utils.findRequiredViewAsType(source, R.id.iv_like, "field 'iv_like'", ImageView.class);
    target.tv_reply = Utils.findRequiredViewAsType(source, R.id.tv_reply, "field 'tv_reply'", TextView.class);
    target.vpUserCard = Utils.findRequiredViewAsType(source, R.id.vp_user_card, "field 'vpUserCard'", ViewPager.class);
    target.rl_root = Utils.findRequiredViewAsType(source, R.id.rl_root, "field 'rl_root'", RelativeLayout.class);
    target.refreshRecord = Utils.findRequiredViewAsType(source, R.id.sr_list, "field 'refreshRecord'", SmartRefreshLayout.class);
    target.tv_all_comment = Utils.findRequiredViewAsType(source, R.id.tv_all_comment, "field 'tv_all_comment'", TextView.class);
    target.rv_comment = Utils.findRequiredViewAsType(source, R.id.rv_comment, "field 'rv_comment'", RecyclerView.class);
    // The lookup message names the method that this view's clicks call.
    view = Utils.findRequiredView(source, R.id.ll_like, "method 'onLikeClick'");
    view7f0905d3 = view;
    // Debouncing drops rapid repeat clicks, so one tap triggers one like request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLikeClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.finish, "method 'onBackClick'");
    view7f0903fa = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DynamicCommentDetailActivity target = this.target;
    // A second call throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the check above catches any later call.
    this.target = null;

    target.iv_header_bg = null;
    target.iv_header = null;
    target.tv_name = null;
    target.tv_time = null;
    target.tv_msg = null;
    target.tv_like = null;
    target.iv_like = null;
    target.tv_reply = null;
    target.vpUserCard = null;
    target.rl_root = null;
    target.refreshRecord = null;
    target.tv_all_comment = null;
    target.rv_comment = null;

    // Detaching both listeners stops clicks from reaching the activity once the bindings are
    // cleared.
    view7f0905d3.setOnClickListener(null);
    view7f0905d3 = null;
    view7f0903fa.setOnClickListener(null);
    view7f0903fa = null;
  }
}
