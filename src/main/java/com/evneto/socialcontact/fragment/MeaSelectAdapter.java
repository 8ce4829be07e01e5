/*
 * Binds featured records into square grid cells with a main image and a title, sized so three
 * cells fit across the screen. Tapping a cell copies the record into a MeaCommentBean and opens
 * MeaDetailActivity with it.
 */
package com.evneto.socialcontact.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.evneto.advertisement.utils.BitmapUtil;
import com.evneto.advertisement.utils.UIUtils;
import com.evneto.socialcontact.R;
import com.evneto.socialcontact.bean.MeaCommentBean;
import com.evneto.socialcontact.bean.meabean.hotspot.HotspotBean;
import com.evneto.socialcontact.view.LookBigPicActivity;
import com.evneto.socialcontact.view.mea.MeaDetailActivity;

import java.util.List;

public class MeaSelectAdapter extends BaseQuickAdapter<HotspotBean.DataBean.RecordsBean, BaseViewHolder> {

    public MeaSelectAdapter(@Nullable List<HotspotBean.DataBean.RecordsBean> data) {
        super(R.layout.mea_select_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HotspotBean.DataBean.RecordsBean item) {
        ImageView iv_img = helper.getView(R.id.iv_img);
        RelativeLayout rl_bg = helper.getView(R.id.rl_bg);

        float width = UIUtils.getScreenWidthDp(mContext);
        // The screen width in dp, minus 40, is split into three equal squares; for example 400 dp
        // gives (400 - 40) / 3 = 120 dp per side before conversion to pixels.
        float mWidth = (width - 40) / 3;
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) rl_bg.getLayoutParams();
        params.width = UIUtils.dipToPixel(mWidth);
        params.height = UIUtils.dipToPixel(mWidth);

        //显示主图
        BitmapUtil.showImage(mContext, item.getArticleImage(), iv_img);
        helper.setText(R.id.tv_title, item.getArticleTitle());
        rl_bg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The Gson round trip copies only the fields whose JSON names match between
                // RecordsBean and MeaCommentBean, and drops the rest, giving the bean passed as
                // "dynamicBean".
                String s = new Gson().toJson(item);
                MeaCommentBean dynamicBean = new Gson().fromJson(s, MeaCommentBean.class);
                Intent intent = new Intent(mContext, MeaDetailActivity.class);
                intent.putExtra("dynamicBean", dynamicBean);
                mContext.startActivity(intent);
            }
        });
    }

    /**
     * Opens LookBigPicActivity with the image and its position as extras.
     */
    private void startBigPicActivity(int position, String image) {
        Intent intent = new Intent(mContext, LookBigPicActivity.class);
        intent.putExtra("image", image);
        intent.putExtra("position", position);
        mContext.startActivity(intent);
    }

}
