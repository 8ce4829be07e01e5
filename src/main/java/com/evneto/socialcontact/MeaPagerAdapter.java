/*
 * Shows a list of MeaPager items, setting only each item's name in tv_name of the mea_peager_item
 * layout.
 */
package com.evneto.socialcontact;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evneto.socialcontact.bean.MeaPager;

import java.util.List;

public class MeaPagerAdapter extends BaseQuickAdapter<MeaPager, BaseViewHolder> {

    public MeaPagerAdapter(@Nullable List<MeaPager> data) {
        super(R.layout.mea_peager_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MeaPager item) {
        // Only the name is bound, so no other MeaPager field appears in the row.
        helper.setText(R.id.tv_name,item.getName());

    }
}
