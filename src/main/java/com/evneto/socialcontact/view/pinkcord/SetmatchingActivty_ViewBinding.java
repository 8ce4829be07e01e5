/*
 * Connects SetmatchingActivty's views and click handlers to its layout. The constructor looks up
 * thirteen views by id and stores them on the activity's fields. It then finds eleven clickable
 * rows, keeps each in a field and gives it a listener that calls the matching handler on the
 * activity. unbind reverses both steps, and a second call throws.
 */
package com.evneto.socialcontact.view.pinkcord;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evneto.socialcontact.R;
import com.evneto.socialcontact.view.SingleSeekBar;

public class SetmatchingActivty_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled; set to null by unbind.
   */
  private SetmatchingActivty target;

  /**
   * Clickable rows, kept only so unbind can detach their listeners.
   */
  private View orangeIntroduceBackView;
  private View rlManView;
  private View rlWomanView;
  private View rlDistrictView;
  private View rlCityView;
  private View rlProvinceView;
  private View rlCountryView;
  private View rlChatView;
  private View rlFriendView;
  private View rlLoveView;
  private View rlInterestView;

  @UiThread
  public SetmatchingActivty_ViewBinding(SetmatchingActivty target) {
    // Binds against the window's decor view, so the content layout must be set first, as the
    // activity does by binding right after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetmatchingActivty_ViewBinding(final SetmatchingActivty target, View source) {
    this.target = target;

    View view;
    // Each lookup throws an exception naming the field when the id is missing from the layout or
    // has another view type, so a layout change shows up at bind time.
    target.seekbar = Utils.findRequiredViewAsType(source, R.id.seekbar, "field 'seekbar'", SingleSeekBar.class);
    target.tv_start_age = Utils.findRequiredViewAsType(source, R.id.tv_start_age, "field 'tv_start_age'", TextView.class);
    target.tv_end_age = Utils.findRequiredViewAsType(source, R.id.tv_end_age, "field 'tv_end_age'", TextView.class);
    target.iv_man = Utils.findRequiredViewAsType(source, R.id.iv_man, "field 'iv_man'", ImageView.class);
    target.iv_woman = Utils.findRequiredViewAsType(source, R.id.iv_woman, "field 'iv_woman'", ImageView.class);
    target.iv_district = Utils.findRequiredViewAsType(source, R.id.iv_district, "field 'iv_district'", ImageView.class);
    target.iv_city = Utils.findRequiredViewAsType(source, R.id.iv_city, "field 'iv_city'", ImageView.class);
    target.iv_province = Utils.findRequiredViewAsType(source, R.id.iv_province, "field 'iv_province'", ImageView.class);
    target.iv_country = Utils.findRequiredViewAsType(source, R.id.iv_country, "field 'iv_country'", ImageView.class);
    target.iv_chat = Utils.findRequiredViewAsType(source, R.id.iv_chat, "field 'iv_chat'", ImageView.class);
    target.iv_friend = Utils.findRequiredViewAsType(source, R.id.iv_friend, "field 'iv_friend'", ImageView.class);
    target.iv_love = Utils.findRequiredViewAsType(source, R.id.iv_love, "field 'iv_love'", ImageView.class);
    target.iv_interest = Utils.findRequiredViewAsType(source, R.id.iv_interest, "field 'iv_interest'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.orange_introduce_back, "method 'onBackClick'");
    orangeIntroduceBackView = view;
    // The debouncing listener ignores further clicks until a message it posts re-enables them, so
    // a quick double tap on back normally starts only one upData.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBackClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_man, "method 'onManClick'");
    rlManView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onManClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_woman, "method 'onWomanClick'");
    rlWomanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onWomanClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_district, "method 'onDistrictClick'");
    rlDistrictView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onDistrictClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_city, "method 'onCityClick'");
    rlCityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCityClick();
      }
    });
    // The quoted name only appears in the error message. The call below is what actually invokes
    // onProvinceClick.
    view = Utils.findRequiredView(source, R.id.rl_province, "method 'onProvinceClick'");
    rlProvinceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onProvinceClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_country, "method 'onCountryClick'");
    rlCountryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCountryClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_chat, "method 'onChatClick'");
    rlChatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onChatClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_friend, "method 'onFriendClick'");
    rlFriendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onFriendClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_love, "method 'onLoveClick'");
    rlLoveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onLoveClick();
      }
    });
    // The handler name keeps the activity's spelling onInsterestClick; renaming the method means
    // changing this call too.
    view = Utils.findRequiredView(source, R.id.rl_interest, "method 'onInsterestClick'");
    rlInterestView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onInsterestClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Clearing this.target first makes a repeated unbind fail at the null check instead of
    // clearing the fields twice.
    SetmatchingActivty target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Views are nulled so the activity holds no references to the layout after unbind.
    target.seekbar = null;
    target.tv_start_age = null;
    target.tv_end_age = null;
    target.iv_man = null;
    target.iv_woman = null;
    target.iv_district = null;
    target.iv_city = null;
    target.iv_province = null;
    target.iv_country = null;
    target.iv_chat = null;
    target.iv_friend = null;
    target.iv_love = null;
    target.iv_interest = null;

    // Listeners are removed so the rows stop referencing the activity; every row field is non-null
    // here because the constructor either sets all of them or throws.
    orangeIntroduceBackView.setOnClickListener(null);
    orangeIntroduceBackView = null;
    rlManView.setOnClickListener(null);
    rlManView = null;
    rlWomanView.setOnClickListener(null);
    rlWomanView = null;
    rlDistrictView.setOnClickListener(null);
    rlDistrictView = null;
    rlCityView.setOnClickListener(null);
    rlCityView = null;
    rlProvinceView.setOnClickListener(null);
    rlProvinceView = null;
    rlCountryView.setOnClickListener(null);
    rlCountryView = null;
    rlChatView.setOnClickListener(null);
    rlChatView = null;
    rlFriendView.setOnClickListener(null);
    rlFriendView = null;
    rlLoveView.setOnClickListener(null);
    rlLoveView = null;
    rlInterestView.setOnClickListener(null);
    rlInterestView = null;
  }
}
