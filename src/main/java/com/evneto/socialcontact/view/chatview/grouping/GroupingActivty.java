/*
 * Shows the first page of the user's collaboration groups and reloads it whenever a QuitGroupEvent
 * arrives. onCreate registers with EventBus and wires three buttons: the bell opens
 * CreateGroupingActivty, the search bar opens GroupingSearchActivty, and back finishes. It then
 * calls getData, which posts a myMapGroup request and shows either the result list or an
 * empty-state layout. onDestroy unregisters from EventBus, pairing the registration made in
 * onCreate.
 */
package com.evneto.socialcontact.view.chatview.grouping;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.evneto.advertisement.utils.UserUtil;
import com.evneto.event.QuitGroupEvent;
import com.evneto.socialcontact.R;
import com.evneto.socialcontact.adapter.groupingadapter.GroupingShowAdapter;
import com.evneto.socialcontact.bean.groupingbean.MapGroupingShowBean;
import com.evneto.tool.RetrofitHttp.RetrofitHttp;
import com.evneto.tool.utils.StatusBarUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class GroupingActivty extends AppCompatActivity {
    /**
     * 首页合作群
     */
    private RelativeLayout grouping_linearlayout; //搜索
    /**
     * Shows the groups; it is hidden whenever a fetch returns no records.
     */
    private RecyclerView groupingcreate_recyclerview;
    private ImageView grouping_create_bell;
    /**
     * Empty-state layout, toggled opposite to the list.
     */
    private LinearLayout grouping_grouping_lin;
    private RelativeLayout grouping_back_relativelayouut;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_grouping_activty);
        // Registering before anything else means a QuitGroupEvent posted while this activity is
        // alive triggers a reload. The matching unregister is in onDestroy.
        EventBus.getDefault().register(this);
        StatusBarUtil.setImmersiveStatusBar(this, true);
        groupingcreate_recyclerview = findViewById(R.id.groupingcreate_recyclerview);
        grouping_grouping_lin = findViewById(R.id.grouping_grouping_lin);
        grouping_linearlayout = findViewById(R.id.grouping_linearlayout);
        grouping_create_bell = findViewById(R.id.grouping_create_bell);
        grouping_back_relativelayouut = findViewById(R.id.grouping_back_relativelayouut);
        grouping_create_bell.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(GroupingActivty.this, CreateGroupingActivty.class);
                startActivity(intent);
            }
        });
        grouping_linearlayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(GroupingActivty.this, GroupingSearchActivty.class);
                startActivity(intent);
            }
        });
        grouping_back_relativelayouut.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The first load; later loads come only from deleGroupEvent.
        getData();
    }
    /**
     * 获取数据
     */
    private void getData(){
            //展示我的合作群
            Map<String,Object> map = new HashMap<>();
            // The request asks for page 1 with 20 records. Groups beyond the first 20 are not
            // loaded anywhere in this activity.
            map.put("userId", UserUtil.getUserId(this));
            map.put("current",1);
            map.put("size",20);
            RetrofitHttp.getInstance().post("map/mapGroup/myMapGroup?", map, new RetrofitHttp.Callback() {
                @Override
                public void onSuccess(String str) {
                    MapGroupingShowBean mapGroupingShowBean = new Gson().fromJson(str, MapGroupingShowBean.class);
                    // The groups sit under data.records in the response.
                    List<MapGroupingShowBean.DataBean.RecordsBean> records = mapGroupingShowBean.getData().getRecords();
                    // Null and empty records both switch to the empty-state layout.
                    if (records == null || records.size() == 0){
                        groupingcreate_recyclerview.setVisibility(View.GONE);
                        grouping_grouping_lin.setVisibility(View.VISIBLE);
                    }else {
                        // Every call builds a new adapter that replaces the previous one, so a
                        // reload after an event fully redraws the list.
                        GroupingShowAdapter groupingShowAdapter = new GroupingShowAdapter(GroupingActivty.this,records);
                        groupingcreate_recyclerview.setAdapter(groupingShowAdapter);
                        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(GroupingActivty.this);
                        groupingcreate_recyclerview.setLayoutManager(linearLayoutManager);
                        groupingcreate_recyclerview.setVisibility(View.VISIBLE);
                        grouping_grouping_lin.setVisibility(View.GONE);
                    }
                }

                @Override
                public void onFail(String str) {

                }
            });
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering here pairs the registration in onCreate so a destroyed activity no longer
        // receives events.
        EventBus.getDefault().unregister(this);
    }
    /**
     * Delivered on the main thread; each event reruns the full page-1 fetch.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void deleGroupEvent(QuitGroupEvent event) {
        getData();
    }
}
