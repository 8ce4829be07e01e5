/*
 * Binds a list of report reason strings to item_report rows, putting each string into tv_reason.
 */
package com.evneto.socialcontact.view.chatview;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evneto.socialcontact.R;

import java.util.List;

/**
 * The list of report reasons, one line each.
 */
public class ReportAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public ReportAdapter(List<String> data) {
        super(R.layout.item_report, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        // Each row shows its string unchanged; the adapter keeps no selection state.
        helper.setText(R.id.tv_reason, item);
    }
}
