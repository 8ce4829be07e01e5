/*
 * Shows one comment at the top with a paged list of its replies below. The user can like that
 * comment, reply to it or to a listed reply, and delete their own replies. onCreate reads the
 * comment from the intent extra "data", then requests the user's cards and the first reply page.
 * The cards fill a ViewPager, and the selected page decides which card likes and replies are sent
 * as. getReply keeps commentDatas and the adapter in step under the page counter and the
 * pull-to-refresh callbacks, and each successful like, post or delete posts a MomentEditEvent.
 */
package com.evneto.tool.myview.dynamicforward;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.evneto.advertisement.utils.BitmapUtil;
import com.evneto.advertisement.utils.CardUtil;
import com.evneto.advertisement.utils.UIUtils;
import com.evneto.advertisement.utils.UserUtil;
import com.evneto.event.MomentEditEvent;
import com.evneto.socialcontact.R;
import com.evneto.socialcontact.bean.UserCodeModel;
import com.evneto.socialcontact.bean.releasebean.MomentCommentBean;
import com.evneto.socialcontact.bean.releasebean.MomentCommentData;
import com.evneto.tool.RetrofitHttp.RetrofitHttp;
import com.evneto.tool.library.SimpleOverlayAdapter;
import com.evneto.tool.myview.model.MGetUserMoreCard;
import com.evneto.tool.myview.model.MToComment;
import com.evneto.tool.myview.view.VGetUserMoreCard;
import com.evneto.tool.myview.view.VToComment;
import com.evneto.tool.utils.CommonUtils;
import com.evneto.tool.utils.InputBoxDialog;
import com.evneto.tool.utils.StatusBarUtil;
import com.luck.picture.lib.tools.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.zhengjt.floatingball.FloatBall;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Serves as the callback target for the card-list model, the comment-post model and the sr_list
 * refresh and load-more gestures.
 */
public class DynamicCommentDetailActivity extends AppCompatActivity implements VGetUserMoreCard, VToComment, OnRefreshLoadMoreListener {

    @BindView(R.id.iv_header_bg)
    ImageView iv_header_bg;
    @BindView(R.id.iv_header)
    ImageView iv_header;
    @BindView(cn.smssdk.gui.R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.tv_msg)
    TextView tv_msg;
    @BindView(R.id.tv_like)
    TextView tv_like;
    @BindView(R.id.iv_like)
    ImageView iv_like;
    @BindView(R.id.tv_reply)
    TextView tv_reply;
    @BindView(R.id.vp_user_card)
    ViewPager vpUserCard;
    private MGetUserMoreCard mGetUserMoreCard;
    /**
     * Stays empty until setUserCardList runs, and like and reply requests refuse to send while it
     * is empty.
     */
    private List<UserCodeModel> mUserMoreCardsLists = new ArrayList<>();

    /**
     * Index into mUserMoreCardsLists of the card chosen in the pager; it stays 0 until a page is
     * selected.
     */
    private int mVpSelectPos = 0;

    /**
     * The comment whose replies are listed. It is read from the intent in onCreate and changed in
     * place when a like is toggled.
     */
    MomentCommentBean bean;

    @BindView(R.id.rl_root)
    RelativeLayout rl_root;

    @BindView(R.id.sr_list)
    SmartRefreshLayout refreshRecord;
    @BindView(R.id.tv_all_comment)
    TextView tv_all_comment;
    @BindView(R.id.rv_comment)
    RecyclerView rv_comment;

    DynamicCommentAdapter mAdapter;

    /**
     * Backing list shared with mAdapter, so positions from adapter callbacks index straight into
     * it.
     */
    ArrayList<MomentCommentBean> commentDatas = new ArrayList<>();

    /**
     * 1-based number of the reply page last requested. onRefresh and each post result reset it to
     * 1, and onLoadMore raises it.
     */
    int page = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dynamic_comment_dec);
        StatusBarUtil.setImmersiveStatusBar(this, true);
        ButterKnife.bind(this);
        // This must come before showComment and the requests below, because they all read bean.
        bean = (MomentCommentBean) getIntent().getExtras().getSerializable("data");
        refreshRecord.setOnRefreshLoadMoreListener(this);
        showComment();
        // The model hands the cards back through setUserCardList on this activity.
        mGetUserMoreCard = new MGetUserMoreCard(this);
        mGetUserMoreCard.getUserMoreCard(this, bean.getDynamicId());

        // Stays hidden until a reply page answers, and then showAll decides.
        tv_all_comment.setVisibility(View.GONE);
        initReply();
        showBall();
        getReply();
    }

    private void initReply() {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        rv_comment.setLayoutManager(manager);
        mAdapter = new DynamicCommentAdapter(commentDatas);
        // Reply rows here hide ll_bottom.
        mAdapter.setReply(true);
        rv_comment.setAdapter(mAdapter);

        mAdapter.setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the current user's own replies get the delete sheet. Returning false for
                // other replies leaves the long press unconsumed.
                if (!TextUtils.equals(commentDatas.get(position).getUserId(), UserUtil.getUserId(DynamicCommentDetailActivity.this))) {
                    return false;
                }
                // A full-width sheet anchored to the bottom reuses the report layout, and its
                // tv_report text is replaced with the delete label.
                Dialog dialog = new Dialog(DynamicCommentDetailActivity.this, R.style.DialogTheme);
                dialog.setContentView(View.inflate(DynamicCommentDetailActivity.this, R.layout.report_dynamic_item, null));
                Window window = dialog.getWindow();
                window.setGravity(Gravity.BOTTOM);
                window.setWindowAnimations(R.style.main_menu_animStyle);
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                dialog.show();
                ((TextView)dialog.findViewById(R.id.tv_report)).setText("删除评论");
                dialog.findViewById(R.id.tv_report).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // position is the adapter position captured at long-press time. The sheet
                        // closes right away, whatever the delete request later returns.
                        delComment(position);
                        dialog.cancel();
                    }
                });
                dialog.findViewById(R.id.Dynamic_Report_finish).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.cancel();
                    }
                });
                return true;
            }
        });

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A tap starts a reply aimed at that listed reply, while the floating ball starts
                // one with pos -1 that targets only the top comment.
                startConment(position);
            }
        });

    }

    private void showComment() {
        // Redraws the header from bean. It runs again after a like toggle, so the count and the
        // icon match the new state.
        CardUtil.showCard(bean.getCardType(), iv_header_bg);
        BitmapUtil.showRadiusImage(this, bean.getCardHeadImage(), 30, iv_header);
        tv_name.setText(bean.getCardName());
        tv_time.setText(CommonUtils.getFriendlytime(bean.getCreateDate()));
        tv_msg.setText(bean.getMessage());
        tv_like.setText(bean.getLikeCount() > 0 ? ("" + bean.getLikeCount()) : "");
        iv_like.setImageResource(bean.getSelfHasLike() == 1 ? R.mipmap.icon_like_select : R.mipmap.icon_like);
        // The header keeps its reply count hidden on this screen.
        tv_reply.setVisibility(View.GONE);
    }

    private void showBall() {
        // A 40dp floating button, placed 100dp from the bottom and 20dp from the right of rl_root,
        // opens the reply box.
        new FloatBall.Builder(this, rl_root)
                .setBottomMargin(UIUtils.dipToPixel(this, 100))
                .setRightMargin(UIUtils.dipToPixel(this, 20))
                .setHeight(UIUtils.dipToPixel(this, 40))
                .setWidth(UIUtils.dipToPixel(this, 40))
                .setRes(R.mipmap.icon_comment)
                .setDuration(500)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                         startConment();
                    }
                }) //点击事件监听
                .setBall(new ImageView(this))
                .build();
    }

    /**
     * Fetches page `page` of replies, 20 per page. Page 1 replaces the list and later pages
     * append. Refresh and load-more indicators are finished on every answer, and a failed later
     * page is asked for again by the next load-more.
     */
    public void getReply() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("dynamicCommentId", bean.getId());
        map.put("pageNum", page);
        map.put("pageSize", 20);
        map.put("userId", UserUtil.getUserId(this));
        RetrofitHttp.getInstance().Get("/dynamicComment/selectReplys?", map, new RetrofitHttp.Callback() {
            @Override
            public void onSuccess(String jsonResult) {
                // The indicators are finished before parsing, so they stop whatever code the
                // answer carries.
                refreshRecord.finishRefresh();
                refreshRecord.finishLoadMore();
                MomentCommentData data = new Gson().fromJson(jsonResult, MomentCommentData.class);
                // A non-200 code leaves the list and page as they are, unlike onFail, which steps
                // page back.
                if (data.getCode() == 200) {
                    // Clearing only once page 1 has arrived keeps the old replies on screen while
                    // a refresh is in flight.
                    if (page == 1) {
                        commentDatas.clear();
                    }
                    commentDatas.addAll(data.getData().getList());

                    mAdapter.notifyDataSetChanged();
                }
                showAll();
            }

            @Override
            public void onFail(String jsonResult) {
                refreshRecord.finishRefresh();
                refreshRecord.finishLoadMore();
                if (page > 1) {
                    page--;
                }
                showAll();
            }
        });
    }

    private void showAll() {
        // tv_all_comment shows only while at least one reply is listed.
        if (commentDatas == null || commentDatas.size() == 0) {
            tv_all_comment.setVisibility(View.GONE);
        } else {
            tv_all_comment.setVisibility(View.VISIBLE);
        }
    }

    public void likeComment() {
        // The like is sent as the card selected in the pager. Without cards nothing is sent, and a
        // toast is shown instead.
        if (mUserMoreCardsLists == null || mUserMoreCardsLists.size() == 0) {
            ToastUtils.s(DynamicCommentDetailActivity.this, "用户名片获取失败");
            return;
        }
        HashMap<String, Object> map = new HashMap<>();
        map.put("dynamicCommentId", bean.getId());
        map.put("cardId", mUserMoreCardsLists.get(mVpSelectPos).getId());
        map.put("userId", UserUtil.getUserId(this));


        String url;
        // The endpoint follows the current state: 1 (liked) sends the unlike call, and any other
        // value sends the like call.
        if (bean.getSelfHasLike() == 1) {
            url = "dynamicComment/nolike";
        } else {
            url = "dynamicComment/like";
        }

        RetrofitHttp.getInstance().post(url, map, new RetrofitHttp.Callback() {
            @Override
            public void onSuccess(String jsonResult) {
                EventBus.getDefault().post(new MomentEditEvent());

                // Local state flips only on success, e.g. liked with count 5 becomes not liked
                // with count 4. A failure changes nothing on screen.
                if (bean.getSelfHasLike() == 1) {
                    bean.setSelfHasLike(0);
                    bean.setLikeCount(bean.getLikeCount() - 1);
                } else {
                    bean.setSelfHasLike(1);
                    bean.setLikeCount(bean.getLikeCount() + 1);
                }

                showComment();
            }

            @Override
            public void onFail(String jsonResult) {

            }
        });
    }

    @OnClick(R.id.ll_like)
    public void onLikeClick() {
        likeComment();
    }

    @OnClick(R.id.finish)
    public void onBackClick() {
        finish();
    }

    @Override
    public void setUserCardList(List<UserCodeModel> list) {
        // Replaces the card list wholesale, and the pager is rebuilt from it.
        this.mUserMoreCardsLists = list;
        setUserCardVpAdapter();
    }

    private void setUserCardVpAdapter() {
        SimpleOverlayAdapter adapter = new SimpleOverlayAdapter(this);
        adapter.setImgUrlsAndBindViewPager(vpUserCard, mUserMoreCardsLists, 8);
        vpUserCard.setAdapter(adapter);
        // Page 0 matches the starting value of mVpSelectPos.
        vpUserCard.setCurrentItem(0);

        vpUserCard.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // Taken modulo the card count, so a pager position past the list's end maps back
                // onto it, e.g. position 5 with 3 cards selects card 2.
                mVpSelectPos = i%mUserMoreCardsLists.size();
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    private void startConment() {
        // pos -1 means the reply targets only the top comment and adds no to* fields.
        startConment(-1);
    }

    private void startConment(int pos) {
        InputBoxDialog.InputBoxI inputBoxI2 = new InputBoxDialog.InputBoxI() {
            @Override
            public void btnOnClick(String str, boolean flag) {
                // Blank input is rejected, and so is input longer than 200 characters, counted
                // before trimming. Anything else is sent with the pos captured when the box
                // opened.
                if (str.trim().equals("")) {
                    ToastUtils.s(DynamicCommentDetailActivity.this, "您还没有输入");
                } else if (str.length() > 200) {
                    ToastUtils.s(DynamicCommentDetailActivity.this, "评论字数应该在200字以内");
                } else {
                    requestNewComment(str, pos);
                }
            }
        };
        final EditText editText = new InputBoxDialog(this, R.style.dialog_scale_anim_transparent,
                "留下你的神评论...", false,
                inputBoxI2).showT();
        // The keyboard is raised 100 ms later, after showT has put the dialog's EditText on
        // screen.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                CommonUtils.showSoftInputMethod(DynamicCommentDetailActivity.this, editText);
            }
        }, 100);
    }

    private void requestNewComment(String str, int pos) {
        // A new MToComment is made for each post, and it reports back through commentResult on
        // this activity.
        mToComment = new MToComment(this);
        HashMap map1 = new HashMap();
        if (mUserMoreCardsLists == null || mUserMoreCardsLists.size() == 0) {
            ToastUtils.s(DynamicCommentDetailActivity.this, "用户名片获取失败");
            return;
        }
        map1.put("cardId", mUserMoreCardsLists.get(mVpSelectPos).getId());
        map1.put("cardName", mUserMoreCardsLists.get(mVpSelectPos).getNickName());
        map1.put("dynamicId", bean.getDynamicId());
        map1.put("message", str);
        map1.put("pid", bean.getId());
        map1.put("type", 0);
        map1.put("cardType", mUserMoreCardsLists.get(mVpSelectPos).getCardType());
        // userId comes from the user_info preferences and is null when that key is absent.
        SharedPreferences spf = getSharedPreferences("user_info", Context.MODE_PRIVATE);
        map1.put("userId", spf.getString("userId", null));

        // A target reply adds its card name, type, id and user id as to* fields. pid stays the top
        // comment's id in both cases.
        if (pos >= 0) {
            MomentCommentBean target = commentDatas.get(pos);
            map1.put("toCardName", target.getCardName());
            map1.put("toCardType", target.getCardType());
            map1.put("toCardId", target.getCardId());
            map1.put("toUserId", target.getUserId());
            map1.put("dynamicId", this.bean.getDynamicId());
        }
        mToComment.requestToComment(DynamicCommentDetailActivity.this, 1, 0, map1);
    }

    MToComment mToComment;

    @Override
    public void commentResult(boolean isSuccess, int requestType, int position, HashMap params, String message) {
        // isSuccess is not read, so the list reloads from page 1 and a MomentEditEvent is posted
        // for either outcome.
        page = 1;
        getReply();
        EventBus.getDefault().post(new MomentEditEvent());
    }


    public void delComment(int pos) {
        // This local bean is the reply at pos, looked up before the request, and it shadows the
        // top-comment field.
        MomentCommentBean bean = commentDatas.get(pos);
        HashMap<String, Object> map = new HashMap<>();
        map.put("commentId", bean.getId());
        RetrofitHttp.getInstance().post("/dynamicComment/deleteComment", map, new RetrofitHttp.Callback() {
            @Override
            public void onSuccess(String jsonResult) {
                // A failure posts nothing and leaves the list unchanged.
                EventBus.getDefault().post(new MomentEditEvent());
                // Removes the deleted reply itself, if it is still listed.
                commentDatas.remove(bean);
                mAdapter.notifyDataSetChanged();
                showAll();
            }

            @Override
            public void onFail(String jsonResult) {


            }
        });

    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Raised before the request, so getReply asks for the next page number.
        page++;
        getReply();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Back to the first page, so a successful answer replaces the whole list.
        page = 1;
        getReply();
    }
}
