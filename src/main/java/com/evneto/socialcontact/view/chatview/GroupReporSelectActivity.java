/*
 * Shows a fixed list of six report reasons for a group and opens the complaint form for the one
 * tapped. It forwards the group id, the name and the tapped position. It registers with EventBus
 * in onCreate and unregisters in onDestroy. That lets it finish itself when the form posts
 * ReportEvent after a successful submit, so both screens close together.
 */
package com.evneto.socialcontact.view.chatview;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.evneto.advertisement.utils.UserUtil;
import com.evneto.event.ReportEvent;
import com.evneto.socialcontact.R;
import com.evneto.tool.utils.StatusBarUtil;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class GroupReporSelectActivity extends AppCompatActivity {

    String groupId;
    String nickName;
    String userId;
    /**
     * Order matters, because each entry's position is sent as the report type and becomes the
     * complaint category on the form.
     */
    ArrayList<String> data = new ArrayList<>();
    ReportAdapter mAdapter;
    private ImageView setmea_name_back;
    RecyclerView rv_list;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
        setContentView(R.layout.activity_group_rport_sel);
        StatusBarUtil.setImmersiveStatusBar(this, true);
        setmea_name_back = findViewById(R.id.setmea_name_back);
        rv_list = findViewById(R.id.rv_list);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        rv_list.setLayoutManager(manager);
        userId = UserUtil.getUserId(GroupReporSelectActivity.this);
        groupId = getIntent().getStringExtra("groupId");
        nickName = getIntent().getStringExtra("name");

        data.add("发布色情内容");
        data.add("欺诈骗钱");
        data.add("言语侮辱");
        data.add("侵权行为");
        data.add("冒充他人");
        data.add("其它");
        mAdapter = new ReportAdapter(data);
        rv_list.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(GroupReporSelectActivity.this, GroupReporActivity.class);
                intent.putExtra("groupId", groupId);
                intent.putExtra("name", nickName);
                // The position, not the reason text, is passed, starting at 0 for the first
                // reason.
                intent.putExtra("type", position);
                startActivity(intent);
            }
        });
        setmea_name_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Runs on the main thread when GroupReporActivity posts ReportEvent, so the reason list is not
     * left behind once a complaint is saved.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void reprotEvent(ReportEvent event) {
        finish();
    }

}
