/*
 * Binds the banner strip of one record as a multi-type list. Type 0 is an "add" tile, type 1 is a
 * banner picture and type 2 is an ad slot. The add tile and the pictures both open
 * MeaBannerImgActivity with the item's banner image list and the record id set through setId, and
 * taps do nothing until that id is non-empty. An ad item keeps its loaded view in the bean, so a
 * rebind can reattach that view instead of loading again.
 */
package com.evneto.socialcontact.ad;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evneto.advertisement.utils.BitmapUtil;
import com.evneto.advertisement.utils.UIUtils;
import com.evneto.socialcontact.R;

import java.util.List;

public class BannerAdapter extends BaseMultiItemQuickAdapter<MeaBannerBean, BaseViewHolder> {

    public BannerAdapter(List<MeaBannerBean> data) {
        super(data);
        //必须绑定类型  下面有使用。
        addItemType(0, R.layout.mea_banner_add_item);
        addItemType(1, R.layout.mea_banner_item);
        addItemType(2, R.layout.mea_banner_ad_item);
    }

    /**
     * Record id forwarded to the editor. It stays null until setId is called.
     */
    String id;

    public void setId(String id) {
        this.id = id;
    }

    @Override
    protected void convert(BaseViewHolder holder, MeaBannerBean item) {
        switch (holder.getItemViewType()) {
            case 0:
                //添加图片的 点击跳转到上传界面
                holder.getView(R.id.ll_add).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // With no record id the editor cannot save, so the tap is ignored.
                        if (TextUtils.isEmpty(id)) {
                            return;
                        }
                        Intent intent = new Intent(mContext, MeaBannerImgActivity.class);
                        // The editor reads "img" as the comma-separated list and "id" as the
                        // record to update.
                        intent.putExtra("img", item.getBannerImg());
                        intent.putExtra("id", id);
                        mContext.startActivity(intent);
                    }
                });
                break;
            case 1:
                ImageView iv_item = holder.getView(R.id.iv_banner);
                // A picture row shows getImg but sends getBannerImg, the full list, to the editor.
                BitmapUtil.showImage(mContext, item.getImg(), iv_item);
                //点击跳转到图片编辑界面
                iv_item.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (TextUtils.isEmpty(id)) {
                            return;
                        }
                        Intent intent = new Intent(mContext, MeaBannerImgActivity.class);
                        intent.putExtra("img", item.getBannerImg());
                        intent.putExtra("id", id);
                        mContext.startActivity(intent);
                    }
                });
                break;
            case 2:
                //是广告，显示广告。
                FrameLayout fl_ad = holder.getView(R.id.fl_ad);
                // No cached view yet, so an ad is loaded straight into this row's fl_ad at screen
                // width by 150dp.
                if (item.getAdView() == null) {
                    BannerADUtil.showAd(mContext, fl_ad, "945371249", (int) UIUtils.getScreenWidthDp(mContext), 150, new BannerADUtil.ADInterface() {
                        @Override
                        public void onSuccess(View view) {
                            item.setAdView(view);
                        }
                    });
                } else if (item.getAdView().getParent() != fl_ad) {
                    fl_ad.removeAllViews();
                    if (item.getAdView().getParent() instanceof ViewGroup) {
                        ((ViewGroup) item.getAdView().getParent()).removeView(item.getAdView());
                    }
                    fl_ad.addView(item.getAdView());
                }

                break;
        }
    }

}
