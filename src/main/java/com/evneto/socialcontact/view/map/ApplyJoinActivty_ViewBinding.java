/*
 * Connects ApplyJoinActivty's view fields to the views with matching ids and routes clicks on the
 * bottom button and the settings icon to onBottomButtonClick and onSetClick. The one-argument
 * constructor searches the activity's decor view. unbind clears every field and both listeners,
 * and it may run only once.
 */
package com.evneto.socialcontact.view.map;

import android.view.View;
import android.widget.Button;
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

public class ApplyJoinActivty_ViewBinding implements Unbinder {
  private ApplyJoinActivty target;

  /**
   * Holds the bottom button so that unbind can detach its listener after the target's own field
   * has been nulled.
   */
  private View view7f09060a;

  /**
   * Holds the settings icon for the same reason.
   */
  private View view7f090241;

  @UiThread
  public ApplyJoinActivty_ViewBinding(ApplyJoinActivty target) {
    // The activity's decor view is the root that every lookup below searches.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ApplyJoinActivty_ViewBinding(final ApplyJoinActivty target, View source) {
    this.target = target;

    View view;
    // A required lookup throws if the id is missing from the layout or the view has another type.
    // The quoted string names the field in that error.
    target.map_iamge = Utils.findRequiredViewAsType(source, R.id.map_iamge, "field 'map_iamge'", ImageView.class);
    target.map_apply_name = Utils.findRequiredViewAsType(source, R.id.map_apply_name, "field 'map_apply_name'", TextView.class);
    target.map_apply_region = Utils.findRequiredViewAsType(source, R.id.map_apply_region, "field 'map_apply_region'", TextView.class);
    target.hours_tv = Utils.findRequiredViewAsType(source, R.id.hours_tv, "field 'hours_tv'", TextView.class);
    target.minutes_tv = Utils.findRequiredViewAsType(source, R.id.minutes_tv, "field 'minutes_tv'", TextView.class);
    target.seconds_tv = Utils.findRequiredViewAsType(source, R.id.seconds_tv, "field 'seconds_tv'", TextView.class);
    target.temporary_number = Utils.findRequiredViewAsType(source, R.id.temporary_number, "field 'temporary_number'", TextView.class);
    target.temporary_number_group = Utils.findRequiredViewAsType(source, R.id.temporary_number_group, "field 'temporary_number_group'", TextView.class);
    target.map_apply_recy = Utils.findRequiredViewAsType(source, R.id.map_apply_recy, "field 'map_apply_recy'", RecyclerView.class);
    target.temporary_name_relativelayout = Utils.findRequiredViewAsType(source, R.id.temporary_name_relativelayout, "field 'temporary_name_relativelayout'", RelativeLayout.class);
    target.temporary_text_name = Utils.findRequiredViewAsType(source, R.id.temporary_text_name, "field 'temporary_text_name'", TextView.class);
    // This view is both a field and a click target, so it is found as a plain View first and then
    // cast. Its error message also names the method.
    view = Utils.findRequiredView(source, R.id.map_apply_btn, "field 'map_apply_btn' and method 'onBottomButtonClick'");
    target.map_apply_btn = Utils.castView(view, R.id.map_apply_btn, "field 'map_apply_btn'", Button.class);
    view7f09060a = view;
    // The debouncing listener swallows rapid repeat clicks, so a double tap does not call
    // onBottomButtonClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBottomButtonClick();
      }
    });
    target.rl_card = Utils.findRequiredViewAsType(source, R.id.rl_card, "field 'rl_card'", RelativeLayout.class);
    target.vp_user_card = Utils.findRequiredViewAsType(source, R.id.vp_user_card, "field 'vp_user_card'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.apply_join_set, "field 'apply_join_set' and method 'onSetClick'");
    target.apply_join_set = Utils.castView(view, R.id.apply_join_set, "field 'apply_join_set'", ImageView.class);
    view7f090241 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSetClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ApplyJoinActivty target = this.target;
    // A second call throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields, so the binding no longer holds the activity.
    this.target = null;

    target.map_iamge = null;
    target.map_apply_name = null;
    target.map_apply_region = null;
    target.hours_tv = null;
    target.minutes_tv = null;
    target.seconds_tv = null;
    target.temporary_number = null;
    target.temporary_number_group = null;
    target.map_apply_recy = null;
    target.temporary_name_relativelayout = null;
    target.temporary_text_name = null;
    target.map_apply_btn = null;
    target.rl_card = null;
    target.vp_user_card = null;
    target.apply_join_set = null;

    // Removing the listeners stops the views from reaching the activity through the anonymous
    // click handlers.
    view7f09060a.setOnClickListener(null);
    view7f09060a = null;
    view7f090241.setOnClickListener(null);
    view7f090241 = null;
  }
}
