/*
 * Shows a paged list of dynamic posts and keeps it current. The tab argument picks the source: 0
 * the full list, 1 friends, 2 the followed list, which first needs the user's card id.
 * Pull-to-refresh resets to page 1 and load-more steps the page up; every result returns through
 * setDynamicList, which replaces or extends the adapter and rolls the page back on failure.
 * EventBus events, registered in onCreate and dropped in onDestroy, either patch a loaded post in
 * place or trigger a full reload.
 */
package com.evneto.socialcontact.fragment.mytab;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.evneto.advertisement.utils.UIUtils;
import com.evneto.event.CreateMomentEvent;
import com.evneto.event.ForwardEvent;
import com.evneto.event.MomentEditEvent;
import com.evneto.socialcontact.R;
import com.evneto.socialcontact.bean.UserCordBean;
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
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyTabHot extends Fragment implements VDynamicLike, VDynamicList, View.OnClickListener {
    private DynamicRvAdapter dynamicRvAdapter;
    private MDynamicList mDynamicList;
    private MDynamicLike mDynamicLike;
    private RecyclerView rvDynamicList;

    private int NOW_QUERRY_PAGE_NUM = 1;

    View view;
    SmartRefreshLayout refreshLayout;
    ImageView iv_empty;
    UserCordBean.DataBean.OrangeCardBean orangeCard;
    int tab;
    boolean home;
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // The isRegistered check prevents a second registration, which EventBus rejects with an
        // exception.
        super.onCreate(savedInstanceState);
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Arguments must exist; a missing key reads as 0 or false, so a bare bundle loads the full
        // list.
        tab = getArguments().getInt("tab");
        home = getArguments().getBoolean("home");
        view = inflater.inflate(R.layout.myhot_layout, container, false);
        iv_empty = view.findViewById(R.id.iv_empty);
       if (home){
           RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) iv_empty.getLayoutParams();
           // Moves the empty image toward mid-screen: if getRealHeight returns 2000 and
           // dipToPixel(80) returns 240, the top margin is 760.
           layoutParams.topMargin = UIUtils.getRealHeight(getContext())/2-UIUtils.dipToPixel(80);
       }
       rvDynamicList = view.findViewById(R.id.rv_dynamic_list);
        refreshLayout = view.findViewById(R.id.swipe_refresh_layout);
        mDynamicLike = new MDynamicLike(this);
        ((SimpleItemAnimator) rvDynamicList.getItemAnimator()).setSupportsChangeAnimations(false);
        // Must follow the view lookups, since the first request's callback touches refreshLayout,
        // rvDynamicList and iv_empty.
        setLoad();
        return view;
    }
    @Override
    public void onDestroy() {
        super.onDestroy();

        // Balances the registration in onCreate so no events reach a destroyed fragment.
        EventBus.getDefault().unregister(this);

    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void forwardEvent(ForwardEvent info) {

        // autoRefresh runs the refresh listener, reloading from page 1.
        refreshLayout.autoRefresh();

    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMomentEdit(MomentEditEvent info) {
        // Only these five kinds of edit are handled; any other event is ignored.
        if (info.isLikeComment() || info.isNoLikeComment() || info.isComment() || info.isDelComment() || info.isDel()) {
            if (dynamicRvAdapter == null || dynamicRvAdapter.getData() == null || dynamicRvAdapter.getData().size() == 0) {
                // With nothing loaded there is no post to patch, so the whole list is fetched
                // again.
                refreshLayout.autoRefresh();
            } else {


                // Finds the edited post by id and changes its counts or removes it locally,
                // avoiding a server round trip.
                for (int k = 0; k < dynamicRvAdapter.getData().size(); k++) {
                    DynamicBean dynamicBean = dynamicRvAdapter.getData().get(k);
                    if (TextUtils.equals(dynamicBean.getId(), info.getId())) {

                        if (info.isLikeComment()) {
                            dynamicBean.setSelfHasLike(true);
                            dynamicBean.setLikeCount(dynamicBean.getLikeCount()+1);
                        } else if (info.isNoLikeComment()) {
                            dynamicBean.setSelfHasLike(false);
                            dynamicBean.setLikeCount(dynamicBean.getLikeCount()-1);
                        } else if (info.isComment()) {
                            dynamicBean.setCommentCount(dynamicBean.getCommentCount() + 1);
                        } else if (info.isDelComment()) {
                            dynamicBean.setCommentCount(dynamicBean.getCommentCount() - 1);
                        } else if (info.isDel()) {
                            // Removal shifts later rows up, so a full notifyDataSetChanged follows
                            // instead of a single-item update.
                            dynamicRvAdapter.getData().remove(dynamicBean);
                        }

                        if (info.isDel()) {
                            dynamicRvAdapter.notifyDataSetChanged();
                        } else {
                            // Updates only row k while k is still a valid index; otherwise the
                            // whole list is redrawn.
                            if (dynamicRvAdapter.getData() != null && dynamicRvAdapter.getData().size()>k){
                                dynamicRvAdapter.notifyItemChanged(k);
                            }else {
                                dynamicRvAdapter.notifyDataSetChanged();
                            }


                        }

                    }

                }


            }


        }

    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void createEvent(CreateMomentEvent info) {

        // A newly created post means the first page changed, so the list reloads from page 1.
        refreshLayout.autoRefresh();

    }
    private void setLoad() {

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                //下拉刷新
                NOW_QUERRY_PAGE_NUM = 1;
                requestDynamicAllData();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                //上拉加载更多
                NOW_QUERRY_PAGE_NUM++;
                requestDynamicAllData();

            }
        });


        // Initial load always starts at page 1, which makes setDynamicList build a fresh adapter.
        NOW_QUERRY_PAGE_NUM = 1;

        requestDynamicAllData();
    }


    private void requestDynamicAllData() {

        if (mDynamicList == null) {
            // Created on first use with this fragment as the callback that receives results in
            // setDynamicList.
            mDynamicList = new MDynamicList(this);
        }
        // A tab value outside 0 to 2 sends no request.
        if (tab==0) {
            mDynamicList.requestDynamicList(getContext(), NOW_QUERRY_PAGE_NUM);
        } else if (tab==1) {
            mDynamicList.friendDynamicList(getContext(), NOW_QUERRY_PAGE_NUM);
        } else if (tab==2) {
            // The followed list needs the card id; once getCard has cached orangeCard, later pages
            // skip the card lookup.
            if (orangeCard == null || TextUtils.isEmpty(orangeCard.getId())) {
                getCard();
            } else {
                mDynamicList.followDynamicList(getContext(), NOW_QUERRY_PAGE_NUM, orangeCard.getId());
            }
        }

    }

    private void getCard(){
        Map<String, Object> requestMap = new HashMap<>();
        SharedPreferences sharedPreferences = getContext().getSharedPreferences("user_info", Context.MODE_PRIVATE);
        // userId comes from the user_info preferences and is null when the key is missing.
        requestMap.put("userId", sharedPreferences.getString("userId", null));
        RetrofitHttp.getInstance().Get("user/findCards?", requestMap, new RetrofitHttp.Callback() {
            @Override
            public void onSuccess(String result) {
                Gson gson = new Gson();
                UserCordBean bean = gson.fromJson(result, UserCordBean.class);
                if (bean == null || bean.getData() == null || bean.getData().getOrangeCard() == null) {
                    // No card counts as a failed load, so the refresh spinners stop and page 1
                    // shows the empty image.
                    setDynamicList(false, 0, null);
                    return;
                }
                UserCordBean.DataBean dataBean = bean.getData();
                orangeCard = dataBean.getOrangeCard();
                // Continues the load that asked for the card, using the page number current at
                // that moment.
                mDynamicList.followDynamicList(getContext(), NOW_QUERRY_PAGE_NUM, orangeCard.getId());
            }

            @Override
            public void onFail(String error) {
                setDynamicList(false, 0, null);
            }
        });
    }





    @Override
    public void setDynamicList(boolean isSuccess, int totalPageNum, List<DynamicBean> data) {

        // Both are finished because either a refresh or a load-more may have started the request.
        refreshLayout.finishLoadMore();
        refreshLayout.finishRefresh();

        if (isSuccess) {
            rvDynamicList.setVisibility(View.VISIBLE);
            // Page 1, or no adapter yet, replaces the list with a new adapter; later pages append,
            // and a null page is skipped.
            if (NOW_QUERRY_PAGE_NUM == 1 || dynamicRvAdapter == null) {
                setRvAdapter(data);
            } else if (data != null) {
                dynamicRvAdapter.getData().addAll(data);
                dynamicRvAdapter.notifyDataSetChanged();
            }
            // The empty image follows the adapter's total rows, not just the page that arrived.
            if (dynamicRvAdapter.getData() == null || dynamicRvAdapter.getData().size() == 0) {
                iv_empty.setVisibility(View.VISIBLE);
            } else {
                iv_empty.setVisibility(View.GONE);
            }

        } else {
            // A failed first page hides the list; a failed later page keeps what is shown and
            // rolls the page counter back.
            if (NOW_QUERRY_PAGE_NUM == 1) {
                rvDynamicList.setVisibility(View.GONE);
                iv_empty.setVisibility(View.VISIBLE);
            } else {
                NOW_QUERRY_PAGE_NUM--;
            }


        }
    }
    private void setRvAdapter(List<DynamicBean> data) {

        // Each call builds a new adapter and vertical layout manager, discarding the previous list
        // and its listeners.
        if (data != null && data.size()>=0) {
            dynamicRvAdapter = new DynamicRvAdapter(data);

            LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
            layoutManager.setOrientation(RecyclerView.VERTICAL);
            rvDynamicList.setLayoutManager(layoutManager);
            rvDynamicList.setAdapter(dynamicRvAdapter);
        }
        // A row tap opens the detail screen with the row's own post.
        dynamicRvAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                startDynamicDec(dynamicRvAdapter.getData().get(position));
            }
        });
        dynamicRvAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                DynamicBean dynamicBean = dynamicRvAdapter.getData().get(position);
                // Content, video and images come from the nested post when the row holds one;
                // forwarding and liking act on the outer row.
                DynamicBean dynamicBeanDetail = dynamicRvAdapter.getData().get(position);
                if (dynamicBeanDetail.getDynamic() != null) {
                    dynamicBeanDetail = dynamicBeanDetail.getDynamic();
                }
                switch (view.getId()) {



                    case R.id.tv_show_dynamic_total_content:

                        startDynamicDec(dynamicBeanDetail);
                        break;

                    case R.id.iv_zf:
                        startDynamicForward(dynamicBean);
                        break;
                    case R.id.ll_like:

                        // Sends "2" when the row is already liked and "1" otherwise.
                        if (dynamicBean.isSelfHasLike()) {
                            requestLikeDynamic("2", position);
                        } else {
                            requestLikeDynamic("1", position);
                        }

                        break;


                    case R.id.rl_play_video:


                        Intent videoIntent = new Intent(getActivity(), PlayVideoActivity.class);
                        videoIntent.putExtra("firstImage", dynamicBeanDetail.getVideoFirstImage());
                        videoIntent.putExtra("videoUrl", dynamicBeanDetail.getVideo());
                        startActivity(videoIntent);
                        break;


                    case R.id.image_1:
                        // All three image cells pass the same image string; only the starting
                        // index 0, 1 or 2 differs.
                        startBigPicActivity(dynamicBeanDetail.getImage(), 0);
                        break;
                    case R.id.image_2:
                        startBigPicActivity(dynamicBeanDetail.getImage(), 1);
                        break;
                    case R.id.image_3:
                        startBigPicActivity(dynamicBeanDetail.getImage(), 2);
                        break;

                }
            }
        });
    }



    private void startDynamicForward(DynamicBean dynamicBean) {

        Intent intent = new Intent(getActivity(), DynamicForwardActivity.class);
        intent.putExtra("dynamicBean", dynamicBean);
        startActivity(intent);

    }




    private void startDynamicDec(DynamicBean dynamicBean) {

        Intent intent = new Intent(getActivity(), DynamicsDecActivity.class);
        intent.putExtra("dynamicBean",dynamicBean);
        startActivity(intent);
    }

    private void requestLikeDynamic(String likeState, int position) {


        // The id is read from the adapter's row at that position; the position is passed on for
        // the callback.
        mDynamicLike.requestLikeDynamic(getActivity(), likeState, position, dynamicRvAdapter.getData().get(position).getId());
    }

    /**
     * Left empty, so a like result leaves this list unchanged.
     */
    @Override
    public void setIfLikeSuccess(boolean isSuccess, String likeState, int position) {

    }

    private void startBigPicActivity(String image, int nowPosition) {

        // Passes the full image string and the index of the tapped picture.
        Intent intent = new Intent(getActivity(), LookBigPicActivity.class);
        intent.putExtra("image", image);
        intent.putExtra("position", nowPosition);
        startActivity(intent);
    }



    @Override
    public void onClick(View view) {
        view.getId();

    }
}
