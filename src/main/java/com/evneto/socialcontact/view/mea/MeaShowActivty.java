/*
 * Shows the detail screen of one Mea and lets its owner change the head and background images.
 * onCreate reads the Mea id and a preview name and province from the launching intent. It then
 * starts three independent requests, for quality cards, the card list and the detail, and each
 * request's callback fills its own views. The detail reply is kept in the shared field data, which
 * the settings and apply clicks need, and it also rebuilds the auto-advancing banner pager. The
 * two photo dialogs set pic_type before opening the picker, so onActivityResult knows whether to
 * upload the chosen image as the head image or the background. MeaSetEvent and MeaBannerEvent
 * re-run the requests, which is why EventBus registration in onCreate is paired with
 * unregistration, and with cancelling the banner timer, in onDestroy.
 */
package com.evneto.socialcontact.view.mea;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.RequiresApi;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.evneto.advertisement.utils.BitmapUtil;
import com.evneto.advertisement.utils.MeaCardUtil;
import com.evneto.advertisement.utils.PicturlUtil;
import com.evneto.advertisement.utils.UIUtils;
import com.evneto.advertisement.utils.UpImgUtil;
import com.evneto.advertisement.utils.ViewBgUtils;
import com.evneto.event.MeaBannerEvent;
import com.evneto.event.MeaSetEvent;
import com.evneto.socialcontact.ProgressDialog;
import com.evneto.socialcontact.R;
import com.evneto.socialcontact.ad.MeaBannerBean;
import com.evneto.socialcontact.ad.MeaPagerAdapter;
import com.evneto.socialcontact.adapter.MeaPPAdapter;
import com.evneto.socialcontact.bean.MeaPP;
import com.evneto.socialcontact.bean.meabean.SelectDetailBean;
import com.evneto.socialcontact.bean.meabean.applybean.ApplyBean;
import com.evneto.socialcontact.bean.meabean.meacard.MeaCardBean;
import com.evneto.socialcontact.view.mea.apply.MeaApplyActivty;
import com.evneto.socialcontact.view.mea.selectcards.MeaSimpleOverlayAdapter;
import com.evneto.socialcontact.view.mea.setmea.InterfaceActivty;
import com.evneto.tool.RetrofitHttp.RetrofitHttp;
import com.evneto.tool.utils.StatusBarUtil;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.stx.xhb.xbanner.XBanner;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * description :Mea 详情展示页面
 */
public class MeaShowActivty extends AppCompatActivity {

    private SimpleDraweeView mea_show_badge;
    private ImageView mea_show_left, mea_show_set;
    private TextView mea_show_name, mea_show_city, mea_show_call, mea_show_introduction, mea_show_signature;
    private ImageView mea_show_image;
    private ImageView mea_shadow_iamge;
    private TextView mea_show_sign;
    private TextView mea_show_instart;
    private RecyclerView rv_pp;
    /**
     * Shared with MeaPPAdapter: getPP clears and refills this same list, then showPP builds a new
     * adapter over it.
     */
    ArrayList<MeaPP> PPdata = new ArrayList<>();
    MeaPPAdapter ppAdapter;
    private ImageView mea_show_message;
    private TextView alert_edit_message;
    private TextView alert_text_confirm;
    /**
     * Taken from the "MyMeaId" extra and sent as the id or meaId in every request this screen
     * makes.
     */
    private String myMeaId;
    /**
     * Stays null until the first selectDetail reply arrives, and is replaced on every later reply;
     * the settings and apply clicks return early while it is null.
     */
    private SelectDetailBean.DataBean data;
    private XBanner mea_show_banner;
    TextView tv_mea_num;
    RelativeLayout mea_show_signature_relativelayout;
    private ViewPager mea_show_viewpager;
    @BindView(R.id.rl_title)
    RelativeLayout rl_title;
    @BindView(R.id.mea_show_ab)
    RelativeLayout mea_show_ab;
    @BindView(R.id.sv_bg)
    NestedScrollView sv_bg;
    String userId;
    /**
     * Holds the layout inflated by whichever photo dialog was opened last, and showBanner hands it
     * to the final banner page; it is null until one of those dialogs has been opened.
     */
    private View view;
    /**
     * Created in onActivityResult. It is dismissed by a failed upload, or by upHeader or upBg when
     * their update request finishes either way.
     */
    ProgressDialog dialog;
    ViewPager vp_banner;
    /**
     * Pages of vp_banner, rebuilt from scratch by showBanner on each detail reply.
     */
    ArrayList<MeaBannerBean> adList = new ArrayList<>();
    // 0：更换头像，1：更换背景
    int pic_type = -1;

    /**
     * 轮播定时器
     */
    CountDownTimer countDownTimer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registers before any request starts, so events posted while the screen is open reload
        // it; onDestroy unregisters.
        EventBus.getDefault().register(this);
        setContentView(R.layout.activity_mea_show_activty);
        StatusBarUtil.setImmersiveStatusBar(this, true);
        // Must run after setContentView so the views exist; it binds rl_title, mea_show_ab and
        // sv_bg, which setAlpha uses, and the onBgClick handler.
        ButterKnife.bind(this);

        mea_show_left = findViewById(R.id.mea_show_left);
        mea_show_set = findViewById(R.id.mea_show_set);
        mea_show_badge = findViewById(R.id.mea_show_badge);
        mea_show_image = findViewById(R.id.mea_show_image);
        mea_shadow_iamge = findViewById(R.id.mea_shadow_iamge);
        mea_show_name = findViewById(R.id.mea_show_name);
        mea_show_city = findViewById(R.id.mea_show_city);
        mea_show_call = findViewById(R.id.mea_show_call);
        mea_show_sign = findViewById(R.id.mea_show_sign);
        mea_show_instart = findViewById(R.id.mea_show_instart);
        mea_show_signature_relativelayout = findViewById(R.id.mea_show_signature_relativelayout);
        tv_mea_num = findViewById(R.id.tv_mea_num);
        ViewBgUtils.setBg(tv_mea_num, "#ff0000", 20);
        tv_mea_num.setVisibility(View.GONE);
        vp_banner = findViewById(R.id.vp_banner);
        mea_show_introduction = findViewById(R.id.mea_show_introduction);
        rv_pp = findViewById(R.id.rv_pp);
        SharedPreferences pref = getSharedPreferences("user_info", MODE_PRIVATE);
        // Null if no user id was ever saved; the value is sent as userId with the detail request.
        userId = pref.getString("userId", null);

        mea_show_signature = findViewById(R.id.mea_show_signature);
        mea_show_message = findViewById(R.id.mea_show_message);
        mea_show_viewpager = findViewById(R.id.mea_show_viewpager);
        mea_show_banner = findViewById(R.id.mea_show_banner);

        Intent intent = getIntent();
        myMeaId = intent.getStringExtra("MyMeaId");
        String name = intent.getStringExtra("name");
        String province = intent.getStringExtra("province");

        // Shows the intent's name and province at once; getData overwrites both when the detail
        // arrives.
        mea_show_name.setText(name);
        mea_show_city.setText(province);

        // 返回
        mea_show_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        mea_show_banner.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens XbannerMeaActivty for the same Mea id as this screen.
                Intent intent = new Intent(MeaShowActivty.this, XbannerMeaActivty.class);
                intent.putExtra("MyMeaId", myMeaId);
                startActivity(intent);
            }
        });
        // 保存 Mea 信息后跳转设置页面
        mea_show_set.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // data is set only once the detail request has returned, so taps before that do
                // nothing.
                if (data == null) return;
                Intent intent = new Intent(MeaShowActivty.this, SetMeaActivty.class);
                // Stores the id, nickname and visit-agree flag under the "MeaId" preferences;
                // commit writes them synchronously, so they are saved before SetMeaActivty starts.
                SharedPreferences preferences = getSharedPreferences("MeaId", Activity.MODE_PRIVATE);
                SharedPreferences.Editor editor = preferences.edit();
                editor.putString("MeaId", data.getId());
                editor.putString("MeaName", data.getNickname());
                editor.putInt("visisAgree", data.getHasVisitAgree());
                editor.commit();
                intent.putExtra("id", data.getId());
                startActivity(intent);
            }
        });
        //申请名片
        mea_show_message.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {

                // Returns before the modulo below, which would divide by zero with an empty list,
                // and before any card can be picked or the detail has returned.
                if (data == null || mCardList == null || mCardList.size() == 0) {
                    return;
                }
                Intent intent = new Intent(MeaShowActivty.this, MeaApplyActivty.class);
                intent.putExtra("MyMeaId", data.getId());
                intent.putExtra("meadName", data.getNickname());
                // Page n of the pager shows card n % size, so the same remainder gives the card on
                // top, whichever way the pager was swiped from its start at 100000. For example,
                // with 3 cards, item 99999 shows and gives card 0.
                int position = mea_show_viewpager.getCurrentItem() % mCardList.size();
                MeaCardBean cardBean = mCardList.get(position);
                intent.putExtra("cardType", cardBean.getCardType());
                intent.putExtra("cardId", cardBean.getId());
                intent.putExtra("carImg", cardBean.getHeadImage());
                startActivity(intent);
            }
        });
        //点击签名对话框的确定 使用请求发送消息的内容
        mea_show_sign.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reads the user id from preferences again at tap time instead of using the field.
                SharedPreferences pref = getSharedPreferences("user_info", MODE_PRIVATE);
                String userId = pref.getString("userId", null);
                AlertDialog.Builder builder = new AlertDialog.Builder(MeaShowActivty.this);
                View aler_sign = getLayoutInflater().inflate(R.layout.alert_layout, null);
                builder.setView(aler_sign);
                alert_edit_message = aler_sign.findViewById(R.id.alert_edit_message);
                alert_text_confirm = aler_sign.findViewById(R.id.alert_text_confirm);
                // Posts the typed message together with a constant card id and an image URL built
                // on the host of RetrofitHttp.BaseUrl, plus this Mea's id and the user id.
                alert_text_confirm.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Map<String, Object> map = new HashMap<>();
                        map.put("cardId", "e7cd1dc0ee104027b911523618b66802");
                        map.put("cardImage", "http://" + Uri.parse(RetrofitHttp.BaseUrl).getHost() + ":9000/server/10fbe07fd6164f63baf25e3d52835b6f.jpg");
                        map.put("meaId", myMeaId);
                        map.put("userId", userId);
                        map.put("message", alert_edit_message.getText().toString());
                        RetrofitHttp.getInstance().post("mea/meaRequest/insert?", map, new RetrofitHttp.Callback() {
                            @Override
                            public void onSuccess(String res) {
                                ApplyBean bean = new Gson().fromJson(res, ApplyBean.class);
                                // Only code 200 counts as success. Any other code shows the
                                // failure toast, while a network failure reaches the empty onFail
                                // and shows nothing.
                                if (bean.getCode() == 200) {
                                    Toast.makeText(MeaShowActivty.this, "申请成功", Toast.LENGTH_LONG).show();
                                } else {
                                    Toast.makeText(MeaShowActivty.this, "申请失败", Toast.LENGTH_LONG).show();
                                }
                            }

                            @Override
                            public void onFail(String err) {

                            }
                        });
                    }
                });
                builder.show();
            }
        });
        //点击创建的M'e跳转 互动 页面
        SharedPreferences sharedPreferences = getSharedPreferences("DynamicID", Activity.MODE_PRIVATE);
        String dynamicId = sharedPreferences.getString("DynamicId", "");
        mea_show_instart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(MeaShowActivty.this, InterfaceActivty.class);
                intent.putExtra("meaid", myMeaId);
                startActivity(intent);
            }
        });
        mea_show_image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                BottomDialog();
            }
        });
        // The three requests run independently and their replies may come back in any order; only
        // the apply click needs both mCardList and data to be filled.
        getPP();
        //名片列表
        getCard();
        //网络请求的方法
        getData();
        // View.OnScrollChangeListener needs API 23. Below that, setAlpha is not called and the
        // title background keeps its layout alpha.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            setAlpha();
        }

    }

    /**
     * Filled in place by getCard and read by the apply click to map the pager position to a card.
     */
    List<MeaCardBean> mCardList = new ArrayList<>();

    /**
     * MeaCardUtil delivers the cards to setData. Each delivery, including the reload after
     * MeaSetEvent, refills mCardList and builds a fresh overlay adapter, so the pager always
     * matches the list.
     */
    private void getCard() {
        MeaCardUtil.getCard(MeaShowActivty.this, myMeaId, new MeaCardUtil.CardInterface() {
            @Override
            public void setData(List<MeaCardBean> beans) {
                mCardList.clear();
                mCardList.addAll(beans);

                MeaSimpleOverlayAdapter adapter = new MeaSimpleOverlayAdapter(MeaShowActivty.this);


                adapter.setMeaImgUrlsAndBindViewPager(mea_show_viewpager, beans, 8);
                mea_show_viewpager.setAdapter(adapter);
                // Starts the pager at 100000 instead of 0, so it can be swiped both ways. The
                // card-apply click finds the current card from the page number.
                mea_show_viewpager.setCurrentItem(100000);

            }
        });
    }

    /**
     * Builds the banner pages. With no detail or an empty bannerImage there is one type 0 page;
     * otherwise there is one type 1 page per comma-separated URL, each also carrying the whole
     * string. A type 2 page holding view is always added last. For example, "a.jpg,b.jpg" gives
     * three pages: a.jpg, b.jpg, then the type 2 page.
     */
    private void showBanner() {
        // Cleared first because every detail reply, including ones triggered by events, calls this
        // method again.
        adList.clear();
        if (data == null || TextUtils.isEmpty(data.getBannerImage())) {
            MeaBannerBean bean = new MeaBannerBean();
            bean.setType(0);
            // In this branch bannerImage is null or empty, so the page gets null or an empty
            // string.
            bean.setBannerImg(data == null ? null : data.getBannerImage());
            adList.add(bean);
        } else {
            String[] split = data.getBannerImage().split(",");
            for (String s : split) {
                MeaBannerBean bean = new MeaBannerBean();
                bean.setImg(s);
                bean.setBannerImg(data.getBannerImage());
                bean.setType(1);
                adList.add(bean);
            }
        }
        MeaBannerBean bean = new MeaBannerBean();
        bean.setType(2);
        bean.setAdView(view);
        adList.add(bean);

        // Keeps up to 10 pages on each side of the current one alive, so image pages are not
        // recreated as the timer cycles.
        vp_banner.setOffscreenPageLimit(10);
        MeaPagerAdapter adapter = new MeaPagerAdapter(MeaShowActivty.this, adList);
        adapter.setId(myMeaId);
        vp_banner.setAdapter(adapter);
        // Starts the auto-advance timer for the adapter just set.
        downTime();
    }

    /**
     * Ticks every 3000 ms over a total of 1,000,000 ms, which is about 333 page moves (about 16.7
     * minutes) before onFinish, which does nothing, and after that the banner stops advancing.
     */
    private void downTime() {
        countDownTimer = new CountDownTimer(1000000, 3000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Skips page changes while the activity is finishing; onDestroy then cancels the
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

        Map<String, Object> map = new HashMap<>();


        map.put("id", myMeaId);
        map.put("userId", userId);


        // Sends the Mea id and user id; all detail fields on screen come from this reply.
        RetrofitHttp.getInstance().Get("mea/selectDetail?", map, new RetrofitHttp.Callback() {
            @Override
            public void onSuccess(String res) {
                // A reply that comes after the screen is gone starts no banner timer and no image
                // load; Glide refuses a destroyed activity.
                if (isDestroyed()) return;
                SelectDetailBean detailBean = new Gson().fromJson(res, SelectDetailBean.class);

                // Assigned before showBanner, which reads data to build its pages.
                data = detailBean.getData();
                showBanner();

                Log.i("bean", data + "");
                Glide.with(MeaShowActivty.this)
                        .load(data.getBackImage())
                        .into(mea_shadow_iamge);
                BitmapUtil.showRadiusImage(MeaShowActivty.this, data.getHeadImage(), 6, mea_show_image);

                mea_show_name.setText(data.getNickname() + "");
                mea_show_call.setText("名片： " + data.getFollowCardCount());
                // Joins province, city and district with single spaces and skips nulls. For
                // example, province "A", city "B" and a null district give "A B". A null province
                // with city "B" gives " B", which is not empty and so is shown as it is.
                String location = "";
                if (data.getProvince() != null)
                    location += data.getProvince();
                if (data.getCity() != null)
                    location += " " + data.getCity();
                if (data.getDistrict() != null)
                    location += " " + data.getDistrict();
                // Only when all three parts are null does the location fall back to 全国.
                if (TextUtils.isEmpty(location)) {
                    location = "全国";
                }
                mea_show_city.setText(location + "");
                // An empty or null introduction hides the view, so no blank line is left.
                if (TextUtils.isEmpty(data.getIntroduce())) {
                    mea_show_introduction.setVisibility(View.GONE);
                } else {
                    mea_show_introduction.setText(data.getIntroduce() + "");
                    mea_show_introduction.setVisibility(View.VISIBLE);
                }
                //个人标签
                if (data.getMeaLabels() != null && data.getMeaLabels().size() > 0) {
                    mea_show_signature.setVisibility(View.VISIBLE);
                    String sign = "";
                    for (SelectDetailBean.DataBean.MeaLabelsBean bean : data.getMeaLabels()) {
                        sign += bean.getName() + "  ";
                    }
                    mea_show_signature.setText(sign);
                    mea_show_signature_relativelayout.setVisibility(View.VISIBLE);
                } else {
                    mea_show_signature.setVisibility(View.GONE);
                    mea_show_signature_relativelayout.setVisibility(View.GONE);
                }

                //勋章
                if (data.getMeaBadge() != null && !TextUtils.isEmpty(data.getMeaBadge().getImage())) {
                    Uri imageuri = Uri.parse(data.getMeaBadge().getImage() + "");
                    mea_show_badge.setImageURI(imageuri);
                    SharedPreferences meaBadgeImage = getSharedPreferences("MeaBadgeImage", Activity.MODE_PRIVATE);
                    SharedPreferences.Editor badgeEditor = meaBadgeImage.edit();
                    badgeEditor.putString("MeaBadgeImage", data.getMeaBadge().getImage());
                    badgeEditor.commit();
                }
            }

            // On failure the screen keeps the name and province from the intent and stays without
            // detail, so the settings and apply clicks stay inactive.
            @Override
            public void onFail(String err) {

            }
        });
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result from the picker's CHOOSE_REQUEST is handled; it uses the
        // cropped path of the first selected item.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    dialog = ProgressDialog.newBuilder(MeaShowActivty.this).build();
                    dialog.show();
                    UpImgUtil.upLoad(MeaShowActivty.this, selectList.get(0).getCutPath(), new UpImgUtil.upImgInterface() {
                        @Override
                        public void onSuccess(String imgUrl) {
                            // pic_type 0 means head image; any other value, set to 1 by onBgClick,
                            // means background. The new image is shown before the mea/update
                            // request finishes, and it stays shown even if that request fails.
                            if (pic_type == 0) {
                                BitmapUtil.showRadiusImage(MeaShowActivty.this, imgUrl, 6, mea_show_image);
                                upHeader(imgUrl);
                            } else {
                                Glide.with(MeaShowActivty.this).load(imgUrl).into(mea_shadow_iamge);
                                upBg(imgUrl);
                            }
                        }

                        @Override
                        public void onFail() {
                            dialog.dismiss();
                        }
                    });

                    break;
            }
        }
    }

    /**
     * Saves the uploaded head image URL for this Mea. The response body is not checked, and the
     * progress dialog is dismissed on either outcome.
     */
    private void upHeader(String imageUrl) {
        Map<String, Object> map = new HashMap<>();
        map.put("id", myMeaId);
        map.put("headImage", imageUrl);
        RetrofitHttp.getInstance().post("mea/update", map, new RetrofitHttp.Callback() {
            @Override
            public void onSuccess(String res) {
                dialog.dismiss();
            }

            @Override
            public void onFail(String err) {
                dialog.dismiss();
            }
        });
    }

    /**
     * Same as upHeader, but it sends the URL as backImage.
     */
    private void upBg(String imageUrl) {
        Map<String, Object> map = new HashMap<>();
        map.put("id", myMeaId);
        map.put("backImage", imageUrl);
        RetrofitHttp.getInstance().post("mea/update", map, new RetrofitHttp.Callback() {
            @Override
            public void onSuccess(String res) {
                dialog.dismiss();
            }

            @Override
            public void onFail(String err) {
                dialog.dismiss();
            }
        });
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    private void setAlpha() {
        // mutate gives this view its own drawable copy, so the alpha change does not reach other
        // views sharing that background. The start value of 76 is about 30% of 255.
        rl_title.getBackground().mutate().setAlpha(76);
        UIUtils.dipToPixel(90f);
        sv_bg.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                int[] position = new int[2];
                //获取一个控件在窗口中的坐标
                mea_show_ab.getLocationInWindow(position);
                Log.e("weizhi", position[1] + "..............");
                int alpha = 0;

                // The alpha is half the distance mea_show_ab has scrolled above the window top,
                // using integer division. For example, top 100 gives -50, clamped to 76; top -300
                // gives 150; and top -600 gives 300, clamped to 255.
                alpha = -(position[1]) / 2;

                // 标题栏透明度限制在 76 ~ 255
                if (alpha < 76) {
                    alpha = 76;
                } else if (alpha > 255) {
                    alpha = 255;
                }
                rl_title.getBackground().mutate().setAlpha(alpha);



            }
        });

    }

    /**
     * ButterKnife calls this when the background image is tapped. It opens the same bottom sheet
     * as BottomDialog, but relabels the action as 更改背景 and sets pic_type to 1.
     */
    @OnClick(R.id.mea_shadow_iamge)
    public void onBgClick() {
        final Dialog dialog = new Dialog(this, R.style.DialogTheme);
        view = View.inflate(this, R.layout.photo_item_layout, null);
        dialog.setContentView(view);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.main_menu_animStyle);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        TextView textView = dialog.findViewById(R.id.card_xiamgce);
        textView.setText("更改背景");
        dialog.show();
        dialog.findViewById(R.id.card_xiamgce).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
                // Set before the picker opens, so onActivityResult uploads the result as the
                // background.
                pic_type = 1;
                PicturlUtil.selectPicterCute(MeaShowActivty.this, new ArrayList<LocalMedia>(), 1, 1, 1);
            }
        });
        dialog.findViewById(R.id.card_quxiao).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
            }
        });
    }

    /**
     * Opened by tapping the head image. It keeps the layout's own label and sets pic_type to 0
     * before launching the picker; like onBgClick, it stores its inflated layout in view.
     */
    public void BottomDialog() {
        final Dialog dialog = new Dialog(this, R.style.DialogTheme);
        view = View.inflate(this, R.layout.photo_item_layout, null);
        dialog.setContentView(view);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.main_menu_animStyle);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.show();
        dialog.findViewById(R.id.card_xiamgce).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
                pic_type = 0;
                PicturlUtil.selectPicterCute(MeaShowActivty.this, new ArrayList<LocalMedia>(), 1, 1, 1);
            }
        });
        dialog.findViewById(R.id.card_quxiao).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Unregisters from EventBus to match onCreate and cancels the banner timer, so no ticks
        // reach the pager after the screen is gone.
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    /**
     * Delivered on the main thread because the three reloads end up updating views. A MeaSetEvent
     * refreshes the quality cards, the card pager and the detail.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setEvent(MeaSetEvent event) {
        getPP();
        getCard();
        getData();

    }

    /**
     * Refreshes only the detail, which also rebuilds the banner; the card list and quality cards
     * are left as they are.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void bannerEventEvent(MeaBannerEvent event) {

        getData();
    }

    private void getPP() {
        Map<String, Object> map = new HashMap<>();
        map.put("meaId", myMeaId);
        // Parses the reply as a JSON object and reads its "data" field as a list of MeaPP. A reply
        // that is not a JSON object is logged and leaves PPdata unchanged.
        RetrofitHttp.getInstance().Get("mea/meaDynamic/selectQualityCards?", map, new RetrofitHttp.Callback() {
            @Override
            public void onSuccess(String response) {
                // CardPP 的json解析
                Gson gson = new Gson();
                try {
                    JSONObject object = new JSONObject(response);
                    ArrayList<MeaPP> cardPP = gson.fromJson(object.optString("data"), new TypeToken<List<MeaPP>>() {
                    }.getType());
                    PPdata.clear();
                    PPdata.addAll(cardPP);
                    showPP();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFail(String err) {

            }
        });
    }

    private void showPP() {
        // Shows the quality cards in a five-column grid; a new adapter is created on each reload
        // over the same PPdata list.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 5);
        rv_pp.setLayoutManager(layoutManager);
        ppAdapter = new MeaPPAdapter(PPdata);
        rv_pp.setAdapter(ppAdapter);
        ppAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            }
        });
    }

}
