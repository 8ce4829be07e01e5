/*
 * Shows banner image addresses in a list and shows each row's delete icon only while edit is true.
 * The icon is registered as a child-click target, so taps reach the hosting screen's
 * OnItemChildClickListener with the row position.
 */
package com.evneto.socialcontact.ad;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evneto.advertisement.utils.BitmapUtil;
import com.evneto.socialcontact.R;

import java.util.List;

public class BannerImgAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public BannerImgAdapter(List<String> data) {
        super(R.layout.mea_banner_img_item, data);
    }

    /**
     * Edit mode flag. Changing it does not refresh the rows, so the caller must notify the
     * adapter, as MeaBannerImgActivity.showStatus does.
     */
    boolean edit;

    public void setEdit(boolean edit) {
        this.edit = edit;
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        ImageView iv_img = helper.getView(R.id.iv_img);
        BitmapUtil.showImage(mContext, item, iv_img);
        ImageView iv_del = helper.getView(R.id.iv_del);
        if (edit) {
            iv_del.setVisibility(View.VISIBLE);
        } else {
            iv_del.setVisibility(View.GONE);
        }
        // Routes iv_del taps to the adapter's item-child click listener instead of handling them
        // here.
        helper.addOnClickListener(R.id.iv_del);
    }

}
