/*
 * Binds each MeaCommentBean to one mea_push_item row and wires the row's taps. Avatar and name
 * come from the bean, falling back to its nested dynamic when they are empty. Text or topic, up to
 * two images, a video cover and an article preview come from that nested dynamic. Taps open the
 * video player, the big-picture viewer or MeaDetailActivity. The delete area is left to the
 * adapter owner's child-click listener, and swiping is allowed only while the del flag is set.
 */
package com.evneto.socialcontact.view.mea;

import android.content.Intent;
import android.text.TextUtils;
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
import com.evneto.advertisement.utils.UIUtils;
import com.evneto.socialcontact.R;
import com.evneto.socialcontact.bean.MeaCommentBean;
import com.evneto.socialcontact.view.LookBigPicActivity;
import com.evneto.tool.myview.presenter.PlayVideoActivity;
import com.mcxtzhang.swipemenulib.SwipeMenuLayout;

import java.util.List;

public class MeaPushAdapter extends BaseQuickAdapter<MeaCommentBean, BaseViewHolder> {

    /**
     * Read on every convert call, so it decides whether the row's swipe menu can open when that
     * row is next bound.
     */
    boolean del;

    /**
     * Triggers no refresh; rows already on screen keep their old swipe setting until the caller
     * rebinds them, for example through notifyDataSetChanged.
     */
    public void setDel(boolean del){
        this.del = del;
    }

    public MeaPushAdapter(@Nullable List<MeaCommentBean> data) {
        super(R.layout.mea_push_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MeaCommentBean item) {
        // Rows are recycled, so swipe enablement is reapplied on every bind rather than once per
        // view.
        SwipeMenuLayout sml_more = helper.getView(R.id.sl_more);
        sml_more.setSwipeEnable(del);
        ImageView iv_img = helper.getView(R.id.iv_img);
        String meaImage = item.getMeaImage();
        // A null or empty meaImage falls back to the dynamic's head image, so getMeaDynamic must
        // be non-null for every item.
        String imgUrl = TextUtils.isEmpty(meaImage) ? item.getMeaDynamic().getMeaHeadImage() : meaImage;
        BitmapUtil.showRadiusImage(mContext, imgUrl, 6, iv_img);
        String meaName = item.getMeaName();
        String nameStr = TextUtils.isEmpty(meaName) ? item.getMeaDynamic().getMeaName() : meaName;
        helper.setText(R.id.tv_name, nameStr).setText(R.id.tv_data, item.getMeaDynamic().getCreateDate());
        TextView tv_content = helper.getView(R.id.tv_content);
        // Text wins over topic name: the topic is shown only when text is null, and the view is
        // hidden when both are null.
        if (item.getMeaDynamic().getText() == null) {
            if (item.getMeaDynamic().getTopicName() == null) {
                tv_content.setVisibility(View.GONE);
            } else {
                tv_content.setVisibility(View.VISIBLE);
                tv_content.setText(item.getMeaDynamic().getTopicName().toString());

            }

        } else {
            tv_content.setVisibility(View.VISIBLE);
            tv_content.setText(item.getMeaDynamic().getText().toString());

        }


        LinearLayout ll_img = helper.getView(R.id.ll_img);
        ImageView iv_img1 = helper.getView(R.id.iv_img1);
        ImageView iv_img2 = helper.getView(R.id.iv_img2);
        if (item.getMeaDynamic().getImage() == null) {
            ll_img.setVisibility(View.GONE);
        } else {
            ll_img.setVisibility(View.VISIBLE);
            // The image field holds a comma-separated list, e.g. "a.jpg,b.jpg" splits into two
            // entries; entries after the second are not shown.
            String[] im = item.getMeaDynamic().getImage().toString().split(",");
            // Both slots are hidden first because a recycled row may still show the previous
            // item's images.
            iv_img1.setVisibility(View.GONE);
            iv_img2.setVisibility(View.GONE);
            // A single image gets a fixed 200 by 200 dp square.
            if (im.length == 1) {
                iv_img1.setVisibility(View.VISIBLE);
                BitmapUtil.showImage(mContext, im[0], iv_img1);
                LinearLayout.LayoutParams lp1 = (LinearLayout.LayoutParams) iv_img1.getLayoutParams();
                lp1.width = UIUtils.dipToPixel(mContext, 200);
                lp1.height = UIUtils.dipToPixel(mContext, 200);
            } else if (im.length >= 2) {
                iv_img1.setVisibility(View.VISIBLE);
                iv_img2.setVisibility(View.VISIBLE);
                BitmapUtil.showImage(mContext, im[0], iv_img1);
                BitmapUtil.showImage(mContext, im[1], iv_img2);
                // Half of the screen width less 24 dp, converted to pixels: a 360 dp screen gives
                // dipToPixel(336) split between two square images.
                int width = UIUtils.dipToPixel(mContext, UIUtils.getScreenWidthDp(mContext) - 24) / 2;
                LinearLayout.LayoutParams lp1 = (LinearLayout.LayoutParams) iv_img1.getLayoutParams();
                lp1.width = width;
                lp1.height = width;
                LinearLayout.LayoutParams lp2 = (LinearLayout.LayoutParams) iv_img2.getLayoutParams();
                lp2.width = width;
                lp2.height = width;
            }

        }
        RelativeLayout rl_video = helper.getView(R.id.rl_video);
        ImageView iv_video = helper.getView(R.id.iv_video);
        if (item.getMeaDynamic().getVideo() == null) {
            rl_video.setVisibility(View.GONE);
        } else {
            rl_video.setVisibility(View.VISIBLE);
            // Only the video's first frame is loaded here; playback starts from the click listener
            // below.
            BitmapUtil.showImage(mContext, item.getMeaDynamic().getVideoFirstImage().toString(), iv_video);
        }

        LinearLayout ll_article = helper.getView(R.id.ll_article);
        ImageView iv_article = helper.getView(R.id.iv_article);
        TextView tv_article = helper.getView(R.id.tv_article);
        if (item.getMeaDynamic().getArticleImage() != null) {
            ll_article.setVisibility(View.VISIBLE);
            BitmapUtil.showRadiusImage(mContext, item.getMeaDynamic().getArticleImage(), 4, iv_article);
            tv_article.setText(item.getMeaDynamic().getArticleTitle());
        } else {
            ll_article.setVisibility(View.GONE);
        }

        // Listeners are recreated on each bind so they capture this row's item, not one from an
        // earlier use of the recycled view.
        rl_video.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, PlayVideoActivity.class);
                intent.putExtra("firstImage", item.getMeaDynamic().getVideoFirstImage().toString());
                intent.putExtra("videoUrl", item.getMeaDynamic().getVideo().toString());
                mContext.startActivity(intent);
            }
        });
        iv_img1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startBigPicActivity(0, item.getMeaDynamic().getImage().toString());
            }
        });
        iv_img2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startBigPicActivity(1, item.getMeaDynamic().getImage().toString());
            }
        });
        helper.getView(R.id.ll_bg).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The Gson round trip produces a new MeaCommentBean instance, so the detail screen
                // does not hold the list's own object.
                String toJson = new Gson().toJson(item);
                MeaCommentBean fromJson = new Gson().fromJson(toJson, MeaCommentBean.class);
                Intent intent = new Intent(mContext, MeaDetailActivity.class);
                intent.putExtra("dynamicBean", fromJson);
                mContext.startActivity(intent);
            }
        });
        // Taps on rl_del reach the adapter's item-child click listener, which the owning screen
        // supplies.
        helper.addOnClickListener(R.id.rl_del);
    }

    /**
     * Passes the whole comma-separated image string along with the tapped index, 0 or 1, so the
     * viewer can open at that picture.
     */
    private void startBigPicActivity(int position, String im) {
        Intent intent = new Intent(mContext, LookBigPicActivity.class);
        intent.putExtra("image", im);//传值
        intent.putExtra("position", position);//传值
        mContext.startActivity(intent);

    }
}
