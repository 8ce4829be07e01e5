/*
 * Binds each comment to a moment_comment_item row showing the card badge, rounded avatar, name,
 * friendly time, message, like and reply counts and the like icon. Like taps go through the
 * adapter's child-click listener, and avatar taps open the author's user page. Setting the reply
 * flag before binding hides the bottom bar of each row bound afterwards.
 */
package com.evneto.tool.myview.dynamicforward;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evneto.advertisement.utils.BitmapUtil;
import com.evneto.advertisement.utils.CardUtil;
import com.evneto.socialcontact.R;
import com.evneto.socialcontact.bean.releasebean.MomentCommentBean;
import com.evneto.socialcontact.view.user.UserCenterUtil;
import com.evneto.tool.utils.CommonUtils;

import java.util.List;

public class DynamicCommentAdapter extends BaseQuickAdapter<MomentCommentBean, BaseViewHolder> {

    /**
     * Read on every bind; once true, each row bound later gets ll_bottom set to GONE.
     */
    boolean reply;

    public DynamicCommentAdapter(@Nullable List<MomentCommentBean> data) {
        super(R.layout.moment_comment_item, data);
    }

    public void setReply(boolean reply) {
        this.reply = reply;
    }

    @Override
    protected void convert(BaseViewHolder holder, final MomentCommentBean item) {
        ImageView iv_header_bg = holder.getView(R.id.iv_header_bg);
        ImageView iv_header = holder.getView(R.id.iv_header);

        CardUtil.showCard(item.getCardType(), iv_header_bg);
        BitmapUtil.showRadiusImage(mContext, item.getCardHeadImage(), 30, iv_header);

        // A non-empty target card name puts a reply prefix naming that card ahead of the message,
        // e.g. target "X" and message "hi" give the prefix, "X", ": " and then "hi". Otherwise the
        // message is shown alone.
        String prefix = !TextUtils.isEmpty(item.getToCardName()) ? ("回复@"+ item.getToCardName() +": ") : "";
        String msg = prefix + item.getMessage();

        // Counts of zero show as empty text rather than "0", and selfHasLike equal to 1 picks the
        // selected like icon.
        holder.setText(cn.smssdk.gui.R.id.tv_name, item.getCardName())
                .setText(R.id.tv_time, CommonUtils.getFriendlytime(item.getCreateDate()))
                .setText(R.id.tv_msg, msg)
                .setText(R.id.tv_like, item.getLikeCount() > 0 ? ("" + item.getLikeCount()) : "")
                .setImageResource(R.id.iv_like, item.getSelfHasLike() == 1 ? R.mipmap.icon_like_select : R.mipmap.icon_like)
                .setText(R.id.tv_reply, item.getReplyCount() > 0 ? ("" + item.getReplyCount()) : "");

        // Clicks on ll_like reach the adapter's item-child click listener, not the item click
        // listener.
        holder.addOnClickListener(R.id.ll_like);

        LinearLayout ll_bottom = holder.getView(R.id.ll_bottom);

        // The card type and card id of this row's author choose which user page opens.
        iv_header.setOnClickListener(v -> {
            UserCenterUtil.startUser(mContext, item.getCardType(), item.getCardId());
        });

        if (reply) {
            ll_bottom.setVisibility(View.GONE);
        }

    }
}
