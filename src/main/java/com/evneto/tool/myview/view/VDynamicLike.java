package com.evneto.tool.myview.view;

/**
 * Receives the outcome of liking or unliking a dynamic.
 */
public interface VDynamicLike {
    /**
     * @param isSuccess    whether the server accepted it
     * @param likeOrCancle "1" for a like, anything else for an unlike, as requested
     * @param position     the list position the caller passed in
     */
    void setIfLikeSuccess(boolean isSuccess, String likeOrCancle, int position);
}
