/*
 * Shows a paged list of dynamics for one mea view id, plus a three-column grid of featured items
 * above it. initView reads the "meaid" argument, wires both lists and calls autoRefresh, which
 * goes through onRefresh to getData for page 1; onLoadMore fetches later pages into the same list.
 * initData calls getSelect, which fills the grid and shows its section only when items came back.
 * Like taps post to the server and change the local record only on code 200. EventBus events
 * reload the list, copy like state back from the detail screen, or reload the grid; registration
 * in initView is paired with unregister in onDestroy.
 */
package com.evneto.socialcontact.fragment;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.evneto.advertisement.utils.UserUtil;
import com.evneto.event.DynamicSelectEvent;
import com.evneto.event.MeaSendEvent;
import com.evneto.event.MeaShareEvent;
import com.evneto.socialcontact.R;
import com.evneto.socialcontact.base.BaseFragment;
import com.evneto.socialcontact.bean.MeaCommentBean;
import com.evneto.socialcontact.bean.meabean.hotspot.HotspotBean;
import com.evneto.socialcontact.bean.meabean.hotspot.MeaSelect;
import com.evneto.socialcontact.bean.register.RegisterBean;
import com.evneto.tool.RetrofitHttp.RetrofitHttp;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * SmartRefreshLayout calls onRefresh and onLoadMore through this listener, so every list request
 * after a pull or scroll starts from those two methods.
 */
public class MeaPagerFragment extends BaseFragment implements OnRefreshLoadMoreListener {

    RecyclerView rv_mea;
    SmartRefreshLayout refreshRecord;
    LinearLayout ll_select;
    RecyclerView rv_select;

    /**
     * One-based page sent as "current"; onLoadMore raises it before the request and onFail lowers
     * it again, so a failed page is asked for again next time.
     */
    int page = 1;
    MeaPageAdapter mAdapter;
    /**
     * Filled in place with clear and addAll and never reassigned, so it stays the same object that
     * initView passes to MeaPageAdapter.
     */
    ArrayList<HotspotBean.DataBean.RecordsBean> data = new ArrayList<>();

    MeaSelectAdapter mSelectAdapter;
    ArrayList<HotspotBean.DataBean.RecordsBean> selectData = new ArrayList<>();
    /**
     * Sent as meaViewId by both getData and getSelect, so both lists belong to the same view id.
     */
    private String meaId;

    @Override
    protected void bindEvent() {

    }

    @Override
    protected int bindLayout() {
        return R.layout.fragment_mea_page;
    }

    @Override
    protected void initView() {

        EventBus.getDefault().register(this);

        // The fragment must be created with an arguments bundle holding "meaid".
        meaId = getArguments().getString("meaid");
        rv_mea = bindView(R.id.rv_mea);
        refreshRecord = bindView(R.id.sr_list);
        ll_select = bindView(R.id.ll_select);
        rv_select = bindView(R.id.rv_select);

        // Stays hidden until getSelect gets back a non-empty list.
        ll_select.setVisibility(View.GONE);
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        manager.setOrientation(RecyclerView.VERTICAL);
        rv_mea.setLayoutManager(manager);
        mAdapter = new MeaPageAdapter(data);
        rv_mea.setAdapter(mAdapter);
        refreshRecord.setOnRefreshLoadMoreListener(this);
        // Goes through onRefresh, which sets page to 1 and calls getData, so the first load
        // follows the same path as a pull-to-refresh.
        refreshRecord.autoRefresh();

        // Three columns match the (width - 40) / 3 cell size set in MeaSelectAdapter.
        GridLayoutManager gridManager = new GridLayoutManager(getContext(), 3);
        rv_select.setLayoutManager(gridManager);
        mSelectAdapter = new MeaSelectAdapter(selectData);
        rv_select.setAdapter(mSelectAdapter);


        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                int id = view.getId();
                if (id == R.id.ic_share) {
                    HotspotBean.DataBean.RecordsBean bean = data.get(position);
                    EventBus.getDefault().post(new MeaShareEvent(bean));
                } else if (id == R.id.ll_like) {
                    // A selfHasLike of 1 means liked and sends an unlike; any other value sends a
                    // like.
                    if (data.get(position).getSelfHasLike() == 1) {
                        setNoLike(position);
                    } else {
                        setLike(position);
                    }
                }
            }
        });
    }


    /**
     * The record is captured before the request, so the callback updates that object. Only code
     * 200 changes it, for example likeCount 5 becomes 6 with selfHasLike 1; any other code leaves
     * it as it was.
     */
    private void setLike(int i) {
        HotspotBean.DataBean.RecordsBean item = data.get(i);
        Map<String, Object> map = new HashMap<>();
        map.put("userId", UserUtil.getUserId(getContext()));
        map.put("meaDynamicId", item.getId());
        RetrofitHttp.getInstance().post("mea/meaDynamic/like", map, new RetrofitHttp.Callback() {
            @Override
            public void onSuccess(String s) {
                RegisterBean registerBean = new Gson().fromJson(s, RegisterBean.class);
                if (registerBean.getCode() == 200) {
                    item.setSelfHasLike(1);
                    item.setLikeCount(item.getLikeCount() + 1);
                    mAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFail(String s) {
                Log.e("comment fail", s);
            }
        });
    }

    /**
     * Mirrors setLike: on code 200 likeCount 6 becomes 5 and selfHasLike becomes 0; any other code
     * shows the response data in a toast.
     */
    private void setNoLike(int i) {
        HotspotBean.DataBean.RecordsBean item = data.get(i);
        Map<String, Object> map = new HashMap<>();
        map.put("userId", UserUtil.getUserId(getContext()));
        map.put("meaDynamicId", item.getId());
        RetrofitHttp.getInstance().post("mea/meaDynamic/noLike", map, new RetrofitHttp.Callback() {
            @Override
            public void onSuccess(String s) {
                RegisterBean registerBean = new Gson().fromJson(s, RegisterBean.class);
                if (registerBean.getCode() == 200) {
                    item.setSelfHasLike(0);
                    item.setLikeCount(item.getLikeCount() - 1);
                    mAdapter.notifyDataSetChanged();
                } else {
                    Toast.makeText(getContext(), registerBean.getData().toString(), Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFail(String s) {
                Log.e("comment fail", s);
            }
        });
    }

    @Override
    protected void initData() {
        // Loads only the grid; the list is loaded by the autoRefresh call in initView.
        getSelect();
    }

    /**
     * Requests 20 records per page; page 1 replaces the list and later pages are added to its end.
     */
    private void getData() {
        Map<String, Object> map = new HashMap<>();
        map.put("current", page);
        map.put("meaViewId", meaId);
        map.put("size", 20);
        map.put("userId", UserUtil.getUserId(getContext()));
        RetrofitHttp.getInstance().Get("mea/meaDynamic/selects?", map, new RetrofitHttp.Callback() {
            @Override
            public void onSuccess(String s) {
                // Both are called whichever gesture started the request, so the active indicator
                // always stops.
                refreshRecord.finishRefresh();
                refreshRecord.finishLoadMore();
                Log.e("test", "url" + s);
                HotspotBean hotspotBean = new Gson().fromJson(s, HotspotBean.class);

                // The list is cleared only once the response arrives, so old items stay visible
                // while a refresh is running.
                if (page == 1) {
                    data.clear();
                }
                // With no data object, page 1 leaves an empty list and later pages leave it
                // unchanged.
                if (hotspotBean.getData() != null) data.addAll(hotspotBean.getData().getRecords());
                mAdapter.notifyDataSetChanged();
            }


            @Override
            public void onFail(String s) {
                refreshRecord.finishRefresh();
                refreshRecord.finishLoadMore();
                // Example: page 2 becomes 3 in onLoadMore; if that request fails it goes back to
                // 2, and the next load-more asks for page 3 again.
                if (page > 1) {
                    page--;
                }
                Log.e("fail", s);
            }
        });
    }

    private void getSelect() {
        Map<String, Object> map = new HashMap<>();
        map.put("meaViewId", meaId);
        RetrofitHttp.getInstance().Get("mea/meaDynamic/selectQualityMeas", map, new RetrofitHttp.Callback() {
            @Override
            public void onSuccess(String s) {
                MeaSelect meaSelect = new Gson().fromJson(s, MeaSelect.class);
                // Old grid items are replaced only when the response has data; otherwise the
                // previous items stay and decide visibility below.
                if (meaSelect != null && meaSelect.getData() != null) {
                    selectData.clear();
                    selectData.addAll(meaSelect.getData());
                    mSelectAdapter.notifyDataSetChanged();
                }

                // The field is set when the fragment is created, so in practice only the size
                // check decides visibility.
                if (selectData == null || selectData.size() == 0) {

                    ll_select.setVisibility(View.GONE);
                } else {
                    ll_select.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFail(String s) {
                Log.e("fail", s);
                // A failed request hides the section even when items from an earlier load are
                // still in selectData.
                ll_select.setVisibility(View.GONE);
            }
        });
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

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initView.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void sendEvent(MeaSendEvent event){
        // Reloads the list from page 1 through onRefresh.
        refreshRecord.autoRefresh();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void commentEvent(MeaCommentBean bean){
        // Copies like count and like state from the bean to every record with the same id, so the
        // list matches changes made elsewhere.
        for (HotspotBean.DataBean.RecordsBean datum : data) {
            if (TextUtils.equals(datum.getId(), bean.getId())){
                datum.setLikeCount(bean.getLikeCount());
                datum.setSelfHasLike(bean.getSelfHasLike());
                mAdapter.notifyDataSetChanged();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void selectEvent(DynamicSelectEvent event){
        // Reloads the featured grid with the current meaId.
        getSelect();
    }



}
