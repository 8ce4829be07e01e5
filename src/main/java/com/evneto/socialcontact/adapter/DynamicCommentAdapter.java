/*
 * Binds comment and reply notices into the rows of a swipeable list, one DynamicCommentBean per
 * row. For each row, convert picks the author to show (the reply author first, else the comment
 * author), fills one or two quote lines by notice type and reply flag, and shows the related
 * post's thumbnail and text. Taps open the reply screen or the post detail screen. The delete
 * button closes the swipe menu and passes the row position to an OnCommentListener set through
 * setCommentListener.
 */
package com.evneto.socialcontact.adapter;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evneto.advertisement.utils.BitmapUtil;
import com.evneto.advertisement.utils.CardUtil;
import com.evneto.advertisement.utils.ViewBgUtils;
import com.evneto.socialcontact.R;
import com.evneto.socialcontact.bean.DynamicCommentBean;
import com.evneto.socialcontact.view.DynamicReplyActivty;
import com.evneto.tool.myview.DynamicsDecActivity;
import com.evneto.tool.utils.CommonUtils;
import com.mcxtzhang.swipemenulib.SwipeMenuLayout;

import java.util.List;

public class DynamicCommentAdapter extends BaseQuickAdapter<DynamicCommentBean,BaseViewHolder> {

    /**
     * Optional; while it is null, a delete tap only closes the swipe menu.
     */
    OnCommentListener commentListener;

    public DynamicCommentAdapter(@Nullable List<DynamicCommentBean> data) {
        super(R.layout.mea_comment_item, data);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final DynamicCommentBean item) {
        // Every listener below is set again on each bind, so a recycled row always acts on the
        // bean it currently shows.
        final TextView tv = helper.getView(R.id.tv_back);
        ViewBgUtils.setBg(tv,"#fffffe","#2c2c2c",1,20);
        final SwipeMenuLayout sl_more = helper.getView(R.id.sl_more);
        sl_more.setSwipeEnable(true);
        tv.setText("回复");
        tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, DynamicReplyActivty.class);
                Bundle bundle=new Bundle();
                // The whole bean goes to DynamicReplyActivty as a Serializable extra under the key
                // "data".
                bundle.putSerializable("data",item);
                intent.putExtras(bundle);
                mContext.startActivity(intent);
            }
        });
        helper.getView(R.id.ll_bg).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, DynamicsDecActivity.class);
                intent.putExtra("dynamicBean",item.getDynamic());
                mContext.startActivity(intent);
            }
        });
        helper.getView(R.id.rl_del).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sl_more.quickClose();
                if(commentListener!=null){
                    // The position is read when the button is tapped, not captured at bind time,
                    // so it matches the row's current place even after earlier rows were removed.
                    commentListener.onDelClick(helper.getPosition());
                }
            }
        });
        helper.setText(R.id.tv_time, CommonUtils.getFriendlytime(item.getCreateTime()));
        ImageView iv_header = helper.getView(R.id.iv_header);
        ImageView iv_header_bg = helper.getView(R.id.iv_header_bg);
        // The reply takes precedence, so when both are set the header shows the replier. With
        // neither set, the name, avatar and badge keep whatever a previous bind left.
        if(item.getDynamicReply()!=null){
            helper.setText(R.id.tv_name, item.getDynamicReply().getCardName());
            BitmapUtil.showRadiusImage(mContext,item.getDynamicReply().getCardHeadImage(),30,iv_header);
            CardUtil.showCard(item.getDynamicReply().getCardType(),iv_header_bg);

        }else if(item.getDynamicComment()!=null){
            helper.setText(R.id.tv_name, item.getDynamicComment().getCardName());
            BitmapUtil.showRadiusImage(mContext,item.getDynamicComment().getCardHeadImage(),30,iv_header);
            CardUtil.showCard(item.getDynamicComment().getCardType(),iv_header_bg);
        }

        ImageView iv_img = helper.getView(R.id.iv_img);
        TextView tv_to1 = helper.getView(R.id.tv_to_1);
        TextView tv_to2 = helper.getView(R.id.tv_to_2);
        // Both quote lines start hidden on every bind so a recycled row never shows stale lines;
        // each branch below reveals only the lines it fills.
        tv_to1.setVisibility(View.GONE);
        tv_to2.setVisibility(View.GONE);
        // Type 3 shows a fixed notice text in place of any quote.
        if(item.getType()==3){
            tv_to1.setText("我在你的话题下面发布新东西了，快去查看吧");
            tv_to1.setVisibility(View.VISIBLE);
        }else {
            // A reply shows two lines: the reply itself, prefixed with the target's name in black,
            // and under it the comment it belongs to.
            if(item.isReply()){
                //有盖楼
                String s="回复 "+"<font color='#000000'>"+
                        "@"+item.getDynamicReply().getToCardName()+": "+
                        "</font>"+item.getDynamicReply().getMessage();
                // Html.fromHtml parses the message as markup in both cases; when getToCardName is
                // null, the plain message is shown without the "@name:" prefix.
                tv_to1.setText(Html.fromHtml(item.getDynamicReply().getToCardName()==null?item.getDynamicReply().getMessage():s));
                tv_to1.setVisibility(View.VISIBLE);
                tv_to2.setText("@"+item.getDynamicComment().getCardName()+": "+item.getDynamicComment().getMessage());
                tv_to2.setVisibility(View.VISIBLE);
            }else {
                //只有一条回复
                if(item.getDynamicComment()!=null){
                    // When the bean has no comment, both quote lines stay hidden.
                    tv_to1.setText(item.getDynamicComment().getMessage());
                    tv_to1.setVisibility(View.VISIBLE);
                }
            }
        }
        if (item.getType()==3){
            iv_img.setVisibility(View.GONE);
            // Type 3 hides the thumbnail and uses the post text directly, with no fallback to the
            // package text.
            helper.setText(R.id.tv_content, item.getDynamic().getText());
        }else {
            if(item.getDynamic()==null){
                // Returning here leaves iv_img and tv_content as a previous bind left them.
                return;
            }
            iv_img.setVisibility(View.VISIBLE);
            // Thumbnail order is the first image, then the video's first frame, then the package
            // image; with none of these the thumbnail is hidden. Only the images field is tested
            // for null, so an empty string still takes this branch.
            if(item.getDynamic().getImage()!=null){
                // The images field holds comma-separated URLs and only the first is shown, so
                // "a,b" shows "a".
                String[] split = item.getDynamic().getImage().split(",");
                BitmapUtil.showRadiusImage(mContext,split[0],4,iv_img);
            }else if(!TextUtils.isEmpty(item.getDynamic().getVideoFirstImage())){
                BitmapUtil.showRadiusImage(mContext,item.getDynamic().getVideoFirstImage(),4,iv_img);
            }else if(!TextUtils.isEmpty(item.getDynamic().getPackageImage())){
                BitmapUtil.showRadiusImage(mContext,item.getDynamic().getPackageImage(),4,iv_img);
            }else {
                iv_img.setVisibility(View.GONE);
            }
            String text = item.getDynamic().getText();
            // Empty text falls back to the package text. If both are empty, tv_content is cleared.
            if(TextUtils.isEmpty(text)){
                text = item.getDynamic().getPackageText();
            }
            if(!TextUtils.isEmpty(text)){
                helper.setText(R.id.tv_content,text);
            }else {
                helper.setText(R.id.tv_content,"");
            }

        }

    }

    /**
     * Replaces any earlier listener; passing null stops delete callbacks.
     */
    public void setCommentListener(OnCommentListener commentListener){
        this.commentListener = commentListener;
    }

    public interface OnCommentListener{
        void onDelClick(int position);
    }
}
