/*
 * Splits the image extra into urls and keeps the wanted page in range. Each url then becomes a
 * ViewPager page built on demand, with Glide loading it into a full-size ImageView, while a
 * page-change listener keeps the index label in step with the page shown.
 */
package com.evneto.socialcontact.view;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.evneto.socialcontact.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 查看大图: pictures shown full screen, one a page; a tap closes the screen.
 * Extras: "image", one url or several joined by commas, and "position", the page to open at
 * (0 when absent).
 */
public class LookBigPicActivity extends AppCompatActivity {

    private ViewPager vp_pic;
    private TextView tv_index;
    /**
     * Filled once in onCreate before the adapter is set; the adapter reads it by index, so it must
     * not change afterwards without notifyDataSetChanged.
     */
    private List<String> images = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_look_big_pic);
        vp_pic = findViewById(R.id.vp_pic);
        tv_index = findViewById(R.id.tv_index);

        String image = getIntent().getStringExtra("image");
        int position = getIntent().getIntExtra("position", 0);
        if (!TextUtils.isEmpty(image)) {
            // Blank pieces are dropped, so "a,,b" gives two pages, a and b.
            for (String s : image.split(",")) {
                if (!TextUtils.isEmpty(s)) {
                    images.add(s);
                }
            }
        }
        // An out-of-range position, such as 5 with three images, falls back to 0; with no images
        // at all the pager is simply empty.
        if (position < 0 || position >= images.size()) {
            position = 0;
        }

        vp_pic.setAdapter(new PicAdapter());
        vp_pic.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int p) {
                showIndex(p);
            }
        });
        // showIndex is also called directly, so the label is set even when no page change is
        // reported, as when opening at page 0.
        vp_pic.setCurrentItem(position);
        showIndex(position);
    }

    /**
     * "2/5" under the picture; hidden for a single picture.
     */
    private void showIndex(int p) {
        if (images.size() > 1) {
            tv_index.setVisibility(View.VISIBLE);
            // p counts from 0, so the first of three pages reads 1/3.
            tv_index.setText((p + 1) + "/" + images.size());
        } else {
            tv_index.setVisibility(View.GONE);
        }
    }

    private class PicAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return images.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            // Each page's key object is the ImageView itself, as returned by instantiateItem.
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            // A new ImageView is made for each page; none are reused, and destroyItem removes it
            // once the pager drops that page.
            ImageView imageView = new ImageView(LookBigPicActivity.this);
            imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            // Glide ties the load to this activity's lifecycle, so it stops when the activity is
            // destroyed.
            Glide.with(LookBigPicActivity.this).load(images.get(position)).into(imageView);
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // A tap on any picture closes the whole screen, not just that page.
                    finish();
                }
            });
            container.addView(imageView);
            return imageView;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }
    }
}
