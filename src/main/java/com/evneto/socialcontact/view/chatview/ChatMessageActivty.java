package com.evneto.socialcontact.view.chatview;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.evneto.advertisement.utils.UserUtil;
import com.evneto.advertisement.utils.ViewBgUtils;
import com.evneto.socialcontact.R;
import com.evneto.socialcontact.adapter.messageboxadapter.MessageBoxAboveCardAdapter;
import com.evneto.socialcontact.bean.messageboxbean.MessageBoxAboveCardBean;
import com.evneto.socialcontact.bean.register.RegisterBean;
import com.evneto.socialcontact.im.MeaPushActivity;
import com.evneto.socialcontact.view.chatview.messagebox.MessageBoxActivty;
import com.evneto.tool.RetrofitHttp.RetrofitHttp;
import com.evneto.tool.utils.StatusBarUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Message hub. It shows unread badges for the message box and push entries, plus a horizontal
 * strip of message-box cards.
 */
public class ChatMessageActivty extends AppCompatActivity {

    private RelativeLayout chat_message_left, chat_message_image_relativelayout, chat_message_imagebox_relativelayout;
    RecyclerView rv_disturb;
    TextView tv_box_num, tv_push_num;
    /**
     * The adapter holds this same list. getMessageBox refills it in place and then notifies the
     * adapter, so it must never be reassigned.
     */
    ArrayList<MessageBoxAboveCardBean.DataBean> data = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat_message_activty);
        StatusBarUtil.setImmersiveStatusBar(this, true);

        chat_message_left = findViewById(R.id.chat_list_message_relativelayout);
        chat_message_image_relativelayout = findViewById(R.id.chat_message_image_relativelayout);
        chat_message_imagebox_relativelayout = findViewById(R.id.chat_message_imagebox_relativelayout);

        rv_disturb = findViewById(R.id.rv_disturb);
        tv_box_num = findViewById(R.id.tv_box_num);
        tv_push_num = findViewById(R.id.tv_push_num);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rv_disturb.setLayoutManager(layoutManager);
        // The adapter is built before setListener() because setListener() attaches the item-click
        // handler to it.
        adapter = new SetMsgBoxAdapter(data);
        rv_disturb.setAdapter(adapter);
        setListener();
        getMessageBox();
        ViewBgUtils.setBg(tv_box_num, "#999999", 30);
        ViewBgUtils.setBg(tv_push_num, "#999999", 30);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The badge counts are fetched on every resume, so they refresh after returning from the
        // message box or push screens.
        loadUnreadCounts();
    }

    /**
     * Fetches the unread counts for the current user and shows each badge only when its count is
     * above zero.
     */
    public void loadUnreadCounts() {
        Map<String, Object> map = new HashMap<>();
        map.put("userId", UserUtil.getUserId(this));
        RetrofitHttp.getInstance().Get("/system/noticeRecord/smallBellCount?", map, new RetrofitHttp.Callback() {
            @Override
            public void onSuccess(String result) {
                RegisterBean registerBean = new Gson().fromJson(result, RegisterBean.class);
                if (registerBean.getCode() == 200) {
                    try {
                        // The data field is turned back into text and parsed as a JSON object. A
                        // non-object payload lands in the JSONException catch and leaves the
                        // badges unchanged.
                        JSONObject jsonObject = new JSONObject(registerBean.getData().toString());
                        // optInt gives 0 for a missing or non-numeric key, so an absent count
                        // hides its badge.
                        int messageBoxCount = jsonObject.optInt("messageBoxCount");
                        int meaPlusCount = jsonObject.optInt("meaPlusCount");
                        if (messageBoxCount > 0) {
                            tv_box_num.setVisibility(View.VISIBLE);
                            tv_box_num.setText("" + messageBoxCount);
                        } else {
                            tv_box_num.setVisibility(View.GONE);
                        }
                        tv_box_num.setVisibility(View.GONE);
                        if (meaPlusCount > 0) {
                            tv_push_num.setVisibility(View.VISIBLE);
                            tv_push_num.setText("" + meaPlusCount);
                        } else {
                            tv_push_num.setVisibility(View.GONE);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }


                } else tv_box_num.setVisibility(View.GONE);

            }

            @Override
            public void onFail(String result) {
                tv_box_num.setVisibility(View.GONE);
            }

        });
    }

    private void setListener() {

        chat_message_imagebox_relativelayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ChatMessageActivty.this, MessageBoxActivty.class);
                startActivity(intent);
            }
        });

        // Any card in the strip opens the same message-box screen, whatever its position.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(ChatMessageActivty.this, MessageBoxActivty.class);
                startActivity(intent);
            }
        });

        chat_message_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        chat_message_image_relativelayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ChatMessageActivty.this, MessageLingActivty.class);
                startActivity(intent);
            }
        });
        findViewById(R.id.rl_push).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(ChatMessageActivty.this, MeaPushActivity.class));
            }
        });

    }

    SetMsgBoxAdapter adapter;

    /**
     * Loads the message-box cards once, on create. A null or empty result leaves the strip's
     * current contents as they are.
     */
    private void getMessageBox() {
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("userId", UserUtil.getUserId(this));
        RetrofitHttp.getInstance().Get("imMessageBox/findMessageBox?", paramMap, new RetrofitHttp.Callback() {
            private MessageBoxAboveCardAdapter messageBoxAboveCardAdapter;

            @Override
            public void onSuccess(String result) {
                Gson gson = new Gson();
                MessageBoxAboveCardBean messageBoxAboveCardBean = gson.fromJson(result, MessageBoxAboveCardBean.class);
                List<MessageBoxAboveCardBean.DataBean> boxCards = messageBoxAboveCardBean.getData();
                // The list is cleared only when the server returned at least one card, so an empty
                // reply never blanks the strip.
                if (boxCards != null && boxCards.size() != 0) {
                    data.clear();
                    data.addAll(boxCards);
                    adapter.notifyDataSetChanged();
                }

            }

            @Override
            public void onFail(String result) {

            }
        });
    }
}
