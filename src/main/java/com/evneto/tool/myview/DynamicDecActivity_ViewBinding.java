/*
 * Connects DynamicDecActivity's view fields to the views in its layout and routes clicks on five
 * of them to the activity's onViewClicked. The constructor finds each view by id under one root
 * and casts it to the field's type. For clickable views it also attaches a debouncing listener.
 * unbind nulls every field and detaches the listeners. The five clickable views are also kept in
 * this object so their listeners can be removed after the activity's fields are cleared, and
 * unbind may run only once.
 */
package com.evneto.tool.myview;

import android.view.View;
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

import com.google.android.material.tabs.TabLayout;
import com.evneto.socialcontact.R;
import com.evneto.tool.utils.SelectableRoundedImageView;

public class DynamicDecActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null marks the bindings as released.
   */
  private DynamicDecActivity target;

  /**
   * These five views are held here so unbind can remove their listeners, even though the activity
   * fields for four of them are nulled first and the like row has no field at all.
   */
  private View finishClickView;

  private View settingClickView;

  private View zfClickView;

  private View ivCommentClickView;

  private View llLikeClickView;

  @UiThread
  public DynamicDecActivity_ViewBinding(DynamicDecActivity target) {
    // Looks up views under the window's decor view, so setContentView must have run; any required
    // id absent there makes construction throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DynamicDecActivity_ViewBinding(final DynamicDecActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing or the view is not of the given class,
    // so layout and field types must match.
    target.myCommentScrollView = Utils.findRequiredViewAsType(source, R.id.my_comment_scrollview, "field 'myCommentScrollView'", MyCommentScrollView.class);
    // The quoted text only names the field and method in the error raised for a missing id.
    view = Utils.findRequiredView(source, R.id.finish, "field 'finish' and method 'onViewClicked'");
    target.finish = Utils.castView(view, R.id.finish, "field 'finish'", ImageView.class);
    finishClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All five listeners call the same method, which must branch on the clicked view's id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting, "field 'setting' and method 'onViewClicked'");
    target.setting = Utils.castView(view, R.id.setting, "field 'setting'", ImageView.class);
    settingClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The field is bound to id example_vp1, not an id matching its name.
    target.vpRightSelectCard = Utils.findRequiredViewAsType(source, R.id.example_vp1, "field 'vpRightSelectCard'", ViewPager.class);
    target.rlBigHeader = Utils.findRequiredViewAsType(source, R.id.rl_big_header, "field 'rlBigHeader'", RelativeLayout.class);
    target.ivBigHeader = Utils.findRequiredViewAsType(source, R.id.iv_big_header, "field 'ivBigHeader'", ImageView.class);
    target.rlSmallHeader = Utils.findRequiredViewAsType(source, R.id.rl_small_header, "field 'rlSmallHeader'", RelativeLayout.class);
    target.ivSmallHeader = Utils.findRequiredViewAsType(source, R.id.iv_small_header, "field 'ivSmallHeader'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, cn.smssdk.gui.R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvDec = Utils.findRequiredViewAsType(source, R.id.tv_dec, "field 'tvDec'", TextView.class);
    target.tvDynamicTime = Utils.findRequiredViewAsType(source, R.id.tv_dynamic_time, "field 'tvDynamicTime'", TextView.class);
    target.ivLocation = Utils.findRequiredViewAsType(source, R.id.iv_location, "field 'ivLocation'", ImageView.class);
    target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tvLocation'", TextView.class);
    target.llDynamicContent = Utils.findRequiredViewAsType(source, R.id.ll_dynamic_content, "field 'llDynamicContent'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_zf, "field 'ivZf' and method 'onViewClicked'");
    target.ivZf = Utils.castView(view, R.id.iv_zf, "field 'ivZf'", ImageView.class);
    zfClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvLike = Utils.findRequiredViewAsType(source, R.id.tv_like, "field 'tvLike'", TextView.class);
    target.ivLike = Utils.findRequiredViewAsType(source, R.id.iv_like, "field 'ivLike'", ImageView.class);
    target.tvCommnet = Utils.findRequiredViewAsType(source, R.id.tv_commnet, "field 'tvCommnet'", TextView.class);
    // Kept as a plain View, so no cast or type check is applied.
    target.viewDivider = Utils.findRequiredView(source, R.id.view_divider, "field 'viewDivider'");
    // The layout must hold a SelectableRoundedImageView at this id, or the typed lookup fails.
    target.ivPackage = Utils.findRequiredViewAsType(source, R.id.iv_package, "field 'ivPackage'", SelectableRoundedImageView.class);
    target.tvPackageText = Utils.findRequiredViewAsType(source, R.id.tv_package_text, "field 'tvPackageText'", TextView.class);
    target.rlPackage = Utils.findRequiredViewAsType(source, R.id.rl_package, "field 'rlPackage'", RelativeLayout.class);
    target.ll_little = Utils.findRequiredViewAsType(source, R.id.ll_little, "field 'll_little'", LinearLayout.class);
    target.tabLayoutComment = Utils.findRequiredViewAsType(source, R.id.tl_comment, "field 'tabLayoutComment'", TabLayout.class);
    target.vpDynamicComment = Utils.findRequiredViewAsType(source, R.id.vp_dynamic_comment, "field 'vpDynamicComment'", ViewPager.class);
    target.rvComment = Utils.findRequiredViewAsType(source, R.id.rv_comment, "field 'rvComment'", RecyclerView.class);
    target.mTopTabViewLayout = Utils.findRequiredViewAsType(source, R.id.ll_tabTopView, "field 'mTopTabViewLayout'", LinearLayout.class);
    target.mTabViewLayout = Utils.findRequiredViewAsType(source, R.id.ll_tabView, "field 'mTabViewLayout'", LinearLayout.class);
    target.mTopView = Utils.findRequiredViewAsType(source, R.id.tv_topView, "field 'mTopView'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_comment, "field 'ivComment' and method 'onViewClicked'");
    target.ivComment = Utils.castView(view, R.id.iv_comment, "field 'ivComment'", ImageView.class);
    ivCommentClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Only a listener is attached here; the like row itself has no field.
    view = Utils.findRequiredView(source, R.id.ll_like, "method 'onViewClicked'");
    llLikeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DynamicDecActivity target = this.target;
    // A second call throws, since the target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so a repeated call fails at once.
    this.target = null;

    // Each bound field is nulled so the activity keeps no reference to these views after unbind.
    target.myCommentScrollView = null;
    target.finish = null;
    target.setting = null;
    target.vpRightSelectCard = null;
    target.rlBigHeader = null;
    target.ivBigHeader = null;
    target.rlSmallHeader = null;
    target.ivSmallHeader = null;
    target.tvName = null;
    target.tvDec = null;
    target.tvDynamicTime = null;
    target.ivLocation = null;
    target.tvLocation = null;
    target.llDynamicContent = null;
    target.ivZf = null;
    target.tvLike = null;
    target.ivLike = null;
    target.tvCommnet = null;
    target.viewDivider = null;
    target.ivPackage = null;
    target.tvPackageText = null;
    target.rlPackage = null;
    target.ll_little = null;
    target.tabLayoutComment = null;
    target.vpDynamicComment = null;
    target.rvComment = null;
    target.mTopTabViewLayout = null;
    target.mTabViewLayout = null;
    target.mTopView = null;
    target.ivComment = null;

    // Detaching the listeners releases the anonymous instances that hold the activity.
    finishClickView.setOnClickListener(null);
    finishClickView = null;
    settingClickView.setOnClickListener(null);
    settingClickView = null;
    zfClickView.setOnClickListener(null);
    zfClickView = null;
    ivCommentClickView.setOnClickListener(null);
    ivCommentClickView = null;
    llLikeClickView.setOnClickListener(null);
    llLikeClickView = null;
  }
}
