/*
 * Binds the activity's iv_bg field from a view tree and routes taps on it, through a debouncing
 * listener, to onBgClick. unbind clears the field and the listener, and it can run only once per
 * binding.
 */
package com.evneto.socialcontact.view.film.time.storyfilm;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evneto.socialcontact.R;

public class StoryFilmActivty_ViewBinding implements Unbinder {
  private StoryFilmActivty target;

  private View ivBgView;

  @UiThread
  public StoryFilmActivty_ViewBinding(StoryFilmActivty target) {
    // With no explicit source, views are looked up from the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StoryFilmActivty_ViewBinding(final StoryFilmActivty target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is missing, and its message names both the field and the
    // click method.
    view = Utils.findRequiredView(source, R.id.iv_bg, "field 'iv_bg' and method 'onBgClick'");
    target.iv_bg = Utils.castView(view, R.id.iv_bg, "field 'iv_bg'", ImageView.class);
    ivBgView = view;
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
    StoryFilmActivty target = this.target;
    // A second unbind throws, because target was nulled by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_bg = null;

    ivBgView.setOnClickListener(null);
    ivBgView = null;
  }
}
