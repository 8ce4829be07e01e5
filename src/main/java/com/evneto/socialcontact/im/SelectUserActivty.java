/*
 * Lets the user pick contacts and create a group for a card whose id, type, image and name arrive
 * as intent extras. On start it loads that card's grouped contacts into an expandable list. Each
 * tap flips a selection flag held on the contact objects inside the shared data list. The finish
 * button joins the selected ids and posts them with the card details to create the group. On
 * success it posts a CreateGroupEvent on EventBus and closes.
 */
package com.evneto.socialcontact.im;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;
import com.evneto.advertisement.utils.UserUtil;
import com.evneto.event.CreateGroupEvent;
import com.evneto.socialcontact.ProgressDialog;
import com.evneto.socialcontact.R;
import com.evneto.socialcontact.adapter.im.FriendAdapter;
import com.evneto.socialcontact.bean.communicatebean.ContextBean;
import com.evneto.socialcontact.bean.communicatebean.DatasBean;
import com.evneto.socialcontact.bean.communicatebean.GroupBean;
import com.evneto.socialcontact.bean.register.RegisterBean;
import com.evneto.tool.RetrofitHttp.RetrofitHttp;
import com.evneto.tool.utils.StatusBarUtil;
import com.luck.picture.lib.tools.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 创建群聊选择人
 */
public class SelectUserActivty extends AppCompatActivity {
    /**
     * Card the group is built for: sent as fromCardId when loading contacts and as cardId when
     * creating the group.
     */
    String cardId;
    private TextView tv_send;
    private ImageView iv_back;
    ProgressDialog dialog;
    ExpandableListView ep_list;
    FriendAdapter expandableAdap;
    /**
     * This same list instance is handed to FriendAdapter, so the selection flags toggled by taps
     * are the ones getIds reads back.
     */
    ArrayList<GroupBean> data = new ArrayList<>();
    String cardImg;
    String cardName;
    int cardType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_friend);
        StatusBarUtil.setImmersiveStatusBar(this, true);
        dialog = ProgressDialog.newBuilder(this).build();
        // These extra keys must match the ones CreateGroupDialog puts; a missing cardtype falls
        // back to 0.
        cardId = getIntent().getStringExtra("cardid");
        cardType=getIntent().getIntExtra("cardtype",0);
        cardImg = getIntent().getStringExtra("cardImg");
        cardName = getIntent().getStringExtra("cardName");

        iv_back = findViewById(R.id.iv_back);
        tv_send = findViewById(R.id.tv_send);
        ep_list = findViewById(R.id.ex_list);
        tv_send.setText("完成");
        // Until this request succeeds the list is empty, so pressing the finish button only shows
        // the prompt to pick friends.
        getData();
        setListener();
    }

    private void setListener() {
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        tv_send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getIds is evaluated again for the call below, and each call rebuilds the string
                // from the current flags.
                if (TextUtils.isEmpty(getIds())) {
                    ToastUtils.s(SelectUserActivty.this, "请选择好友");
                } else {
                    createGroup(getIds());
                }
            }
        });
    }

    /**
     * Walks every group and every contact in it, appending each selected id plus a comma, then
     * drops the last comma; selected ids 5 and 9 give "5,9," and then "5,9". Returns an empty
     * string when nothing is selected or nothing is loaded.
     */
    private String getIds() {
        String ids = "";
        if (data != null && data.size() != 0) {
            for (GroupBean bean : data) {
                List<ContextBean> content = bean.getContent();
                for (ContextBean contact : content) {
                    if (contact.isSelect()) {
                        ids += contact.getId() + ",";
                    }
                }
            }
            // Without this guard, an empty string would reach substring(0, -1) and throw.
            if (!TextUtils.isEmpty(ids)) {
                ids = ids.substring(0, ids.length() - 1);
            }
        }

        return ids;
    }

    private void createGroup(String ids) {
        Map<String, Object> map = new HashMap<>();
        map.put("cardId", cardId);
        map.put("cardImage", cardImg);
        map.put("cardName", cardName);
        map.put("cardType", cardType);
        map.put("userId", UserUtil.getUserId(this));
        map.put("inviteCardIds", ids);
        dialog.show();
        // The progress dialog shown above stays up until one of the two callbacks dismisses it.
        RetrofitHttp.getInstance().post("/map/mapGroup/insertPersonGroup", map, new RetrofitHttp.Callback() {
            @Override
            public void onSuccess(String body) {
                dialog.dismiss();
                RegisterBean registerBean = new Gson().fromJson(body, RegisterBean.class);
                // Only a response code of 200 counts as success; any other code leaves the screen
                // open with a failure toast.
                if (registerBean.getCode() == 200) {
                    ToastUtils.s(SelectUserActivty.this, "创建成功");
                    // Posted before finish() so that subscribers to CreateGroupEvent can react to
                    // the new group.
                    EventBus.getDefault().post(new CreateGroupEvent());
                    finish();
                } else {
                    ToastUtils.s(SelectUserActivty.this, "创建失败");
                }
            }

            @Override
            public void onFail(String msg) {
                // A network failure only hides the progress dialog and shows no message.
                dialog.dismiss();
            }
        });
    }

    private void getData() {
        Map<String, Object> map = new HashMap<>();
        map.put("fromCardId", cardId);
        dialog.show();
        RetrofitHttp.getInstance().Get("imContact/findContact?", map, new RetrofitHttp.Callback() {
            @Override
            public void onSuccess(String body) {
                dialog.dismiss();
                DatasBean datasBean = new Gson().fromJson(body, DatasBean.class);
                // An empty result returns before any adapter is set, so the list stays blank.
                if (datasBean == null || datasBean.getData().size() == 0) {
                    return;
                }
                data.clear();
                data.addAll(datasBean.getData());
                // A fresh adapter is built on every successful load, wrapping the shared data
                // list.
                expandableAdap = new FriendAdapter(SelectUserActivty.this, data);
                expandableAdap.notifyDataSetChanged();
                ep_list.setAdapter(expandableAdap);
                expandableAdap.setOnclick(new FriendAdapter.onClick() {
                    @Override
                    public void onclick(int groupIndex, int threeIndex) {
                        // The two indexes from the adapter address a group in data and a contact
                        // within it; the flag is inverted and the list redrawn.
                        ContextBean contextBean = data.get(groupIndex).getContent().get(threeIndex);
                        contextBean.setSelect(!contextBean.isSelect());
                        expandableAdap.notifyDataSetChanged();
                    }
                });
            }

            @Override
            public void onFail(String msg) {
                dialog.dismiss();
            }
        });
    }

}
