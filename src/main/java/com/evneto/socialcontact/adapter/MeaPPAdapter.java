package com.evneto.socialcontact.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evneto.advertisement.utils.BitmapUtil;
import com.evneto.advertisement.utils.CardUtil;
import com.evneto.socialcontact.R;
import com.evneto.socialcontact.bean.MeaPP;

import java.util.List;

/**
 * The quality cards of a MEA in a grid cell each: avatar in the card's colour frame and the card's
 * nickname.
 */
public class MeaPPAdapter extends BaseQuickAdapter<MeaPP, BaseViewHolder> {

    public MeaPPAdapter(@Nullable List<MeaPP> data) {
        super(R.layout.mea_pp_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final MeaPP item) {
        ImageView iv_header = helper.getView(R.id.iv_header);
        ImageView iv_header_bg = helper.getView(R.id.iv_header_bg);
        BitmapUtil.showRadiusImage(mContext, item.getHeadImage(), 30, iv_header);
        CardUtil.showCard(item.getCardType(), iv_header_bg);
        helper.setText(R.id.tv_name, item.getNickName());
    }
}
