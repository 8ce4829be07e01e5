/*
 * Connects CommentDecActivity's view fields to the views in its layout and routes clicks on three
 * of them to the activity's onViewClicked. The constructor looks up every view by id under one
 * root, stores it in the activity field, and attaches a click listener where needed. unbind
 * reverses both steps. The binding keeps its own references to the three clickable views so unbind
 * can detach their listeners, and unbind may run only once.
 */
package com.evneto.tool.myview;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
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

public class CommentDecActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null means the bindings are already released.
   */
  private CommentDecActivity target;

  /**
   * Same view as the activity's llCommentLike field, held here so unbind can still reach it after
   * that field is nulled.
   */
  private View llCommentLikeView;

  private View finishView;

  private View ivCommentView;

  @UiThread
  public CommentDecActivity_ViewBinding(CommentDecActivity target) {
    // Searches the whole window, so the activity's content view must already be set; a required id
    // not found under the decor view makes the lookup throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommentDecActivity_ViewBinding(final CommentDecActivity target, View source) {
    this.target = target;

    View view;
    target.vpRightSelectCard = Utils.findRequiredViewAsType(source, R.id.example_vp1, "field 'vpRightSelectCard'", ViewPager.class);
    target.rlHeader = Utils.findRequiredViewAsType(source, R.id.rl_header, "field 'rlHeader'", RelativeLayout.class);
    target.ivCommentUserHeader = Utils.findRequiredViewAsType(source, R.id.iv_comment_user_header, "field 'ivCommentUserHeader'", ImageView.class);
    target.tvCommentUserName = Utils.findRequiredViewAsType(source, R.id.tv_comment_user_name, "field 'tvCommentUserName'", TextView.class);
    // One lookup serves both the field and the click listener; the quoted text only names them in
    // the error raised when the id is absent.
    view = Utils.findRequiredView(source, R.id.ll_comment_like, "field 'llCommentLike' and method 'onViewClicked'");
    target.llCommentLike = Utils.castView(view, R.id.ll_comment_like, "field 'llCommentLike'", LinearLayout.class);
    llCommentLikeView = view;
    // The debouncing listener ignores further clicks until the current one has been dispatched.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All three listeners call the same method, so the activity tells the sources apart by the
        // clicked view's id.
        target.onViewClicked(p0);
      }
    });
    target.tvCommentLikeNum = Utils.findRequiredViewAsType(source, R.id.tv_comment_like_num, "field 'tvCommentLikeNum'", TextView.class);
    target.ivCommentLikeNum = Utils.findRequiredViewAsType(source, R.id.iv_comment_like_num, "field 'ivCommentLikeNum'", ImageView.class);
    target.tvCommentContent = Utils.findRequiredViewAsType(source, R.id.tv_comment_content, "field 'tvCommentContent'", TextView.class);
    target.tvShowPart = Utils.findRequiredViewAsType(source, R.id.tv_show_part, "field 'tvShowPart'", TextView.class);
    target.tvSecondCommentTime = Utils.findRequiredViewAsType(source, R.id.tv_second_comment_time, "field 'tvSecondCommentTime'", TextView.class);
    target.rvSecondComment = Utils.findRequiredViewAsType(source, R.id.rv_second_comment, "field 'rvSecondComment'", RecyclerView.class);
    // No field receives this view; only its listener is attached.
    view = Utils.findRequiredView(source, R.id.finish, "method 'onViewClicked'");
    finishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_comment, "method 'onViewClicked'");
    ivCommentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CommentDecActivity target = this.target;
    // A second unbind call lands here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vpRightSelectCard = null;
    target.rlHeader = null;
    target.ivCommentUserHeader = null;
    target.tvCommentUserName = null;
    target.llCommentLike = null;
    target.tvCommentLikeNum = null;
    target.ivCommentLikeNum = null;
    target.tvCommentContent = null;
    target.tvShowPart = null;
    target.tvSecondCommentTime = null;
    target.rvSecondComment = null;

    // Removing the listeners drops the anonymous instances that hold the activity, so the views no
    // longer reference it.
    llCommentLikeView.setOnClickListener(null);
    llCommentLikeView = null;
    finishView.setOnClickListener(null);
    finishView = null;
    ivCommentView.setOnClickListener(null);
    ivCommentView = null;
  }
}
