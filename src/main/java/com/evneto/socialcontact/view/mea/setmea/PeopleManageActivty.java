/*
 * Hosts three AdministratorTab fragments in a NoScrollViewPager. Each fragment receives an "index"
 * argument of 1, 2 or 3. MyAdapter fills the pager with the fragments and three titles, and the
 * pager is linked to the TabLayout. Three text tabs, bound by ButterKnife and each with an
 * underline view, give a second way to switch pages. ButterKnife.bind runs after setContentView,
 * so the bound views exist before any click reaches the tab handlers.
 */
package com.evneto.socialcontact.view.mea.setmea;

import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.evneto.socialcontact.R;
import com.evneto.socialcontact.adapter.myadapter.MyAdapter;
import com.evneto.socialcontact.base.NoScrollViewPager;
import com.evneto.socialcontact.view.mea.setmea.personn.AdministratorTab;
import com.evneto.tool.utils.StatusBarUtil;

import java.util.ArrayList;

public class PeopleManageActivty extends AppCompatActivity {
    private ImageView people_mange_back;
    private TabLayout mTabLayout;
    private NoScrollViewPager mViewPager;
    @BindView(R.id.tv_tab1)
    TextView tv_tab1;
    @BindView(R.id.tv_tab2)
    TextView tv_tab2;
    @BindView(R.id.tv_tab3)
    TextView tv_tab3;
    @BindView(R.id.tv_line1)
    TextView tv_line1;
    @BindView(R.id.tv_line2)
    TextView tv_line2;
    @BindView(R.id.tv_line3)
    TextView tv_line3;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_people_manage_activty);
        StatusBarUtil.setImmersiveStatusBar(this, true);
        ButterKnife.bind(this);
        people_mange_back = findViewById(R.id.people_mange_back);
        mViewPager = findViewById(R.id.peo_viewPager);
        // With three pages, a limit of 3 keeps every tab's fragment attached whichever page is
        // shown, so switching does not rebuild them.
        mViewPager.setOffscreenPageLimit(3);
        initViewPager();
    }
    private void initViewPager() {
        // Index arguments are 1-based while pager positions are 0-based: tab1 sits at position 0
        // and gets index 1.
        AdministratorTab tab1 = new AdministratorTab();
        Bundle bundle1 = new Bundle();
        bundle1.putInt("index",1);
        tab1.setArguments(bundle1);

        AdministratorTab tab2 = new AdministratorTab();
        Bundle bundle2 = new Bundle();
        bundle2.putInt("index",2);
        tab2.setArguments(bundle2);

        AdministratorTab tab3 = new AdministratorTab();
        Bundle bundle3 = new Bundle();
        bundle3.putInt("index",3);
        tab3.setArguments(bundle3);

        mTabLayout = findViewById(R.id.peo_tabs);
        ArrayList<Fragment> mFragments = new ArrayList<>();
        mFragments.add(tab1);
        mFragments.add(tab2);
        mFragments.add(tab3);
        //设置Tab标题三要素之一 : titles
        String[] titles = {"管理员", "徽章用户", "名片"};
        // Fragments and titles are given in the same order: position 0 is tab1 with the first
        // title, and so on.
        MyAdapter mAdapter = new MyAdapter(getSupportFragmentManager(),mFragments,titles);
        mViewPager.setAdapter(mAdapter);
        // This builds the TabLayout's tabs from the adapter's page titles and keeps the selected
        // tab matched with the pager.
        mTabLayout.setupWithViewPager(mViewPager);
        people_mange_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * Each text-tab handler moves the pager first and calls showTab afterwards, because showTab
     * reads the pager's current item; reversing the order would highlight the previous tab.
     */
    @OnClick(R.id.tv_tab1)
    public void onTab1Click() {
        mViewPager.setCurrentItem(0);
        showTab();
    }
    @OnClick(R.id.tv_tab2)
    public void onTab2Click() {
        mViewPager.setCurrentItem(1);
        showTab();
    }
    @OnClick(R.id.tv_tab3)
    public void onTab3Click() {
        mViewPager.setCurrentItem(2);
        showTab();
    }

    /**
     * Resets all three text tabs to the unselected look (16dp, line hidden, color_525252), then
     * gives only the tab at the current pager index 17dp, a visible line and black text. An index
     * outside 0 to 2 leaves all three unselected.
     */
    private void showTab(){
        int index = mViewPager.getCurrentItem();
        tv_tab1.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
        tv_tab2.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
        tv_tab3.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
        tv_line1.setVisibility(View.INVISIBLE);
        tv_line2.setVisibility(View.INVISIBLE);
        tv_line3.setVisibility(View.INVISIBLE);
        tv_tab1.setTextColor(ContextCompat.getColor(this,R.color.color_525252));
        tv_tab2.setTextColor(ContextCompat.getColor(this,R.color.color_525252));
        tv_tab3.setTextColor(ContextCompat.getColor(this,R.color.color_525252));
        switch (index){
            case 0:
                tv_tab1.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 17);
                tv_line1.setVisibility(View.VISIBLE);
                tv_tab1.setTextColor(ContextCompat.getColor(this,R.color.black));
                break;
            case 1:
                tv_tab2.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 17);
                tv_line2.setVisibility(View.VISIBLE);
                tv_tab2.setTextColor(ContextCompat.getColor(this,R.color.black));
                break;
            case 2:
                tv_tab3.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 17);
                tv_line3.setVisibility(View.VISIBLE);
                tv_tab3.setTextColor(ContextCompat.getColor(this,R.color.black));
                break;

        }
    }
}
