/*
 * Pairs a LocalMedia from the picture library with an isImage flag that starts true; the flag is a
 * boxed Boolean, so setImage(null) is accepted and isImage() then returns null.
 */
package com.evneto.socialcontact.bean.releasebean;

import com.luck.picture.lib.entity.LocalMedia;

public class ImageMediaBean {
    private Boolean isImage=true;
    private LocalMedia localMedia;

    public Boolean isImage() {
        return isImage;
    }

    public LocalMedia getLocalMedia() {
        return localMedia;
    }

    public void setImage(Boolean image) {
        isImage = image;
    }

    public void setLocalMedia(LocalMedia localMedia) {
        this.localMedia = localMedia;
    }
}
