/*
 * ButterKnife binding for MapPerpetualActivty. The constructor finds tv_card, iv_self and iv_put
 * and assigns them to the activity. It also sets click listeners that call onSelfClick and
 * onPutClick on two views, and keeps those views so unbind can detach the listeners. unbind clears
 * the fields, detaches both listeners and drops the target.
 */
package com.evneto.socialcontact.view.map.groupperpetual;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evneto.socialcontact.R;

public class MapPerpetualActivty_ViewBinding implements Unbinder {
  private MapPerpetualActivty target;

  private View view7f0909bf;

  private View view7f0900b1;

  @UiThread
  public MapPerpetualActivty_ViewBinding(MapPerpetualActivty target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MapPerpetualActivty_ViewBinding(final MapPerpetualActivty target, View source) {
    this.target = target;

    View view;
    target.tv_card = Utils.findRequiredViewAsType(source, R.id.tv_card, "field 'tv_card'", TextView.class);
    target.iv_self = Utils.findRequiredViewAsType(source, R.id.iv_self, "field 'iv_self'", ImageView.class);
    target.iv_put = Utils.findRequiredViewAsType(source, R.id.iv_put, "field 'iv_put'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_self, "method 'onSelfClick'");
    view7f0909bf = view;
    // DebouncingOnClickListener drops rapid repeat taps, so one quick double tap does not flip the
    // toggle twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSelfClick();
      }
    });
    // onCreate also looks this row up to set its visibility, but this binding holds the only click
    // listener on it.
    view = Utils.findRequiredView(source, R.id.Map_Perpetal_Launch_RelativeLayout, "method 'onPutClick'");
    view7f0900b1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPutClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MapPerpetualActivty target = this.target;
    // A second unbind throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_card = null;
    target.iv_self = null;
    target.iv_put = null;

    // Removing the listeners drops their references to the activity held by the anonymous classes.
    view7f0909bf.setOnClickListener(null);
    view7f0909bf = null;
    view7f0900b1.setOnClickListener(null);
    view7f0900b1 = null;
  }
}
