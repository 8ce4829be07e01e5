/*
 * Inflates the friend-list layout and keeps the root view and the load-failure text view in
 * fields. Paging counters start at page 1; onResume only defers to the superclass.
 */
package com.evneto.socialcontact.fragment.mytab;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.evneto.socialcontact.R;
import com.evneto.tool.myview.adapter.DynamicRvAdapter;
import com.evneto.tool.myview.model.MDynamicLike;
import com.evneto.tool.myview.model.MDynamicList;
import com.evneto.tool.myview.model.MGetUserMoreCard;

public class MyTabFriend extends Fragment {
    private DynamicRvAdapter dynamicRvAdapter;
    private MDynamicList mDynamicList;
    private MDynamicLike mDynamicLike;
    private MGetUserMoreCard mGetUserMoreCard;
    private RecyclerView rvDynamicList;
    SwipeRefreshLayout swipeRefreshLayout;

    private int NOW_QUERRY_PAGE_NUM = 1;
    private int TOTAL_PAGE_NUM = 1;
    private TextView tvLoadFail;

    View view;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with attachToRoot false because the fragment manager adds the returned view to
        // the container itself.
        view = inflater.inflate(R.layout.myfriend_layout, container, false);
        tvLoadFail = view.findViewById(R.id.tv_load_fail);



        return view;
    }

    @Override
    public void onResume() {
        super.onResume();


    }

}
