/*
 * Lets the user pick contacts to invite into an existing group chat. The group comes from the
 * ChatBean.DataBean passed in the "data" extra. getGroupData loads the candidate contacts, grouped
 * into sections, into list and shows them in an ExpandableListView. When tv_send is tapped,
 * getSelect collects each Content whose isSelect flag is true, getAddJson turns them into
 * GroupAddJsonBean records, and addUser posts them as JSON and closes the screen when the reply
 * code is 200.
 */
package com.evneto.socialcontact.view.chatview;

import android.os.Bundle;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;
import com.evneto.socialcontact.R;
import com.evneto.socialcontact.adapter.chatview.GroupAddAdapter;
import com.evneto.socialcontact.bean.GroupAddJsonBean;
import com.evneto.socialcontact.bean.chatviewbean.ChatBean;
import com.evneto.socialcontact.bean.chatviewbean.GroupAddBean;
import com.evneto.socialcontact.bean.register.RegisterBean;
import com.evneto.tool.RetrofitHttp.RetrofitHttp;
import com.evneto.tool.utils.StatusBarUtil;
import com.luck.picture.lib.tools.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GroupAddActivity extends AppCompatActivity {

    private ImageView iv_back;

    private ExpandableListView listView_explist;
    TextView tv_send;

    /**
     * Assigned in onCreate before getGroupData runs. getGroupData and getAddJson read its group
     * and sender ids.
     */
    ChatBean.DataBean item;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_group_add);
        StatusBarUtil.setImmersiveStatusBar(this, true);
        iv_back = findViewById(R.id.iv_back);
        tv_send = findViewById(R.id.tv_send);
        // The launching intent must carry extras holding a ChatBean.DataBean under "data", or this
        // cast and lookup fail.
        item = (ChatBean.DataBean) getIntent().getExtras().getSerializable("data");

        listView_explist = findViewById(R.id.explist);
        // Listeners are attached before the request completes. Until then list is empty, so
        // getSelect returns nothing and tv_send sends nothing.
        setListener();
        getGroupData();

    }

    private void setListener() {
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        tv_send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Nothing is posted when no contact is selected. getAddJson calls getSelect again,
                // so the selection is walked twice per tap.
                if (getSelect().size() > 0) {
                    Gson gson = new Gson();
                    String json = gson.toJson(getAddJson());
                    addUser(json);
                }
            }
        });
    }

    /**
     * Starts empty and is replaced as a whole by getGroupData. It becomes null when the response
     * has no data, which getSelect checks for.
     */
    List<GroupAddBean.DataBean> list = new ArrayList<>();

    private void getGroupData() {
        Map<String, Object> map = new HashMap<>();
        // The group id is sent as mapGroupId and the sender's card id as fromCardId.
        map.put("mapGroupId", item.getGroupId());
        map.put("fromCardId", item.getFromCardId());
        RetrofitHttp.getInstance().Get("/imContact/createGroupFromUserList", map, new RetrofitHttp.Callback() {
            @Override
            public void onSuccess(String result) {
                GroupAddBean groupAddBean = new Gson().fromJson(result, GroupAddBean.class);
                list = groupAddBean.getData();
                if (list == null || list.size() == 0) {
                    listView_explist.setVisibility(View.GONE);
                    return;
                }
                GroupAddAdapter adapter = new GroupAddAdapter(GroupAddActivity.this, list);
                listView_explist.setAdapter(adapter);
                adapter.notifyDataSetChanged();
                listView_explist.setVisibility(View.VISIBLE);
                // Reached only after list was checked to be non-empty, so section 0 exists. Only
                // that first section is expanded.
                listView_explist.expandGroup(0);
            }

            @Override
            public void onFail(String result) {

            }

        });
    }

    private void addUser(String json) {
        RetrofitHttp.getInstance().postJson("/im/groupInvite/save", json, new RetrofitHttp.Callback() {
            @Override
            public void onSuccess(String result) {
                RegisterBean registerBean = new Gson().fromJson(result, RegisterBean.class);
                // Only code 200 closes the screen. Any other code shows a toast and leaves the
                // selection in place, so tv_send can be tapped again.
                if (registerBean.getCode() == 200) {
                    finish();
                } else {
                    ToastUtils.s(GroupAddActivity.this, "添加失败");
                }
            }

            @Override
            public void onFail(String result) {

            }
        });
    }

    /**
     * Builds one invite per selected contact: the accept fields come from the Content, and the
     * group and sender fields come from item. For example, two selected contacts in group 7 give
     * two beans, both with groupId 7 and the same sender ids.
     */
    private ArrayList<GroupAddJsonBean> getAddJson() {
        List<GroupAddBean.Content> list_select = getSelect();
        ArrayList<GroupAddJsonBean> result = new ArrayList<>();
        for (GroupAddBean.Content content : list_select) {
            GroupAddJsonBean bean = new GroupAddJsonBean();
            bean.setAcceptCardId(content.getId());
            bean.setAcceptCardType(content.getCardType());
            bean.setAcceptUserId(content.getUserId());
            bean.setGroupId(item.getGroupId());
            // Concatenating with "" turns a null group name into the text "null" instead of null.
            bean.setGroupName(item.getGroupName() + "");
            bean.setSendCardId(item.getFromCardId());
            bean.setSendUserId(item.getFromUserId());
            result.add(bean);
        }
        return result;
    }

    private ArrayList<GroupAddBean.Content> getSelect() {
        ArrayList<GroupAddBean.Content> result = new ArrayList<>();
        // The server may return no group data
        if (list == null) {
            return result;
        }
        for (GroupAddBean.DataBean dataBean : list) {
            List<GroupAddBean.Content> contentList = dataBean.getContent();
            // Each DataBean is one section whose content holds its contacts. Selected contacts are
            // collected in section order, then in their order within each section.
            for (GroupAddBean.Content content : contentList) {
                if (content.isSelect()) {
                    result.add(content);
                }
            }
        }
        return result;
    }

}
