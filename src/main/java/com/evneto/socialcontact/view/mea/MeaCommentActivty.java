/*
 * Shows the current user's comment and reply notices for mea posts as a paged list inside a
 * SmartRefreshLayout. Pull-to-refresh reloads page 1 and load-more fetches the next page. The
 * adapter's delete callback removes a single notice, and the clear button removes all of them and
 * then refreshes. Opening the screen also posts to "cleanCount". The data list is shared with the
 * adapter, and the page counter is shared between the refresh and load-more paths.
 */
package com.evneto.socialcontact.view.mea;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.evneto.socialcontact.ProgressDialog;
import com.evneto.socialcontact.R;
import com.evneto.socialcontact.adapter.MeaCommentAdapter;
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

public class MeaCommentActivty extends AppCompatActivity implements View.OnClickListener, OnRefreshLoadMoreListener, MeaCommentAdapter.OnCommentListener {

    private RecyclerView mea_apply_re;
    /**
     * This same list instance is handed to the adapter, so the activity mutates it in place and
     * calls notifyDataSetChanged rather than replacing it.
     */
    ArrayList<MeaCommentBean> data = new ArrayList<>();
    private RelativeLayout back;
    private RelativeLayout mea_apply_no_relativeLayout;
    MeaCommentAdapter mAdapter;
    /**
     * Shared by delete and clear; each call builds a new dialog and overwrites the field, and the
     * callback dismisses whatever the field holds at that time.
     */
    ProgressDialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mea_comment_activty);
        //调试字体颜色
        StatusBarUtil.setImmersiveStatusBar(this, true);
        mea_apply_re = findViewById(R.id.mea_apply_re);
        back = findViewById(R.id.Mea_Apply_RelativeLayout_Back);
        mea_apply_no_relativeLayout = findViewById(R.id.Mea_Apply_No_RelativeLayout);
        findViewById(R.id.tv_clear).setOnClickListener(this);
        // refreshRecord is declared further down but must be assigned here, before the listener
        // setup and autoRefresh at the end of onCreate.
        refreshRecord = findViewById(R.id.sr_list);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        mea_apply_re.setLayoutManager(linearLayoutManager);
        mAdapter = new MeaCommentAdapter(data);
        mea_apply_re.setAdapter(mAdapter);

        //监控back
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mAdapter.setCommentListener(this);

        // The list is still empty at this point, so this first shows the empty-state view until
        // the first page arrives.
        showData();
        refreshRecord.setOnRefreshLoadMoreListener(this);
        // The listener is set first so that this automatic refresh reaches onRefresh, which loads
        // page 1.
        refreshRecord.autoRefresh();
        // A fire-and-forget request whose reply is ignored.
        clearNum();
    }

    /**
     * notifyDataSetChanged is called only for a non-empty list; when the last item is removed, the
     * RecyclerView is simply hidden.
     */
    private void showData() {
        if (data.size() > 0) {
            mea_apply_no_relativeLayout.setVisibility(View.GONE);
            mea_apply_re.setVisibility(View.VISIBLE);
            mAdapter.notifyDataSetChanged();
        } else {
            mea_apply_no_relativeLayout.setVisibility(View.VISIBLE);
            mea_apply_re.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_clear) {
            clearComment();
        }
    }

    /**
     * A 1-based page index sent as "current", with 20 records requested per page.
     */
    int page = 1;
    SmartRefreshLayout refreshRecord;

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // The page number is advanced before the request, and a failed load steps it back.
        page++;
        getData();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        page = 1;
        getData();
    }

    private void getData() {
        SharedPreferences sharedPreferences = getSharedPreferences("user_info", MODE_PRIVATE);
        String userId = sharedPreferences.getString("userId", null);

        Map<String, Object> map = new HashMap<>();
        map.put("userId", userId);
        map.put("current", page);
        map.put("size", 20);
        RetrofitHttp.getInstance().Get("mea/meaDynamicNotice/commentReplyNotice", map, new RetrofitHttp.Callback() {
            @Override
            public void onSuccess(String response) {
                // Both indicators are finished whichever one started the request, because one
                // callback serves refresh and load-more alike.
                refreshRecord.finishLoadMore();
                refreshRecord.finishRefresh();
                RegisterBean info = new Gson().fromJson(response, RegisterBean.class);
                if (info.getCode() == 200) {
                    Object obj = info.getData();
                    String objStr = obj.toString();
                    //to json
                    Gson gson = new Gson();
                    // data is typed loosely in RegisterBean, so it is turned back into JSON and
                    // parsed again as MeaCommentData.
                    String json = gson.toJson(info.getData());
                    MeaCommentData data = gson.fromJson(json, MeaCommentData.class);
                    // The decision to clear uses the page number in the server reply, not the
                    // local page. For example, a refresh sends page 1 and gets current 1, so the
                    // list is cleared and then filled; load-more sends page 2 and gets current 2,
                    // so records are appended.
                    if (data.getCurrent() == 1) {
                        MeaCommentActivty.this.data.clear();
                    }
                    for (MeaCommentBean b : data.getRecords()) {
                        // Records with none of the three linked objects are dropped, so a page can
                        // add fewer than 20 rows.
                        if (b.getMeaDynamic() != null || b.getMeaDynamicComment() != null || b.getMeaDynamicReply() != null) {
                            MeaCommentActivty.this.data.add(b);
                        }
                    }

                    showData();

                } else {
                    // Rolls back the advance made in onLoadMore without going below 1. For
                    // example, a failed request for page 3 sets page to 2, so the next load-more
                    // asks for 3 again.
                    if (page > 1) page--;
                    // The data field is shown as the error text when the code is not 200.
                    Toast.makeText(MeaCommentActivty.this, info.getData().toString(), Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFail(String e) {
                if (page > 1) page--;
                refreshRecord.finishLoadMore();
                refreshRecord.finishRefresh();
            }
        });
    }

    /**
     * Asks the server to delete one notice by id while a progress dialog is shown; the local list
     * changes only on code 200.
     */
    private void delComment(int position) {
        Map<String, Object> map = new HashMap<>();
        // position indexes data at click time; that same notice is removed once the server confirms.
        final MeaCommentBean bean = data.get(position);
        map.put("noticeId", bean.getId());
        dialog = ProgressDialog.newBuilder(this).build();
        dialog.show();
        RetrofitHttp.getInstance().post("mea/meaDynamicNotice/deleteNotice", map, new RetrofitHttp.Callback() {
            @Override
            public void onSuccess(String response) {
                dialog.dismiss();
                RegisterBean info = new Gson().fromJson(response, RegisterBean.class);
                if (info.getCode() == 200) {
                    data.remove(bean);
                    showData();
                } else {
                    Toast.makeText(MeaCommentActivty.this, info.getData().toString(), Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFail(String e) {
                dialog.dismiss();
            }
        });
    }

    /**
     * After the server call succeeds, autoRefresh reloads page 1, so the list reflects the cleared
     * state; the reply body is not checked.
     */
    private void clearComment() {
        dialog = ProgressDialog.newBuilder(this).build();
        dialog.show();
        SharedPreferences sharedPreferences = getSharedPreferences("user_info", MODE_PRIVATE);
        String userId = sharedPreferences.getString("userId", null);

        Map<String, Object> map = new HashMap<>();
        map.put("userId", userId);

        RetrofitHttp.getInstance().post("mea/meaDynamicNotice/cleanNotice", map, new RetrofitHttp.Callback() {
            @Override
            public void onSuccess(String response) {
                dialog.dismiss();
                refreshRecord.autoRefresh();
            }

            @Override
            public void onFail(String e) {
                dialog.dismiss();
            }
        });
    }

    private void clearNum() {
        SharedPreferences sharedPreferences = getSharedPreferences("user_info", MODE_PRIVATE);
        String userId = sharedPreferences.getString("userId", null);

        Map<String, Object> map = new HashMap<>();
        map.put("userId", userId);

        RetrofitHttp.getInstance().post("mea/meaDynamicNotice/cleanCount", map, new RetrofitHttp.Callback() {
            @Override
            public void onSuccess(String response) {
            }

            @Override
            public void onFail(String e) {
            }
        });
    }

    /**
     * Called by the adapter with the row position of the tapped delete control.
     */
    @Override
    public void onDelClick(int position) {
        delComment(position);
    }
}
