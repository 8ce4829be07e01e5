/*
 * Binds school entries to rows inflated from the school_item layout, writing each entry's name
 * into the tv_name view.
 */
package com.evneto.socialcontact.view.bluecord.screen;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evneto.socialcontact.R;
import com.evneto.socialcontact.bean.bluebean.SchoolsBean;

import java.util.List;

public class SchoolAdapter extends BaseQuickAdapter<SchoolsBean.DataBean, BaseViewHolder> {
    boolean edit;//是否处于编辑模式
    public SchoolAdapter(@Nullable List<SchoolsBean.DataBean> data) {
        super(R.layout.school_item, data);
    }

    public void setEdit(boolean edit) {
        this.edit = edit;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, SchoolsBean.DataBean item) {

        // Only the name is shown, so a placeholder entry that carries just a name renders like any
        // other school.
        helper.setText(R.id.tv_name, item.getName());
    }
}
