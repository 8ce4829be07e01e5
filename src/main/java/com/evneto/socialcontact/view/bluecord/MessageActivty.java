/*
 * Shows a card's profile page and, for a card that belongs to someone else, lets the viewer send a
 * message, a friend request or a follow request from one of their own cards. Each onResume starts
 * two requests, one for the card's experiences and one for its detail, and their callbacks may
 * land in either order. The detail callback fills the header, signature, address, badges, bound
 * card, films and card box. The shared flag hasContent decides whether the empty state shows. On
 * the user's own card, tapping the header or the background opens a picker dialog; mUpLoadType
 * records which image is being changed, the upload result is saved through updateImg, and getData
 * then reloads the page. On another user's card, getCard fills modelList with the viewer's cards,
 * and the selected index mVpSelectPos picks the sending card for the buttons and requests.
 */
package com.evneto.socialcontact.view.bluecord;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.gson.Gson;
import com.evneto.advertisement.utils.BitmapUtil;
import com.evneto.advertisement.utils.CardUtil;
import com.evneto.advertisement.utils.ChatUtil;
import com.evneto.advertisement.utils.PicturlUtil;
import com.evneto.advertisement.utils.UpImgUtil;
import com.evneto.advertisement.utils.UserUtil;
import com.evneto.socialcontact.ProgressDialog;
import com.evneto.socialcontact.R;
import com.evneto.socialcontact.adapter.ExperienceAdapter;
import com.evneto.socialcontact.adapter.meabadgesadapter.MeaBadgesAdapter;
import com.evneto.socialcontact.adapter.orange.OrangeBoxCardAdapter;
import com.evneto.socialcontact.bean.addfriendbean.AddFriendBean;
import com.evneto.socialcontact.bean.bluebean.BlueBean;
import com.evneto.socialcontact.bean.bluebean.ExpreienceBean;
import com.evneto.socialcontact.bean.meabean.applybean.ApplyBean;
import com.evneto.socialcontact.bean.orangebean.OrangeMessageBean;
import com.evneto.socialcontact.bean.orangebean.SlideOrangeCardBean;
import com.evneto.socialcontact.view.LookBigPicActivity;
import com.evneto.socialcontact.view.bluecord.setup.SetupActivity;
import com.evneto.socialcontact.view.film.time.filmview.FilmOverFormerAdapter;
import com.evneto.socialcontact.view.pinkcord.OtherPinkSetActivty;
import com.evneto.socialcontact.view.user.UserCardUtil;
import com.evneto.socialcontact.view.user.UserCenterUtil;
import com.evneto.tool.RetrofitHttp.RetrofitHttp;
import com.evneto.tool.utils.StatusBarUtil;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The UpImgUtil.upImgInterface callbacks close the image flow: onActivityResult starts an upload
 * with this activity as the listener, and onSuccess hands the uploaded URL to updateImg.
 */
public class MessageActivty extends AppCompatActivity implements UpImgUtil.upImgInterface {
    private LinearLayout blue_linearlayout_show;
    private ImageView message_back;
    private ImageView message_sz;
    private TextView text_name;
    private RecyclerView recy_experience;
    private ImageView message_blue_sex;
    private TextView message_text_age;
    private TextView message_qm;
    private ImageView message_vip;
    private TextView textView_dz;
    private LinearLayout depart_blue_card_lin;
    private SimpleDraweeView depart_blue_card_image;
    private LinearLayout message_card_image_linearlayout;
    private ImageView head_photo1;
    private ImageView message_deta_imageback;


    /**
     * Stays null until the first detail response arrives, so click handlers that run earlier must
     * check it; each later load replaces it.
     */
    private BlueBean blueBean;
    /**
     * Reused across resumes; the experience callback clears it before adding the new entries, so a
     * reload does not pile up duplicates.
     */
    private List<ExpreienceBean.DataBean> list = new ArrayList<>();
    /**
     * Comes from the "UserCardId" extra. It is sent as blueCardId, toCardId or id depending on the
     * endpoint, and it is always the card being viewed, never the viewer's sending card.
     */
    private String blueCardId;

    /**
     * Holds the friend or follow dialog that is currently open, so that its cancel and confirm
     * buttons can dismiss it; each new dialog overwrites it.
     */
    AlertDialog show;
    /**
     * Set to 1 for the head image or 2 for the background before BottomDialogBack opens, and read
     * only after the upload finishes. Any value other than 2, including the starting 0, saves the
     * URL as headImage.
     */
    int mUpLoadType = 0;
    private EditText green_details_edit_name;
    private TextView create_cord_text_name;
    private ImageView cord_type_image;
    private Button create_cord_cancel;
    private Button create_cord_finish;
    private AppBarLayout app_bar;
    private Toolbar toolbar;
    /**
     * Index into modelList of the viewer's card that is selected in vpUserCard. The settings
     * click, showSend and all three request methods read it.
     */
    private int mVpSelectPos = 0;
    /**
     * Kept so that a reload can remove the previous film pager listener before adding a new one;
     * without this, every resume would stack one more listener.
     */
    private ViewPager.OnPageChangeListener mFilmPageListener;
    /**
     * The nickname dialog from the latest detail load, kept so that the next load can dismiss it
     * before it shows a new one.
     */
    private AlertDialog mNameDialog;
    /**
     * Upload progress dialog, created in onActivityResult and dismissed in both callbacks of
     * updateImg.
     */
    ProgressDialog dialog;
    @BindView(R.id.rl_box)
    RelativeLayout rl_box;
    @BindView(R.id.iv_box)
    ImageView iv_box;
    @BindView(R.id.ll_user)
    LinearLayout ll_user;
    @BindView(R.id.tv_film_name)
    TextView tv_film_name;
    @BindView(R.id.ll_film)
    LinearLayout ll_film;
    @BindView(R.id.rl_card)
    RelativeLayout rl_card;
    @BindView(R.id.ll_empty)
    LinearLayout ll_empty;
    @BindView(R.id.depart_blue_huizhang_lin)
    LinearLayout ll_hz;
    @BindView(R.id.rv_hz)
    RecyclerView rv_hz;
    @BindView(R.id.rv_card)
    RecyclerView rv_card;
    @BindView(R.id.vp_film)
    ViewPager vp_film;
    @BindView(R.id.ll_jl)
    LinearLayout ll_jl;
    @BindView(R.id.tv_remark)
    TextView tv_remark;
    @BindView(R.id.rl_signature)
    RelativeLayout rl_signature;
    @BindView(R.id.vp_user_card)
    ViewPager vpUserCard;

    
    @BindView(R.id.iv_eye)
    ImageView iv_eye;
    @BindView(R.id.iv_add)
    ImageView iv_add;
    @BindView(R.id.tv_send)
    TextView tv_send;
    @BindView(R.id.ll_friend)
    LinearLayout ll_friend;

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.activity_message_activty);
            // Must run after setContentView because the @BindView fields are looked up in the
            // inflated layout; the visibility calls below would fail on unbound fields.
            ButterKnife.bind(this);
            StatusBarUtil.setImmersiveStatusBar(this, true);
            // These sections stay hidden until getData's response shows which of them apply.
            ll_user.setVisibility(View.GONE);
            ll_friend.setVisibility(View.GONE);
            rl_card.setVisibility(View.GONE);
            ll_empty.setVisibility(View.GONE);
            //获取卡片id
            Intent intent = getIntent();
            // from_card falls back to -1 when the extra is absent, and getCard then starts at
            // index 0.
            blueCardId = intent.getStringExtra("UserCardId");
            from_card = intent.getIntExtra("from_card",-1);
            //获取资源
            message_back = findViewById(R.id.message_back);
            message_sz = findViewById(R.id.message_sz);
            recy_experience = findViewById(R.id.recy_experience);
            text_name = findViewById(R.id.text_name);
            head_photo1 = findViewById(R.id.blue_head_card_image);
            message_qm = findViewById(R.id.message_qm);
            textView_dz = findViewById(R.id.message_dz);
            depart_blue_card_image = findViewById(R.id.depart_blue_card_image);
            depart_blue_card_lin = findViewById(R.id.Message_Blue_Card_Lin);
            message_card_image_linearlayout = findViewById(R.id.message_card_image_linearlayout);
            message_blue_sex = findViewById(R.id.message_blue_sex);
            message_text_age = findViewById(R.id.message_text_age);
            message_vip = findViewById(R.id.Message_Vip);
            blue_linearlayout_show = findViewById(R.id.blue_linearlayout_show);
            blue_linearlayout_show.setVisibility(View.GONE);
            SharedPreferences preferences = getSharedPreferences("user_info", MODE_PRIVATE);
            String userId = preferences.getString("userId", null);
            
            // initView has to run first because it assigns the toolbar field; initToolbar skips
            // all its work when toolbar is still null.
            initView();
            initToolbar();
            //设置按钮
            message_sz.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Before the detail has loaded there is nothing to pass, so the click does
                    // nothing.
                    if (blueBean != null && blueBean.getData() != null) {
                        // The owner opens the card's own settings. A visitor only gets through
                        // once getCard has filled modelList, and the selected sending card's id,
                        // type and friend/follow state are passed along.
                        if (myCard()) {
                            Intent intent = new Intent(MessageActivty.this, SetupActivity.class);
                            intent.putExtra("UserCardId", blueBean.getData().getId());
                            startActivity(intent);
                        } else if (mVpSelectPos < modelList.size()) {
                            Intent intent = new Intent(MessageActivty.this, OtherPinkSetActivty.class);
                            intent.putExtra("userid", blueBean.getData().getUserId());
                            intent.putExtra("remark", blueBean.getData().getRemarkName());
                            intent.putExtra("userCardId", blueCardId);
                            intent.putExtra("cardid", modelList.get(mVpSelectPos).getId());
                            intent.putExtra("cardType", modelList.get(mVpSelectPos).getCardType());
                            intent.putExtra("follow", modelList.get(mVpSelectPos).getHasFollow());
                            intent.putExtra("friend", modelList.get(mVpSelectPos).getHasFriend());
                            intent.putExtra("contact", modelList.get(mVpSelectPos).getHasFriendOften());
                            startActivity(intent);
                        }
                    }
                }
            });
            //头像点击：自己的卡片更换头像，否则放大
            head_photo1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only the owner can replace the head image. mUpLoadType 1 makes updateImg
                    // store the uploaded URL as headImage. Visitors get a full-size preview
                    // instead.
                    if (blueBean != null && TextUtils.equals(blueBean.getData().getUserId(), UserUtil.getUserId(MessageActivty.this))) {
                        mUpLoadType = 1;
                        BottomDialogBack();
                    } else if (blueBean != null) {
                        Intent intent = new Intent(MessageActivty.this, LookBigPicActivity.class);
                        intent.putExtra("image", blueBean.getData().getHeadImage());
                        startActivity(intent);
                    }
                }
            });

            //设置背景图片
            message_deta_imageback = findViewById(R.id.message_deta_imageback);
            message_deta_imageback.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only the owner reacts to a background tap; mUpLoadType 2 routes the uploaded
                    // URL to backImage.
                    if (blueBean != null && TextUtils.equals(blueBean.getData().getUserId(), UserUtil.getUserId(MessageActivty.this))) {
                        //设置背景图片
                        mUpLoadType = 2;
                        BottomDialogBack();
                    }

                }
            });

            //动态权限申请
            requestStoragePermission();
        }

    /**
     * Compares the card's owner with the signed-in user id. It returns false while blueBean or its
     * data is still null, so owner-only behaviour stays off until the detail arrives.
     */
    private boolean myCard() {
        return blueBean != null && blueBean.getData() != null && TextUtils.equals(blueBean.getData().getUserId(), UserUtil.getUserId(this));
    }

    //动态权限申请
    private void requestStoragePermission() {
        //获取权限
        if (ActivityCompat.checkSelfPermission(MessageActivty.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(MessageActivty.this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick, or any request code other than CHOOSE_REQUEST, is ignored.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    // 图片选择
                    List<LocalMedia> photoAlbumSelected = PictureSelector.obtainMultipleResult(data);
                    // Only the first item is uploaded, and it is uploaded by its cropped path; an
                    // empty selection starts no upload and shows no progress dialog.
                    if (photoAlbumSelected != null && photoAlbumSelected.size() > 0) {
                        dialog = ProgressDialog.newBuilder(this).build();
                        dialog.show();
                        // Passing this as the listener sends the result to onSuccess(url) and
                        // onFail() below.
                        UpImgUtil.upLoad(this, photoAlbumSelected.get(0).getCutPath(), this);
                    }
                    break;

            }
        }

    }


    private void initView() {
        app_bar = findViewById(R.id.app_bar_blue);
        toolbar = findViewById(R.id.blue_toolbar);
        // Scroll distance over which the toolbar fades in. At density 3 this is 450 px.
        final int alphaMaxOffset = dpToPx(150);
        // mutate gives this toolbar its own drawable state, so the alpha changes do not reach
        // other views that share the same background drawable. Starting at 0 makes the toolbar
        // fully transparent while the bar is expanded.
        toolbar.getBackground().mutate().setAlpha(0);
        app_bar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int offset) {
                int alpha = 255;
                // offset is 0 when the bar is fully expanded and grows more negative as it
                // collapses. With alphaMaxOffset 450, an offset of -225 gives -(-225)*255/450 =
                // 127; past -450, alpha stays at 255.
                if (offset > -alphaMaxOffset) {  //计算滑动时的透明度
                    alpha = -offset * 255 / alphaMaxOffset;
                    toolbar.getBackground().mutate().setAlpha(alpha);

                } else {
                    toolbar.getBackground().mutate().setAlpha(255);
                }
                // Below alpha 120 the toolbar is mostly see-through, so the light icon variants
                // are used; from 120 up the dark ones are used. In the example above, 127 already
                // switches to the dark icons.
                if (alpha < 120) {
                    message_back.setImageResource(R.mipmap.leftone);
                    message_sz.setImageResource(R.mipmap.set);
                } else {
                    message_back.setImageResource(R.mipmap.left);
                    message_sz.setImageResource(R.mipmap.setblack);
                }
            }
        });
    }

    protected void initToolbar() {//设计toolbar
        try {
            if (toolbar != null) {
                // The status bar height in pixels is added both as top padding and to the 46dp
                // height, so the toolbar's content sits below the status bar. With a 72 px bar at
                // density 3 the height becomes 138 + 72 = 210 px.
                final int statusBarHeight = getStatusBarHeight();
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    openAndroidLStyle();
                    toolbar.setPadding(0, statusBarHeight, 0, 0);//使内容不被状态栏遮挡
                    toolbar.getLayoutParams().height = dpToPx(46) + statusBarHeight;//高度加上状态栏高度

                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }


    /**
     * On Lollipop and later, the layout flags let the content draw behind the status bar and the
     * bar itself is made transparent. On KitKat, only the translucent flag is available.
     */
    public void openAndroidLStyle() {//设置透明状态栏
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            int option = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
            window.getDecorView().setSystemUiVisibility(option);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }



    public int getStatusBarHeight() {//获取状态栏高度
        int height = 0;
        try {
            // Reads the platform's internal status_bar_height resource id by reflection. Any
            // failure along the way is caught, and 0 is returned, so the toolbar then gets no
            // extra top padding.
            Class<?> c = Class.forName("com.android.internal.R$dimen");
            Object object = c.newInstance();
            Field field = c.getField("status_bar_height");
            int height_id = Integer.parseInt(field.get(object).toString());
            return getResources().getDimensionPixelSize(height_id);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return height;
    }


    /**
     * Uses the system display density and adds 0.5 so the cast rounds to the nearest pixel: 46dp
     * at density 2.75 is 126.5, and 126.5 + 0.5 = 127 after truncation.
     */
    public static int dpToPx(float dp) {//转换像素
        final float scale = Resources.getSystem().getDisplayMetrics().density;
        return (int) (dp * scale + 0.5f);
    }
    @Override
    protected void onResume() {
        super.onResume();
        // Reset before both requests start; either callback may then set it, and getData's
        // callback reads it at the end.
        hasContent = false;
        //获取经历
        HashMap<String, Object> map = new HashMap<>();
        map.put("blueCardId", blueCardId);
        RetrofitHttp.getInstance().Get("blueCardExperience/findByBlueCardId?", map, new RetrofitHttp.Callback() {
            @Override
            public void onSuccess(String m) {
                ExpreienceBean bean = new Gson().fromJson(m, ExpreienceBean.class);
                list.clear();
                // Only entries whose show flag is 0 are listed; every other entry is left out of
                // the page.
                for (ExpreienceBean.DataBean datum : bean.getData()) {
                    if (datum.getShow()==0){
                        list.add(datum);
                    }
                }
                if (list == null||list.size()==0) {
                    ll_jl.setVisibility(View.GONE);
                }else {
                    ExperienceAdapter adapter = new ExperienceAdapter(list, MessageActivty.this);
                    adapter.setCanMove(false);
                    // Experience items are clickable only on the owner's card. If this response
                    // arrives before the detail, myCard() returns false and they stay unclickable
                    // for this load.
                    adapter.setCanClick(myCard());
                    adapter.setId(blueCardId);
                    recy_experience.setAdapter(adapter);
                    LinearLayoutManager manager = new LinearLayoutManager(MessageActivty.this);
                    recy_experience.setLayoutManager(manager);
                    ll_jl.setVisibility(View.VISIBLE);
                    // Having experiences counts as content, so the empty state is hidden here even
                    // if getData's callback already showed it.
                    hasContent = true;
                    ll_empty.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFail(String m) {
                // A failed experience request hides just its own section and leaves hasContent and
                // the empty state unchanged.
                ll_jl.setVisibility(View.GONE);
            }
        });

        //点击事件，返回
        message_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MessageActivty.this.finish();
            }
        });

        // Started right after the experience request; the two responses can arrive in either
        // order, which is why both write to hasContent.
        getData();
    }

    private void getData() {
        //获取卡片数据
        Map<String, Object> map = new HashMap<>();
        // toCardId is the viewed card and userId is the signed-in viewer, so the server can answer
        // from the viewer's point of view (the remark name, for example).
        map.put("toCardId", blueCardId);
        map.put("userId", UserUtil.getUserId(this));
        RetrofitHttp.getInstance().Get("blueCard/findOtherDetail", map, new RetrofitHttp.Callback() {
            private TextView cord_message_text;

            @Override
            public void onSuccess(String m) {
                Gson gson = new Gson();
                blueBean = gson.fromJson(m, BlueBean.class);

                ll_empty.setVisibility(View.GONE);
                ll_user.setVisibility(View.VISIBLE);
                blue_linearlayout_show.setVisibility(View.VISIBLE);

                // On the owner's own card the friend actions and the card pager stay hidden, and
                // getCard is never called, so modelList stays empty.
                if (TextUtils.equals(blueBean.getData().getUserId(), UserUtil.getUserId(MessageActivty.this))) {
                    ll_friend.setVisibility(View.GONE);
                    rl_card.setVisibility(View.GONE);
                } else {
                    ll_friend.setVisibility(View.VISIBLE);
                    rl_card.setVisibility(View.VISIBLE);
                    getCard();
                }
                // With no box card image the box row is hidden; otherwise, a tap opens that box
                // card's page using its type and id.
                if (TextUtils.isEmpty(blueBean.getData().getBoxCardImage())) {
                    rl_box.setVisibility(View.GONE);
                } else {
                    rl_box.setVisibility(View.VISIBLE);
                    BitmapUtil.showRadiusImage(MessageActivty.this, blueBean.getData().getBoxCardImage(), 40, iv_box);
                    CardUtil.showCard(blueBean.getData().getBoxCardType(), rl_box);
                    rl_box.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            UserCenterUtil.startUser(MessageActivty.this, blueBean.getData().getBoxCardType(), blueBean.getData().getBoxCardId());
                        }
                    });
                }
                //性别
                if (blueBean.getData().getSex() == 1) {
                    message_blue_sex.setImageResource(R.mipmap.nan);
                } else {
                    message_blue_sex.setImageResource(R.mipmap.nv);
                }

                //vip
                if (blueBean.getData().getHasVip() == 1) {
                    message_vip.setVisibility(View.GONE);
                } else {
                    message_vip.setVisibility(View.GONE);
                }
                //显示是否隐藏性别
                if(blueBean.getData().getSexHasShow()==0){
                    message_blue_sex.setVisibility(View.VISIBLE);
                }else {
                    message_blue_sex.setVisibility(View.GONE);
                }

                blueBean.getData().getAgeHasShow();
                //显示背景图片
                Glide.with(MessageActivty.this).load("" + blueBean.getData().getBackImage()).into(message_deta_imageback);

                //显示头像
                BitmapUtil.showRadiusImage(MessageActivty.this, blueBean.getData().getHeadImage(), 30, head_photo1);

                // A non-empty signature counts as content.
                if (!TextUtils.isEmpty(blueBean.getData().getSignature())) {
                    rl_signature.setVisibility(View.VISIBLE);
                    message_qm.setText("" + blueBean.getData().getSignature());
                    hasContent = true;
                } else {
                    rl_signature.setVisibility(View.GONE);
                }
                //显示年龄
                message_text_age.setText("" + blueBean.getData().getAge());
                //显示地址
                if (!TextUtils.isEmpty(blueBean.getData().getPosition())) {
                    String position = blueBean.getData().getPosition();
                    // The address is cut at the first '-' only when that dash is not the first
                    // character: "Beijing-Chaoyang" becomes "Beijing", while "-Chaoyang" (dash at
                    // index 0) is shown whole.
                    if (position.indexOf("-") > 0) {
                        position = position.substring(0, position.indexOf("-"));
                    }
                    textView_dz.setText(position);
                    // positionHasShow 1 hides the address line, and any other value shows it.
                    if (blueBean.getData().getPositionHasShow() == 1) {
                        textView_dz.setVisibility(View.GONE);
                    } else {
                        textView_dz.setVisibility(View.VISIBLE);
                    }
                } else {
                    textView_dz.setText("");
                    textView_dz.setVisibility(View.GONE);
                }
                //显示是否隐藏年龄
                if(blueBean.getData().getAgeHasShow()==0){
                    message_text_age.setVisibility(View.VISIBLE);
                }else {
                    message_text_age.setVisibility(View.GONE);
                }

                // A bound home page counts as content, even though the next block may hide the two
                // views again.
                if (blueBean.getData().getBindHomePage() == 1) {
                    hasContent = true;
                    depart_blue_card_lin.setVisibility(View.VISIBLE);
                    message_card_image_linearlayout.setVisibility(View.VISIBLE);
                } else {
                    depart_blue_card_lin.setVisibility(View.GONE);
                    message_card_image_linearlayout.setVisibility(View.GONE);
                }

                if (blueBean.getData().getOrangeCardBind() != null && blueBean.getData().getOrangeCardBind().getHeadImage() != null) {
                    Uri uri = Uri.parse(blueBean.getData().getOrangeCardBind().getHeadImage());
                    depart_blue_card_image.setImageURI(uri);
                    // This block runs after the bindHomePage check and sets the same two views, so
                    // its result decides their visibility. Only hasContent stays true from the
                    // earlier block.
                    depart_blue_card_lin.setVisibility(View.VISIBLE);
                    message_card_image_linearlayout.setVisibility(View.VISIBLE);
                    hasContent = true;
                } else {
                    depart_blue_card_lin.setVisibility(View.GONE);
                    message_card_image_linearlayout.setVisibility(View.GONE);
                }

                // The builder is always created, but it is shown only when your own card has no
                // nickname.
                AlertDialog.Builder builder = new AlertDialog.Builder(MessageActivty.this);
                View view = getLayoutInflater().inflate(R.layout.cord_type_name_layout, null);
                builder.setView(view);
                //判断是否有名字，没有名字显示弹窗修改姓名
                if (blueBean.getData().getNickName() == null) {
                    final AlertDialog nameDialog = builder.create();
                    create_cord_text_name = view.findViewById(R.id.Create_Cord_Text_Name);
                    cord_type_image = view.findViewById(R.id.Cord_Type_Image);
                    cord_message_text = view.findViewById(R.id.Cord_Message_Text);
                    // Card types 0 to 3 set the icon and texts; any other value keeps the layout's
                    // defaults. Type 0 changes only the icon and the title.
                    int cardType = blueBean.getData().getCardType();
                    Log.i("pinktype", cardType + "");
                    if (cardType == 0) {
                        cord_type_image.setImageResource(R.mipmap.createorange);
                        create_cord_text_name.setText("请录入橙卡名片名称");
                    } else if (cardType == 1) {
                        cord_type_image.setImageResource(R.mipmap.createblue);
                        create_cord_text_name.setText("请录入蓝卡名片名称");
                        cord_message_text.setText("此名片应用于经历推荐,便于您建立社交关系圈,建议您录入真实姓名。");
                    } else if (cardType == 3) {
                        cord_type_image.setImageResource(R.mipmap.creategreen);
                        create_cord_text_name.setText("请录入绿卡名片名称");
                        cord_message_text.setText("此名为唯一昵称可通过搜索昵称,搜索到您此张名片。");
                    } else if (cardType == 2) {
                        cord_type_image.setImageResource(R.mipmap.createpink);
                        create_cord_text_name.setText("请录入粉卡名片名称");
                        cord_message_text.setText("此名为唯一昵称,在线匹配交朋友仅粉卡可使用。");
                    }
                    create_cord_cancel = view.findViewById(R.id.Create_Cord_Cancel);
                    // Cancelling leaves the whole page, not just the dialog, so the owner cannot
                    // use the page without a name.
                    create_cord_cancel.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            MessageActivty.this.finish();
                        }
                    });
                    create_cord_finish = view.findViewById(R.id.Create_Cord_Finish);
                    green_details_edit_name = view.findViewById(R.id.Green_Details_Edit_Name);

                    // Posts the typed nickname for this card. On code 200 the dialog closes and
                    // the header shows the new name. Any other code shows that code in a toast and
                    // keeps the dialog open so the user can retry.
                    create_cord_finish.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Map<String, Object> map = new HashMap<>();
                            map.put("id", blueCardId);
                            map.put("nickName", green_details_edit_name.getText().toString());
                            RetrofitHttp.getInstance().post("blueCard/update?", map, new RetrofitHttp.Callback() {
                                @Override
                                public void onSuccess(String m) {
                                    AddFriendBean bean = new Gson().fromJson(m, AddFriendBean.class);
                                    if (bean.getCode() != 200) {
                                        Toast.makeText(MessageActivty.this, String.valueOf(bean.getCode()), Toast.LENGTH_LONG).show();
                                    } else {
                                        nameDialog.dismiss();
                                        // Reads the name back from the request map, so the header
                                        // shows exactly the value that was posted.
                                        text_name.setText("" + map.get("nickName"));
                                    }

                                }

                                @Override
                                public void onFail(String m) {

                                }

                            });

                        }
                    });

                    // Every load prepares the dialog, but only the owner sees it; visitors get the
                    // default header text.
                    if (myCard()) {
                        // A resume reloads the card; the dialog of the last load gives way.
                        if (mNameDialog != null) {
                            mNameDialog.dismiss();
                        }
                        mNameDialog = nameDialog;
                        nameDialog.show();
                    }


                } else {
                    //显示名字
                    text_name.setText("" + blueBean.getData().getNickName());

                }
                // The remark name appears only when the server sends one.
                if (blueBean.getData().getRemarkName() != null){
                    tv_remark.setText("" + blueBean.getData().getRemarkName());
                    tv_remark.setVisibility(View.VISIBLE);
                }else {
                    tv_remark.setVisibility(View.GONE);
                }

                List<OrangeMessageBean.DataBean.MeaBadgesBean> meaBadges = blueBean.getData().getMeaBadges();
                // Badges count as content; the horizontal list is given the card owner's id so its
                // items can refer to that user.
                if (meaBadges != null && meaBadges.size() > 0) {
                    hasContent = true;
                    MeaBadgesAdapter adapter = new MeaBadgesAdapter(MessageActivty.this, meaBadges);
                    LinearLayoutManager lm = new LinearLayoutManager(MessageActivty.this);
                    lm.setOrientation(LinearLayoutManager.HORIZONTAL);
                    rv_hz.setLayoutManager(lm);
                    rv_hz.setAdapter(adapter);
                    ll_hz.setVisibility(View.VISIBLE);
                    adapter.setUserId(blueBean.getData().getUserId());
                    hasContent = true;
                } else {
                    ll_hz.setVisibility(View.GONE);
                }

                List<OrangeMessageBean.DataBean.FilmsBean> list = new ArrayList<>();
                // Only films whose type is not 0 are shown; a null or empty film list leaves list
                // empty and hides the section.
                if (blueBean.getData().getFilms() != null && blueBean.getData().getFilms().size() > 0) {
                    for (OrangeMessageBean.DataBean.FilmsBean bean : blueBean.getData().getFilms()) {
                        if (bean.getType() != 0) {
                            list.add(bean);
                        }
                    }
                }
                if (list.size() > 0) {
                    hasContent = true;
                    ll_film.setVisibility(View.VISIBLE);
                    FilmOverFormerAdapter adapter = new FilmOverFormerAdapter(MessageActivty.this);
                    adapter.setImgUrlsAndBindViewPager(vp_film, list, 2);
                    vp_film.setAdapter(adapter);
                    // Starting far from zero leaves pages on both sides to swipe through;
                    // onPageSelected wraps every position back into the film list.
                    vp_film.setCurrentItem(100000);
                    // Reloads reuse the same ViewPager, so the old listener is removed first,
                    // keeping one title update per page change.
                    if (mFilmPageListener != null) {
                        vp_film.removeOnPageChangeListener(mFilmPageListener);
                    }
                    vp_film.addOnPageChangeListener(mFilmPageListener = new ViewPager.OnPageChangeListener() {
                        @Override
                        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                        }

                        @Override
                        public void onPageSelected(int position) {
                            // Pager positions can run past the film count and are wrapped with
                            // modulo; with 3 films, position 100000 maps to 100000 % 3 = 1. The
                            // wrapped index stays local, so mVpSelectPos, which indexes modelList in
                            // showSend, the settings click and the request methods, is left alone.
                            int filmPos = position % list.size();
                            tv_film_name.setText(list.get(filmPos).getName());
                        }

                        @Override
                        public void onPageScrollStateChanged(int state) {

                        }
                    });
                    // Snaps to the nearest lower multiple of the film count so that the wrapped
                    // index is 0. With 7 films, 100000 % 7 = 5 gives 99995, and 99995 % 7 = 0.
                    vp_film.setCurrentItem(100000 - 100000 % list.size());
                    // Matches the index-0 page that the snap lands on, so the title is correct
                    // before any swipe.
                    tv_film_name.setText(list.get(0).getName());
                } else {
                    ll_film.setVisibility(View.GONE);
                }
                // hasContent may already be true from the experience request if that callback
                // arrived first.
                if(!hasContent){
                    // Shown only when no section had content: no signature, bound card, badges,
                    // films or experiences.
                    ll_empty.setVisibility(View.VISIBLE);
                }else {
                    ll_empty.setVisibility(View.GONE);
                }

                //显示名片盒
                if (!TextUtils.equals(blueBean.getData().getUserId(), UserUtil.getUserId(MessageActivty.this)) &&
                        blueBean.getData().getCardBoxs() != null && blueBean.getData().getCardBoxs().size() != 0) {
                    OrangeBoxCardAdapter adapter = new OrangeBoxCardAdapter(blueBean.getData().getCardBoxs(), MessageActivty.this);
                    rv_card.setAdapter(adapter);
                    LinearLayoutManager manager = new LinearLayoutManager(MessageActivty.this);
                    manager.setOrientation(LinearLayoutManager.HORIZONTAL);
                    rv_card.setLayoutManager(manager);
                }

            }

            @Override
            public void onFail(String m) {
                // A failed detail request shows the empty state and leaves every other section as
                // it was.
                ll_empty.setVisibility(View.VISIBLE);
            }
        });
    }





    /**
     * The bound card's image is shown only when getOrangeCardBind() is non-null, so the tap opens
     * that bound card's page by its type and id.
     */
    @OnClick(R.id.depart_blue_card_image)
    public void onCardClick() {
        UserCenterUtil.startUser(this, blueBean.getData().getOrangeCardBind().getCardType(), blueBean.getData().getOrangeCardBind().getId());
    }
    /**
     * Kept so that opening the picker again dismisses the earlier dialog instead of stacking a
     * second one.
     */
    Dialog img_dialog = null;

    //头像设置的弹窗
    public void BottomDialogBack() {
        //创建底部弹窗
        if (img_dialog != null) {
            img_dialog.dismiss();
        }
        img_dialog = new Dialog(this, R.style.DialogTheme);
        //设置内容
        View inflate = View.inflate(this, R.layout.back_image_layout, null);
        img_dialog.setContentView(inflate);
        Window window = img_dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);// 设置显示在底部
        window.setWindowAnimations(R.style.main_menu_animStyle);// 设置动画样式
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        img_dialog.show();
        //弹窗事件设置
        TextView view = img_dialog.findViewById(R.id.card_image_back);
        view.setText("更换背景");
        // The label follows mUpLoadType: 1 offers a head image change, and any other value offers
        // a background change.
        if (mUpLoadType == 1) {
            view.setText("更换头像");
        }
        img_dialog.findViewById(R.id.card_image_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //点击更换背景，跳转图库
                PicturlUtil.selectPicterCute(MessageActivty.this, new ArrayList<>(),1, 1, 1);
                img_dialog.cancel();
            }
        });
        img_dialog.findViewById(R.id.card_finish).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                img_dialog.cancel();
            }
        });

    }

    /**
     * Loads the viewer's own cards into vpUserCard. cardData replaces modelList and picks the
     * starting index; onCardSelect follows the swipes. Both callbacks end in showSend, so the
     * buttons always match the selected card.
     */
    private void getCard() {
        UserCardUtil.getCard(this, blueCardId, 1, vpUserCard, from_card, new UserCardUtil.CardInterface() {
            @Override
            public void onCardSelect(int position) {
                mVpSelectPos = position;
                showSend();
            }

            @Override
            public void cardData(List<SlideOrangeCardBean> list) {
                // from_card picks the starting card only when it is between 0 and 3; -1 (no extra)
                // or any other value starts at 0.
                if (from_card >= 0 && from_card <= 3) {
                    mVpSelectPos = from_card;
                } else {
                    mVpSelectPos = 0;
                }
                modelList.clear();
                modelList.addAll(list);
                showSend();
            }
        });
    }
    /**
     * Expects modelList to be filled and mVpSelectPos to be inside it; the send button appears
     * only when the selected card has hasSendMessage set to 1.
     */
    private void showSend() {
        SlideOrangeCardBean slideOrangeCardBean = modelList.get(mVpSelectPos);
       showRightButton(slideOrangeCardBean);
        if(slideOrangeCardBean.getHasSendMessage()==1){
            tv_send.setVisibility(View.VISIBLE);
        }else {
            tv_send.setVisibility(View.GONE);
        }
    }

    /**
     * INVISIBLE keeps the icons' space in the layout. Add hides once the cards are friends; follow
     * hides once following, or whenever the sending card's type is 2.
     */
    private void showRightButton(SlideOrangeCardBean slideOrangeCardBean) {
        if(slideOrangeCardBean.getHasFriend()==1){
            iv_add.setVisibility(View.INVISIBLE);
        }else {
            iv_add.setVisibility(View.VISIBLE);
        }
        if(slideOrangeCardBean.getHasFollow()==1||slideOrangeCardBean.getCardType()==2){
            iv_eye.setVisibility(View.INVISIBLE);
        }else {
            iv_eye.setVisibility(View.VISIBLE);
        }
    }
    /**
     * Upload finished; the URL still has to be saved on the card.
     */
    @Override
    public void onSuccess(String url) {
        updateImg(url);
    }

    /**
     * mUpLoadType 2 saves the URL as backImage, and anything else as headImage. The progress
     * dialog closes in both callbacks, and a 200 answer reloads the page through getData so the
     * new image shows.
     */
    private void updateImg(String url) {
        Map<String, Object> map = new HashMap<>();
        map.put("id", blueCardId);

        //上传类型 1头像 2 名片背景
        if (mUpLoadType == 2) {
            map.put("backImage", url);
        } else {
            map.put("headImage", url);
        }

        RetrofitHttp.getInstance().post("blueCard/update?", map, new RetrofitHttp.Callback() {
            @Override
            public void onSuccess(String m) {
                dialog.dismiss();
                AddFriendBean bean = new Gson().fromJson(m, AddFriendBean.class);
                if (bean.getCode() == 200) {

                    getData();
                } else {
                    Toast.makeText(MessageActivty.this, String.valueOf(bean.getCode()), Toast.LENGTH_LONG).show();
                }

            }

            @Override
            public void onFail(String m) {
                dialog.dismiss();
            }

        });
    }

    @Override
    public void onFail() {

    }
    /**
     * The selected sending card is the sender and the viewed card, with its owner and nickname, is
     * the target.
     */
    @OnClick(R.id.tv_send)
    public void onSendClick() {
        SlideOrangeCardBean slideOrangeCardBean = modelList.get(mVpSelectPos);
        ChatUtil.getSingleTalkMsg(this,modelList.get(mVpSelectPos).getId(), UserUtil.getUserId(this),
                modelList.get(mVpSelectPos).getCardType(),blueCardId, blueBean.getData().getUserId(),blueBean.getData().getCardType(),slideOrangeCardBean.getHeadImage(),
                blueBean.getData().getNickName());
    }
    /**
     * If the target accepts friends without approval, the contact is added at once with no dialog;
     * otherwise a dialog collects a message that is sent with the request.
     */
    @OnClick(R.id.iv_add)
    public void onAddClick() {
        if(blueBean.getData().getAddFriendHasAgree()==1){
            addFriend();
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(this);

        View view = getLayoutInflater().inflate(R.layout.departbluerequest_layout, null);

        builder.setView(view);

        SimpleDraweeView blue_depart_image = view.findViewById(R.id.blue_depart_image);

        EditText blue_depart_edit_message = view.findViewById(R.id.blue_depart_edit_message);

        TextView textView = view.findViewById(R.id.blue_depart_text_cancel);
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                show.dismiss();
            }
        });

        // The dialog shows the sending card's own head image.
        Uri uri = Uri.parse(modelList.get(mVpSelectPos).getHeadImage());
        blue_depart_image.setImageURI(uri);

        TextView textView1 = view.findViewById(R.id.blue_depart_text_cancel);
        textView1.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                show.dismiss();
            }
        });

        TextView textView2 = view.findViewById(R.id.blue_depart_text_confirm);
        textView2.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                addFriend(blue_depart_edit_message.getText().toString());
                show.dismiss();

            }
        });
        // builder.show() returns the dialog stored in show; the button handlers can only run after
        // this assignment, so they always dismiss this dialog.
        show = builder.show();
    }
    /**
     * Reuses the friend request layout with a follow title and hint; confirming sends the message
     * through insert.
     */
    @OnClick(R.id.iv_eye)
    public void onFollowClick() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View view = getLayoutInflater().inflate(R.layout.departbluerequest_layout, null);
        builder.setView(view);
        TextView tv_title = view.findViewById(R.id.tv_title);
        tv_title.setText("申请关注");
        SimpleDraweeView blue_depart_image = view.findViewById(R.id.blue_depart_image);
        EditText blue_depart_edit_message = view.findViewById(R.id.blue_depart_edit_message);
        blue_depart_edit_message.setHint("我想关注你的主页");
        TextView textView = view.findViewById(R.id.blue_depart_text_cancel);
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                show.dismiss();
            }
        });

        Uri uri = Uri.parse(modelList.get(mVpSelectPos).getHeadImage());
        blue_depart_image.setImageURI(uri);

        TextView textView1 = view.findViewById(R.id.blue_depart_text_cancel);
        textView1.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                show.dismiss();
            }
        });

        TextView textView2 = view.findViewById(R.id.blue_depart_text_confirm);
        textView2.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                insert(blue_depart_edit_message.getText().toString());
                show.dismiss();

            }
        });
        show = builder.show();
    }


    /**
     * 关注
     */
    private void insert(String msg) {
        // From-fields come from the selected sending card, and to-fields come from the viewed
        // card. The result is only reported in a toast; unlike the friend requests, the local card
        // state and buttons are left unchanged.
        Map<String, Object> map = new HashMap<>();
        map.put("fromUserId", UserUtil.getUserId(this));

        map.put("fromCardId", modelList.get(mVpSelectPos).getId());
        map.put("fromCardType", modelList.get(mVpSelectPos).getCardType());

        map.put("toCardId",blueBean.getData().getId() );
        map.put("toUserId",blueBean.getData().getUserId());
        map.put("toCardType", blueBean.getData().getCardType());

        map.put("message", msg);
        RetrofitHttp.getInstance().post("followRequest/insert?", map, new RetrofitHttp.Callback() {
            @Override
            public void onSuccess(String m) {
                //申请关注返回
                ApplyBean bean = new Gson().fromJson(m, ApplyBean.class);
                if (bean.getCode() == 200) {
                    Toast.makeText(MessageActivty.this, "关注请求已发送", Toast.LENGTH_LONG).show();
                } else {
                    Toast.makeText(MessageActivty.this, "申请失败", Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFail(String m) {
            }
        });
    }

    /**
     * 加好友
     */
    private void addFriend(String msg) {
        // Sends a friend request with a message. On code 200 the sending card is marked as a
        // friend locally and the buttons are refreshed, so the add icon hides without a reload.
        Map<String, Object> map = new HashMap<>();

        map.put("fromCardId", modelList.get(mVpSelectPos).getId());
        map.put("fromUserId", UserUtil.getUserId(this));
        map.put("fromCardType", modelList.get(mVpSelectPos).getCardType());

        map.put("toCardId", blueBean.getData().getId());
        map.put("toUserId", blueBean.getData().getUserId());
        map.put("toCardType", blueBean.getData().getCardType());

        map.put("message", msg);

        RetrofitHttp.getInstance().post("imContactRequest/insert?", map, new RetrofitHttp.Callback() {
            @Override
            public void onSuccess(String m) {
                //发送好友申请返回
                AddFriendBean bean = new Gson().fromJson(m, AddFriendBean.class);
                if (bean.getCode() == 200) {
                    modelList.get(mVpSelectPos).setHasFriend(1);
                    showRightButton(modelList.get(mVpSelectPos));
                } else {
                    Toast.makeText(MessageActivty.this, "申请失败", Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFail(String m) {
            }
        });
    }

    /**
     * 加好友
     */
    private void addFriend() {
        // Variant without a message, used when the target accepts friends without approval; it
        // calls a different endpoint but updates the local state the same way on code 200.
        Map<String, Object> map = new HashMap<>();

        map.put("fromCardId", modelList.get(mVpSelectPos).getId());
        map.put("fromUserId", UserUtil.getUserId(this));
        map.put("fromCardType", modelList.get(mVpSelectPos).getCardType());

        map.put("toCardId", blueBean.getData().getId());
        map.put("toUserId", blueBean.getData().getUserId());
        map.put("toCardType", blueBean.getData().getCardType());

        RetrofitHttp.getInstance().post("imContactRequest/juestInsertContact?", map, new RetrofitHttp.Callback() {
            @Override
            public void onSuccess(String m) {
                //发送好友申请返回
                AddFriendBean bean = new Gson().fromJson(m, AddFriendBean.class);
                if (bean.getCode() == 200) {
                    modelList.get(mVpSelectPos).setHasFriend(1);
                    showRightButton(modelList.get(mVpSelectPos));
                } else {
                    Toast.makeText(MessageActivty.this, "申请失败", Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFail(String m) {
            }
        });
    }
    /**
     * Filled only by getCard's cardData, so it stays empty on the owner's own card; every method
     * that indexes it with mVpSelectPos relies on that load having happened.
     */
    List<SlideOrangeCardBean> modelList = new ArrayList<>();
    /**
     * Reset in onResume, set by any section that shows something, and read at the end of getData's
     * callback.
     */
    boolean hasContent = false;
    /**
     * Starting index taken from the "from_card" extra, or -1 when the extra is absent.
     */
    int from_card;
}
