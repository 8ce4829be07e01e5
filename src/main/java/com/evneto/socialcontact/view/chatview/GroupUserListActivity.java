/*
 * Shows the full member list of the group passed as the "data" extra in a vertical list backed by
 * GroupEditUserAdapter. When peopleType is 1, the adapter is put in admin mode and given the
 * user's card name and the fragment manager; otherwise admin mode is off. Members come from the
 * same endpoint as the settings grid, but without the synthetic add and list entries.
 */
package com.evneto.socialcontact.view.chatview;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.evneto.socialcontact.R;
import com.evneto.socialcontact.bean.chatviewbean.ChatBean;
import com.evneto.tool.RetrofitHttp.RetrofitHttp;
import com.evneto.tool.utils.StatusBarUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class GroupUserListActivity extends AppCompatActivity {


    private ImageView iv_back;
    RecyclerView rv_list;
    GroupEditUserAdapter mAdapter;
    ChatBean.DataBean item;
    ArrayList<ChatBean.DataBean> data = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_group_user_list);
        StatusBarUtil.setImmersiveStatusBar(this, true);
        iv_back = findViewById(R.id.iv_back);
        rv_list = findViewById(R.id.rv_list);
        // Throws if the activity is launched without extras carrying "data".
        item = (ChatBean.DataBean) getIntent().getExtras().getSerializable("data");
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(GroupUserListActivity.this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rv_list.setLayoutManager(linearLayoutManager);
        mAdapter = new GroupEditUserAdapter(data);
        // Admin setup happens before setAdapter, so the first bind already uses these values.
        if (item.getPeopleType() == 1) {
            mAdapter.setAdmin(true);
            mAdapter.setNickName(item.getFromCardName());
            mAdapter.setFragmentManager(getSupportFragmentManager());
        } else {
            mAdapter.setAdmin(false);
        }
        rv_list.setAdapter(mAdapter);
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();

            }
        });
        getGroupData();
    }

    private void getGroupData() {
        Map map = new HashMap();
        map.put("groupId", item.getGroupId());
        RetrofitHttp.getInstance().Get("/map/mapGroupPeople/ls?", map, new RetrofitHttp.Callback() {
            @Override
            public void onSuccess(String res) {
                ChatBean chatBean = new Gson().fromJson(res, ChatBean.class);
                // A null or empty member list keeps whatever is already shown; otherwise the
                // shared list is replaced in place and the adapter is refreshed.
                if (chatBean.getData() != null && chatBean.getData().size() != 0) {
                    data.clear();
                    data.addAll(chatBean.getData());
                    mAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFail(String res) {

            }
        });
    }

}
