/*
 * ButterKnife binding for MapPerpetIntroduceActivty. The constructor finds rv_pic under the given
 * root view, which is the window's decor view when only the activity is passed, and assigns it to
 * the activity's field. unbind clears that field and the target reference.
 */
package com.evneto.socialcontact.view.map.groupperpetual;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evneto.socialcontact.R;

public class MapPerpetIntroduceActivty_ViewBinding implements Unbinder {
  private MapPerpetIntroduceActivty target;

  @UiThread
  public MapPerpetIntroduceActivty_ViewBinding(MapPerpetIntroduceActivty target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MapPerpetIntroduceActivty_ViewBinding(MapPerpetIntroduceActivty target, View source) {
    this.target = target;

    target.rv_pic = Utils.findRequiredViewAsType(source, R.id.rv_pic, "field 'rv_pic'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MapPerpetIntroduceActivty target = this.target;
    // A second unbind throws, because the target is nulled by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_pic = null;
  }
}
