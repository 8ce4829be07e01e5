/*
 * Connects SetOtherTimeFilmActivity's tv_name field and its three click methods to views found by
 * id under a source view, and undoes all of this in unbind. The one-argument constructor uses the
 * window's decor view as the source. Each clickable view is kept in a field so unbind can clear
 * its listener. A DebouncingOnClickListener drops a click that follows another too closely.
 */
package com.evneto.socialcontact.view.film.time;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evneto.socialcontact.R;

public class SetOtherTimeFilmActivity_ViewBinding implements Unbinder {
  private SetOtherTimeFilmActivity target;

  private View rlBackView;
  private View rlNameView;
  private View rlJbView;

  @UiThread
  public SetOtherTimeFilmActivity_ViewBinding(SetOtherTimeFilmActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetOtherTimeFilmActivity_ViewBinding(final SetOtherTimeFilmActivity target, View source) {
    this.target = target;

    View view;
    // This throws if the id is missing or the view is not a TextView, and the message names the
    // field.
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    // The local view is reused for each of the three clickable views in turn.
    view = Utils.findRequiredView(source, R.id.rl_back, "method 'onBackClick'");
    rlBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_name, "method 'onNameClick'");
    rlNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNameClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_jb, "method 'onJbClick'");
    rlJbView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onJbClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SetOtherTimeFilmActivity target = this.target;
    // A second call to unbind throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the field and the listeners drops the references between the activity and its
    // views.
    target.tv_name = null;

    rlBackView.setOnClickListener(null);
    rlBackView = null;
    rlNameView.setOnClickListener(null);
    rlNameView = null;
    rlJbView.setOnClickListener(null);
    rlJbView = null;
  }
}
