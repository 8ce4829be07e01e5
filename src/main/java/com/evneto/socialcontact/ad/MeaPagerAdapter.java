/*
 * Supplies ViewPager pages from a list of banner entries and picks each page's layout by the
 * entry's type: an add placeholder, an image, or an ad slot. instantiateItem inflates a page and
 * attaches it, destroyItem removes it, and the page view itself is the key between them. The id
 * set through setId decides where clicks lead. Without it an image opens the full-size viewer and
 * the add page does nothing. With it both kinds open MeaBannerImgActivity with the banner image
 * and the id.
 */
package com.evneto.socialcontact.ad;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.evneto.advertisement.utils.BitmapUtil;
import com.evneto.advertisement.utils.UIUtils;
import com.evneto.socialcontact.R;
import com.evneto.socialcontact.view.LookBigPicActivity;

import java.util.ArrayList;

public class MeaPagerAdapter extends PagerAdapter {
    Context mContext;
    private ArrayList<MeaBannerBean> dataLists;
    /**
     * This field is read at click time, not when a page is built, so calling setId later also
     * changes pages that are already shown. A null or empty value counts as unset.
     */
    String id;

    public MeaPagerAdapter(Context context, ArrayList<MeaBannerBean> dataLists) {
        this.dataLists = dataLists;
        this.mContext = context;
    }

    @Override
    public int getCount() {
        // The list is held by reference, so the pager only sees changes to it after
        // notifyDataSetChanged.
        return dataLists.size();
    }

    public void setId(String id) {
        this.id = id;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
        return view == o;
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        final MeaBannerBean item = dataLists.get(position);
        View view = null;
        // Types must be 0, 1 or 2; any other value leaves view null when it reaches the addView
        // call below.
        switch (item.getType()) {
            case 0:
                view = View.inflate(mContext, R.layout.mea_banner_add_item, null);
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // With no id set, the add page ignores clicks.
                        if (TextUtils.isEmpty(id)){
                            return;
                        }
                        Intent intent = new Intent(mContext, MeaBannerImgActivity.class);
                        intent.putExtra("img", item.getBannerImg());
                        intent.putExtra("id", id);
                        mContext.startActivity(intent);
                    }
                });
                break;
            case 1:
                view = View.inflate(mContext, R.layout.mea_banner_item, null);
                ImageView imageView = view.findViewById(R.id.iv_banner);
                // The page shows getImg(), while clicks pass getBannerImg() onward, so the two
                // fields may hold different images.
                BitmapUtil.showImage(mContext, item.getImg(), imageView);
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (TextUtils.isEmpty(id)){
                            Intent intent = new Intent(mContext, LookBigPicActivity.class);
                            intent.putExtra("image", item.getBannerImg());
                            // This is the pager index of the clicked page.
                            intent.putExtra("position", position);
                            mContext.startActivity(intent);
                        }else {
                            Intent intent = new Intent(mContext, MeaBannerImgActivity.class);
                            intent.putExtra("img", item.getBannerImg());
                            intent.putExtra("id", id);
                            mContext.startActivity(intent);
                        }
                    }
                });
                break;
            case 2:
                view = View.inflate(mContext, R.layout.mea_banner_ad_item, null);
                FrameLayout frameLayout = view.findViewById(R.id.fl_ad);
                // The ad width is the screen width in dp, truncated to an int, and the height is
                // 150. The success callback does nothing with the ad view it receives.
                BannerADUtil.showAd(mContext, frameLayout, "YOUR_AD_SLOT_ID" , (int)UIUtils.getScreenWidthDp(mContext),  150, new BannerADUtil.ADInterface() {
                    @Override
                    public void onSuccess(View adView) {
                    }
                });
                break;

        }
        // The page must be added to the container here. The returned view is the object that
        // isViewFromObject and destroyItem receive later.
        container.addView(view);
        return view;
    }


    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
