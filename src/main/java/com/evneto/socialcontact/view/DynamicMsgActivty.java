/*
 * Shows the stored user's comment and reply notices as a paged list, and lets the user delete one
 * notice or clear them all. On open it also posts a request that resets the notice count. getData
 * fetches one page of 20 into the shared data list, and showData either refreshes the adapter or
 * shows the empty placeholder. The page field is shared by refresh, load-more and the failure
 * rollback. A delete or clear reports back through a server response before the list changes.
 */
package com.evneto.socialcontact.view;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.evneto.socialcontact.CommDialog;
import com.evneto.socialcontact.DialogUtil;
import com.evneto.socialcontact.ProgressDialog;
import com.evneto.socialcontact.R;
import com.evneto.socialcontact.adapter.DynamicCommentAdapter;
import com.evneto.socialcontact.bean.DynamicCommentBean;
import com.evneto.socialcontact.bean.DynamicCommentData;
import com.evneto.socialcontact.bean.register.RegisterBean;
import com.evneto.tool.RetrofitHttp.RetrofitHttp;
import com.evneto.tool.utils.StatusBarUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class DynamicMsgActivty extends AppCompatActivity implements View.OnClickListener, OnRefreshLoadMoreListener, DynamicCommentAdapter.OnCommentListener {

    private RecyclerView mea_apply_re;
    private RelativeLayout mearecommend_back;
    private RelativeLayout mea_apply_no_relativeLayout;
    DynamicCommentAdapter mAdapter;
    /**
     * The adapter's backing list, handed to it once in onCreate. It is only cleared, added to or
     * removed from and never reassigned, so the adapter keeps seeing the current rows.
     */
    ArrayList<DynamicCommentBean> data = new ArrayList<>();
    SmartRefreshLayout refreshRecord;
    /**
     * The 1-based page number sent as "current". Load-more raises it before the request, and a
     * failed request lowers it again, but never below 1.
     */
    int page = 1;

    /**
     * A single dialog slot used by delete, clear and count requests. Each request overwrites it
     * before its callback dismisses it.
     */
    ProgressDialog dialog;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dynamic_msg);

        StatusBarUtil.setImmersiveStatusBar(this, true);
        mea_apply_re = findViewById(R.id.mea_apply_re);
        mearecommend_back = findViewById(R.id.Mea_Apply_RelativeLayout_Back);
        mea_apply_no_relativeLayout = findViewById(R.id.Mea_Apply_No_RelativeLayout);
        findViewById(R.id.tv_clear).setOnClickListener(this);
        refreshRecord = findViewById(R.id.sr_list);

        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(RecyclerView.VERTICAL);
        mea_apply_re.setLayoutManager(manager);
        mAdapter = new DynamicCommentAdapter(data);
        mea_apply_re.setAdapter(mAdapter);
        mearecommend_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mAdapter.setCommentListener(this);
        // The list is still empty here, so the placeholder shows until the first page arrives.
        showData();
        refreshRecord.setOnRefreshLoadMoreListener(this);
        // The count reset is posted on its own and does not wait for, or affect, the list request
        // below.
        clearCountComment();
        page = 1;
        getData();
    }

    private void showData() {
        // The adapter is notified only when rows exist. When the list is empty the RecyclerView is
        // hidden instead, so stale rows are never visible.
        if (data.size() > 0) {
            mea_apply_no_relativeLayout.setVisibility(View.GONE);
            mea_apply_re.setVisibility(View.VISIBLE);
            mAdapter.notifyDataSetChanged();
        } else {
            mea_apply_no_relativeLayout.setVisibility(View.VISIBLE);
            mea_apply_re.setVisibility(View.GONE);
        }
    }


    CommDialog commDialog;

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_clear:
                // clearComment runs only after the user confirms. The dialog is kept in a field so
                // the inner listener can dismiss it.
                commDialog = DialogUtil.showCommDialog(getSupportFragmentManager(), "确定清空消息", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        clearComment();
                        commDialog.dismiss();
                    }
                });
                break;
        }
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // From page 1 this requests page 2, which covers rows 21 to 40 at 20 per page.
        page++;
        getData();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        page = 1;
        getData();
    }

    /**
     * userId comes from the "user_info" preferences and is null if it was never stored. Each call
     * requests the page held in the page field at the time of the call.
     */
    private void getData() {
        SharedPreferences global_information = getSharedPreferences("user_info", MODE_PRIVATE);
        String userId = global_information.getString("userId", null);
        Map<String, Object> jsonMap = new HashMap<String, Object>();
        jsonMap.put("userId", userId);
        jsonMap.put("current", page);
        jsonMap.put("size", 20);
        RetrofitHttp.getInstance().Get("/dynamicCommentNotice/commentReplyNotice", jsonMap, new RetrofitHttp.Callback() {
            @Override
            public void onSuccess(String response) {
                // Both spinners are stopped whichever gesture started the request, because one
                // callback serves both refresh and load-more.
                refreshRecord.finishLoadMore();
                refreshRecord.finishRefresh();
                RegisterBean bean = new Gson().fromJson(response, RegisterBean.class);
                if (bean.getCode() == 200) {
                    // The generic data payload is written back to JSON and parsed again to turn it
                    // into DynamicCommentData.
                    DynamicCommentData data1 = new Gson().fromJson(new Gson().toJson(bean.getData()), DynamicCommentData.class);
                    // The list is replaced only when the server reports page 1, so a refresh
                    // rebuilds it and a load-more appends. For example, a current of 2 with 20
                    // records grows 20 rows to 40.
                    if(data1.getCurrent()==1){
                        data.clear();
                    }
                    if (data1.getRecords() != null && data1.getRecords().size() > 0) {
                        for (DynamicCommentBean dataBean : data1.getRecords()) {
                            // Records with neither a dynamic nor a comment are dropped, so a page
                            // can add fewer than 20 rows.
                            if (dataBean.getDynamic() != null || dataBean.getDynamicComment() != null) {
                                data.add(dataBean);
                            }

                        }

                    }
                    showData();
                } else {
                    Toast.makeText(DynamicMsgActivty.this, bean.getData().toString(), Toast.LENGTH_LONG).show();
                    // Rolling back keeps the next load-more on the same page. If page 3 fails,
                    // page returns to 2, and the next load-more asks for 3 again.
                    if (page > 1) page--;
                }
            }

            @Override
            public void onFail(String error) {
                refreshRecord.finishLoadMore();
                refreshRecord.finishRefresh();
                // Transport failures roll the page back in the same way as a non-200 response.
                if (page > 1) page--;
            }
        });
    }

    @Override
    public void onDelClick(int position) {
        delComment(position);
    }

    /**
     * Sends the notice id of the row at this position and removes that same notice only after a 200
     * response.
     */
    private void delComment(int position) {
        Map<String, Object> jsonMap = new HashMap<>();
        DynamicCommentBean item = data.get(position);
        jsonMap.put("noticeId", item.getId());
        dialog = ProgressDialog.newBuilder(this).build();
        dialog.show();
        RetrofitHttp.getInstance().post("/dynamicCommentNotice/delete", jsonMap, new RetrofitHttp.Callback() {
            @Override
            public void onSuccess(String response) {
                dialog.dismiss();
                RegisterBean bean = new Gson().fromJson(response, RegisterBean.class);
                if (bean.getCode() == 200) {
                    // ArrayList.remove(Object) leaves the list unchanged when no element equals
                    // the item, for example after a refresh has rebuilt the list.
                    data.remove(item);
                    showData();
                } else {
                    Toast.makeText(DynamicMsgActivty.this, bean.getData().toString(), Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFail(String error) {
                dialog.dismiss();
            }
        });
    }

    /**
     * The clean request covers every notice of the stored user. On success autoRefresh starts the
     * layout's refresh, which reaches onRefresh and reloads page 1 from the server instead of
     * clearing rows locally.
     */
    private void clearComment() {
        dialog = ProgressDialog.newBuilder(this).build();
        dialog.show();
        SharedPreferences global_information = getSharedPreferences("user_info", MODE_PRIVATE);
        String userId = global_information.getString("userId", null);
        Map<String, Object> jsonMap = new HashMap<String, Object>();
        jsonMap.put("userId", userId);
        RetrofitHttp.getInstance().post("/dynamicCommentNotice/clean", jsonMap, new RetrofitHttp.Callback() {
            @Override
            public void onSuccess(String response) {
                dialog.dismiss();
                refreshRecord.autoRefresh();
            }

            @Override
            public void onFail(String error) {
                dialog.dismiss();
            }
        });
    }

    /**
     * The response is not inspected, and either callback only dismisses the dialog, so the screen
     * loads the same way whether the reset succeeds or not.
     */
    private void clearCountComment() {
        dialog = ProgressDialog.newBuilder(this).build();
        SharedPreferences global_information = getSharedPreferences("user_info", MODE_PRIVATE);
        String userId = global_information.getString("userId", null);
        Map<String, Object> jsonMap = new HashMap<String, Object>();
        jsonMap.put("userId", userId);
        RetrofitHttp.getInstance().post("/dynamicCommentNotice/cleanCount", jsonMap, new RetrofitHttp.Callback() {
            @Override
            public void onSuccess(String response) {
                dialog.dismiss();
            }

            @Override
            public void onFail(String error) {
                dialog.dismiss();
            }
        });
    }
}
