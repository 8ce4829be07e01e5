/*
 * Binds each often-contacted group card entry into a recod_item row; BaseQuickAdapter inflates the
 * layout and calls convert once per row. The row shows the target card's avatar and nickname
 * beside the source card's avatar, and a tap opens the target's user page. Swiping is switched off
 * for every row.
 */
package com.evneto.socialcontact.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evneto.advertisement.utils.BitmapUtil;
import com.evneto.socialcontact.R;
import com.evneto.socialcontact.bean.chatviewbean.LinkmanBean;
import com.evneto.socialcontact.view.user.UserCenterUtil;
import com.mcxtzhang.swipemenulib.SwipeMenuLayout;

import java.util.List;

public class RecodAllAdapter extends BaseQuickAdapter<LinkmanBean.DataBean.IMOftenGroupCardHMapBean, BaseViewHolder> {


    public RecodAllAdapter(@Nullable List<LinkmanBean.DataBean.IMOftenGroupCardHMapBean> data) {
        super(R.layout.recod_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, LinkmanBean.DataBean.IMOftenGroupCardHMapBean item) {

        ImageView iv = helper.getView(R.id.iv_header);
        // The same 30 is passed for both avatars, so the target and source images render alike.
        BitmapUtil.showRadiusImage(mContext, item.getTo().getContent().getHeadImage(), 30, iv);

        helper.setText(R.id.tv_name, item.getTo().getContent().getNickName());

        ImageView iv_from = helper.getView(R.id.iv_from);
        BitmapUtil.showRadiusImage(mContext, item.getFrom().getContent().getHeadImage(), 30, iv_from);
        // Visible is set on every bind, so a recycled row always shows the source avatar whatever
        // its earlier state.
        iv_from.setVisibility(View.VISIBLE);

        helper.getView(R.id.rl_bg).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the target card's user page with its card type and id, not the source
                // card's.
                UserCenterUtil.startUser(mContext,item.getTo().getContent().getCardType(),item.getTo().getContent().getId());
            }
        });

        SwipeMenuLayout swipeMenuLayout = helper.getView(R.id.sv_move);
        // The row layout holds a SwipeMenuLayout, but this list offers no swipe actions, so
        // swiping is disabled on each bind.
        swipeMenuLayout.setSwipeEnable(false);
    }
}
