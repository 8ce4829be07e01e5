/*
 * Connects MoneyActivty's annotated fields and its two click handlers to views in the inflated
 * layout, and undoes this in unbind. Every lookup uses ButterKnife's required helpers, which throw
 * when an id is missing or has the wrong type. Both click listeners are ButterKnife debouncing
 * listeners that forward to the target's methods.
 */
package com.evneto.socialcontact.view;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evneto.socialcontact.R;

public class MoneyActivty_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind. A null here is how a repeated unbind is detected.
   */
  private MoneyActivty target;

  /**
   * These views are kept only so that unbind can detach their listeners.
   */
  private View sendClickView;
  private View backClickView;

  @UiThread
  public MoneyActivty_ViewBinding(MoneyActivty target) {
    // Uses the window's decor view as the search root, so every view in the activity's content can
    // be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MoneyActivty_ViewBinding(final MoneyActivty target, View source) {
    this.target = target;

    View view;
    target.et_name = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'et_name'", EditText.class);
    target.et_id = Utils.findRequiredViewAsType(source, R.id.et_id, "field 'et_id'", EditText.class);

    // tv_send acts as both a field and a click source. It is therefore found once as a plain View
    // and then cast for the field.
    view = Utils.findRequiredView(source, R.id.tv_send, "field 'tv_send' and method 'onSendClick'");
    target.tv_send = Utils.castView(view, R.id.tv_send, "field 'tv_send'", TextView.class);
      sendClickView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSendClick();
      }
    });
    target.ll_top = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'll_top'", LinearLayout.class);
    target.ll_money = Utils.findRequiredViewAsType(source, R.id.ll_money, "field 'll_money'", LinearLayout.class);
    target.ll_bottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'll_bottom'", LinearLayout.class);
    target.rl_today = Utils.findRequiredViewAsType(source, R.id.rl_today, "field 'rl_today'", RelativeLayout.class);
    target.tv_today = Utils.findRequiredViewAsType(source, R.id.tv_today, "field 'tv_today'", TextView.class);
    target.rl_edtimate = Utils.findRequiredViewAsType(source, R.id.rl_edtimate, "field 'rl_edtimate'", RelativeLayout.class);
    target.tv_estimate = Utils.findRequiredViewAsType(source, R.id.tv_estimate, "field 'tv_estimate'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);

    // iv_back has a click handler but no field, so it is looked up without a cast.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onBackClick'");
    backClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClick();
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    MoneyActivty target = this.target;
    // A second unbind call throws here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_name = null;
    target.et_id = null;
    target.tv_send = null;
    target.ll_top = null;
    target.ll_money = null;
    target.ll_bottom = null;
    target.rl_today = null;
    target.tv_today = null;
    target.rl_edtimate = null;
    target.tv_estimate = null;
    target.tv_time = null;

    // Detaching the listeners releases the anonymous classes that hold the final target reference.
    sendClickView.setOnClickListener(null);
    sendClickView = null;
    backClickView.setOnClickListener(null);
    backClickView = null;
  }
}
