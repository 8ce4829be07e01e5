/*
 * Fetches one page of two people of type 3 for a fixed meaId and the user in StaticUtils, and
 * shows them in a vertical list. initView binds the views, and initData sends a single request. On
 * success, the callback builds a new adapter and layout manager for the list. The empty failure
 * callback leaves the list as it was.
 */
package com.evneto.socialcontact.view.mea.setmea.personn;

import android.util.Log;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.evneto.socialcontact.R;
import com.evneto.socialcontact.adapter.mea.personadapter.CallingtabAdapter;
import com.evneto.socialcontact.base.BaseFragment;
import com.evneto.socialcontact.bean.StaticUtils;
import com.evneto.socialcontact.bean.meabean.meoplemanagebean.CallBean;
import com.evneto.socialcontact.search.CommunicationLin;
import com.evneto.tool.RetrofitHttp.RetrofitHttp;

import java.util.HashMap;
import java.util.Map;

public class CallTab extends BaseFragment {
    private RecyclerView calltab_recy;
    private CommunicationLin calltab_lin;

    @Override
    protected void initData() {
        // Only page 1 is ever requested; there is no paging or refresh.
        Map<String,Object>map = new HashMap<>();
        map.put("current",1);
        map.put("meaId","63bdcf4d03aa498d8ab7f4636fe2082c");
        map.put("peopleType",3);
        map.put("size",2);
        map.put("userId",StaticUtils.userId);
        RetrofitHttp.getInstance().Get("mea/meaPeopleManage/selects?", map, new RetrofitHttp.Callback() {
            @Override
            public void onSuccess(String s) {
                Log.e("test", "url" + s);
                CallBean callBean = new Gson().fromJson(s, CallBean.class);
                // calltab_recy must already be bound by initView when this response arrives, since
                // the list is set up here.
                CallingtabAdapter mAdapter = new CallingtabAdapter(callBean.getData().getRecords(),getActivity());
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
                linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                calltab_recy.setLayoutManager(linearLayoutManager);
                calltab_recy.setAdapter(mAdapter);
                mAdapter.notifyDataSetChanged();

            }

            @Override
            public void onFail(String s) {

            }
        });
    }

    @Override
    protected int bindLayout() {
        return R.layout.calltab_layout;
    }

    @Override
    protected void initView() {
        calltab_lin = bindView(R.id.calltab_lin);
        calltab_recy = bindView(R.id.calltab_recy);
    }

    @Override
    protected void bindEvent() {

    }


}
