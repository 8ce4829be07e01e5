/*
 * Shows one profile card, fetched by the id passed in the intent, and lets the viewer act on it.
 * Each onResume calls getData, which stores the reply in dataBean, fills the header, builds the
 * two-tab pager once and, for someone else's card, asks getCard to load the viewer's own cards
 * into modelList. mVpSelectPos picks which of those cards sends subscribe, follow, contact and
 * chat requests, and showRightButton hides each action icon whose flag is already set. Changing
 * the head or background image runs through a bottom dialog, the picture selector, an upload and
 * an update request, then fetches the card again.
 */
package com.evneto.socialcontact.view.user;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.evneto.advertisement.utils.BitmapUtil;
import com.evneto.advertisement.utils.CardUtil;
import com.evneto.advertisement.utils.ChatUtil;
import com.evneto.advertisement.utils.PicturlUtil;
import com.evneto.advertisement.utils.UIUtils;
import com.evneto.advertisement.utils.UpImgUtil;
import com.evneto.advertisement.utils.UserUtil;
import com.evneto.event.EditNameEvent;
import com.evneto.event.OrangeCardEvent;
import com.evneto.socialcontact.ProgressDialog;
import com.evneto.socialcontact.R;
import com.evneto.socialcontact.adapter.orange.OrangeBoxCardAdapter;
import com.evneto.socialcontact.bean.addfriendbean.AddFriendBean;
import com.evneto.socialcontact.bean.meabean.applybean.ApplyBean;
import com.evneto.socialcontact.bean.orangebean.OrangeMessageBean;
import com.evneto.socialcontact.bean.orangebean.SlideOrangeCardBean;
import com.evneto.socialcontact.bean.register.RegisterBean;
import com.evneto.socialcontact.fragment.orangetab.AllTab;
import com.evneto.socialcontact.view.LookBigPicActivity;
import com.evneto.socialcontact.view.orangecard.OrangeMessageSetActivty;
import com.evneto.socialcontact.view.orangecard.attention.MyAttentionActivity;
import com.evneto.socialcontact.view.orangecard.attention.MyFansActivty;
import com.evneto.socialcontact.view.orangecard.attention.MySubscribeActivty;
import com.evneto.socialcontact.view.pinkcord.OtherPinkSetActivty;
import com.evneto.tool.RetrofitHttp.RetrofitHttp;
import com.evneto.tool.utils.StatusBarUtil;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * As the pager's TabPagerListener it builds the pages in getFragment. As the upImgInterface
 * listener it receives the upload result in onSuccess(path) and onFail().
 */
public class OrangeActivity extends AppCompatActivity implements CommonTabPagerAdapter.TabPagerListener , UpImgUtil.upImgInterface {

    @BindView(R.id.tv_age)
    TextView tv_age;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_remark)
    TextView tv_remark;
    @BindView(R.id.iv_sex)
    ImageView iv_sex;
    @BindView(R.id.tv_city)
    TextView tv_city;
    @BindView(R.id.iv_bg)
    ImageView iv_bg;
    @BindView(R.id.iv_header)
    ImageView iv_header;
    @BindView(R.id.iv_header_bg)
    ImageView iv_header_bg;
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.v_title)
    View  v_title;
    @BindView(R.id.tv_send)
    TextView tv_send;
    @BindView(R.id.ll_user)
    LinearLayout ll_user;
    @BindView(R.id.ll_empty)
    LinearLayout ll_empty;
    @BindView(R.id.rl_card)
    RelativeLayout rl_card;
    @BindView(R.id.ll_friend)
    LinearLayout ll_friend;
    @BindView(R.id.rv_card)
    RecyclerView rv_card;
    @BindView(R.id.tv_follow)
    TextView tv_follow;
    @BindView(R.id.tv_fans)
    TextView tv_fans;
    @BindView(R.id.iv_star)
    ImageView iv_star;
    @BindView(R.id.iv_add)
    ImageView iv_add;
    @BindView(R.id.iv_eye)
    ImageView iv_eye;
    @BindView(R.id.tv_subscribe)
    TextView tv_subscribe;
    @BindView(R.id.vp_user_card)
    ViewPager vpUserCard;
    /**
     * These views are looked up with findViewById in onCreate, not bound by ButterKnife, so they
     * are only usable after onCreate has run.
     */
    TabLayout tabLayout;
    Toolbar toolbar;
    CollapsingToolbarLayout collapsingToolbar;
    AppBarLayout appbar;
    ViewPager viewpager;
    /**
     * Stays null until the first successful fetch; getData checks it so the pager is built only
     * once.
     */
    private CommonTabPagerAdapter adapter;
    /**
     * Index into modelList of the viewer's card that is used as the sender; set by swiping
     * vpUserCard and by cardData.
     */
    private int mVpSelectPos = 0;
    /**
     * Holds the viewer's own cards, filled only by getCard. getCard runs only for other users'
     * cards, so the list stays empty while viewing one's own card.
     */
    List<SlideOrangeCardBean> modelList = new ArrayList<>();
    @BindView(R.id.iv_set)
    ImageView iv_set;
    /**
     * Set to 0 for the background and 1 for the head image by bottomDialogBack; updateImg sends
     * any value other than 0 as headImage.
     */
    private int PIC_TYPE = -1;
    Dialog imDialog=null;

    /**
     * Card id from the "UserCardId" extra; used for the detail fetch, the image update, the chat
     * target and the second tab.
     */
    private String orangeCardId;
    /**
     * Shared by the add-contact and follow dialogs; the buttons of whichever dialog was shown last
     * dismiss it.
     */
    AlertDialog requestDialog;
    /**
     * Null until getData succeeds. Several handlers and getFragment read it, so they depend on
     * that first fetch.
     */
    public OrangeMessageBean dataBean;
    /**
     * Defaults to -1 when the extra is absent; cardData uses it as the first selected index only
     * when it is between 0 and 3.
     */
    int from_card;
    /**
     * Created in onActivityResult and dismissed by the upload failure callback or by either
     * callback of the update request.
     */
    private ProgressDialog dialog;
    @BindView(R.id.iv_vip)
    ImageView iv_vip;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_orange);
        // Paired with the unregister in onDestroy; nameEvent only receives events between the two.
        EventBus.getDefault().register(this);
        StatusBarUtil.setImmersiveStatusBar(this,true);
        // Must follow setContentView, because ButterKnife binds the @BindView fields from the
        // inflated layout.
        ButterKnife.bind(this);
        Intent it=getIntent();
        orangeCardId =it.getStringExtra("UserCardId");
        from_card =it.getIntExtra("from_card",-1);
        toolbar=findViewById(R.id.toolbar);
        collapsingToolbar=findViewById(R.id.collapsingToolbar);
        tabLayout=findViewById(R.id.tabLayout);
        appbar=findViewById(R.id.appbar);
        viewpager=findViewById(R.id.viewpager);

        // Every section starts hidden; getData reveals the ones that apply once the card arrives,
        // and shows ll_empty if it doesn't.
        tv_send.setVisibility(View.GONE);
        ll_user.setVisibility(View.GONE);
        ll_friend.setVisibility(View.GONE);
        rl_card.setVisibility(View.GONE);
        ll_empty.setVisibility(View.GONE);
        // Needs toolbar, v_title and appbar, so it must run after the findViewById calls above.
        setAlpha();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fetches on every resume, so changes made in the screens this activity opens show up on
        // return without extra signalling.
        getData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
    /**
     * Runs on the main thread and acts only when the event's id equals this card's id. It also
     * updates dataBean, so later readers such as onSendClick get the new nick name.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void nameEvent(EditNameEvent event) {
        if (event.getId().equals(orangeCardId)) {
            dataBean.getData().setNickName(event.getName());
            tv_name.setText(event.getName());
        }
    }

    /**
     * Looks up the framework's internal status_bar_height resource id by reflection and converts
     * it to pixels. Any exception gives 0, which leaves the title spacer with no height.
     */
    public int getStatusBarHeight() {
        try {
            Class<?> c = Class.forName("com.android.internal.R$dimen");
            Object obj = c.newInstance();
            Field field = c.getField("status_bar_height");
            int id = Integer.parseInt(field.get(obj).toString());
            return getResources().getDimensionPixelSize(id);
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }

    }

    /**
     * Page 0 is built from dataBean.getData(), which is safe because initViewPager is only called
     * after dataBean has been assigned. Every other position gets an AllTab with tab=1 and this
     * card's id.
     */
    @Override
    public Fragment getFragment(int position) {
        if (position == 0) {
            return OrangeCardFragment.newInstance(dataBean.getData());
        } else {
            AllTab tab = new AllTab();
            Bundle bundle = new Bundle();
            bundle.putInt("tab", 1);
            bundle.putString("id",orangeCardId);
            tab.setArguments(bundle);
            return tab;
        }
    }

    /**
     * Only the card's owner can change the background; the comparison is the same as in myCard.
     */
    @OnClick(R.id.iv_bg)
    public void onBgClick(){
        if (dataBean!=null&&TextUtils.equals(dataBean.getData().getUserId(),UserUtil.getUserId(this)))
        {
            bottomDialogBack(0);
        }
    }

    /**
     * The owner gets the change-image dialog in head mode (type 1). Anyone else opens the
     * full-size head image instead.
     */
    @OnClick(R.id.iv_header)
    public void onHeaderClick(){
        if (dataBean!=null&&myCard())
            bottomDialogBack(1);
        else if (dataBean!=null){
            Intent it=new Intent(this, LookBigPicActivity.class);
            it.putExtra("image",dataBean.getData().getHeadImage());
            startActivity(it);

        }
    }
    /**
     * Records the type for updateImg before the picker starts, because the choice has to outlive
     * the dialog, the picker activity and the upload.
     */
    private void bottomDialogBack(int type){
        PIC_TYPE=type;
        // Dismisses any earlier sheet so repeated taps don't stack dialogs.
        if (imDialog!=null){
            imDialog.dismiss();
        }
        imDialog = new Dialog(this, R.style.DialogTheme);
        View inflate = View.inflate(this, R.layout.back_image_layout, null);

        imDialog.setContentView(inflate);

        Window imDialogWindow = imDialog.getWindow();
        imDialogWindow.setGravity(Gravity.BOTTOM);
        imDialogWindow.setWindowAnimations(R.style.main_menu_animStyle);
        imDialogWindow.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        imDialog.show();
        TextView card_image_back = imDialog.findViewById(R.id.card_image_back);
        // The label reads "change background" for type 0 and "change avatar" otherwise; the action
        // behind it is the same.
        if (type==0)
        card_image_back.setText("更换背景");
        else
            card_image_back.setText("更换头像");

        imDialog.findViewById(R.id.card_image_back).setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        imDialog.cancel();
                        // Opens the picture selector; its result comes back in onActivityResult
                        // with PictureConfig.CHOOSE_REQUEST.
                        PicturlUtil.selectPicterCute(OrangeActivity.this, new ArrayList<LocalMedia>(), 1, 1, 1);
                    }
                });

        imDialog.findViewById(R.id.card_finish).setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        imDialog.cancel();
                    }
                });
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 结果回调
        if (resultCode == RESULT_OK && requestCode == PictureConfig.CHOOSE_REQUEST) {
            List<LocalMedia> mResultList = PictureSelector.obtainMultipleResult(data);
            if (mResultList != null && mResultList.size() > 0) {
                // Kept in a field so the upload failure callback and the update request callbacks
                // can dismiss it later.
                dialog = ProgressDialog.newBuilder(this).build();
                dialog.show();
                //上传图片
                UpImgUtil.upLoad(this, mResultList.get(0).getCutPath(), this);
            }
        }
    }

    @OnClick(R.id.iv_back)
    public void onBackClick(){
        finish();
    }

    /**
     * Owners open the settings of their own card. Others open settings for that user, with the
     * remark and the relationship flags of the viewer's selected card, read from modelList as
     * filled by getCard.
     */
    @OnClick(R.id.iv_set)
    public void onSetClick() {
        if (dataBean==null||dataBean.getData()==null)
            return;
        if (myCard()){
            Intent it=new Intent(this, OrangeMessageSetActivty.class);
            it.putExtra("UserCardId",dataBean.getData().getId());
            startActivity(it);

        }else {
            Intent it=new Intent(this, OtherPinkSetActivty.class);
            it.putExtra("userid",dataBean.getData().getUserId());
            it.putExtra("remark",dataBean.getData().getRemarkName());
            it.putExtra("userCardId",orangeCardId);
            it.putExtra("cardid",modelList.get(mVpSelectPos).getId());
            it.putExtra("cardType",modelList.get(mVpSelectPos).getCardType());
            it.putExtra("follow",modelList.get(mVpSelectPos).getHasFollow());
            it.putExtra("friend",modelList.get(mVpSelectPos).getHasFriend());
            it.putExtra("contact",modelList.get(mVpSelectPos).getHasFriendOften());
            startActivity(it);
        }
    }

    @OnClick(R.id.iv_star)
    public void onStarClick(){
        // Acts only when the viewer's cards are loaded and the displayed card has at least one
        // film, because subscribe uses modelList and the first film.
        if (dataBean!=null&&modelList!=null&&modelList.size()!=0
                &&dataBean.getData().getFilms()!=null&&!dataBean.getData().getFilms().isEmpty()){
            subscribe();
        }
    }

    @OnClick(R.id.iv_add)
    public void onAddClick(){
        // When the target has addFriendHasAgree 1, the contact is added directly with no message.
        // Otherwise a dialog collects a message and addFriend(message) sends a request.
        if (dataBean.getData().getAddFriendHasAgree()==1)
        {
            addFriend();
        }else
        {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            View view = this.getLayoutInflater().inflate(R.layout.departbluerequest_layout, null);
            builder.setView(view);
            SimpleDraweeView headView = view.findViewById(R.id.blue_depart_image);
            EditText blue_depart_edit_message = view.findViewById(R.id.blue_depart_edit_message);
            view.findViewById(R.id.blue_depart_text_cancel).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // requestDialog is assigned by builder.show() at the end of this branch. The
                    // buttons can only be clicked after that, so it refers to this dialog.
                    requestDialog.dismiss();
                }
            });
            // Shows the head image of the viewer's selected card, the one the request will be sent
            // from.
            headView.setImageURI(Uri.parse(modelList.get(mVpSelectPos).getHeadImage()));
            view.findViewById(R.id.blue_depart_text_cancel).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    requestDialog.dismiss();
                }
            });
            view.findViewById(R.id.blue_depart_text_confirm).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    addFriend(blue_depart_edit_message.getText().toString());
                    requestDialog.dismiss();
                }
            });
            requestDialog = builder.show();
        }
    }

    @OnClick(R.id.iv_eye)
    public void onEyeClick(){
        if (dataBean!=null&&modelList!=null&&modelList.size()!=0){
            // For a selected card of type 0 the follow request is sent at once with an empty
            // message. Any other type opens the follow dialog so a message can be added.
            if (modelList.get(mVpSelectPos).getCardType()==0) {
                insert();
            }
            else {
                follow();
            }
        }
    }
    /**
     * Reuses the add-contact layout with a new title and hint; its confirm button sends
     * insert(message) and then closes the dialog.
     */
    private void follow(){
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View view = this.getLayoutInflater().inflate(R.layout.departbluerequest_layout, null);
        builder.setView(view);
        TextView tv_title = view.findViewById(R.id.tv_title);
        tv_title.setText("申请关注");
        SimpleDraweeView headView = view.findViewById(R.id.blue_depart_image);
        EditText blue_depart_edit_message = view.findViewById(R.id.blue_depart_edit_message);
        blue_depart_edit_message.setHint("我想关注你的主页");
        view.findViewById(R.id.blue_depart_text_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requestDialog.dismiss();
            }
        });
        headView.setImageURI(Uri.parse(modelList.get(mVpSelectPos).getHeadImage()));
        view.findViewById(R.id.blue_depart_text_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requestDialog.dismiss();
            }
        });
        view.findViewById(R.id.blue_depart_text_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                insert(blue_depart_edit_message.getText().toString());
                requestDialog.dismiss();
            }
        });
        requestDialog = builder.show();
    }
    /**
     * Posts a follow request from the viewer's selected card to the displayed card. Unlike
     * insert(), success only shows a toast and leaves hasFollow and the eye icon as they were.
     */
    private void insert(String message){
        Map<String,Object> map =new HashMap<>();
        map.put("fromUserId",UserUtil.getUserId(this));
        map.put("fromCardId",modelList.get(mVpSelectPos).getId());
        map.put("fromCardType",modelList.get(mVpSelectPos).getCardType());
        map.put("toCardId",dataBean.getData().getId());
        map.put("toUserId",dataBean.getData().getUserId());
        map.put("toCardType",dataBean.getData().getCardType());
        map.put("message",message);
        RetrofitHttp.getInstance().post("followRequest/insert?", map, new RetrofitHttp.Callback() {
            @Override
            public void onSuccess(String res) {
                Gson gson=new Gson();
                ApplyBean bean=gson.fromJson(res,ApplyBean.class);
                if (bean.getCode()==200){
                    Toast.makeText(OrangeActivity.this,"关注请求已发送",Toast.LENGTH_LONG).show();
                }else {
                    Toast.makeText(OrangeActivity.this,"申请失败",Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFail(String error) {

            }
        });
    }

    /**
     * Opens a chat from the viewer's selected card to this card. It passes that card's head image
     * and the displayed nick name, which nameEvent keeps current.
     */
    @OnClick(R.id.tv_send)
    public void onSendClick(){
        SlideOrangeCardBean user=modelList.get(mVpSelectPos);
        ChatUtil.getSingleTalkMsg(this,modelList.get(mVpSelectPos).getId(),UserUtil.getUserId(this),
                modelList.get(mVpSelectPos).getCardType(),orangeCardId,dataBean.getData().getUserId(),dataBean.getData().getCardType(),user.getHeadImage(),dataBean.getData().getNickName());

    }
    /**
     * The target screen gets the card id and whether the viewer owns it.
     */
    @OnClick(R.id.tv_follow)
    public void onFollowClick(){
        Intent it=new Intent(this, MyAttentionActivity.class);
        it.putExtra("UserCardId",dataBean.getData().getId());
        it.putExtra("mycard",myCard());
        startActivity(it);
    }
    @OnClick(R.id.tv_fans)
    public void onFansClick(){
        Intent it=new Intent(this, MyFansActivty.class);
        it.putExtra("UserCardId",dataBean.getData().getId());
        it.putExtra("mycard",myCard());
        startActivity(it);

    }
    /**
     * Starts MySubscribeActivty once for every film whose type is 0, passing that film's id.
     */
    @OnClick(R.id.tv_subscribe)
    public void onSubscribe(){
        if (dataBean!=null&&dataBean.getData().getFilms()!=null&&dataBean.getData().getFilms().size()!=0) {
            for (OrangeMessageBean.DataBean.FilmsBean film : dataBean.getData().getFilms()) {
                if (film.getType()==0){
                    Intent it=new Intent(this, MySubscribeActivty.class);
                    it.putExtra("filmId",film.getId());
                    it.putExtra("mycard",myCard());
                    startActivity(it);
                }
            }
        }
    }

    private void setAlpha() {
        // mutate() gives the toolbar and spacer backgrounds their own state, so changing alpha
        // doesn't affect other views that share the same drawable resource.
        toolbar.getBackground().mutate().setAlpha(0);
         v_title.getBackground().mutate().setAlpha(0);
        // Gives the spacer the status bar's height so the title content sits below the status bar
        // in immersive mode.
        v_title.getLayoutParams().height=getStatusBarHeight();
        // 滑动偏移量超过该值后标题栏完全不透明
        final int alphaMaxOffset = UIUtils.dipToPixel(150);
        appbar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // Alpha grows linearly with the collapse distance. If alphaMaxOffset is 300 px, an
                // offset of -150 gives 150*255/300 = 127 and an offset of 0 gives 0; from -300
                // onward the bar is fully opaque, and alpha stays at 255 for the icon check.
                int alpha = 255;
                if (verticalOffset > -alphaMaxOffset) {
                    alpha = -verticalOffset * 255 / alphaMaxOffset;
                    toolbar.getBackground().mutate().setAlpha(alpha);
                     v_title.getBackground().mutate().setAlpha(alpha);
                }else {
                    toolbar. getBackground().mutate().setAlpha(255);
                     v_title.getBackground().mutate().setAlpha(255);
                }
                Log.e("alpha",""+alpha);
                // Past 120 the bar is mostly opaque, so the back and settings icons switch to the
                // other pair of images; at 127 from the example above the switch has happened.
                if (alpha>120){
                    iv_back.setImageResource(R.mipmap.left);
                     iv_set.setImageResource(R.mipmap.setblack);

                }else {
                    iv_back.setImageResource(R.mipmap.leftone);
                     iv_set.setImageResource(R.mipmap.set);
                }
            }
        });
    }
    /**
     * Two titles, matching the page count of 2 passed to the adapter.
     */
    List<String> tab = Arrays.asList("名片展示", "全部动态");
    private void initViewPager() {
        // The expanded title colour has an alpha of 0, so the title is only visible once the
        // toolbar collapses.
        collapsingToolbar.setExpandedTitleColor(Color.parseColor("#00ffffff"));
        collapsingToolbar.setCollapsedTitleTextColor(Color.WHITE);
        adapter = new CommonTabPagerAdapter(getSupportFragmentManager(), 2, tab);
        adapter.setListener(this);
        viewpager.setAdapter(adapter);
        // Tabs are created from the adapter's pages, which getFragment supplies through the
        // listener set above.
        tabLayout.setupWithViewPager(viewpager);
        tabLayout.setTabMode(TabLayout.MODE_FIXED);
    }
    /**
     * True only when a card is loaded and its user id equals the signed-in user's;
     * TextUtils.equals also treats two null ids as equal.
     */
    private boolean myCard(){

        return dataBean != null && dataBean.getData() != null &&TextUtils.equals(dataBean.getData().getUserId(),UserUtil.getUserId(this));
    }




    private void getData(){
        // Sends both the card id and the viewer's user id, so the reply can carry flags such as
        // remarkName and addFriendHasAgree that are specific to this viewer.
        Map<String,Object> map =new HashMap<>();
        map.put("orangeCardId",orangeCardId);
        map.put("otherUserId", UserUtil.getUserId(this));
        RetrofitHttp.getInstance().Get("orangeCard/findDetail?", map, new RetrofitHttp.Callback() {
            @Override
            public void onSuccess(String res) {
                Gson gson=new Gson();
                OrangeMessageBean bean=gson.fromJson(res,OrangeMessageBean.class);
                // An empty reply shows the empty view and returns early, so dataBean keeps
                // whatever an earlier fetch stored.
                if (bean==null||bean.getData()==null){
                    ll_empty.setVisibility(View.VISIBLE);
                    return;
                }
                dataBean=bean;
                OrangeMessageBean.DataBean data= dataBean.getData();
                ll_user.setVisibility(View.VISIBLE);
                ll_empty.setVisibility(View.GONE);
                // Hands the fresh data to any EventBus subscribers. Only the first successful
                // fetch builds the pager; later fetches leave the pages in place and only post
                // this event.
                EventBus.getDefault().post(new OrangeCardEvent(data));
                if (adapter==null)
                  initViewPager();
                // Your own card hides the contact actions and the card selector. For other cards,
                // getCard loads the viewer's cards, which are needed for every request sent from
                // this screen.
                if (myCard()){
                    ll_friend.setVisibility(View.GONE);
                    rl_card.setVisibility(View.GONE);
                }
                else {
                    ll_friend.setVisibility(View.VISIBLE);
                    rl_card.setVisibility(View.VISIBLE);
                    getCard();
                }
                BitmapUtil.showRadiusImage(OrangeActivity.this,data.getHeadImage(),30,iv_header);
                CardUtil.showCard(data.getCardType(),iv_header_bg);
                tv_age.setText(dataBean.getData().getAge()+"");

                if (data.getNickName()!=null){
                    tv_name.setVisibility(View.VISIBLE);
                    tv_name.setText(dataBean.getData().getNickName()+"");


                }else {
                    tv_name.setVisibility(View.GONE);

                }
                if (TextUtils.isEmpty(data.getRemarkName()))
                    tv_remark.setVisibility(View.GONE);
                else {
                    tv_remark.setVisibility(View.VISIBLE);
                    tv_remark.setText(data.getRemarkName());
                }
                if (!TextUtils.isEmpty(data.getBackImage())) {
                    BitmapUtil.showImage(OrangeActivity.this,data.getBackImage(),iv_bg);
                }
                if (!TextUtils.isEmpty(data.getPosition())) {
                    String city = dataBean.getData().getPosition();
                    // Keeps the text before the first "-" when that dash is past index 0, so "A-B"
                    // becomes "A"; a leading dash or no dash leaves the value whole.
                    if (city.indexOf("-") > 0) {
                        city = city.substring(0, city.indexOf("-"));
                    }
                    tv_city.setText(city);
                    // In this flag, 1 means hidden. The sex and age flags below work the same way:
                    // 0 shows the view and any other value hides it.
                    if (dataBean.getData().getPositionHasShow() == 1) {
                        tv_city.setVisibility(View.GONE);
                    } else {
                        tv_city.setVisibility(View.VISIBLE);
                    }

                } else {
                    tv_city.setText("");
                    tv_city.setVisibility(View.GONE);
                }
                iv_vip = findViewById(R.id.iv_vip);
                if (data.getHasVip() == 1) {
                    iv_vip.setVisibility(View.VISIBLE);
                } else {
                    iv_vip.setVisibility(View.GONE);
                }
                tv_follow.setText("关注 "+data.getFollowCount());
                tv_fans.setText("粉丝 "+data.getFansCount());
                tv_subscribe.setText("订阅 "+data.getSubscribeCount());
                // In getSex, 1 picks the male icon; any other value, 0 and unexpected codes
                // included, picks the other icon.
                if (dataBean.getData().getSex() == 1) {//性别 1 男，其他为女
                    iv_sex.setImageResource(R.mipmap.nan);
                } else {
                    iv_sex.setImageResource(R.mipmap.nv);
                }
                if (dataBean.getData().getSexHasShow() == 0) {
                    iv_sex.setVisibility(View.VISIBLE);
                } else {
                    iv_sex.setVisibility(View.GONE);
                }

                if (data.getAgeHasShow() == 0) {
                    tv_age.setVisibility(View.VISIBLE);
                } else {
                    tv_age.setVisibility(View.GONE);
                }
                // The card-box list is filled only for another user's card with at least one box,
                // and it scrolls horizontally.
                if (!TextUtils.equals(data.getUserId(),UserUtil.getUserId(OrangeActivity.this))&&data.getCardBoxs()!=null&&data.getCardBoxs().size()!=0) {
                    OrangeBoxCardAdapter cardAdapter=new OrangeBoxCardAdapter(data.getCardBoxs(),OrangeActivity.this);
                    rv_card.setAdapter(cardAdapter);
                    LinearLayoutManager layoutManager=new LinearLayoutManager(OrangeActivity.this);
                    layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                    rv_card.setLayoutManager(layoutManager);
                }

            }

            @Override
            public void onFail(String error) {
                // A failed request shows the empty view but leaves any views already filled by an
                // earlier fetch in place.
                ll_empty.setVisibility(View.VISIBLE);
            }
        });
    }
    private void getCard() {
        // The loaded cards go into vpUserCard. Swiping changes the selection through onCardSelect,
        // and the first load arrives in cardData.
        UserCardUtil.getCard(this, orangeCardId, 0, vpUserCard, from_card, new UserCardUtil.CardInterface() {
            @Override
            public void onCardSelect(int p) {
                mVpSelectPos=p;
                showSend();
            }

            @Override
            public void cardData(List<SlideOrangeCardBean> list) {
                // A from_card of 2, for example, selects the third card, and showSend then reads
                // that index, so the list has to hold at least three cards.
                if (from_card>=0&&from_card<=3)
                    mVpSelectPos= from_card;
                else
                    mVpSelectPos=0;
                // Clearing first means the cards loaded again on each resume replace the list
                // instead of being appended to it.
                modelList.clear();
                modelList.addAll(list);
                showSend();
            }
        });
    }
    private void showSend() {
        SlideOrangeCardBean user = modelList.get(mVpSelectPos);
        showRightButton(user);
        // The send button shows only when the selected card's hasSendMessage is 1.
        if (user.getHasSendMessage() == 1) {
            tv_send.setVisibility(View.VISIBLE);
        } else {
            tv_send.setVisibility(View.GONE);
        }

    }

    /**
     * Each flag set to 1 makes its icon INVISIBLE rather than GONE, so the remaining icons keep
     * their places.
     */
    private void showRightButton(SlideOrangeCardBean user){
        if (user.getHasSubscribe() == 1) {
            iv_star.setVisibility(View.INVISIBLE);
        } else {
            iv_star.setVisibility(View.VISIBLE);
        }
        if (user.getHasFriend() == 1) {
            iv_add.setVisibility(View.INVISIBLE);

        } else {
            iv_add.setVisibility(View.VISIBLE);

        }
        // Following is not offered once hasFollow is 1 or for a card of type 2. Type 0 gets one
        // icon and other types another, matching the two branches in onEyeClick.
        if (user.getHasFollow() == 1||user.getCardType()==2) {
            iv_eye.setVisibility(View.INVISIBLE);

        } else {
            iv_eye.setVisibility(View.VISIBLE);
            if (user.getCardType()==0)
                iv_eye.setImageResource(R.mipmap.orange_eye);
            else
                iv_eye.setImageResource(R.mipmap.departdingyue);

        }
    }

    /**
     * Called when the upload finishes; the path is saved to the card through updateImg, which also
     * dismisses the progress dialog.
     */
    @Override
    public void onSuccess(String path) {
        updateImg(path);
    }

    @Override
    public void onFail() {
        dialog.dismiss();
    }

    private void updateImg(String path){
        Map<String,Object> map =new HashMap<>();
        map.put("id",orangeCardId);
        // A PIC_TYPE of 0 updates the background. Any other value, the initial -1 included,
        // updates the head image.
        if (PIC_TYPE==0)
           map.put("backImage",path);
        else
            map.put("headImage",path);
        RetrofitHttp.getInstance().post("orangeCard/update?", map, new RetrofitHttp.Callback() {
            @Override
            public void onSuccess(String res) {
                dialog.dismiss();
                AddFriendBean addBean=new Gson().fromJson(res,AddFriendBean.class);
                // On success the card is fetched again so the new image is shown. Otherwise the
                // server's code is shown as a toast.
                if (addBean.getCode()==200){
                    getData();
                }else
                    Toast.makeText(OrangeActivity.this,String.valueOf(addBean.getCode()),Toast.LENGTH_LONG).show();

            }

            @Override
            public void onFail(String error) {
                dialog.dismiss();
            }
        });
    }
    /**
     * Subscribes the viewer's selected card to the first film of the displayed card, the only one
     * this request ever uses.
     */
    private void subscribe(){
        Map<String,Object> map =new HashMap<>();
        map.put("userId", UserUtil.getUserId(this));
        map.put("cardId",modelList.get(mVpSelectPos).getId());
        map.put("filmId",dataBean.getData().getFilms().get(0).getId());
        RetrofitHttp.getInstance().Get("subscribe/subscribe?", map, new RetrofitHttp.Callback() {
            @Override
            public void onSuccess(String res) {
                Gson gson=new Gson();
                RegisterBean bean=gson.fromJson(res,RegisterBean.class);
                if (bean.getCode()==200){
                    // Sets the local flag and refreshes the icons without fetching again, so the
                    // star hides at once.
                    modelList.get(mVpSelectPos).setHasSubscribe(1);
                    showRightButton(modelList.get(mVpSelectPos));
                }
            }

            @Override
            public void onFail(String error) {

            }
        });
    }
    /**
     * Sends a follow request with an empty message. On success it marks the selected card as
     * following, which hides the eye icon.
     */
    private void insert(){
        Map<String,Object> map =new HashMap<>();
        map.put("fromUserId",UserUtil.getUserId(this));
        map.put("fromCardId",modelList.get(mVpSelectPos).getId());
        map.put("fromCardType",modelList.get(mVpSelectPos).getCardType());
        map.put("toCardId",dataBean.getData().getId());
        map.put("toUserId",dataBean.getData().getUserId());
        map.put("toCardType",dataBean.getData().getCardType());
        map.put("message","");
        RetrofitHttp.getInstance().post("followRequest/insert?", map, new RetrofitHttp.Callback() {
            @Override
            public void onSuccess(String res) {
                Gson gson=new Gson();
                ApplyBean bean=gson.fromJson(res,ApplyBean.class);
                if (bean.getCode()==200){
                    modelList.get(mVpSelectPos).setHasFollow(1);
                    showRightButton(modelList.get(mVpSelectPos));
                }else {
                    Toast.makeText(OrangeActivity.this,"申请失败",Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFail(String error) {

            }
        });
    }
    /**
     * Contact request that carries the message typed in the dialog; on success hasFriend is set
     * locally, which hides the add icon.
     */
    private void addFriend(String message){
        Map<String,Object> map =new HashMap<>();
        map.put("fromCardId",modelList.get(mVpSelectPos).getId());
        map.put("fromUserId", UserUtil.getUserId(this));
        map.put("fromCardType",modelList.get(mVpSelectPos).getCardType());
        map.put("toCardId",dataBean.getData().getId());
        map.put("toUserId",dataBean.getData().getUserId());
        map.put("toCardType",dataBean.getData().getCardType());
        map.put("message",message);
        RetrofitHttp.getInstance().post("imContactRequest/insert?", map, new RetrofitHttp.Callback() {
            @Override
            public void onSuccess(String res) {
                Gson gson=new Gson();
                AddFriendBean bean=gson.fromJson(res,AddFriendBean.class);
                if (bean.getCode()==200){
                    modelList.get(mVpSelectPos).setHasFriend(1);
                    showRightButton(modelList.get(mVpSelectPos));

                }else {
                    Toast.makeText(OrangeActivity.this,"申请失败",Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFail(String error) {

            }
        });
    }
    /**
     * Used when the target has addFriendHasAgree 1. It posts to a different endpoint and sends no
     * message field.
     */
    private void addFriend(){
        Map<String,Object> map =new HashMap<>();
        map.put("fromCardId",modelList.get(mVpSelectPos).getId());
        map.put("fromUserId", UserUtil.getUserId(this));
        map.put("fromCardType",modelList.get(mVpSelectPos).getCardType());
        map.put("toCardId",dataBean.getData().getId());
        map.put("toUserId",dataBean.getData().getUserId());
        map.put("toCardType",dataBean.getData().getCardType());
        RetrofitHttp.getInstance().post("imContactRequest/juestInsertContact?", map, new RetrofitHttp.Callback() {
            @Override
            public void onSuccess(String res) {
                Gson gson=new Gson();
                AddFriendBean bean=gson.fromJson(res,AddFriendBean.class);
                if (bean.getCode()==200){
                    modelList.get(mVpSelectPos).setHasFriend(1);
                    showRightButton(modelList.get(mVpSelectPos));

                }else {
                    Toast.makeText(OrangeActivity.this,"申请失败",Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFail(String error) {

            }
        });
    }
}
