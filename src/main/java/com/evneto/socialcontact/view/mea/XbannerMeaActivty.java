/*
 * Loads a MEA's detail from mea/selectDetail, splits its comma-joined banner into picture urls and
 * pages them one per page under an "n/total" counter. onCreate wires the views and registers with
 * EventBus before the first load, and bannerEvent repeats the same load, so the pager gets a new
 * adapter each time the banner is saved. bannerImage keeps the raw string that the edit screen and
 * the full-size viewer receive. images holds the split list that the counter reads and each
 * adapter is built from.
 */
package com.evneto.socialcontact.view.mea;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.Gson;
import com.evneto.advertisement.utils.BitmapUtil;
import com.evneto.event.MeaBannerEvent;
import com.evneto.socialcontact.R;
import com.evneto.socialcontact.ad.MeaBannerImgActivity;
import com.evneto.socialcontact.bean.meabean.SelectDetailBean;
import com.evneto.socialcontact.view.LookBigPicActivity;
import com.evneto.tool.RetrofitHttp.RetrofitHttp;
import com.evneto.tool.utils.StatusBarUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * A MEA's banner pictures, one a page; a tap opens the picture full size and 编辑 opens
 * MeaBannerImgActivity to change them. The MEA's id comes as the "MyMeaId" extra.
 */
public class XbannerMeaActivty extends AppCompatActivity {

    private ViewPager vp_banner;
    private TextView tv_index;
    private LinearLayout ll_empty;

    /**
     * Set once from the "MyMeaId" extra and sent both to the detail request and to the edit
     * screen.
     */
    private String meaId;
    /**
     * Read from the "user_info" preferences; null when no "userId" is stored there, and sent as
     * is.
     */
    private String userId;
    /**
     * The banner as the server keeps it: urls joined by commas.
     */
    private String bannerImage;
    /**
     * Built as a new list on each showBanner; the counter reads this field, while each
     * BannerAdapter keeps the list it was made with.
     */
    private List<String> images = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_xbanner_mea_activty);
        StatusBarUtil.setImmersiveStatusBar(this, true);
        // Registered before the first load and kept until onDestroy, so a save on the edit screen
        // reaches bannerEvent while this screen waits behind it.
        EventBus.getDefault().register(this);
        meaId = getIntent().getStringExtra("MyMeaId");
        userId = getSharedPreferences("user_info", MODE_PRIVATE).getString("userId", null);

        vp_banner = findViewById(R.id.vp_banner);
        tv_index = findViewById(R.id.tv_index);
        ll_empty = findViewById(R.id.ll_empty);
        // Keeps the counter in step with swipes; after each rebuild showBanner sets the first
        // value itself.
        vp_banner.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showIndex(position);
            }
        });
        findViewById(R.id.tv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        findViewById(R.id.tv_edit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(XbannerMeaActivty.this, MeaBannerImgActivity.class);
                // Passes the raw comma-joined string, which stays null until a load has returned
                // data.
                intent.putExtra("img", bannerImage);
                intent.putExtra("id", meaId);
                startActivity(intent);
            }
        });
        getData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Posted by MeaBannerImgActivity once the new banner is saved.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void bannerEvent(MeaBannerEvent event) {
        // Reloads from the server instead of reading the event, so the pager shows what was
        // stored.
        getData();
    }

    private void getData() {
        Map<String, Object> map = new HashMap<>();
        map.put("id", meaId);
        map.put("userId", userId);
        // A failed request is ignored and leaves whatever banner is already shown.
        RetrofitHttp.getInstance().Get("mea/selectDetail?", map, new RetrofitHttp.Callback() {
            @Override
            public void onSuccess(String res) {
                SelectDetailBean bean = new Gson().fromJson(res, SelectDetailBean.class);
                // A response without data changes nothing, not even the empty view, which only
                // showBanner sets.
                if (bean.getData() == null) {
                    return;
                }
                showBanner(bean.getData().getBannerImage());
            }

            @Override
            public void onFail(String error) {
            }
        });
    }

    private void showBanner(String banner) {
        bannerImage = banner;
        images = new ArrayList<>();
        // Empty pieces are skipped: "a.jpg,,b.jpg," gives [a.jpg, b.jpg], so two pages; a null or
        // empty banner gives none.
        if (!TextUtils.isEmpty(banner)) {
            for (String s : banner.split(",")) {
                if (!TextUtils.isEmpty(s)) {
                    images.add(s);
                }
            }
        }
        // With no pictures the empty view shows over an adapter of zero pages.
        ll_empty.setVisibility(images.size() == 0 ? View.VISIBLE : View.GONE);
        // A fresh adapter puts the pager back on its first page, which is why the counter is then
        // set for position 0.
        vp_banner.setAdapter(new BannerAdapter(images));
        showIndex(0);
    }

    private void showIndex(int position) {
        // One picture or none hides the counter; with three pictures at position 1 it reads "2/3".
        if (images.size() > 1) {
            tv_index.setVisibility(View.VISIBLE);
            tv_index.setText((position + 1) + "/" + images.size());
        } else {
            tv_index.setVisibility(View.GONE);
        }
    }

    private class BannerAdapter extends PagerAdapter {

        private final List<String> list;

        BannerAdapter(List<String> list) {
            this.list = list;
        }

        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            // A page's key object is its ImageView itself, the one instantiateItem returns.
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, final int position) {
            ImageView imageView = new ImageView(XbannerMeaActivty.this);
            imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // BitmapUtil loads the url into a page-filling view, cropped to fit.
            BitmapUtil.showImage(XbannerMeaActivty.this, list.get(position), imageView);
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(XbannerMeaActivty.this, LookBigPicActivity.class);
                    // The viewer gets the whole comma-joined string plus the tapped page's index,
                    // not the single url.
                    intent.putExtra("image", bannerImage);
                    intent.putExtra("position", position);
                    startActivity(intent);
                }
            });
            container.addView(imageView);
            return imageView;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }

        @Override
        public int getItemPosition(@NonNull Object object) {
            // Marks every old page stale whenever the data set changes, so pages are rebuilt
            // rather than reused.
            return POSITION_NONE;
        }
    }
}
