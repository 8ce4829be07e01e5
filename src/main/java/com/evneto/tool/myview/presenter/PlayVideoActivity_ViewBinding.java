/*
 * Connects PlayVideoActivity's @BindView fields and its @OnClick handler to views in its layout,
 * and undoes both in unbind. The one-argument constructor searches the window's decor view.
 * findRequiredView throws if an id is missing, naming the field or method from the description
 * string.
 */
package com.evneto.tool.myview.presenter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.VideoView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evneto.socialcontact.R;

public class PlayVideoActivity_ViewBinding implements Unbinder {
  private PlayVideoActivity target;

  private View rlTotalView;

  @UiThread
  public PlayVideoActivity_ViewBinding(PlayVideoActivity target) {
    // setContentView must already have run, or the required views cannot be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PlayVideoActivity_ViewBinding(final PlayVideoActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.rl_total, "field 'rlTotal' and method 'onViewClicked'");
    target.rlTotal = Utils.castView(view, R.id.rl_total, "field 'rlTotal'", RelativeLayout.class);
    rlTotalView = view;
    // DebouncingOnClickListener ignores rapid repeat clicks, so a quick double tap calls
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.videoView = Utils.findRequiredViewAsType(source, R.id.video_view, "field 'videoView'", VideoView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PlayVideoActivity target = this.target;
    // target is cleared on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlTotal = null;
    target.videoView = null;

    // Removing the listener drops the view's reference to the activity.
    rlTotalView.setOnClickListener(null);
    rlTotalView = null;
  }
}
