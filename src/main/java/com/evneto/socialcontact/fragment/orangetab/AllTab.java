/*
 * Shows the dynamic posts of one orange card in a paged pull-to-refresh list. The card id comes
 * from the fragment arguments. The first request turns it into the list id through the
 * selectIndexFilmDetail endpoint and caches it in id, and later page requests go straight to
 * MDynamicList with that id and the current page number. Results come back through setDynamicList,
 * which builds or extends the DynamicRvAdapter. Row taps open the detail, forward, image and video
 * screens, likes are shown at once and rolled back in setIfLikeSuccess on failure, and EventBus
 * events from other screens either patch a row or reload the list.
 */
package com.evneto.socialcontact.fragment.orangetab;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.evneto.event.CreateMomentEvent;
import com.evneto.event.ForwardEvent;
import com.evneto.event.MomentEditEvent;
import com.evneto.socialcontact.R;
import com.evneto.socialcontact.bean.orangebean.SelectOrangeBean;
import com.evneto.socialcontact.bean.releasebean.DynamicBean;
import com.evneto.socialcontact.view.LookBigPicActivity;
import com.evneto.tool.RetrofitHttp.RetrofitHttp;
import com.evneto.tool.myview.DynamicsDecActivity;
import com.evneto.tool.myview.adapter.DynamicRvAdapter;
import com.evneto.tool.myview.dynamicforward.DynamicForwardActivity;
import com.evneto.tool.myview.model.MDynamicLike;
import com.evneto.tool.myview.model.MDynamicList;
import com.evneto.tool.myview.presenter.PlayVideoActivity;
import com.evneto.tool.myview.view.VDynamicLike;
import com.evneto.tool.myview.view.VDynamicList;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 橙卡-动态-全部
 * */
public class AllTab extends Fragment implements VDynamicLike, VDynamicList, View.OnClickListener, OnRefreshLoadMoreListener {
    /**
     * Registration is paired with the unregister in onDestroy, so the subscription lasts for the
     * whole fragment lifetime; the isRegistered check avoids the exception EventBus throws on a
     * second register of the same subscriber.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }
    View view;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Whoever creates this fragment must set arguments with the int "tab" and the string "id"
        // (the orange card id); without arguments this line throws.
        tab = getArguments().getInt("tab");
        orangeCardId = getArguments().getString("id");
        view = inflater.inflate(R.layout.myhot_layout, container, false);

        iv_empty=view.findViewById(R.id.iv_empty);
        rvDynamicList = view.findViewById(R.id.rv_dynamic_list);
        refreshLayout = view.findViewById(R.id.swipe_refresh_layout);
        mDynamicLike = new MDynamicLike(this);

        //初始化页面-全部
        refreshLayout.setOnRefreshLoadMoreListener(this);
        // autoRefresh fires onRefresh through the listener set just above, so the first load takes
        // the same page-1 path as a manual pull.
        refreshLayout.autoRefresh();
        return view;
    }
    int tab;
    String orangeCardId;

    /**
     * Fetches the card detail to learn the id used by the list request, then re-enters
     * requestDynamicAllData; a failed call is reported to setDynamicList as a failed load, so the
     * refresh spinner stops.
     */
    private void getData() {

        Map<String,Object>map=new HashMap<>();
        map.put("orangeCardId",orangeCardId);

        RetrofitHttp.getInstance().Get("film/selectIndexFilmDetail?", map, new RetrofitHttp.Callback() {
            @Override
            public void onSuccess(String res) {


                SelectOrangeBean bean=new Gson().fromJson(res,SelectOrangeBean.class);
                SelectOrangeBean.DataBean data = bean.getData();
              
                 // Caching the id lets later refreshes and page loads skip this lookup.
                 id = data.getContent().getId();
                
                requestDynamicAllData();


            }

            @Override
            public void onFail(String errMsg) {
                setDynamicList(false, 0, null);
            }
        });


    }
    private RecyclerView rvDynamicList;
    private MDynamicLike mDynamicLike;
    private MDynamicList mDynamicList;
    /**
     * 1-based page index: onRefresh resets it to 1, onLoadMore raises it before the request, and
     * setDynamicList steps it back after a failed later page.
     */
    private int NOW_QUERRY_PAGE_NUM = 1;    //刷新的页码
    SmartRefreshLayout refreshLayout;
    ImageView iv_empty;

    @Override
    public void onDestroy() {
        super.onDestroy();

        EventBus.getDefault().unregister(this);
    }

    /**
     * 转发动态-刷新页面
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void forwardEvent(ForwardEvent event) {
        refreshLayout.autoRefresh();
    }

    /**
     * 动态详情页-编辑-刷新当前动态内容
     * 动态详情页-编辑-刷新页面
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMomentEdit(MomentEditEvent event) {
        // Like and comment count changes and deletions are applied to the matching row in place,
        // keeping the scroll position; any other edit reloads from page 1.
        if (event.isLikeComment() || event.isNoLikeComment() || event.isComment() || event.isDelComment() || event.isDel()) {
            // Rows are matched by post id; the adapter null check makes events that arrive before
            // the first load do nothing.
            for (int i = 0; dynamicRvAdapter != null && i < dynamicRvAdapter.getData().size(); i++) {
                DynamicBean data = dynamicRvAdapter.getData().get(i);
                if (TextUtils.equals(data.getId(), event.getId())) {
                    if (event.isLikeComment()) {
                        data.setSelfHasLike(true);
                        data.setLikeCount(data.getLikeCount() + 1);
                    } else if (event.isNoLikeComment()) {
                        data.setSelfHasLike(false);
                        data.setLikeCount(data.getLikeCount() - 1);
                    } else if (event.isComment()) {
                        data.setCommentCount(data.getCommentCount() + 1);
                    } else if (event.isDelComment()) {
                        data.setCommentCount(data.getCommentCount() - 1);
                    } else if (event.isDel()) {
                        // A removal shifts the later indices, so the loop stops here and the
                        // notifyItemChanged below is skipped for this row.
                        dynamicRvAdapter.getData().remove(data);
                        dynamicRvAdapter.notifyItemRemoved(i);
                        break;
                    }
                    dynamicRvAdapter.notifyItemChanged(i);
                }
            }
        } else {
            refreshLayout.autoRefresh();
        }
    }

    /**
     * 发动态-刷新页面
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void createEvent(CreateMomentEvent event) {
        refreshLayout.autoRefresh();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * 获取接口数据-获取动态页面数据
     */
    private void requestDynamicAllData() {
        // With no cached id, the card detail is fetched first and getData calls back here once id
        // is set, so the first load costs two requests.
        if (TextUtils.isEmpty(id)){
                 getData();
        }else {
            if (mDynamicList == null) {
                // The list model is created once and given this fragment as its VDynamicList
                // callback.
                mDynamicList = new MDynamicList(this);
            }
            mDynamicList.getFilmList(getContext(),NOW_QUERRY_PAGE_NUM, id);
        }

    }

    @Override
    public void setDynamicList(boolean isSuccess, int limtPageNum, List<DynamicBean> list) {
        refreshLayout.finishLoadMore();
        refreshLayout.finishRefresh();
        if (isSuccess) {
            rvDynamicList.setVisibility(View.VISIBLE);
            iv_empty.setVisibility(View.GONE);

            // A first page, or a later page arriving with no adapter yet, replaces the adapter;
            // later pages are appended. Example: a refresh gives 10 posts on page 1, and load-more
            // on page 2 appends 10 more, for 20 rows.
            if (NOW_QUERRY_PAGE_NUM == 1 || dynamicRvAdapter == null) {
                setRvAdapter(list);
            } else {
                dynamicRvAdapter.getData().addAll(list);
                dynamicRvAdapter.notifyDataSetChanged();
            }
        }else{
            // A failed first page hides the list. A failed later page steps the counter back: if
            // page 2 fails it returns to 1, so the next load-more asks for page 2 again.
            if(NOW_QUERRY_PAGE_NUM == 1){
                rvDynamicList.setVisibility(View.GONE);
                iv_empty.setVisibility(View.VISIBLE);
            }else{
                NOW_QUERRY_PAGE_NUM--;
            }
        }
        // This check decides the empty image last: it is shown whenever the adapter holds no rows,
        // whatever the branches above did.
        if(dynamicRvAdapter==null||dynamicRvAdapter.getData()==null||dynamicRvAdapter.getData().size()==0){
            iv_empty.setVisibility(View.VISIBLE);
        }else{
            iv_empty.setVisibility(View.GONE);
        }
    }

    private DynamicRvAdapter dynamicRvAdapter;

    /**
     * 设置动态内容列表
     *
     * @param list
     */
    private void setRvAdapter(List<DynamicBean> list) {

        // A new adapter is built each time this runs, so a refresh drops the old rows and both
        // click listeners have to be attached again below.
        if (null!=list&&list.size() >= 0) {
            dynamicRvAdapter = new DynamicRvAdapter(list);
            LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
            layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            rvDynamicList.setLayoutManager(layoutManager);
            rvDynamicList.setAdapter(dynamicRvAdapter);
        }

        dynamicRvAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                startDynamicDec(dynamicRvAdapter.getData().get(position));
            }
        });
        dynamicRvAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // dynamicBean is the row itself and is used for likes and forwarding.
                // dynamicBeanDetail starts as the same object and, for a forwarded post, becomes
                // the inner original whose images and video are opened.
                DynamicBean dynamicBean = dynamicRvAdapter.getData().get(position);
                DynamicBean dynamicBeanDetail = dynamicRvAdapter.getData().get(position);

                //如果是转发动态
                if (dynamicBeanDetail.getDynamic() != null) {
                    dynamicBeanDetail = dynamicBeanDetail.getDynamic();
                }

                switch (view.getId()) {
                    case R.id.ll_like:
                        // Likes are shown before the server answers. For example, 5 likes becomes
                        // 6 and "1" is sent, and setIfLikeSuccess turns it back to 5 if the
                        // request fails.
                        if (dynamicBean.isSelfHasLike()) {
                            dynamicBean.setSelfHasLike(false);
                            dynamicBean.setLikeNum(dynamicBean.getLikeNum() - 1);
                            dynamicRvAdapter.notifyItemChanged(position);
                            requestLikeDynamic("2", position);
                        } else {
                            dynamicBean.setSelfHasLike(true);
                            dynamicBean.setLikeNum(dynamicBean.getLikeNum() + 1);
                            dynamicRvAdapter.notifyItemChanged(position);
                            requestLikeDynamic("1", position);
                        }
                        break;
                    case R.id.iv_zf:
                        //转发动态
                        startDynamicForward(dynamicBean);
                        break;
                    case R.id.image_1:
                        // Both image taps pass the whole image string, with the index of the
                        // tapped image (0 or 1) as the start position.
                        startBigPicActivity(dynamicBeanDetail.getImage(), 0);
                        break;
                    case R.id.image_2:
                        startBigPicActivity(dynamicBeanDetail.getImage(), 1);
                        break;
                    case R.id.rl_play_video:
                        Intent intent = new Intent(getActivity(), PlayVideoActivity.class);
                        intent.putExtra("firstImage", dynamicBeanDetail.getVideoFirstImage());
                        intent.putExtra("videoUrl", dynamicBeanDetail.getVideo());
                        startActivity(intent);
                        break;
                }
            }
        });
    }

    /**
     * 动态转发页
     *
     * @param dynamicBean
     */
    private void startDynamicForward(DynamicBean dynamicBean) {
        Intent intent = new Intent(getActivity(), DynamicForwardActivity.class);
        intent.putExtra("dynamicBean", dynamicBean);
        startActivity(intent);
    }

    /**
     * 动态详情页
     *
     * @param dynamicBean
     */
    private void startDynamicDec(DynamicBean dynamicBean) {
        Intent intent = new Intent(getActivity(), DynamicsDecActivity.class);
        intent.putExtra("dynamicBean", dynamicBean);
        startActivity(intent);
    }

    /**
     * 1-用户在点赞操作时选择-点击
     * 2-用户在点赞操作时选择-取消
     */
    private void requestLikeDynamic(String likeStatus, int position) {
        // The row position goes with the request so that setIfLikeSuccess can find the same row to
        // roll back; the post id is read from the adapter at the moment of the call.
        mDynamicLike.requestLikeDynamic(getActivity(), likeStatus, position, dynamicRvAdapter.getData().get(position).getId());
    }

    /**
     * 进入查看原图页面
     *
     * @param image
     * @param position
     */
    private void startBigPicActivity(String image, int position) {
        Intent intent = new Intent(getActivity(), LookBigPicActivity.class);
        intent.putExtra("image", image);
        intent.putExtra("position", position);
        startActivity(intent);
    }

    @Override
    public void setIfLikeSuccess(boolean isLikeSuccess, String likeStatus, int position) {
        // Only a failure changes anything: it undoes the change made in the like click handler,
        // reversing both the flag and the count for the status that was sent.
        if (!isLikeSuccess) {
            if (likeStatus.equals("1")) {
                dynamicRvAdapter.getData().get(position).setSelfHasLike(false);
                dynamicRvAdapter.getData().get(position).setLikeNum(dynamicRvAdapter.getData().get(position).getLikeNum() - 1);
            } else {
                dynamicRvAdapter.getData().get(position).setSelfHasLike(true);
                dynamicRvAdapter.getData().get(position).setLikeNum(dynamicRvAdapter.getData().get(position).getLikeNum() + 1);
            }
            dynamicRvAdapter.notifyItemChanged(position);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_load_fail:
                // Retries from the first page, so setDynamicList replaces the list rather than
                // appending to it.
                NOW_QUERRY_PAGE_NUM = 1;
                requestDynamicAllData();
                break;
        }
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // The page is raised before the request, and setDynamicList lowers it again if that page
        // fails.
        NOW_QUERRY_PAGE_NUM++;
        requestDynamicAllData();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        NOW_QUERRY_PAGE_NUM = 1;
        requestDynamicAllData();
    }
    String id;

}
