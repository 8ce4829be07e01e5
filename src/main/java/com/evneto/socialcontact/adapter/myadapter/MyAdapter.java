/*
 * Pages a ViewPager through a raw list of fragments and titles each page from a parallel array;
 * FragmentPagerAdapter keeps visited fragments in memory.
 */
package com.evneto.socialcontact.adapter.myadapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;

public class MyAdapter extends FragmentPagerAdapter {
    private ArrayList list;
    private String[]titles;
    public MyAdapter(@NonNull FragmentManager fm,ArrayList list,String[]titles) {
        super(fm);
        this.list=list;
        this.titles=titles;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        // The list is untyped, so an element that is not a Fragment throws ClassCastException
        // here.
        return(Fragment) list.get(position);
    }


    @Override
    public int getCount() {
        return list.size();
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        // titles needs at least getCount() entries, or this index is out of bounds.
        return titles[position];
    }
}
