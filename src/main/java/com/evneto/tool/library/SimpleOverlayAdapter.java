package com.evneto.tool.library;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.bumptech.glide.request.RequestOptions;
import com.evneto.socialcontact.R;
import com.evneto.socialcontact.bean.UserCodeModel;

/**
 * Card stack of small round head images, pages inflated from item_viewpager.
 */
public class SimpleOverlayAdapter extends BaseOverlayPageAdapter<UserCodeModel> {
    private LayoutInflater mInflater;

    /**
     * Head images are circle-cropped, with callshow_drawable while loading and addgroup_drawable
     * on error.
     */
    public SimpleOverlayAdapter(Context context) {
        super(context, new RequestOptions()
                .error(R.drawable.addgroup_drawable)
                .circleCrop()
                .placeholder(R.drawable.callshow_drawable));
        mInflater = LayoutInflater.from(context);
    }

    @Override
    protected View itemView() {
        return mInflater.inflate(R.layout.item_viewpager, null);
    }

    @Override
    protected void bindItem(View page, UserCodeModel item) {
        showCard(page, item.getCardType(), item.getHeadImage(), item.getNickName());
    }
}
