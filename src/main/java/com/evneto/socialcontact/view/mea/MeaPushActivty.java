/*
 * Shows a paged list of records for an id read from the "MeaId" shared preferences file.
 * Pull-to-refresh resets page to 1 and load-more increments it; both call getData, which asks for
 * 20 records, replaces the list when the server reports page 1 and appends otherwise, rolling page
 * back on failure. Tapping an item child deletes that record on the server and then removes it
 * locally; the clear button empties the list on the server and then locally. showEmpty toggles the
 * empty view after each load.
 */
package com.evneto.socialcontact.view.mea;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.evneto.socialcontact.R;
import com.evneto.socialcontact.bean.MeaCommentBean;
import com.evneto.socialcontact.bean.MeaCommentData;
import com.evneto.socialcontact.bean.register.RegisterBean;
import com.evneto.tool.RetrofitHttp.RetrofitHttp;
import com.evneto.tool.utils.StatusBarUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class MeaPushActivty extends AppCompatActivity implements OnRefreshLoadMoreListener {
    /**
     * rv_mea and refreshRecord are found with findViewById in onCreate; only v_empty is bound by
     * ButterKnife.
     */
    RecyclerView rv_mea;
    SmartRefreshLayout refreshRecord;
    @BindView(R.id.v_empty)
    View v_empty;
    MeaPushAdapter mAdapter;

    /**
     * 1-based number of the page to request; onLoadMore advances it before the request and getData
     * undoes that on failure.
     */
    int page = 1;
    /**
     * Backs the adapter; callbacks change it and then call notifyDataSetChanged.
     */
    ArrayList<MeaCommentBean> data = new ArrayList<>();

    private String meaId;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mea_push);
        ButterKnife.bind(this);
        StatusBarUtil.setImmersiveStatusBar(this, true);
        SharedPreferences sp = getSharedPreferences("MeaId", MODE_PRIVATE);
        // Empty string when nothing is stored, and that value is then sent as meaId.
        meaId = sp.getString("MeaId", "");
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();

            }
        });
        rv_mea = findViewById(R.id.rv_mea);
        refreshRecord = findViewById(R.id.sr_list);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        rv_mea.setLayoutManager(manager);


        mAdapter = new MeaPushAdapter(data);
        mAdapter.setDel(true);
        rv_mea.setAdapter(mAdapter);
        refreshRecord.setOnRefreshLoadMoreListener(this);
        // Starts the refresh, which calls onRefresh and loads page 1 without a user gesture.
        refreshRecord.autoRefresh();
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                Map<String, Object> map = new HashMap<>();
                // The item object is captured, so onSuccess removes that record even if positions
                // have shifted while the request ran.
                final MeaCommentBean item = data.get(position);
                map.put("meaPlusId", item.getId());
                RetrofitHttp.getInstance().post("mea/meaPlus/delete", map, new RetrofitHttp.Callback() {
                    @Override
                    public void onSuccess(String s) {
                        // The list changes only on success; a failed delete leaves it as it was,
                        // with no message.
                        data.remove(item);
                        mAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onFail(String s) {

                    }
                });
            }
        });
    }

    private void clear() {
        Map<String, Object> map = new HashMap<>();
        map.put("meaId", meaId);
        // The local list is emptied only after the server accepts the clean request.
        RetrofitHttp.getInstance().post("mea/meaPlus/clean", map, new RetrofitHttp.Callback() {
            @Override
            public void onSuccess(String s) {
                data.clear();
                mAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFail(String s) {

            }
        });
    }

    private void getData() {
        Map<String, Object> map = new HashMap<>();
        map.put("current", page);
        map.put("meaId", meaId);
        map.put("size", 20);
        RetrofitHttp.getInstance().Get("mea/meaPlus/meaPlusls?", map, new RetrofitHttp.Callback() {
            @Override
            public void onSuccess(String s) {
                // Both indicators are stopped because the same callback serves refresh and
                // load-more.
                refreshRecord.finishRefresh();
                refreshRecord.finishLoadMore();
                RegisterBean bean = new Gson().fromJson(s, RegisterBean.class);
                if (bean.getCode() == 200) {
                    bean.getData().toString();
                    // bean.getData() is serialised back to JSON and parsed again to turn it into a
                    // MeaCommentData.
                    MeaCommentData data1 = new Gson().fromJson(new Gson().toJson(bean.getData()), MeaCommentData.class);
                    // The server's current page decides replacement: after a refresh, current 1
                    // clears the list before the first 20 records are added, while page 2 from
                    // load-more is appended.
                    if (data1.getCurrent() == 1) {
                        MeaPushActivty.this.data.clear();
                    }
                    MeaPushActivty.this.data.addAll(data1.getRecords());
                    mAdapter.notifyDataSetChanged();
                } else {
                    // For a non-200 code, the data payload's text is shown as the toast message.
                    Toast.makeText(MeaPushActivty.this, bean.getData().toString(), Toast.LENGTH_LONG).show();
                    // Rollback: load-more moves page from 1 to 2, a failure sets it back to 1, and
                    // the next load-more asks for page 2 again; the guard keeps page at 1 or more.
                    if (page > 1) page--;
                }
                showEmpty();
            }

            @Override
            public void onFail(String s) {
                refreshRecord.finishRefresh();
                refreshRecord.finishLoadMore();
                Log.e("fail", s);
                if (page > 1) page--;
                showEmpty();
            }
        });
    }


    @OnClick(R.id.tv_clear)
    public void onClearClick() {
        clear();
    }

    private void showEmpty() {

        if (data == null || data.size() == 0) {
            v_empty.setVisibility(View.VISIBLE);
        } else {
            v_empty.setVisibility(View.GONE);
        }
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Incremented before the request so getData sends the next page number.
        page++;
        getData();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        page = 1;
        getData();
    }
}
