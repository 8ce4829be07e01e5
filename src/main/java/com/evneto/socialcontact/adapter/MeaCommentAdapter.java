package com.evneto.socialcontact.adapter;

import android.content.Intent;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evneto.advertisement.utils.BitmapUtil;
import com.evneto.advertisement.utils.CardUtil;
import com.evneto.socialcontact.R;
import com.evneto.socialcontact.bean.MeaCommentBean;
import com.evneto.socialcontact.view.mea.MeaReplyActivty;
import com.evneto.tool.utils.CommonUtils;

import java.util.List;

/**
 * The user's comment and reply notices, one row per MeaCommentBean: the card that wrote, what it
 * wrote and the post it is about. tv_reply opens MeaReplyActivty with the notice; tv_del hands the
 * row's position to the screen, which deletes the notice.
 */
public class MeaCommentAdapter extends BaseQuickAdapter<MeaCommentBean, BaseViewHolder> {

    OnCommentListener commentListener;

    public MeaCommentAdapter(@Nullable List<MeaCommentBean> data) {
        super(R.layout.mea_comment_item, data);
    }

    public void setCommentListener(OnCommentListener commentListener) {
        this.commentListener = commentListener;
    }

    @Override
    protected void convert(BaseViewHolder helper, final MeaCommentBean item) {
        MeaCommentBean.User user = item.getUser();
        CardUtil.showCard(user.getCardType(), helper.getView(R.id.iv_header_bg));
        BitmapUtil.showRadiusImage(mContext, user.getCardImage(), 30, helper.getView(R.id.iv_header));
        // A reply notice shows the reply, a comment notice the comment.
        MeaCommentBean.User written = item.getMeaDynamicReply() != null ? item.getMeaDynamicReply() : item.getMeaDynamicComment();
        helper.setText(R.id.tv_name, user.getCardName())
                .setText(R.id.tv_time, CommonUtils.getFriendlytime(item.getCreateDate()))
                .setText(R.id.tv_content, written == null ? "" : written.getMessage())
                .setText(R.id.tv_dynamic, item.getMeaDynamic() == null ? "" : item.getMeaDynamic().getText());
        helper.getView(R.id.tv_back).setOnClickListener(v -> {
            Intent intent = new Intent(mContext, MeaReplyActivty.class);
            intent.putExtra("data", item);
            mContext.startActivity(intent);
        });
        helper.getView(R.id.rl_del).setOnClickListener(v -> {
            if (commentListener != null) {
                commentListener.onDelClick(helper.getAdapterPosition());
            }
        });
    }

    public interface OnCommentListener {
        void onDelClick(int position);
    }
}
