package com.evneto.socialcontact.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evneto.advertisement.utils.BitmapUtil;
import com.evneto.advertisement.utils.CardUtil;
import com.evneto.socialcontact.R;
import com.evneto.socialcontact.bean.MeaCommentBean;
import com.evneto.socialcontact.view.user.UserCenterUtil;
import com.evneto.tool.utils.CommonUtils;

import java.util.List;

/**
 * Lists the comments of a MEA dynamic (or, with setReply(true), the replies of one comment), one
 * row per MeaCommentBean. Taps on iv_comment_like and iv_comment_replay go to the item-child click
 * listener; the like state itself is changed by the screen once the server answers.
 */
public class MeaDetailCommentAdapter extends BaseQuickAdapter<MeaCommentBean, BaseViewHolder> {

    /**
     * When true, rows hide their like/reply bar (ll_bottom). The comment detail screen sets it for
     * its reply list.
     */
    boolean reply;

    public MeaDetailCommentAdapter(@Nullable List<MeaCommentBean> data) {
        super(R.layout.mea_detail_comment_item, data);
    }

    public void setReply(boolean reply) {
        this.reply = reply;
    }

    @Override
    protected void convert(BaseViewHolder helper, final MeaCommentBean item) {
        ImageView iv_header_bg = helper.getView(R.id.iv_header_bg);
        ImageView iv_header = helper.getView(R.id.iv_header);
        CardUtil.showCard(item.getCardType(), iv_header_bg);
        BitmapUtil.showRadiusImage(mContext, item.getCardImage(), 30, iv_header);

        helper.setText(R.id.tv_name, item.getCardName())
                .setText(R.id.tv_time, CommonUtils.getFriendlytime(item.getCreateDate()))
                .setText(R.id.tv_msg, item.getMessage())
                .setText(R.id.tv_like, item.getLikeCount() > 0 ? ("" + item.getLikeCount()) : "");
        ImageView iv_comment_like = helper.getView(R.id.iv_comment_like);
        iv_comment_like.setImageResource(item.getSelfHasLike() == 1 ? R.mipmap.icon_like_select : R.mipmap.icon_like);

        helper.addOnClickListener(R.id.iv_comment_like);
        helper.addOnClickListener(R.id.iv_comment_replay);

        // Tapping the avatar opens the user page of the card that wrote the comment.
        iv_header.setOnClickListener(v -> UserCenterUtil.startUser(mContext, item.getCardType(), item.getCardId()));

        // Set on every bind, because holders are reused between the two kinds of list.
        helper.getView(R.id.ll_bottom).setVisibility(reply ? View.GONE : View.VISIBLE);
    }
}
