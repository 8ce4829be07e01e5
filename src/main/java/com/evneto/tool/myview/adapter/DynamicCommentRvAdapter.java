/*
 * Fills each row of a comment list from a CommentBean: avatar, card-colour header, name, like
 * count and state, collapsible text, reply count, friendly time, and a nested list of replies.
 * BaseQuickAdapter calls convert once per bind, and row views are recycled, so every visible
 * property is reset or overwritten there. The like area and the "more replies" row are registered
 * as child clicks, so the adapter's item-child click listener handles them. setShowPart measures
 * each text view after layout and adds a five-line collapse toggle, used for both the top comment
 * and each reply.
 */
package com.evneto.tool.myview.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evneto.socialcontact.R;
import com.evneto.tool.myview.bean.CommentBean;
import com.evneto.tool.utils.CommonUtils;

import java.util.List;

public class DynamicCommentRvAdapter extends BaseQuickAdapter<CommentBean, BaseViewHolder> {


    public DynamicCommentRvAdapter(int layoutResId, @Nullable List<CommentBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, CommentBean bean) {
        RelativeLayout rlHeader = baseViewHolder.getView(R.id.rl_header);
        // Glide applies a corner radius of 100 pixels to the loaded avatar bitmap.
        RequestOptions options = RequestOptions.bitmapTransform(new RoundedCorners(100));
        Glide.with(mContext).load(bean.getUserHeader()).apply(options).into((ImageView) baseViewHolder.getView(R.id.iv_comment_user_header));
        // Card type may arrive either as a colour name or as its numeric code
        String cardType =bean.getCardType()+"";
        if(cardType.equals("orange") || cardType.equals("0")){
            rlHeader.setBackgroundResource(R.mipmap.orange);
        }else if (cardType.equals("blue") || cardType.equals("1")) {
            rlHeader.setBackgroundResource(R.mipmap.blue);
        }else if (cardType.equals("green") || cardType.equals("3")) {
            rlHeader.setBackgroundResource(R.mipmap.green);
        }else if (cardType.equals("pink") || cardType.equals("2")) {
            rlHeader.setBackgroundResource(R.mipmap.pink);
        }
        ((TextView) baseViewHolder.getView(R.id.tv_comment_user_name)).setText(CommonUtils.getStringIfNull(bean.getUserName(), ""));
        TextView tvLikeNum = baseViewHolder.getView(R.id.tv_comment_like_num);
        // Registered as a child click, a tap on the like area reaches the adapter's
        // OnItemChildClickListener rather than the row's item click.
        baseViewHolder.addOnClickListener(R.id.ll_comment_like);
        // A count of zero shows an empty label instead of "0".
        if (bean.getLikeNum() != 0) {
            tvLikeNum.setText(bean.getLikeNum() + "");
        } else {
            tvLikeNum.setText("");
        }
        ImageView ivLikeNum = baseViewHolder.getView(R.id.iv_comment_like_num);
        if (bean.isSelfHasLike()) {
            Glide.with(mContext).load(mContext.getResources().getDrawable(R.mipmap.icon_like_select)).into(ivLikeNum);
        } else {
            Glide.with(mContext).load(mContext.getResources().getDrawable(R.mipmap.icon_like)).into(ivLikeNum);
        }
        TextView tvContent = baseViewHolder.getView(R.id.tv_comment_content);
        TextView tvShowPart = baseViewHolder.getView(R.id.tv_show_part);
        tvContent.setText(bean.getUserCommentContent());
        setShowPart(tvContent, tvShowPart);
        // The total label is set on every bind, so a recycled row never keeps an older count even
        // when the more row is hidden.
        baseViewHolder.setText(R.id.tv_comment_total_num, bean.getCommentTotalNum() + "条");
        baseViewHolder.setText(R.id.tv_second_comment_time, CommonUtils.getFriendlytime(CommonUtils.getStringIfNull(bean.getCommentTime(), "")));
        RelativeLayout rlCommentMore2 = baseViewHolder.getView(R.id.rl_comment_more_2);
        TextView tvCommentTotalNum = baseViewHolder.getView(R.id.tv_comment_total_num);
        baseViewHolder.addOnClickListener(R.id.rl_comment_more_2);
        // Only more than two replies shows the expand row: 3 gives a visible row reading "3条",
        // while 2 hides it.
        if (bean.getCommentTotalNum() > 2) {
            rlCommentMore2.setVisibility(View.VISIBLE);
            tvCommentTotalNum.setText(bean.getCommentTotalNum() + "条");
        } else {
            rlCommentMore2.setVisibility(View.GONE);
        }
        LinearLayout llSecondComment = baseViewHolder.getView(R.id.ll_second_comment);
        List<CommentBean.SecondCommentBean> secondCommentBeanList = bean.getSecondCommentBeanList();
        // The holder is recycled, so the previous row's reply views must be cleared first or
        // replies would pile up across binds.
        llSecondComment.removeAllViews();
        if (secondCommentBeanList != null) {
            for (int position = 0; position < secondCommentBeanList.size(); position++) {
                CommentBean.SecondCommentBean secondCommentBean = secondCommentBeanList.get(position);
                // Inflated without a parent, so the root's layout_ attributes are not applied;
                // addView later gives it the LinearLayout's default params.
                View secondCommentView = LayoutInflater.from(mContext).inflate(R.layout.layout_second_comment, null);
                View viewType = secondCommentView.findViewById(R.id.view_type);
                TextView tvSecondUserName = secondCommentView.findViewById(R.id.tv_second_comment_user_name);
                TextView tvSecondContent = secondCommentView.findViewById(R.id.tv_second_comment_content);
                TextView  tvShowPart2 = secondCommentView.findViewById(R.id.tv_show_part_2);
                // The check is posted, so it runs after the loop has set this reply's text below
                // and measures that content.
                setShowPart(tvSecondContent,tvShowPart2);
                String secondCardType =secondCommentBean.getSecondCardType()+"";
                if(secondCardType.equals("orange") || secondCardType.equals("0")){
                    viewType.setBackground(mContext.getResources().getDrawable(R.drawable.dynamic_small_header_orange_bg));
                }else if (secondCardType.equals("blue") || secondCardType.equals("1")) {
                    viewType.setBackground(mContext.getResources().getDrawable(R.drawable.dynamic_small_header_blue_bg));
                }else if (secondCardType.equals("green") || secondCardType.equals("3")) {
                    viewType.setBackground(mContext.getResources().getDrawable(R.drawable.dynamic_small_header_green_bg));
                }else if (secondCardType.equals("pink") || secondCardType.equals("2")) {
                    viewType.setBackground(mContext.getResources().getDrawable(R.drawable.dynamic_small_header_pink_bg));
                }
                tvSecondUserName.setText(CommonUtils.getStringIfNull(secondCommentBean.getSecondUserName(), "未知"));
                tvSecondContent.setText(secondCommentBean.getSecondCommentContent());
                llSecondComment.addView(secondCommentView);
            }
        }

    }

    // Collapses content longer than five lines and lets tvShowPart toggle between collapsed and expanded
    private void setShowPart(TextView tvContent, TextView tvShowPart) {
        // A one-element array acts as a mutable flag the anonymous listener can change; a new one
        // per call makes each bind start collapsed.
        boolean [] isOpen = new boolean []{false};
        // Removing the old limit and hiding the toggle first undoes state from a recycled row, so
        // the line count reflects the full text.
        tvContent.setMaxLines(Integer.MAX_VALUE);
        tvShowPart.setVisibility(View.GONE);
        tvShowPart.setText("展开");
        // getLineCount is only meaningful after layout, so the measurement waits until the view
        // has been laid out.
        tvContent.post(new Runnable() {
            @Override
            public void run() {
                // For example, 8 lines shows the toggle and clamps to 5; a tap expands to all 8
                // and shows "收起", and a second tap collapses back.
                if (tvContent.getLineCount()>5) {
                    tvShowPart.setVisibility(View.VISIBLE);
                    tvContent.setMaxLines(5);
                    tvShowPart.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (isOpen[0]) {
                                tvContent.setMaxLines(5);
                                isOpen[0] = false;
                                tvShowPart.setText("展开");
                            } else {
                                tvContent.setMaxLines(Integer.MAX_VALUE);
                                isOpen[0] = true;
                                tvShowPart.setText("收起");
                            }
                        }
                    });
                }
            }
        });
    }


}
