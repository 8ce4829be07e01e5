package com.evneto.socialcontact.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evneto.advertisement.utils.BitmapUtil;
import com.evneto.socialcontact.R;
import com.evneto.socialcontact.bean.communicatebean.ContextBean;
import com.evneto.socialcontact.view.user.UserCenterUtil;

import java.util.List;

/**
 * The contacts of one of the user's cards (fromdCardId, the card at car_position among the user's
 * cards). Each row shows the contact's avatar and nickname; a tap opens the contact's card page
 * with that card of the user's chosen there.
 */
public class RecodAdapter extends BaseQuickAdapter<ContextBean, BaseViewHolder> {

    private String fromdCardId;
    private int car_position;

    public RecodAdapter(@Nullable List<ContextBean> data) {
        super(R.layout.recod_item, data);
    }

    public void setFromdCardId(String fromdCardId) {
        this.fromdCardId = fromdCardId;
    }

    public void setCar_position(int car_position) {
        this.car_position = car_position;
    }

    @Override
    protected void convert(BaseViewHolder helper, ContextBean item) {
        ImageView iv = helper.getView(R.id.iv_header);
        BitmapUtil.showRadiusImage(mContext, item.getHeadImage(), 30, iv);
        helper.setText(R.id.tv_name, item.getNickName());
        helper.getView(R.id.rl_bg).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UserCenterUtil.startUser(mContext, item.getCardType(), item.getId(), car_position);
            }
        });
    }
}
