/*
 * Lists people of one type, twenty per page, for the id saved under "MeaId" in shared preferences,
 * with pull-to-refresh and load-more. The type comes from the "index" argument and serves both as
 * the request's peopleType and as the adapter's type. Refresh resets page to 1 and load-more
 * advances it, then both call getData. getData adds the server's records to the one list the
 * adapter shows, and clears that list first only for page 1.
 */
package com.evneto.socialcontact.view.mea.setmea.personn;

import android.app.Activity;
import android.content.SharedPreferences;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.evneto.advertisement.utils.UserUtil;
import com.evneto.socialcontact.R;
import com.evneto.socialcontact.adapter.mea.personadapter.CallingtabAdapter;
import com.evneto.socialcontact.base.BaseFragment;
import com.evneto.socialcontact.bean.meabean.meoplemanagebean.CallBean;
import com.evneto.tool.RetrofitHttp.RetrofitHttp;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class AdministratorTab extends BaseFragment implements OnRefreshLoadMoreListener {
    private RecyclerView adminstratort_recy;
    SmartRefreshLayout sr_layout;

    /**
     * initView reads this from the "index" argument, before the first request is made.
     */
    int index = 0;
    /**
     * The adapter shares this list, so it is changed in place and followed by notifyDataSetChanged
     * instead of being replaced.
     */
    ArrayList<CallBean.DataBean.RecordsBean> data = new ArrayList<>();
    CallingtabAdapter mAdapter;

    /**
     * 1-based page number, sent as "current".
     */
    int page = 1;

    @Override
    protected void initData() {
    }

    @Override
    protected int bindLayout() {
        return R.layout.administratortab_layout;
    }

    @Override
    protected void initView() {
        adminstratort_recy=bindView(R.id.adminstratort_recy);
        sr_layout = bindView(R.id.sr_layout);
        sr_layout.setOnRefreshLoadMoreListener(this);
        // Needs an arguments bundle; getInt yields 0 when "index" is absent.
        index = getArguments().getInt("index");
        mAdapter = new CallingtabAdapter(data,getActivity());
        mAdapter.setType(index);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        adminstratort_recy.setLayoutManager(linearLayoutManager);
        adminstratort_recy.setAdapter(mAdapter);
        // autoRefresh triggers onRefresh, which sends the first request with page 1.
        sr_layout.autoRefresh();
    }

    @Override
    protected void bindEvent() {

    }

    private void getData() {
        SharedPreferences share = getContext().getSharedPreferences("MeaId", Activity.MODE_PRIVATE);
        // An empty string is sent when no id has been saved.
        String meaId = share.getString("MeaId", "");
        Map<String,Object> map = new HashMap<>();
        map.put("current",page);
        map.put("meaId",meaId);
        map.put("peopleType",index);
        map.put("size",20);
        map.put("userId", UserUtil.getUserId(getContext()));
        RetrofitHttp.getInstance().Get("mea/meaPeopleManage/selects?", map, new RetrofitHttp.Callback() {
            @Override
            public void onSuccess(String s) {
                Log.e("test", "url" + s);
                // Both finish calls run because the callback cannot tell whether a refresh or a
                // load-more started the request.
                sr_layout.finishLoadMore();
                sr_layout.finishRefresh();
                CallBean callBean = new Gson().fromJson(s, CallBean.class);
                // Page 1 replaces the list and later pages append, so a refresh never duplicates
                // rows.
                if (page==1){
                    data.clear();
                }
                data.addAll(callBean.getData().getRecords());
                mAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFail(String s) {
                Log.e("fail", s);
                // Undoes the increment from onLoadMore so the same page is asked for again: a
                // failed page 3 leaves page at 2, and the next load-more requests 3 again. Page 1
                // is never lowered.
                if (page > 1) {
                    page--;
                }
                sr_layout.finishLoadMore();
                sr_layout.finishRefresh();
            }
        });
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        page++;
        getData();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        page = 1;
        getData();
    }
}
