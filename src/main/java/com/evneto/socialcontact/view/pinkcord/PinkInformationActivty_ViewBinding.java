/*
 * Connects PinkInformationActivty to a view tree by filling eleven of its view fields from ids.
 * Three of those views, iv_add, iv_eye and tv_send, are also click targets that forward to
 * onAddClick, onFollowClick and onSendClick through DebouncingOnClickListener. Those three views
 * are also held in private fields so unbind can detach their listeners after clearing every bound
 * field of the activity.
 */
package com.evneto.socialcontact.view.pinkcord;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evneto.socialcontact.R;

public class PinkInformationActivty_ViewBinding implements Unbinder {
  private PinkInformationActivty target;

  private View ivAddView;
  private View ivEyeView;
  private View tvSendView;

  @UiThread
  public PinkInformationActivty_ViewBinding(PinkInformationActivty target) {
    // The one-argument form binds against the activity window's decor view, so it needs the layout
    // already set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PinkInformationActivty_ViewBinding(final PinkInformationActivty target, View source) {
    this.target = target;

    View view;
    target.rl_card = Utils.findRequiredViewAsType(source, R.id.rl_card, "field 'rl_card'", RelativeLayout.class);
    // The id is vp_user_card while the field is vpUserCard. The description string uses the field
    // name, so an error names the field.
    target.vpUserCard = Utils.findRequiredViewAsType(source, R.id.vp_user_card, "field 'vpUserCard'", ViewPager.class);
    target.ll_friend = Utils.findRequiredViewAsType(source, R.id.ll_friend, "field 'll_friend'", LinearLayout.class);
    // A view that is both a field and a click target is fetched once. castView then checks its
    // type, and the same view gets the listener and is kept in ivAddView for unbind.
    view = Utils.findRequiredView(source, R.id.iv_add, "field 'iv_add' and method 'onAddClick'");
    target.iv_add = Utils.castView(view, R.id.iv_add, "field 'iv_add'", ImageView.class);
    ivAddView = view;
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
    // The remaining fields are display-only and get no listener, so unbind only nulls them.
    target.ll_bottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'll_bottom'", LinearLayout.class);
    target.ll_empty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'll_empty'", LinearLayout.class);
    target.tv_remark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tv_remark'", TextView.class);
    target.vp_film = Utils.findRequiredViewAsType(source, R.id.vp_film, "field 'vp_film'", ViewPager.class);
    target.tv_film_name = Utils.findRequiredViewAsType(source, R.id.tv_film_name, "field 'tv_film_name'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PinkInformationActivty target = this.target;
    // Because target is nulled on the first call, calling unbind a second time throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl_card = null;
    target.vpUserCard = null;
    target.ll_friend = null;
    target.iv_add = null;
    target.iv_eye = null;
    target.tv_send = null;
    target.ll_bottom = null;
    target.ll_empty = null;
    target.tv_remark = null;
    target.vp_film = null;
    target.tv_film_name = null;

    // Only these three views carry listeners here, so only they need detaching.
    ivAddView.setOnClickListener(null);
    ivAddView = null;
    ivEyeView.setOnClickListener(null);
    ivEyeView = null;
    tvSendView.setOnClickListener(null);
    tvSendView = null;
  }
}
