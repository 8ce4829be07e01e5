/*
 * Shows the comments of one dynamic entry as a paged RecyclerView list, with like toggling and a
 * tap that opens the comment detail screen. Becoming visible resets to page 1 and asks
 * MCommentList for data. The answer returns through setCommentList, which builds a new adapter for
 * page 1 or appends later pages, and scrolling to the end raises the page number and requests
 * again. Likes update the row at once through setLikeUi, then MCommentLike sends the request and
 * setCommentLikeResult reverts the row on failure. The adapter exists only after a first page
 * succeeds.
 */
package com.evneto.tool.myview;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.evneto.socialcontact.R;
import com.evneto.socialcontact.base.BaseFragment;
import com.evneto.tool.myview.adapter.DynamicCommentRvAdapter;
import com.evneto.tool.myview.bean.CommentBean;
import com.evneto.tool.myview.model.MCommentLike;
import com.evneto.tool.myview.model.MCommentList;
import com.evneto.tool.myview.view.VCommentLike;
import com.evneto.tool.myview.view.VCommentList;
import com.luck.picture.lib.tools.ToastUtils;

import java.util.List;

public class CommentFragment extends BaseFragment implements VCommentList,VCommentLike{
    private String mUserId;
    private int type;
    private Context context;
    private String dynamicId;

    private MCommentList mCommentList;
    private MCommentLike mCommentLike;

    /**
     * 1-based page being requested; raised before a load-more request and lowered back when that
     * page fails.
     */
    private int NOW_QUERRY_PAGE_NUM = 1;
    /**
     * Page count from the last successful response; decides whether load-more is offered and when
     * it ends.
     */
    private int TOTAL_PAGE_NUM = 1;
    private DynamicCommentRvAdapter dynamicCommentRvAdapter;

    /**
     * Assigned in initView; setRvAdapter needs it, so list results must arrive after the view is
     * built.
     */
    RecyclerView rvComment;

    /**
     * The system recreates the fragment through this constructor; onAttach then reads the values
     * back from the arguments.
     */
    public CommentFragment() {
    }

    /**
     * context is kept for list and like requests, inflation and toasts. type is passed unchanged
     * to the list request. The values are also kept in the arguments.
     */
    public CommentFragment(Context context,String dynamicId,String mUserId,int type){
        this.context = context;
        this.dynamicId = dynamicId;
        this.mUserId = mUserId;
        this.type = type;
        // Storing the values as arguments lets onAttach restore them when the system rebuilds the
        // fragment through the empty constructor.
        Bundle arguments = new Bundle();
        arguments.putString("dynamicId", dynamicId);
        arguments.putString("mUserId", mUserId);
        arguments.putInt("type", type);
        setArguments(arguments);
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = context;
        // requireArguments throws if the fragment was created without arguments; a missing type
        // key reads as 0.
        dynamicId = requireArguments().getString("dynamicId");
        mUserId = requireArguments().getString("mUserId");
        type = requireArguments().getInt("type");
    }

    /**
     * fragment可见时请求评论列表
     * */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Requests page 1 again, which builds a new adapter, so rows loaded before are replaced
        // rather than appended twice.
        if (isVisibleToUser){
            NOW_QUERRY_PAGE_NUM = 1;
            requestOneCommentList();
        }
    }

    private void requestOneCommentList() {
        // Created on first use with this fragment as the callback that receives setCommentList.
        if(mCommentList == null){
            mCommentList = new MCommentList(this);
        }

        mCommentList.requestCommentListData(context,type,dynamicId,NOW_QUERRY_PAGE_NUM);
    }

    @Override
    public void setCommentList(int resultCode, int totalPageSize, List<CommentBean> commentBeanList) {
        // Only resultCode 1 counts as success; any other value takes the failure branch.
        if(resultCode == 1){
            TOTAL_PAGE_NUM = totalPageSize;
            // Page 1 builds a fresh adapter; later pages append to the adapter that page 1
            // created.
            if(NOW_QUERRY_PAGE_NUM == 1){
                setRvAdapter(commentBeanList);
            }else{
                dynamicCommentRvAdapter.addData(commentBeanList);

                // With 3 pages in total, appending page 2 calls loadMoreComplete so scrolling can
                // ask again, while page 3 gives 3 >= 3 and calls loadMoreEnd.
                if(NOW_QUERRY_PAGE_NUM >= TOTAL_PAGE_NUM){
                    dynamicCommentRvAdapter.loadMoreEnd();
                }else{
                    dynamicCommentRvAdapter.loadMoreComplete();
                }
            }
        }else{
            // A failed first page only shows a toast; the current adapter, if any, is left as it
            // is.
            if(NOW_QUERRY_PAGE_NUM == 1){
                ToastUtils.s(context,"失败");
            }else{
                // Stepping back lets the next load-more retry the same page: page 3 fails, the
                // counter returns to 2, and the next scroll raises it to 3 again.
                NOW_QUERRY_PAGE_NUM--;
                dynamicCommentRvAdapter.loadMoreFail();
            }
        }
    }

    private void setRvAdapter(List<CommentBean> commentBeanList) {
        // Each call makes a new adapter and layout manager, so rows from an earlier load are
        // dropped.
        dynamicCommentRvAdapter = new DynamicCommentRvAdapter(R.layout.rv_item_dynamic_comment,commentBeanList);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvComment.setLayoutManager(linearLayoutManager);
        rvComment.setAdapter(dynamicCommentRvAdapter);

        //无数据情况下
        View noDataView= LayoutInflater.from(context).inflate(R.layout.layout_rv_empty, null);
        dynamicCommentRvAdapter.setEmptyView(noDataView);

        //自定义加载更多View
        dynamicCommentRvAdapter.setLoadMoreView(new CustomLoadMoreView());
        ((DefaultItemAnimator) rvComment.getItemAnimator()).setSupportsChangeAnimations(false);
        // The load-more listener is installed only when the first response reported a page count
        // other than 1.
        if(TOTAL_PAGE_NUM != 1){
            dynamicCommentRvAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
                @Override
                public void onLoadMoreRequested() {//上拉加载数据
                    NOW_QUERRY_PAGE_NUM++;
                    requestOneCommentList();
                }
            });
        }
        //跳转二级评论界面
        dynamicCommentRvAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                startCommentDedActivity(position);
            }
        });
        //子条目点击
        dynamicCommentRvAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()){
                    case R.id.ll_comment_like:
                        // An already liked comment sends "2" to remove the like; otherwise "1"
                        // adds one.
                        String likeType = dynamicCommentRvAdapter.getData().get(position).isSelfHasLike()?"2":"1";
                        // The row changes before the request is sent, and setCommentLikeResult
                        // undoes it if the server refuses. An exception from the request is only
                        // printed, leaving the toggled row in place.
                        setLikeUi(position,likeType);
                        try {
                            mCommentLike.requestCommentLike(context, position,likeType,dynamicCommentRvAdapter.getData().get(position).getCommentCardId(),dynamicCommentRvAdapter.getData().get(position).getCommentId());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;
                    case R.id.rl_comment_more_2:
                        startCommentDedActivity(position);
                        break;
                }
            }
        });
    }

    /**
     * For a count of 5, type "1" sets 6 and marks the row liked; any other type sets 4 and clears
     * the mark. Only that row is redrawn.
     */
    private void setLikeUi(int position,String likeType) {
        int likeNum = dynamicCommentRvAdapter.getData().get(position).getLikeNum();
        if(likeType.equals("1")){//点赞
            dynamicCommentRvAdapter.getData().get(position).setLikeNum(likeNum+1);
            dynamicCommentRvAdapter.getData().get(position).setSelfHasLike(true);
        }else{
            dynamicCommentRvAdapter.getData().get(position).setLikeNum(likeNum-1);
            dynamicCommentRvAdapter.getData().get(position).setSelfHasLike(false);
        }

        dynamicCommentRvAdapter.notifyItemChanged(position);
    }

    @Override
    public void setCommentLikeResult(boolean isYes,int position,String likeType) {
        // Applies the opposite type to undo the earlier change: a failed "1" turns 6 back into 5.
        // The position must still point at the same row.
        if(!isYes){
            setLikeUi(position,likeType.equals("1")?"2":"1");
        }
    }

    private void startCommentDedActivity(int position) {
        Intent intent = new Intent(context,CommentDecActivity.class);
        intent.putExtra("dynamicUserId",mUserId);
        intent.putExtra("dynamicId",dynamicId);
        // Sends the bean itself, through the Serializable overload.
        intent.putExtra("commentBean",dynamicCommentRvAdapter.getData().get(position));
        startActivity(intent);
    }

    @Override
    protected void initView() {
        // mCommentLike is created here, before any adapter exists, so the like handler in
        // setRvAdapter can use it.
        rvComment = bindView(R.id.rv_comment);

        if(mCommentLike == null){
            mCommentLike = new MCommentLike(this);
        }
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void bindEvent() {

    }

    @Override
    protected int bindLayout() {
        return R.layout.fragment_comment;
    }

    public void addOneData(CommentBean commentBean){
        // Needs an adapter from a successful first page. The new comment goes on top and the whole
        // list is redrawn.
        dynamicCommentRvAdapter.add(0,commentBean);
        dynamicCommentRvAdapter.notifyDataSetChanged();

        // A size of 1 means the list was empty before this insert; loadMoreEnd then shows the end
        // state rather than a load-more footer.
        if(dynamicCommentRvAdapter.getData().size() == 1 ){
            dynamicCommentRvAdapter.loadMoreEnd();
        }
    }
}
