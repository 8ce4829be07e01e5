/*
 * Connects a FilmNameActivty's tv_title view to its field, and clears the field again on unbind.
 * The one-argument constructor searches the activity's decor view; the two-argument constructor
 * searches any given root.
 */
package com.evneto.socialcontact.view.film;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evneto.socialcontact.R;

/**
 * Binds FilmNameActivty's title by resource id. unbind() undoes it and may run only once.
 */
public class FilmNameActivty_ViewBinding implements Unbinder {
  private FilmNameActivty target;

  @UiThread
  public FilmNameActivty_ViewBinding(FilmNameActivty target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FilmNameActivty_ViewBinding(FilmNameActivty target, View source) {
    this.target = target;

    // The lookup fails at bind time if the id is missing or the view is not a TextView.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FilmNameActivty target = this.target;
    // A second unbind throws here instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
  }
}
