/*
 * Opens the PictureSelector gallery from an Activity in multi-select mode, with one method per
 * kind of pick. All variants share the same base setup: at least one item and at most maxNum, four
 * thumbnails per row, preview, compression above the size threshold, a camera button, the
 * previously chosen items passed back in, and GlideEngine for image loading. They differ in media
 * type (images only, or images and video), in whether cropping is on, and in the crop shape. Each
 * starts the picker with request code PictureConfig.CHOOSE_REQUEST, so the calling Activity must
 * handle its result under that code.
 */
package com.evneto.advertisement.utils;

import android.app.Activity;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.List;

public class PicturlUtil {

    //images多选
    public static void selectPicter(Activity context, List<LocalMedia> localMedia, int maxNum) {
        // Images only, without cropping; localMedia marks the items already chosen.
        PictureSelector.create(context)
                .openGallery(PictureMimeType.ofImage())
                .maxSelectNum(maxNum)
                .minSelectNum(1)// 最小选择数量
                .imageSpanCount(4)// 每行显示个数
                .selectionMode(PictureConfig.MULTIPLE)
                .previewImage(true)// 是否可预览图片
                .compress(true)// 是否压缩
                .isCamera(true)// 是否显示拍照按钮
                .minimumCompressSize(100)// 小于xx kb的图片不压缩
                .selectionMedia(localMedia)// 是否传入已选图片
                .imageEngine(GlideEngine.get())
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

   //images和video多选
    public static void selectPicterAndVideo(Activity context, List<LocalMedia> localMedia, int maxNum) {
        // Same as selectPicter, but shows both images and videos, and a chosen video may be at
        // most 180 seconds long.
        PictureSelector.create(context)
                .openGallery(PictureMimeType.ofAll())
                .maxSelectNum(maxNum)
                .minSelectNum(1)// 最小选择数量
                .imageSpanCount(4)// 每行显示个数
                .videoMaxSecond(180)  //选中视频时最大时常 秒
                .selectionMode(PictureConfig.MULTIPLE)
                .previewImage(true)// 是否可预览图片
                .compress(true)// 是否压缩
                .isCamera(true)// 是否显示拍照按钮
                .minimumCompressSize(100)// 小于xx kb的图片不压缩
                .selectionMedia(localMedia)// 是否传入已选图片
                .imageEngine(GlideEngine.get())
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }
//images多选封面
    public static void selectPicterCute(Activity activity, List<LocalMedia> localMedia, int maxNum) {
        // Crops each picked image to a fixed 5:1 width-to-height ratio; for example, a crop 1000
        // pixels wide is 200 pixels tall.
        PictureSelector.create(activity)
                .openGallery(PictureMimeType.ofImage())
                .maxSelectNum(maxNum)
                .minSelectNum(1)// 最小选择数量
                .imageSpanCount(4)// 每行显示个数
                .selectionMode(PictureConfig.MULTIPLE)
                .previewImage(true)// 是否可预览图片
                .compress(true)// 是否压缩
                .isCamera(true)// 是否显示拍照按钮
                .minimumCompressSize(100)// 小于xx kb的图片不压缩
                .selectionMedia(localMedia)// 是否传入已选图片
                .enableCrop(true)// 是否裁剪
                .imageEngine(GlideEngine.get())
                .withAspectRatio(5, 1)
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    //images多选封面 自定义宽高
    public static void selectPicterCute(Activity activity, List<LocalMedia> localMedia, int maxNum, int x, int y) {
        // Same as the fixed-ratio overload, except that the caller gives the aspect ratio as x:y;
        // for example, x=16 and y=9 give a 16:9 crop.
        PictureSelector.create(activity)
                .openGallery(PictureMimeType.ofImage())
                .maxSelectNum(maxNum)
                .minSelectNum(1)// 最小选择数量
                .imageSpanCount(4)// 每行显示个数
                .selectionMode(PictureConfig.MULTIPLE)
                .previewImage(true)// 是否可预览图片
                .compress(true)// 是否压缩
                .isCamera(true)// 是否显示拍照按钮
                .minimumCompressSize(100)// 小于xx kb的图片不压缩
                .selectionMedia(localMedia)// 是否传入已选图片
                .enableCrop(true)// 是否裁剪
                .imageEngine(GlideEngine.get())
                .withAspectRatio(x, y)
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    //images多选封面 自定义宽高
    public static void selectPicterHtml(Activity activity, List<LocalMedia> localMedia, int maxNum) {
        // Sets the crop output with cropWH(340, 1000) instead of an aspect ratio; the existing
        // note says this has no effect when larger than the image itself.
        PictureSelector.create(activity)
                .openGallery(PictureMimeType.ofImage())
                .maxSelectNum(maxNum)
                .minSelectNum(1)// 最小选择数量
                .imageSpanCount(4)// 每行显示个数
                .selectionMode(PictureConfig.MULTIPLE)
                .previewImage(true)// 是否可预览图片
                .compress(true)// 是否压缩
                .isCamera(true)// 是否显示拍照按钮
                .minimumCompressSize(100)// 小于xx kb的图片不压缩
                .selectionMedia(localMedia)// 是否传入已选图片
                .enableCrop(true)// 是否裁剪
                .cropWH(340, 1000)// 裁剪宽高比，设置如果大于图片本身宽高则无效
                .imageEngine(GlideEngine.get())
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }


}
