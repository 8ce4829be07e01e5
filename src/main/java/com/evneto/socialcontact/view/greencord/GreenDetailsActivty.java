/*
 * Shows one card's profile, which the class comment calls a green card, loaded from the
 * "greenCard/findDetail" endpoint. If the viewer is not the owner, it also shows a contact panel
 * for following, adding as a friend or chatting. onCreate binds the views, reads the intent extras
 * and wires the header buttons, and onResume calls getData on every resume. getData replaces
 * detailsBean and data and rebuilds every section; for a non-owner it calls getCard, which fills
 * modelList and mVpSelectPos, and the settings, follow, add and send actions read those two
 * fields. An owner changes images in this order: BottomDialogBack, the picture picker,
 * onActivityResult, UpImgUtil.upLoad, onSuccess(path), updateImg, then getData again; imgType is
 * shared along that path.
 */
package com.evneto.socialcontact.view.greencord;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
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
import com.evneto.socialcontact.adapter.meabadgesadapter.GreenMeaBadgesAdapter;
import com.evneto.socialcontact.adapter.orange.OrangeBoxCardAdapter;
import com.evneto.socialcontact.bean.addfriendbean.AddFriendBean;
import com.evneto.socialcontact.bean.greenbean.GreenDetailsBean;
import com.evneto.socialcontact.bean.meabean.applybean.ApplyBean;
import com.evneto.socialcontact.bean.orangebean.OrangeMessageBean;
import com.evneto.socialcontact.bean.orangebean.SlideOrangeCardBean;
import com.evneto.socialcontact.bean.register.RegisterBean;
import com.evneto.socialcontact.view.LookBigPicActivity;
import com.evneto.socialcontact.view.film.time.filmview.FilmOverFormerAdapter;
import com.evneto.socialcontact.view.pinkcord.OtherPinkSetActivty;
import com.evneto.socialcontact.view.user.UserCardUtil;
import com.evneto.socialcontact.view.user.UserCenterUtil;
import com.evneto.tool.RetrofitHttp.RetrofitHttp;
import com.evneto.tool.utils.StatusBarUtil;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 *
 * UserCenter 绿卡界面
 */

public class GreenDetailsActivty extends AppCompatActivity implements UpImgUtil.upImgInterface{
    /**
     * Taken from the "UserCardId" extra and reused as greenCardId for the detail fetch, as id for
     * the name and image updates, as userCardId for the settings screen and as the receiving card
     * in chat; it is null if the extra is absent.
     */
    private String greenCardId;
    private ImageView green_deta_imageback, green_deta_back, green_deta_sz, green_deta_headcord;
    private AppBarLayout app_bar;
    private Toolbar toolbar;
    private TextView green_deta_name, green_deta_site, green_deta_signature, green_deta_sex;
    private RelativeLayout green_linearlayout_show, green_details_relativelayout;
    private LinearLayout green_message_vip, green_blue_card_lin, green_linearlayout_no, green_details_lin, Green_Message_Huizhang_Lin, Green_Details_Show_Lin, Green_Details_age_linerlayout,Green_Details_huizhang_linerlayout;
    private RecyclerView  Green_Details_Badges_RecyclerView;
    private ViewPager Green_Message_Film_Vp;
    private ImageView green_details_sex, cord_type_image;
    private Button create_cord_cancel, create_cord_finish;
    private TextView create_cord_text_name, cord_message_text;
    private EditText green_details_edit_name;
    private SimpleDraweeView green_card_image;
    private RelativeLayout green_calling_relative;


    /**
     * Click handlers that run before the first response read this empty bean instead of null; each
     * successful fetch replaces it with detailsBean.getData().
     */
    private GreenDetailsBean.DataBean data = new GreenDetailsBean.DataBean();

    /**
     * Filled only by getCard's cardData callback, which clears it and adds the whole result;
     * mVpSelectPos indexes it, and each of the settings (non-owner), follow, add-friend and send
     * paths calls get on it, so it must hold that index before they run.
     */
    List<SlideOrangeCardBean> modelList = new ArrayList<>();
    /**
     * From the "from_card" extra, default -1; cardData uses it as the starting index only when it
     * is between 0 and 3, and it is also passed to UserCardUtil.getCard.
     */
    int from_card;
    @BindView(R.id.ll_friend)
    LinearLayout ll_friend;
    @BindView(R.id.iv_add)
    ImageView iv_add;
    @BindView(R.id.iv_eye)
    ImageView iv_eye;
    @BindView(R.id.tv_send)
    TextView tv_send;
    @BindView(R.id.tv_remark)
    TextView tv_remakr;

    @BindView(R.id.rl_card)
    RelativeLayout rl_card;
    @BindView(R.id.ll_user)
    LinearLayout ll_user;
    @BindView(R.id.vp_user_card)
    ViewPager vp_user_card;
    @BindView(R.id.rv_card)
    RecyclerView rv_card;
    @BindView(R.id.rl_box)
    RelativeLayout rl_box;
    @BindView(R.id.iv_box)
    ImageView iv_box;
    @BindView(R.id.ll_film)
    LinearLayout ll_film;
    @BindView(R.id.tv_film_name)
    TextView tv_film_name;
    /**
     * Shown when an upload starts in onActivityResult and dismissed by the upload's onFail or by
     * either outcome of the updateImg request.
     */
    ProgressDialog dialog;

    /**
     * Shared by the follow and add-friend prompts; each assigns it when shown, and its buttons
     * dismiss whichever prompt was shown last.
     */
    AlertDialog requestDialog;

    /**
     * The name-entry prompt; getData dismisses any earlier one before it may show a new one, and a
     * successful rename dismisses it.
     */
    AlertDialog nameDialog;

    /**
     * Kept so the next getData can remove the old listener; without that, each refresh would add
     * another listener that indexes an older film list.
     */
    ViewPager.OnPageChangeListener filmPageListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind and the findViewById calls, because both
        // look up views in it.
        setContentView(R.layout.activity_green_details_activty);
        ButterKnife.bind(this);
        StatusBarUtil.setImmersiveStatusBar(this, true);
        Intent intent = getIntent();
        greenCardId = intent.getStringExtra("UserCardId");
        from_card = intent.getIntExtra("from_card", -1);

        // These stay hidden until getData learns whether the viewer owns the card; only a
        // non-owner gets the contact panel back.
        ll_user.setVisibility(View.GONE);
        rl_card.setVisibility(View.GONE);
        ll_friend.setVisibility(View.GONE);
        // Built once and reused by every image upload.
        dialog = ProgressDialog.newBuilder(GreenDetailsActivty.this).build();

        green_deta_imageback = findViewById(R.id.green_deta_imageback);

        green_deta_back = findViewById(R.id.green_deta_back);
        green_deta_sz =  findViewById(R.id.green_deta_sz);
        green_deta_name =  findViewById(R.id.green_deta_name);
        green_deta_headcord = findViewById(R.id.green_deta_headcord1);
        green_deta_site =  findViewById(R.id.green_deta_site);
        green_deta_signature =  findViewById(R.id.green_deta_signature);

        green_linearlayout_show =  findViewById(R.id.green_linearlayout_show);
        green_linearlayout_no =  findViewById(R.id.green_linearlayout_no);
        green_details_lin =  findViewById(R.id.green_details_lin);
        green_details_sex =  findViewById(R.id.green_details_sex);

        green_details_relativelayout =  findViewById(R.id.green_details_relativelayout);
        Green_Message_Film_Vp =  findViewById(R.id.Green_Message_Film_Vp);
        Green_Details_Show_Lin =  findViewById(R.id.Green_Details_Show_Lin);

        green_deta_sex =  findViewById(R.id.green_deta_sex);

        Green_Details_age_linerlayout =  findViewById(R.id.green_details_age_linearlayout);
        Green_Details_huizhang_linerlayout = findViewById(R.id.green_details_huizhang_linearlayout);

        Green_Details_Badges_RecyclerView =  findViewById(R.id.Green_Details_Badges_RecyclerView);
        Green_Message_Huizhang_Lin = findViewById(R.id.Green_Message_Huizhang_Lin);

        green_card_image = findViewById(R.id.green_card_image);
        green_blue_card_lin = findViewById(R.id.green_blue_card_lin);
        green_calling_relative = findViewById(R.id.green_calling_relative);
        green_message_vip = findViewById(R.id.Green_Message_Vip);


        initView();
        initToolbar();
        green_deta_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Does nothing until detailsBean has loaded. The owner goes to GreenSetActivty with the
        // card id; anyone else goes to OtherPinkSetActivty with the follow, friend and contact
        // flags of the selected card, which needs modelList to hold an entry at mVpSelectPos.
        green_deta_sz.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (detailsBean != null && detailsBean.getData() != null) {
                    if (myCard()) {
                        Intent intent = new Intent(GreenDetailsActivty.this, GreenSetActivty.class);
                        intent.putExtra("UserCardId", detailsBean.getData().getId());
                        startActivity(intent);
                    } else {
                        Intent intent = new Intent(GreenDetailsActivty.this, OtherPinkSetActivty.class);
                        intent.putExtra("userid", data.getUserId());
                        intent.putExtra("remark",data.getRemarkName());
                        intent.putExtra("userCardId", greenCardId);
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
        // imgType has to be set before BottomDialogBack runs, because the sheet label and the key
        // later sent by updateImg both read it; 1 means head image. Non-owners get the full-size
        // image instead.
        green_deta_headcord.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.equals(data.getUserId(), UserUtil.getUserId(GreenDetailsActivty.this))) {
                    imgType = 1;
                    BottomDialogBack();
                } else if (data != null) {
                    Intent intent = new Intent(GreenDetailsActivty.this, LookBigPicActivity.class);
                    intent.putExtra("image", data.getHeadImage());
                    startActivity(intent);
                }

            }
        });

        // Only the owner gets a response here; imgType 0 makes the upload go to backImage.
        green_deta_imageback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.equals(data.getUserId(), UserUtil.getUserId(GreenDetailsActivty.this))) {
                    imgType = 0;
                    BottomDialogBack();
                }
            }
        });
        // Checks only the write permission but requests read and write together with request code
        // 1.
        requestStoragePermission();
    }

    /**
     * The check needs data to be non-null and its userId to match the stored user id;
     * TextUtils.equals also returns true when both ids are null.
     */
    private boolean myCard() {
        if (data == null) {
            return false;
        } else if (TextUtils.equals(data.getUserId(), UserUtil.getUserId(this))) {
            return true;
        }
        return false;
    }

    /**
     * Fades the toolbar in as the app bar collapses. With density 2, alphaMaxOffset is 300 px; an
     * offset of -150 gives alpha 150*255/300 = 127, which picks the dark icons, and an offset of
     * -60 gives 51, which keeps the light ones. Calling mutate() stops the alpha change from
     * reaching other users of the same drawable state.
     */
    private void initView() {
        toolbar = findViewById(R.id.toolbar1);
        app_bar = findViewById(R.id.app_bar);
        //完全展开时的高度
        final int alphaMaxOffset = dpToPx(150);
        toolbar.getBackground().mutate().setAlpha(0);//设置toolbar背景透明度
        //app_bar的监听，渐变
        app_bar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {

            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                int alpha = 255;
                // verticalOffset is 0 when fully expanded and grows more negative as the bar
                // collapses; from -alphaMaxOffset onwards the background is fully opaque.
                if (verticalOffset > (-alphaMaxOffset)) {
                    alpha = (-verticalOffset) * 255 / alphaMaxOffset;
                    toolbar.getBackground().mutate().setAlpha(alpha);
                } else {
                    toolbar.getBackground().mutate().setAlpha(255);
                }
                // 120 is the alpha at which the icons switch from the light set to the dark set,
                // so they stay readable against the background that is fading in.
                if (alpha > 120) {
                    green_deta_back.setImageResource(R.mipmap.left);
                    green_deta_sz.setImageResource(R.mipmap.setblack);
                } else {
                    green_deta_back.setImageResource(R.mipmap.leftone);
                    green_deta_sz.setImageResource(R.mipmap.set);
                }
            }
        });
    }

    /**
     * The toolbar is pushed down by the status bar height and made taller by the same amount, so
     * its content sits below a status bar it now draws behind. For example, with density 3 and a
     * 72 px status bar, the height becomes 138 + 72 = 210 px. Any exception is printed and the
     * toolbar keeps whatever changes were already made.
     */
    protected void initToolbar() {
        try {
            if (toolbar != null) {
                int statusBarHeight = getStatusBarHeight();//获取状态栏高度
                if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {//android4.4以上才有沉浸式状态效果
                    openAndroidLStyle();//android5.0沉浸式状态栏

                    //根据需求添加状态栏高度marginTop值，达到沉浸式效果，显示你想要显示的效果
                    toolbar.setPadding(0, statusBarHeight, 0, 0);
                    // 这里加的高度可以自由设置  = titleHeight(默认Toolbar高度) + statusBarHeight(状态栏高度)
                    toolbar.getLayoutParams().height = dpToPx(46) + statusBarHeight;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //5.0沉浸式状态栏
    public void openAndroidLStyle() {
        // On 5.0 and later, the layout extends under the status bar and the status bar is made
        // transparent; between 4.4 and 5.0 the translucent-status flag is used instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {//5.0及以上
            Window window = getWindow();
            //取消状态栏透明
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            //添加Flag把状态栏设为可绘制模式
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);//设置状态栏颜色透明
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {//4.4到5.0
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);//透明状态栏
        }
    }

    //获取状态栏高度
    public int getStatusBarHeight() {
        // Reads the status_bar_height resource id from the internal R$dimen class through
        // reflection, then asks Resources for its pixel size; if any step throws, it returns 0,
        // and the toolbar then gets no extra padding.
        Class<?> c = null;
        Object obj = null;
        java.lang.reflect.Field field = null;
        int x = 0, statusBarHeight = 0;
        try {
            c = Class.forName("com.android.internal.R$dimen");
            obj = c.newInstance();
            field = c.getField("status_bar_height");
            x = Integer.parseInt(field.get(obj).toString());
            statusBarHeight = getResources().getDimensionPixelSize(x);
        } catch (Exception e1) {
            e1.printStackTrace();
        }
        return statusBarHeight;
    }

    //dp转换成px
    public static int dpToPx(float dp) {
        // Uses the system display density, and adding 0.5 before the cast rounds to the nearest
        // pixel: 46 dp at density 2.625 gives 120.75 + 0.5, which becomes 121.
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }

    private void requestStoragePermission() {
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            //请求读取手机内存权限
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful return from the picture selector counts here. The cropped path of the
        // first selected item is uploaded, and this activity receives the upload result through
        // onSuccess(path) or onFail.
        if (resultCode == RESULT_OK && requestCode == PictureConfig.CHOOSE_REQUEST) {
            // 图片选择结果回调
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            if (selectList != null && selectList.size() > 0) {
                // The progress dialog stays up through the upload and the following update
                // request; updateImg and onFail close it.
                dialog.show();
                UpImgUtil.upLoad(GreenDetailsActivty.this, selectList.get(0).getCutPath(), this);
            }
        }
    }

    /**
     * Because the fetch runs on every resume, returning from the settings screens or the picker
     * redraws everything, including the adapters and the name prompt.
     */
    @Override
    protected void onResume() {
        super.onResume();
        getData();
    }

    private void getData() {
        Map<String, Object> params = new HashMap<String, Object>();//请求参数
        params.put("greenCardId", greenCardId);
        // otherUserId is the viewer's own id, sent next to the card id being viewed.
        params.put("otherUserId", UserUtil.getUserId(this));
        RetrofitHttp.getInstance().Get("greenCard/findDetail?", params, new RetrofitHttp.Callback() {
            @Override
            public void onSuccess(String res) {
                Gson gson = new Gson();
                detailsBean = gson.fromJson(res, GreenDetailsBean.class);
                // The content containers are shown and the empty placeholder hidden first; the
                // placeholder's final state is decided at the end from hasProfileContent.
                ll_user.setVisibility(View.VISIBLE);
                Green_Details_Show_Lin.setVisibility(View.VISIBLE);
                green_linearlayout_no.setVisibility(View.GONE);

                data = detailsBean.getData();
                // 是否显示 由通讯录卡片组成的联系界面
                if (TextUtils.equals(data.getUserId(), UserUtil.getUserId(GreenDetailsActivty.this))) {
                    ll_friend.setVisibility(View.GONE);
                    rl_card.setVisibility(View.GONE);
                } else {
                    ll_friend.setVisibility(View.VISIBLE);
                    rl_card.setVisibility(View.VISIBLE);
                    getCard();
                }
                // 有卡盒图片则显示卡盒
                if (TextUtils.isEmpty(data.getBoxCardImage())) {
                    rl_box.setVisibility(View.GONE);
                } else {
                    rl_box.setVisibility(View.VISIBLE);
                    BitmapUtil.showRadiusImage(GreenDetailsActivty.this, data.getBoxCardImage(), 40, iv_box);
                    CardUtil.showCard(data.getBoxCardType(), rl_box);
                    rl_box.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            UserCenterUtil.startUser(GreenDetailsActivty.this, data.getBoxCardType(), data.getBoxCardId());
                        }
                    });
                }
                // Set to true only by a signature, at least one film, a bound card or at least one
                // badge. Age, sex, location and head image do not count, so a profile with only
                // those still shows the placeholder.
                boolean hasProfileContent = false;
                if (data != null) {
                    // 设置数据
                    BitmapUtil.showRadiusImage(GreenDetailsActivty.this, data.getHeadImage(), 30, green_deta_headcord);
                    if (!TextUtils.isEmpty(data.getSignature())) {
                        green_deta_signature.setText("" + data.getSignature());
                        green_deta_signature.setVisibility(View.VISIBLE);
                        green_linearlayout_show.setVisibility(View.VISIBLE);
                        hasProfileContent = true;
                    } else {
                        green_deta_signature.setVisibility(View.GONE);
                        green_linearlayout_show.setVisibility(View.GONE);
                    }
                    green_deta_sex.setText("" + data.getAge());
                    // 蓝V认证 隐藏
                    if (data.getHasVip() == 1) {
                        green_message_vip.setVisibility(View.GONE);
                    } else {
                        green_message_vip.setVisibility(View.GONE);
                    }
                    // 地址显示权限控制
                    if (data.getPositionHasShow() == 1) {
                        green_details_lin.setVisibility(View.GONE);
                    } else {
                        green_details_lin.setVisibility(View.VISIBLE);
                        if (data.getPosition() == null) {
                            green_details_lin.setVisibility(View.GONE);
                        } else {
                            green_details_lin.setVisibility(View.VISIBLE);
                            String position1 = data.getPosition();//提取字符串  使用subString()方法提取字符串的范围  subString() 包前不包后
                            if (position1.indexOf("-") > 0) {
                                position1 = position1.substring(0, position1.indexOf("-"));
                            }
                            green_deta_site.setText("" + position1);
                        }
                    }
                    // 年龄显示控制 为 隐藏 则 年龄文字也隐藏
                    if (data.getAgeHasShow() == 1) {
                        Green_Details_age_linerlayout.setVisibility(View.GONE);
                        green_deta_sex.setVisibility(View.GONE);
                    } else {
                        Green_Details_age_linerlayout.setVisibility(View.VISIBLE);
                        green_deta_sex.setVisibility(View.VISIBLE);
                    }
                    // 性别显示控制
                    if (detailsBean.getData().getSex() == 1) {   //性别 1为男
                        green_details_sex.setImageResource(R.mipmap.nan);
                    } else {
                        green_details_sex.setImageResource(R.mipmap.nv);
                    }
                    if (data.getSexHasShow() == 0) {
                        green_details_sex.setVisibility(View.VISIBLE);
                    } else {
                        green_details_sex.setVisibility(View.GONE);
                    }
                    // 影片
                    List<OrangeMessageBean.DataBean.FilmsBean> filmList = new ArrayList<>();
                    for (OrangeMessageBean.DataBean.FilmsBean bean : data.getFilms()) {
                        if (bean.getType() != 0) {
                            filmList.add(bean);
                        }
                    }
                    if (filmList.size() > 0) {
                        hasProfileContent = true;
                        green_details_relativelayout.setVisibility(View.VISIBLE);
                        FilmOverFormerAdapter adapter = new FilmOverFormerAdapter(GreenDetailsActivty.this);
                        adapter.setImgUrlsAndBindViewPager(Green_Message_Film_Vp, filmList, 2);
                        Green_Message_Film_Vp.setAdapter(adapter);
                        // The jump to page 100000 happens before the new listener is attached, so
                        // it does not update the title; after the listener is attached the pager
                        // returns to page 0 and the first title is set directly.
                        Green_Message_Film_Vp.setCurrentItem(100000);
                        // Removes the listener left by the previous fetch, whose filmList may
                        // differ in size.
                        if (filmPageListener != null) {
                            Green_Message_Film_Vp.removeOnPageChangeListener(filmPageListener);
                        }
                        filmPageListener = new ViewPager.OnPageChangeListener() {
                            @Override
                            public void onPageSelected(int position) {
                                // For example, with 3 films, page 100000 maps to index 1.
                                // The film index is kept apart from mVpSelectPos, the card index.
                                int filmPos = position % filmList.size();
                                tv_film_name.setText(filmList.get(filmPos).getName());
                            }

                            @Override
                            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                            }

                            @Override
                            public void onPageScrollStateChanged(int state) {

                            }
                        };
                        Green_Message_Film_Vp.addOnPageChangeListener(filmPageListener);
                        Green_Message_Film_Vp.setCurrentItem(0);
                        tv_film_name.setText(filmList.get(0).getName());
                        ll_film.setVisibility(View.VISIBLE);
                    } else {
                        green_details_relativelayout.setVisibility(View.GONE);
                        ll_film.setVisibility(View.GONE);
                    }

                    // 绑定的卡片
                    if (data.getOrangeCardBind() == null) {
                        green_card_image.setVisibility(View.GONE);
                        green_blue_card_lin.setVisibility(View.GONE);

                    } else {
                        hasProfileContent = true;
                        int cardType = data.getOrangeCardBind().getCardType();
                        if (cardType == 0) { //橙卡
                            green_calling_relative.setBackgroundResource(R.mipmap.orange);
                        } else if (cardType == 1) {  //蓝卡
                            green_calling_relative.setBackgroundResource(R.mipmap.blue);
                        } else if (cardType == 3) {   //绿卡
                            green_calling_relative.setBackgroundResource(R.mipmap.green);
                        } else if (cardType == 2) {  //粉卡
                            green_calling_relative.setBackgroundResource(R.mipmap.pink);
                        }
                        Uri uri = Uri.parse(data.getOrangeCardBind().getHeadImage() + "");
                        green_card_image.setImageURI(uri);
                        green_card_image.setVisibility(View.VISIBLE);
                        green_blue_card_lin.setVisibility(View.VISIBLE);
                        green_card_image.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                UserCenterUtil.startUser(GreenDetailsActivty.this, cardType, data.getOrangeCardBind().getId());
                            }
                        });
                    }
                } else {
                    green_linearlayout_no.setVisibility(View.VISIBLE);
                }
                // Overrides the visibility set just above: the bound-card row appears only when
                // bindHomePage is not 0 and a bound card exists.
                if (data.getBindHomePage() == 0 || data.getOrangeCardBind() == null) {
                    green_blue_card_lin.setVisibility(View.GONE);
                } else {
                    green_blue_card_lin.setVisibility(View.VISIBLE);
                }
                // The background image is loaded only when one is present; otherwise the image
                // already in the view stays.
                if (detailsBean.getData().getBackImage() != null && !TextUtils.isEmpty(detailsBean.getData().getBackImage().toString())) {
                    Glide.with(GreenDetailsActivty.this)
                            .load(detailsBean.getData().getBackImage())
                            .into(green_deta_imageback);
                }
                // 徽章
                if (data.getMeaBadges() == null || data.getMeaBadges().size() == 0) {
                    Green_Details_huizhang_linerlayout.setVisibility(View.GONE);
                    Green_Details_Badges_RecyclerView.setVisibility(View.GONE);
                    Green_Message_Huizhang_Lin.setVisibility(View.GONE);
                } else {
                    hasProfileContent = true;
                    List<GreenDetailsBean.DataBean.MeaBadgesBean> badges = detailsBean.getData().getMeaBadges();
                    GreenMeaBadgesAdapter greenMeaBadgesAdapter = new GreenMeaBadgesAdapter(GreenDetailsActivty.this, badges);
                    greenMeaBadgesAdapter.setUserId(data.getUserId()); // 设置主人id
                    Green_Details_Badges_RecyclerView.setAdapter(greenMeaBadgesAdapter);
                    LinearLayoutManager layoutManager = new LinearLayoutManager(GreenDetailsActivty.this);
                    layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                    Green_Details_Badges_RecyclerView.setLayoutManager(layoutManager);
                    Green_Message_Huizhang_Lin.setVisibility(View.GONE);
                    Green_Details_huizhang_linerlayout.setVisibility(View.VISIBLE);
                    Green_Details_Badges_RecyclerView.setVisibility(View.VISIBLE);
                }

                // 昵称为空时弹窗录入名片名称
                AlertDialog.Builder builder = new AlertDialog.Builder(GreenDetailsActivty.this);
                View view = getLayoutInflater().inflate(R.layout.cord_type_name_layout, null);
                builder.setView(view);
                // Card type 0 changes only the icon and title, so the message keeps the layout's
                // default text; a type outside 0 to 3 leaves all three views as inflated.
                if (data.getNickName() == null) {
                    create_cord_text_name = view.findViewById(R.id.Create_Cord_Text_Name);//定义 TextView 请输入名字
                    cord_type_image = view.findViewById(R.id.Cord_Type_Image);//定义 ImageView 旗帜
                    cord_message_text = view.findViewById(R.id.Cord_Message_Text);//定义 TextView 对应 TextView 的文字解释

                    int cardType = data.getCardType();
                    Log.i("pinktype", cardType + "");
                    if (cardType == 0) {
                        cord_type_image.setImageResource(R.mipmap.createorange);//把 ImageView 的图片改为 橙色旗帜
                        create_cord_text_name.setText("请录入橙卡名片名称");
                    } else if (cardType == 1) {
                        cord_type_image.setImageResource(R.mipmap.createblue);//把 ImageView 的图片改为 蓝色旗帜
                        create_cord_text_name.setText("请录入蓝卡名片名称");
                        cord_message_text.setText("此名片应用于经历推荐,便于您建立社交关系圈,建议您录入真实姓名。");
                    } else if (cardType == 3) {
                        cord_type_image.setImageResource(R.mipmap.creategreen);//把 ImageView 的图片改为 绿色旗帜
                        create_cord_text_name.setText("请录入绿卡名片名称");
                        cord_message_text.setText("此名为唯一昵称可通过搜索昵称,搜索到您此张名片。");
                    } else if (cardType == 2) {
                        cord_type_image.setImageResource(R.mipmap.createpink);//把 ImageView 的图片改为 粉色旗帜
                        create_cord_text_name.setText("请录入粉卡名片名称");
                        cord_message_text.setText("此名为唯一昵称,在线匹配交朋友仅粉卡可使用。");
                    }

                    create_cord_cancel = view.findViewById(R.id.Create_Cord_Cancel);//定义 取消 Button
                    create_cord_cancel.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Cancelling the name prompt closes the whole screen, not just the
                            // dialog.
                            finish();
                        }
                    });
                    create_cord_finish = view.findViewById(R.id.Create_Cord_Finish);//定义 完成 Button
                    green_details_edit_name = view.findViewById(R.id.Green_Details_Edit_Name);
                    create_cord_finish.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Map<String, Object> params = new HashMap<String, Object>();//请求参数
                            params.put("id", greenCardId);
                            // The text is sent as entered, so an empty field is posted as an empty
                            // name.
                            params.put("nickName", green_details_edit_name.getText().toString());
                            RetrofitHttp.getInstance().post("greenCard/update?", params, new RetrofitHttp.Callback() {
                                @Override
                                public void onSuccess(String res) {
                                    Gson gson = new Gson();
                                    AddFriendBean bean = gson.fromJson(res, AddFriendBean.class);
                                    // A non-200 reply shows the numeric code. A 200 reply closes
                                    // the prompt; the name appears after the next getData.
                                    if (bean.getCode() != 200) {
                                        Toast.makeText(GreenDetailsActivty.this, String.valueOf(bean.getCode()), Toast.LENGTH_LONG).show();
                                    } else {
                                        nameDialog.dismiss();
                                    }
                                }

                                @Override
                                public void onFail(String res) {

                                }
                            });
                        }

                    });
                    // Dismissing the previous prompt stops every resume from stacking another
                    // dialog while the name is still missing.
                    if (nameDialog != null) {
                        nameDialog.dismiss();
                    }
                    // Only the card's owner is asked to name it.
                    if (myCard()) {
                        nameDialog = builder.show();
                    }
                } else {
                    green_deta_name.setText("" + data.getNickName());
                }
                // A remark is shown only to a non-owner and only when it is non-null.
                if (data.getRemarkName() == null || myCard()) {
                    tv_remakr.setVisibility(View.GONE);
                } else {
                    tv_remakr.setText(""+data.getRemarkName());
                    tv_remakr.setVisibility(View.VISIBLE);
                }

                // Only non-owners get the author's card boxes. With none, the placeholder is set
                // from hasProfileContent and the method returns early, which gives the same result
                // as the check at the end.
                if (!TextUtils.equals(data.getUserId(), UserUtil.getUserId(GreenDetailsActivty.this))) {
                    // 显示作者的卡片界面
                    if (data.getCardBoxs() == null || data.getCardBoxs().size() == 0) {
                        green_linearlayout_no.setVisibility(hasProfileContent ? View.GONE : View.VISIBLE);
                        return;
                    }
                    OrangeBoxCardAdapter adapter = new OrangeBoxCardAdapter(data.getCardBoxs(), GreenDetailsActivty.this);
                    rv_card.setAdapter(adapter);
                    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(GreenDetailsActivty.this);
                    linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                    rv_card.setLayoutManager(linearLayoutManager);
                }
                if (hasProfileContent) {
                    green_linearlayout_no.setVisibility(View.GONE);
                } else {
                    green_linearlayout_no.setVisibility(View.VISIBLE);
                }
            }

            // A failed request shows only the placeholder; views filled by an earlier fetch are
            // left as they were.
            @Override
            public void onFail(String res) {
                green_linearlayout_no.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * The image sheet; BottomDialogBack dismisses the old one before building a new one.
     */
    Dialog pic_dialog;
    /**
     * 0 means background and 1 means head image. The header click handlers set it, and both the
     * sheet label and the request key in updateImg read it.
     */
    private int imgType = 0;

    /**
     * Shows a full-width sheet at the bottom of the screen whose first button reads "更换背景", or
     * "更换头像" when imgType is 1. That button opens the cropping picker, whose result returns
     * through onActivityResult.
     */
    public void BottomDialogBack() {
        if (null != pic_dialog) {
            pic_dialog.dismiss();
        }
        pic_dialog = new Dialog(GreenDetailsActivty.this, R.style.DialogTheme);
        View view = View.inflate(GreenDetailsActivty.this, R.layout.back_image_layout, null);
        pic_dialog.setContentView(view);
        Window window = pic_dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.main_menu_animStyle);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        pic_dialog.show();
        TextView tv = pic_dialog.findViewById(R.id.card_image_back);
        tv.setText("更换背景");
        if (imgType == 1) {
            tv.setText("更换头像");
        }
        pic_dialog.findViewById(R.id.card_image_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                pic_dialog.cancel();
                PicturlUtil.selectPicterCute(GreenDetailsActivty.this, new ArrayList<LocalMedia>(), 1, 1, 1);
            }
        });
        pic_dialog.findViewById(R.id.card_finish).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                pic_dialog.cancel();
            }
        });
    }
    /**
     * Null until the first successful getData; the settings button waits for it.
     */
    GreenDetailsBean detailsBean ;

    /**
     * The selected index into modelList, set by onCardSelect or by cardData; everything that
     * builds a request or opens chat reads it.
     */
    int mVpSelectPos = 0;
    /**
     * UpImgUtil reports the uploaded path here; the progress dialog stays open until updateImg
     * gets its reply.
     */
    @Override
    public void onSuccess(String path) {
        updateImg(path);
    }

    /**
     * The upload failed, so only the progress dialog is closed; no update request is sent.
     */
    @Override
    public void onFail() {
        dialog.dismiss();
    }


    /**
     * Posts the new path under backImage when imgType is 0, or headImage otherwise. A 200 reply
     * refetches so the header shows the new image; any other reply shows the text of
     * bean.getData() in a toast.
     */
    private void updateImg(String path) {
        Map<String, Object> params = new HashMap<String, Object>();//请求参数
        params.put("id", greenCardId);
        if (imgType == 0) {
            params.put("backImage", path);
        } else {
            params.put("headImage", path);
        }
        RetrofitHttp.getInstance().post("greenCard/update?", params, new RetrofitHttp.Callback() {
            @Override
            public void onSuccess(String res) {
                dialog.dismiss();
                Gson gson = new Gson();
                RegisterBean bean = gson.fromJson(res, RegisterBean.class);
                if (bean.getCode() == 200) {
                    getData();
                } else {
                    Toast.makeText(GreenDetailsActivty.this, bean.getData().toString(), Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFail(String res) {
                dialog.dismiss();
            }
        });
    }

    /**
     * Passes the card id and the value 3 to UserCardUtil.getCard. cardData sets the starting index
     * before showSend reads it: a from_card of 2 selects index 2, while -1 or 5 selects 0. The
     * chosen index has to exist in result because showSend reads it straight away.
     */
    private void getCard() {
        UserCardUtil.getCard(this, greenCardId, 3, vp_user_card, from_card, new UserCardUtil.CardInterface() {
            @Override
            public void onCardSelect(int pos) {
                // A card switch in vp_user_card moves the selection and updates the buttons.
                mVpSelectPos = pos;
                showSend();
            }

            @Override
            public void cardData(List<SlideOrangeCardBean> result) {
                if (from_card >= 0 && from_card <= 3) {
                    mVpSelectPos = from_card;
                } else {
                    mVpSelectPos = 0;
                }
                modelList.clear();
                modelList.addAll(result);
                showSend();
            }
        });
    }

    /**
     * Reads the selected card, updates the add and follow buttons, and shows the send button only
     * when hasSendMessage is 1.
     */
    private void showSend() {
        SlideOrangeCardBean bean = modelList.get(mVpSelectPos);
        showRightButton(bean);
        if (bean.getHasSendMessage() == 1) {
            tv_send.setVisibility(View.VISIBLE);
        } else {
            tv_send.setVisibility(View.GONE);
        }

    }

    /**
     * @param model  设置是否显示加好友
     */
    private void showRightButton(SlideOrangeCardBean model) {
        // INVISIBLE, unlike GONE, keeps the button's space, so the row layout does not shift when
        // a flag changes.
        if (model.getHasFriend() == 1) {
            iv_add.setVisibility(View.INVISIBLE);
        } else {
            iv_add.setVisibility(View.VISIBLE);
        }
        // Card type 2 never offers a follow button, whatever its follow flag.
        if (model.getHasFollow() == 1 || model.getCardType() == 2) {
            iv_eye.setVisibility(View.INVISIBLE);
        } else {
            iv_eye.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Builds the follow-request prompt with the selected card's head image. Confirming sends
     * whatever was typed, possibly empty, through insert and then closes the prompt.
     */
    @OnClick(R.id.iv_eye)
    public void onFollowClick() {
        AlertDialog.Builder builder = new AlertDialog.Builder(GreenDetailsActivty.this);
        View view = getLayoutInflater().inflate(R.layout.departbluerequest_layout, null);
        builder.setView(view);
        TextView tv_title = view.findViewById(R.id.tv_title);
        tv_title.setText("申请关注");
        SimpleDraweeView blue_depart_image = view.findViewById(R.id.blue_depart_image);
        EditText blue_depart_edit_message = view.findViewById(R.id.blue_depart_edit_message);
        blue_depart_edit_message.setHint("我想关注你的主页");
        view.findViewById(R.id.blue_depart_text_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // requestDialog is assigned at the end of this method, before any button in the
                // dialog can be clicked.
                requestDialog.dismiss();
            }
        });

        blue_depart_image.setImageURI(Uri.parse(modelList.get(mVpSelectPos).getHeadImage()));
        view.findViewById(R.id.blue_depart_text_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requestDialog.dismiss();
            }
        });
        view.findViewById(R.id.blue_depart_text_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                insert(blue_depart_edit_message.getText().toString());
                requestDialog.dismiss();
            }

        });
        requestDialog = builder.show();
    }

    @OnClick(R.id.iv_add)
    public void onAddClick() {
        // When the displayed card's addFriendHasAgree is 1, the contact is added directly with no
        // message or prompt.
        if (data.getAddFriendHasAgree() == 1) {
            addFriend();
            return;
        }
        // Otherwise a prompt collects a message for the request endpoint; it shares requestDialog
        // with the follow prompt.
        AlertDialog.Builder builder = new AlertDialog.Builder(GreenDetailsActivty.this);
        View view = getLayoutInflater().inflate(R.layout.departbluerequest_layout, null);
        builder.setView(view);
        SimpleDraweeView blue_depart_image = view.findViewById(R.id.blue_depart_image);
        EditText blue_depart_edit_message = view.findViewById(R.id.blue_depart_edit_message);
        view.findViewById(R.id.blue_depart_text_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requestDialog.dismiss();
            }
        });
        blue_depart_image.setImageURI(Uri.parse(modelList.get(mVpSelectPos).getHeadImage()));
        view.findViewById(R.id.blue_depart_text_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requestDialog.dismiss();
            }
        });
        view.findViewById(R.id.blue_depart_text_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                addFriend(blue_depart_edit_message.getText().toString());
                requestDialog.dismiss();
            }

        });
        requestDialog = builder.show();
    }

    /**
     * Sends a contact request from the selected card and the viewer to the displayed card. A 200
     * reply sets hasFriend on the local model and hides the add button without a refetch; a
     * network failure shows nothing.
     */
    private void addFriend(String message) {
        Map<String, Object> params = new HashMap<String, Object>();//请求参数
        params.put("fromCardId", modelList.get(mVpSelectPos).getId());
        params.put("fromUserId", UserUtil.getUserId(this));
        params.put("fromCardType", modelList.get(mVpSelectPos).getCardType());
        params.put("toCardId", data.getId());
        params.put("toUserId", data.getUserId());
        params.put("toCardType", data.getCardType());
        params.put("message", message);
        RetrofitHttp.getInstance().post("imContactRequest/insert?", params, new RetrofitHttp.Callback() {
            @Override
            public void onSuccess(String res) {
                Gson gson = new Gson();
                AddFriendBean bean = gson.fromJson(res, AddFriendBean.class);
                if (bean.getCode() != 200) {
                    Toast.makeText(GreenDetailsActivty.this, "申请失败", Toast.LENGTH_LONG).show();
                } else {
                    /// 申请成功展示界面
                    modelList.get(mVpSelectPos).setHasFriend(1);
                    showRightButton(modelList.get(mVpSelectPos));
                }
            }

            @Override
            public void onFail(String res) {

            }
        });
    }


    /**
     * Same sender and receiver fields as the message version, without a message, on the
     * direct-insert endpoint, and with the same local update on a 200 reply.
     */
    private void addFriend() {
        Map<String, Object> params = new HashMap<String, Object>();//请求参数
        params.put("fromCardId", modelList.get(mVpSelectPos).getId());
        params.put("fromUserId", UserUtil.getUserId(this));
        params.put("fromCardType", modelList.get(mVpSelectPos).getCardType());
        params.put("toCardId", data.getId());
        params.put("toUserId", data.getUserId());
        params.put("toCardType", data.getCardType());

        RetrofitHttp.getInstance().post("imContactRequest/juestInsertContact?", params, new RetrofitHttp.Callback() {
            @Override
            public void onSuccess(String res) {
                Gson gson = new Gson();
                AddFriendBean bean = gson.fromJson(res, AddFriendBean.class);
                if (bean.getCode() != 200) {
                    Toast.makeText(GreenDetailsActivty.this, "申请失败", Toast.LENGTH_LONG).show();
                } else {
                    /// 申请成功展示界面
                    modelList.get(mVpSelectPos).setHasFriend(1);
                    showRightButton(modelList.get(mVpSelectPos));
                }
            }

            @Override
            public void onFail(String res) {

            }
        });
    }

    /**
     * Opens a chat with the selected card, the viewer's id and its type as sender; greenCardId,
     * the owner's id and the card type as receiver; plus the selected card's head image and the
     * displayed card's nickname.
     */
    @OnClick(R.id.tv_send)
    public void onSendClick() {
        SlideOrangeCardBean bean = modelList.get(mVpSelectPos);
        ChatUtil.getSingleTalkMsg(this, modelList.get(mVpSelectPos).getId(), UserUtil.getUserId(this), modelList.get(mVpSelectPos).getCardType()
                , greenCardId, data.getUserId(), data.getCardType(), bean.getHeadImage(), data.getNickName()); // 聊天
    }

    /**
     * Sends a follow request from the selected card to the displayed card and only shows a toast.
     * No local flag changes, so the follow button keeps its state until getCard reloads the cards
     * on the next getData.
     */
    private void insert(String message) {
        Map<String, Object> params = new HashMap<String, Object>();//请求参数
        params.put("fromUserId", UserUtil.getUserId(this));
        params.put("fromCardId", modelList.get(mVpSelectPos).getId());
        params.put("fromCardType", modelList.get(mVpSelectPos).getCardType());
        params.put("toCardId", data.getId());
        params.put("toUserId", data.getUserId());
        params.put("toCardType", data.getCardType());
        params.put("message", message);
        RetrofitHttp.getInstance().post("followRequest/insert?", params, new RetrofitHttp.Callback() {
            @Override
            public void onSuccess(String res) {
                Gson gson = new Gson();
                ApplyBean bean = gson.fromJson(res, ApplyBean.class);
                if (bean.getCode() == 200) {
                    Toast.makeText(GreenDetailsActivty.this, "关注请求已发送", Toast.LENGTH_LONG).show();
                } else {
                    Toast.makeText(GreenDetailsActivty.this, "申请失败", Toast.LENGTH_LONG).show();

                }
            }

            @Override
            public void onFail(String res) {
            }
        });
    }
}
