/*
 * Lists the group invitations sent to the current user and lets the user ask the server to clean
 * them. onCreate reads userId from the user_info preferences, loads the list through getData and
 * wires the back and clean buttons. getData shows either the list container or the empty-state
 * container, and clear reloads through getData after a 200 reply so the view follows the server.
 * Failed requests leave the screen as it was.
 */
package com.evneto.socialcontact.view.chatview;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.evneto.socialcontact.R;
import com.evneto.socialcontact.adapter.mapadapter.GroupInvitationAdapter;
import com.evneto.socialcontact.bean.mapbean.GroupInvitationBean;
import com.evneto.socialcontact.bean.register.RegisterBean;
import com.evneto.tool.RetrofitHttp.RetrofitHttp;
import com.evneto.tool.utils.StatusBarUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @Description 查看群邀请
 */
public class MessageLingActivty extends AppCompatActivity {
    /**
     * Null when user_info has no userId entry; getData and clear both send it without a check.
     */
    String userId;
    private RecyclerView message_ling_recy;
    private Button message_ling_clean;
    /**
     * message_ling_relat is the container shown when there are no invitations and message_ling_lin
     * the one holding the list; getData makes exactly one of them visible.
     */
    private RelativeLayout message_ling_relat,message_group_back;
    private RelativeLayout message_ling_lin;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message_ling_activty);
        StatusBarUtil.setImmersiveStatusBar(this,true);
        SharedPreferences sp = getSharedPreferences("user_info", MODE_PRIVATE);
        userId = sp.getString("userId", null);
        message_ling_recy = findViewById(R.id.message_ling_recy);
        message_ling_clean = findViewById(R.id.message_ling_clean);
        message_ling_relat = findViewById(R.id.message_ling_relat);
        message_group_back = findViewById(R.id.Message_Group_Back);
        message_ling_lin = findViewById(R.id.message_ling_lin);
        getData();
        setListener();
    }

    private void setListener() {
        message_group_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MessageLingActivty.this.finish();
            }
        });

        message_ling_clean.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clear();
            }
        });
    }

    /**
     * Nothing is removed locally; the list changes only through the getData reload after a 200
     * reply, so any other code leaves it as shown.
     */
    private void clear() {
        Map<String, Object> map = new HashMap<>();
        map.put("userId", userId);
        RetrofitHttp.getInstance().post("/im/groupInvite/clean", map, new RetrofitHttp.Callback() {
            @Override
            public void onSuccess(String s) {
                RegisterBean registerBean = new Gson().fromJson(s, RegisterBean.class);
                int code = registerBean.getCode();
                if (code == 200) {
                    getData();
                }
            }

            @Override
            public void onFail(String s) {

            }
        });

    }

    /**
     * Requests only page 1 with size 100, so at most 100 invitations are shown and no further
     * pages are loaded.
     */
    private void getData() {
        Map<String, Object> map1 = new HashMap<>();
        map1.put("acceptUserId", userId);
        map1.put("current", 1);
        map1.put("size", 100);
        RetrofitHttp.getInstance().Get("im/groupInvite/ls?", map1, new RetrofitHttp.Callback() {
            @Override
            public void onSuccess(String s) {
                GroupInvitationBean groupInvitationBean = new Gson().fromJson(s, GroupInvitationBean.class);
                List<GroupInvitationBean.DataBean.RecordsBean> records = groupInvitationBean.getData().getRecords();
                // Null and empty are treated alike. For example, after a successful clean the
                // server returns zero records, so the list container is hidden and the empty view
                // shown, while the old adapter stays attached but unseen.
                if (records == null || records.size() == 0) {
                    message_ling_lin.setVisibility(View.GONE);
                    message_ling_relat.setVisibility(View.VISIBLE);
                    return;
                }
                // A fresh adapter and layout manager are set on every load, replacing whatever the
                // previous load attached.
                GroupInvitationAdapter invitationAdapter = new GroupInvitationAdapter(records, MessageLingActivty.this);
                message_ling_recy.setAdapter(invitationAdapter);
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(MessageLingActivty.this);
                message_ling_recy.setLayoutManager(linearLayoutManager);
                invitationAdapter.notifyDataSetChanged();
                message_ling_lin.setVisibility(View.VISIBLE);
                message_ling_relat.setVisibility(View.GONE);
            }

            @Override
            public void onFail(String s) {
            }
        });
    }
}
