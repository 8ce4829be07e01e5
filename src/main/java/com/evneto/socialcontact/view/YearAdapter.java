/*
 * Binds YearVo items to R.layout.year_time rows, showing the year text and a selection mark only
 * on selected items.
 */
package com.evneto.socialcontact.view;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evneto.socialcontact.R;
import com.evneto.socialcontact.bean.YearVo;

import java.util.List;

public class YearAdapter extends BaseQuickAdapter<YearVo,BaseViewHolder> {
    boolean edit;

    public YearAdapter(List<YearVo> data) {
        super(R.layout.year_time, data);
    }

    public void setEdit(boolean edit){
        this.edit=edit;
    }

    @Override
    protected void convert(BaseViewHolder helper, YearVo item) {
        helper.setText(R.id.tv_year, item.getYear());
        ImageView view = helper.getView(R.id.iv_select);
        // Both branches set visibility because recycled rows keep the state from their previous
        // item.
        if (item.isSelect()){
            view.setVisibility(View.VISIBLE);
        }else {
            view.setVisibility(View.GONE);
        }
    }
}
