/*
 * The constructor looks up each of OrangeActivity's view fields in the source view by resource id
 * and writes it straight into the activity, so those fields cannot be private. Views that take
 * clicks are also kept in fields here, each given a DebouncingOnClickListener that calls the
 * matching handler on the activity. unbind clears the activity's fields, then removes each
 * listener and drops its kept view, having set target to null so a second call throws. Eleven
 * views take clicks, out of twenty-five bound fields.
 */
package com.evneto.socialcontact.view.user;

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
 * Binds OrangeActivity's views and click handlers by resource id. unbind() undoes all of it and
 * may run only once.
 */
public class OrangeActivity_ViewBinding implements Unbinder {
  /**
   * Null once unbind has run; that null is how a second unbind is detected.
   */
  private OrangeActivity target;

  /**
   * Kept so unbind can take the listener off again; the same holds for each View field below.
   */
  private View ivBgView;

  private View ivHeaderView;

  private View ivBackView;

  private View tvSendView;

  private View tvFollowView;

  private View tvFansView;

  private View ivStarView;

  private View ivAddView;

  private View ivEyeView;

  private View tvSubscribeView;

  private View ivSetView;

  @UiThread
  public OrangeActivity_ViewBinding(OrangeActivity target) {
    // For an activity the source is its window's decor view, which holds the whole layout, so
    // setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrangeActivity_ViewBinding(final OrangeActivity target, View source) {
    this.target = target;

    View view;
    // The lookup throws, with the quoted description in its message, when the id is missing or the
    // view is of another type, so a layout change fails here rather than later.
    target.tv_age = Utils.findRequiredViewAsType(source, R.id.tv_age, "field 'tv_age'", TextView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_remark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tv_remark'", TextView.class);
    target.iv_sex = Utils.findRequiredViewAsType(source, R.id.iv_sex, "field 'iv_sex'", ImageView.class);
    target.tv_city = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'tv_city'", TextView.class);
    // For a clickable view the lookup and the cast are split so the same View can also be kept and
    // given a listener; the description names both field and handler.
    view = Utils.findRequiredView(source, R.id.iv_bg, "field 'iv_bg' and method 'onBgClick'");
    target.iv_bg = Utils.castView(view, R.id.iv_bg, "field 'iv_bg'", ImageView.class);
    ivBgView = view;
    // Debounced, so a quick double tap reaches onBgClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBgClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_header, "field 'iv_header' and method 'onHeaderClick'");
    target.iv_header = Utils.castView(view, R.id.iv_header, "field 'iv_header'", ImageView.class);
    ivHeaderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onHeaderClick();
      }
    });
    target.iv_header_bg = Utils.findRequiredViewAsType(source, R.id.iv_header_bg, "field 'iv_header_bg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onBackClick'");
    target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClick();
      }
    });
    // v_title is a plain View, so no cast or type check is made.
    target.v_title = Utils.findRequiredView(source, R.id.v_title, "field 'v_title'");
    view = Utils.findRequiredView(source, R.id.tv_send, "field 'tv_send' and method 'onSendClick'");
    target.tv_send = Utils.castView(view, R.id.tv_send, "field 'tv_send'", TextView.class);
    tvSendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSendClick();
      }
    });
    target.ll_user = Utils.findRequiredViewAsType(source, R.id.ll_user, "field 'll_user'", LinearLayout.class);
    target.ll_empty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'll_empty'", LinearLayout.class);
    target.rl_card = Utils.findRequiredViewAsType(source, R.id.rl_card, "field 'rl_card'", RelativeLayout.class);
    target.ll_friend = Utils.findRequiredViewAsType(source, R.id.ll_friend, "field 'll_friend'", LinearLayout.class);
    target.rv_card = Utils.findRequiredViewAsType(source, R.id.rv_card, "field 'rv_card'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_follow, "field 'tv_follow' and method 'onFollowClick'");
    target.tv_follow = Utils.castView(view, R.id.tv_follow, "field 'tv_follow'", TextView.class);
    tvFollowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFollowClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_fans, "field 'tv_fans' and method 'onFansClick'");
    target.tv_fans = Utils.castView(view, R.id.tv_fans, "field 'tv_fans'", TextView.class);
    tvFansView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFansClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_star, "field 'iv_star' and method 'onStarClick'");
    target.iv_star = Utils.castView(view, R.id.iv_star, "field 'iv_star'", ImageView.class);
    ivStarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onStarClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_add, "field 'iv_add' and method 'onAddClick'");
    target.iv_add = Utils.castView(view, R.id.iv_add, "field 'iv_add'", ImageView.class);
    ivAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_eye, "field 'iv_eye' and method 'onEyeClick'");
    target.iv_eye = Utils.castView(view, R.id.iv_eye, "field 'iv_eye'", ImageView.class);
    ivEyeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEyeClick();
      }
    });
    // This handler is onSubscribe, not named like the other click handlers.
    view = Utils.findRequiredView(source, R.id.tv_subscribe, "field 'tv_subscribe' and method 'onSubscribe'");
    target.tv_subscribe = Utils.castView(view, R.id.tv_subscribe, "field 'tv_subscribe'", TextView.class);
    tvSubscribeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSubscribe();
      }
    });
    // The field name vpUserCard differs from the id vp_user_card; the description quotes the
    // field.
    target.vpUserCard = Utils.findRequiredViewAsType(source, R.id.vp_user_card, "field 'vpUserCard'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.iv_set, "field 'iv_set' and method 'onSetClick'");
    target.iv_set = Utils.castView(view, R.id.iv_set, "field 'iv_set'", ImageView.class);
    ivSetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSetClick();
      }
    });
    target.iv_vip = Utils.findRequiredViewAsType(source, R.id.iv_vip, "field 'iv_vip'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrangeActivity target = this.target;
    // A second unbind fails here instead of touching fields already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each bound field is nulled so the activity no longer holds its views after unbinding.
    target.tv_age = null;
    target.tv_name = null;
    target.tv_remark = null;
    target.iv_sex = null;
    target.tv_city = null;
    target.iv_bg = null;
    target.iv_header = null;
    target.iv_header_bg = null;
    target.iv_back = null;
    target.v_title = null;
    target.tv_send = null;
    target.ll_user = null;
    target.ll_empty = null;
    target.rl_card = null;
    target.ll_friend = null;
    target.rv_card = null;
    target.tv_follow = null;
    target.tv_fans = null;
    target.iv_star = null;
    target.iv_add = null;
    target.iv_eye = null;
    target.tv_subscribe = null;
    target.vpUserCard = null;
    target.iv_set = null;
    target.iv_vip = null;

    // Listeners come off through the views kept here, since the activity's fields are already
    // null; each kept view is then dropped too.
    ivBgView.setOnClickListener(null);
    ivBgView = null;
    ivHeaderView.setOnClickListener(null);
    ivHeaderView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvSendView.setOnClickListener(null);
    tvSendView = null;
    tvFollowView.setOnClickListener(null);
    tvFollowView = null;
    tvFansView.setOnClickListener(null);
    tvFansView = null;
    ivStarView.setOnClickListener(null);
    ivStarView = null;
    ivAddView.setOnClickListener(null);
    ivAddView = null;
    ivEyeView.setOnClickListener(null);
    ivEyeView = null;
    tvSubscribeView.setOnClickListener(null);
    tvSubscribeView = null;
    ivSetView.setOnClickListener(null);
    ivSetView = null;
  }
}
