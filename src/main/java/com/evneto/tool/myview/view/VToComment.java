package com.evneto.tool.myview.view;

import java.util.HashMap;

/**
 * Receives the outcome of posting a comment.
 */
public interface VToComment {
    /**
     * @param isSuccess           whether the comment was stored
     * @param commentGrade        echoed from the request
     * @param threeCommentItemPos echoed from the request
     * @param params              the parameters that were posted
     * @param data                the reply's data field as text
     */
    void commentResult(boolean isSuccess, int commentGrade, int threeCommentItemPos, HashMap params, String data);
}
