/*
 * Shows the detail page of one pink card, named by the "UserCardId" extra, and lets a visiting
 * user act on it with one of their own cards. onResume and PinkCarkEvent both call getData, which
 * fetches the card from pinkCard/findDetail, fills the banner, name, signature, city, age, sex
 * icon, films and badges, and stores the parsed card in data. When the viewer does not own the
 * card, getCard loads the viewer's cards into modelList through UserCardUtil, and mVpSelectPos
 * tracks which one is selected in the card pager. The add-friend, follow, send and settings
 * actions combine the shown card in data with the selected entry of modelList. The toolbar fades
 * from transparent to opaque as the app bar collapses.
 */
package com.evneto.socialcontact.view.pinkcord;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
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

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.gson.Gson;
import com.evneto.advertisement.utils.ChatUtil;
import com.evneto.advertisement.utils.UserUtil;
import com.evneto.event.PinkCarkEvent;
import com.evneto.socialcontact.R;
import com.evneto.socialcontact.adapter.BannerImgAdapter;
import com.evneto.socialcontact.adapter.meabadgesadapter.GreenMeaBadgesAdapter;
import com.evneto.socialcontact.adapter.pink.PinkBadgeAdapter;
import com.evneto.socialcontact.bean.addfriendbean.AddFriendBean;
import com.evneto.socialcontact.bean.greenbean.GreenDetailsBean;
import com.evneto.socialcontact.bean.meabean.applybean.ApplyBean;
import com.evneto.socialcontact.bean.orangebean.SlideOrangeCardBean;
import com.evneto.socialcontact.bean.pinkbean.PinkMessageBean;
import com.evneto.socialcontact.view.film.time.filmview.FilmOverFormerAdapter;
import com.evneto.socialcontact.view.pinkcord.setpinkcord.PhotoShoeActivity;
import com.evneto.socialcontact.view.pinkcord.setpinkcord.SetPinkCordActivty;
import com.evneto.socialcontact.view.user.UserCardUtil;
import com.evneto.tool.RetrofitHttp.RetrofitHttp;
import com.evneto.tool.utils.StatusBarUtil;
import com.youth.banner.Banner;
import com.youth.banner.indicator.CircleIndicator;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.util.BannerUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Registered with EventBus from onCreate until onDestroy, so a PinkCarkEvent posted in that span
 * reloads the card.
 */
public class PinkInformationActivty extends AppCompatActivity {

    private ImageView information_back;
    private ImageView information_set;
    private Banner information_banner;
    private TextView pink_information_name;
    private TextView pink_information_sex;
    private TextView pink_information_site;
    private TextView pink_information_qm;
    private RecyclerView pink_message_badge_re;
    private RelativeLayout pink_infomation_lin;
    private LinearLayout pink_information_film_relativelayout;
    private ImageView pink_information_sex1;
    private RelativeLayout pink_information_qm_relative;
    private LinearLayout pink_information_dz;
    private AppBarLayout pink_app_bar;
    private Toolbar pink_toolbar1;
    TextView create_cord_text_name;
    private ImageView cord_type_image;
    private TextView cord_message_text;
    private AlertDialog dialog;
    EditText green_details_edit_name;
    Button create_cord_cancel;
    Button create_cord_finish;
    /**
     * The card parsed by the latest successful getData; it is null until then, which is why the
     * settings click and myCard test it first.
     */
    private PinkMessageBean.DataBean data;
    /**
     * Id of the card shown here. It is sent as pinkCardId to findDetail and as id to
     * pinkCard/update, and it is passed to UserCardUtil.getCard, PhotoShoeActivity,
     * OtherPinkSetActivty and the chat call.
     */
    private String pinkCardId;
    @BindView(R.id.rl_card)
    RelativeLayout rl_card;
    /**
     * Index into modelList to select when the viewer's cards arrive; read from the "from_card"
     * extra, with -1 when the extra is absent, and cardData turns values outside 0 to 3 into 0.
     */
    int from_card;
    @BindView(R.id.vp_user_card)
    ViewPager vpUserCard;
    @BindView(R.id.ll_bottom)
    LinearLayout ll_bottom;
    @BindView(R.id.iv_eye)
    ImageView iv_eye;
    @BindView(R.id.iv_add)
    ImageView iv_add;
    @BindView(R.id.tv_send)
    TextView tv_send;

    @BindView(R.id.vp_film)
    ViewPager vp_film;
    @BindView(R.id.tv_film_name)
    TextView tv_film_name;
    @BindView(R.id.ll_friend)
    LinearLayout ll_friend;
    @BindView(R.id.ll_empty)
    LinearLayout ll_empty;

    @BindView(R.id.tv_remark)
    TextView tv_remark;

    /**
     * Banner images with the head image first and the back images after it; showBanner rebuilds it
     * and the banner click hands the whole list to PhotoShoeActivity.
     */
    ArrayList<String> photoList = new ArrayList<>();
    /**
     * Index of the viewer's selected card in modelList; cardData sets it when the cards load and
     * onCardSelect moves it as the pager changes, and the add, follow, send and settings actions
     * read modelList at this index.
     */
    private int mVpSelectPos = 0;
    /**
     * The viewer's own cards from UserCardUtil; it stays empty until cardData runs, and the
     * settings click checks for that before reading from it.
     */
    List<SlideOrangeCardBean> modelList = new ArrayList<>();

    /**
     * ButterKnife.bind must run before the bound sections are hidden a few lines down, and init
     * and initToolbar need the views looked up by findViewById, so they come last. Loading is left
     * to onResume, which runs after this on first show.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pink_information_activty);
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // 5.0以上才有的api，清除透明状态栏的FLAG
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            // 设置状态栏颜色（使用自己的颜色即可）
            getWindow().setStatusBarColor(Color.TRANSPARENT);
            StatusBarUtil.setImmersiveStatusBar(this, true);  //状态栏变色
        }
        // All four sections start hidden; a successful getData shows ll_bottom and decides the
        // others, and a failed one shows ll_empty.
        ll_friend.setVisibility(View.GONE);
        rl_card.setVisibility(View.GONE);
        ll_bottom.setVisibility(View.GONE);
        ll_empty.setVisibility(View.GONE);
        Intent intent = getIntent();
        pinkCardId = intent.getStringExtra("UserCardId");
        // The -1 default falls into cardData's out-of-range branch, which selects the first card.
        from_card = intent.getIntExtra("from_card", -1);
        // The permission request is asynchronous, so onCreate carries on without waiting for the
        // user's answer.
        requestStoragePermission();
        information_back = findViewById(R.id.pink_information_back);
        information_set = findViewById(R.id.pink_information_set);
        information_banner = findViewById(R.id.pink_information_banner);
        pink_information_name = findViewById(R.id.pink_information_name);
        pink_information_sex = findViewById(R.id.pink_information_sex);
        pink_information_site = findViewById(R.id.pink_information_site);
        pink_information_qm = findViewById(R.id.pink_information_qm);
        pink_message_badge_re = findViewById(R.id.pink_message_badge_re);
        pink_infomation_lin = findViewById(R.id.pink_infomation_lin);
        pink_information_film_relativelayout = findViewById(R.id.pink_information_film_relativelayout);
        pink_information_sex1 = findViewById(R.id.pink_information_sex1);
        pink_information_qm_relative = findViewById(R.id.pink_information_qm_relative);
        pink_information_dz = findViewById(R.id.pink_information_dz);
        pink_app_bar = findViewById(R.id.pink_app_bar);
        pink_toolbar1 = findViewById(R.id.pink_toolbar1);

        init();
        initToolbar();
    }

    /**
     * Runs on first show and on each return to this page, for example from SetPinkCordActivty or
     * PhotoShoeActivity, so the card is fetched again every time. The PinkBadgeAdapter set here is
     * replaced by a GreenMeaBadgesAdapter when the response carries badges. Setting the click
     * listeners here replaces the ones set on an earlier resume.
     */
    @Override
    protected void onResume() {
        super.onResume();
        PinkBadgeAdapter pinkBadgeAdapter = new PinkBadgeAdapter(PinkInformationActivty.this);
        pink_message_badge_re.setAdapter(pinkBadgeAdapter);
        LinearLayoutManager linearLayoutManager1 = new LinearLayoutManager(PinkInformationActivty.this);
        linearLayoutManager1.setOrientation(RecyclerView.HORIZONTAL);                                   //水平排版
        pink_message_badge_re.setLayoutManager(linearLayoutManager1);
        information_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        information_set.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Before the first successful getData there is no card to open settings for, so
                // the click does nothing.
                if (data == null) return;
                // The owner goes to SetPinkCordActivty with the card id; anyone else goes to
                // OtherPinkSetActivty.
                if (myCard()) {
                    Intent intent = new Intent(PinkInformationActivty.this, SetPinkCordActivty.class);
                    intent.putExtra("UserCardId", data.getId());
                    startActivity(intent);
                } else {
                    if (modelList.isEmpty()) return;
                    Intent intent = new Intent(PinkInformationActivty.this, OtherPinkSetActivty.class);
                    intent.putExtra("userid", data.getUserId());
                    intent.putExtra("remark", data.getRemarkName());
                    intent.putExtra("userCardId", pinkCardId);
                    // These extras describe the viewer's selected card in the pager, not the shown
                    // card: if the viewer has the second card selected, its id, type and follow,
                    // friend and frequent-contact flags are sent.
                    intent.putExtra("cardid", modelList.get(mVpSelectPos).getId());
                    intent.putExtra("cardType", modelList.get(mVpSelectPos).getCardType());
                    intent.putExtra("follow", modelList.get(mVpSelectPos).getHasFollow());
                    intent.putExtra("friend", modelList.get(mVpSelectPos).getHasFriend());
                    intent.putExtra("contact", modelList.get(mVpSelectPos).getHasFriendOften());
                    startActivity(intent);
                }

            }
        });

        getData();

    }

    /**
     * Compares the loaded card's userId with the logged-in id from UserUtil; it returns false
     * before data is loaded, and TextUtils.equals also returns true when both ids are null.
     */
    private boolean myCard() {
        if (data == null) {
            return false;
        }
        if (TextUtils.equals(data.getUserId(), UserUtil.getUserId(this))) {
            return true;
        }
        return false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreate.
        EventBus.getDefault().unregister(this); //反注册
    }

    /**
     * Called on the main thread for any PinkCarkEvent while this activity is registered, and
     * reloads the card the same way onResume does.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void pinkCardEvent(PinkCarkEvent event) {
        getData();
    }

    /**
     * Parses the findDetail response on its own, separately from the parse in getData, and
     * rebuilds the banner adapter, indicator and click listener on each call.
     */
    private void showBanner(String response) {
        String[] split1 = null;
        Gson gson = new Gson();
        PinkMessageBean pinkMessageBean = gson.fromJson(response, PinkMessageBean.class);
        String backImage = pinkMessageBean.getData().getBackImage();
        // A null or empty backImage leaves split1 null, which the loop below checks before adding
        // anything.
        if (!TextUtils.isEmpty(backImage)) {
            try {
                split1 = backImage.split(",");
            } catch (Exception e) {
                e.getStackTrace();
            }
        }
        // showBanner runs on every refresh (onResume and card events), so the list is cleared
        // first. The head image always comes first, then the comma-separated back images. For
        // example, backImage "a,b" gives [head, a, b], and an empty backImage gives [head].
        photoList.clear();
        photoList.add(pinkMessageBean.getData().getHeadImage());
        if (split1 != null && split1.length != 0) {
            for (String str : split1) {
                photoList.add(str);
            }
        }
        information_banner.setDatas(photoList);
        information_banner.setAdapter(new BannerImgAdapter(PinkInformationActivty.this, photoList));
        information_banner.setIndicator(new CircleIndicator(PinkInformationActivty.this));
        // Indicator dots sit 4 dp apart with a radius of 0, and the banner advances by itself
        // every 3000 ms.
        information_banner.setIndicatorSpace(BannerUtils.dp2px(4));
        information_banner.setIndicatorRadius(0);
        information_banner.isAutoLoop(true);
        information_banner.setLoopTime(3000);
        information_banner.start();
        // Any image click opens PhotoShoeActivity with the full list, the card id and whether the
        // viewer owns the card, under request code 100; the clicked position is not passed.
        information_banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(Object data, int position) {
                Intent intent = new Intent(PinkInformationActivty.this, PhotoShoeActivity.class);
                intent.putStringArrayListExtra("photo", photoList);
                intent.putExtra("id", pinkCardId);
                // Computed the same way as myCard; it reads the activity's data field through the
                // outer class because the listener's own data parameter shadows it.
                intent.putExtra("my", TextUtils.equals(PinkInformationActivty.this.data.getUserId(), UserUtil.getUserId(PinkInformationActivty.this)));
                startActivityForResult(intent, 100);
            }
        });
    }

    /**
     * Asks pinkCard/findDetail for the shown card, passing the viewer's id as otherUserId. On
     * success it fills the page and sets data; on failure it shows ll_empty and leaves earlier
     * content and data as they were. The local flag has records whether a signature, films or
     * badges were shown.
     */
    private void getData() {
        Map<String, Object> hashMap = new HashMap<>();
        hashMap.put("pinkCardId", pinkCardId);
        hashMap.put("otherUserId", UserUtil.getUserId(this));
        RetrofitHttp.getInstance().Get("pinkCard/findDetail?", hashMap, new RetrofitHttp.Callback() {
            @Override
            public void onSuccess(String value) {
                // Example: no signature and no films but two badges ends with has true and
                // ll_empty hidden; with none of the three, ll_empty is shown.
                boolean has = false;
                // The banner is filled before data is assigned, from the same response string.
                showBanner(value);
                ll_bottom.setVisibility(View.VISIBLE);
                ll_empty.setVisibility(View.GONE);
                Gson gson = new Gson();
                PinkMessageBean pinkMessageBean = gson.fromJson(value, PinkMessageBean.class);
                data = pinkMessageBean.getData();
                // The owner sees no friend and card sections and getCard is skipped, so modelList
                // keeps its old contents; a visitor gets both sections and a fresh load of their
                // cards.
                if (TextUtils.equals(data.getUserId(), UserUtil.getUserId(PinkInformationActivty.this))) {
                    ll_friend.setVisibility(View.GONE);
                    rl_card.setVisibility(View.GONE);
                } else {
                    ll_friend.setVisibility(View.VISIBLE);
                    rl_card.setVisibility(View.VISIBLE);
                    getCard();
                }
                if (!TextUtils.isEmpty(data.getSignature())) {
                    pink_information_qm.setText("" + data.getSignature());
                    pink_information_qm.setVisibility(View.VISIBLE);
                    has = true;
                } else {
                    pink_information_qm.setVisibility(View.GONE);
                }
                // The city keeps the text before the first '-': "A-B" becomes "A". A string with
                // no '-' or starting with '-' (indexOf 0) is shown whole.
                String str = data.getCity();
                if (!TextUtils.isEmpty(str)) {
                    if (str.indexOf("-") > 0) {
                        str = str.substring(0, str.indexOf("-"));
                    }

                    pink_information_site.setText(str);
                    pink_information_site.setVisibility(View.VISIBLE);
                } else {
                    pink_information_site.setText("");
                    pink_information_site.setVisibility(View.GONE);
                }

                // positionHasShow of 1 hides the location row and any other value shows it, while
                // the sex and age flags below show their views on 0.
                if (data.getPositionHasShow() == 1) {
                    pink_information_dz.setVisibility(View.GONE);
                } else {
                    pink_information_dz.setVisibility(View.VISIBLE);
                }
                if (!TextUtils.isEmpty(data.getSignature())) {
                    pink_information_qm_relative.setVisibility(View.VISIBLE);
                } else {
                    pink_information_qm_relative.setVisibility(View.GONE);
                }
                // Sex 1 picks the nan icon and any other value the nv icon; whether the icon is
                // visible is then decided by sexHasShow.
                if (pinkMessageBean.getData().getSex() == 1) {
                    pink_information_sex1.setImageResource(R.mipmap.nan);
                } else {
                    pink_information_sex1.setImageResource(R.mipmap.nv);
                }
                if (pinkMessageBean.getData().getSexHasShow() == 0) {
                    pink_information_sex1.setVisibility(View.VISIBLE);
                } else {
                    pink_information_sex1.setVisibility(View.GONE);
                }
                if (pinkMessageBean.getData().getAgeHasShow() == 0) {
                    // The empty-string prefix turns the age into a String for setText.
                    pink_information_sex.setText("" + data.getAge());
                    pink_information_sex.setVisibility(View.VISIBLE);
                } else {
                    pink_information_sex.setVisibility(View.GONE);
                }
                // The badge block further down sets pink_infomation_lin's visibility again, so its
                // result is the one that remains.
                if (data.getPeopleType() == null || data.getPeopleType().size() <= 0) {
                    pink_infomation_lin.setVisibility(View.GONE);
                } else {
                    pink_infomation_lin.setVisibility(View.VISIBLE);
                }
                // The pager gets the films through FilmOverFormerAdapter, is moved to position
                // 100000, and is then moved back to 0 once the listener is in place.
                if (data.getFilms() != null && data.getFilms().size() > 0) {
                    FilmOverFormerAdapter adapter = new FilmOverFormerAdapter(PinkInformationActivty.this);
                    adapter.setImgUrlsAndBindViewPager(vp_film, data.getFilms(), 2);
                    vp_film.setAdapter(adapter);
                    vp_film.setCurrentItem(100000);
                    vp_film.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                        @Override
                        public void onPageScrolled(int i, float v, int i1) {

                        }

                        @Override
                        public void onPageSelected(int i) {
                            // Maps the pager position back onto the film list. For example, with 3
                            // films, position 100001 gives index 2. The index is kept local, so
                            // the card actions still read the card pager's mVpSelectPos.
                            int filmPos = i % data.getFilms().size();
                            tv_film_name.setText(data.getFilms().get(filmPos).getName());
                        }

                        @Override
                        public void onPageScrollStateChanged(int i) {

                        }
                    });
                    vp_film.setCurrentItem(0);
                    // The name is set directly for the first film, since the list starts on it.
                    tv_film_name.setText(data.getFilms().get(0).getName());
                    pink_information_film_relativelayout.setVisibility(View.VISIBLE);
                    has = true;
                } else {
                    pink_information_film_relativelayout.setVisibility(View.GONE);
                }

                // The naming dialog is built on every successful load, but it is shown only under
                // the conditions below.
                AlertDialog.Builder cord_type_name_builder = new AlertDialog.Builder(PinkInformationActivty.this);
                View cord_name_View = getLayoutInflater().inflate(R.layout.cord_type_name_layout, null);
                cord_type_name_builder.setView(cord_name_View);
                // A card without a nickname gets the naming prompt instead of a name. The dialog
                // is only wired to buttons when cardType is 2, and only shown then to the owner.
                if (data.getNickName() == null) {
                    create_cord_text_name = cord_name_View.findViewById(R.id.Create_Cord_Text_Name);
                    cord_type_image = cord_name_View.findViewById(R.id.Cord_Type_Image);
                    cord_message_text = cord_name_View.findViewById(R.id.Cord_Message_Text);
                    if (data.getNickName() == null) {
                        // Types 0, 1 and 3 only fill in the image and texts; type 2 also wires the
                        // buttons, and any other value leaves the layout as inflated.
                        int cardType = data.getCardType();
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
                            create_cord_cancel = cord_name_View.findViewById(R.id.Create_Cord_Cancel);
                            // Cancel finishes the activity, leaving the page along with the
                            // dialog.
                            create_cord_cancel.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    finish();
                                }
                            });
                            create_cord_finish = cord_name_View.findViewById(R.id.Create_Cord_Finish);
                            green_details_edit_name = cord_name_View.findViewById(R.id.Green_Details_Edit_Name);
                            // Posts the trimmed text as nickName for this card to pinkCard/update
                            // and dismisses the dialog without waiting for the reply. A non-200
                            // code is shown as a toast of the code number and a failure as a toast
                            // of the error text. Nothing here reloads the page, so the new name
                            // appears on the next getData.
                            create_cord_finish.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    Map<String, Object> hashMap = new HashMap<>();
                                    hashMap.put("id", pinkCardId);
                                    hashMap.put("nickName", green_details_edit_name.getText().toString().trim());
                                    RetrofitHttp.getInstance().post("pinkCard/update?", hashMap, new RetrofitHttp.Callback() {
                                        @Override
                                        public void onSuccess(String value) {
                                            Gson gson = new Gson();
                                            AddFriendBean addFriendBean = gson.fromJson(value, AddFriendBean.class);
                                            if (addFriendBean.getCode() != 200) {
                                                Toast.makeText(PinkInformationActivty.this, String.valueOf(addFriendBean.getCode()), Toast.LENGTH_LONG).show();
                                            }
                                        }

                                        @Override
                                        public void onFail(String error) {
                                            Toast.makeText(PinkInformationActivty.this, String.valueOf(error), Toast.LENGTH_LONG).show();
                                        }
                                    });
                                    // dialog was assigned when this naming dialog was shown just
                                    // below, before any click could be handled.
                                    dialog.dismiss();
                                }
                            });
                            // Only the card's owner is asked to name it.
                            if (myCard()) {
                                dialog = cord_type_name_builder.show();
                            }
                        }
                    }
                } else {
                    pink_information_name.setText("" + data.getNickName());
                }

                // A non-null but empty remark still makes tv_remark visible, with no text.
                if (data.getRemarkName() != null) {
                    tv_remark.setText(""+data.getRemarkName());
                    tv_remark.setVisibility(View.VISIBLE);
                } else {
                    tv_remark.setVisibility(View.GONE);
                }

                // With badges present, a fresh GreenMeaBadgesAdapter given the owner's id and a
                // horizontal layout manager replace the placeholder from onResume, and
                // pink_infomation_lin is shown whatever peopleType held.
                if (data.getMeaBadges() != null && data.getMeaBadges().size() != 0) {
                    List<GreenDetailsBean.DataBean.MeaBadgesBean> badges = data.getMeaBadges();
                    GreenMeaBadgesAdapter greenMeaBadgesAdapter = new GreenMeaBadgesAdapter(PinkInformationActivty.this, badges);
                    greenMeaBadgesAdapter.setUserId(data.getUserId());
                    pink_message_badge_re.setAdapter(greenMeaBadgesAdapter);
                    LinearLayoutManager linearLayoutManager1 = new LinearLayoutManager(PinkInformationActivty.this);
                    linearLayoutManager1.setOrientation(RecyclerView.HORIZONTAL);                                   //水平排版
                    pink_message_badge_re.setLayoutManager(linearLayoutManager1);
                    pink_infomation_lin.setVisibility(View.VISIBLE);
                    pink_message_badge_re.setVisibility(View.VISIBLE);
                    has = true;
                } else {
                    pink_infomation_lin.setVisibility(View.GONE);
                    pink_message_badge_re.setVisibility(View.GONE);
                }
                // This final check overrides the GONE set on ll_empty at the start of the success
                // path.
                if (has) {
                    ll_empty.setVisibility(View.GONE);
                } else {
                    ll_empty.setVisibility(View.VISIBLE);
                }

            }

            @Override
            public void onFail(String error) {
                // Only the empty view changes; the banner, texts and data from an earlier load
                // stay in place.
                ll_empty.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * Ties the toolbar's background alpha to the app bar offset over the first 150 dp of collapse.
     * verticalOffset is 0 when fully expanded and grows negative as the bar collapses. Example at
     * density 2: alphaMaxOffset is 300 px, an offset of -150 gives 150*255/300 = 127, above 120,
     * so the dark icons show; an offset of -141 gives 119 and keeps the light icons.
     */
    private void init() {
        int alphaMaxOffset = dpToPx(150);// 设置最大偏移量（偏移多少，全透明标题栏变全不透明）
        // mutate gives this background its own drawable state, so changing its alpha does not
        // change other views that share the same drawable.
        pink_toolbar1.getBackground().mutate().setAlpha(0);
        pink_app_bar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                int alpha;
                // Offsets beyond -alphaMaxOffset are clamped to 255, which keeps alpha between 0
                // and 255.
                if (verticalOffset > -alphaMaxOffset) {
                    alpha = -verticalOffset * 255 / alphaMaxOffset;// 根据verticalOffset算出相应的alpha值
                    pink_toolbar1.getBackground().mutate().setAlpha(alpha);// 设置标题栏的alpha值
                } else {
                    pink_toolbar1.getBackground().mutate().setAlpha(255);// 设置标题栏不透明
                    alpha = 255;

                }
                // Past an alpha of 120 the back and settings icons switch to their dark versions
                // so they stay visible on the growing background.
                if (alpha > 120) {
                    information_back.setImageResource(R.mipmap.left);
                    information_set.setImageResource(R.mipmap.setblack);
                } else {
                    information_back.setImageResource(R.mipmap.leftone);
                    information_set.setImageResource(R.mipmap.set);
                }
            }
        });
    }

    /**
     * Pads the toolbar down by the status bar height and makes it 46 dp plus that height, so its
     * content sits below the status bar drawn over the page. Example at density 2 with a 48 px
     * status bar: 92 + 48 = 140 px tall. Any exception is printed and the toolbar is left as laid
     * out.
     */
    protected void initToolbar() {
        try {
            if (pink_toolbar1 != null) {
                int statusBarHeight = getStatusBarHeight();
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    this.openAndroidLStyle();
                    pink_toolbar1.setPadding(0, statusBarHeight, 0, 0);
                    pink_toolbar1.getLayoutParams().height = PinkInformationActivty.dpToPx(46) + statusBarHeight;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 打开状态栏透明
     */
    public void openAndroidLStyle() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = this.getWindow();
            // 清除透明状态栏
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            // LAYOUT_FULLSCREEN lets the layout run under the status bar and LAYOUT_STABLE keeps
            // the insets steady; setSystemUiVisibility replaces any flags set earlier on the decor
            // view with this value.
            int option = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
            window.getDecorView().setSystemUiVisibility(option);
            // 设置状态栏颜色透明
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // Between API 19 and 20 the translucent status flag is the way to draw under the
            // status bar.
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }

    /**
     * 获取状态栏高度
     *
     * @return 状态栏高度
     */
    public int getStatusBarHeight() {
        try {
            Class<?> c = Class.forName("com.android.internal.R$dimen");
            Object obj = c.newInstance();
            java.lang.reflect.Field field = c.getField("status_bar_height");
            int x = Integer.parseInt(field.get(obj).toString());
            return getResources().getDimensionPixelSize(x);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * dp转px
     *
     * @param dp dp值
     * @return 当前分辨率下的px值
     */
    public static int dpToPx(float dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }

    private void requestStoragePermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {     //6.0才用动态权限
            // Asks for the listed permissions under request code 123 on API 23 and above; below
            // that they are granted at install.
            ActivityCompat.requestPermissions(this, new String[]{
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,         //写入权限
                    Manifest.permission.ACCESS_FINE_LOCATION,           //读取地址权限
                    Manifest.permission.CALL_PHONE,                     //打电话
                    Manifest.permission.READ_LOGS,                      //读取日志
                    Manifest.permission.READ_PHONE_STATE,               //读电话状态权限
                    Manifest.permission.READ_EXTERNAL_STORAGE,          //读取权限
                    Manifest.permission.SET_DEBUG_APP,                  //调试
                    Manifest.permission.SYSTEM_ALERT_WINDOW,            //系统弹框
                    Manifest.permission.GET_ACCOUNTS,                   //账户权限
                    Manifest.permission.WRITE_APN_SETTINGS,             //修改设置参数
                    Manifest.permission.CAMERA                          //获取相机权限
            }, 123);
        }
    }

    /**
     * Hands the shown card id, 2, the card pager and from_card to UserCardUtil. cardData replaces
     * modelList and picks the starting index, onCardSelect moves the index as the pager changes,
     * and both then call showSend.
     */
    private void getCard() {
        UserCardUtil.getCard(this, pinkCardId, 2, vpUserCard, from_card, new UserCardUtil.CardInterface() {
            @Override
            public void onCardSelect(int postion) {
                mVpSelectPos = postion;
                showSend();
            }

            @Override
            public void cardData(List<SlideOrangeCardBean> datas) {
                // Example: from_card 2 selects index 2, while -1 or 5 selects index 0.
                if (from_card < 0 || from_card > 3) {
                    mVpSelectPos = 0;
                } else {
                    mVpSelectPos = from_card;
                }
                // Clearing first means a repeated load replaces the cards instead of appending to
                // them.
                modelList.clear();
                modelList.addAll(datas);
                showSend();
            }
        });
    }

    /**
     * Shows tv_send when the selected card's hasSendMessage is 1, after updating the add and
     * follow icons for that card.
     */
    private void showSend() {
        SlideOrangeCardBean slideOrangeCardBean = modelList.get(mVpSelectPos);
        showRightButton(slideOrangeCardBean);
        if (slideOrangeCardBean.getHasSendMessage() == 1) {
            tv_send.setVisibility(View.VISIBLE);
        } else {
            tv_send.setVisibility(View.GONE);
        }
    }

    /**
     * INVISIBLE keeps the icons' space, so the rest of the row does not shift. Add hides once the
     * selected card is a friend; follow hides when it already follows or when the selected card's
     * type is 2.
     */
    private void showRightButton(SlideOrangeCardBean slideOrangeCardBean) {
        if (slideOrangeCardBean.getHasFriend() == 1) {
            iv_add.setVisibility(View.INVISIBLE);
        } else {
            iv_add.setVisibility(View.VISIBLE);
        }

        if(slideOrangeCardBean.getHasFollow()==1||slideOrangeCardBean.getCardType()==2){
            iv_eye.setVisibility(View.INVISIBLE);
        }else{
            iv_eye.setVisibility(View.VISIBLE);
        }
    }

    /**
     * When the shown card's addFriendHasAgree is 1, the contact is added at once through the
     * no-message addFriend. Otherwise a request dialog opens with the selected card's head image
     * and a message box, and confirm sends the message with it.
     */
    @OnClick(R.id.iv_add)
    public void onAddClick() {
        if (data.getAddFriendHasAgree() == 1) {
            addFriend();
            return;
        }
        AlertDialog.Builder blue_depart_builder = new AlertDialog.Builder(PinkInformationActivty.this);
        View View1 = getLayoutInflater().inflate(R.layout.departbluerequest_layout, null);
        blue_depart_builder.setView(View1);

        SimpleDraweeView blue_depart_image = View1.findViewById(R.id.blue_depart_image);
        EditText blue_depart_edit_message = View1.findViewById(R.id.blue_depart_edit_message);
        TextView blue_depart_text_cancel = View1.findViewById(R.id.blue_depart_text_cancel);
        blue_depart_text_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        // The picture is the viewer's selected card, not the shown card.
        blue_depart_image.setImageURI(Uri.parse(modelList.get(mVpSelectPos).getHeadImage()));

        blue_depart_text_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        TextView blue_depart_text_confirm = View1.findViewById(R.id.blue_depart_text_confirm);
        blue_depart_text_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addFriend(blue_depart_edit_message.getText().toString());
                dialog.dismiss();
            }
        });
        // dialog holds the latest one; the cancel and confirm handlers dismiss through it. It is
        // assigned as soon as the dialog is shown, before any click can be handled.
        dialog = blue_depart_builder.show();
    }

    /**
     * Reuses the add-friend layout with its title and hint changed; confirm sends the typed
     * message as a follow request through insert.
     */
    @OnClick(R.id.iv_eye)
    public void onFollowClick() {
        AlertDialog.Builder blue_depart_builder = new AlertDialog.Builder(PinkInformationActivty.this);
        View View1 = getLayoutInflater().inflate(R.layout.departbluerequest_layout, null);
        blue_depart_builder.setView(View1);
        TextView tvTitle = View1.findViewById(R.id.tv_title);
        tvTitle.setText("申请关注");
        SimpleDraweeView blue_depart_image = View1.findViewById(R.id.blue_depart_image);
        EditText blue_depart_edit_message = View1.findViewById(R.id.blue_depart_edit_message);
        blue_depart_edit_message.setHint("我想关注你的主页");
        TextView blue_depart_text_cancel = View1.findViewById(R.id.blue_depart_text_cancel);
        blue_depart_text_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        blue_depart_image.setImageURI(Uri.parse(modelList.get(mVpSelectPos).getHeadImage()));

        blue_depart_text_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        TextView blue_depart_text_confirm = View1.findViewById(R.id.blue_depart_text_confirm);
        blue_depart_text_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                insert(blue_depart_edit_message.getText().toString());
                dialog.dismiss();
            }
        });
        // Shares the dialog field with the other dialogs, so only the most recent one can be
        // dismissed through it.
        dialog = blue_depart_builder.show();
    }

    /**
     * Opens a one-to-one chat between the viewer's selected card and the shown card, passing the
     * selected card's id and type, the viewer's id, the shown card's id, owner and type, the
     * selected card's head image and the shown nickname.
     */
    @OnClick(R.id.tv_send)
    public void onSendClick() {
        SlideOrangeCardBean slideOrangeCardBean = modelList.get(mVpSelectPos);
        ChatUtil.getSingleTalkMsg(this, modelList.get(mVpSelectPos).getId(),
                UserUtil.getUserId(this), modelList.get(mVpSelectPos).getCardType(),
                pinkCardId, data.getUserId(), data.getCardType(),
                slideOrangeCardBean.getHeadImage(),
                data.getNickName());
    }

    /**
     * Posts a contact request from the selected card to the shown card with the typed message. On
     * code 200 it marks the selected card as a friend in modelList and redraws the icons, so the
     * add icon hides without a reload; any other code or a failure shows a toast.
     */
    private void addFriend(String message) {
        Map<String, Object> hashMap = new HashMap<>();
        hashMap.put("fromCardId", modelList.get(mVpSelectPos).getId());
        hashMap.put("fromUserId", UserUtil.getUserId(this));
        hashMap.put("fromCardType", modelList.get(mVpSelectPos).getCardType());
        hashMap.put("toCardId", data.getId());
        hashMap.put("toUserId", data.getUserId());
        hashMap.put("toCardType", data.getCardType());
        hashMap.put("message", message);
        RetrofitHttp.getInstance().post("imContactRequest/insert?", hashMap, new RetrofitHttp.Callback() {
            @Override
            public void onSuccess(String value) {
                Gson gson = new Gson();
                AddFriendBean addFriendBean = gson.fromJson(value, AddFriendBean.class);
                if (addFriendBean.getCode() == 200) {
                    modelList.get(mVpSelectPos).setHasFriend(1);
                    showRightButton( modelList.get(mVpSelectPos));
                } else {
                    Toast.makeText(PinkInformationActivty.this, "申请失败", Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFail(String error) {
                Toast.makeText(PinkInformationActivty.this, "申请失败", Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * Used when addFriendHasAgree is 1; posts the same card and user fields with no message to
     * juestInsertContact and updates the local friend flag and icons the same way on code 200.
     */
    private void addFriend() {
        Map<String, Object> hashMap = new HashMap<>();
        hashMap.put("fromCardId", modelList.get(mVpSelectPos).getId());
        hashMap.put("fromUserId", UserUtil.getUserId(this));
        hashMap.put("fromCardType", modelList.get(mVpSelectPos).getCardType());
        hashMap.put("toCardId", data.getId());
        hashMap.put("toUserId", data.getUserId());
        hashMap.put("toCardType", data.getCardType());
        RetrofitHttp.getInstance().post("imContactRequest/juestInsertContact?", hashMap, new RetrofitHttp.Callback() {
            @Override
            public void onSuccess(String value) {
                Gson gson = new Gson();
                AddFriendBean addFriendBean = gson.fromJson(value, AddFriendBean.class);
                if (addFriendBean.getCode() == 200) {
                    modelList.get(mVpSelectPos).setHasFriend(1);
                    showRightButton(modelList.get(mVpSelectPos));
                } else {
                    Toast.makeText(PinkInformationActivty.this, "申请失败", Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFail(String error) {
                Toast.makeText(PinkInformationActivty.this, "申请失败", Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * Posts a follow request from the selected card to the shown card with the message. The result
     * is shown only as a toast: hasFollow is not changed locally, so the follow icon stays until
     * the cards are loaded again.
     */
    private void insert(String message) {
        Map<String, Object> hashMap = new HashMap<>();
        hashMap.put("fromUserId", UserUtil.getUserId(this));
        hashMap.put("fromCardId", modelList.get(mVpSelectPos).getId());
        hashMap.put("fromCardType", modelList.get(mVpSelectPos).getCardType());
        hashMap.put("toCardId", data.getId());
        hashMap.put("toUserId", data.getUserId());
        hashMap.put("toCardType", data.getCardType());
        hashMap.put("message", message);
        RetrofitHttp.getInstance().post("followRequest/insert?", hashMap,
                new RetrofitHttp.Callback() {
                    @Override
                    public void onSuccess(String s) {
                        Gson gson = new Gson();
                        ApplyBean applyBean = gson.fromJson(s, ApplyBean.class);
                        if (applyBean.getCode() == 200) {
                            Toast.makeText(PinkInformationActivty.this, "关注请求已发送", Toast.LENGTH_LONG).show();
                        } else {
                            Toast.makeText(PinkInformationActivty.this, "申请失败", Toast.LENGTH_LONG).show();
                        }
                    }

                    @Override
                    public void onFail(String s) {
                        Toast.makeText(PinkInformationActivty.this, "申请失败", Toast.LENGTH_LONG).show();
                    }
                });
    }
}
