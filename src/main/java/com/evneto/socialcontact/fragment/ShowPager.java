/*
 * Shows three swipeable tab pages under a custom header of three clickable areas, two text labels
 * and a middle icon. initView binds the header views and wires each area to a ViewPager index;
 * initData builds the fragment list, installs a page-change listener and sets the adapter. Swipes
 * and taps both end in onPageSelected, which calls setTab to restyle the header, so the list
 * order, the click indexes and the setTab cases must all agree on 0, 1 and 2.
 */
package com.evneto.socialcontact.fragment;

import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.evneto.advertisement.utils.UIUtils;
import com.evneto.socialcontact.R;
import com.evneto.socialcontact.base.BaseFragment;
import com.evneto.socialcontact.fragment.tab.TabChatting;
import com.evneto.socialcontact.fragment.tab.TabMen;
import com.evneto.socialcontact.fragment.tab.TabShow;

import java.util.ArrayList;
import java.util.List;

public class ShowPager extends BaseFragment {
    private ViewPager viewPager_tab_view;
    private List<Fragment> list;
    TextView tv_tab1,tv_tab3;
    ImageView iv_tab2;
    TextView tv_line1,tv_line2,tv_line3;
    RelativeLayout rl_tab1,rl_tab2,rl_tab3;
    @Override
    protected int bindLayout() {
        // Layout resource handed to the base class; it must contain every id bound in initView.
        return R.layout.tab_show_layout;
    }

    //初始化视图
    @Override
    protected void initView() {
        viewPager_tab_view = bindView(R.id.view_pager_tab);
        // A limit of 3 covers all three pages, so no page is torn down when the user moves between
        // tabs.
        viewPager_tab_view.setOffscreenPageLimit(3);
        tv_tab1 = bindView(R.id.tv_tab1);
        iv_tab2 = bindView(R.id.iv_tab2);
        tv_tab3 = bindView(R.id.tv_tab3);
        // The first tab starts bold here because setTab only runs from the page-change listener,
        // not for the initial page.
        tv_tab1.getPaint().setFakeBoldText(true);
        tv_line1 = bindView(R.id.tv_line1);
        tv_line2 = bindView(R.id.tv_line2);
        tv_line3 = bindView(R.id.tv_line3);
        rl_tab1 = bindView(R.id.rl_tab1);
        rl_tab2 = bindView(R.id.rl_tab2);
        rl_tab3 = bindView(R.id.rl_tab3);
        // Each header area selects its page by index; the resulting page change then restyles the
        // header through setTab.
        rl_tab1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewPager_tab_view.setCurrentItem(0);
            }
        });
        rl_tab2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewPager_tab_view.setCurrentItem(1);
            }
        });
        rl_tab3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewPager_tab_view.setCurrentItem(2);
            }
        });
    }
    @Override
    protected void bindEvent() {

    }
    //设置数据
    @Override
    protected void initData() {
        // Index order matters: 0 matches rl_tab1 and the left label, 1 the middle icon, 2 rl_tab3
        // and the right label.
        list = new ArrayList<>();
        list.add(new TabMen());
        list.add(new TabChatting());
        list.add(new TabShow());
        viewPager_tab_view.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Swipes and header taps both arrive here, keeping the header in step with the
                // visible page.
                setTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // Child fragment manager, so the pages live inside this fragment's lifecycle rather than
        // the activity's.
        ViewPageAdap adap = new ViewPageAdap(getChildFragmentManager(),list);
        viewPager_tab_view.setAdapter(adap);
    }
    private void setTab(int position){

        // Clears all three underlines and returns the icon to its 18dp, unselected look first, so
        // each case only sets what differs for the selected tab.
        tv_line1.setVisibility(View.GONE);
        tv_line2.setVisibility(View.GONE);
        tv_line3.setVisibility(View.GONE);
        // The icon's existing layout params are changed in place; width and height are written as
        // pixels converted from dp.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) iv_tab2.getLayoutParams();
        layoutParams.width = UIUtils.dipToPixel(18);
        layoutParams.height = UIUtils.dipToPixel(18);
        iv_tab2.setImageResource(R.mipmap.bluexings);
        // Cases 0 and 2 mirror each other: the chosen label gets colour 333333, 16dp text and
        // bold, the other 666666, 14dp and normal. Case 1 dims both labels and grows the icon to
        // 20dp with a different image. Any other position leaves only the reset state.
        switch (position){
            case 0:
                tv_tab1.setTextColor(ContextCompat.getColor(getContext(), R.color.color_333333));
                tv_tab3.setTextColor(ContextCompat.getColor(getContext(),R.color.color_666666));
                tv_tab1.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
                tv_tab3.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
                tv_line1.setVisibility(View.VISIBLE);
                tv_tab1.getPaint().setFakeBoldText(true);
                tv_tab3.getPaint().setFakeBoldText(false);
                break;
            case 1:
                tv_tab1.setTextColor(ContextCompat.getColor(getContext(), R.color.color_666666));
                tv_tab3.setTextColor(ContextCompat.getColor(getContext(),R.color.color_666666));
                tv_tab1.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
                tv_tab3.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
                layoutParams.width = UIUtils.dipToPixel(20);
                layoutParams.height = UIUtils.dipToPixel(20);
                iv_tab2.setImageResource(R.mipmap.big_start);
                tv_tab1.getPaint().setFakeBoldText(false);
                tv_tab3.getPaint().setFakeBoldText(false);
                tv_line2.setVisibility(View.VISIBLE);
                break;
            case 2:
                tv_tab1.setTextColor(ContextCompat.getColor(getContext(), R.color.color_666666));
                tv_tab3.setTextColor(ContextCompat.getColor(getContext(),R.color.color_333333));
                tv_tab1.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
                tv_tab3.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
                tv_tab1.getPaint().setFakeBoldText(false);
                tv_tab3.getPaint().setFakeBoldText(true);
                tv_line3.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * Serves fragments straight from the given list; page count and positions follow that list.
     */
    public static class ViewPageAdap extends FragmentPagerAdapter {

        private List<Fragment> list;

        public ViewPageAdap(@NonNull FragmentManager fm, List<Fragment> fragments) {
            super(fm);
            // Keeps the caller's list reference, so the caller's list must not change size while
            // the pager uses it.
            this.list = fragments;
        }

        @Override
        public int getCount() {
            return list.size();
        }

        @NonNull
        @Override
        public Fragment getItem(int position) {
            // Called by the pager when it needs a fragment for a position; the position indexes
            // the list directly.
            return list.get(position);
        }

    }
}
