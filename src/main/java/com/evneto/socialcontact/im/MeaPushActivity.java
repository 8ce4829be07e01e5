package com.evneto.socialcontact.im;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.evneto.advertisement.utils.UserUtil;
import com.evneto.socialcontact.R;
import com.evneto.socialcontact.bean.MeaCommentBean;
import com.evneto.socialcontact.bean.MeaCommentData;
import com.evneto.socialcontact.bean.register.RegisterBean;
import com.evneto.socialcontact.view.mea.MeaPushAdapter;
import com.evneto.tool.RetrofitHttp.RetrofitHttp;
import com.evneto.tool.utils.StatusBarUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class MeaPushActivity extends AppCompatActivity implements OnRefreshLoadMoreListener {
    @BindView(R.id.rv_list)
    RecyclerView rv_list;
    @BindView(R.id.sr_layout)
    SmartRefreshLayout sr_latyout;
    ArrayList<MeaCommentBean> data = new ArrayList<>();
    MeaPushAdapter mAdapter;
    int page = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_msg_mea_push);
        StatusBarUtil.setImmersiveStatusBar(this, true);
        ButterKnife.bind(this);
        sr_latyout.setOnRefreshLoadMoreListener(this);
        //初始化LinearLayoutManager
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        rv_list.setLayoutManager(layoutManager);
        mAdapter = new MeaPushAdapter(data);
        mAdapter.setDel(true);
        rv_list.setAdapter(mAdapter);

        sr_latyout.autoRefresh();
        clearNum();

        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                Map<String, Object> param = new HashMap<>();
                final MeaCommentBean item = data.get(position);
                param.put("plusUserId", item.getId());

                RetrofitHttp.getInstance().post("mea/meaPlus/deletePlusUser", param, new RetrofitHttp.Callback() {
                    @Override
                    public void onSuccess(String response) {
                        data.remove(item);
                        mAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onFail(String response) {
                    }
                });
            }
        });
    }

    @OnClick(R.id.iv_back)
    public void onBackClick() {
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        page++;
        getData();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        page = 1;
        getData();
    }

    public void getData(){
        Map<String, Object> param = new HashMap<>();
        param.put("userId", UserUtil.getUserId(this));
        param.put("size", 20);
        param.put("current", page);

        RetrofitHttp.getInstance().Get("mea/meaPlus/ls?", param, new RetrofitHttp.Callback() {
            @Override
            public void onSuccess(String response) {
                sr_latyout.finishLoadMore();
                sr_latyout.finishRefresh();
                //解析对象
                RegisterBean data = new Gson().fromJson(response, RegisterBean.class);
                if (data.getCode() == 200) {
                    data.getData().toString();
                    MeaCommentData mea = new Gson().fromJson(new Gson().toJson(data.getData()), MeaCommentData.class);
                    if(page == 1){
                        MeaPushActivity.this.data.clear();
                    }
                    if(mea.getRecords() != null && mea.getRecords().size() > 0){
                        for(MeaCommentBean dt : mea.getRecords()){
                            if(dt.getMeaDynamic() != null){
                                MeaPushActivity.this.data.add(dt);
                            }
                        }
                    }
                    mAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFail(String response) {
                sr_latyout.finishLoadMore();
                sr_latyout.finishRefresh();
                if (page > 1) page--;
            }
        });
    }

    public void clearNum(){
        Map<String, Object> param = new HashMap<>();
        param.put("userId", UserUtil.getUserId(this));
        RetrofitHttp.getInstance().post("system/noticeRecord/meaPlusCountClean", param, new RetrofitHttp.Callback() {
            @Override
            public void onSuccess(String response) {
            }

            @Override
            public void onFail(String response) {
            }
        });
    }
}
