/*
 * Binds the views of a MessageActivty to its fields and attaches its click handlers, then undoes
 * all of that in unbind. The constructor finds each view by id under a source View, casts it to
 * the expected widget type and stores it on the target. Four views also get click listeners that
 * forward to the target's handler methods. unbind may run only once.
 */
package com.evneto.socialcontact.view.bluecord;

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

public class MessageActivty_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null means the bindings were already released,
   * which is how a second unbind is detected.
   */
  private MessageActivty target;

  /**
   * The four View fields keep the clickable views so unbind can still detach their listeners after
   * the target's fields have been nulled.
   */
  private View ivAddView;

  private View ivEyeView;

  private View tvSendView;

  private View departBlueCardImageView;

  @UiThread
  public MessageActivty_ViewBinding(MessageActivty target) {
    // Searches the activity's whole decor view, so this constructor only works after
    // setContentView has put the layout into the window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MessageActivty_ViewBinding(final MessageActivty target, View source) {
    this.target = target;

    target.rl_card = Utils.findRequiredViewAsType(source, R.id.rl_card, "field 'rl_card'", RelativeLayout.class);
    target.vpUserCard = Utils.findRequiredViewAsType(source, R.id.vp_user_card, "field 'vpUserCard'", ViewPager.class);
    target.ll_friend = Utils.findRequiredViewAsType(source, R.id.ll_friend, "field 'll_friend'", LinearLayout.class);
    View view;
    // The description string only feeds the error raised when the id is missing. This view is both
    // stored in a field and given a handler, so it is found first and cast separately.
    view = Utils.findRequiredView(source, R.id.iv_add, "field 'iv_add' and method 'onAddClick'");
    target.iv_add = Utils.castView(view, R.id.iv_add, "field 'iv_add'", ImageView.class);
    ivAddView = view;
    // The debouncing listener ignores further clicks until the main thread has processed the
    // current one, so a quick double tap normally calls onAddClick once.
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
    target.rl_signature = Utils.findRequiredViewAsType(source, R.id.rl_signature, "field 'rl_signature'", RelativeLayout.class);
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
    target.ll_jl = Utils.findRequiredViewAsType(source, R.id.ll_jl, "field 'll_jl'", LinearLayout.class);
    target.tv_remark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tv_remark'", TextView.class);
    // The field ll_hz is bound to the view with id depart_blue_huizhang_lin, not to an id that
    // matches its name.
    target.ll_hz = Utils.findRequiredViewAsType(source, R.id.depart_blue_huizhang_lin, "field 'll_hz'", LinearLayout.class);
    target.rv_hz = Utils.findRequiredViewAsType(source, R.id.rv_hz, "field 'rv_hz'", RecyclerView.class);
    target.ll_film = Utils.findRequiredViewAsType(source, R.id.ll_film, "field 'll_film'", LinearLayout.class);
    target.vp_film = Utils.findRequiredViewAsType(source, R.id.vp_film, "field 'vp_film'", ViewPager.class);
    target.tv_film_name = Utils.findRequiredViewAsType(source, R.id.tv_film_name, "field 'tv_film_name'", TextView.class);
    target.rv_card = Utils.findRequiredViewAsType(source, R.id.rv_card, "field 'rv_card'", RecyclerView.class);
    target.iv_box = Utils.findRequiredViewAsType(source, R.id.iv_box, "field 'iv_box'", ImageView.class);
    target.rl_box = Utils.findRequiredViewAsType(source, R.id.rl_box, "field 'rl_box'", RelativeLayout.class);
    // Only a click handler is bound here: the target has no field for this view, so
    // departBlueCardImageView is unbind's only handle on it.
    view = Utils.findRequiredView(source, R.id.depart_blue_card_image, "method 'onCardClick'");
    departBlueCardImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCardClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageActivty target = this.target;
    // Reading and clearing the target first makes a repeated unbind throw before any field is
    // touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl_card = null;
    target.vpUserCard = null;
    target.ll_friend = null;
    target.iv_add = null;
    target.iv_eye = null;
    target.rl_signature = null;
    target.tv_send = null;
    target.ll_user = null;
    target.ll_empty = null;
    target.ll_jl = null;
    target.tv_remark = null;
    target.ll_hz = null;
    target.rv_hz = null;
    target.ll_film = null;
    target.vp_film = null;
    target.tv_film_name = null;
    target.rv_card = null;
    target.iv_box = null;
    target.rl_box = null;

    // Clearing the listeners stops these views from holding handlers that refer to the target
    // activity.
    ivAddView.setOnClickListener(null);
    ivAddView = null;
    ivEyeView.setOnClickListener(null);
    ivEyeView = null;
    tvSendView.setOnClickListener(null);
    tvSendView = null;
    departBlueCardImageView.setOnClickListener(null);
    departBlueCardImageView = null;
  }
}
