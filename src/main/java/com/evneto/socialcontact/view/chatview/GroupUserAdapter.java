/*
 * Renders each group member entry as an avatar with a card badge and a caption, and draws the two
 * synthetic action entries as plain icons; BaseQuickAdapter inflates group_pp_item for every row.
 */
package com.evneto.socialcontact.view.chatview;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evneto.advertisement.utils.BitmapUtil;
import com.evneto.advertisement.utils.CardUtil;
import com.evneto.socialcontact.R;
import com.evneto.socialcontact.bean.chatviewbean.ChatBean;

import java.util.List;

public class GroupUserAdapter extends BaseQuickAdapter<ChatBean.DataBean, BaseViewHolder> {
    public GroupUserAdapter(@Nullable List<ChatBean.DataBean> data) {
        super(R.layout.group_pp_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ChatBean.DataBean item) {
        ImageView iv_header = helper.getView(R.id.iv_header);
        ImageView iv_header_bg = helper.getView(R.id.iv_header_bg);
        // Action entries hide the badge background. Because row views are recycled, the member
        // branch must set it visible again.
        if (item.isAddUser()) {
            iv_header_bg.setVisibility(View.GONE);
            iv_header.setImageResource(R.mipmap.add);
        } else if (item.isEditUser()) {
            iv_header_bg.setVisibility(View.GONE);
            iv_header.setImageResource(R.mipmap.icon_black_point);
        } else {
            iv_header_bg.setVisibility(View.VISIBLE);
            // Draws the avatar from the member's card image with a corner radius of 20, and picks
            // the badge from the card type.
            BitmapUtil.showRadiusImage(mContext, item.getJoinCardImage(), 20, iv_header);
            CardUtil.showCard(item.getJoinCardType(), iv_header_bg);
        }
        TextView tv_name = helper.getView(R.id.tv_name);
        // Types 1 and 2 show fixed role captions instead of a name; any other type shows
        // joinCardName.
        if (item.getType() == 1) {
            tv_name.setVisibility(View.VISIBLE);
            tv_name.setText("创建者");
        } else if (item.getType() == 2) {
            tv_name.setVisibility(View.VISIBLE);
            tv_name.setText("管理员");
        } else {
            tv_name.setVisibility(View.VISIBLE);
            tv_name.setText(item.getJoinCardName());
        }
    }
}
