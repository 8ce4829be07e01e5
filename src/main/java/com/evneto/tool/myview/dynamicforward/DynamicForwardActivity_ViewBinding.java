/*
 * Connects the annotated view fields of DynamicForwardActivity to views in a layout and clears
 * them again. ButterKnife.bind(this) in onCreate reaches this class by its name. The one-argument
 * constructor searches the activity window's decor view, while the two-argument form takes any
 * root view. unbind nulls every field and may be called only once.
 */
package com.evneto.tool.myview.dynamicforward;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evneto.socialcontact.R;
import com.evneto.tool.utils.SelectableRoundedImageView;

public class DynamicForwardActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is how a repeat unbind is detected.
   */
  private DynamicForwardActivity target;

  @UiThread
  public DynamicForwardActivity_ViewBinding(DynamicForwardActivity target) {
    // Uses the decor view so views anywhere in the window's content can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DynamicForwardActivity_ViewBinding(DynamicForwardActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has a different type. The quoted field
    // name appears in that error.
    target.ivBigHeader = Utils.findRequiredViewAsType(source, R.id.iv_big_header, "field 'ivBigHeader'", ImageView.class);
    target.viewCenterCircle = Utils.findRequiredView(source, R.id.view_center_circle, "field 'viewCenterCircle'");
    target.rlBigHeader = Utils.findRequiredViewAsType(source, R.id.rl_big_header, "field 'rlBigHeader'", RelativeLayout.class);
    target.ivSmallHeader = Utils.findRequiredViewAsType(source, R.id.iv_small_header, "field 'ivSmallHeader'", ImageView.class);
    target.rlSmallHeader = Utils.findRequiredViewAsType(source, R.id.rl_small_header, "field 'rlSmallHeader'", RelativeLayout.class);
    // This id comes from another module's R class and must match the one in the activity's
    // annotation.
    target.tvName = Utils.findRequiredViewAsType(source, cn.smssdk.gui.R.id.tv_name, "field 'tvName'", TextView.class);
    target.ll_little = Utils.findRequiredViewAsType(source, R.id.ll_little, "field 'll_little'", LinearLayout.class);
    target.tvDec = Utils.findRequiredViewAsType(source, R.id.tv_dec, "field 'tvDec'", TextView.class);
    target.tvDynamicTime = Utils.findRequiredViewAsType(source, R.id.tv_dynamic_time, "field 'tvDynamicTime'", TextView.class);
    target.ivLocation = Utils.findRequiredViewAsType(source, R.id.iv_location, "field 'ivLocation'", ImageView.class);
    target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tvLocation'", TextView.class);
    target.llDynamicContent = Utils.findRequiredViewAsType(source, R.id.ll_dynamic_content, "field 'llDynamicContent'", LinearLayout.class);
    target.ivPackage = Utils.findRequiredViewAsType(source, R.id.iv_package, "field 'ivPackage'", SelectableRoundedImageView.class);
    target.tvPackageText = Utils.findRequiredViewAsType(source, R.id.tv_package_text, "field 'tvPackageText'", TextView.class);
    target.rlPackage = Utils.findRequiredViewAsType(source, R.id.rl_package, "field 'rlPackage'", RelativeLayout.class);
    target.rlAdvertisement = Utils.findRequiredViewAsType(source, R.id.rl_advertisement, "field 'rlAdvertisement'", RelativeLayout.class);
    target.Dynamic_Forward_Edit_Context = Utils.findRequiredViewAsType(source, R.id.Dynamic_Forward_Edit_Context, "field 'Dynamic_Forward_Edit_Context'", EditText.class);
    target.Dynamic_Forward_Back_RelativeLayout = Utils.findRequiredViewAsType(source, R.id.Dynamic_Forward_Back_RelativeLayout, "field 'Dynamic_Forward_Back_RelativeLayout'", RelativeLayout.class);
    target.Dynamic_Release_Button = Utils.findRequiredViewAsType(source, R.id.Dynamic_Release_Button, "field 'Dynamic_Release_Button'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DynamicForwardActivity target = this.target;
    // A second unbind fails here instead of silently nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the binding itself no longer refers to the activity.
    this.target = null;

    target.ivBigHeader = null;
    target.viewCenterCircle = null;
    target.rlBigHeader = null;
    target.ivSmallHeader = null;
    target.rlSmallHeader = null;
    target.tvName = null;
    target.ll_little = null;
    target.tvDec = null;
    target.tvDynamicTime = null;
    target.ivLocation = null;
    target.tvLocation = null;
    target.llDynamicContent = null;
    target.ivPackage = null;
    target.tvPackageText = null;
    target.rlPackage = null;
    target.rlAdvertisement = null;
    target.Dynamic_Forward_Edit_Context = null;
    target.Dynamic_Forward_Back_RelativeLayout = null;
    target.Dynamic_Release_Button = null;
  }
}
