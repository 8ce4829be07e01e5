package com.evneto.socialcontact.fragment;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.evneto.advertisement.utils.UserUtil;
import com.evneto.advertisement.utils.ViewBgUtils;
import com.evneto.event.CreateGroupEvent;
import com.evneto.event.DelChatEvent;
import com.evneto.event.MessageNoReadEvent;
import com.evneto.socialcontact.R;
import com.evneto.socialcontact.adapter.chatview.ChatListAdapter;
import com.evneto.socialcontact.base.BaseFragment;
import com.evneto.socialcontact.bean.chatviewbean.ChatBean;
import com.evneto.socialcontact.bean.register.RegisterBean;
import com.evneto.socialcontact.showBottomDialog.CreateGroupDialog;
import com.evneto.socialcontact.view.chatview.ChatMessageActivty;
import com.evneto.tool.RetrofitHttp.RetrofitHttp;

import io.rong.imlib.model.Message;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class InformationPager extends BaseFragment {

    private RecyclerView recyclerView;
    ChatBean bean;


    private ChatListAdapter chatListAdapter;

    CreateGroupDialog createGroupDialog =new CreateGroupDialog();
    ArrayList<ChatBean.DataBean> data = new ArrayList<>();
    private ImageView image_message;
    private ImageView inforMation_add_image;
    private TextView information_pager_name;
    TextView tv_msg_num;
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

    }

    @Override
    protected int bindLayout() {
        return R.layout.information_pager;
    }

    @Override
    protected void initView() {
        EventBus.getDefault().register(this);
        recyclerView=bindView(R.id.information_recy);
        image_message=bindView(R.id.image_message);
        inforMation_add_image =bindView(R.id.InforMation_Add_Image);
        information_pager_name=bindView(R.id.Information_Pager_Name);
        tv_msg_num = bindView(R.id.tv_msg_num);
        tv_msg_num.setVisibility(View.GONE);
        ViewBgUtils.setBg(tv_msg_num,"#ff0000",10);



        //创建适配器
        chatListAdapter=new ChatListAdapter(data , getContext());
        recyclerView.setAdapter(chatListAdapter);
        //创建布局管理器
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        //设置布局管理器
        recyclerView.setLayoutManager(linearLayoutManager);
        inforMation_add_image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                createGroupDialog.BottomDialog(getActivity ( ),null);
            }
        });
        image_message.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                    Intent intent =new Intent(getActivity(), ChatMessageActivty.class);
                    startActivity(intent);
            }
        });
    }

    @Override
    protected void initData() {
        loadUnreadCounts();
    }
    public void loadUnreadCounts(){
        Map<String, Object> params = new HashMap<>();
        params.put("userId", UserUtil.getUserId(getContext()));
        RetrofitHttp.getInstance().Get("/system/noticeRecord/smallBellCount?", params, new RetrofitHttp.Callback() {
            @Override
            public void onSuccess(String t) {
                RegisterBean registerBean = new Gson().fromJson(t, RegisterBean.class);
                if (registerBean.getCode() == 200) {
                    try {
                        JSONObject jsonObject = new JSONObject(registerBean.getData().toString());
                        int meaPlusCount = jsonObject.optInt("meaPlusCount");
                        if (meaPlusCount > 0) {
                            tv_msg_num.setVisibility(View.VISIBLE);
                        } else {
                            tv_msg_num.setVisibility(View.GONE);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }else {
                    tv_msg_num.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFail(String msg) {
                tv_msg_num.setVisibility(View.GONE);
            }
        });
    }
    @Override
    public void onResume() {
        super.onResume();
        getData();
        loadUnreadCounts();
    }
    private void getData() {
        SharedPreferences sp = getContext().getSharedPreferences("user_info",
                Context.MODE_PRIVATE);
        String userId = sp.getString("userId", null);
        Map<String, Object> params = new HashMap<>();
        params.put("userId",userId);
        RetrofitHttp.getInstance().Get("imConversation/findConversation?", params, new RetrofitHttp.Callback() {
            @Override
            public void onSuccess(String t) {
                Gson gson = new Gson();
                 bean = gson.fromJson(t, ChatBean.class);
                if (bean.getData() == null || bean.getData().size() == 0) {
                    information_pager_name.setVisibility(View.VISIBLE);
                    recyclerView.setVisibility(View.GONE);
                } else {
                    data.clear();
                    data.addAll(bean.getData());
                    chatListAdapter.notifyDataSetChanged();
                    int noReadCount=0;
                    for (ChatBean.DataBean dataBean : bean.getData()) {
                        noReadCount= noReadCount +dataBean.getNoReadCount();
                    }
                    EventBus.getDefault().post(new MessageNoReadEvent(noReadCount));
                    information_pager_name.setVisibility(View.GONE);
                    recyclerView.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFail(String msg) {

            }
        });


    }

    @Override
    protected void bindEvent() {

    }
    @Subscribe (threadMode = ThreadMode.MAIN)
    public void messageEvent(Message message) {
        getData();
    }

    @Subscribe (threadMode = ThreadMode.MAIN)
    public void createEvent(CreateGroupEvent createEvent) {
        getData ();
    }
    @Subscribe (threadMode = ThreadMode.MAIN)
    public void delChatEvent(DelChatEvent delChatEvent) {
        loadUnreadCounts();
        getData ();
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

}
