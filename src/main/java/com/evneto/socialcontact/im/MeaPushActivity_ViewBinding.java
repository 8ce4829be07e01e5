package com.evneto.socialcontact.im;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evneto.socialcontact.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MeaPushActivity_ViewBinding implements Unbinder {
  private MeaPushActivity target;

  private View ivBackView;

  @UiThread
  public MeaPushActivity_ViewBinding(MeaPushActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MeaPushActivity_ViewBinding(final MeaPushActivity target, View source) {
    this.target = target;

    View view;
    target.sr_latyout = Utils.findRequiredViewAsType(source, R.id.sr_layout, "field 'sr_latyout'", SmartRefreshLayout.class);
    target.rv_list = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rv_list'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onBackClick'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onBackClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MeaPushActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sr_latyout = null;
    target.rv_list = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
