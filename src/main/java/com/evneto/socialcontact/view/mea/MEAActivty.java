/*
 * Shows the current user's "mea" entries in two lists: the ones they created and the ones they
 * joined. Each list, its section header and the shared empty-state view are shown or hidden to
 * match the server response. The data is fetched again on every onResume and whenever a
 * CreateEvent arrives on the EventBus. The EventBus registration made in onCreate is removed in
 * onDestroy. Tapping the search bar opens SearchMyMeaActivity.
 */
package com.evneto.socialcontact.view.mea;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.evneto.event.CreateEvent;
import com.evneto.socialcontact.R;
import com.evneto.socialcontact.adapter.mea.MeaAdapter;
import com.evneto.socialcontact.adapter.mea.MeaCreateAdapter;
import com.evneto.socialcontact.bean.meabean.MeaShowBean;
import com.evneto.tool.RetrofitHttp.RetrofitHttp;
import com.evneto.tool.utils.StatusBarUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MEAActivty extends AppCompatActivity {

    /**
     * mea_follow is the header of the joined section, and mea_noshow_linno is the empty-state view
     * shown only when both lists are empty.
     */
    private RelativeLayout mea_back, mea_noshow_linno, mea_follow;
    private RecyclerView mea_recy;
    /**
     * Read again from the "user_info" preferences on every getData call, so it is null if that key
     * was never saved.
     */
    private String userId;
    private RecyclerView mea_follow_recyclerView;
    private RelativeLayout my_mea;
    private RelativeLayout mea_search_commuicationLin;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The registration is paired with the unregister in onDestroy, so createEvent can only run
        // while this activity instance exists.
        super.onCreate(savedInstanceState);
        //注册eventbus
        EventBus.getDefault().register(this);
        setContentView(R.layout.activity_meaactivty);
        //调试字体颜色
        StatusBarUtil.setImmersiveStatusBar(this,true);
        //找到控件
        mea_back = findViewById(R.id.Mea_Back_RelativeLayout);
        mea_recy = findViewById(R.id.mea_recy);
        mea_follow_recyclerView = findViewById(R.id.Mea_Follow_RecyclerView);
        mea_follow = findViewById(R.id.Mea_Follow);
        mea_noshow_linno = findViewById(R.id.mea_noshow_linno);
        my_mea = findViewById(R.id.My_Mea);
        mea_search_commuicationLin = findViewById(R.id.Mea_Search_CommuicationLin);
        mea_search_commuicationLin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MEAActivty.this,SearchMyMeaActivity.class);
                startActivity(intent);
            }
        });
        //监控back按钮
        mea_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }
    /**
     * Runs on the main thread for every posted CreateEvent and reloads both lists, so a new entry
     * made on another screen appears without leaving this one.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void createEvent(CreateEvent createEvent){
        getData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * onCreate never loads data, so the first fetch happens here, and each return to this screen
     * fetches again.
     */
    @Override
    public void onResume() {
        super.onResume();
        getData();
    }

    /**
     * Sends the stored userId to "mea/myMea?" and rebuilds both lists from the reply. Each section
     * is handled on its own, and the empty state is decided last from both results.
     */
    private void getData() {
        SharedPreferences sharedPreferences = getSharedPreferences("user_info", MODE_PRIVATE);
        userId = sharedPreferences.getString("userId", null);

        Map<String,Object> map = new HashMap<>();
        map.put("userId",userId);


        RetrofitHttp.getInstance().Get("mea/myMea?", map, new RetrofitHttp.Callback() {
            @Override
            public void onSuccess(String response) {
                Gson gson = new Gson();
                // getData() on the parsed bean is dereferenced at once, so the reply must contain
                // a data object.
                MeaShowBean meaShowBean = gson.fromJson(response, MeaShowBean.class);
                List<MeaShowBean.DataBean.CreateBean> create = meaShowBean.getData().getCreate();
                List<MeaShowBean.DataBean.CreateBean> join = meaShowBean.getData().getJoin();

                // A new adapter and layout manager are attached on every successful load rather
                // than updating the old ones.
                if (create != null && create.size() > 0){
                    MeaAdapter MeaAdapter = new MeaAdapter(create, MEAActivty.this);
                    mea_recy.setAdapter(MeaAdapter);
                    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(MEAActivty.this);
                    linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
                    mea_recy.setLayoutManager(linearLayoutManager);
                    mea_recy.setVisibility(View.VISIBLE);
                    my_mea.setVisibility(View.VISIBLE);
                    // Either non-empty list makes the search bar visible, and this method never
                    // hides it again.
                    mea_search_commuicationLin.setVisibility(View.VISIBLE);
                }else {
                    // The created-section header and list are hidden here; mea_recy keeps whatever
                    // adapter it had before.
                    mea_recy.setVisibility(View.GONE);
                    my_mea.setVisibility(View.GONE);
                }

                if (join != null && join.size() > 0){
                    // Joined items go to MeaCreateAdapter, which takes its arguments in the order
                    // (context, list), the reverse of MeaAdapter.
                    MeaCreateAdapter meaCreateAdapter = new MeaCreateAdapter(MEAActivty.this, join);
                    mea_follow_recyclerView.setAdapter(meaCreateAdapter);
                    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(MEAActivty.this);
                    linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
                    mea_follow_recyclerView.setLayoutManager(linearLayoutManager);
                    meaCreateAdapter.notifyDataSetChanged();
                    mea_follow_recyclerView.setVisibility(View.VISIBLE);
                    mea_follow.setVisibility(View.VISIBLE);
                    mea_search_commuicationLin.setVisibility(View.VISIBLE);
                }else {
                    mea_follow_recyclerView.setVisibility(View.GONE);
                    mea_follow.setVisibility(View.GONE);
                }

                // The empty-state view is hidden if at least one list has items. For example,
                // create = [] and join = [one item] hides it, and it is shown only when both are
                // null or empty.
                if ((create != null && create.size() > 0) || (join != null && join.size() > 0)) {
                    mea_noshow_linno.setVisibility(View.GONE);
                }else {
                    mea_noshow_linno.setVisibility(View.VISIBLE);
                }
            }

            // A failed request changes nothing, so the views keep the state of the last successful
            // load.
            @Override
            public void onFail(String e) {

            }
        });
    }
}
