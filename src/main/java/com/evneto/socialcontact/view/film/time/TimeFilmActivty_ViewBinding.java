/*
 * Connects TimeFilmActivty's views and click handlers to its layout and later removes them again.
 * The constructor looks up each required view under the given root, stores eight of them in the
 * activity's fields, and attaches DebouncingOnClickListener wrappers that call the activity's
 * handler methods. It keeps the five clicked views so that their listeners can be detached later.
 * unbind may be called only once; it clears the activity fields and those listeners.
 */
package com.evneto.socialcontact.view.film.time;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evneto.socialcontact.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class TimeFilmActivty_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is how a second call to unbind is detected.
   */
  private TimeFilmActivty target;

  /**
   * Kept only so that unbind can remove the click listeners; the activity never sees them.
   */
  private View timeFilmSubscriptionView;
  private View timeFilmImageView;
  private View storyfilmAddView;
  private View rlSubscribeView;
  private View timeFilmCardTypeImageView;

  @UiThread
  public TimeFilmActivty_ViewBinding(TimeFilmActivty target) {
    // Uses the window's decor view as the root, so the activity's content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TimeFilmActivty_ViewBinding(final TimeFilmActivty target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with this description when the id is missing from the layout, so a
    // missing view stops binding instead of leaving a null field.
    view = Utils.findRequiredView(source, R.id.Time_Film_Subscription, "field 'Time_Film_Subscription' and method 'onToSubscribeClick'");
    target.Time_Film_Subscription = Utils.castView(view, R.id.Time_Film_Subscription, "field 'Time_Film_Subscription'", ImageView.class);
    timeFilmSubscriptionView = view;
    // The debouncing wrapper drops further clicks until the main thread has moved past the first
    // one, so a quick double tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onToSubscribeClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.Time_Film_RelativeLayout_Image, "field 'rl_img_bg' and method 'onHeadClick'");
    target.rl_img_bg = Utils.castView(view, R.id.Time_Film_RelativeLayout_Image, "field 'rl_img_bg'", RelativeLayout.class);
    timeFilmImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onHeadClick();
      }
    });
    target.ll_empty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'll_empty'", LinearLayout.class);
    target.sr_list = Utils.findRequiredViewAsType(source, R.id.sr_list, "field 'sr_list'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.storyfilm_add, "field 'storyfilm_add' and method 'onAddClick'");
    target.storyfilm_add = Utils.castView(view, R.id.storyfilm_add, "field 'storyfilm_add'", ImageView.class);
    storyfilmAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddClick();
      }
    });
    target.rl_card = Utils.findRequiredViewAsType(source, R.id.rl_card, "field 'rl_card'", RelativeLayout.class);
    target.vp_user_card = Utils.findRequiredViewAsType(source, R.id.vp_user_card, "field 'vp_user_card'", ViewPager.class);
    target.ll_bg = Utils.findRequiredViewAsType(source, R.id.ll_bg, "field 'll_bg'", LinearLayout.class);
    // rl_subscribe and Time_Film_Card_Type_Image are bound only for their clicks and get no field
    // on the activity.
    view = Utils.findRequiredView(source, R.id.rl_subscribe, "method 'onSubscribeClick'");
    rlSubscribeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSubscribeClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.Time_Film_Card_Type_Image, "method 'onOrangeClick'");
    timeFilmCardTypeImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOrangeClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TimeFilmActivty target = this.target;
    // A second call throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.Time_Film_Subscription = null;
    target.rl_img_bg = null;
    target.ll_empty = null;
    target.sr_list = null;
    target.storyfilm_add = null;
    target.rl_card = null;
    target.vp_user_card = null;
    target.ll_bg = null;

    // Detaching the listeners stops the views from holding wrappers that refer to the released
    // activity.
    timeFilmSubscriptionView.setOnClickListener(null);
    timeFilmSubscriptionView = null;
    timeFilmImageView.setOnClickListener(null);
    timeFilmImageView = null;
    storyfilmAddView.setOnClickListener(null);
    storyfilmAddView = null;
    rlSubscribeView.setOnClickListener(null);
    rlSubscribeView = null;
    timeFilmCardTypeImageView.setOnClickListener(null);
    timeFilmCardTypeImageView = null;
  }
}
