/*
 * Drives a single-row RecyclerView for the MEA home screen. onCreateViewHolder inflates
 * men_layout, and each bind wires two click targets that open MEAActivty and MeaRecommendActivty,
 * fills in the district from the last stored location, and fires network requests whose callbacks
 * fill three inner lists. The page field decides which requests run: page 1 also loads the header
 * cards and the horizontal recommendations and replaces the hot records, while later pages only
 * append hot records. The records list is shared between getHot, which grows it, and setEditMea,
 * which patches like data into it. A LoadListener is told when each hot request ends.
 */
package com.evneto.socialcontact.adapter.mea;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.gson.Gson;
import com.evneto.advertisement.utils.UserUtil;
import com.evneto.loc.Location;
import com.evneto.loc.LocationUtil;
import com.evneto.socialcontact.MeaHotAdapter;
import com.evneto.socialcontact.R;
import com.evneto.socialcontact.adapter.mea.showmea.HeadCordAdapter;
import com.evneto.socialcontact.adapter.mea.showmea.ShowCrodMessAdapter;
import com.evneto.socialcontact.bean.MeaCommentBean;
import com.evneto.socialcontact.bean.meabean.MeaShowBean;
import com.evneto.socialcontact.bean.meabean.hotspot.HotspotBean;
import com.evneto.socialcontact.bean.meabean.recomment.RecommentBean;
import com.evneto.socialcontact.view.mea.MEAActivty;
import com.evneto.socialcontact.view.mea.recommend.MeaRecommendActivty;
import com.evneto.tool.RetrofitHttp.RetrofitHttp;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MenAdapter extends RecyclerView.Adapter<MenAdapter.ViewHolder> implements SwipeRefreshLayout.OnRefreshListener, View.OnClickListener {
    Context  context;
    MeaHotAdapter hotAdapter;
    /**
     * Accumulated hot records across pages; it is cleared only when a page-1 response carries
     * records, so while page is above 1 it keeps the earlier pages.
     */
    List<HotspotBean.DataBean.RecordsBean> records=new ArrayList<>();
    /**
     * Page index for the hot request, starting at 1 and set from outside through setPage; the
     * getHot callback reads it when the response arrives, not when the request was sent.
     */
    int page=1;
    //主界面刷新
    LoadListener loadListener;
    MeaCommentBean editMea;
    /**
     * Hot section container, looked up by the ViewHolder constructor; it is null until
     * onCreateViewHolder has run, and onBindViewHolder reads its screen position.
     */
    RelativeLayout rl_hot;

    /**
     * Copies the like count and own-like flag from the edited item onto every record whose id
     * matches; TextUtils.equals treats two null ids as equal. editMea must not be null. Only
     * record fields change here and no adapter is notified.
     */
    public void setEditMea(MeaCommentBean editMea) {
        this.editMea = editMea;
        for (HotspotBean.DataBean.RecordsBean record : records){
            if(TextUtils.equals(record.getId(),editMea.getId())){
                record.setLikeCount(editMea.getLikeCount());
                record.setSelfHasLike(editMea.getSelfHasLike());
            }
        }


    }

    public void setPage(int page) {
        this.page = page;
    }

    public int getPage() {
        return page;
    }

    public MenAdapter(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(this.context).inflate(R.layout.men_layout, parent, false);
            hotAdapter = new MeaHotAdapter(records);
            return new ViewHolder(view);
    }
    //跳转发布介绍界面
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.men_click.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, MEAActivty.class);
                context.startActivity(intent);
            }
        });
        // When no location is stored or its district is empty, the city text keeps whatever the
        // layout or an earlier bind left.
        Location lastLoc = LocationUtil.getLastLoc(context);
        if (lastLoc!=null&&!TextUtils.isEmpty(lastLoc.getDistrict())) {
            holder.men_city.setText(lastLoc.getDistrict());
        }
        // Header and recommendation lists are fetched only for the first page; on later pages
        // their earlier content stays as bound.
        if (page == 1) {
            //mea首页头部
            getHeader(holder);
            //推荐
            getCenter(holder);
        }
        //热点
        getHot(holder);
        holder.men_linear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, MeaRecommendActivty.class);
                context.startActivity(intent);
            }
        });
        // Screen coordinates are in pixels, x at index 0 and y at index 1; here they are only
        // logged.
        int [] outLocation = new int[2];
        rl_hot.getLocationOnScreen(outLocation);
        Log.e("hotxy", outLocation[0]+"   "+outLocation[1]);
    }

    /**
     * Exposes the hot section container found by the most recently created ViewHolder; returns
     * null before any holder exists.
     */
    public RelativeLayout getRl_hot() {
        return rl_hot;
    }

    /**
     * Requests 10 hot records for the current page and the signed-in user, then rebuilds the
     * vertical hot list from the whole accumulated records list.
     */
    private void getHot(ViewHolder holder) {
        Map<String, Object> map1 = new HashMap<>();
        map1.put("current", page);
        map1.put("size", "10");
        map1.put("userId", UserUtil.getUserId(context));
        RetrofitHttp.getInstance().Get("mea/meaDynamicAsHot?", map1, new RetrofitHttp.Callback() {
            @Override
            public void onSuccess(String res) {
                //主页热点滑动
                HotspotBean hotspotBean = new Gson().fromJson(res, HotspotBean.class);
                // A missing data block is handled like an empty page and leaves records unchanged.
                List<HotspotBean.DataBean.RecordsBean> records1 = hotspotBean.getData() == null ? null : hotspotBean.getData().getRecords();
                if (records1!=null&&records1.size()>0){
                    // Example: page 1 returns 10 records, so records is reset to those 10; page 2
                    // then returns 10 more and records grows to 20, all shown by a new
                    // MeaHotAdapter.
                    if (page == 1) {
                        records.clear();
                    }
                    records.addAll(records1);
                    MeaHotAdapter meaHotAdapter = new MeaHotAdapter(records);
                    holder.Men_RecyclerView_Hotspot.setAdapter(meaHotAdapter);
                    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
                    linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
                    holder.Men_RecyclerView_Hotspot.setLayoutManager(linearLayoutManager);
                }
                // The empty layout depends on the merged list, not on this response, so an empty
                // later page keeps showing the records already loaded.
                if (records==null||records.size()==0){
                    //显示空布局
                    holder.ll_empty.setVisibility(View.VISIBLE);
                }else {
                    holder.ll_empty.setVisibility(View.GONE);
                }
                // loadFinish fires after every response, success or failure; loadMoreFinish fires
                // only after a successful response for a page above 1, whether or not it carried
                // records.
                if (loadListener != null) {
                    loadListener.loadFinish();
                    if (page > 1) {
                        loadListener.loadMoreFinish();
                    }
                }
            }

            @Override
            public void onFail(String res) {
                // A failed request leaves records and the lists untouched and reports only
                // loadFinish, even for a later page.
                if (loadListener != null) {
                    loadListener.loadFinish();
                }
            }
        });
    }

    /**
     * Loads the recommendation cards with empty city, district and province values and shows them
     * in a horizontal list; a failure leaves the list as it was.
     */
    private void getCenter(ViewHolder holder) {
        Map<String, Object> map2 = new HashMap<>();
        map2.put("city", "");
        map2.put("district", "");
        map2.put("province", "");
        RetrofitHttp.getInstance().Get("mea/meaRecommends", map2, new RetrofitHttp.Callback() {
            @Override
            public void onSuccess(String res) {
                List<RecommentBean.DataBean> recommends = new Gson().fromJson(res, RecommentBean.class).getData();
                ShowCrodMessAdapter showCrodMessAdapter = new ShowCrodMessAdapter(context, recommends);
                holder.men_recyclerview.setAdapter(showCrodMessAdapter);
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
                linearLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
                holder.men_recyclerview.setLayoutManager(linearLayoutManager);
            }

            @Override
            public void onFail(String res) {
            }
        });
    }

    /**
     * Fetches the user's created and joined MEA groups and shows them as one horizontal header
     * list, created ones first. When both lists are empty, the list and its header row are hidden;
     * when data is null or the request fails, their visibility is left unchanged.
     */
    private void getHeader(ViewHolder holder) {
        Map<String, Object> map = new HashMap<>();
        map.put("userId", UserUtil.getUserId(context));
        RetrofitHttp.getInstance().Get("mea/myMea?", map, new RetrofitHttp.Callback() {
            @Override
            public void onSuccess(String res) {
                //mea首页头部
                MeaShowBean meaShowBean = new Gson().fromJson(res, MeaShowBean.class);
                if (meaShowBean.getData() == null) {
                    return;
                }
                List<MeaShowBean.DataBean.CreateBean> create = meaShowBean.getData().getCreate();
                List<MeaShowBean.DataBean.CreateBean> join = meaShowBean.getData().getJoin();
                List<MeaShowBean.DataBean.CreateBean> createBeans=new ArrayList<>();
                if (create!=null&&create.size()>0){
                    createBeans.addAll(create);
                }
                if (join!=null&&join.size()>0){
                    createBeans.addAll(join);
                }
                if (createBeans.size() > 0) {
                    HeadCordAdapter headCordAdapter = new HeadCordAdapter(createBeans, context);
                    holder.men_recy.setAdapter(headCordAdapter);
                    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
                    linearLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
                    holder.men_recy.setLayoutManager(linearLayoutManager);
                    holder.men_recy.setVisibility(View.VISIBLE);
                    holder.tab_men_relativelayout.setVisibility(View.VISIBLE);
                } else {
                    holder.men_recy.setVisibility(View.GONE);
                    holder.tab_men_relativelayout.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFail(String res) {
            }
        });
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void onRefresh() {

    }

    @Override
    public int getItemCount() {
        // The whole screen is a single item at position 0.
        return 1;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        private final RelativeLayout tab_men_relativelayout;
        private final RecyclerView     men_recy;
        private final ImageView        men_click;
        private final RelativeLayout   men_linear;
        private final TextView         men_city;
        private final RecyclerView     men_recyclerview;
        RecyclerView Men_RecyclerView_Hotspot;
        LinearLayout ll_empty;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tab_men_relativelayout = itemView.findViewById(R.id.tab_men_relativelayout);
            men_recy = itemView.findViewById(R.id.men_recy);
            men_click = itemView.findViewById(R.id.men_mea_click);
            men_linear = itemView.findViewById(R.id.men_linear);
            men_city = itemView.findViewById(R.id.men_city);
            men_recyclerview = itemView.findViewById(R.id.men_recyclerview);
            Men_RecyclerView_Hotspot=itemView.findViewById(R.id.men_city_recyclerview);
            ll_empty = itemView.findViewById(R.id.ll_empty);
            // Stores into the outer adapter's field, so each new holder replaces the container
            // that getRl_hot returns.
            rl_hot = itemView.findViewById(R.id.rl_hot);
        }
    }
    //刷新加载更多监听
    public void setLoadListener(LoadListener loadListener) {
        this.loadListener = loadListener;
    }
    /**
     * Callbacks from getHot to the host screen; both run inside the network response callback.
     */
    public interface LoadListener {
        void loadFinish();

        void loadMoreFinish();
    }
}
