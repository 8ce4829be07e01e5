package com.evneto.socialcontact.fragment.tab;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Build;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.evneto.advertisement.utils.ViewBgUtils;
import com.evneto.event.CommentEditEvent;
import com.evneto.event.CreateEvent;
import com.evneto.socialcontact.R;
import com.evneto.socialcontact.adapter.mea.MenAdapter;
import com.evneto.socialcontact.base.BaseFragment;
import com.evneto.socialcontact.bean.CommnetCountBean;
import com.evneto.socialcontact.bean.MeaCommentBean;
import com.evneto.socialcontact.view.mea.MeaCommentActivty;
import com.evneto.tool.RetrofitHttp.RetrofitHttp;
import com.evneto.tool.utils.StatusBarUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import io.rong.imlib.model.Message;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TabMen extends BaseFragment implements MenAdapter.LoadListener, OnRefreshLoadMoreListener {
    private RecyclerView tabMen_xrecyclerView;
    private ImageView tab_men_image;
    MenAdapter menAdapter;
    SmartRefreshLayout refreshRecord;
    RelativeLayout rl_hot;
    TextView tv_count;
    @Override
    protected int bindLayout() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            View decorView = getActivity().getWindow().getDecorView();
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            getActivity().getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
        StatusBarUtil.setImmersiveStatusBar(getActivity(), true);
        return R.layout.tab_men_layout;
    }

    @Override
    protected void bindEvent() {

    }

    @Override
    protected void initView() {
        // 注册
        EventBus.getDefault().register(this);

        tabMen_xrecyclerView = bindView(R.id.TabMen_XrecyclerView);
        tab_men_image = bindView(R.id.tab_men_image);
        tv_count = bindView(R.id.tv_count);
        refreshRecord = bindView(R.id.sr_list);
        rl_hot = bindView(R.id.rl_hot);
        rl_hot.setVisibility(View.GONE);
        ViewBgUtils.setBg(tv_count, "#fe2042", 20);
        tv_count.setVisibility(View.GONE);
        tab_men_image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent it = new Intent(getActivity(),MeaCommentActivty.class);
                startActivity(it);
            }
        });


        refreshRecord.setOnRefreshLoadMoreListener(this);
        refreshRecord.autoRefresh();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // 反注册
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void commentEditDelEvent(CommentEditEvent event) {
        refreshRecord.autoRefresh();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void messageEvent(Message message)
    {
        getCount();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void createEvent(CreateEvent event) {
        refreshRecord.autoRefresh();
    }

    // 事件
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void meaEditEvent(MeaCommentBean mea) {
        menAdapter.setEditMea(mea);
    }

    @Override
    protected void initData() {
        menAdapter = new MenAdapter(getActivity());
        tabMen_xrecyclerView.setAdapter(menAdapter);
        menAdapter.setLoadListener(this);
        //初始化LinearLayoutManager
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        tabMen_xrecyclerView.setLayoutManager(linearLayoutManager);
        getCount();
        tabMen_xrecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                int[] lication1 = new int[2];
                menAdapter.getRl_hot().getLocationOnScreen(lication1);
                int[] lication2 = new int[2];
                rl_hot.getLocationOnScreen(lication2);
                if (lication1[1] <= lication2[1]) {
                    rl_hot.setVisibility(View.VISIBLE);
                } else {
                    rl_hot.setVisibility(View.GONE);
                }
                Log.e("hotxy", lication1[1] + "   " + lication2[1]);
            }
        });
    }

    @Override
    public void loadFinish() {
        refreshRecord.finishLoadMore();
        refreshRecord.finishRefresh();
    }

    @Override
    public void loadMoreFinish() {
        refreshRecord.finishLoadMore();
        refreshRecord.finishRefresh();
    }

    @Override
    public void onResume() {
        super.onResume();
        getCount();
    }

    public void getCount(){
        SharedPreferences sp = getContext().getSharedPreferences("user_info", Context.MODE_PRIVATE);
        //获取数据
        String userId = sp.getString("userId", null);
        Map<String, Object> param = new HashMap<>();
        param.put("userId", userId);
        RetrofitHttp.getInstance().Get("mea/meaDynamicNotice/getCount", param, new RetrofitHttp.Callback() {
            @Override
            public void onSuccess(String response) {
                //解析对象
                CommnetCountBean data = new Gson().fromJson(response, CommnetCountBean.class);
                if (data.getCode() == 200) {
                    if(data.getData() > 0){
                        tv_count.setVisibility(View.VISIBLE);
                        int num = 0;
                        if(data.getData() > 99){
                            num = 99;
                        }else{
                            num = data.getData();
                        }
                        tv_count.setText(num+"");
                    }else{
                        tv_count.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onFail(String response) {

            }
        });
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        menAdapter.setPage(menAdapter.getPage()+1);
        menAdapter.notifyDataSetChanged();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        menAdapter.setPage(1);
        menAdapter.notifyDataSetChanged();
    }
}
