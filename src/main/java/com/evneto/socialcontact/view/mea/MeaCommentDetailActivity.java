/*
 * Shows one comment taken from the intent, then requests the user's MEA cards and the first page
 * of replies. The card list arrives through the VGetUserMoreCard callback setUserCardList, and
 * mVpSelectPos tracks which card the pager has selected. likeComment and sendReply both refuse to
 * run until that list is non-empty. Replies are loaded page by page into commentDatas, the list
 * behind mAdapter. A refresh, a sent reply and a deleted reply all restart at page 1. Every
 * successful like, reply or delete posts CommentEditEvent.
 */
package com.evneto.socialcontact.view.mea;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.evneto.advertisement.utils.BitmapUtil;
import com.evneto.advertisement.utils.CardUtil;
import com.evneto.advertisement.utils.UIUtils;
import com.evneto.advertisement.utils.UserUtil;
import com.evneto.event.CommentEditEvent;
import com.evneto.event.ReplyDelEvent;
import com.evneto.socialcontact.R;
import com.evneto.socialcontact.adapter.MeaDetailCommentAdapter;
import com.evneto.socialcontact.bean.MeaCommentBean;
import com.evneto.socialcontact.bean.MeaCommentData;
import com.evneto.socialcontact.bean.UserCodeModel;
import com.evneto.socialcontact.bean.register.RegisterBean;
import com.evneto.tool.RetrofitHttp.RetrofitHttp;
import com.evneto.tool.library.SimpleOverlayAdapter;
import com.evneto.tool.myview.model.MGetUserMoreCard;
import com.evneto.tool.myview.view.VGetUserMoreCard;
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
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * One comment of a MEA dynamic with its replies paged below. Extras (Serializable): "data", the
 * comment, and "dynamicBean", the dynamic it belongs to. The user likes the comment, replies to it
 * or to a listed reply as the MEA card selected in the pager, and deletes their own replies.
 */
public class MeaCommentDetailActivity extends AppCompatActivity implements VGetUserMoreCard, OnRefreshLoadMoreListener {

    RelativeLayout rl_root;
    ViewPager vpUserCard;
    ImageView iv_header_bg;
    ImageView iv_header;
    TextView tv_name;
    TextView tv_time;
    TextView tv_msg;
    TextView tv_like;
    ImageView iv_like;
    SmartRefreshLayout sr_list;
    TextView tv_all_comment;
    RecyclerView rv_comment;

    /**
     * bean is the comment on show and the pid of every reply sent from here. dynamicBean supplies
     * the MEA id for the card request and the dynamic id for replies.
     */
    MeaCommentBean bean;
    MeaCommentBean dynamicBean;
    /**
     * The adapter holds this same list object, so it is changed in place and followed by
     * notifyDataSetChanged. Assigning a new list would leave the adapter showing the old one.
     */
    ArrayList<MeaCommentBean> commentDatas = new ArrayList<>();
    MeaDetailCommentAdapter mAdapter;
    /**
     * Pages are 1-based and sent as the server's "current".
     */
    int page = 1;

    private MGetUserMoreCard mGetUserMoreCard;
    /**
     * Empty until setUserCardList delivers the cards, and mVpSelectPos indexes into it.
     */
    private List<UserCodeModel> mUserMoreCardsLists = new ArrayList<>();
    /**
     * This is an index into mUserMoreCardsLists, kept in range by the modulo in onPageSelected,
     * not the raw pager position.
     */
    private int mVpSelectPos = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mea_comment_detail);
        StatusBarUtil.setImmersiveStatusBar(this, true);
        // Registering here lets replyDelEvent receive ReplyDelEvent from the delete sheet; the
        // matching unregister is in onDestroy.
        EventBus.getDefault().register(this);
        // Both extras are required. With no extras Bundle this line throws, and a missing
        // dynamicBean throws at the card request below.
        bean = (MeaCommentBean) getIntent().getExtras().getSerializable("data");
        dynamicBean = (MeaCommentBean) getIntent().getExtras().getSerializable("dynamicBean");

        rl_root = findViewById(R.id.rl_root);
        vpUserCard = findViewById(R.id.vp_user_card);
        iv_header_bg = findViewById(R.id.iv_header_bg);
        iv_header = findViewById(R.id.iv_header);
        tv_name = findViewById(R.id.tv_name);
        tv_time = findViewById(R.id.tv_time);
        tv_msg = findViewById(R.id.tv_msg);
        tv_like = findViewById(R.id.tv_like);
        iv_like = findViewById(R.id.iv_like);
        sr_list = findViewById(R.id.sr_list);
        tv_all_comment = findViewById(R.id.tv_all_comment);
        rv_comment = findViewById(R.id.rv_comment);
        findViewById(R.id.finish).setOnClickListener(v -> finish());
        findViewById(R.id.ll_like).setOnClickListener(v -> likeComment());

        sr_list.setOnRefreshLoadMoreListener(this);
        showComment();
        // The cards the user may act with in this MEA, as on the dynamic's screen.
        mGetUserMoreCard = new MGetUserMoreCard(this);
        // dynamicBean comes in two shapes: when it wraps a dynamic, the MEA id is taken from the
        // inner object, otherwise from dynamicBean itself.
        mGetUserMoreCard.getMeaCard(this, dynamicBean.getMeaDynamic() != null
                ? dynamicBean.getMeaDynamic().getMeaId() : dynamicBean.getMeaId());

        // Hidden until a reply load finds at least one reply; see showAll.
        tv_all_comment.setVisibility(View.GONE);
        initReply();
        showBall();
        // The first load uses page 1, the initial value of page.
        getReply();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    private void initReply() {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(RecyclerView.VERTICAL);
        rv_comment.setLayoutManager(manager);
        mAdapter = new MeaDetailCommentAdapter(commentDatas);
        mAdapter.setReply(true);
        rv_comment.setAdapter(mAdapter);
        // A long press on one's own reply opens the delete sheet, which answers with ReplyDelEvent.
        mAdapter.setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
                MeaCommentBean reply = commentDatas.get(position);
                // Only the current user's own replies open the sheet. Returning false leaves the
                // long press unhandled for everyone else's replies.
                if (!TextUtils.equals(reply.getUserId(), UserUtil.getUserId(MeaCommentDetailActivity.this))) {
                    return false;
                }
                Intent intent = new Intent(MeaCommentDetailActivity.this, MeaDetailBottomActivity.class);
                intent.putExtra("id", reply.getId());
                // The sheet gets the reply's id and type 1, and a deletion comes back as
                // ReplyDelEvent, handled by replyDelEvent.
                intent.putExtra("type", 1);
                startActivity(intent);
                return true;
            }
        });
        // Tapping a reply answers its author.
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position is passed on and used in sendReply as the index into commentDatas.
                startConment(position);
            }
        });
    }

    private void showComment() {
        CardUtil.showCard(bean.getCardType(), iv_header_bg);
        BitmapUtil.showRadiusImage(this, bean.getCardImage(), 30, iv_header);
        tv_name.setText(bean.getCardName());
        tv_time.setText(CommonUtils.getFriendlytime(bean.getCreateDate()));
        tv_msg.setText(bean.getMessage());
        // A like count of 3 shows "3"; a count of 0 or below shows nothing. The filled icon
        // appears only when getSelfHasLike is 1.
        tv_like.setText(bean.getLikeCount() > 0 ? ("" + bean.getLikeCount()) : "");
        iv_like.setImageResource(bean.getSelfHasLike() == 1 ? R.mipmap.icon_like_select : R.mipmap.icon_like);
    }

    private void showBall() {
        // The floating button is attached to rl_root as a 40×40 dp icon, 100 dp from the bottom
        // and 20 dp from the right, with each dp value converted to pixels first.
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
                        // The floating button replies to the comment itself.
                        startConment(-1);
                    }
                })
                .setBall(new ImageView(this))
                .build();
    }

    /**
     * Page `page` of the comment's replies, 20 a page; the server's page 1 replaces the list.
     */
    private void getReply() {
        Map<String, Object> map = new HashMap<>();
        map.put("userId", UserUtil.getUserId(this));
        map.put("meaDynamicCommentId", bean.getId());
        map.put("current", page);
        map.put("size", 20);
        // Sends page as "current" with 20 replies per page, for the comment bean.getId().
        RetrofitHttp.getInstance().Get("/mea/meaDynamicComment/selectReplys", map, new RetrofitHttp.Callback() {
            @Override
            public void onSuccess(String res) {
                // Both indicators are stopped on every outcome, so whichever one started this
                // load, refresh or load-more, stops spinning.
                sr_list.finishRefresh();
                sr_list.finishLoadMore();
                RegisterBean registerBean = new Gson().fromJson(res, RegisterBean.class);
                if (registerBean.getCode() == 200) {
                    // getData() is written back to JSON and parsed again to obtain a typed
                    // MeaCommentData page.
                    MeaCommentData data = new Gson().fromJson(new Gson().toJson(registerBean.getData()), MeaCommentData.class);
                    // The server's page number decides whether to clear, not the local one. Page 1
                    // replaces the list with up to 20 replies; page 2 appends up to 20 more.
                    if (data.getCurrent() == 1) {
                        commentDatas.clear();
                    }
                    // A null records list leaves commentDatas as it was, and the adapter is still
                    // notified.
                    if (data.getRecords() != null) {
                        commentDatas.addAll(data.getRecords());
                    }
                    mAdapter.notifyDataSetChanged();
                }
                // Runs on the success and failure paths alike, and also after a non-200 code, so
                // the header always matches the list.
                showAll();
            }

            @Override
            public void onFail(String message) {
                sr_list.finishRefresh();
                sr_list.finishLoadMore();
                showAll();
            }
        });
    }

    private void showAll() {
        tv_all_comment.setVisibility(commentDatas.size() == 0 ? View.GONE : View.VISIBLE);
    }

    /**
     * Likes or unlikes the comment as the selected card; the local state flips once the server
     * answers 200.
     */
    private void likeComment() {
        // Stops until the card list has arrived. The null test covers setUserCardList having been
        // handed null.
        if (mUserMoreCardsLists == null || mUserMoreCardsLists.size() == 0) {
            ToastUtils.s(this, "用户名片获取失败");
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("userId", UserUtil.getUserId(this));
        // The like is made as the card currently selected in the pager.
        map.put("cardId", mUserMoreCardsLists.get(mVpSelectPos).getId());
        map.put("meaDynamicCommentId", bean.getId());
        // The endpoint follows the current state: a comment already liked (1) is unliked, anything
        // else is liked.
        String url = bean.getSelfHasLike() == 1 ? "/mea/meaDynamicComment/noLike" : "/mea/meaDynamicComment/like";
        RetrofitHttp.getInstance().post(url, map, new RetrofitHttp.Callback() {
            @Override
            public void onSuccess(String res) {
                RegisterBean registerBean = new Gson().fromJson(res, RegisterBean.class);
                if (registerBean.getCode() == 200) {
                    // The local state flips to match the request: liked with 5 likes becomes
                    // unliked with 4, and unliked with 4 becomes liked with 5.
                    if (bean.getSelfHasLike() == 1) {
                        bean.setSelfHasLike(0);
                        bean.setLikeCount(bean.getLikeCount() - 1);
                    } else {
                        bean.setSelfHasLike(1);
                        bean.setLikeCount(bean.getLikeCount() + 1);
                    }
                    showComment();
                    EventBus.getDefault().post(new CommentEditEvent());
                } else {
                    Toast.makeText(MeaCommentDetailActivity.this, registerBean.getData().toString(), Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFail(String message) {
                // A network failure is only logged, and the like state and count stay unchanged.
                Log.e("comment fail", message);
            }
        });
    }

    /**
     * pos is -1 to reply to the comment, or an index into commentDatas to answer a listed reply.
     */
    private void startConment(int pos) {
        InputBoxDialog.InputBoxI listener = new InputBoxDialog.InputBoxI() {
            @Override
            public void btnOnClick(String content, boolean send) {
                // Whitespace-only input is rejected. The 200-character limit is tested on the
                // untrimmed text, so surrounding spaces count towards it.
                if ("".equals(content.trim())) {
                    ToastUtils.s(MeaCommentDetailActivity.this, "您还没有输入");
                    return;
                }
                if (content.length() > 200) {
                    ToastUtils.s(MeaCommentDetailActivity.this, "评论字数应该在200字以内");
                    return;
                }
                sendReply(content, pos);
            }
        };
        // showT returns the dialog's input field. The soft keyboard is requested for it 100 ms
        // later, once the dialog is on screen.
        final EditText editText = new InputBoxDialog(this, R.style.dialog_scale_anim_transparent,
                "留下你的神评论...", false, listener).showT();
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                CommonUtils.showSoftInputMethod(MeaCommentDetailActivity.this, editText);
            }
        }, 100);
    }

    /**
     * Sends a reply filed under the comment (pid); answering a listed reply also names its author.
     */
    private void sendReply(String content, int pos) {
        if (mUserMoreCardsLists == null || mUserMoreCardsLists.size() == 0) {
            ToastUtils.s(this, "用户名片获取失败");
            return;
        }
        UserCodeModel card = mUserMoreCardsLists.get(mVpSelectPos);
        Map<String, Object> map = new HashMap<>();
        map.put("userId", UserUtil.getUserId(this));
        // The dynamic id is dynamicId when that is non-empty, otherwise dynamicBean's own id; this
        // matches the two shapes of dynamicBean.
        map.put("meaDynamicId", !TextUtils.isEmpty(dynamicBean.getDynamicId()) ? dynamicBean.getDynamicId() : dynamicBean.getId());
        // pid is always the comment on show, even when answering a listed reply. The reply being
        // answered appears only through the to* fields.
        map.put("pid", bean.getId());
        map.put("message", content);
        map.put("cardId", card.getId());
        map.put("cardType", card.getCardType());
        // pos -1, from the floating button, leaves out the to* fields, so the reply is addressed
        // to the comment alone.
        if (pos >= 0) {
            MeaCommentBean reply = commentDatas.get(pos);
            map.put("toUserId", reply.getUserId());
            map.put("toCardId", reply.getCardId());
            map.put("toCardType", reply.getCardType());
        }
        RetrofitHttp.getInstance().post("/mea/meaDynamicComment/insert", map, new RetrofitHttp.Callback() {
            @Override
            public void onSuccess(String res) {
                RegisterBean registerBean = new Gson().fromJson(res, RegisterBean.class);
                if (registerBean.getCode() == 200) {
                    // Reloads from page 1 so the new reply appears. The list is replaced only when
                    // the server answers with page 1.
                    page = 1;
                    getReply();
                    EventBus.getDefault().post(new CommentEditEvent());
                } else {
                    Toast.makeText(MeaCommentDetailActivity.this, registerBean.getData().toString(), Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFail(String message) {
                Log.e("comment fail", message);
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void replyDelEvent(ReplyDelEvent event) {
        Map<String, Object> map = new HashMap<>();
        // The id comes from the event the delete sheet posted and is sent as "meaCommentId".
        map.put("meaCommentId", event.getId());
        RetrofitHttp.getInstance().post("/mea/meaDynamicComment/delete", map, new RetrofitHttp.Callback() {
            @Override
            public void onSuccess(String res) {
                RegisterBean registerBean = new Gson().fromJson(res, RegisterBean.class);
                if (registerBean.getCode() == 200) {
                    // Same reset as after sending a reply: page 1 is reloaded, so the deleted
                    // reply drops out of the list.
                    page = 1;
                    getReply();
                    EventBus.getDefault().post(new CommentEditEvent());
                } else {
                    Toast.makeText(MeaCommentDetailActivity.this, registerBean.getData().toString(), Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFail(String message) {
                Log.e("comment fail", message);
            }
        });
    }

    @Override
    public void setUserCardList(List<UserCodeModel> list) {
        // This replaces the empty placeholder list, so likeComment and sendReply can go ahead from
        // now on.
        mUserMoreCardsLists = list;
        SimpleOverlayAdapter adapter = new SimpleOverlayAdapter(this);
        adapter.setImgUrlsAndBindViewPager(vpUserCard, mUserMoreCardsLists, 8);
        vpUserCard.setAdapter(adapter);
        // The pager starts at card 0, which matches the initial 0 in mVpSelectPos.
        vpUserCard.setCurrentItem(0);
        vpUserCard.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // The modulo maps the pager position onto the card list: with 3 cards, position 4
                // gives index 1.
                mVpSelectPos = position % mUserMoreCardsLists.size();
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Asks for the next page. The server's answer then has current above 1, so its replies are
        // appended.
        page++;
        getReply();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Restarts at page 1. The list is cleared only when the answer arrives, so the old rows
        // stay visible while it loads.
        page = 1;
        getReply();
    }
}
