/*
 * Binds each message-box card item to a row. It loads the item's head image with rounded corners
 * and lets CardUtil style the background for the card type.
 */
package com.evneto.socialcontact.view.chatview;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evneto.advertisement.utils.BitmapUtil;
import com.evneto.advertisement.utils.CardUtil;
import com.evneto.socialcontact.R;
import com.evneto.socialcontact.bean.messageboxbean.MessageBoxAboveCardBean;

import java.util.List;

public class SetMsgBoxAdapter extends BaseQuickAdapter<MessageBoxAboveCardBean.DataBean, BaseViewHolder> {
    public SetMsgBoxAdapter(@Nullable List<MessageBoxAboveCardBean.DataBean> data) {
        super(R.layout.set_mesbox_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MessageBoxAboveCardBean.DataBean item) {
        ImageView imageView = helper.getView(R.id.iv_header_bg);
        // mContext is the context BaseQuickAdapter keeps for its rows. The value 20 is passed
        // straight through to BitmapUtil as the corner radius.
        BitmapUtil.showRadiusImage(mContext, item.getContent().getHeadImage(), 20, helper.getView(R.id.iv_header));
        CardUtil.showCard(item.getContent().getCardType(), imageView);
    }
}
