/*
 * Finds every view the detail screen uses inside a source view, assigns each one to a field of the
 * activity, and attaches debounced click listeners that forward taps to the activity's handler
 * methods. The one-argument constructor uses the activity window's decor view as the source, so
 * the layout must already be set when binding runs. Each view that gets a listener is also kept in
 * a private field of its own, so unbind can detach that listener later. unbind clears the
 * activity's fields and all of these listeners, and a second call throws.
 */
package com.evneto.socialcontact.view.mea;

import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evneto.socialcontact.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MeaDetailActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind runs; null afterwards marks the bindings as cleared.
   */
  private MeaDetailActivity target;

  /**
   * This field and the eleven view fields after it each hold one view that got a click listener in
   * the constructor, so unbind can remove every listener.
   */
  private View view13ab;

  private View viewfdd7;

  private View view3471;

  private View view6332;

  private View view69dd;

  private View view75d1;

  private View view62d9;

  private View view5721;

  private View view48bc;

  private View view3c5a;

  private View view5f91;

  private View view1c94;

  @UiThread
  public MeaDetailActivity_ViewBinding(MeaDetailActivity target) {
    // Delegates with the decor view as the search root, so any id in the activity's content view
    // can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MeaDetailActivity_ViewBinding(final MeaDetailActivity target, View source) {
    this.target = target;

    // Scratch variable reused for each view that needs both a field assignment and a listener, or
    // only a listener.
    View view;
    // findRequiredViewAsType throws IllegalStateException if the id is missing or the view has
    // another type; the description string is used in that error message.
    target.iv_header = Utils.findRequiredViewAsType(source, R.id.iv_header, "field 'iv_header'", ImageView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
    target.ll_img = Utils.findRequiredViewAsType(source, R.id.ll_img, "field 'll_img'", LinearLayout.class);
    // Views with both a field and a handler are found once, cast, stored for unbind and then given
    // a listener; the description names both so a missing id points at the field and the method.
    view = Utils.findRequiredView(source, R.id.iv_img1, "field 'iv_img1' and method 'onImg1Click'");
    target.iv_img1 = Utils.castView(view, R.id.iv_img1, "field 'iv_img1'", ImageView.class);
    view13ab = view;
    // DebouncingOnClickListener drops clicks on any debounced view until its re-enable post runs
    // on the main thread, so a fast double tap calls onImg1Click only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onImg1Click();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_img2, "field 'iv_img2' and method 'onImg2Click'");
    target.iv_img2 = Utils.castView(view, R.id.iv_img2, "field 'iv_img2'", ImageView.class);
    viewfdd7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onImg2Click();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_video, "field 'rl_video' and method 'onVideoClick'");
    target.rl_video = Utils.castView(view, R.id.rl_video, "field 'rl_video'", RelativeLayout.class);
    view3471 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onVideoClick();
      }
    });
    // Bound as a field only and gets no listener, so it has no entry in the listener cleanup in
    // unbind.
    target.iv_video = Utils.findRequiredViewAsType(source, R.id.iv_video, "field 'iv_video'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_tab1, "field 'tv_tab1' and method 'onTab1Click'");
    target.tv_tab1 = Utils.castView(view, R.id.tv_tab1, "field 'tv_tab1'", TextView.class);
    view6332 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTab1Click();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tab2, "field 'tv_tab2' and method 'onTab2Click'");
    target.tv_tab2 = Utils.castView(view, R.id.tv_tab2, "field 'tv_tab2'", TextView.class);
    view69dd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTab2Click();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tab3, "field 'tv_tab3' and method 'onTab3Click'");
    target.tv_tab3 = Utils.castView(view, R.id.tv_tab3, "field 'tv_tab3'", TextView.class);
    view75d1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTab3Click();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tab4, "field 'tv_tab4' and method 'onTab4Click'");
    target.tv_tab4 = Utils.castView(view, R.id.tv_tab4, "field 'tv_tab4'", TextView.class);
    view62d9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTab4Click();
      }
    });
    target.tv_like = Utils.findRequiredViewAsType(source, R.id.tv_like, "field 'tv_like'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_like, "field 'iv_like' and method 'onLikeClick'");
    target.iv_like = Utils.castView(view, R.id.iv_like, "field 'iv_like'", ImageView.class);
    view5721 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLikeClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_header_bg, "field 'iv_header_bg' and method 'onHeaderClick'");
    target.iv_header_bg = Utils.castView(view, R.id.iv_header_bg, "field 'iv_header_bg'", ImageView.class);
    view48bc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onHeaderClick();
      }
    });
    target.rl_root = Utils.findRequiredViewAsType(source, R.id.rl_root, "field 'rl_root'", RelativeLayout.class);
    // The field name mWebView differs from the layout id webView; the error description uses the
    // field name.
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'mWebView'", WebView.class);
    target.ll_tab = Utils.findRequiredViewAsType(source, R.id.ll_tab, "field 'll_tab'", LinearLayout.class);
    target.rv_comment = Utils.findRequiredViewAsType(source, R.id.rv_comment, "field 'rv_comment'", RecyclerView.class);
    target.vpUserCard = Utils.findRequiredViewAsType(source, R.id.vp_user_card, "field 'vpUserCard'", ViewPager.class);
    target.fl_ad = Utils.findRequiredViewAsType(source, R.id.fl_ad, "field 'fl_ad'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_zf, "field 'iv_zf' and method 'onShareClick'");
    target.iv_zf = Utils.castView(view, R.id.iv_zf, "field 'iv_zf'", ImageView.class);
    view3c5a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onShareClick();
      }
    });
    target.sr_layout = Utils.findRequiredViewAsType(source, R.id.sr_layout, "field 'sr_layout'", SmartRefreshLayout.class);
    // finish and iv_install are bound only to methods and have no activity field, but they are
    // still stored in view5f91 and view1c94 so their listeners can be removed.
    view = Utils.findRequiredView(source, R.id.finish, "method 'onFinishClick'");
    view5f91 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFinishClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_install, "method 'onInstallClick'");
    view1c94 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onInstallClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A local copy lets the fields be cleared after this.target is nulled; the null check makes a
    // second unbind throw instead of failing part way.
    MeaDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields drops its references to the views, and any later use of a
    // stale field shows up as a null.
    target.iv_header = null;
    target.tv_name = null;
    target.tv_time = null;
    target.tv_content = null;
    target.ll_img = null;
    target.iv_img1 = null;
    target.iv_img2 = null;
    target.rl_video = null;
    target.iv_video = null;
    target.tv_tab1 = null;
    target.tv_tab2 = null;
    target.tv_tab3 = null;
    target.tv_tab4 = null;
    target.tv_like = null;
    target.iv_like = null;
    target.iv_header_bg = null;
    target.rl_root = null;
    target.mWebView = null;
    target.ll_tab = null;
    target.rv_comment = null;
    target.vpUserCard = null;
    target.fl_ad = null;
    target.iv_zf = null;
    target.sr_layout = null;

    // Each listener is an anonymous class that captures target, so removing it stops the views
    // from holding the activity.
    view13ab.setOnClickListener(null);
    view13ab = null;
    viewfdd7.setOnClickListener(null);
    viewfdd7 = null;
    view3471.setOnClickListener(null);
    view3471 = null;
    view6332.setOnClickListener(null);
    view6332 = null;
    view69dd.setOnClickListener(null);
    view69dd = null;
    view75d1.setOnClickListener(null);
    view75d1 = null;
    view62d9.setOnClickListener(null);
    view62d9 = null;
    view5721.setOnClickListener(null);
    view5721 = null;
    view48bc.setOnClickListener(null);
    view48bc = null;
    view3c5a.setOnClickListener(null);
    view3c5a = null;
    view5f91.setOnClickListener(null);
    view5f91 = null;
    view1c94.setOnClickListener(null);
    view1c94 = null;
  }
}
