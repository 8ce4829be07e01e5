/*
 * Binds hotspot records into list rows. Each convert call fills one recycled row from a
 * RecordsBean: it shows or hides the text, image, video and article sections depending on which
 * fields are null, and it attaches click listeners that open the video player, the big-picture
 * viewer, the detail screen or the poster's home page. Rows are recycled, so every section sets
 * its visibility on both branches, and no earlier item's state leaks into the next. The line-count
 * check for collapsing text is deferred with post so that it runs after layout.
 * startBigPicActivity is shared by both image views.
 */
package com.evneto.socialcontact;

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
import com.evneto.socialcontact.bean.MeaCommentBean;
import com.evneto.socialcontact.bean.meabean.hotspot.HotspotBean;
import com.evneto.socialcontact.view.LookBigPicActivity;
import com.evneto.socialcontact.view.mea.MeaDetailActivity;
import com.evneto.tool.myview.presenter.PlayVideoActivity;
import com.evneto.tool.utils.CommonUtils;
import com.evneto.util.MeaUtil;

import java.util.List;

public class MeaHotAdapter extends BaseQuickAdapter<HotspotBean.DataBean.RecordsBean, BaseViewHolder> {


    /**
     * Every row inflates mea_hot_item, and the given list is the adapter's data source.
     */
    public MeaHotAdapter(@Nullable List<HotspotBean.DataBean.RecordsBean> data) {
        super(R.layout.mea_hot_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HotspotBean.DataBean.RecordsBean item) {
        ImageView iv_img = helper.getView(R.id.iv_img);
        // The avatar is drawn with a corner radius of 6 and also acts as the tap target for the
        // poster's home page.
        BitmapUtil.showRadiusImage(mContext, item.getMeaHeadImage(), 6, iv_img);
        ImageView iv_header_bg = helper.getView(R.id.iv_header_bg);
        CardUtil.showCard(item.getCardType(), iv_header_bg);
        TextView tv_more = helper.getView(R.id.tv_more);
        // Post text takes priority over the topic name, and the content view is hidden only when
        // both are null.
        TextView tv_content = helper.getView(R.id.tv_content);
        //如果没有发帖子 就不显示发帖内容
        if (item.getText() == null) {
            //如果没有发动态 可能是发话题 所以显示话题名称
            if (item.getTopicName() != null) {
                tv_content.setText(item.getTopicName().toString());
                tv_content.setVisibility(View.VISIBLE);
            } else {
                tv_content.setVisibility(View.GONE);
            }
        } else {
            tv_content.setVisibility(View.VISIBLE);
            tv_content.setText(item.getText().toString());
        }
        // Resets the limit a recycled row may still carry from an earlier item, so the line count
        // measured below is that of the full text.
        tv_content.setMaxLines(Integer.MAX_VALUE);
        // Runs after the view has been laid out, because getLineCount only reflects wrapped lines
        // once layout has happened. For example, 7 wrapped lines show tv_more and clip the text to
        // 5, while 3 lines hide tv_more.
        tv_content.post(new Runnable() {
            @Override
            public void run() {
                //如果行数超过五行就显示展开。
                if (tv_content.getLineCount() > 5) {
                    tv_more.setVisibility(View.VISIBLE);
                    tv_content.setMaxLines(5);
                } else {
                    tv_more.setVisibility(View.GONE);
                }
            }
        });
        ImageView iv_card = helper.getView(R.id.iv_card);
        BitmapUtil.showRadiusImage(mContext, item.getCardImage(), 20, iv_card);

        LinearLayout ll_img = helper.getView(R.id.ll_img);
        ImageView iv_img1 = helper.getView(R.id.iv_img1);
        ImageView iv_img2 = helper.getView(R.id.iv_img2);

        //如果没有发图片 就隐藏。
        if (item.getImage() == null) {
            ll_img.setVisibility(View.GONE);
        } else {
            ll_img.setVisibility(View.VISIBLE);
            // The image field holds comma-separated addresses: "a.jpg,b.jpg" gives two entries and
            // a value without commas gives one. Both views are hidden first so a recycled row
            // starts blank, and with three or more entries neither is made visible again.
            String[] split = item.getImage().toString().split(",");
            iv_img1.setVisibility(View.GONE);
            iv_img2.setVisibility(View.GONE);
            if (split.length == 1) {
                iv_img1.setVisibility(View.VISIBLE);
                BitmapUtil.showImage(mContext, split[0], iv_img1);
                // The view's existing LinearLayout params are edited in place, which makes a
                // single picture a 200dp square.
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) iv_img1.getLayoutParams();
                params.width = UIUtils.dipToPixel(mContext, 200);
                params.height = UIUtils.dipToPixel(mContext, 200);
            } else if (split.length == 2) {

                iv_img1.setVisibility(View.VISIBLE);
                iv_img2.setVisibility(View.VISIBLE);
                BitmapUtil.showImage(mContext, split[0], iv_img1);
                BitmapUtil.showImage(mContext, split[1], iv_img2);

                // Each of the two pictures gets half of (screen width minus 24dp). For example, a
                // 360dp screen gives 336dp converted with dipToPixel, and each square side is half
                // that pixel value.
                int dipToPixel = UIUtils.dipToPixel(mContext, UIUtils.getScreenWidthDp(mContext) - 24);
                int i = dipToPixel / 2;
                LinearLayout.LayoutParams iv_img1Layout = (LinearLayout.LayoutParams) iv_img1.getLayoutParams();
                iv_img1Layout.width = i;
                iv_img1Layout.height = i;
                LinearLayout.LayoutParams iv_img2Layout = (LinearLayout.LayoutParams) iv_img2.getLayoutParams();
                iv_img2Layout.width = i;
                iv_img2Layout.height = i;
            }
        }

        RelativeLayout rl_video = helper.getView(R.id.rl_video);
        ImageView iv_video = helper.getView(R.id.iv_video);
        //如果没有视频 就隐藏
        if (item.getVideo() == null) {
            rl_video.setVisibility(View.GONE);
        } else {
            rl_video.setVisibility(View.VISIBLE);
            // Only getVideo is checked, so getVideoFirstImage is assumed non-null whenever a video
            // exists, since toString is called on it.
            BitmapUtil.showImage(mContext, item.getVideoFirstImage().toString(), iv_video);
        }
        LinearLayout ll_article = helper.getView(R.id.ll_article);
        ImageView iv_article = helper.getView(R.id.iv_article);
        TextView tv_article = helper.getView(R.id.tv_article);
        // The article section depends on the article image alone, and the title is set only when
        // that image is present.
        if (item.getArticleImage() != null) {
            ll_article.setVisibility(View.VISIBLE);
            BitmapUtil.showRadiusImage(mContext, item.getArticleImage(), 4, iv_article);
            tv_article.setText(item.getArticleTitle());
        } else {
            ll_article.setVisibility(View.GONE);
        }


        // The creation date goes through CommonUtils.getFriendlytime before it is shown.
        helper.setText(R.id.tv_name, item.getMeaName())
                .setText(R.id.tv_data, CommonUtils.getFriendlytime(item.getCreateDate()))
                .setText(R.id.tv_card, item.getCardName());
        //如果有视频  点击会播放
        rl_video.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, PlayVideoActivity.class);
                intent.putExtra("firstImage", item.getVideoFirstImage().toString());
                intent.putExtra("videoUrl", item.getVideo().toString());
                mContext.startActivity(intent);
            }
        });

        //查看大图
        iv_img1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the whole comma-joined image string with index 0 so the viewer opens on
                // the first picture.
                startBigPicActivity(0, item.getImage().toString());
            }
        });

        iv_img2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same string, with index 1 for the second picture.
                startBigPicActivity(1, item.getImage().toString());
            }
        });

        //查看详情（点击了背景框）
        helper.getView(R.id.ll_bg).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //格式化数据
                String recordsBeanString = new Gson().toJson(item);
                // Round-trips through JSON to copy matching field names from the record into a
                // MeaCommentBean, which is what the detail screen reads from the dynamicBean
                // extra.
                MeaCommentBean mea = new Gson().fromJson(recordsBeanString, MeaCommentBean.class);
                Intent intent = new Intent(mContext, MeaDetailActivity.class);
                intent.putExtra("dynamicBean", mea);
                mContext.startActivity(intent);
            }
        });

        //查看主页（点击头像）
        iv_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the poster's page using both the record's meaId and its userId.
                MeaUtil.startMea(mContext,item.getMeaId(),item.getUserId());
            }
        });
    }

    //查看大图
    private void startBigPicActivity(int position, String img) {
        // The viewer receives the image list as one comma-joined string in "image" and the index
        // to open in "position".
        Intent intent6 = new Intent(mContext, LookBigPicActivity.class);
        intent6.putExtra("image", img);
        intent6.putExtra("position", position);
        mContext.startActivity(intent6);
    }


}
