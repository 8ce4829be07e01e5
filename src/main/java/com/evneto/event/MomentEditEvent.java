/*
 * Mutable notice that a moment was deleted, commented on, liked or unliked, or that a comment was
 * deleted. Callers create an instance and turn on whichever flags apply through the setters. Any
 * flag left unset stays false, and the id stays null until setId is called. The flags are
 * independent, so nothing stops several of them being true at once. Readers must check each one
 * they care about.
 */
package com.evneto.event;

//动态删除或评论或点赞
public class MomentEditEvent {

    boolean likeComment = false;
    boolean noLikeComment = false;
    boolean comment = false;
    boolean delComment = false;
    boolean del = false;

    String id;

    public boolean isDel() {
        return del;
    }

    public void setDel(boolean del) {
        this.del = del;
    }

    public String getId() {
        return id;
    }

    public boolean isComment() {
        return comment;
    }

    public boolean isDelComment() {
        return delComment;
    }

    public void setDelComment(boolean delComment) {
        this.delComment = delComment;
    }

    public void setComment(boolean comment) {
        this.comment = comment;
    }

    public void setId(String id) {
        this.id = id;
    }


    public boolean isLikeComment() {
        return likeComment;
    }

    public void setLikeComment(boolean likeComment) {
        this.likeComment = likeComment;
    }

    public boolean isNoLikeComment() {
        return noLikeComment;
    }

    public void setNoLikeComment(boolean noLikeComment) {
        this.noLikeComment = noLikeComment;
    }

    public void MomentEditEvent() {

    }
}
