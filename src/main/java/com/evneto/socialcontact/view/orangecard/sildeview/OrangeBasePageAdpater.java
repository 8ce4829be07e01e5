/*
 * Draws each page of a card stack from a SlideOrangeCardBean through the base's showCard, using
 * its card type and head image with null as the last argument.
 */
package com.evneto.socialcontact.view.orangecard.sildeview;

import android.content.Context;
import android.view.View;

import com.bumptech.glide.request.RequestOptions;
import com.evneto.socialcontact.bean.orangebean.SlideOrangeCardBean;
import com.evneto.tool.library.BaseOverlayPageAdapter;

/**
 * A stack of a user's cards on a card page.
 */
public abstract class OrangeBasePageAdpater extends BaseOverlayPageAdapter<SlideOrangeCardBean> {

    public OrangeBasePageAdpater(Context context, RequestOptions requestOptions) {
        super(context, requestOptions);
    }

    @Override
    protected void bindItem(View page, SlideOrangeCardBean item) {
        showCard(page, item.getCardType(), item.getHeadImage(), null);
    }
}
