/*
 * Shows full-screen images by URL in a pager. For each image it picks either a zoomable photo view
 * or, for very tall images, a subsampling viewer. instantiateItem inflates a page and has Glide
 * download the file. When the download is ready it decodes the file to get its size, shows the
 * image in one of the two views and hides the other. Taps on either view go to the listener's
 * ItemClick. The page view itself is the key returned to the pager and removed in destroyItem.
 */
package com.evneto.socialcontact.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.davemorrissey.labs.subscaleview.ImageSource;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.github.chrisbanes.photoview.OnPhotoTapListener;
import com.github.chrisbanes.photoview.PhotoView;
import com.evneto.advertisement.utils.BitmapUtil;
import com.evneto.socialcontact.R;

import java.io.File;
import java.util.List;

public class DynamicBigPicVpAdapter extends PagerAdapter {

    private Activity mContext;
    private List<String> mData;
    private BigPicItemCLickListener bigPicItemCLickListener;

    public DynamicBigPicVpAdapter(Activity context, List<String> data, BigPicItemCLickListener picItemClickListener) {
        mContext = context;
        this.mData = data;
        this.bigPicItemCLickListener = picItemClickListener;
    }

    @Override
    public int getCount() {
        return mData.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        View view = View.inflate(mContext, R.layout.dynamic_big_pic_vp_item, null);
        PhotoView photoView = view.findViewById(R.id.pv_img);
        SubsamplingScaleImageView iv_long = view.findViewById(R.id.iv_long);
        // downloadOnly delivers a local file, which the long-image viewer needs as a URI. The
        // callback runs later, after the page has already been added to the container.
        Glide.with(mContext).load(mData.get(position)).downloadOnly(new SimpleTarget<File>() {
            @Override
            public void onResourceReady(@NonNull File resource, @Nullable Transition<? super File> transition) {
                // Width and height come from fully decoding the downloaded file.
                int w = BitmapFactory.decodeFile(resource.getAbsolutePath()).getWidth();
                int h =BitmapFactory.decodeFile(resource.getAbsolutePath()).getHeight();
                WindowManager wm = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
                // This is the display height in pixels, so the image height is compared with the
                // screen size in pixels.
                int height = wm.getDefaultDisplay().getHeight();
                // Tall images (at least screen height and 3:1) use the long-image viewer
                if (h >=height && h/w>=3){
                    iv_long.setMinimumScaleType(SubsamplingScaleImageView.SCALE_TYPE_CENTER_CROP);
                    iv_long.setImage(ImageSource.uri(Uri.fromFile(resource)));
                    iv_long.setZoomEnabled(true);
                    iv_long.setMaxScale(10);
                    iv_long.setVisibility(View.VISIBLE);
                    photoView.setVisibility(View.GONE);
                }else {
                    // The shorter image is loaded again by URL through BitmapUtil, not from the
                    // downloaded file.
                    BitmapUtil.showImage(mContext,mData.get(position),photoView);
                    photoView.setVisibility(View.VISIBLE);
                    iv_long.setVisibility(View.GONE);
                }
            }
        });
        iv_long.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener passed to the constructor must be non-null, because both tap
                // handlers call it without a check.
                bigPicItemCLickListener.ItemClick();
            }
        });
        photoView.setOnPhotoTapListener(new OnPhotoTapListener() {
            @Override
            public void onPhotoTap(ImageView view, float x, float y) {
                bigPicItemCLickListener.ItemClick();
            }
        });

        // The returned view is the object that isViewFromObject compares and destroyItem removes.
        container.addView(view);
        return view;
    }


    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    public interface BigPicItemCLickListener {
        void ItemClick();
        void ItemLongClick(String url);
    }
}
