/*
 * Shows the detail screen for one posted moment, passed in the intent as a DynamicBean: its poster
 * card header, text and media, the forwarded original if there is one, and a paged list of
 * comments. onCreate reads the bean, asks MGetUserMoreCard for the viewer's cards, saves the
 * poster's ids in SharedPreferences, binds every view, loads the first comment page and records a
 * view hit. Comment, like and delete actions go out through RetrofitHttp or the model classes. On
 * success they post a MomentEditEvent on EventBus and usually reload page 1. The activity shares
 * state across these paths: the page counter, commentDatas (the adapter's backing list), and the
 * card list with mVpSelectPos, which picks the card that comments and comment likes are sent as.
 * Liking the moment itself changes the screen at once and is reverted in setIfLikeSuccess if the
 * request fails.
 */
package com.evneto.tool.myview;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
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
import com.google.gson.Gson;
import com.evneto.advertisement.utils.BitmapUtil;
import com.evneto.advertisement.utils.UIUtils;
import com.evneto.advertisement.utils.UserUtil;
import com.evneto.event.MomentEditEvent;
import com.evneto.socialcontact.R;
import com.evneto.socialcontact.ad.BannerADUtil;
import com.evneto.socialcontact.bean.StaticUtils;
import com.evneto.socialcontact.bean.UserCodeModel;
import com.evneto.socialcontact.bean.releasebean.DynamicBean;
import com.evneto.socialcontact.bean.releasebean.MomentCommentBean;
import com.evneto.socialcontact.bean.releasebean.MomentCommentData;
import com.evneto.socialcontact.view.LookBigPicActivity;
import com.evneto.socialcontact.view.film.time.TimeFilmActivty;
import com.evneto.socialcontact.view.user.UserCenterUtil;
import com.evneto.tool.RetrofitHttp.RetrofitHttp;
import com.evneto.tool.library.SimpleOverlayAdapter;
import com.evneto.tool.myview.dynamicforward.DynamicCommentAdapter;
import com.evneto.tool.myview.dynamicforward.DynamicCommentDetailActivity;
import com.evneto.tool.myview.model.MDynamicLike;
import com.evneto.tool.myview.model.MGetUserMoreCard;
import com.evneto.tool.myview.model.MToComment;
import com.evneto.tool.myview.presenter.PlayVideoActivity;
import com.evneto.tool.myview.view.VDynamicLike;
import com.evneto.tool.myview.view.VGetUserMoreCard;
import com.evneto.tool.myview.view.VToComment;
import com.evneto.tool.utils.CommonUtils;
import com.evneto.tool.utils.InputBoxDialog;
import com.evneto.tool.utils.SelectableRoundedImageView;
import com.evneto.tool.utils.StatusBarUtil;
import com.evneto.util.MeaUtil;
import com.evneto.util.ReportUtil;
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
 * Results come back through the implemented interfaces: setUserCardList delivers the viewer's
 * cards, commentResult reports a posted comment, setIfLikeSuccess reports a moment like, and
 * onRefresh/onLoadMore drive comment paging.
 */
public class DynamicsDecActivity extends AppCompatActivity implements View.OnClickListener, VGetUserMoreCard, VToComment, VDynamicLike, OnRefreshLoadMoreListener {
    @BindView(R.id.iv_small_header)
    ImageView ivSmallHeader;
    @BindView(R.id.rl_small_header)
    RelativeLayout rlSmallHeader;
    @BindView(R.id.tv_dec)
    TextView tvDec;
    @BindView(R.id.view_divider)
    View viewDivider;
    @BindView(cn.smssdk.gui.R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_location)
    TextView tvLocation;
    @BindView(R.id.tv_dynamic_time)
    TextView tvDynamicTime;
    @BindView(R.id.iv_location)
    ImageView ivLocation;
    @BindView(R.id.view_center_circle)
    View viewCenterCircle;
    @BindView(R.id.tv_commnet)
    TextView tvCommnet;
    @BindView(R.id.iv_comment)
    ImageView ivComment;
    @BindView(R.id.ll_like)
    LinearLayout llLike;
    @BindView(R.id.rl_root)
    RelativeLayout rl_root;
    @BindView(R.id.tv_like)
    TextView tvLike;
    @BindView(R.id.iv_like)
    ImageView ivLike;
    @BindView(R.id.iv_big_header)
    ImageView ivBigHeader;
    @BindView(R.id.rl_big_header)
    RelativeLayout rlBigHeader;
    @BindView(R.id.vp_user_card)
    ViewPager vpUserCard;
    @BindView(R.id.finish)
    ImageView finish;
    @BindView(R.id.tv_dynamic_content)
    TextView tvDynamicContent;
    @BindView(R.id.ll_dynamic_content)
    LinearLayout llDynamicContent;
    @BindView(R.id.rl_top)
    RelativeLayout rlTop;
    @BindView(R.id.rl_package)
    RelativeLayout rlPackage;
    @BindView(R.id.iv_package)
    SelectableRoundedImageView ivPackage;
    @BindView(R.id.tv_package_text)
    TextView tvPackageText;
    @BindView(R.id.rl_header)
    RelativeLayout rl_header;
    @BindView(R.id.iv_header)
    ImageView iv_header;
    @BindView(R.id.tv_header_point)
    TextView tv_header_point;
    @BindView(R.id.tv_zf_name)
    TextView tv_zf_name;
    @BindView(R.id.tv_card_name)
    TextView tv_card_name;
    @BindView(R.id.iv_film_img)
    ImageView iv_film_img;
    @BindView(R.id.iv_film_card_img)
    ImageView iv_film_card_img;
    @BindView(R.id.ll_film_name)
    LinearLayout ll_film_name;
    @BindView(R.id.ll_frowad)
    LinearLayout ll_frowad;
    @BindView(R.id.ll_little)
    LinearLayout ll_little;
    @BindView(R.id.rl_film_bg)
    RelativeLayout rl_film_bg;
    @BindView(R.id.iv_zf)
    ImageView ivZf;
    @BindView(R.id.rv_comment)
    RecyclerView rv_comment;
    @BindView(R.id.sr_list)
    SmartRefreshLayout sr_list;
    @BindView(R.id.iv_header_bg)
    ImageView iv_header_bg;
    @BindView(R.id.setting)
    ImageView setting;
    @BindView(R.id.fl_ad)
    FrameLayout fl_ad;
    /**
     * Built over commentDatas, so the list must be changed in place and followed by
     * notifyDataSetChanged; assigning a new list would detach it from the adapter.
     */
    DynamicCommentAdapter mAdapter;
    /**
     * One-based comment page. onLoadMore increments it, refresh, like and comment success reset it
     * to 1, and a failed fetch steps it back.
     */
    int page = 1;
    /**
     * Shared by the image layouts in showImgVideo; onClick maps their view ids to picture indexes
     * 0, 1 and 2.
     */
    private ImageView image1, image2, image3;
    private LinearLayout ll2;
    private MGetUserMoreCard mGetUserMoreCard;
    /**
     * Starts empty and is replaced when setUserCardList runs. likeComment and requestNewComment
     * show a toast and send nothing while it is empty.
     */
    private List<UserCodeModel> mUserMoreCardsLists = new ArrayList<UserCodeModel>();
    private DynamicBean dynamicBean;
    /**
     * Index into mUserMoreCardsLists of the card chosen in vpUserCard. onPageSelected keeps it in
     * range by taking the pager position modulo the list size.
     */
    private int mVpSelectPos = 0;
    private MToComment mToComment;
    private MDynamicLike mDynamicLike;
    ArrayList<MomentCommentBean> commentDatas = new ArrayList<>();
    /**
     * Only ever set to true, from the stored flag read in startConment.
     */
    private boolean userIsVip = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dynamics_dec);
        StatusBarUtil.setImmersiveStatusBar(this, true);
        ButterKnife.bind(this);

        // getSerializableExtra returns null when the extra is absent, so an intent without
        // "dynamicBean" fails with a NullPointerException on the next line.
        dynamicBean = (DynamicBean) getIntent().getSerializableExtra("dynamicBean");
        dynamicBean.setIsPackageState("1");
        mGetUserMoreCard = new MGetUserMoreCard(this);
        // The call is asynchronous; the cards arrive later in setUserCardList. Until then, actions
        // that need a card refuse to send.
        mGetUserMoreCard.getUserMoreCard(this, dynamicBean.getId());//通过动态id获取动态用户名片
        setting = findViewById(R.id.setting);
        // The editor is committed further down, still inside onCreate, so both ids are stored
        // before any click can reach the report action in the settings dialog.
        SharedPreferences preferences = getSharedPreferences("OtherUserId", Context.MODE_PRIVATE);//存入被举报人的userid
        SharedPreferences.Editor edit = preferences.edit();
        edit.putString("OtherUserid", dynamicBean.getUserId());
        edit.putString("OtherDynamicId", dynamicBean.getDynamicId());
        Log.i("dynamicBeanID", dynamicBean.getUserId());
        sr_list.setOnRefreshLoadMoreListener(this);

        BannerADUtil.showBannerAd(this, fl_ad);
        edit.commit();
        // The settings icon opens a bottom sheet whose single action depends on whether the viewer
        // owns this moment.
        setting.setOnClickListener(new View.OnClickListener() {
            private View viewback;

            @Override
            public void onClick(View view) {
                BottomDialogBack();
            }

            private void BottomDialogBack() {
                Dialog dialog = new Dialog(DynamicsDecActivity.this, R.style.DialogTheme);
                viewback = View.inflate(DynamicsDecActivity.this, R.layout.report_dynamic_item, null);
                dialog.setContentView(viewback);

                Window window = dialog.getWindow();
                window.setGravity(Gravity.BOTTOM);
                window.setWindowAnimations(R.style.main_menu_animStyle);
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                dialog.show();
                TextView tvReport = dialog.findViewById(R.id.tv_report);
                // Compares the poster's user id with the logged-in id; TextUtils.equals counts two
                // nulls as equal.
                boolean myMoment = TextUtils.equals(dynamicBean.getUserId(), UserUtil.getUserId(DynamicsDecActivity.this));
                if (myMoment) {
                    // The viewer's own moment gets a delete label; anyone else's gets a report
                    // label.
                    tvReport.setText("删除");
                } else {
                    tvReport.setText("举报状态");
                }
                dialog.findViewById(R.id.tv_report).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (myMoment) {
                            delMoment();
                        } else {
                            ReportUtil.startReport(DynamicsDecActivity.this);
                        }
                        // The sheet closes right after the action starts, without waiting for the
                        // network result. On success delMoment also finishes the activity.
                        dialog.cancel();
                    }
                });
                dialog.findViewById(R.id.Dynamic_Report_finish).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.cancel();
                    }
                });
            }
        });

        // setUi binds the header and main content, showFrward fills the forwarded block, and
        // initComment attaches the adapter and fetches page 1.
        setUi();
        showFrward();
        // The comment count set in setUi is hidden here, so it never shows on this screen.
        tvCommnet.setVisibility(View.GONE);
        initComment();
        showBall();
        // A value of 0 shows the forward icon. Any other value hides it, and INVISIBLE keeps its
        // layout space.
        if (0 == dynamicBean.getHasCanRepost()) {//是否能转发
            ivZf.setVisibility(View.VISIBLE);
        } else {
            ivZf.setVisibility(View.INVISIBLE);
        }
        // Records a view of this moment each time the screen is created.
        hit();
    }

    private void showBall() {
        // The bottom margin is 1/2.5 of the real screen height, for example 2400 px / 2.5 = 960
        // px, turned into dip and back into pixels.
        double realHeight = UIUtils.getRealHeight(this);
        Double.isNaN(realHeight);
        // A 40 dp floating comment button attached to rl_root; tapping it opens the same input
        // dialog as the comment icon.
        new FloatBall.Builder(this, rl_root)
                .setBottomMargin(UIUtils.dipToPixel(this, UIUtils.px2dip(this, (int) (realHeight / 2.5))))
                .setRightMargin(UIUtils.dipToPixel(this, 0f))
                .setHeight(UIUtils.dipToPixel(this, 40f))
                .setWidth(UIUtils.dipToPixel(this, 40f))
                .setRes(R.mipmap.icon_comment)
                .setDuration(500)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        startConment();
                    }
                })
                .setBall(new ImageView(this))
                .build();
    }

    private void initComment() {
        // Vertical list. Only the like view inside a row, a long press and a whole-row tap are
        // handled.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);//需要传入布局的方向
        rv_comment.setLayoutManager(linearLayoutManager);
        mAdapter = new DynamicCommentAdapter(commentDatas);
        rv_comment.setAdapter(mAdapter);
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                MomentCommentBean data = commentDatas.get(position);
                switch (view.getId()) {
                    // Only the row's like view is acted on; any other child id falls through with
                    // no effect.
                    case R.id.ll_like:
                        likeComment(position);
                        break;
                }
            }
        });
        mAdapter.setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
                // Only comments written by the logged-in user get the delete sheet. Returning
                // false leaves the long press unconsumed for everyone else.
                boolean myMoment = TextUtils.equals(commentDatas.get(position).getUserId(), UserUtil.getUserId(DynamicsDecActivity.this));
                if (!myMoment)
                    return false;
                Dialog dialog = new Dialog(DynamicsDecActivity.this, R.style.DialogTheme);
                View viewback = View.inflate(DynamicsDecActivity.this, R.layout.report_dynamic_item, null);
                dialog.setContentView(viewback);
                Window window = dialog.getWindow();
                window.setGravity(Gravity.BOTTOM);
                window.setWindowAnimations(R.style.main_menu_animStyle);
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                dialog.show();

                TextView tvReport = dialog.findViewById(R.id.tv_report);
                tvReport.setText("删除评论");
                dialog.findViewById(R.id.tv_report).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Uses the position captured when the long press happened. It is read
                        // again only when the delete request succeeds.
                        delComment(position);
                        dialog.cancel();
                    }
                });
                dialog.findViewById(R.id.Dynamic_Report_finish).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.cancel();
                    }
                });
                return true;
            }
        });
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Opens the comment thread, passing the whole MomentCommentBean under "data".
                Intent intent = new Intent(DynamicsDecActivity.this, DynamicCommentDetailActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("data", commentDatas.get(position));
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
        // Loads the first page as soon as the adapter is attached.
        getComment();
    }

    //删除评论
    public void delComment(int position) {
        // Looks up the comment id by adapter position; on success the same position is removed
        // locally instead of reloading the list.
        MomentCommentBean data = commentDatas.get(position);
        HashMap<String, Object> params = new HashMap<>();
        params.put("commentId", data.getId());
        RetrofitHttp.getInstance().post("/dynamicComment/deleteComment", params, new RetrofitHttp.Callback() {
            @Override
            public void onSuccess(String data) {
                // Tells other screens on EventBus that a comment was deleted from this moment,
                // identified by its id.
                MomentEditEvent event = new MomentEditEvent();
                event.setId(dynamicBean.getId());
                event.setDelComment(true);
                EventBus.getDefault().post(event);
                commentDatas.remove(position);
                mAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFail(String s) {
                ToastUtils.s(DynamicsDecActivity.this, "删除失败");
            }
        });
    }

    //点击量
    public void hit() {

        // The response is only logged, so a failed hit has no effect on the screen.
        HashMap<String, Object> params = new HashMap<>();
        params.put("dynamicId", dynamicBean.getId());
        params.put("userId", UserUtil.getUserId(this));
        RetrofitHttp.getInstance().post("/dynamic/hit", params, new RetrofitHttp.Callback() {
            @Override
            public void onSuccess(String data) {
                Log.e("tag", "data" + data);
            }

            @Override
            public void onFail(String s) {
                Log.e("tag", "data" + s);
            }
        });
    }

    //点赞
    public void likeComment(int position) {
        // A comment like is sent as one of the viewer's cards, so nothing is sent until the card
        // list has arrived.
        if (mUserMoreCardsLists == null || mUserMoreCardsLists.size() == 0) {
            ToastUtils.s(this, "用户名片获取失败");
            return;
        }
        MomentCommentBean data = commentDatas.get(position);
        HashMap<String, Object> params = new HashMap<>();
        params.put("dynamicCommentId", data.getId());
        // The card currently selected in the card pager.
        params.put("cardId", mUserMoreCardsLists.get(mVpSelectPos).getId());
        params.put("userId", UserUtil.getUserId(this));
        // selfHasLike == 1 means already liked, so the unlike endpoint is used; any other value
        // sends a like.
        String url = data.getSelfHasLike() == 1 ? "dynamicComment/nolike" : "dynamicComment/like";
        RetrofitHttp.getInstance().post(url, params, new RetrofitHttp.Callback() {
            @Override
            public void onSuccess(String data) {
                MomentEditEvent event = new MomentEditEvent();
                event.setId(dynamicBean.getId());
                event.setLikeComment(true);
                EventBus.getDefault().post(event);
                // Rather than patching the row, the list is reloaded from page 1 to pick up the
                // new like state and count. That drops any later pages already loaded.
                page = 1;
                getComment();
            }

            @Override
            public void onFail(String s) {

            }
        });
    }

    //获取评论列表
    public void getComment() {

        HashMap<String, Object> params = new HashMap<>();
        params.put("dynamicId", dynamicBean.getId());
        params.put("pageNum", page);
        // Pages hold 20 comments, so page 3 covers items 41–60.
        params.put("pageSize", 20);
        params.put("userId", UserUtil.getUserId(this));
        RetrofitHttp.getInstance().Get("/dynamicComment/selects?", params, new RetrofitHttp.Callback() {
            @Override
            public void onSuccess(String data) {
                // Both indicators are stopped whichever gesture started the load, and also for the
                // initial load that used neither.
                sr_list.finishLoadMore();
                sr_list.finishRefresh();
                MomentCommentData commentData = new Gson().fromJson(data, MomentCommentData.class);
                // Only code 200 changes the list. Page 1 replaces the contents; later pages are
                // appended, so loading page 2 after page 1 gives 40 rows.
                if (commentData.getCode() == 200) {
                    if (page == 1)
                        commentDatas.clear();
                    commentDatas.addAll(commentData.getData().getList());
                    mAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFail(String s) {
                sr_list.finishLoadMore();
                sr_list.finishRefresh();
                // Undoes the increment from onLoadMore so the next pull retries the same page;
                // page 1 is never reduced.
                if (page > 1) {
                    page--;
                }
            }
        });
    }


    /**
     * On success, posts a delete event for this moment id and closes the screen. On failure it
     * shows a toast and stays.
     */
    public void delMoment() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("dynamicId", dynamicBean.getId());
        RetrofitHttp.getInstance().post("/dynamic/delete", params, new RetrofitHttp.Callback() {
            @Override
            public void onSuccess(String data) {
                MomentEditEvent event = new MomentEditEvent();
                event.setId(dynamicBean.getId());
                event.setDel(true);
                EventBus.getDefault().post(event);
                finish();
            }

            @Override
            public void onFail(String s) {
                ToastUtils.s(DynamicsDecActivity.this, "删除失败");
            }
        });
    }

    /**
     * 转发
     */
    private void showFrward() {
        // Only a forwarded moment carries an inner DynamicBean; without one, ll_frowad keeps its
        // layout visibility.
        if (dynamicBean.getDynamic() == null) {
            return;
        }
        DynamicBean bean = dynamicBean.getDynamic();
        ll_frowad.setVisibility(View.VISIBLE);
        String cardType = bean.getCardType();
        // A null card type becomes "" so the equals calls below can run without a null check.
        if (TextUtils.isEmpty(cardType)) {
            cardType = "";
        }
        // A non-empty meaId shows the original as an image entry opened through MeaUtil, passing
        // the outer poster's user id.
        if (!TextUtils.isEmpty(bean.getMeaId())) {
            //美篇
            rl_header.setVisibility(View.GONE);
            iv_film_img.setVisibility(View.VISIBLE);
            BitmapUtil.showRadiusImage(this, bean.getFilmImage(), 6, iv_film_img);
            tv_zf_name.setText(bean.getFilmName());
            iv_film_img.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    MeaUtil.startMea(DynamicsDecActivity.this, bean.getMeaId(), dynamicBean.getUserId());
                }
            });
        } else if (bean.getType() == 0) {
            rl_header.setVisibility(View.VISIBLE);
            iv_film_img.setVisibility(View.GONE);
            int userType = 0;
            // Color is matched by name, by digit string, or by filmType when the type string gives
            // no match. Order matters: with cardType "" and filmType 2, the orange, blue and green
            // tests fail, so pink is chosen and userType becomes 2. With "" and filmType 5, no
            // branch matches and userType stays 0.
            if (cardType.equals("orange") || cardType.equals("0") || (bean.getFilmType() == 0 && cardType.isEmpty())) {
                iv_header_bg.setBackgroundResource(R.mipmap.orange);
            } else if (cardType.equals("blue") || cardType.equals("1") || bean.getFilmType() == 1) {
                iv_header_bg.setBackgroundResource(R.mipmap.blue);
                userType = 1;
            } else if (cardType.equals("green") || cardType.equals("3") || bean.getFilmType() == 3) {
                iv_header_bg.setBackgroundResource(R.mipmap.green);
                userType = 3;
            } else if (cardType.equals("pink") || cardType.equals("2") || bean.getFilmType() == 2) {
                iv_header_bg.setBackgroundResource(R.mipmap.pink);
                userType = 2;
            }
            // This changes rlBigHeader, the outer moment's header, not the forwarded block.
            if (bean.getFilmType() == 1 || bean.getFilmType() == 2) {
                rlBigHeader.setBackgroundColor(ContextCompat.getColor(this, R.color.transparent));
            }
            String cardImage = bean.getCardImage();
            // Falls back to the film image when there is no card image, at corner radius 30.
            BitmapUtil.showRadiusImage(this, TextUtils.isEmpty(cardImage) ? bean.getFilmImage() : cardImage, 30, iv_header);
            String cardName = bean.getCardName();
            String name = TextUtils.isEmpty(cardName) ? bean.getFilmName() : cardName;
            tv_zf_name.setText(name);
            // Any nonzero filmType swaps the color ring for the point label.
            if (bean.getFilmType() != 0) {
                iv_header_bg.setVisibility(View.GONE);
                tv_header_point.setVisibility(View.VISIBLE);
            } else {
                tv_header_point.setVisibility(View.GONE);
                iv_header_bg.setVisibility(View.VISIBLE);
            }
            // An effectively-final copy so the click listener can read the chosen user type.
            int finalType = userType;
            iv_header.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Film types 1 and 2 open TimeFilmActivty, which is handed its id through the
                    // static StaticUtils.FilmId set just before the start.
                    if (bean.getFilmType() == 1 || bean.getFilmType() == 2) {
                        StaticUtils.FilmId = bean.getFilmId();
                        Intent intent = new Intent(DynamicsDecActivity.this, TimeFilmActivty.class);
                        startActivity(intent);
                        return;
                    }
                    String cardId = bean.getCardId();
                    // Uses the card id if present, otherwise the film id, with the user type from
                    // the color match above.
                    String id = TextUtils.isEmpty(cardId) ? bean.getFilmId() : cardId;
                    UserCenterUtil.startUser(DynamicsDecActivity.this, finalType, id);
                }
            });
        } else {
            rl_header.setVisibility(View.GONE);
            iv_film_img.setVisibility(View.VISIBLE);
            BitmapUtil.showRadiusImage(this, bean.getFilmImage(), 6, iv_film_img);
            tv_zf_name.setText(bean.getFilmName());
            iv_film_img.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Unlike the meaId branch above, this passes the original's own user id.
                    MeaUtil.startMea(DynamicsDecActivity.this, bean.getMeaId(), bean.getUserId());
                }
            });
        }
    }

    /**
     * 显示图片视频
     */
    @SuppressLint("NewApi")
    private void showImgVideo() {
        // Media always comes from the forwarded original when there is one, the same choice
        // getDynamicBean makes.
        DynamicBean bean = dynamicBean;
        if (dynamicBean.getDynamic() != null) {
            bean = dynamicBean.getDynamic();
        }
        // Stays empty if getImage() throws, for example when it is null and split cannot run.
        String[] strings = new String[0];
        try {
            // A comma-separated list of image URLs, so "a,b,c,d" gives four entries.
            strings = bean.getImage().split(",");
        } catch (Exception e) {
            e.printStackTrace();
        }

        TextView text = null;
        // The item type picks the layout inflated into llDynamicContent. Unmatched types add
        // nothing, so text stays null.
        switch (bean.getItemType()) {
            //根据动态类型加入不同的view
            case DynamicBean.IMAGE0_TYPE:
            case DynamicBean.FORWARD_TYPE_0:
                // Type 1 content is HTML shown in a WebView; that path sets no text view.
                if (bean.getType() == 1) {
                    WebView wv = new WebView(this);
                    llDynamicContent.addView(wv);
                    initweb(wv, bean.getContent());
                } else {
                    @SuppressLint("InflateParams")
                    View content = LayoutInflater.from(this).inflate(R.layout.dynamic_content_0_image, null);
                    llDynamicContent.addView(content);
                    text = content.findViewById(R.id.tv_dynamic_content);
                }
                break;
            case DynamicBean.IMAGE1_TYPE:
            case DynamicBean.FORWARD_TYPE_1:
                View content;
                content = LayoutInflater.from(this).inflate(R.layout.dynamic_content_1_image, null);
                llDynamicContent.addView(content);
                text = content.findViewById(R.id.tv_dynamic_content);
                image1 = content.findViewById(R.id.image_1);
                // Indexes are read by position and rely on the URL count matching the item type.
                Glide.with(this).load(strings[0]).into(image1);
                image1.setOnClickListener(this);

                break;
            case DynamicBean.IMAGE2_TYPE:
            case DynamicBean.FORWARD_TYPE_2:
                content = LayoutInflater.from(this).inflate(R.layout.dynamic_content_2_image, null);
                llDynamicContent.addView(content);
                text = content.findViewById(R.id.tv_dynamic_content);
                image1 = content.findViewById(R.id.image_1);
                image2 = content.findViewById(R.id.image_2);
                Glide.with(this).load(strings[0]).into(image1);
                Glide.with(this).load(strings[1]).into(image2);
                image1.setOnClickListener(this);
                image2.setOnClickListener(this);
                break;
            case DynamicBean.IMAGE3_TYPE:
            case DynamicBean.FORWARD_TYPE_3:
                content = LayoutInflater.from(this).inflate(R.layout.dynamic_content_3_image, null);
                llDynamicContent.addView(content);
                text = content.findViewById(R.id.tv_dynamic_content);
                image1 = content.findViewById(R.id.image_1);
                image2 = content.findViewById(R.id.image_2);
                image3 = content.findViewById(R.id.image_3);
                ll2 = content.findViewById(R.id.lin_2);
                Glide.with(this).load(strings[0]).into(image1);
                Glide.with(this).load(strings[1]).into(image2);
                Glide.with(this).load(strings[2]).into(image3);
                image1.setOnClickListener(this);
                image2.setOnClickListener(this);
                image3.setOnClickListener(this);
                LinearLayout lin_1 = content.findViewById(R.id.lin_1);
                // With exactly three URLs, one 100 dp row holds them all and the second row is
                // hidden. With more, the first row grows to 150 dp and shows two images, image3 is
                // hidden, and index 2 onward goes into the second row; five URLs put indexes 2, 3
                // and 4 in ll2.
                if (strings.length == 3) {
                    lin_1.getLayoutParams().height = UIUtils.dipToPixel(100f);
                    ll2.setVisibility(View.GONE);
                } else {
                    ll2.setVisibility(View.VISIBLE);
                    image3.setVisibility(View.GONE);
                    lin_1.getLayoutParams().height = UIUtils.dipToPixel(150f);
                    for (int i = 2; i < strings.length; i++) {
                        ImageView image = new ImageView(this);
                        WindowManager wmManager = (WindowManager) this.getSystemService(Context.WINDOW_SERVICE);
                        // Each extra image is a third of the screen width less 30 dp; at 1080 px
                        // and 3x density that is (1080 − 90) / 3 = 330 px.
                        int w = wmManager.getDefaultDisplay().getWidth() - UIUtils.dipToPixel(30f);
                        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(w / 3, LinearLayout.LayoutParams.MATCH_PARENT);
                        params.setMargins(0, 0, UIUtils.dipToPixel(5f), 0);
                        image.setLayoutParams(params);
                        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
                        // The index is captured so the big-picture viewer opens at this image.
                        final int finalI = i;
                        Glide.with(this).load(strings[finalI]).into(image);
                        image.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                startBigPicActivity(finalI);
                            }
                        });
                        ll2.addView(image);
                    }
                }
                break;
            case DynamicBean.VIDEO_TYPE:
            case DynamicBean.FORWARD_TYPE_VIDEO:
                //视频
                content = LayoutInflater.from(this).inflate(R.layout.dynamic_content_4_video, null);
                llDynamicContent.addView(content);
                text = content.findViewById(R.id.tv_dynamic_content);
                RelativeLayout rlPlayVideo = content.findViewById(R.id.rl_play_video);
                ImageView ivVideo = content.findViewById(R.id.iv_video);
                // Shows only the cover; playback starts in onClick when rl_play_video is tapped.
                Glide.with(this).load(bean.getVideoFirstImage()).into(ivVideo);
                rlPlayVideo.setOnClickListener(this);
                break;
            default:
                break;
        }
        // The layout's text is hidden unless the moment is forwarded and the original has text.
        // For a moment that is not forwarded, its text goes to tvDynamicContent in
        // setDynamicTvContent instead.
        if (text != null) {
            text.setVisibility(View.GONE);
            if (dynamicBean.getDynamic() != null && !TextUtils.isEmpty(bean.getText()) && text != null) {
                text.setText(bean.getText());
                text.setVisibility(View.VISIBLE);
            }
        }
    }

    private void setUi() {
        // Film types 1 and 2 show the film card, whose background follows the color name only; an
        // unknown name clears the background, and an empty type hides the film background.
        if (dynamicBean.getFilmType() == 1 || dynamicBean.getFilmType() == 2) {
            viewCenterCircle.setVisibility(View.VISIBLE);
            tv_card_name.setText(dynamicBean.getCardName());
            ll_film_name.setVisibility(View.VISIBLE);
            iv_film_card_img.setVisibility(View.VISIBLE);
            rl_film_bg.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(dynamicBean.getCardType())) {
                BitmapUtil.showRadiusImage(this, dynamicBean.getCardImage(), 30, iv_film_card_img);
                if (dynamicBean.getCardType().equals("orange")) {
                    rl_film_bg.setBackgroundResource(R.mipmap.orange);
                } else if (dynamicBean.getCardType().equals("blue")) {
                    rl_film_bg.setBackgroundResource(R.mipmap.blue);
                } else if (dynamicBean.getCardType().equals("green")) {
                    rl_film_bg.setBackgroundResource(R.mipmap.green);
                } else if (dynamicBean.getCardType().equals("pink")) {
                    rl_film_bg.setBackgroundResource(R.mipmap.pink);
                } else {
                    rl_film_bg.setBackgroundResource(0);
                }
            } else {
                rl_film_bg.setVisibility(View.GONE);
            }

        } else {
            viewCenterCircle.setVisibility(View.GONE);
            ll_film_name.setVisibility(View.GONE);
            iv_film_card_img.setVisibility(View.GONE);
            rl_film_bg.setVisibility(View.GONE);
        }
        viewDivider.setVisibility(View.GONE);
        //加载转发小名片和大名片背景
        RequestOptions options = RequestOptions.bitmapTransform(new RoundedCorners(100));
        Glide.with(this).load(dynamicBean.getFilmImage()).apply(options).into(ivBigHeader);
        // String concatenation turns a null card type into "null", which matches no branch and
        // leaves the background unchanged.
        String s = "" + dynamicBean.getCardType();
        // Film types 1 and 2 have no color background; other types map name or digit to one of
        // four backgrounds.
        if (dynamicBean.getFilmType() == 1 || dynamicBean.getFilmType() == 2) {
            rlBigHeader.setBackgroundResource(0);
        } else {
            if (s.equals("orange") || s.equals("0")) {
                rlBigHeader.setBackgroundResource(R.mipmap.orange);
            } else if (s.equals("blue") || s.equals("1")) {
                rlBigHeader.setBackgroundResource(R.mipmap.blue);
            } else if (s.equals("green") || s.equals("3")) {
                rlBigHeader.setBackgroundResource(R.mipmap.green);
            } else if (s.equals("pink") || s.equals("2")) {
                rlBigHeader.setBackgroundResource(R.mipmap.pink);
            }
        }
        rlBigHeader.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same routing as the forwarded header: film types go to TimeFilmActivty, and
                // cards go to the user center with a type taken from the card color. Unmatched
                // colors keep 0.
                if (dynamicBean.getFilmType() == 1 || dynamicBean.getFilmType() == 2) {
                    StaticUtils.FilmId = dynamicBean.getFilmId();
                    Intent intent = new Intent(DynamicsDecActivity.this, TimeFilmActivty.class);
                    startActivity(intent);
                    return;
                }
                int userType = 0;
                String cardType = CommonUtils.getStringIfNull(dynamicBean.getCardType(), "");
                if (cardType.equals("orange") || cardType.equals("0")) {
                    userType = 0;
                } else if (cardType.equals("blue") || cardType.equals("1")) {
                    userType = 1;
                } else if (cardType.equals("green") || cardType.equals("3")) {
                    userType = 3;
                } else if (cardType.equals("pink") || cardType.equals("2")) {
                    userType = 2;
                }
                UserCenterUtil.startUser(DynamicsDecActivity.this, userType, dynamicBean.getCardId());
            }
        });
        // The small card appears only when it has a name. When hidden, INVISIBLE keeps the
        // header's layout space.
        if (!TextUtils.isEmpty(dynamicBean.getLittleCardName())) {
            //名片种类
            String s1 = "" + dynamicBean.getLittleCardType();
            if (s1.equals("orange") || s1.equals("0")) {
                rlSmallHeader.setBackgroundResource(R.mipmap.orange);
            } else if (s1.equals("blue") || s1.equals("1")) {
                rlSmallHeader.setBackgroundResource(R.mipmap.blue);
            } else if (s1.equals("green") || s1.equals("3")) {
                rlSmallHeader.setBackgroundResource(R.mipmap.green);
            } else if (s1.equals("pink") || s1.equals("2")) {
                rlSmallHeader.setBackgroundResource(R.mipmap.pink);
            }
            BitmapUtil.showRadiusImage(this, dynamicBean.getLittleCardImage(), 30, ivSmallHeader);
            rlSmallHeader.setVisibility(View.VISIBLE);
            ll_little.setVisibility(View.VISIBLE);
            tvDec.setText(dynamicBean.getLittleCardName());
        } else {
            ll_little.setVisibility(View.GONE);
            rlSmallHeader.setVisibility(View.INVISIBLE);
        }
        if (dynamicBean.getFilmType() == 1 || dynamicBean.getFilmType() == 2) {
            viewCenterCircle.setVisibility(View.VISIBLE);
        } else {
            viewCenterCircle.setVisibility(View.GONE);
        }
        tvName.setText(CommonUtils.getStringIfNull(dynamicBean.getFilmName(), ""));
        tvDynamicTime.setText(CommonUtils.getFriendlytime(CommonUtils.getStringIfNull(dynamicBean.getCreateDate(), "")));
        // The location row shows only when the position's string form is non-empty; the icon goes
        // INVISIBLE and the text GONE.
        if (dynamicBean.getPosition() != null) {
            if (CommonUtils.getStringIfNull(dynamicBean.getPosition().toString(), "").equals("")) {
                tvLocation.setVisibility(View.GONE);
                ivLocation.setVisibility(View.INVISIBLE);
            } else {
                ivLocation.setVisibility(View.VISIBLE);
                tvLocation.setVisibility(View.VISIBLE);
                tvLocation.setText(dynamicBean.getPosition().toString());
            }
        } else {
            tvLocation.setVisibility(View.GONE);
            ivLocation.setVisibility(View.INVISIBLE);
        }
        // A zero count shows blank text rather than "0".
        if (dynamicBean.getCommentCount() != 0) {
            tvCommnet.setText("" + dynamicBean.getCommentCount());
        } else {
            tvCommnet.setText("");
        }
        if (dynamicBean.getLikeCount() != 0) {
            tvLike.setText("" + dynamicBean.getLikeCount());
        } else {
            tvLike.setText("");
        }
        if (dynamicBean.isSelfHasLike()) {
            // 点赞
            Glide.with(this).load(getResources().getDrawable(R.mipmap.icon_like_select)).into(ivLike);
        } else {
            // 未点赞
            Glide.with(this).load(getResources().getDrawable(R.mipmap.icon_like)).into(ivLike);
        }
        // 设置背景
        if (!CommonUtils.getStringIfNull(dynamicBean.getPackageImage(), "").equals("")) {
            // A package image covers the content; llDynamicContent stays hidden until the cover is
            // tapped.
            rlPackage.setVisibility(View.VISIBLE);
            llDynamicContent.setVisibility(View.GONE);
            ivPackage.setCornerRadiiDP(10, 10, 10, 10);
            Glide.with(this).load(dynamicBean.getPackageImage()).into(ivPackage);
            tvPackageText.setText(dynamicBean.getPackageText());
        } else {
            rlPackage.setVisibility(View.GONE);
            llDynamicContent.setVisibility(View.VISIBLE);
        }
        // Tapping the cover reveals the content for good; nothing restores the cover.
        rlPackage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                rlPackage.setVisibility(View.GONE);
                llDynamicContent.setVisibility(View.VISIBLE);
            }
        });
        // Text first, then media; showImgVideo adds its views to llDynamicContent even while the
        // cover hides it.
        setDynamicTvContent();
        showImgVideo();
    }

    private void startBigPicActivity(int position) {
        // Passes the whole comma-separated image string and the tapped index, from the same bean
        // showImgVideo rendered.
        Intent bigPic = new Intent(this, LookBigPicActivity.class);
        bigPic.putExtra("image", getDynamicBean().getImage());
        bigPic.putExtra("position", position);
        startActivity(bigPic);
    }

    /**
     * Returns the forwarded original when present, otherwise the outer moment.
     */
    private DynamicBean getDynamicBean() {
        DynamicBean bean = dynamicBean;
        if (dynamicBean.getDynamic() != null) {
            bean = dynamicBean.getDynamic();
        }
        return bean;
    }

    /**
     * 设置动态文字内容，在图片视频有文字的前提下显示
     */
    private void setDynamicTvContent() {
        // Reads the outer moment's text, not the forwarded original's.
        if (TextUtils.isEmpty(dynamicBean.getText())) {
            tvDynamicContent.setVisibility(View.GONE);
        } else {
            tvDynamicContent.setVisibility(View.VISIBLE);
            tvDynamicContent.setText(dynamicBean.getText());
        }
    }

    @SuppressLint("NewApi")
    private void initweb(WebView wv, String content) {
        // The content is loaded from a string with a null base URL. The prefixed style rule makes
        // every img fill the view's width.
        wv.getSettings().setLoadWithOverviewMode(true);
        wv.setVerticalScrollBarEnabled(false);
        wv.setHorizontalScrollBarEnabled(false);
        WebSettings settings = wv.getSettings();
        settings.setTextSize(WebSettings.TextSize.NORMAL);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        wv.getSettings().setJavaScriptEnabled(true);
        wv.setWebViewClient(new WebViewClient());
        // Exposes returnAndroid to page scripts under the name "android".
        wv.addJavascriptInterface(new AndroidJavaScript(getApplication()), "android");
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        wv.loadDataWithBaseURL(null, "</Div><head><style>img{ width:100% !important;}</style></head>" + content, "text/html", "utf-8", null);
    }

    private class AndroidJavaScript {
        Context mContxt;

        public AndroidJavaScript(Context mContxt) {
            this.mContxt = mContxt;
        }

        @JavascriptInterface
        public void returnAndroid(String content) {
            // An empty string is ignored; any other content is shown as a short toast.
            if (content.isEmpty() || content.equals("")) {
            } else {
                Toast.makeText(getApplication(), content, Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Advances the page before fetching; getComment steps it back if the request fails.
        page++;
        getComment();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Page 1 makes getComment clear the list before adding the new results.
        page = 1;
        getComment();
    }

    private void startConment() {
        SharedPreferences userInfo = getSharedPreferences("sp_name_user_info", Context.MODE_PRIVATE);
        // A stored flag of 1 marks the user as VIP. Any other value leaves userIsVip as it was, so
        // it never turns back to false here.
        int vipFlag = userInfo.getInt(Constant.USER_IF_IS_VIP, 0);
        if (vipFlag == 1) {
            userIsVip = true;
        }
        InputBoxDialog.InputBoxI inputBoxI = new InputBoxDialog.InputBoxI() {
            @Override
            public void btnOnClick(String content, boolean sendAnonymous) {
                // Whitespace-only input is rejected. Length is checked on the untrimmed text, so
                // 200 characters pass and 201 are refused.
                if (content.trim().equals("")) {
                    ToastUtils.s(DynamicsDecActivity.this, "您还没有输入");
                } else if (content.length() > 200) {
                    ToastUtils.s(DynamicsDecActivity.this, "评论字数应该在200字以内");
                } else {
                    // The anonymous choice is sent as 1 or 0.
                    requestNewComment(content, sendAnonymous ? 1 : 0);
                }
            }
        };

        EditText inputBox = new InputBoxDialog(this, R.style.dialog_scale_anim_transparent, "留下你的神评论...", userIsVip, inputBoxI).showT();
        /**
         * 弹出键盘
         */
        new Handler().postDelayed(new Runnable() {
            public void run() {
                CommonUtils.showSoftInputMethod(DynamicsDecActivity.this, inputBox);
            }
        }, 100);
    }

    /**
     * Builds a new MToComment on every send. The comment goes out as the selected card, with pid
     * "-1" and type 0, and the user id read from the "user_info" preferences.
     */
    private void requestNewComment(String content, int anonymous) {
        mToComment = new MToComment(this);
        HashMap<String, Object> commentMap = new HashMap<>();
        if (mUserMoreCardsLists == null || mUserMoreCardsLists.size() == 0) {
            ToastUtils.s(this, "用户名片获取失败");
        } else {
            commentMap.put("cardId", mUserMoreCardsLists.get(mVpSelectPos).getId());
            commentMap.put("cardName", mUserMoreCardsLists.get(mVpSelectPos).getNickName());
            commentMap.put("dynamicId", dynamicBean.getId());
            commentMap.put("message", content);
            commentMap.put("pid", "-1");
            commentMap.put("type", 0);
            commentMap.put("cardType", mUserMoreCardsLists.get(mVpSelectPos).getCardType());
            commentMap.put("userId", getSharedPreferences("user_info", Context.MODE_PRIVATE).getString("userId", null));
            // The outcome comes back through commentResult.
            mToComment.requestToComment(this, 1, 0, commentMap);
        }
    }

    @Override
    public void commentResult(boolean result, int what, int position, HashMap params, String responString) {
        // Success posts a comment event and reloads page 1 so the new comment appears; a failure
        // changes nothing on screen.
        if (result) {
            MomentEditEvent event = new MomentEditEvent();
            event.setId(dynamicBean.getId());
            event.setComment(true);
            EventBus.getDefault().post(event);
            page = 1;
            getComment();
        }
    }

    @Override
    public void setUserCardList(List<UserCodeModel> list) {
        // Replaces the empty starting list, which allows card-based actions from then on.
        mUserMoreCardsLists = list;

        setUserCardVpAdapter();
    }

    private void setUserCardVpAdapter() {
        SimpleOverlayAdapter adapter = new SimpleOverlayAdapter(this);
        adapter.setImgUrlsAndBindViewPager(vpUserCard, mUserMoreCardsLists, 8);
        vpUserCard.setAdapter(adapter);
        vpUserCard.setCurrentItem(0);
        // The selection index is kept in range with a modulo: three cards and pager position 7
        // select card 1.
        vpUserCard.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageSelected(int i) {
                mVpSelectPos = i % mUserMoreCardsLists.size();
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });
    }

    /**
     * Only finish, the comment icon and the like row have cases here; clicks on the other listed
     * ids do nothing in this method.
     */
    @OnClick({R.id.finish, R.id.iv_zf, R.id.ll_like, R.id.iv_comment, R.id.setting})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.finish:
                finish();
                break;
            case R.id.iv_comment:
                startConment();
                break;
            case R.id.ll_like:
                // Flips the like state and count locally first, then sends "2" to unlike or "1" to
                // like; setIfLikeSuccess undoes the change if the request fails.
                if (dynamicBean.isSelfHasLike()) {
                    dynamicBean.setSelfHasLike(false);
                    dynamicBean.setLikeCount(dynamicBean.getLikeCount() - 1);
                    showLike();
                    requestLikeDynamic("2", 0);
                } else {
                    dynamicBean.setSelfHasLike(true);
                    dynamicBean.setLikeCount(dynamicBean.getLikeCount() + 1);
                    showLike();
                    requestLikeDynamic("1", 0);
                }
                break;
        }
    }

    /**
     * Unlike setUi, which blanks a zero count, this hides the count view when it is not positive.
     */
    private void showLike() {
        if (dynamicBean.isSelfHasLike()) {
            // 点赞
            Glide.with(this).load(getResources().getDrawable(R.mipmap.icon_like_select)).into(ivLike);
        } else {
            // 未点赞
            Glide.with(this).load(getResources().getDrawable(R.mipmap.icon_like)).into(ivLike);
        }
        if (dynamicBean.getLikeCount() > 0) {
            tvLike.setText(dynamicBean.getLikeCount() + "");
            tvLike.setVisibility(View.VISIBLE);
        } else {
            tvLike.setVisibility(View.GONE);
        }
    }

    /**
     * Creates the like model once and reuses it; this screen always passes position 0.
     */
    private void requestLikeDynamic(String type, int position) {
        if (mDynamicLike == null) {
            mDynamicLike = new MDynamicLike(this);
        }
        mDynamicLike.requestLikeDynamic(this, type, position, dynamicBean.getId());
    }

    @Override
    public void setIfLikeSuccess(boolean ifSuccess, String type, int position) {
        // Undoes the local change on failure: a failed like ("1") turns 6 back into 5, and a
        // failed unlike raises the count again.
        if (!ifSuccess) {
            if (type.equals("1")) {
                dynamicBean.setSelfHasLike(false);
                dynamicBean.setLikeCount(dynamicBean.getLikeCount() - 1);
            } else {
                dynamicBean.setSelfHasLike(true);
                dynamicBean.setLikeCount(dynamicBean.getLikeCount() + 1);
            }
            showLike();
        }
    }

    @Override
    public void onClick(View v) {
        // The three fixed image views open the viewer at index 0, 1 or 2. The video area starts
        // the player with the shown moment's cover and video URL.
        switch (v.getId()) {
            case R.id.image_1:
                startBigPicActivity(0);
                break;
            case R.id.image_2:
                startBigPicActivity(1);
                break;
            case R.id.image_3:
                startBigPicActivity(2);
                break;
            case R.id.rl_play_video:
                Intent play = new Intent(this, PlayVideoActivity.class);
                play.putExtra("firstImage", getDynamicBean().getVideoFirstImage());
                play.putExtra("videoUrl", getDynamicBean().getVideo());
                startActivity(play);
                break;

        }
    }
}
