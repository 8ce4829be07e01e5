/*
 * Binds comment entries to rows of the comment_item layout through BaseQuickAdapter, with one row
 * for each CommentBean in the list passed to the constructor.
 */
package com.evneto.socialcontact.adapter;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evneto.socialcontact.R;
import com.evneto.socialcontact.bean.CommentBean;

import java.util.List;

public class CommentAdapter extends BaseQuickAdapter<CommentBean, BaseViewHolder> {

    public CommentAdapter(@Nullable List<CommentBean> data) {
        super(R.layout.comment_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CommentBean item) {
        RecyclerView recyclerView = helper.getView(R.id.rv_comment);
    }
}
