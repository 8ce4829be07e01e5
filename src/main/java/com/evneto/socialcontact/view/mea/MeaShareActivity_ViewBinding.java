/*
 * Binds views from an inflated layout to fields of a MeaShareActivity and routes clicks on five of
 * those views to its handler methods. The constructor finds each required view by id, casts it and
 * stores it on the activity. Clickable views are also kept in this object's own fields so that
 * unbind can later detach their listeners. unbind reverses the work once: it nulls the activity's
 * view fields, removes the listeners and drops every reference.
 */
package com.evneto.socialcontact.view.mea;

import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evneto.socialcontact.R;

public class MeaShareActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the bindings as already cleared.
   */
  private MeaShareActivity target;

  /**
   * Each of these five fields holds a view that received a click listener, so unbind can remove
   * it.
   */
  private View view7f090556;

  private View view7f090557;

  private View view7f0909cc;

  private View view7f090252;

  private View view7f0903fa;

  @UiThread
  public MeaShareActivity_ViewBinding(MeaShareActivity target) {
    // Uses the window's decor view as the search root, so every id is looked up across the whole
    // activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MeaShareActivity_ViewBinding(final MeaShareActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has another type; the quoted
    // text names the binding in that error.
    target.iv_header = Utils.findRequiredViewAsType(source, R.id.iv_header, "field 'iv_header'", ImageView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
    target.ll_img = Utils.findRequiredViewAsType(source, R.id.ll_img, "field 'll_img'", LinearLayout.class);
    // One lookup serves both the field and the click handler, and the same view is kept in
    // view7f090556 for unbind.
    view = Utils.findRequiredView(source, R.id.iv_img1, "field 'iv_img1' and method 'onImg1Click'");
    target.iv_img1 = Utils.castView(view, R.id.iv_img1, "field 'iv_img1'", ImageView.class);
    view7f090556 = view;
    // The debouncing listener drops clicks that arrive while another click is still pending, so
    // rapid taps call the handler only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onImg1Click();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_img2, "field 'iv_img2' and method 'onImg2Click'");
    target.iv_img2 = Utils.castView(view, R.id.iv_img2, "field 'iv_img2'", ImageView.class);
    view7f090557 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onImg2Click();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_video, "field 'rl_video' and method 'onVideoClick'");
    target.rl_video = Utils.castView(view, R.id.rl_video, "field 'rl_video'", RelativeLayout.class);
    view7f0909cc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onVideoClick();
      }
    });
    target.iv_video = Utils.findRequiredViewAsType(source, R.id.iv_video, "field 'iv_video'", ImageView.class);
    target.iv_header_bg = Utils.findRequiredViewAsType(source, R.id.iv_header_bg, "field 'iv_header_bg'", ImageView.class);
    target.rl_root = Utils.findRequiredViewAsType(source, R.id.rl_root, "field 'rl_root'", RelativeLayout.class);
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'mWebView'", WebView.class);
    target.et_message = Utils.findRequiredViewAsType(source, R.id.et_message, "field 'et_message'", EditText.class);
    // b_send and finish only get click handlers; no activity field receives these views.
    view = Utils.findRequiredView(source, R.id.b_send, "method 'onSendClick'");
    view7f090252 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSendClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.finish, "method 'onFinishClick'");
    view7f0903fa = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFinishClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MeaShareActivity target = this.target;
    // A second call to unbind fails here instead of clearing an already cleared binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The local copy lets the fields be cleared after the instance reference is gone.
    this.target = null;

    target.iv_header = null;
    target.tv_name = null;
    target.tv_time = null;
    target.tv_content = null;
    target.ll_img = null;
    target.iv_img1 = null;
    target.iv_img2 = null;
    target.rl_video = null;
    target.iv_video = null;
    target.iv_header_bg = null;
    target.rl_root = null;
    target.mWebView = null;
    target.et_message = null;

    // Removing each listener stops the views from holding the anonymous listeners, which reference
    // the activity.
    view7f090556.setOnClickListener(null);
    view7f090556 = null;
    view7f090557.setOnClickListener(null);
    view7f090557 = null;
    view7f0909cc.setOnClickListener(null);
    view7f0909cc = null;
    view7f090252.setOnClickListener(null);
    view7f090252 = null;
    view7f0903fa.setOnClickListener(null);
    view7f0903fa = null;
  }
}
