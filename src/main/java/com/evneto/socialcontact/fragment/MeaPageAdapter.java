/*
 * Binds each feed record to one row of the feed list, using the list adapter base class from the
 * BaseRecyclerViewAdapterHelper library. The adapter shows or hides each row section — pinned tag,
 * text, one or two pictures, video cover, article preview — depending on which fields the record
 * has. It also sets the like, comment and share counters and the card header. Clicks on the video,
 * the pictures or the row body open other activities directly, while share and like taps are
 * passed to whichever item-child listener the list owner sets.
 */
package com.evneto.socialcontact.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.evneto.advertisement.utils.BitmapUtil;
import com.evneto.advertisement.utils.CardUtil;
import com.evneto.advertisement.utils.UIUtils;
import com.evneto.socialcontact.R;
import com.evneto.socialcontact.bean.MeaCommentBean;
import com.evneto.socialcontact.bean.meabean.hotspot.HotspotBean;
import com.evneto.socialcontact.view.LookBigPicActivity;
import com.evneto.socialcontact.view.mea.MeaDetailActivity;
import com.evneto.tool.myview.presenter.PlayVideoActivity;
import com.evneto.tool.utils.CommonUtils;

import java.util.List;

public class MeaPageAdapter extends BaseQuickAdapter<HotspotBean.DataBean.RecordsBean, BaseViewHolder> {

    public MeaPageAdapter(@Nullable List<HotspotBean.DataBean.RecordsBean> data) {
        // Every row inflates the same layout. The optional sections are handled by visibility
        // changes in convert, not by separate view types.
        super(R.layout.mea_detail_page_item, data);
    }

    @Override
    protected void convert( BaseViewHolder holder, HotspotBean.DataBean.RecordsBean item) {
        TextView tvTop =holder.getView(R.id.tv_top);
        if (item.getHasTop()==1){
            tvTop.setVisibility(View.VISIBLE);
        }else {
            tvTop.setVisibility(View.GONE);
        }
        TextView tv_more = holder.getView(R.id.tv_more);
        ImageView ivImg = holder.getView(R.id.iv_img);
        BitmapUtil.showRadiusImage(mContext,item.getCardImage(),30,ivImg);
        ImageView ivTopHeaderBg = holder.getView(R.id.iv_top_header_bg);
        CardUtil.showCard(item.getCardType(),ivTopHeaderBg);
        ImageView ivHeaderBg = holder.getView(R.id.iv_header_bg);
        CardUtil.showCard(item.getCardType(),ivHeaderBg);
        TextView tv_content = holder.getView(R.id.tv_content);
        // Text takes priority over topic name. A record with neither hides the content view
        // entirely.
        if (item.getText()==null){
            if (item.getTopicName()==null){
                tv_content.setVisibility(View.GONE);
            }else {
                tv_content.setVisibility(View.VISIBLE);
                tv_content.setText(item.getTopicName().toString());
            }
        }else {
            tv_content.setVisibility(View.VISIBLE);
            tv_content.setText(item.getText().toString());
        }
        // The line limit is reset before measuring, because a recycled view may still be clamped
        // to 5 lines from its previous record, which would hide the real line count.
        tv_content.setMaxLines(Integer.MAX_VALUE);
        // The post delays the check until after layout, when getLineCount is valid. For example,
        // text that wraps to 7 lines shows the "more" view and is clipped to 5, while 5 lines or
        // fewer hide it.
        tv_content.post(new Runnable() {
            @Override
            public void run() {
                if (tv_content.getLineCount()>5){
                    tv_more.setVisibility(View.VISIBLE);
                    tv_content.setMaxLines(5);
                }else {
                    tv_more.setVisibility(View.GONE);
                }
            }
        });
        ImageView icLike = holder.getView(R.id.ic_like);
        if (item.getSelfHasLike()==1){
            icLike.setImageResource(R.mipmap.icon_like_select);
        }else {
            icLike.setImageResource(R.mipmap.icon_like);
        }
        // Counts of zero or less show a blank instead of "0". The same rule applies to comments
        // and shares below.
        if (item.getLikeCount()>0){
            holder.setText(R.id.tv_like,item.getLikeCount()+"");
        }else {
            holder.setText(R.id.tv_like,"");
        }
        if (item.getCommentCount()>0){
            holder.setText(R.id.tv_comment,item.getCommentCount()+"");
        }else {
            holder.setText(R.id.tv_comment,"");
        }
        TextView tvShare = holder.getView(R.id.tv_share);
        if (item.getRepostCount()>0){
            tvShare.setText(item.getRepostCount()+"");
        }else {
            tvShare.setText("");
        }
        ImageView ivCard = holder.getView(R.id.iv_card);
        BitmapUtil.showRadiusImage(mContext,item.getCardImage(),20,ivCard);
        LinearLayout llImg = holder.getView(R.id.ll_img);
        ImageView ivImg1 = holder.getView(R.id.iv_img1);
        ImageView ivImg2 = holder.getView(R.id.iv_img2);
        if (item.getImage()==null){
            llImg.setVisibility(View.GONE);
        }else {
            llImg.setVisibility(View.VISIBLE);
            // The image field is one comma-separated string of addresses, so the number of pieces
            // decides the layout. Both picture views are hidden first. Only one or two pieces make
            // any of them visible again.
            String[] spit = item.getImage().toString().split(",");
            ivImg1.setVisibility(View.GONE);
            ivImg2.setVisibility(View.GONE);
            if (spit.length==1){
                ivImg1.setVisibility(View.VISIBLE);
                BitmapUtil.showImage(mContext,spit[0],ivImg1);
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) ivImg1.getLayoutParams();
                // A single picture gets a fixed 200dp square, converted to pixels for the current
                // screen density.
                layoutParams.width= UIUtils.dipToPixel(mContext,200);
                layoutParams.height=UIUtils.dipToPixel(mContext,200);
            }else if (spit.length==2){
                ivImg1.setVisibility(View.VISIBLE);
                ivImg2.setVisibility(View.VISIBLE);
                BitmapUtil.showImage(mContext,spit[0],ivImg1);
                BitmapUtil.showImage(mContext,spit[1],ivImg2);
                // Two pictures split the screen width less 24dp. For example, a 360dp-wide screen
                // gives 336dp, converted to pixels, then halved, so each picture is a square half
                // that width.
                int dimension = UIUtils.dipToPixel(mContext, UIUtils.getScreenWidthDp(mContext)-24) / 2;
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) ivImg1.getLayoutParams();
                layoutParams.width= dimension;
                layoutParams.height= dimension;
                LinearLayout.LayoutParams layoutParams1 = (LinearLayout.LayoutParams) ivImg2.getLayoutParams();
                layoutParams1.width= dimension;
                layoutParams1.height= dimension;
            }
        }
        RelativeLayout rlVideo = holder.getView(R.id.rl_video);
        ImageView ivVideo = holder.getView(R.id.iv_video);
        if (item.getVideo()== null) {
            rlVideo.setVisibility(View.GONE);
        } else {
            rlVideo.setVisibility(View.VISIBLE);
            // The video section shows only the cover image. Playback starts in another activity
            // when the section is tapped.
            BitmapUtil.showImage(mContext,item.getVideoFirstImage().toString(),ivVideo);
        }
        LinearLayout llArticle = holder.getView(R.id.ll_article);
        ImageView ivArticle = holder.getView(R.id.iv_article);
        TextView tvArticle = holder.getView(R.id.tv_article);
        // The article preview and the share row take turns: a record with an article image shows
        // the preview and hides the share row, and any other record shows the share row.
        if (item.getArticleImage()!=null){
            llArticle.setVisibility(View.VISIBLE);
            BitmapUtil.showRadiusImage(mContext,item.getArticleImage(),4,ivArticle);
            tvArticle.setText(item.getArticleTitle());
            holder.getView(R.id.ll_share).setVisibility(View.GONE);
        }else {
            llArticle.setVisibility(View.GONE);
            holder.getView(R.id.ll_share).setVisibility(View.VISIBLE);
        }

        // The card name fills both the name and the card label. The creation date is shown as
        // relative time through CommonUtils.
        holder.setText(R.id.tv_name,item.getCardName()).setText(R.id.tv_data, CommonUtils.getFriendlytime(item.getCreateDate())).setText(R.id.tv_card,item.getCardName());

        rlVideo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, PlayVideoActivity.class);
                intent.putExtra("firstImage",item.getVideoFirstImage().toString());
                intent.putExtra("videoUrl",item.getVideo().toString());
                mContext.startActivity(intent);
            }
        });
        ivImg1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The viewer gets the full comma-joined image string plus the tapped index, 0 or
                // 1, and works out which picture to open from those.
                startBigPicActivity(0,item.getImage().toString());
            }
        });
        ivImg2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startBigPicActivity(1,item.getImage().toString());
            }
        });
        holder.getView(R.id.ll_bg).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Serialising the record and parsing it back as MeaCommentBean copies the fields
                // whose JSON names match, so the detail screen receives its own bean type.
                String s = new Gson().toJson(item);
                MeaCommentBean meaCommentBean = new Gson().fromJson(s, MeaCommentBean.class);
                Intent intent = new Intent(mContext, MeaDetailActivity.class);
                intent.putExtra("dynamicBean",meaCommentBean);
                mContext.startActivity(intent);
            }
        });
        // These taps are not handled here. They are sent to the OnItemChildClickListener the list
        // owner sets on this adapter, which gets the row position.
        holder.addOnClickListener(R.id.ic_share);
        holder.addOnClickListener(R.id.ll_like);
    }
    private void startBigPicActivity(int i,String image){
        Intent intent = new Intent(mContext, LookBigPicActivity.class);
        intent.putExtra("image",image);
        intent.putExtra("position",i);
        mContext.startActivity(intent);
    }

}
