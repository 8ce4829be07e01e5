/*
 * Connects GreenDetailsActivty's fields to views found under one root view and sends clicks on
 * three of them to its handlers. The one-argument constructor uses the window's decor view as that
 * root. Every lookup is required, so a missing id or a view of the wrong type throws while
 * binding. The three clickable views are kept so unbind can remove their listeners after it nulls
 * every field; target is cleared first, so a second unbind throws.
 */
package com.evneto.socialcontact.view.greencord;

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

/**
 * Binds GreenDetailsActivty's views and click handlers by resource id. unbind() undoes all of it
 * and may run only once.
 */
public class GreenDetailsActivty_ViewBinding implements Unbinder {
  private GreenDetailsActivty target;

  /**
   * Kept only so unbind can detach the click listener; the same holds for ivEyeView and
   * tvSendView.
   */
  private View ivAddView;

  private View ivEyeView;

  private View tvSendView;

  @UiThread
  public GreenDetailsActivty_ViewBinding(GreenDetailsActivty target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GreenDetailsActivty_ViewBinding(final GreenDetailsActivty target, View source) {
    this.target = target;

    View view;
    // Each lookup names its field in the message that the thrown exception carries when the id is
    // absent or of another type.
    target.ll_friend = Utils.findRequiredViewAsType(source, R.id.ll_friend, "field 'll_friend'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_add, "field 'iv_add' and method 'onAddClick'");
    target.iv_add = Utils.castView(view, R.id.iv_add, "field 'iv_add'", ImageView.class);
    ivAddView = view;
    // DebouncingOnClickListener ignores a click that follows another too closely, so a quick
    // double tap runs onAddClick once; the same applies to the two handlers below.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_eye, "field 'iv_eye' and method 'onFollowClick'");
    target.iv_eye = Utils.castView(view, R.id.iv_eye, "field 'iv_eye'", ImageView.class);
    ivEyeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFollowClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_send, "field 'tv_send' and method 'onSendClick'");
    target.tv_send = Utils.castView(view, R.id.tv_send, "field 'tv_send'", TextView.class);
    tvSendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSendClick();
      }
    });
    // The field is spelt tv_remakr; the id is tv_remark.
    target.tv_remakr = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tv_remakr'", TextView.class);
    target.rl_card = Utils.findRequiredViewAsType(source, R.id.rl_card, "field 'rl_card'", RelativeLayout.class);
    target.ll_user = Utils.findRequiredViewAsType(source, R.id.ll_user, "field 'll_user'", LinearLayout.class);
    target.vp_user_card = Utils.findRequiredViewAsType(source, R.id.vp_user_card, "field 'vp_user_card'", ViewPager.class);
    target.rv_card = Utils.findRequiredViewAsType(source, R.id.rv_card, "field 'rv_card'", RecyclerView.class);
    target.rl_box = Utils.findRequiredViewAsType(source, R.id.rl_box, "field 'rl_box'", RelativeLayout.class);
    target.iv_box = Utils.findRequiredViewAsType(source, R.id.iv_box, "field 'iv_box'", ImageView.class);
    target.ll_film = Utils.findRequiredViewAsType(source, R.id.ll_film, "field 'll_film'", LinearLayout.class);
    target.tv_film_name = Utils.findRequiredViewAsType(source, R.id.tv_film_name, "field 'tv_film_name'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GreenDetailsActivty target = this.target;
    // Checked before anything is cleared, so a second call fails at once instead of working on
    // views that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_friend = null;
    target.iv_add = null;
    target.iv_eye = null;
    target.tv_send = null;
    target.tv_remakr = null;
    target.rl_card = null;
    target.ll_user = null;
    target.vp_user_card = null;
    target.rv_card = null;
    target.rl_box = null;
    target.iv_box = null;
    target.ll_film = null;
    target.tv_film_name = null;

    ivAddView.setOnClickListener(null);
    ivAddView = null;
    ivEyeView.setOnClickListener(null);
    ivEyeView = null;
    tvSendView.setOnClickListener(null);
    tvSendView = null;
  }
}
