/*
 * Shows another user's profile screen for the meaId passed in the intent: header data, location,
 * labels, badge, a swipeable card carousel, an auto-advancing banner pager and a grid of quality
 * cards. onCreate finds the views, wires the click handlers and requests the detail through
 * getData; initView starts the quality-card request through getPP; onResume calls getCard, which
 * refills cardList and the card pager. The fields data, cardList and cardSelect tie these steps
 * together. showVisit and both click handlers return early until both responses are in, because
 * either response can arrive first. onDestroy cancels the banner countdown that showBanner starts.
 */
package com.evneto.socialcontact.view.mea;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.evneto.advertisement.utils.BitmapUtil;
import com.evneto.advertisement.utils.MeaCardUtil;
import com.evneto.socialcontact.R;
import com.evneto.socialcontact.ad.MeaBannerBean;
import com.evneto.socialcontact.ad.MeaPagerAdapter;
import com.evneto.socialcontact.adapter.BannerImgAdapter;
import com.evneto.socialcontact.adapter.MeaPPAdapter;
import com.evneto.socialcontact.adapter.mea.showmea.MealabelAdapter;
import com.evneto.socialcontact.bean.MeaPP;
import com.evneto.socialcontact.bean.meabean.SelectDetailBean;
import com.evneto.socialcontact.bean.meabean.applybean.ApplyBean;
import com.evneto.socialcontact.bean.meabean.meacard.MeaCardBean;
import com.evneto.socialcontact.view.mea.selectcards.MeaSimpleOverlayAdapter;
import com.evneto.socialcontact.view.mea.setmea.InterfaceActivty;
import com.evneto.tool.RetrofitHttp.RetrofitHttp;
import com.evneto.tool.utils.StatusBarUtil;
import com.library.flowlayout.FlowLayoutManager;
import com.youth.banner.Banner;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class OtherMeaDetailActivty extends AppCompatActivity {
    private ImageView other_mea_show_left,other_mea_shadow_iamge,other_mea_show_image;
    private TextView other_mea_show_introduction,other_mea_detail_text;
    private Button other_mea_show_instart;
    private TextView other_mea_show_name,other_mea_show_call;
    private ImageView other_mea_show_set;
    private ViewPager other_mea_viewpager;
    private SimpleDraweeView other_mea_show_badge;
    private Banner other_mea_show_banner;
    private List<SelectDetailBean.DataBean.MeaLabelsBean> meaLabels = new ArrayList<>();
    /**
     * meaId comes from the intent in onCreate and is sent with every request; meaCardId is only
     * read, in getData.
     */
    private String meaId,meaCardId = new String();
    private AppBarLayout app_bar;
    private String userId;
    private Toolbar toolbar;
    /**
     * Detail from the getData response; null until that response arrives, which is why readers
     * check it first.
     */
    SelectDetailBean.DataBean data;
    CountDownTimer countDownTimer;
    TextView tv_loc;
    private RecyclerView mea_show_signature;
    RecyclerView rv_pp;
    ImageView iv_juest;
    MeaPPAdapter ppAdapter;
    ViewPager vp_banner;
    List<MeaCardBean> cardList = new ArrayList<>();
    /**
     * Index into cardList of the card the carousel shows, set by the page listener using a modulo
     * because the pager runs on large positions.
     */
    int cardSelect = 0;
    ArrayList<MeaPP> PPdata = new ArrayList<>();
    /**
     * PPdata is refilled by getPP, and adList is rebuilt on each showBanner call.
     */
    ArrayList<MeaBannerBean> adList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_other_mea_detail_activty);
        StatusBarUtil.setImmersiveStatusBar(this, true);
        other_mea_show_left = findViewById(R.id.other_mea_show_left);
        other_mea_show_set = findViewById(R.id.other_mea_show_set);
        other_mea_show_badge = findViewById(R.id.other_mea_show_badge);
        other_mea_show_image = findViewById(R.id.other_mea_show_image);
        other_mea_shadow_iamge = findViewById(R.id.other_mea_shadow_iamge);
        other_mea_show_name = findViewById(R.id.other_mea_show_name);
        other_mea_show_call = findViewById(R.id.other_mea_show_call);
        other_mea_show_instart = findViewById(R.id.other_mea_show_instart);
        other_mea_show_introduction = findViewById(R.id.other_mea_show_introduction);
        other_mea_show_banner = findViewById(R.id.other_mea_show_banner);
        iv_juest = findViewById(R.id.iv_juest);
        vp_banner = findViewById(R.id.vp_banner);
        tv_loc = findViewById(R.id.tv_loc);
        rv_pp = findViewById(R.id.rv_pp);
        // userId is null when nothing was stored under that key; it is sent with each request as
        // read here.
        SharedPreferences sharedPreferences = getSharedPreferences("user_info", MODE_PRIVATE);
        userId = sharedPreferences.getString("userId", null);
        mea_show_signature = findViewById(R.id.other_mea_show_signature);
        other_mea_detail_text = findViewById(R.id.Other_Mea_Detail_text);
        Intent intent = getIntent();
        String name=intent.getStringExtra("name");
        intent.getStringExtra("province");
        meaId = intent.getStringExtra("meaId");
        // The intent name fills the header at once; getData later overwrites it with the server
        // nickname.
        other_mea_show_name.setText(name);
        other_mea_viewpager = findViewById(R.id.other_mea_viewpager);
        // initView must run before initToolbar, because initToolbar reads the toolbar that
        // initView looks up and does nothing while it is null.
        initView();
        //toolbar设置透明状态栏并顶当前上状态栏
        initToolbar();
        // Registered once, before any adapter is set, so it also covers each adapter that getCard
        // installs later.
        listenForCardChange();
        other_mea_show_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        other_mea_show_instart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Nothing happens until getCard has filled cardList and getData has set data. The branch
                // taken matches the button text chosen in showVisit.
                if (data == null || cardList.isEmpty()) {
                    return;
                }
                MeaCardBean meaCardBean = cardList.get(cardSelect);
                if (data.getHasVisitAgree() == 1 && meaCardBean.getHasMeaFollow() == 0) {
                    visitAgree();
                } else {
                    // The extra key is lowercase meaid; the receiving screen has to read it by
                    // that exact name.
                    Intent intent1= new Intent(OtherMeaDetailActivty.this, InterfaceActivty.class);
                    intent1.putExtra("meaid",meaId);
                    startActivity(intent1);
                }
            }
        });
        // Uses the same condition as the main button. When no approval is needed, it follows the
        // card instead of opening the home screen. showVisit hides this icon once the current card
        // is followed.
        iv_juest.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (data == null || cardList.isEmpty()) {
                    return;
                }
                MeaCardBean meaCardBean = cardList.get(cardSelect);
                if (data.getHasVisitAgree() == 1 && meaCardBean.getHasMeaFollow() == 0) {
                    visitAgree();
                }else{
                    meaFollow();
                }
            }
        });

        // Requested last, after every listener is attached, so its callback finds the views
        // already wired.
        getData();
    }
//描述：n名片查看
    private void meaFollow() {
        // cardSelect is used without a range check, so it relies on the page listener keeping it
        // inside cardList.
        int selectPosition = cardSelect;
        if (cardList == null || cardList.size() == 0) {
            return;
        }
        MeaCardBean cardBean = cardList.get(selectPosition);
        Map<String, Object> params = new HashMap();
        params.put("cardId", cardBean.getId());
        params.put("cardType", cardBean.getCardType());
        params.put("meaId", meaId);
        params.put("userId", userId);
        // The response body is not inspected: reaching onSuccess hides the follow icon and shows
        // the settings icon, while onFail leaves the screen unchanged.
        RetrofitHttp.getInstance().post("mea/meaRequest/insertJuest?", params, new RetrofitHttp.Callback() {
            private String id;

            @Override
            public void onSuccess(final String res) {
                iv_juest.setVisibility(View.GONE);
                other_mea_show_set.setVisibility(View.VISIBLE);
            }

            @Override
            public void onFail(String res) {
            }
        });
    }
    //描述：名片切换时更新访问状态
    private void listenForCardChange() {
        other_mea_viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // Maps the large virtual pager position back into cardList. Example: position
                // 100003 with 4 cards gives cardSelect 3.
                cardSelect = i % cardList.size();
                // Refreshes the button label and follow icon for the newly selected card.
                showVisit();
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }
    private void showVisit() {
        if (data == null || cardList.isEmpty()) {
            return;
        }
        MeaCardBean meaCardBean = cardList.get(cardSelect);
        // The apply label is shown only when the detail requires approval (1) and this card is not
        // followed (0). Every other combination shows the home label. The click handlers branch on
        // the same test.
        if (data.getHasVisitAgree() == 1 && meaCardBean.getHasMeaFollow() == 0) {
            other_mea_show_instart.setText("申请访问");
        } else {
            other_mea_show_instart.setText("进入主页");
        }
        // The follow icon shows for any card whose follow flag is not 1.
        if (meaCardBean.getHasMeaFollow() == 1) {
            iv_juest.setVisibility(View.GONE);
        } else {
            iv_juest.setVisibility(View.VISIBLE);
        }
    }
//描述：访问申请的事件
    private void visitAgree() {
        int selectPosition = cardSelect;
        if (cardList == null || cardList.size() == 0) {
            return;
        }
        MeaCardBean cardBean = cardList.get(selectPosition);
        Map<String, Object> params = new HashMap();
        params.put("cardId", cardBean.getId());
        params.put("cardType", cardBean.getCardType());
        params.put("meaId", meaId);
        params.put("userId", userId);
        // The apply request always goes out with an empty message.
        params.put("message", "");
        RetrofitHttp.getInstance().post("mea/meaRequest/insert?", params, new RetrofitHttp.Callback() {
            @Override
            public void onSuccess(final String res) {
                ApplyBean applyBean = new Gson().fromJson(res, ApplyBean.class);
                // A code of 200 in the parsed body counts as sent; any other code shows the
                // failure toast.
                if (applyBean.getCode() == 200) {
                    Toast.makeText(OtherMeaDetailActivty.this, "申请关注已发送，请耐心等待", Toast.LENGTH_LONG).show();
                } else {
                    Toast.makeText(OtherMeaDetailActivty.this, "申请失败", Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFail(String res) {
            }
        });
    }
//描述：展示banner
    private void showBanner() {
        // adList is rebuilt from scratch, so a repeated getData response does not stack extra
        // pages.
        adList.clear();
        if (data != null && !TextUtils.isEmpty(data.getBannerImage())) {
            String imgs = data.getBannerImage();
            // The banner string is split on commas into one type-1 page per entry. Each page
            // carries its own url and the full string. Example: "a.jpg,b.jpg" gives two type-1
            // pages, and with the trailing type-2 page the pager holds 3 pages. A null or empty
            // string gives one type-0 page instead, so the pager holds 2 pages.
            String[] imgStr = imgs.split(",");
            for (String url : imgStr) {
                MeaBannerBean adBean = new MeaBannerBean();
                adBean.setImg(url);
                adBean.setBannerImg(data.getBannerImage());
                adBean.setType(1);
                adList.add(adBean);
            }
        } else {
            MeaBannerBean adBean = new MeaBannerBean();
            adBean.setType(0);
            adBean.setBannerImg(data.getBannerImage());
            adList.add(adBean);
        }
        // Exactly one type-2 page is appended last, whichever branch ran above.
        MeaBannerBean meaBean = new MeaBannerBean();
            meaBean.setType(2);
            adList.add(meaBean);
        // ViewPager keeps up to 10 pages on each side of the current one alive, which covers every
        // page built here unless the banner lists more than 10 images.
        vp_banner.setOffscreenPageLimit(10);//缓存界面保持可预览
        MeaPagerAdapter pagerAdapter = new MeaPagerAdapter(OtherMeaDetailActivty.this, adList);
        vp_banner.setAdapter(pagerAdapter);
        // Every call creates and starts a new timer, and the field then points to that timer.
        downTime();
    }

    private void downTime() {
        // Runs for 1,000,000 ms and ticks every 3000 ms: about 333 one-page advances over roughly
        // 16.7 minutes. onFinish then does nothing, so the auto-advance stops.
        countDownTimer = new CountDownTimer(1000000, 3000) {
            @Override
            public void onTick(long l) {
                // No page moves happen once finish has been called; onDestroy also cancels the
                // timer.
                if (!isFinishing()) {
                    vp_banner.setCurrentItem(vp_banner.getCurrentItem() + 1);
                }
            }

            @Override
            public void onFinish() {

            }
        };
        countDownTimer.start();
    }
    private void getData() {
        Map<String, Object> params = new HashMap();
        params.put("id", meaId);
        params.put("cardId", meaCardId);
        params.put("userId", userId);
        RetrofitHttp.getInstance().Get("mea/selectDetail?", params, new RetrofitHttp.Callback() {
            private String id;

            @Override
            public void onSuccess(String res) {
                Gson gson=new Gson();
                SelectDetailBean bean = gson.fromJson(res, SelectDetailBean.class);
                 // data must be set before showBanner and showVisit run, since both read it.
                 data = bean.getData();

                showBanner();
                // Covers the case where getCard answered first: showVisit returned early then
                // because data was still null.
                showVisit();
                // Joins the non-null parts with spaces, for example province A, city B and no
                // district give "A B". With a null province the text starts with a space, such as
                // " B". If all three parts are null, the fallback text is used.
                String location = new String();
                if (data.getProvince() != null) {
                    location = data.getProvince().toString();
                }
                if (data.getCity() != null) {
                    location += " " + data.getCity().toString();
                }
                if (data.getDistrict() != null) {
                    location += " " + data.getDistrict().toString();
                }
                if (TextUtils.isEmpty(location)) {
                    location = "全国";
                }
                tv_loc.setText("" + location);

                // The listener is attached only here, because it reads data's id; getCard and
                // meaFollow decide whether the icon is visible.
                other_mea_show_set.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        final Intent intent = new Intent(OtherMeaDetailActivty.this, OtherSetActvity.class);
                        id= ""+data.getId();
                        intent.putExtra("MeaId",id);
                        startActivity(intent);
                    }
                });
                Log.i("oop", ""+id);
                // The server list replaces the labels. A null list shows the fallback text view,
                // while an empty list still shows the label list with no items.
                meaLabels = bean.getData().getMeaLabels();
                RequestOptions.bitmapTransform(new RoundedCorners(20));
                    Glide.with(OtherMeaDetailActivty.this).load(data.getBackImage()).into(other_mea_shadow_iamge);
                // The head image is drawn with radius 6 through BitmapUtil; the back image above
                // is loaded plainly through Glide.
                BitmapUtil.showRadiusImage(OtherMeaDetailActivty.this, data.getHeadImage(), 6, other_mea_show_image);
                other_mea_show_name.setText("" + data.getNickname());
                if (TextUtils.isEmpty(data.getIntroduce())) {
                    other_mea_show_introduction.setVisibility(View.GONE);
                } else {
                    other_mea_show_introduction.setText(data.getIntroduce());
                    other_mea_show_introduction.setVisibility(View.VISIBLE);
                }
                if (meaLabels != null) {
                    MealabelAdapter adapter = new MealabelAdapter(OtherMeaDetailActivty.this, meaLabels);
                    mea_show_signature.setAdapter(adapter);
                    FlowLayoutManager flowLayoutManager = new FlowLayoutManager();
                    mea_show_signature.setLayoutManager(flowLayoutManager);
                    mea_show_signature.setVisibility(View.VISIBLE);
                    other_mea_detail_text.setVisibility(View.GONE);
                } else {
                    other_mea_detail_text.setVisibility(View.VISIBLE);
                    mea_show_signature.setVisibility(View.GONE);
                }
                if (data.getBannerImage()==null&&data.getBannerImage()!=null){
                    other_mea_show_banner.setVisibility(View.GONE);
                }else {
                    other_mea_show_banner.setVisibility(View.GONE);
                }
                other_mea_show_call.setText("名片： " + data.getFollowCardCount());
                if (data.getMeaBadge() != null && !TextUtils.isEmpty(data.getMeaBadge().getImage())) {
                    Uri uri = Uri.parse("" + data.getMeaBadge().getImage());
                    other_mea_show_badge.setImageURI(uri);
                    other_mea_show_badge.setVisibility(View.VISIBLE);
                } else {
                    other_mea_show_badge.setVisibility(View.GONE);
                }
                // A null banner string becomes empty and causes the early return below. Nothing
                // follows that return, so skipping it only skips the banner data.
                String appBannerImg = data.getBannerImage() == null ? "" : "" + data.getBannerImage();
                String[] strArray = null;
                if (!TextUtils.isEmpty(appBannerImg)) {
                    try {
                        strArray = appBannerImg.split(",");
                    } catch (Exception e) {
                        e.getStackTrace();
                    }
                }
                if (strArray == null) return;
                // The length check matters because split drops trailing empty strings: "," splits
                // into an array of length 0, which leaves the banner without data.
                if (strArray.length != 0) {
                    List<String> list= Arrays.asList(strArray);
                    other_mea_show_banner.setDatas(list);
                    other_mea_show_banner.setAdapter(new BannerImgAdapter(OtherMeaDetailActivty.this, list));
                }
            }

            @Override
            public void onFail(String res) {

            }

        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so follow states are fetched again after the user returns from the
        // apply or home screens.
        getCard();
    }

    private void getCard() {
        MeaCardUtil.getCard(this, meaId, new MeaCardUtil.CardInterface() {
            @Override
            public void setData(final List<MeaCardBean> mMeaCardList) {
                // The list is refilled in place, so the field keeps the same list object the
                // handlers read.
                cardList.clear();
                cardList.addAll(mMeaCardList);
                MeaSimpleOverlayAdapter meaSimpleOverlayAdapter = new MeaSimpleOverlayAdapter(OtherMeaDetailActivty.this);
                meaSimpleOverlayAdapter.setMeaImgUrlsAndBindViewPager(
                        other_mea_viewpager, mMeaCardList, 8);//设置图片资源:url或本地资源
                other_mea_viewpager.setAdapter(meaSimpleOverlayAdapter);
                // A large start position lets the user swipe both ways. Under the modulo in the
                // page listener, position 100000 with 3 cards maps to index 1.
                other_mea_viewpager.setCurrentItem(100000);
                showVisit();
                // The settings icon is hidden first and then shown if at least one card has follow
                // flag 1.
                other_mea_show_set.setVisibility(View.GONE);
                for (MeaCardBean bean : mMeaCardList) {
                    if (bean.getHasMeaFollow() == 1) {
                        other_mea_show_set.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
    }
//描述：销毁时间
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (countDownTimer != null) {
            // Cancelling stops further ticks from moving the banner pager after the screen is
            // destroyed.
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }
//描述：初始化标题
    private void initView() {
        app_bar = findViewById(R.id.app_bar_blue);
        toolbar = findViewById(R.id.blue_toolbar);
        // The toolbar reaches full opacity after the app bar has scrolled 100 dp, converted to
        // pixels here.
        int alphaMaxOffset = dpToPx(100);
        // mutate keeps the alpha change on this toolbar's own background, not on other users of
        // the same drawable state. The alpha value is 76 out of 255.
        toolbar.getBackground().mutate().setAlpha(76); // 透明度范围 0~255
        app_bar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int offset) {
                // offset is 0 when the app bar is expanded and grows negative as it collapses.
                // Example at density 2: alphaMaxOffset is 200; offset -100 gives alpha 127; offset
                // -20 gives 25, which is raised to the floor of 76; offset -200 or lower gives
                // 255.
                if (offset > -alphaMaxOffset) {
                    int alpha = -offset * 255 / alphaMaxOffset;
                    if (alpha < 76) {
                        alpha = 76;
                    }
                    toolbar.getBackground().mutate().setAlpha(alpha);
                } else toolbar.getBackground().mutate().setAlpha(255);
            }
        });
        // Starting getPP here sends the quality-card request before getData's request in onCreate.
        getPP();
    }

    protected void initToolbar() {
        try {
            if (toolbar != null) {
                // The status bar is drawn over the toolbar, so the toolbar gains top padding equal
                // to the bar height and grows to 46 dp plus that height. A height of 0 from
                // getStatusBarHeight leaves the padding at 0.
                int statusHeight = getStatusBarHeight();
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    openAndroidLStyle();
                    toolbar.setPadding(0, statusHeight, 0, 0);
                    toolbar.getLayoutParams().height = dpToPx(46) + statusHeight;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    public void openAndroidLStyle() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            // On Lollipop and later, the content lays out behind a transparent status bar. KitKat
            // only gets the translucent flag, because it has no status bar color call.
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE |
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }

    public int getStatusBarHeight() {
        try {
            // Reads the internal status_bar_height resource id by reflection and resolves it to
            // pixels. Any failure along the way returns 0.
            Class<?> c = Class.forName("com.android.internal.R$dimen");
            Object obj = c.newInstance();
            Field field = c.getField("status_bar_height");
            int x = Integer.parseInt(field.get(obj).toString());
            return getResources().getDimensionPixelSize(x);
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }
    public static int dpToPx(float dp) {
        // Uses system display density and adds 0.5 to round. Example: 46 dp at density 2.75 is
        // 126.5, plus 0.5 gives 127.
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }
    //描述：获取PP卡数据
    private void getPP() {
        Map map = new HashMap();
        map.put("meaId", meaId);
        RetrofitHttp.getInstance().Get("mea/meaDynamic/selectQualityCards?", map, new RetrofitHttp.Callback() {
            @Override
            public void onSuccess(String res) {
                Gson gson = new Gson();
                try {
                    JSONObject object = new JSONObject(res);
                    // Only the data member is parsed as a list. A missing member gives an empty
                    // string, which Gson turns into null, so PPdata ends up empty.
                    String json = object.optString("data");
                    ArrayList<MeaPP> list = gson.fromJson(json, new TypeToken<List<MeaPP>>() {}.getType());
                    PPdata.clear();
                    if (list != null) {
                        PPdata.addAll(list);
                    }
                    showPP();
                } catch (JSONException | JsonSyntaxException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFail(String res) {

            }
        });
    }
    //描述：展示PP卡
    private void showPP() {
        // Each call installs a new five-column grid and a new adapter over the shared PPdata list.
        GridLayoutManager mRecyclerViewLayoutManager = new GridLayoutManager(this, 5);
        rv_pp.setLayoutManager(mRecyclerViewLayoutManager);
        ppAdapter = new MeaPPAdapter(PPdata);
        rv_pp.setAdapter(ppAdapter);
        ppAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

            }
        });
    }
}
