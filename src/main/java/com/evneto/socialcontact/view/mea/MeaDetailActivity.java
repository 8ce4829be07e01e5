/*
 * Shows one post's detail screen and lets the user like it, comment on it, share it and moderate
 * it. The post arrives as the serialized "dynamicBean" intent extra. When it carries a nested
 * getMeaDynamic() object, that object's fields are used in place of the outer bean's. onCreate
 * binds the views, draws the header, body, media and like state, and starts three background
 * requests: the user's card list, the comment or topic list, and a hit record. Most write actions
 * need the card chosen in the card ViewPager, so they do nothing until setUserCardList has
 * delivered the cards. Comment lists are paged through the shared page counter, and EventBus
 * events from other screens trigger reloads.
 */
package com.evneto.socialcontact.view.mea;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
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

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.evneto.advertisement.utils.BitmapUtil;
import com.evneto.advertisement.utils.CardUtil;
import com.evneto.advertisement.utils.UIUtils;
import com.evneto.advertisement.utils.UserUtil;
import com.evneto.advertisement.utils.ViewBgUtils;
import com.evneto.event.CommentDelEvent;
import com.evneto.event.CommentEditEvent;
import com.evneto.event.DynamicSelectEvent;
import com.evneto.event.MeaSendEvent;
import com.evneto.socialcontact.R;
import com.evneto.socialcontact.ad.BannerADUtil;
import com.evneto.socialcontact.adapter.MeaDetailCommentAdapter;
import com.evneto.socialcontact.bean.MeaCommentBean;
import com.evneto.socialcontact.bean.MeaCommentData;
import com.evneto.socialcontact.bean.UserCodeModel;
import com.evneto.socialcontact.bean.meabean.hotspot.HotspotBean;
import com.evneto.socialcontact.bean.meabean.meacard.MeaCardBean;
import com.evneto.socialcontact.bean.register.RegisterBean;
import com.evneto.socialcontact.fragment.MeaPageAdapter;
import com.evneto.socialcontact.view.LookBigPicActivity;
import com.evneto.socialcontact.view.mea.meainvitation.MeaInvitationActivty;
import com.evneto.socialcontact.view.user.UserCenterUtil;
import com.evneto.tool.RetrofitHttp.RetrofitHttp;
import com.evneto.tool.library.SimpleOverlayAdapter;
import com.evneto.tool.myview.model.MDynamicLike;
import com.evneto.tool.myview.model.MGetUserMoreCard;
import com.evneto.tool.myview.presenter.PlayVideoActivity;
import com.evneto.tool.myview.view.VDynamicLike;
import com.evneto.tool.myview.view.VGetUserMoreCard;
import com.evneto.tool.utils.CommonUtils;
import com.evneto.tool.utils.InputBoxDialog;
import com.evneto.tool.utils.StatusBarUtil;
import com.evneto.util.ReportUtil;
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

//百合详情页
public class MeaDetailActivity extends AppCompatActivity implements VDynamicLike, VGetUserMoreCard, OnRefreshLoadMoreListener {
    @BindView(R.id.iv_like)
    ImageView iv_like;
    @BindView(R.id.rl_root)
    RelativeLayout rl_root;
    // 加载多个资料卡的view pager
    @BindView(R.id.vp_user_card)
    ViewPager vpUserCard;
    //顶部图片 名字 时间
    @BindView(R.id.iv_header)
    ImageView iv_header;
    @BindView(R.id.iv_header_bg)
    ImageView iv_header_bg;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_time)
    TextView tv_time;

    //内容
    @BindView(R.id.tv_content)
    TextView tv_content;
    //文章
    @BindView(R.id.webView)
    WebView mWebView;
    @BindView(R.id.iv_zf)
    ImageView iv_zf;

    // 图片
    @BindView(R.id.ll_img)
    LinearLayout ll_img;
    @BindView(R.id.iv_img1)
    ImageView iv_img1;
    @BindView(R.id.iv_img2)
    ImageView iv_img2;
    //视频
    @BindView(R.id.rl_video)
    RelativeLayout rl_video;
    @BindView(R.id.iv_video)
    ImageView iv_video;
    //评论
    @BindView(R.id.rv_comment)
    RecyclerView rv_comment;

    @BindView(R.id.fl_ad)
    FrameLayout fl_ad;

    /**
     * The post being shown, read from the intent in onCreate. Nearly every method dereferences it,
     * so the activity must be started with this extra. The like, top and quality handlers change
     * its fields in place after server success.
     */
    MeaCommentBean dynamicBean;
    /**
     * Backing list handed to MeaDetailCommentAdapter. It must be cleared and appended in place,
     * then followed by notifyDataSetChanged, because the adapter keeps this same list instance.
     */
    ArrayList<MeaCommentBean> data = new ArrayList();
    MeaDetailCommentAdapter mAdapter;
    /**
     * Index i holds tab button i + 1, matching the values of tabSelect. It is filled in onCreate
     * before initView, because showTab walks all four entries.
     */
    TextView[] tab = new TextView[4];
    @BindView(R.id.ll_tab)
    LinearLayout ll_tab;
    @BindView(R.id.tv_tab1)
    TextView tv_tab1;
    @BindView(R.id.tv_tab2)
    TextView tv_tab2;
    @BindView(R.id.tv_tab3)
    TextView tv_tab3;
    @BindView(R.id.tv_tab4)
    TextView tv_tab4;
    /**
     * Selected sort tab, 0 to 3. getComment maps it to the orderBy parameter, and it also decides
     * whether the tab row is shown.
     */
    int tabSelect = 0;
    @BindView(R.id.sr_layout)
    SmartRefreshLayout sr_layout;
    /**
     * One-based page number shared by the comment and topic requests. Refresh and tab changes
     * reset it to 1, and load-more increments it. A failed request steps it back so the same page
     * is retried next time.
     */
    int page = 1;

    /**
     * Created lazily on the first call to requestLikeDynamic.
     */
    private MDynamicLike mDynamicLike;
    private MGetUserMoreCard mGetUserMoreCard;
    //卡ID列表
    private List<UserCodeModel> mUserMoreCardsLists = new ArrayList<>();
    // 当前滑到的位置
    private int mVpSelectPos = 0;

    /**
     * Accumulated topic-mode records. They are cleared when page 1 arrives and then rebuilt into a
     * fresh adapter on every successful load.
     */
    List<HotspotBean.DataBean.RecordsBean> records=new ArrayList<>();
    @BindView(R.id.tv_like)
    TextView tv_like;

    @Override
    public void setIfLikeSuccess(boolean isSuccess, String likeStatus, int position) {

    }
    @OnClick(R.id.finish)
    public void onFinishClick(){
        finish();
    }

    @OnClick(R.id.iv_img1)
    public void onImg1Click() {
        startBigPicActivity(0);
    }

    @OnClick(R.id.iv_img2)
    public void onImg2Click() {
        startBigPicActivity(1);
    }

    /**
     * 启动大图浏览
     * @param position
     */
    private void startBigPicActivity(int position) {
        Intent intent = new Intent(this, LookBigPicActivity.class);
        if(dynamicBean.getMeaDynamic()!=null){
            intent.putExtra("image", dynamicBean.getMeaDynamic().getImage());
        }else{
            intent.putExtra("image", dynamicBean.getImage());
        }
        intent.putExtra("position", position);
        startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // setContentView and ButterKnife.bind must both run before any @BindView field is touched.
        // The banner call below uses fl_ad, so it depends on the bind having happened.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mea_detail);

        // Registration is paired with the unregister in onDestroy. Without it, the @Subscribe
        // methods at the bottom would never receive MeaSendEvent, CommentDelEvent or
        // CommentEditEvent.
        EventBus.getDefault().register(this);

        StatusBarUtil.setImmersiveStatusBar(this, true);
        ButterKnife.bind(this);

        //默认banner
        BannerADUtil.showBannerAd(this,fl_ad);


        dynamicBean = (MeaCommentBean) getIntent().getSerializableExtra("dynamicBean");
        sr_layout.setOnRefreshLoadMoreListener(this);

        // Opens a bottom sheet whose options depend on the user's role. Admins get delete, pin and
        // push, plus quality when the post's type is 1. The post's owner gets delete only, and
        // everyone else gets report.
        findViewById(R.id.setting).setOnClickListener(new View.OnClickListener() {
            boolean myDy=false;
            @Override
            public void onClick(View v) {
                if(dynamicBean==null){
                    return;
                }
                BottomDialogBack();
            }

            private void BottomDialogBack() {
                final Dialog dialog = new Dialog(MeaDetailActivity.this, R.style.DialogTheme);

                View view = View.inflate(MeaDetailActivity.this, R.layout.report_dynamic_item, null);
                dialog.setContentView(view);

                Window window = dialog.getWindow();
                window.setGravity(Gravity.BOTTOM);
                window.setWindowAnimations(R.style.main_menu_animStyle);
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                dialog.show();

                TextView tv_report=dialog.findViewById(R.id.tv_report);
                TextView tv_del=dialog.findViewById(R.id.tv_del);
                TextView tv_top=dialog.findViewById(R.id.tv_top);
                TextView tv_push=dialog.findViewById(R.id.tv_push);
                TextView tv_select=dialog.findViewById(R.id.tv_select);

                // Every option is hidden first so that only the branch below decides what becomes
                // visible. Otherwise the layout's default visibility would leak through.
                tv_report.setVisibility(View.GONE);
                tv_del.setVisibility(View.GONE);
                tv_top.setVisibility(View.GONE);
                tv_push.setVisibility(View.GONE);
                tv_select.setVisibility(View.GONE);

                // The labels reflect the current flags, so the pin item reads as pin or unpin
                // depending on whether hasTop is 1. The tv_top click handler below sends the
                // opposite value.
                if(dynamicBean.getHasTop()==1){
                    tv_top.setText("取消置顶");
                }else{
                    tv_top.setText("置顶");
                }
                if(dynamicBean.getHasQuality()==1){
                    tv_select.setText("取消精选");
                }else{
                    tv_select.setText("精选");
                }

                // isAdmin reads the currently selected card. Until the card list has loaded, it
                // returns false, and an admin falls through to the owner or report branch.
                if(isAdmin()){
                    if(dynamicBean.getType()==1){
                        tv_select.setVisibility(View.VISIBLE);
                    }
                    tv_del.setVisibility(View.VISIBLE);
                    tv_top.setVisibility(View.VISIBLE);
                    tv_push.setVisibility(View.VISIBLE);
                }else if(mymea()){
                    tv_del.setVisibility(View.VISIBLE);
                }else{
                    tv_report.setVisibility(View.VISIBLE);
                }
                tv_select.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.cancel();
                        setSelect();
                    }
                });
                dialog.findViewById(R.id.tv_del).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.cancel();
                        delMea();
                    }
                });
                dialog.findViewById(R.id.tv_top).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.cancel();
                        if(dynamicBean.getHasTop()==1){
                            setTop(0);
                        }else{
                            setTop(1);
                        }
                    }
                });
                dialog.findViewById(R.id.tv_push).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.cancel();
                        setPush();
                    }
                });
                dialog.findViewById(R.id.tv_report).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.cancel();
                        ReportUtil.startReport(MeaDetailActivity.this);
                    }
                });
                dialog.findViewById(R.id.Dynamic_Report_finish).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.cancel();
                    }
                });
            }
        });
        // The tab row starts hidden. getComment reveals it only when the first tab returns at
        // least one comment.
        ll_tab.setVisibility(View.GONE);
        tab[0]=tv_tab1;
        tab[1]=tv_tab2;
        tab[2]=tv_tab3;
        tab[3]=tv_tab4;

        // initView draws the post and, through showTab, fires the first comment or topic request.
        // The tab array must therefore be filled above before this call.
        initView();

        //初始化获取已登记的卡ID列表
        mGetUserMoreCard = new MGetUserMoreCard(this);
        // The card list is requested for the post's mea id, taken from the nested object when
        // present. The result comes back asynchronously through setUserCardList.
        if(dynamicBean.getMeaDynamic()!=null){
            mGetUserMoreCard.getMeaCard(this, dynamicBean.getMeaDynamic().getMeaId());
        }else{
            mGetUserMoreCard.getMeaCard(this, dynamicBean.getMeaId());
        }

        showBall();

        setHit();
    }
    //获取选中卡
    private UserCodeModel getSelectCard() {
        if(mVpSelectPos>=mUserMoreCardsLists.size()){
            return null;
        }
        return mUserMoreCardsLists.get(mVpSelectPos);
    }
    /**
     * True when the post's userId equals the logged-in user id from UserUtil. With a null bean it
     * returns false.
     */
    private boolean mymea() {
        if(dynamicBean==null){
            return false;
        }
        if(TextUtils.equals(dynamicBean.getUserId(), UserUtil.getUserId(this))){
            return true;
        }
        return false;
    }
    /**
     * Scans the selected card's people-type strings and treats "0" or "1" as admin rights. For
     * example, types ["2", "1"] return true on the second entry. There is no card before the list
     * loads, so the result is false at that point.
     */
    private boolean isAdmin() {
        UserCodeModel card = getSelectCard();
        if(card==null){
            return false;
        }
        for(String s:card.getPeopleType()){
            if(TextUtils.equals(s,"0")){
                return true;
            }
            if(TextUtils.equals(s,"1")){
                return true;
            }

        }
        return false;
    }

    @OnClick(R.id.iv_zf)
    public void onShareClick(){
        share();
    }

    /**
     * Converts the selected card to MeaCardBean by serializing it to JSON and parsing it back.
     * This works because Gson matches the two classes by field name. Fields present only in
     * MeaCardBean stay at their defaults.
     */
    private void share() {
        UserCodeModel card=getSelectCard();
        if(card==null){
            return;
        }
        String json = new Gson().toJson(card);
        MeaCardBean bean = new Gson().fromJson(json, MeaCardBean.class);
        Intent intent=new Intent(this, MeaShareActivity.class);
        intent.putExtra("card",bean);
        intent.putExtra("dynamicBean",dynamicBean);
        MeaDetailActivity.this.startActivity(intent);
    }

    private void showBall() {
        // The floating comment button sits 60dp square, 20dp from the right edge, with its bottom
        // margin at 1/2.5 of the real screen height. For example, a 2400px screen gives a bottom
        // margin of 960px.
        int realHeight = UIUtils.getRealHeight(this);
        new FloatBall.Builder(this, rl_root)
                .setBottomMargin((int) (realHeight/2.5))
                .setRightMargin(UIUtils.dipToPixel(this, 20))
                .setHeight(UIUtils.dipToPixel(this, 60))
                .setWidth(UIUtils.dipToPixel(this, 60))
                .setRes(R.mipmap.icon_comment)
                .setDuration(500)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The same topic-name test as getCommentOrList. Topic posts open the
                        // topic-post composer, and plain posts open the comment input box.
                        if(dynamicBean.getMeaDynamic()!=null){
                            MeaCommentBean.User dynamic = dynamicBean.getMeaDynamic();
                            if(dynamic.getTopicName()!=null&&!TextUtils.isEmpty(dynamic.getTopicName())){
                                startTopicPost();
                            }else{
                                startConment();
                            }
                        }else{
                            if(dynamicBean.getTopicName()!=null&&!TextUtils.isEmpty(dynamicBean.getTopicName())){
                                startTopicPost();
                            }else{
                                startConment();
                            }
                        }
                    }
                })
                .setBall(new ImageView(this))
                .build();
    }

    /**
     * Both branches read the outer bean's mea id and id. It returns before building the intent
     * when no card is selected yet, so the composer is never opened without a card id and card
     * type.
     */
    private void startTopicPost() {
        String meaId;
        String id;
        if(!TextUtils.isEmpty(dynamicBean.getDynamicId())){
            meaId =dynamicBean.getMeaId();
            id = dynamicBean.getId();
        }else{
            meaId =dynamicBean.getMeaId();
            id = dynamicBean.getId();
        }
        UserCodeModel card = getSelectCard();
        if(card==null){
            return;
        }
        Intent intent = new Intent(this, MeaInvitationActivty.class);
        intent.putExtra("cardid", card.getId());
        intent.putExtra("meaid", meaId);
        intent.putExtra("topid", id);
        intent.putExtra("cardtype", card.getCardType());
        MeaDetailActivity.this.startActivity(intent);
    }

    @OnClick(R.id.iv_header)
    public void  onHeaderClick(){
        // Opens the author's user page using the card type and card id of whichever object, nested
        // or outer, describes the post.
        if(dynamicBean.getMeaDynamic()==null) {
            UserCenterUtil.startUser(this, dynamicBean.getCardType(), dynamicBean.getCardId());
        }else {
            UserCenterUtil.startUser(this, dynamicBean.getMeaDynamic().getCardType(), dynamicBean.getMeaDynamic().getCardId());
        }
    }

    /**
     * Draws the header from the nested object when it exists. Otherwise it uses the outer bean.
     */
    private void initView() {

        if(dynamicBean.getMeaDynamic()==null){
            BitmapUtil.showRadiusImage(this,dynamicBean.getCardImage(),50, iv_header);
            tv_name.setText(dynamicBean.getCardName());
            tv_time.setText(CommonUtils.getFriendlytime(dynamicBean.getCreateDate()));
            CardUtil.showCard(dynamicBean.getCardType(),iv_header_bg);
        }else{
            BitmapUtil.showRadiusImage(this,dynamicBean.getMeaDynamic().getCardImage(),50, iv_header);
            tv_name.setText(dynamicBean.getMeaDynamic().getCardName());
            tv_time.setText(CommonUtils.getFriendlytime(dynamicBean.getMeaDynamic().getCreateDate()));
            CardUtil.showCard(dynamicBean.getMeaDynamic().getCardType(),iv_header_bg);
        }
        // The content views are reset to hidden before the show* methods run. Each of those
        // methods only turns on what the post actually has, so any view left untouched stays
        // hidden.
        tv_content.setVisibility(View.GONE);
        ll_img.setVisibility(View.VISIBLE);
        iv_img1.setVisibility(View.GONE);
        iv_img2.setVisibility(View.GONE);
        rl_video.setVisibility(View.GONE);
        mWebView.setVisibility(View.GONE);

        showText();
        showImg();
        showVideo();
        showTab();
        showLike();

        // The comment list is set up with a vertical LinearLayoutManager. In topic mode,
        // getTopicList later replaces both the adapter and the manager on rv_comment.
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(RecyclerView.VERTICAL);
        rv_comment.setLayoutManager(manager);
        mAdapter = new MeaDetailCommentAdapter(data);

        rv_comment.setAdapter(mAdapter);

        mAdapter.setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
                // A long press on a comment opens the bottom action screen only when the logged-in
                // user wrote that comment; other comments are ignored. Returning false reports the
                // press as not consumed.
                MeaCommentBean comment = data.get(position);
                if(TextUtils.equals(comment.getUserId(),UserUtil.getUserId(MeaDetailActivity.this))){
                    Intent intent=new Intent(MeaDetailActivity.this,MeaDetailBottomActivity.class);
                    intent.putExtra("id",comment.getId());
                    startActivity(intent);
                }
                return false;
            }
        });
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                MeaCommentBean comment=data.get(position);
                if(view.getId()==R.id.iv_comment_like){
                    // Toggles the viewer's like on this comment: selfHasLike == 1 sends the unlike
                    // request, and anything else sends a like. Both paths reload the list when
                    // they succeed.
                    if(comment.getSelfHasLike()==1){
                        setNoCommentLike(comment.getId());
                    }else{
                        setCoomentLike(comment.getId());
                    }
                }else if(view.getId()==R.id.iv_comment_replay){
                    Intent intent=new Intent(MeaDetailActivity.this,MeaCommentDetailActivity.class);
                    Bundle bundle=new Bundle();
                    bundle.putSerializable("data",comment);
                    bundle.putSerializable("dynamicBean",dynamicBean);
                    intent.putExtras(bundle);
                    MeaDetailActivity.this.startActivity(intent);
                }
            }
        });
        // Tapping a comment row does the same as its reply icon. It opens the comment detail
        // screen with the comment and the post passed as Serializable extras.
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                MeaCommentBean comment=data.get(position);
                Intent intent=new Intent(MeaDetailActivity.this,MeaCommentDetailActivity.class);
                Bundle bundle=new Bundle();
                bundle.putSerializable("data",comment);
                bundle.putSerializable("dynamicBean",dynamicBean);
                intent.putExtras(bundle);
                MeaDetailActivity.this.startActivity(intent);
            }
        });
    }

    /**
     * Redraws the like icon and counter from the nested or outer object. A count of 0 or below
     * leaves the label empty instead of showing "0"; a count of 4 shows "4".
     */
    private void showLike() {
        if(dynamicBean.getMeaDynamic()!=null){
            if(dynamicBean.getMeaDynamic().getSelfHasLike()==1){
                iv_like.setImageResource(R.mipmap.icon_like_select);
            }else{
                iv_like.setImageResource(R.mipmap.icon_like);
            }
            if(dynamicBean.getMeaDynamic().getLikeCount()>0){
                tv_like.setText(""+dynamicBean.getMeaDynamic().getLikeCount());
            }else{
                tv_like.setText("");
            }
        }else{
            if(dynamicBean.getSelfHasLike()==1){
                iv_like.setImageResource(R.mipmap.icon_like_select);
            }else{
                iv_like.setImageResource(R.mipmap.icon_like);
            }
            if(dynamicBean.getLikeCount()>0){
                tv_like.setText(""+dynamicBean.getLikeCount());
            }else{
                tv_like.setText("");
            }
        }
    }

    /**
     * Text and topic name share tv_content. Because the topic check runs second, a post that has
     * both displays only the topic name. Article HTML goes to the WebView instead, and the share
     * icon is hidden for articles.
     */
    private void showText() {
        if(dynamicBean.getMeaDynamic()!=null){
            MeaCommentBean.User dynamic = dynamicBean.getMeaDynamic();
            if(dynamic.getText()!=null&&!TextUtils.isEmpty(dynamic.getText())) {
                tv_content.setVisibility(View.VISIBLE);
                tv_content.setText(dynamic.getText());
            }
            if(dynamic.getTopicName()!=null&&!TextUtils.isEmpty(dynamic.getTopicName())) {
                tv_content.setVisibility(View.VISIBLE);
                tv_content.setText(dynamic.getTopicName());
            }
            if(dynamic.getArticleContent()!=null&&!TextUtils.isEmpty(dynamic.getArticleContent())){
                mWebView.setVisibility(View.VISIBLE);
                initweb(dynamic.getArticleContent());
                iv_zf.setVisibility(View.GONE);
            }
        }else{
            if(dynamicBean.getText()!=null&&!TextUtils.isEmpty(dynamicBean.getText())) {
                tv_content.setVisibility(View.VISIBLE);
                tv_content.setText(dynamicBean.getText());
            }
            if(dynamicBean.getTopicName()!=null&&!TextUtils.isEmpty(dynamicBean.getTopicName())) {
                tv_content.setVisibility(View.VISIBLE);
                tv_content.setText(dynamicBean.getTopicName());
            }
            if(dynamicBean.getArticleContent()!=null&&!TextUtils.isEmpty(dynamicBean.getArticleContent())){
                mWebView.setVisibility(View.VISIBLE);
                initweb(dynamicBean.getArticleContent());
                iv_zf.setVisibility(View.GONE);
            }
        }
    }

    /**
     * The image field is a comma-separated list. "a.jpg" shows one 200dp-square image.
     * "a.jpg,b.jpg" shows two squares, each half of (screen width − 24dp). For example, a 360dp
     * screen gives 336dp split into two of 168dp. Three or more entries leave both views hidden
     * while the container stays visible.
     */
    private void showImg() {
        String img;
        if(dynamicBean.getMeaDynamic()==null){
            img = dynamicBean.getImage();
        }else{
            img = dynamicBean.getMeaDynamic().getImage();
        }
        if (img == null) {
            ll_img.setVisibility(View.GONE);
        } else {
            ll_img.setVisibility(View.VISIBLE);
            String[] split = img.split(",");
            iv_img1.setVisibility(View.GONE);
            iv_img2.setVisibility(View.GONE);
            // The layout params are edited in place on the existing objects without calling
            // setLayoutParams. The new sizes take effect on the next layout pass, which is pending
            // anyway after the visibility change.
            if (split.length == 1) {
                iv_img1.setVisibility(View.VISIBLE);
                BitmapUtil.showImage(this, split[0], iv_img1);
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) iv_img1.getLayoutParams();
                layoutParams.width = UIUtils.dipToPixel(this, 200);
                layoutParams.height = UIUtils.dipToPixel(this, 200);
            } else if (split.length == 2) {
                iv_img1.setVisibility(View.VISIBLE);
                iv_img2.setVisibility(View.VISIBLE);
                BitmapUtil.showImage(this, split[0], iv_img1);
                BitmapUtil.showImage(this, split[1], iv_img2);
                float widthDp = (UIUtils.getScreenWidthDp(this) - 24);
                int width = UIUtils.dipToPixel(this, widthDp) / 2;
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) iv_img1.getLayoutParams();
                layoutParams.width = width;
                layoutParams.height = width;
                LinearLayout.LayoutParams layoutParams2 = (LinearLayout.LayoutParams) iv_img2.getLayoutParams();
                layoutParams2.width = width;
                layoutParams2.height = width;
            }
        }
    }

    /**
     * The video block appears only when the video URL is non-null. Only the first-frame image is
     * loaded here; playback happens in PlayVideoActivity when the block is tapped.
     */
    private void showVideo() {
        MeaCommentBean.User dynamic = dynamicBean.getMeaDynamic();

        if(dynamic!=null){
            if (dynamic.getVideo() == null) {
                rl_video.setVisibility(View.GONE);
            } else {
                rl_video.setVisibility(View.VISIBLE);
                BitmapUtil.showImage(this, dynamic.getVideoFirstImage(), iv_video);
            }
        }else{
            if (dynamicBean.getVideo() == null) {
                rl_video.setVisibility(View.GONE);
            } else {
                rl_video.setVisibility(View.VISIBLE);
                BitmapUtil.showImage(this, dynamicBean.getVideoFirstImage(), iv_video);
            }
        }

    }

    /**
     * Paints the selected tab with a black background and white text, and the other tabs with a
     * light fill and a black border. It then resets page to 1 and reloads, so every tab click
     * restarts the list from its first page.
     */
    private void showTab() {
        for(int i=0;i<tab.length;i++){
            if(tabSelect==i){
                ViewBgUtils.setBg(tab[i],"#000000",20);
                tab[i].setTextColor(ContextCompat.getColor(this, R.color.color_ffffff));
            }else{
                ViewBgUtils.setBg(tab[i], "#fffffe", "#000000", 20);
                tab[i].setTextColor(ContextCompat.getColor(this, R.color.color_2a2a2a));
            }
        }
        page=1;
        getCommentOrList();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * 设置多张百合卡适配器
     */
    private void setUserCardVpAdapter() {

        // Binds the card pager to the current card list through SimpleOverlayAdapter. The pager
        // opens on page 0, which matches the initial mVpSelectPos of 0, so getSelectCard and the
        // visible card agree from the start.
        SimpleOverlayAdapter simpleOverlayAdapter = new SimpleOverlayAdapter(this);

        simpleOverlayAdapter.setImgUrlsAndBindViewPager(vpUserCard, mUserMoreCardsLists, 8);
        vpUserCard.setAdapter(simpleOverlayAdapter);
        // 设置ViewPager默认展示第1页
        vpUserCard.setCurrentItem(0);
        // 设置ViewPager滑动翻页监听器
        vpUserCard.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Pager positions are folded back into the list with a modulo. For example, with 3
                // cards, position 7 selects card 1. The list must be non-empty when a page is
                // selected.
                mVpSelectPos = position % mUserMoreCardsLists.size();
            }
        });
    }


    /**
     * 点赞/取消点赞帖子
     * @param likeStatus
     * @param position
     */
    private void requestLikeDynamic(String likeStatus, int position) {
        if(mDynamicLike == null){
            mDynamicLike = new MDynamicLike(this);
        }
        mDynamicLike.requestLikeDynamic(this, likeStatus, position,dynamicBean.getDynamicId());
    }


    @OnClick(R.id.tv_tab1)
    public void onTab1Click(){
        tabSelect=0;
        showTab();
    }

    @OnClick(R.id.tv_tab2)
    public void onTab2Click(){
        tabSelect=1;
        showTab();
    }
    @OnClick(R.id.tv_tab3)
    public void onTab3Click(){
        tabSelect=2;
        showTab();
    }
    @OnClick(R.id.tv_tab4)
    public void onTab4Click(){
        tabSelect=3;
        showTab();
    }

    // 播放视频
    @OnClick(R.id.rl_video)
    public void onVideoClick() {
        Intent intent = new Intent(this, PlayVideoActivity.class);
        if(dynamicBean.getMeaDynamic()!=null){
            intent.putExtra("firstImage", dynamicBean.getMeaDynamic().getVideoFirstImage());
            intent.putExtra("videoUrl", dynamicBean.getMeaDynamic().getVideo());
        }else{
            intent.putExtra("firstImage", dynamicBean.getVideoFirstImage());
            intent.putExtra("videoUrl", dynamicBean.getVideo());
        }
        startActivity(intent);
    }

    @OnClick(R.id.iv_like)
    public void onLikeClick(){
        int hasLike;
        if(dynamicBean.getMeaDynamic()!=null){
            hasLike = dynamicBean.getMeaDynamic().getSelfHasLike();
        }else{
            hasLike =dynamicBean.getSelfHasLike();
        }
        if(hasLike==1){
            setNoLike();
        }else{
            setLike();
        }
    }
    @OnClick(R.id.iv_install)
    public void onInstallClick(){
        startConment();
    }
    //VIP开关
    private boolean userIsVip = false;


    /**
     * userIsVip is set to true when the stored flag equals 1 and is never set back to false during
     * this activity's life. The flag is passed to InputBoxDialog.
     */
    private void startConment() {
        SharedPreferences sharedPreferences = getSharedPreferences("sp_name_user_info", MODE_PRIVATE);
        if (sharedPreferences.getInt("user_if_is_vip", 0) == 1) {
            userIsVip = true;
        }
        InputBoxDialog.InputBoxI listener = new InputBoxDialog.InputBoxI() {
            @Override
            public void btnOnClick(String content, boolean send) {
                // Input that is empty after trimming is rejected with a toast. The 200-character
                // limit is checked on the untrimmed text, so 201 characters are refused while
                // exactly 200 are sent.
                if ("".equals(content.trim())) {
                    ToastUtils.s(MeaDetailActivity.this,"您还没有输入");
                    return;
                }
                //输入内容大于200不能发送
                if (content.length() > 200) {
                    ToastUtils.s(MeaDetailActivity.this,"评论字数应该在200字以内");
                    return;
                }
                sendComment(content);
            }
        };
        InputBoxDialog dialog = new InputBoxDialog(this, R.style.dialog_scale_anim_transparent,
                "留下你的神评论...",userIsVip, listener);
        final EditText editText = dialog.showT();
        //延时弹出键盘
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                CommonUtils.showSoftInputMethod(MeaDetailActivity.this,editText);
            }
        }, 100);
    }

    /**
     * Posts a top-level comment with pid -1. The post id is the dynamic id when non-empty,
     * otherwise the bean's id. Nothing is sent while no card is selected. On code 200 the list is
     * reloaded with the current page value; other codes show the response data as a toast.
     */
    private void sendComment(String content) {
        SharedPreferences sharedPreferences = this.getSharedPreferences("user_info", Context.MODE_PRIVATE);
        String userId = sharedPreferences.getString("userId", null);
        Map<String, Object> map = new HashMap<>();
        map.put("userId", userId);
        if(!TextUtils.isEmpty(dynamicBean.getDynamicId())){
            map.put("meaDynamicId", dynamicBean.getDynamicId());
        }else{
            map.put("meaDynamicId", dynamicBean.getId());
        }
        map.put("pid", -1);
        map.put("message", content);
        UserCodeModel card = getSelectCard();
        if(card==null){
            return;
        }
        map.put("cardId",card.getId());
        map.put("cardType",card.getCardType());
        RetrofitHttp.getInstance().post("/mea/meaDynamicComment/insert", map, new RetrofitHttp.Callback() {
            @Override
            public void onSuccess(String res) {
                RegisterBean registerBean = new Gson().fromJson(res, RegisterBean.class);
                if(registerBean.getCode()==200){
                    getCommentOrList();
                }else{
                    Toast.makeText(MeaDetailActivity.this, registerBean.getData().toString(), Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFail(String message) {
                Log.e("comment fail",message);
            }
        });

    }

    /**
     * Chooses the list source: a post with a non-empty topic name loads topic posts, and any other
     * post loads comments. The same rule decides which composer the floating button opens.
     */
    private void getCommentOrList() {
        if(dynamicBean.getMeaDynamic()!=null){
            MeaCommentBean.User dynamic = dynamicBean.getMeaDynamic();
            if(dynamic.getTopicName()!=null&&!TextUtils.isEmpty(dynamic.getTopicName())) {
                getTopicList();
            }else {
                getComment();
            }
        }else {
            if(dynamicBean.getTopicName()!=null&&!TextUtils.isEmpty(dynamicBean.getTopicName())) {
                getTopicList();
            }else {
                getComment();
            }
        }
    }

    private void getComment() {
        int orderBy=0;
        // Tab to orderBy mapping: tab 0 sends 1, tab 1 sends 0, tab 2 sends 3 and tab 3 sends 2.
        // For example, selecting the third tab requests orderBy 3.
        if(tabSelect==0){
            orderBy=1;
        }else if(tabSelect==1){
            orderBy=0;
        }else if(tabSelect==2){
            orderBy=3;
        }else {
            orderBy=2;
        }
        SharedPreferences sharedPreferences = this.getSharedPreferences("user_info", Context.MODE_PRIVATE);
        String userId = sharedPreferences.getString("userId", null);
        Map<String, Object> map = new HashMap<>();
        map.put("userId", userId);
        if(!TextUtils.isEmpty(dynamicBean.getDynamicId())){
            map.put("meaDynamicId", dynamicBean.getDynamicId());
        }else{
            map.put("meaDynamicId", dynamicBean.getId());
        }
        // Requests ten comments per page at the current page number.
        map.put("current", page);
        map.put("size", 10);
        map.put("orderBy", orderBy);
        RetrofitHttp.getInstance().Get("mea/meaDynamicComment/selectComments", map, new RetrofitHttp.Callback() {
            @Override
            public void onSuccess(String res) {
                // Both refresh indicators are stopped on every response, so the pull-to-refresh
                // and load-more spinners cannot stay stuck whichever action started the request.
                sr_layout.finishLoadMore();
                sr_layout.finishRefresh();
                RegisterBean registerBean = new Gson().fromJson(res, RegisterBean.class);
                if(registerBean.getCode()==200){
                    res = registerBean.getData().toString();
                    // The generic data object is turned back into JSON and parsed as
                    // MeaCommentData, so the paging fields and records can be read with types. The
                    // list is cleared only when the server reports current == 1, so later pages
                    // append to it.
                    MeaCommentData commentData = new Gson().fromJson(new Gson().toJson(registerBean.getData()), MeaCommentData.class);
                    if(commentData.getCurrent()==1){
                        data.clear();
                    }
                    data.addAll(commentData.getRecords());
                    mAdapter.notifyDataSetChanged();
                    // Only the first tab controls the visibility of the tab row: comments on tab 0
                    // show it, and none hide it. Switching to other tabs leaves it as it is.
                    if(tabSelect==0){
                        if(commentData.getRecords()!=null&&commentData.getRecords().size()>0){
                            ll_tab.setVisibility(View.VISIBLE);
                        }else{
                            ll_tab.setVisibility(View.GONE);
                        }
                    }
                }else{
                    // On an error code, page is stepped back, for example from 3 to 2, so the next
                    // load-more asks for page 3 again. Page 1 is never decremented.
                    if(page>1) page--;
                    ll_tab.setVisibility(View.GONE);
                    Toast.makeText(MeaDetailActivity.this, registerBean.getData().toString(), Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFail(String message) {
                if(page>1) page--;
                sr_layout.finishLoadMore();
                sr_layout.finishRefresh();
                ll_tab.setVisibility(View.GONE);
                Log.e("comment fail",message);
            }
        });

    }

    /**
     * Loads posts under this topic, ten per page. The topic id is the dynamic id when non-empty,
     * otherwise the bean's id.
     */
    private void getTopicList() {
        Map<String, Object> map = new HashMap<>();
        map.put("userId",UserUtil.getUserId(this));
        if(!TextUtils.isEmpty(dynamicBean.getDynamicId())){
            map.put("topicId", dynamicBean.getDynamicId());
        }else{
            map.put("topicId", dynamicBean.getId());
        }
        map.put("current", page);
        map.put("size", 10);
        RetrofitHttp.getInstance().Get("mea/meaDynamic/selectTopicDynamics?", map, new RetrofitHttp.Callback() {
            @Override
            public void onSuccess(String res) {
                sr_layout.finishLoadMore();
                sr_layout.finishRefresh();
                HotspotBean hotspotBean = new Gson().fromJson(res, HotspotBean.class);
                List<HotspotBean.DataBean.RecordsBean> recordsBeans = hotspotBean.getData().getRecords();
                // An empty page changes nothing, so earlier records stay on screen. A non-empty
                // page replaces rv_comment's adapter and layout manager with new ones built over
                // the accumulated records. After this, the comment adapter's listeners are no
                // longer attached to the list.
                if(recordsBeans!=null&&recordsBeans.size()>0){
                    if(page==1){
                        records.clear();
                    }
                    records.addAll(recordsBeans);
                    MeaPageAdapter myDynamicAdapter = new MeaPageAdapter(records);
                    rv_comment.setAdapter(myDynamicAdapter);
                    LinearLayoutManager manager = new LinearLayoutManager(MeaDetailActivity.this);
                    manager.setOrientation(RecyclerView.VERTICAL);
                    rv_comment.setLayoutManager(manager);
                }
            }

            @Override
            public void onFail(String message) {
                if(page>1) page--;
                sr_layout.finishLoadMore();
                sr_layout.finishRefresh();
                ll_tab.setVisibility(View.GONE);
                Log.e("comment fail",message);
            }
        });

    }

    /**
     * The like is applied locally only after the server answers 200: the flag becomes 1 and the
     * count goes up by one, for example from 4 to 5. The changed bean is then posted on EventBus
     * for other subscribers, and showLike redraws the icon and counter.
     */
    private void setLike() {
        SharedPreferences sharedPreferences = this.getSharedPreferences("user_info", Context.MODE_PRIVATE);
        String userId = sharedPreferences.getString("userId", null);

        Map<String, Object> map = new HashMap<>();
        map.put("userId", userId);
        if(dynamicBean.getMeaDynamic()!=null){
            map.put("meaDynamicId", dynamicBean.getMeaDynamic().getId());
        }else{
            map.put("meaDynamicId", dynamicBean.getId());
        }

        RetrofitHttp.getInstance().post("mea/meaDynamic/like", map, new RetrofitHttp.Callback() {
            @Override
            public void onSuccess(String res) {
                RegisterBean registerBean = new Gson().fromJson(res, RegisterBean.class);
                if(registerBean.getCode()==200){
                    if(dynamicBean.getMeaDynamic()!=null){
                        dynamicBean.getMeaDynamic().setSelfHasLike(1);
                        dynamicBean.getMeaDynamic().setLikeCount(dynamicBean.getMeaDynamic().getLikeCount()+1);
                    }else{
                        dynamicBean.setSelfHasLike(1);
                        dynamicBean.setLikeCount(dynamicBean.getLikeCount()+1);
                    }
                    EventBus.getDefault().post(dynamicBean);
                    showLike();
                }else{
                    Toast.makeText(MeaDetailActivity.this, registerBean.getData().toString(), Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFail(String message) {
                Log.e("comment fail",message);
            }
        });
    }

    /**
     * Mirrors setLike: after a 200 answer it sets the flag to 0 and lowers the count by one, for
     * example from 5 to 4. It then posts the bean and redraws.
     */
    private void setNoLike() {
        SharedPreferences sharedPreferences = this.getSharedPreferences("user_info", Context.MODE_PRIVATE);
        String userId = sharedPreferences.getString("userId", null);

        Map<String, Object> map = new HashMap<>();
        map.put("userId", userId);
        if(dynamicBean.getMeaDynamic()!=null){
            map.put("meaDynamicId", dynamicBean.getMeaDynamic().getId());
        }else{
            map.put("meaDynamicId", dynamicBean.getId());
        }

        RetrofitHttp.getInstance().post("mea/meaDynamic/noLike", map, new RetrofitHttp.Callback() {
            @Override
            public void onSuccess(String res) {
                RegisterBean registerBean = new Gson().fromJson(res, RegisterBean.class);
                if(registerBean.getCode()==200){
                    if(dynamicBean.getMeaDynamic()!=null){
                        dynamicBean.getMeaDynamic().setSelfHasLike(0);
                        dynamicBean.getMeaDynamic().setLikeCount(dynamicBean.getMeaDynamic().getLikeCount()-1);
                    }else{
                        dynamicBean.setSelfHasLike(0);
                        dynamicBean.setLikeCount(dynamicBean.getLikeCount()-1);
                    }
                    EventBus.getDefault().post(dynamicBean);
                    showLike();
                }else{
                    Toast.makeText(MeaDetailActivity.this, registerBean.getData().toString(), Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFail(String message) {
                Log.e("comment fail",message);
            }
        });
    }

    /**
     * Reports a view of the post once per onCreate. Both the response and any failure are ignored.
     */
    private void setHit() {
        Map<String, Object> map = new HashMap<>();

        if(dynamicBean.getMeaDynamic()!=null){
            map.put("meaDynamicId", dynamicBean.getMeaDynamic().getId());
        }else{
            map.put("meaDynamicId", dynamicBean.getId());
        }

        RetrofitHttp.getInstance().post("mea/meaDynamic/hit?", map, new RetrofitHttp.Callback() {
            @Override
            public void onSuccess(String res) {

            }

            @Override
            public void onFail(String message) {

            }
        });
    }
    /**
     * Sends the inverse of the current quality flag. After a 200 answer the local flag is flipped
     * the same way and a DynamicSelectEvent is posted.
     */
    private void setSelect() {
        Map<String, Object> map = new HashMap<>();
        map.put("id", dynamicBean.getId());
        map.put("hasQuality", dynamicBean.getHasQuality()==1?0:1);
        RetrofitHttp.getInstance().post("mea/meaDynamic/update", map, new RetrofitHttp.Callback() {
            @Override
            public void onSuccess(String res) {
                RegisterBean registerBean = new Gson().fromJson(res, RegisterBean.class);
                if(registerBean.getCode()!=200){
                    return;
                }
                dynamicBean.setHasQuality(dynamicBean.getHasQuality()==1?0:1);
                EventBus.getDefault().post(new DynamicSelectEvent());
            }

            @Override
            public void onFail(String message) {
            }
        });
    }
    /**
     * Sends the requested pin value, 0 or 1. The local flag is updated whenever onSuccess is
     * called, without checking the response code, so the next time the sheet opens its label
     * matches the requested state.
     */
    private void setTop(int hasTop) {
        Map<String, Object> map = new HashMap<>();
        map.put("id", dynamicBean.getId());
        map.put("hasTop", hasTop);
        RetrofitHttp.getInstance().post("mea/meaDynamic/update", map, new RetrofitHttp.Callback() {
            @Override
            public void onSuccess(String res) {
                dynamicBean.setHasTop(hasTop);
            }

            @Override
            public void onFail(String message) {
            }
        });
    }

    /**
     * Submits the post's id, mea id, mea image and mea name to the save endpoint. The result is
     * not used.
     */
    private void setPush() {
        Map<String,Object>map=new HashMap<>();
        map.put("meaDynamicId",dynamicBean.getId());
        map.put("meaId",dynamicBean.getMeaId());
        map.put("meaImage",dynamicBean.getMeaImage());
        map.put("meaName",dynamicBean.getMeaName());

        RetrofitHttp.getInstance().post("mea/meaPlus/save", map, new RetrofitHttp.Callback() {
            @Override
            public void onSuccess(String res) {

            }

            @Override
            public void onFail(String message) {

            }
        });
    }

    @Override
    public void setUserCardList(List<UserCodeModel> list) {
        mUserMoreCardsLists = list;
        setUserCardVpAdapter();
    }

    /**
     * Enables JavaScript, exposes AndroidJavaScript to the page under the name "android", and uses
     * single-column layout. A style rule forcing img width to 100% is prepended to the HTML, so
     * pictures fit the view's width. The base URL is null.
     */
    private void initweb(String text) {
        WebSettings mWebSetting = mWebView.getSettings();
        // 自适应屏幕大小
        mWebSetting.setLoadWithOverviewMode(true);
        mWebView.setVerticalScrollBarEnabled(false); //垂直不显示
        mWebView.setHorizontalScrollBarEnabled(false); //水平不显示

        mWebSetting.setTextSize(WebSettings.TextSize.NORMAL);
        mWebSetting.setJavaScriptCanOpenWindowsAutomatically(true);
        mWebView.getSettings().setJavaScriptEnabled(true);// 启用Javascript

        mWebView.setWebViewClient(new WebViewClient());
        mWebView.addJavascriptInterface(new MeaDetailActivity.AndroidJavaScript(this.getApplication()), "android");
        mWebSetting.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        String doc = "</Div><head><style>img{ width:100% !important;}</style></head>";
        text = doc + text;
        mWebView.loadDataWithBaseURL(null, text, "text/html", "utf-8", null);
    }

    /**
     * Bridge object called from page scripts. Its single method shows a non-empty string as a
     * short toast; empty strings are ignored.
     */
    private class AndroidJavaScript {
        Context mContxt;

        public AndroidJavaScript(Context c) {
            this.mContxt = c;
        }

        @JavascriptInterface
        public void returnAndroid(final String toastMsg) { //参数类型固定为String
            if (toastMsg.isEmpty() || toastMsg.equals("")) {
                return;
            }
            Toast.makeText(MeaDetailActivity.this.getApplication(), toastMsg, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        page++;
        getCommentOrList();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        page=1;
        getCommentOrList();
    }
    /**
     * Another screen reported a new post or comment, so the current list is reloaded.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void meaSendEvent(MeaSendEvent event) {
        getCommentOrList();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void commentDelEvent(CommentDelEvent event) {
        delComment(event.getId());
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void commentEditDelEvent(CommentEditEvent event) {
        getCommentOrList();
    }

    /**
     * Deletes a comment by id. A 200 answer reloads the list; other codes show the response data
     * as a toast.
     */
    private void delComment(String id) {
        Map<String,Object>map=new HashMap<>();
        map.put("meaCommentId",id);
        RetrofitHttp.getInstance().post("/mea/meaDynamicComment/delete", map, new RetrofitHttp.Callback() {
            @Override
            public void onSuccess(String res) {
                RegisterBean registerBean = new Gson().fromJson(res, RegisterBean.class);
                if(registerBean.getCode()==200){
                    getCommentOrList();
                }else{
                    Toast.makeText(MeaDetailActivity.this, registerBean.getData().toString(), Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFail(String message) {
                Log.e("comment fail",message);
            }
        });
    }

    /**
     * Likes a comment as the selected card. It does nothing until a card is selected, and it
     * reloads the list when the server answers 200.
     */
    private void setCoomentLike(String id) {
        SharedPreferences sharedPreferences = this.getSharedPreferences("user_info", Context.MODE_PRIVATE);
        String userId = sharedPreferences.getString("userId", null);
        Map<String,Object>map=new HashMap<>();
        map.put("userId",userId);
        UserCodeModel card = getSelectCard();
        if(card==null){
            return;
        }
        map.put("cardId",card.getId());
        map.put("meaDynamicCommentId",id);
        RetrofitHttp.getInstance().post("/mea/meaDynamicComment/like", map, new RetrofitHttp.Callback() {
            @Override
            public void onSuccess(String res) {
                RegisterBean registerBean = new Gson().fromJson(res, RegisterBean.class);
                if(registerBean.getCode()==200){
                    getCommentOrList();
                }else{
                    Toast.makeText(MeaDetailActivity.this, registerBean.getData().toString(), Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFail(String message) {
                Log.e("comment fail",message);
            }
        });
    }

    /**
     * Deletes the post by sending deleteFlag 1 to the update endpoint, with the nested object's id
     * when present. On success it posts MeaSendEvent so list screens can reload, then closes this
     * screen.
     */
    private void delMea() {
        Map<String,Object>map=new HashMap<>();
        map.put("deleteFlag",1);
        if(dynamicBean.getMeaDynamic()!=null){
            map.put("id", dynamicBean.getMeaDynamic().getId());
        }else{
            map.put("id", dynamicBean.getId());
        }
        RetrofitHttp.getInstance().post("mea/meaDynamic/update", map, new RetrofitHttp.Callback() {
            @Override
            public void onSuccess(String res) {
                RegisterBean registerBean = new Gson().fromJson(res, RegisterBean.class);
                if(registerBean.getCode()==200){
                    EventBus.getDefault().post(new MeaSendEvent());
                    finish();
                }else{
                    Toast.makeText(MeaDetailActivity.this, registerBean.getData().toString(), Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFail(String message) {
                Log.e("comment fail",message);
            }
        });
    }
    /**
     * The unlike counterpart of setCoomentLike. It uses the same card requirement and the same
     * reload on a 200 answer.
     */
    private void setNoCommentLike(String id) {
        SharedPreferences sharedPreferences = this.getSharedPreferences("user_info", Context.MODE_PRIVATE);
        String userId = sharedPreferences.getString("userId", null);
        Map<String,Object>map=new HashMap<>();
        map.put("userId",userId);
        UserCodeModel card = getSelectCard();
        if(card==null){
            return;
        }
        map.put("cardId",card.getId());
        map.put("meaDynamicCommentId",id);
        RetrofitHttp.getInstance().post("/mea/meaDynamicComment/noLike", map, new RetrofitHttp.Callback() {
            @Override
            public void onSuccess(String res) {
                RegisterBean registerBean = new Gson().fromJson(res, RegisterBean.class);
                if(registerBean.getCode()==200){
                    getCommentOrList();
                }else{
                    Toast.makeText(MeaDetailActivity.this, registerBean.getData().toString(), Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFail(String message) {
                Log.e("comment fail",message);
            }
        });
    }
}
