/*
 * Attaches an activity's view fields and click handling to views found in a layout, and later
 * removes that wiring. The main constructor looks up each required view by id under a source view,
 * casts it to the field's type and stores it on the target. Five of those views also get a
 * debounced click listener that forwards to the target's onViewClicked, and this class keeps those
 * five views in its own fields. unbind may run only once after construction: it nulls every field
 * set on the target, removes the five listeners and drops the views it held.
 */
package com.evneto.tool.myview;

import android.view.View;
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
import com.evneto.tool.utils.SelectableRoundedImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class DynamicsDecActivity_ViewBinding implements Unbinder {
    /**
     * Holds the activity until unbind; null means the bindings were already cleared, and unbind
     * uses that as its guard against a second call.
     */
    private DynamicsDecActivity target;
    /**
     * These five views are kept only so unbind can remove the click listeners set on them; each
     * one holds a view that got a listener in the constructor.
     */
    private View view19b0;
    private View view1a46;
    private View view19f8;
    private View view1899;
    private View view1771;

    @UiThread
    public DynamicsDecActivity_ViewBinding(DynamicsDecActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public DynamicsDecActivity_ViewBinding(final DynamicsDecActivity target, View source) {
        this.target = target;

        View view;
        // Clickable views are found uncast first so that the same view object can be cast into the
        // field, kept for unbind and given the listener.
        view = Utils.findRequiredView(source, R.id.finish, "field 'finish' and method 'onViewClicked'");
        target.finish = Utils.castView(view, R.id.finish, "field 'finish'", ImageView.class);
        view19b0 = view;
        // The debouncing listener filters out repeated clicks that arrive in quick succession
        // before it calls doClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All five listeners call the same onViewClicked, so that method must tell the
                // views apart by the view passed in, for example by its id.
                target.onViewClicked(p0);
            }
        });
        target.setting = Utils.findRequiredViewAsType(source, R.id.setting, "field 'setting'", ImageView.class);
        target.vpUserCard = Utils.findRequiredViewAsType(source, R.id.vp_user_card, "field 'vpUserCard'", ViewPager.class);
        target.rlTop = Utils.findRequiredViewAsType(source, R.id.rl_top, "field 'rlTop'", RelativeLayout.class);
        target.ivBigHeader = Utils.findRequiredViewAsType(source, R.id.iv_big_header, "field 'ivBigHeader'", ImageView.class);
        // viewCenterCircle and viewDivider are stored as plain View, so no type cast is checked
        // for them.
        target.viewCenterCircle = Utils.findRequiredView(source, R.id.view_center_circle, "field 'viewCenterCircle'");
        target.rlBigHeader = Utils.findRequiredViewAsType(source, R.id.rl_big_header, "field 'rlBigHeader'", RelativeLayout.class);
        target.ivSmallHeader = Utils.findRequiredViewAsType(source, R.id.iv_small_header, "field 'ivSmallHeader'", ImageView.class);
        target.rlSmallHeader = Utils.findRequiredViewAsType(source, R.id.rl_small_header, "field 'rlSmallHeader'", RelativeLayout.class);
        // This id is taken from cn.smssdk.gui.R rather than the app's own R, so the lookup depends
        // on that class's id matching the view in this layout.
        target.tvName = Utils.findRequiredViewAsType(source, cn.smssdk.gui.R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvDec = Utils.findRequiredViewAsType(source, R.id.tv_dec, "field 'tvDec'", TextView.class);
        target.tvDynamicTime = Utils.findRequiredViewAsType(source, R.id.tv_dynamic_time, "field 'tvDynamicTime'", TextView.class);
        target.ivLocation = Utils.findRequiredViewAsType(source, R.id.iv_location, "field 'ivLocation'", ImageView.class);
        target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tvLocation'", TextView.class);
        target.llDynamicContent = Utils.findRequiredViewAsType(source, R.id.ll_dynamic_content, "field 'llDynamicContent'", LinearLayout.class);
        target.ivPackage = Utils.findRequiredViewAsType(source, R.id.iv_package, "field 'ivPackage'", SelectableRoundedImageView.class);
        target.tvPackageText = Utils.findRequiredViewAsType(source, R.id.tv_package_text, "field 'tvPackageText'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_package, "field 'rlPackage' and method 'onViewClicked'");
        target.rlPackage = Utils.castView(view, R.id.rl_package, "field 'rlPackage'", RelativeLayout.class);
        view1a46 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_zf, "field 'ivZf' and method 'onViewClicked'");
        target.ivZf = Utils.castView(view, R.id.iv_zf, "field 'ivZf'", ImageView.class);
        view1899 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvLike = Utils.findRequiredViewAsType(source, R.id.tv_like, "field 'tvLike'", TextView.class);
        target.ivLike = Utils.findRequiredViewAsType(source, R.id.iv_like, "field 'ivLike'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.ll_like, "field 'llLike' and method 'onViewClicked'");
        target.llLike = Utils.castView(view, R.id.ll_like, "field 'llLike'", LinearLayout.class);
        view19f8 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvCommnet = Utils.findRequiredViewAsType(source, R.id.tv_commnet, "field 'tvCommnet'", TextView.class);
        target.viewDivider = Utils.findRequiredView(source, R.id.view_divider, "field 'viewDivider'");
        target.fl_ad = Utils.findRequiredViewAsType(source, R.id.fl_ad, "field 'fl_ad'", FrameLayout.class);
        view = Utils.findRequiredView(source, R.id.iv_comment, "field 'ivComment' and method 'onViewClicked'");
        target.ivComment = Utils.castView(view, R.id.iv_comment, "field 'ivComment'", ImageView.class);
        view1771 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.ll_little = Utils.findRequiredViewAsType(source, R.id.ll_little, "field 'll_little'", LinearLayout.class);
        target.tvDynamicContent = Utils.findRequiredViewAsType(source, R.id.tv_dynamic_content, "field 'tvDynamicContent'", TextView.class);
        target.iv_film_img = Utils.findRequiredViewAsType(source, R.id.iv_film_img, "field 'iv_film_img'", ImageView.class);
        target.ll_frowad = Utils.findRequiredViewAsType(source, R.id.ll_frowad, "field 'll_frowad'", LinearLayout.class);
        target.iv_header_bg = Utils.findRequiredViewAsType(source, R.id.iv_header_bg, "field 'iv_header_bg'", ImageView.class);
        target.iv_header = Utils.findRequiredViewAsType(source, R.id.iv_header, "field 'iv_header'", ImageView.class);
        target.tv_zf_name = Utils.findRequiredViewAsType(source, R.id.tv_zf_name, "field 'tv_zf_name'", TextView.class);
        target.rv_comment = Utils.findRequiredViewAsType(source, R.id.rv_comment, "field 'rv_comment'", RecyclerView.class);
        target.rl_root = Utils.findRequiredViewAsType(source, R.id.rl_root, "field 'rl_root'", RelativeLayout.class);
        target.rl_header = Utils.findRequiredViewAsType(source, R.id.rl_header, "field 'rl_header'", RelativeLayout.class);
        target.sr_list = Utils.findRequiredViewAsType(source, R.id.sr_list, "field 'sr_list'", SmartRefreshLayout.class);
        target.ll_film_name = Utils.findRequiredViewAsType(source, R.id.ll_film_name, "field 'll_film_name'", LinearLayout.class);
        target.iv_film_card_img = Utils.findRequiredViewAsType(source, R.id.iv_film_card_img, "field 'iv_film_card_img'", ImageView.class);
        target.rl_film_bg = Utils.findRequiredViewAsType(source, R.id.rl_film_bg, "field 'rl_film_bg'", RelativeLayout.class);
        target.tv_card_name = Utils.findRequiredViewAsType(source, R.id.tv_card_name, "field 'tv_card_name'", TextView.class);
        target.tv_header_point = Utils.findRequiredViewAsType(source, R.id.tv_header_point, "field 'tv_header_point'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DynamicsDecActivity target = this.target;
        // A second unbind throws here, because the first call has already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first means this binding stops holding the activity, and any later
        // unbind call fails fast.
        this.target = null;

        // Nulling each field means the activity keeps no references to its views once it is
        // unbound.
        target.finish = null;
        target.setting = null;
        target.vpUserCard = null;
        target.rlTop = null;
        target.ivBigHeader = null;
        target.viewCenterCircle = null;
        target.rlBigHeader = null;
        target.ivSmallHeader = null;
        target.rlSmallHeader = null;
        target.tvName = null;
        target.tvDec = null;
        target.tvDynamicTime = null;
        target.ivLocation = null;
        target.tvLocation = null;
        target.llDynamicContent = null;
        target.ivPackage = null;
        target.tvPackageText = null;
        target.rlPackage = null;
        target.ivZf = null;
        target.tvLike = null;
        target.ivLike = null;
        target.llLike = null;
        target.tvCommnet = null;
        target.viewDivider = null;
        target.fl_ad = null;
        target.ivComment = null;
        target.ll_little = null;
        target.tvDynamicContent = null;
        target.iv_film_img = null;
        target.ll_frowad = null;
        target.iv_header_bg = null;
        target.iv_header = null;
        target.tv_zf_name = null;
        target.rv_comment = null;
        target.rl_root = null;
        target.rl_header = null;
        target.sr_list = null;
        target.ll_film_name = null;
        target.iv_film_card_img = null;
        target.rl_film_bg = null;
        target.tv_card_name = null;
        target.tv_header_point = null;

        // The anonymous listeners capture the final target, so removing them stops the views from
        // holding the activity through those listeners.
        view19b0.setOnClickListener(null);
        view19b0 = null;
        view1a46.setOnClickListener(null);
        view1a46 = null;
        view1899.setOnClickListener(null);
        view1899 = null;
        view19f8.setOnClickListener(null);
        view19f8 = null;
        view1771.setOnClickListener(null);
        view1771 = null;
    }
}
