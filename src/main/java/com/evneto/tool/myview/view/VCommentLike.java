package com.evneto.tool.myview.view;

/**
 * Receives the outcome of liking or unliking a dynamic comment.
 */
public interface VCommentLike {
    /**
     * @param isSuccess    whether the server accepted it
     * @param position     the list position the caller passed in
     * @param likeOrCancle "1" for a like, anything else for an unlike, as requested
     */
    void setCommentLikeResult(boolean isSuccess, int position, String likeOrCancle);
}
