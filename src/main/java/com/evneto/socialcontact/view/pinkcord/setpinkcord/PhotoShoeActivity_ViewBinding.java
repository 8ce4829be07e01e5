/*
 * Looks up each of the activity's bound views by id under a root view, stores them in its fields,
 * and attaches click handlers that call onSendClick, onCameraClick and onBackClick. The
 * one-argument constructor searches from the window's decor view. unbind clears every field and
 * listener it set and can run only once.
 */
package com.evneto.socialcontact.view.pinkcord.setpinkcord;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evneto.socialcontact.R;

public class PhotoShoeActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private PhotoShoeActivity target;

  /**
   * These hold the clicked views so unbind can detach their listeners; the back view has no field
   * on the activity, so this is its only reference.
   */
  private View view7f090c4c;

  private View view7f09051f;

  private View view7f090516;

  @UiThread
  public PhotoShoeActivity_ViewBinding(PhotoShoeActivity target) {
    // The decor view is the window's root, so any id in the content view set by setContentView can
    // be found under it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PhotoShoeActivity_ViewBinding(final PhotoShoeActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is absent under source or the view is not an ImageView, so the layout must
    // hold every one of these ids.
    target.imageView1 = Utils.findRequiredViewAsType(source, R.id.iv_photo_show1, "field 'imageView1'", ImageView.class);
    target.imageView2 = Utils.findRequiredViewAsType(source, R.id.iv_photo_show2, "field 'imageView2'", ImageView.class);
    target.imageView3 = Utils.findRequiredViewAsType(source, R.id.iv_photo_show3, "field 'imageView3'", ImageView.class);
    target.imageView4 = Utils.findRequiredViewAsType(source, R.id.iv_photo_show4, "field 'imageView4'", ImageView.class);
    target.imageView5 = Utils.findRequiredViewAsType(source, R.id.iv_photo_show5, "field 'imageView5'", ImageView.class);
    target.imageView6 = Utils.findRequiredViewAsType(source, R.id.iv_photo_show6, "field 'imageView6'", ImageView.class);
    target.imageView7 = Utils.findRequiredViewAsType(source, R.id.iv_photo_show7, "field 'imageView7'", ImageView.class);
    target.imageView8 = Utils.findRequiredViewAsType(source, R.id.iv_photo_show8, "field 'imageView8'", ImageView.class);
    target.imageView9 = Utils.findRequiredViewAsType(source, R.id.iv_photo_show9, "field 'imageView9'", ImageView.class);
    target.imageView10 = Utils.findRequiredViewAsType(source, R.id.iv_photo_show10, "field 'imageView10'", ImageView.class);
    target.iv_del1 = Utils.findRequiredViewAsType(source, R.id.iv_del1, "field 'iv_del1'", ImageView.class);
    target.iv_del2 = Utils.findRequiredViewAsType(source, R.id.iv_del2, "field 'iv_del2'", ImageView.class);
    target.iv_del3 = Utils.findRequiredViewAsType(source, R.id.iv_del3, "field 'iv_del3'", ImageView.class);
    target.iv_del4 = Utils.findRequiredViewAsType(source, R.id.iv_del4, "field 'iv_del4'", ImageView.class);
    target.iv_del5 = Utils.findRequiredViewAsType(source, R.id.iv_del5, "field 'iv_del5'", ImageView.class);
    target.iv_del6 = Utils.findRequiredViewAsType(source, R.id.iv_del6, "field 'iv_del6'", ImageView.class);
    target.iv_del7 = Utils.findRequiredViewAsType(source, R.id.iv_del7, "field 'iv_del7'", ImageView.class);
    target.iv_del8 = Utils.findRequiredViewAsType(source, R.id.iv_del8, "field 'iv_del8'", ImageView.class);
    target.iv_del9 = Utils.findRequiredViewAsType(source, R.id.iv_del9, "field 'iv_del9'", ImageView.class);
    target.iv_del10 = Utils.findRequiredViewAsType(source, R.id.iv_del10, "field 'iv_del10'", ImageView.class);
    // One lookup serves both the field and its click handler; the description string names both
    // for the error message.
    view = Utils.findRequiredView(source, R.id.tv_send, "field 'tv_send' and method 'onSendClick'");
    target.tv_send = Utils.castView(view, R.id.tv_send, "field 'tv_send'", TextView.class);
    view7f090c4c = view;
    // The debouncing listener drops clicks that arrive too close together, so a double tap does
    // not start two saves.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSendClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_camera, "field 'iv_camera' and method 'onCameraClick'");
    target.iv_camera = Utils.castView(view, R.id.iv_camera, "field 'iv_camera'", ImageView.class);
    view7f09051f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCameraClick();
      }
    });
    // Back is bound only for its click; the activity keeps no field for it.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onBackClick'");
    view7f090516 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PhotoShoeActivity target = this.target;
    // A second unbind throws instead of clearing an already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the activity from holding views after unbinding.
    target.imageView1 = null;
    target.imageView2 = null;
    target.imageView3 = null;
    target.imageView4 = null;
    target.imageView5 = null;
    target.imageView6 = null;
    target.imageView7 = null;
    target.imageView8 = null;
    target.imageView9 = null;
    target.imageView10 = null;
    target.iv_del1 = null;
    target.iv_del2 = null;
    target.iv_del3 = null;
    target.iv_del4 = null;
    target.iv_del5 = null;
    target.iv_del6 = null;
    target.iv_del7 = null;
    target.iv_del8 = null;
    target.iv_del9 = null;
    target.iv_del10 = null;
    target.tv_send = null;
    target.iv_camera = null;

    // Listeners are removed before the references are dropped, so the views no longer call back
    // into the activity.
    view7f090c4c.setOnClickListener(null);
    view7f090c4c = null;
    view7f09051f.setOnClickListener(null);
    view7f09051f = null;
    view7f090516.setOnClickListener(null);
    view7f090516 = null;
  }
}
