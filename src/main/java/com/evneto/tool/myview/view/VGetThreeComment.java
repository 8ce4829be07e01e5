package com.evneto.tool.myview.view;

import com.evneto.tool.myview.bean.ThreeCommentBean;

import java.util.List;

/**
 * Receives one page of replies to a dynamic comment.
 */
public interface VGetThreeComment {
    void setCommentList(int totalPages, List<ThreeCommentBean> list);
}
