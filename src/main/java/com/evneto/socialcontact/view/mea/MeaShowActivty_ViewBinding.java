/*
 * Binds the views and one click handler of MeaShowActivty to fields found under a source view, and
 * clears them again on unbind. The one-argument constructor uses the activity's window decor view
 * as that source. The clickable view is also kept in a field of its own, so unbind can detach its
 * listener after nulling the target's fields. Unbind may run only once; a second call throws
 * IllegalStateException.
 */
package com.evneto.socialcontact.view.mea;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evneto.socialcontact.R;

public class MeaShowActivty_ViewBinding implements Unbinder {
  private MeaShowActivty target;

  private View meaShowAbView;

  @UiThread
  public MeaShowActivty_ViewBinding(MeaShowActivty target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MeaShowActivty_ViewBinding(final MeaShowActivty target, View source) {
    this.target = target;

    View view;
    target.rl_title = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rl_title'", RelativeLayout.class);
    target.sv_bg = Utils.findRequiredViewAsType(source, R.id.sv_bg, "field 'sv_bg'", NestedScrollView.class);
    // The view is looked up once and cast separately, so the same reference serves both the field
    // and the click listener.
    view = Utils.findRequiredView(source, R.id.mea_show_ab, "field 'mea_show_ab' and method 'onBgClick'");
    target.mea_show_ab = Utils.castView(view, R.id.mea_show_ab, "field 'mea_show_ab'", RelativeLayout.class);
    meaShowAbView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBgClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MeaShowActivty target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl_title = null;
    target.sv_bg = null;
    target.mea_show_ab = null;

    meaShowAbView.setOnClickListener(null);
    meaShowAbView = null;
  }
}
