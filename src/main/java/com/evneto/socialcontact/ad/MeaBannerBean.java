/*
 * One page of a banner. Its type int both selects the row layout, since getItemType returns it
 * unchanged, and decides which of the other fields matter. The image strings and the ad View are
 * set by callers, and nothing here checks that they fit the type.
 */
package com.evneto.socialcontact.ad;

import android.view.View;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * One page of a MEA's banner: 0 add page, 1 image page, 2 ad page.
 */
public class MeaBannerBean implements MultiItemEntity {

    private int type;
    private String img;
    private String bannerImg;
    /**
     * A live View object, so the bean holds onto the view for as long as the bean itself is kept.
     */
    private View adView;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    /** BannerAdapter's row type: the page's type. */
    @Override
    public int getItemType() {
        return type;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getBannerImg() {
        return bannerImg;
    }

    public void setBannerImg(String bannerImg) {
        this.bannerImg = bannerImg;
    }

    public View getAdView() {
        return adView;
    }

    public void setAdView(View adView) {
        this.adView = adView;
    }
}
