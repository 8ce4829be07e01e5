/*
 * Supplies a ViewPager with fragments and tab titles from two caller-supplied lists; as a
 * FragmentStatePagerAdapter it lets pages that leave the screen be destroyed with their state
 * saved.
 */
package com.evneto.socialcontact.adapter.myadapter;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.evneto.socialcontact.bean.meabean.MeaShowTabBean;

import java.util.List;

/**
 * @Description: fragment显示的适配器
 */
public class FragmentTabAdapter extends FragmentStatePagerAdapter {

    private List<Fragment> mFragments;
    private MeaShowTabBean mTitles;
    private List<String> mTitleList;

    public FragmentTabAdapter(FragmentManager fm, List<Fragment> list,List<String > titles) {
        super(fm);
        mFragments = list;
        mTitleList = titles;
    }

    @Override
    public Fragment getItem(int position) {
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        // The page count comes from the titles, so the fragment list needs at least as many
        // entries or getItem fails with an index error.
        return mTitleList.size();
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        return mTitleList.get(position);
    }
}
