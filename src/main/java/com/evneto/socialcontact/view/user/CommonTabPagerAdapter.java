package com.evneto.socialcontact.view.user;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * A fixed number of tab pages whose fragments come from the listener, titled from the given list.
 */
public class CommonTabPagerAdapter extends FragmentPagerAdapter {

    private final int count;
    private final List<String> titles;
    private TabPagerListener listener;

    public CommonTabPagerAdapter(FragmentManager fm, int count, List<String> titles) {
        super(fm);
        this.count = count;
        this.titles = titles;
    }

    public void setListener(TabPagerListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return listener.getFragment(position);
    }

    @Override
    public int getCount() {
        return count;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }

    /** Makes the fragment of each page. */
    public interface TabPagerListener {
        Fragment getFragment(int position);
    }
}
