/*
 * Builds the strip of cards at the top of the message box. For each card it shows a rounded head
 * image, a card-type background chosen by CardUtil, and a dot on the selected card. Row binding is
 * delegated to BaseRecyclerViewAdapter.convert, so only per-item appearance is set here.
 */
package com.evneto.socialcontact.adapter.messageboxadapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.evneto.advertisement.utils.BitmapUtil;
import com.evneto.advertisement.utils.CardUtil;
import com.evneto.socialcontact.R;
import com.evneto.socialcontact.adapter.recyclerview.BaseRecyclerViewAdapter;
import com.evneto.socialcontact.adapter.recyclerview.ViewHolder;
import com.evneto.socialcontact.bean.messageboxbean.MessageBoxAboveCardBean;

import java.util.List;

public class MessageBoxAboveCardAdapter extends BaseRecyclerViewAdapter<MessageBoxAboveCardBean.DataBean> {
    Context context;

    public MessageBoxAboveCardAdapter(Context context, int layoutId, List<MessageBoxAboveCardBean.DataBean> list) {
        super(context, layoutId, list);
        this.context = context;
    }

    @Override
    protected void convert(ViewHolder holder, MessageBoxAboveCardBean.DataBean data, int position) {
        // The head image URL and the value 30 go to BitmapUtil.showRadiusImage. mContext comes
        // from the base adapter, not from the field above.
        BitmapUtil.showRadiusImage(mContext, data.getContent().getHeadImage(), 30, holder.getView(R.id.message_box_above_image));
        ImageView headerBg = holder.getView(R.id.iv_header_bg);
        // The card's type value decides which header background CardUtil puts on headerBg.
        CardUtil.showCard(data.getContent().getCardType(), headerBg);
        ImageView messageBoxDian = holder.getView(R.id.message_box_above_dian);
        // The dot marks the selected card
        if (data.isSelect()) {
            messageBoxDian.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE rather than GONE keeps the dot's space, so cards don't shift when the
            // selection moves. Both branches always set visibility, so a recycled row never keeps
            // a stale dot.
            messageBoxDian.setVisibility(View.INVISIBLE);
        }
    }
}
