package com.evneto.tool.myview.view;

import com.evneto.tool.myview.bean.CommentBean;

import java.util.List;

/**
 * Receives one page of comments on a dynamic.
 */
public interface VCommentList {
    /**
     * @param result    the result code PCommentList parsed
     * @param pages     the total number of pages
     * @param comments  the comments of this page
     */
    void setCommentList(int result, int pages, List<CommentBean> comments);
}
