/*
 * Fragment page with three lists. initView gives interface_recycler a vertical
 * InterfaceShowAdapter that is built from the context alone. initData gives interface_one_recy a
 * horizontal FamousAdapter, then requests page 1 of dynamics with a size of 4, for a fixed view id
 * and the current user id. On a non-null response, it shows the records in interface_recytwo
 * through TopicAdapter. bindEvent is empty, and a failed request leaves interface_recytwo without
 * an adapter.
 */
package com.evneto.socialcontact.view.mea.interfacetab;

import android.widget.GridView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.evneto.socialcontact.R;
import com.evneto.socialcontact.adapter.mea.interfaceadapter.FamousAdapter;
import com.evneto.socialcontact.adapter.mea.interfaceadapter.InterfaceShowAdapter;
import com.evneto.socialcontact.adapter.mea.interfaceadapter.TopicAdapter;
import com.evneto.socialcontact.base.BaseFragment;
import com.evneto.socialcontact.bean.StaticUtils;
import com.evneto.socialcontact.bean.meabean.addlable.MeaTopicSlelectBean;
import com.evneto.tool.RetrofitHttp.RetrofitHttp;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class InterfaceOneTab extends BaseFragment {

    private TextView interface_choiceness;
    private RecyclerView interface_one_recy;
    private RecyclerView interface_recycler;

    private RecyclerView interface_recytwo;
    private GridView gridView;
    /**
     * Replaced by the records of each successful response and then handed to TopicAdapter.
     */
    private List<MeaTopicSlelectBean.DataBean.RecordsBean> list = new ArrayList<>();
    @Override
    protected int bindLayout() {
        return R.layout.interfaceonetab_layout;
    }

    @Override
    protected void initView() {
        interface_one_recy = bindView(R.id.interface_one_recy);
        interface_choiceness = bindView(R.id.interface_choiceness);
        // The layout id is interface_recyclery, which differs from the field name.
        interface_recycler = bindView(R.id.interface_recyclery);

        interface_recytwo = bindView(R.id.interface_recytwo);
        InterfaceShowAdapter interfaceShowAdapter = new InterfaceShowAdapter(getContext());
        interface_recycler.setAdapter(interfaceShowAdapter);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        interface_recycler.setLayoutManager(linearLayoutManager);
    }

    @Override
    protected void initData() {
        /**
         * 名人
         */
        FamousAdapter famousAdapter = new FamousAdapter(getContext());
        interface_one_recy.setAdapter(famousAdapter);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        interface_one_recy.setLayoutManager(linearLayoutManager);
        Map<String,Object> map = new HashMap<>();
        // Page number is sent as the string "1" while size is the integer 4, so one request asks
        // for the first four records.
        map.put("current","1");
        // Fixed view id sent with every request from this tab.
        map.put("meaViewId","3dd299046c57780db48c1ce01562739d");
        map.put("size",4);
        // Reads the static user id at the time of the request.
        map.put("userId",StaticUtils.userId);
        RetrofitHttp.getInstance().Get("mea/meaDynamic/selects?", map, new RetrofitHttp.Callback() {
            @Override
            public void onSuccess(String data) {
                MeaTopicSlelectBean meaTopicSlelectBean = new Gson().fromJson(data, MeaTopicSlelectBean.class);
                // Stops before touching the views when parsing gives null or the response has no
                // data.
                if (meaTopicSlelectBean == null || meaTopicSlelectBean.getData() == null) return;
                list = meaTopicSlelectBean.getData().getRecords();
                TopicAdapter topicAdapter = new TopicAdapter(list,getActivity());
                interface_recytwo.setAdapter(topicAdapter);
                // The layout manager is created inside the callback, so interface_recytwo gets one
                // only after data arrives.
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
                linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                interface_recytwo.setLayoutManager(linearLayoutManager);
            }

            @Override
            public void onFail(String error) {

            }
        });


    }

    @Override
    protected void bindEvent() {

    }
}
