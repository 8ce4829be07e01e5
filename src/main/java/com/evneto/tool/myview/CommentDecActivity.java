/*
 * Shows one comment passed in through the intent, with its paged replies beneath it, and lets the
 * user like comments and reply to them. onCreate reads the intent, asks for the user's cards and
 * for page 1 of replies, then fills the header straight away. Results come back through the
 * implemented callbacks: setUserCardList, setCommentList, commentResult and setCommentLikeResult.
 * The selected card (mUserMoreCardsLists at mVpSelectPos) is the identity every reply is posted
 * under. The paging counters decide whether a reply page replaces the list or is appended to it.
 * Likes change the UI first and are undone only if the request reports failure.
 */
package com.evneto.tool.myview;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.evneto.socialcontact.R;
import com.evneto.socialcontact.bean.UserCodeModel;
import com.evneto.tool.library.SimpleOverlayAdapter;
import com.evneto.tool.myview.adapter.SecondCommentRvAdapter;
import com.evneto.tool.myview.bean.CommentBean;
import com.evneto.tool.myview.bean.ThreeCommentBean;
import com.evneto.tool.myview.model.MCommentLike;
import com.evneto.tool.myview.model.MGetThreeComment;
import com.evneto.tool.myview.model.MGetUserMoreCard;
import com.evneto.tool.myview.model.MToComment;
import com.evneto.tool.myview.view.VCommentLike;
import com.evneto.tool.myview.view.VGetThreeComment;
import com.evneto.tool.myview.view.VGetUserMoreCard;
import com.evneto.tool.myview.view.VToComment;
import com.evneto.tool.utils.CommonUtils;
import com.evneto.tool.utils.InputBoxDialog;
import com.evneto.tool.utils.StatusBarUtil;
import com.luck.picture.lib.tools.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Implements the four view interfaces, so this activity itself receives the like, post, card-list
 * and reply-page results.
 */
public class CommentDecActivity extends AppCompatActivity implements VCommentLike, VToComment , VGetUserMoreCard, VGetThreeComment {

    @BindView(R.id.rl_header)
    RelativeLayout rlHeader;
    @BindView(R.id.iv_comment_user_header)
    ImageView ivCommentUserHeader;
    @BindView(R.id.tv_comment_user_name)
    TextView tvCommentUserName;
    @BindView(R.id.tv_comment_like_num)
    TextView tvCommentLikeNum;
    @BindView(R.id.iv_comment_like_num)
    ImageView ivCommentLikeNum;
    @BindView(R.id.ll_comment_like)
    LinearLayout llCommentLike;
    @BindView(R.id.tv_comment_content)
    TextView tvCommentContent;
    @BindView(R.id.tv_show_part)
    TextView tvShowPart;
    @BindView(R.id.tv_second_comment_time)
    TextView tvSecondCommentTime;
    @BindView(R.id.rv_second_comment)
    RecyclerView rvSecondComment;
    @BindView(R.id.example_vp1)
    ViewPager vpRightSelectCard;

    /**
     * The comment shown in the header, taken from the intent. It is only read here, so its like
     * fields keep their original values after a tap.
     */
    private CommentBean commentBean;
    private MCommentLike mCommentLike;
    private SecondCommentRvAdapter secondCommentRvAdapter;
    /**
     * Any value other than "1" sends setLikeUi to the list branch, including this initial "0".
     */
    private String likeTarget = "0";
    private String dynamicId = "";
    /**
     * The 1-based page asked for most recently. It is raised before each load-more request, so
     * setCommentList can tell which page has just arrived.
     */
    private int NOW_QUERRY_PAGE_NUM = 1;
    /**
     * Total reply pages reported by the latest response.
     */
    private int TOTAL_PAGE_NUM = 1;
    private boolean userIsVip = false;
    /**
     * Starts empty rather than null, so the size checks before each reply work even before the
     * cards have arrived.
     */
    private List<UserCodeModel> mUserMoreCardsLists=new ArrayList<>();
    private String dynamicUserId; //动态主人id
    /**
     * Index into mUserMoreCardsLists of the card currently chosen in the pager.
     */
    private int mVpSelectPos=0;//选择名片
    private MGetUserMoreCard mGetUserMoreCard;
    private MGetThreeComment mgetThreeComment;
    private MToComment mToComment;
    /**
     * Running like state of the header comment. It starts from commentBean and is updated only by
     * setLikeUi.
     */
    private boolean topHasLike;
    private int topLikeNum;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layoutaa);
        StatusBarUtil.setImmersiveStatusBar(this, true);
        ButterKnife.bind(this);
        mCommentLike=new MCommentLike(this);
        //接收
        dynamicId=getIntent().getStringExtra("dynamicId");
        dynamicUserId=getIntent().getStringExtra("dynamicUserId");
        // The commentBean extra is required, because the next lines dereference it at once.
        commentBean= (CommentBean) getIntent().getSerializableExtra("commentBean");
        topHasLike=commentBean.isSelfHasLike();
        topLikeNum=commentBean.getLikeNum();
        mGetUserMoreCard = new MGetUserMoreCard(this);
        // Card results arrive in setUserCardList. Until then, every reply path finds an empty list
        // and shows a toast instead.
        mGetUserMoreCard.getUserMoreCard(this, dynamicId);
        // NOW_QUERRY_PAGE_NUM is still 1 here, so this asks for the first page, and its result
        // builds the adapter.
        requestCommentList();
        // Runs without waiting for either request, since the header only needs commentBean.
        setUi();
    }

    /**
     * Creates the model on first use and reuses it. It asks for page NOW_QUERRY_PAGE_NUM of
     * replies under the header comment's id.
     */
    private void requestCommentList() {
        if(mgetThreeComment==null){
            mgetThreeComment=new MGetThreeComment(this);
        }
        mgetThreeComment.getThreeComment(this,NOW_QUERRY_PAGE_NUM,commentBean.getCommentId());
    }

    @Override
    public void setCommentList(int totalpages, List<ThreeCommentBean> s) {
        try {
            TOTAL_PAGE_NUM=totalpages;
            if(NOW_QUERRY_PAGE_NUM==1){
                setSecondCommentList(s);
            }else{
                secondCommentRvAdapter.addData(s);
                if(NOW_QUERRY_PAGE_NUM==TOTAL_PAGE_NUM)
                    secondCommentRvAdapter.loadMoreEnd();
                else
                    secondCommentRvAdapter.loadMoreComplete();
            }
        }catch (Exception e){}

    }

    /**
     * Builds a new adapter from a first page and attaches its click and load-more handlers. A
     * later first page replaces the adapter completely.
     */
    private void setSecondCommentList(List<ThreeCommentBean> list) {
        // Handles a tap on a nested reply inside the row at position. The new reply goes under
        // that row and is addressed to the tapped nested author.
        secondCommentRvAdapter=new SecondCommentRvAdapter(R.layout.rv_item_second_comment, list, new SecondCommentRvAdapter.ThreeCommentClickListener() {
            @Override
            public void setThreeComment(int position, String cardId,String cardName,String cardType, String userId) {
                // A reply is allowed only when the selected card id matches the post owner's id,
                // the header comment's card id, or the target card id. Otherwise the tap does
                // nothing, with no toast.
                String selectId="";
                if(mUserMoreCardsLists.size()!=0)
                    selectId=mUserMoreCardsLists.get(mVpSelectPos).getId();
                if(!selectId.equals("")) {
                    if(selectId.equals(dynamicUserId)||selectId.equals(commentBean.getCommentCardId())||selectId.equals(cardId)) {
                        HashMap map = new HashMap();
                        map.put("cardId", CommonUtils.getStringIfNull(mUserMoreCardsLists.get(mVpSelectPos).getId(),""));
                        map.put("cardName",CommonUtils.getStringIfNull(mUserMoreCardsLists.get(mVpSelectPos).getNickName(),""));
                        map.put("cardType", mUserMoreCardsLists.get(mVpSelectPos).getCardType());
                        map.put("dynamicId", dynamicId);
                        // pid is the row's comment id and hasThree is 1, so the server receives a
                        // third-level reply under this second-level comment.
                        map.put("pid", secondCommentRvAdapter.getData().get(position).getCommentId());
                        map.put("hasThree",1);
                        map.put("toCardId",cardId);
                        map.put("toCardName",cardName);
                        map.put("toCardType",cardType);
                        map.put("userId",selectId);
                        // Grade 3 travels through startConment and requestNewComment and comes
                        // back as the tag in commentResult, together with position.
                        startConment(3, position, map);
                    }
                }else{
                    ToastUtils.s(com.evneto.tool.myview.CommentDecActivity.this,"用户名片获取失败");
                }
            }
        });
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        rvSecondComment.setLayoutManager(manager);
        rvSecondComment.setAdapter(secondCommentRvAdapter);
        ((DefaultItemAnimator) rvSecondComment.getItemAnimator()).setSupportsChangeAnimations(false);
        secondCommentRvAdapter.setLoadMoreView(new CustomLoadMoreView());
        //加载更多
        if(TOTAL_PAGE_NUM>1){
            secondCommentRvAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
                @Override
                public void onLoadMoreRequested() {
                    // The page number is raised before the request so that setCommentList appends
                    // the result instead of replacing the list.
                    NOW_QUERRY_PAGE_NUM++;
                    requestCommentList();
                }
            });
        }
        // A tap on a row replies to that second-level comment. It uses the same permission check
        // as above, but here the target card, name and type come from the row itself.
        secondCommentRvAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                String selectId="";
                if(mUserMoreCardsLists.size()!=0)
                    selectId=mUserMoreCardsLists.get(mVpSelectPos).getId();
                if(!selectId.equals("")) {
                    if(selectId.equals(dynamicUserId)||selectId.equals(commentBean.getCommentCardId())||selectId.equals(secondCommentRvAdapter.getData().get(position).getCardId())) {
                        HashMap map = new HashMap();
                        map.put("cardId", CommonUtils.getStringIfNull(mUserMoreCardsLists.get(mVpSelectPos).getId(),""));
                        map.put("cardName",CommonUtils.getStringIfNull(mUserMoreCardsLists.get(mVpSelectPos).getNickName(),""));
                        map.put("cardType", mUserMoreCardsLists.get(mVpSelectPos).getCardType());
                        map.put("dynamicId", commentBean.getCommentDynamicId());
                        map.put("pid", secondCommentRvAdapter.getData().get(position).getCommentId());
                        map.put("hasThree",1);
                        map.put("toCardId",secondCommentRvAdapter.getData().get(position).getCardId());
                        map.put("toCardName",CommonUtils.getStringIfNull(secondCommentRvAdapter.getData().get(position).getUserName(),"未知"));
                        map.put("toCardType",secondCommentRvAdapter.getData().get(position).getUserCardType());
                        map.put("userId",selectId);
                        startConment(3, position, map);
                    }
                }else{
                    ToastUtils.s(com.evneto.tool.myview.CommentDecActivity.this,"用户名片获取失败");
                }
            }
        });
        secondCommentRvAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()){
                    case R.id.ll_comment_like:
                        // likeTarget records which row the pending like belongs to. "1" is the top
                        // comment and "2" a list item. setLikeUi and the failure rollback both
                        // branch on its current value.
                        likeTarget="2";
                        // "2" means the row is already liked and this tap removes the like. "1"
                        // means the tap adds one.
                        String like_state=secondCommentRvAdapter.getData().get(position).isLike()?"2":"1";
                        // The UI changes before the request is sent. setCommentLikeResult reverses
                        // it only on failure.
                        setLikeUi(position,like_state);
                        mCommentLike.requestCommentLike(CommentDecActivity.this,position,like_state,secondCommentRvAdapter.getData().get(position).getCardId(),secondCommentRvAdapter.getData().get(position).getCommentId());
                        break;
                }
            }
        });
    }

    /**
     * Fills the header from commentBean alone, so it does not depend on either network result.
     */
    private void setUi() {
        //设置用户头像
        RequestOptions options = RequestOptions.bitmapTransform(new RoundedCorners(100));
        Glide.with(this).load(commentBean.getUserHeader()).apply(options).into(ivCommentUserHeader);
        //设置名片背景
        String cardtype_="" + commentBean.getCardType();
        if (cardtype_.equals("orange")||cardtype_.equals("0")) {
            rlHeader.setBackgroundResource(R.mipmap.orange);
        } else if(cardtype_.equals("blue")||cardtype_.equals("1")) {
            rlHeader.setBackgroundResource(R.mipmap.blue);
        } else if(cardtype_.equals("green")||cardtype_.equals("3")){
            rlHeader.setBackgroundResource(R.mipmap.green);
        } else if(cardtype_.equals("pink")||cardtype_.equals("2")){
            rlHeader.setBackgroundResource(R.mipmap.pink);
        }
        //设置name
        tvCommentUserName.setText(commentBean.getUserName());
        //设置点赞
        if(commentBean.getLikeNum()!=0)
            tvCommentLikeNum.setText(""+commentBean.getLikeNum());
        else
            tvCommentLikeNum.setText("");
        if(commentBean.isSelfHasLike())
            Glide.with(this).load(this.getResources().getDrawable( R.mipmap.icon_like_select)).into(ivCommentLikeNum);
        else
            Glide.with(this).load(this.getResources().getDrawable( R.mipmap.icon_like)).into(ivCommentLikeNum);
        //设置评论
        tvCommentContent.setText(commentBean.getUserCommentContent());
        // Line counting is deferred until after layout; see setShowPart.
        setShowPart();
        //设置评论时间
        tvSecondCommentTime.setText(CommonUtils.getFriendlytime(CommonUtils.getStringIfNull(commentBean.getCommentTime(),"")));
    }

    @OnClick({R.id.finish, R.id.iv_comment,R.id.ll_comment_like})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.finish:
                finish();
                break;
            case R.id.iv_comment:
                // Replying needs at least one loaded card, because the card at mVpSelectPos
                // becomes the sender.
                if(mUserMoreCardsLists!=null&&mUserMoreCardsLists.size()!=0){
                    HashMap map = new HashMap();
                    map.put("cardId",mUserMoreCardsLists.get(mVpSelectPos).getId());
                    map.put("cardName",CommonUtils.getStringIfNull(mUserMoreCardsLists.get(mVpSelectPos).getNickName(),"未知"));
                    map.put("cardType", mUserMoreCardsLists.get(mVpSelectPos).getCardType());
                    map.put("dynamicId", commentBean.getCommentDynamicId());
                    // pid is the header comment's id and the grade passed on is 2, so the reply
                    // becomes a new second-level row. userId comes from the "user_info"
                    // preferences, not from the selected card as in grade 3.
                    map.put("pid", commentBean.getCommentId());
                    SharedPreferences userInfo = getSharedPreferences("user_info", MODE_PRIVATE);
                    String userId=userInfo.getString("userId",null);
                    map.put("userId",userId);
                    startConment(2, 0, map);
                }else{
                    ToastUtils.s(CommentDecActivity.this,"获取用户名片失败");
                }
                break;
            case R.id.ll_comment_like:
                likeTarget="1";
                // commentBean is never updated in this class. Each tap on the top comment takes
                // like_state and the count from topHasLike and topLikeNum, which start from the
                // intent values.
                String like_state=topHasLike?"2":"1";
                setLikeUi(0,like_state);
                // Recreated only if it is null.
                if(mCommentLike==null)
                    mCommentLike=new MCommentLike(CommentDecActivity.this);
                // Position 0 is passed through, but the result is routed to the header by
                // likeTarget "1", not by the position.
                mCommentLike.requestCommentLike(CommentDecActivity.this,0,like_state,commentBean.getCommentCardId(),commentBean.getCommentId());
                break;
        }
    }

    /**
     * Applies a like or unlike to the header when likeTarget is "1", otherwise to the row at
     * position. For a row, it changes the bean held in the adapter and rebinds that row, so the
     * row layout draws the new count.
     */
    private void setLikeUi(int position, String like_state) {
        // The shown count is always the current count plus or minus one. For example, 5 becomes "6"
        // on like and "4" on unlike. A result of 0 is shown as empty text.
        if (likeTarget.equals("1")) {//第一条
            int num = topLikeNum;
            if (like_state.equals("1")) {//点赞
                topLikeNum = num + 1;
                topHasLike = true;
                tvCommentLikeNum.setText("" + (num + 1));
                Glide.with(this).load(this.getResources().getDrawable( R.mipmap.icon_like_select)).into(ivCommentLikeNum);
            } else {
                num = num - 1;
                topLikeNum = num;
                topHasLike = false;
                if (num == 0) {
                    tvCommentLikeNum.setText("");
                } else {
                    tvCommentLikeNum.setText("" + num);
                }
                Glide.with(this).load(this.getResources().getDrawable( R.mipmap.icon_like)).into(ivCommentLikeNum);
            }
        } else {
            int num = secondCommentRvAdapter.getData().get(position).getLikeNum();
            if (like_state.equals("1")) {//点赞
                secondCommentRvAdapter.getData().get(position).setLikeNum(num + 1);
                secondCommentRvAdapter.getData().get(position).setLike(true);
            } else {
                secondCommentRvAdapter.getData().get(position).setLikeNum(num - 1);
                secondCommentRvAdapter.getData().get(position).setLike(false);
            }
            secondCommentRvAdapter.notifyItemChanged(position);
        }
    }

    /**
     * The line count is read inside post() because the TextView has no layout yet when setUi runs,
     * and getLineCount needs one. The flag sits in a one-element array so the click listener can
     * change it.
     */
    private void setShowPart() {
        final boolean[] isOpen = {false};//是否已展开
        tvCommentContent.post(new Runnable() {
            @Override
            public void run() {
                //根据tvCommentContent获取行数
                int lineCount = tvCommentContent.getLineCount();
                // Only text longer than 5 lines is cut to 5 and gets the toggle. Shorter text
                // keeps the layout's default toggle visibility.
                if (lineCount > 5) {
                    tvShowPart.setVisibility(View.VISIBLE);
                    tvCommentContent.setMaxLines(5);
                    tvShowPart.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (isOpen[0]) {
                                tvCommentContent.setMaxLines(5);
                                isOpen[0] = false;
                                tvShowPart.setText("展开");
                            } else {
                                // Integer.MAX_VALUE removes the line limit, which shows the whole
                                // text.
                                tvCommentContent.setMaxLines(Integer.MAX_VALUE);
                                isOpen[0] = true;
                                tvShowPart.setText("收起");
                            }
                        }
                    });
                }
            }
        });
    }

    /**
     * Opens the input dialog for a reply of the given grade and adds the typed text to map before
     * sending it.
     */
    private void startConment(int state,int position,HashMap map) {
        //检查是否是会员
        SharedPreferences userinfo = getSharedPreferences("sp_name_user_info", Context.MODE_PRIVATE);
        // The VIP flag is read from "sp_name_user_info", and a value of 1 sets it. Nothing in this
        // class sets userIsVip back to false.
        if (userinfo.getInt(Constant.USER_IF_IS_VIP, 0) == 1)
            userIsVip = true;
        //评论
        InputBoxDialog.InputBoxI em = new InputBoxDialog.InputBoxI() {
            @Override
            public void btnOnClick(String msg, boolean isNiming) {
                // Blank input is checked after trimming, but the 200-character limit is checked on
                // the untrimmed text. For example, 195 letters followed by 10 spaces is rejected.
                if (msg.trim().equals("")) {
                    ToastUtils.s(com.evneto.tool.myview.CommentDecActivity.this, "您还没有输入");
                } else if (msg.length() > 200) {
                    ToastUtils.s(com.evneto.tool.myview.CommentDecActivity.this, "评论字数应该在200字以内");
                } else {
                    // type is 1 when the dialog reports isNiming, otherwise 0.
                    if (isNiming)
                        map.put("type",1);
                    else
                        map.put("type",0);
                    map.put("message",msg);
                    requestNewComment(state,position,map);
                }
            }
        };
        EditText inputBox=new InputBoxDialog(CommentDecActivity.this, R.style.dialog_scale_anim_transparent, "留下你的神评论...", userIsVip, em).showT();
        // Waits 100 ms before showing the soft keyboard for the dialog's EditText. The no-argument
        // Handler posts to the current thread's looper.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                CommonUtils.showSoftInputMethod(CommentDecActivity.this,inputBox);
            }
        }, 100L);
    }



    //提交评论
    private void requestNewComment(int commentGrade, int threeCommentPosition, HashMap map) {
        // A new model is made for each send. The card list is checked again here, at send time.
        mToComment=new MToComment(CommentDecActivity.this);
        if(mUserMoreCardsLists==null||mUserMoreCardsLists.size()==0){
            ToastUtils.s(com.evneto.tool.myview.CommentDecActivity.this,"用户名片获取失败");
            return;
        }
        // commentGrade and threeCommentPosition are passed through so that commentResult knows
        // where to insert the reply.
        mToComment.requestToComment(CommentDecActivity.this,commentGrade,threeCommentPosition,map);
    }


    @Override
    public void commentResult(boolean b, int tag,int position,HashMap map,String commentId) {
        if(b){
            // Grade 2 with no adapter yet: the list is requested again.
            if(tag==2&&secondCommentRvAdapter==null){
                // Page 1 has not arrived (or failed); asked again, it holds the new reply.
                requestCommentList();
            }else if(tag==2){
                List<ThreeCommentBean.ThreeBean> mLists=new ArrayList<>();
                // Builds the new reply locally with the time shown as "刚刚", zero likes, not liked
                // and no nested replies, then puts it at the top.
                ThreeCommentBean bean=new ThreeCommentBean((String) map.get("cardId"),commentId,getSharedPreferences("user_info", MODE_PRIVATE).getString("userId", null),""+mUserMoreCardsLists.get(mVpSelectPos).getCardType(),
                        mUserMoreCardsLists.get(mVpSelectPos).getHeadImage(),
                        mUserMoreCardsLists.get(mVpSelectPos).getNickName(),
                        (String) map.get("message"),
                        "刚刚",
                        0,
                        false,
                        mLists
                );
                secondCommentRvAdapter.add(0, bean);
                secondCommentRvAdapter.notifyDataSetChanged();
                // A size of 1 means the list was empty before this reply, so no load-more should
                // appear.
                if(secondCommentRvAdapter.getData().size()==1)
                    secondCommentRvAdapter.loadMoreEnd();
            }else{
                // Grade 3 adds the new nested reply to the end of the parent row's list and
                // rebinds only that row.
                List<ThreeCommentBean.ThreeBean> list=secondCommentRvAdapter.getData().get(position).getmLists();
                ThreeCommentBean.ThreeBean bean=new ThreeCommentBean.ThreeBean(
                        "刚刚",
                        getSharedPreferences("user_info", MODE_PRIVATE).getString("userId", null),
                        mUserMoreCardsLists.get(mVpSelectPos).getId(),
                        mUserMoreCardsLists.get(mVpSelectPos).getNickName(),
                        ""+mUserMoreCardsLists.get(mVpSelectPos).getCardType(),
                        (String) map.get("toCardId"),
                        (String) map.get("toCardName"),
                        (String) map.get("toCardType"),
                        (String) map.get("message")
                );

                list.add(bean);
                secondCommentRvAdapter.notifyItemChanged(position);
            }
        }
    }

    /**
     * On failure, the state is flipped and applied again, which undoes the optimistic change. For
     * example, a like with state "1" moved the count from 5 to 6; the flipped state "2" brings it
     * back to 5. Success needs no action.
     */
    @Override
    public void setCommentLikeResult(boolean b, int threeCommentItemPosition, String state) {
        if(!b){
            if(state.equals("1")){
                state="2";
            }else{
                state="1";
            }
            setLikeUi(threeCommentItemPosition,state);
        }
    }

    /**
     * 获取用户名片
     * @param cardList
     */
    @Override
    public void setUserCardList(List<UserCodeModel> cardList) {
        //获取用户名片，设置用户名片viewpage
        mUserMoreCardsLists=cardList;
        // The pager is rebuilt from the new card list.
        setUserCardVpAdapter();
    }

    /**
     * Shows the user's cards in the pager, and pager swipes set mVpSelectPos. The adapter receives
     * the pager, the card list and 8 before it is set.
     */
    private void setUserCardVpAdapter() {
        SimpleOverlayAdapter adapter = new SimpleOverlayAdapter(CommentDecActivity.this);
        adapter.setImgUrlsAndBindViewPager(vpRightSelectCard,mUserMoreCardsLists,8);
        vpRightSelectCard.setAdapter(adapter);
        // mVpSelectPos is not reset here. It changes only in onPageSelected.
        vpRightSelectCard.setCurrentItem(0);
        vpRightSelectCard.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }
            @Override
            public void onPageSelected(int i) {
                // The page index is wrapped into the card list's range. For example, with 3 cards,
                // page 7 selects card 7 % 3 = 1.
                mVpSelectPos=i%mUserMoreCardsLists.size();
            }
            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });
    }

}
