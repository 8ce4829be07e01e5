/*
 * Binds each ThreeCommentBean to one comment row through BaseQuickAdapter's convert callback. For
 * each row it loads a rounded avatar with Glide, picks a header background from the card type, and
 * fills in the name, like count, like icon, content and a friendly time. It then rebuilds a
 * container of nested reply rows from the item's ThreeBean list. The content is measured after
 * layout by setShowPart, which cuts long text to five lines and wires an expand/collapse toggle.
 * Taps on the like area go through the library's child-click mechanism, while taps on a reply row
 * go to the ThreeCommentClickListener passed to the constructor.
 */
package com.evneto.tool.myview.adapter;

import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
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
import com.evneto.tool.myview.bean.ThreeCommentBean;
import com.evneto.tool.utils.CommonUtils;

import java.util.List;

public class SecondCommentRvAdapter extends BaseQuickAdapter<ThreeCommentBean, BaseViewHolder> {
    /**
     * Set once in the constructor and called from the click handler of every reply row built in
     * convert.
     */
    private ThreeCommentClickListener mThreeCommentClickListener;

    /**
     * layoutResId is the row layout and must contain every view id that convert looks up; data may
     * be null, as the annotation allows, and is handed to the base adapter.
     */
    public SecondCommentRvAdapter(int layoutResId, @Nullable List<ThreeCommentBean> data, ThreeCommentClickListener threeCommentClickListener) {
        super(layoutResId, data);
        this.mThreeCommentClickListener = threeCommentClickListener;
    }

    /**
     * Called by the base adapter for each visible row, possibly on a recycled holder, so every
     * view is set or reset here rather than assumed to be empty.
     */
    @Override
    protected void convert(BaseViewHolder helper, ThreeCommentBean bean) {
        //头部背景
        RelativeLayout rlHeader = helper.getView(R.id.rl_header);
        // Rounds the avatar's corners with a Glide transformation, using a corner radius of 100
        // pixels.
        RequestOptions options = RequestOptions.bitmapTransform(new RoundedCorners(100));
        //设置用户头像
        Glide.with(mContext).load(bean.getUserImg())
                .apply(options)
                .into((ImageView) helper.getView(R.id.iv_comment_user_header));
        // Appending an empty string turns the card type into text whatever the getter returns, so
        // a color name and its digit both match; for example 1 or "blue" both pick the blue
        // background. A null becomes "null" and, like any other unmatched value, leaves the
        // background as it was.
        switch (bean.getUserCardType() + "") {
            case "orange":
            case "0":
                rlHeader.setBackgroundResource(R.mipmap.orange);
                break;
            case "blue":
            case "1":
                rlHeader.setBackgroundResource(R.mipmap.blue);
                break;
            case "pink":
            case "2":
                rlHeader.setBackgroundResource(R.mipmap.pink);
                break;
            case "green":
            case "3":
                rlHeader.setBackgroundResource(R.mipmap.green);
                break;
        }
        //设置用户名称
        ((TextView) helper.getView(R.id.tv_comment_user_name)).setText(CommonUtils.getStringIfNull(bean.getUserName(),"(null)"));
        //设置评论点赞数量
        TextView tvLikeNum = helper.getView(R.id.tv_comment_like_num);
        // Registers the like area with the base adapter's child-click handling, so the tap reaches
        // the adapter's item-child click listener instead of being handled here.
        helper.addOnClickListener(R.id.ll_comment_like);
        // A zero count shows an empty label instead of "0"; any other value, negative included, is
        // printed as it is.
        if (bean.getLikeNum() != 0) {
            tvLikeNum.setText(bean.getLikeNum() + "");
        } else {
            tvLikeNum.setText("");
        }
        //设置点赞
        ImageView comment_like_img = helper.getView(R.id.iv_comment_like_num);
        // Both branches load an icon, so a recycled row always gets the icon that matches this
        // item's like state.
        if (bean.isLike()) {
            //已点赞
            Glide.with(mContext).load(mContext.getResources().getDrawable(R.mipmap.icon_like_select)).into(comment_like_img);
        } else {
            Glide.with(mContext).load(mContext.getResources().getDrawable(R.mipmap.icon_like)).into(comment_like_img);
        }
        //设置评论内容
        TextView tvContent = helper.getView(R.id.tv_comment_content);
        TextView tvShowPart = helper.getView(R.id.tv_show_part);
        // The full text must be set before setShowPart, because its posted check reads the line
        // count of this text.
        tvContent.setText(bean.getCommentMsg());
        //判断内容多少，决定是否显示展开按钮
        setShowPart(tvContent, tvShowPart);
        //设置评论时间
        helper.setText(R.id.tv_second_comment_time, CommonUtils.getFriendlytime(CommonUtils.getStringIfNull(bean.getCommentTime(), "")));
        //三级评论
        LinearLayout ll = helper.getView(R.id.ll_three_comment);
        // Clears the reply views left by an earlier binding of this recycled row; without this,
        // replies would pile up on each rebind.
        ll.removeAllViews();
        List<ThreeCommentBean.ThreeBean> mLists = bean.getmLists();
        // A null reply list just leaves the container empty.
        if (mLists != null) {
            for (int i = 0; i < mLists.size(); i++) {
                ThreeCommentBean.ThreeBean threeBean = mLists.get(i);
                // Each reply gets a freshly inflated view with no parent, which is added to the
                // container at the end of its loop pass.
                View view1 = LayoutInflater.from(mContext).inflate(R.layout.layout_three_comment, null);
                //设置时间
                ((TextView) view1.findViewById(R.id.tv_three_comment_time)).setText(CommonUtils.getFriendlytime(CommonUtils.getStringIfNull(threeBean.getTime(), "")));
                //设置评论背景
                View viewType = view1.findViewById(R.id.view_type);
                TextView viewMsg = view1.findViewById(R.id.tv_conment_msg);
                // Uses the same name-or-digit matching as the header switch, but maps to the small
                // background drawables; an unmatched type leaves the inflated default.
                String threeCardType = threeBean.getThreeCardType() + "";
                switch (threeCardType) {
                    case "orange":
                    case "0":
                        viewType.setBackground(mContext.getResources().getDrawable(R.drawable.dynamic_small_header_orange_bg));
                        break;
                    case "blue":
                    case "1":
                        viewType.setBackground(mContext.getResources().getDrawable(R.drawable.dynamic_small_header_blue_bg));
                        break;
                    case "pink":
                    case "2":
                        viewType.setBackground(mContext.getResources().getDrawable(R.drawable.dynamic_small_header_pink_bg));
                        break;
                    case "green":
                    case "3":
                        viewType.setBackground(mContext.getResources().getDrawable(R.drawable.dynamic_small_header_green_bg));
                        break;
                }
                //设置评论内容
                String threeCardName = CommonUtils.getStringIfNull(threeBean.getThreeCardName(), "(null)");
                String toCardName = CommonUtils.getStringIfNull(threeBean.getThreeToCardName(), "(null)");
                // Builds the reply line as name, "回复", target, "：" and message; for example "Ann",
                // "Bo" and "hi" give "Ann回复Bo：hi", 10 characters long. A null message is appended
                // as the text "null".
                String msg = threeCardName + "回复" + toCardName + "：" + threeBean.getThreeCommentMsg();
                SpannableString spannableString = new SpannableString(msg);
                ForegroundColorSpan span = new ForegroundColorSpan(Color.parseColor("#3a3a3a"));
                // For "Ann回复Bo：hi" the name covers indices 0 to 3 in the dark color, and the next
                // span gives the two-character reply word, indices 3 to 5, the light blue color.
                spannableString.setSpan(span, 0, threeCardName.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                span = new ForegroundColorSpan(Color.parseColor("#6EC1FF"));
                spannableString.setSpan(span, threeCardName.length(), threeCardName.length() + 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                span = new ForegroundColorSpan(Color.parseColor("#3a3a3a"));
                // The target span runs from 5 to 5+2+1=8, covering "Bo：", and the last span then
                // colors the text up to the end of the message.
                spannableString.setSpan(span, threeCardName.length() + 2, threeCardName.length() + 2 + 1 + toCardName.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                span = new ForegroundColorSpan(Color.parseColor("#3a3a3a"));
                spannableString.setSpan(span, threeCardName.length() + 2 + toCardName.length(), msg.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                viewMsg.setText(spannableString);
                viewMsg.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Reads the holder's position at tap time, not bind time, and passes the
                        // reply's card id, name, type and user id to the listener.
                        mThreeCommentClickListener.setThreeComment(helper.getPosition(), threeBean.getThreeCardId(), threeBean.getThreeCardName(), threeBean.getThreeCardType(), threeBean.getThreeUserId());
                    }
                });
                ll.addView(view1);
            }
        }
    }

    /**
     * Shows at most five lines of tvContent, plus a toggle, when the text runs longer. isOpen is a
     * one-element array so that the anonymous listener can flip it; a new array is made on each
     * call, so every binding starts collapsed.
     */
    private void setShowPart(final TextView tvContent, final TextView tvShowPart) {
        final boolean[] isOpen = {false};
        // Lifting the line limit first lets the posted check count every line, even on a row that
        // was collapsed in an earlier binding; the toggle is also hidden and reset to its expand
        // label.
        tvContent.setMaxLines(Integer.MAX_VALUE);
        tvShowPart.setVisibility(View.GONE);
        tvShowPart.setText("展开");
        // Posting waits until the view is laid out, when getLineCount reflects the wrapped text.
        // For example, 7 lines shows the toggle and cuts the text to 5, while exactly 5 lines
        // leaves the toggle hidden.
        tvContent.post(new Runnable() {
            @Override
            public void run() {
                if (tvContent.getLineCount() > 5) {
                    //评论内容超过5行
                    tvShowPart.setVisibility(View.VISIBLE);
                    //默认只显示5行
                    tvContent.setMaxLines(5);
                    // Each tap switches between five lines labelled "展开" and unlimited lines
                    // labelled "收起".
                    tvShowPart.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            //切换展开/收起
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


    /**
     * Implemented by the code that creates the adapter; receives the tapped row's holder position
     * and the reply's card id, name, type and user id as strings.
     */
    public interface ThreeCommentClickListener {
        public void setThreeComment(int position, String cardId, String cardName, String threeCardType, String userId);
    }
}
