/*
 * Fits the shared overlay-page base to MEA card beans: each page is drawn by the base's showCard
 * from the card's type and head image, with null as the last argument.
 */
package com.evneto.socialcontact.view.mea.selectcards;

import android.content.Context;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.request.RequestOptions;
import com.evneto.socialcontact.bean.meabean.meacard.MeaCardBean;
import com.evneto.tool.library.BaseOverlayPageAdapter;

import java.util.List;

/**
 * A stack of the cards that joined a MEA.
 */
public abstract class MeaBaseOverlayPageAdapter extends BaseOverlayPageAdapter<MeaCardBean> {

    public MeaBaseOverlayPageAdapter(Context context, RequestOptions requestOptions) {
        super(context, requestOptions);
    }

    /**
     * Only forwards the pager, list and layer count to the base's setImgUrlsAndBindViewPager.
     */
    public void setMeaImgUrlsAndBindViewPager(ViewPager viewPager, List<MeaCardBean> list, int layerAmount) {
        setImgUrlsAndBindViewPager(viewPager, list, layerAmount);
    }

    @Override
    protected void bindItem(View page, MeaCardBean item) {
        showCard(page, item.getCardType(), item.getHeadImage(), null);
    }
}
