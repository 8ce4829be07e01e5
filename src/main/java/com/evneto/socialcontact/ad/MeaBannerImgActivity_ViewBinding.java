/*
 * Binds the activity's send text, camera image and image list to fields of the target, and routes
 * clicks on send, camera and back to its handler methods. The constructor looks up each view under
 * a root view and casts it where a field is set. It keeps each clickable view so that unbind can
 * detach its listener. unbind clears the target's fields and listeners, and calling it a second
 * time throws IllegalStateException.
 */
package com.evneto.socialcontact.ad;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evneto.socialcontact.R;

public class MeaBannerImgActivity_ViewBinding implements Unbinder {
  private MeaBannerImgActivity target;

  private View view7f090c4c;

  private View view7f09051f;

  private View view7f090516;

  @UiThread
  public MeaBannerImgActivity_ViewBinding(MeaBannerImgActivity target) {
    // The window's decor view is the search root, so the activity's content must already be set
    // before this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MeaBannerImgActivity_ViewBinding(final MeaBannerImgActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing from the layout; the description string only
    // appears in that error message.
    view = Utils.findRequiredView(source, R.id.tv_send, "field 'tv_send' and method 'onSendClick'");
    target.tv_send = Utils.castView(view, R.id.tv_send, "field 'tv_send'", TextView.class);
    view7f090c4c = view;
    // DebouncingOnClickListener ignores taps that arrive in quick succession, so a burst of taps
    // reaches onSendClick only once.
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
    target.rv_img = Utils.findRequiredViewAsType(source, R.id.rv_img, "field 'rv_img'", RecyclerView.class);
    // The back view is wired only for clicks, so no field on the target is set for it.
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
    MeaBannerImgActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the rest of the work makes a second unbind fail at the check above,
    // instead of touching views that are already released.
    this.target = null;

    target.tv_send = null;
    target.iv_camera = null;
    target.rv_img = null;

    // Removing the listeners drops their references to the activity, so the stored views cannot
    // keep it alive after unbind.
    view7f090c4c.setOnClickListener(null);
    view7f090c4c = null;
    view7f09051f.setOnClickListener(null);
    view7f09051f = null;
    view7f090516.setOnClickListener(null);
    view7f090516 = null;
  }
}
