/*
 * Feeds a banner carousel with image URLs. Each page is an ImageView that fills its parent,
 * created in onCreateHolder. onBindView loads the entry's URL into that view through BitmapUtil,
 * using the context given to the constructor.
 */
package com.evneto.socialcontact.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.evneto.advertisement.utils.BitmapUtil;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

public class BannerImgAdapter extends BannerAdapter<String, BannerImgAdapter.BannerViewHolder> {
    Context mContext;

    public BannerImgAdapter(Context context, List<String> datas) {
        super(datas);
        this.mContext = context;
    }

    @Override
    public BannerViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        ImageView imageView = new ImageView(parent.getContext());
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // CENTER_CROP fills the whole banner and crops the edges of any image whose aspect ratio
        // differs from it.
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return new BannerViewHolder(imageView);
    }

    @Override
    public void onBindView(BannerViewHolder holder, String data, int position, int size) {
        // Only the URL in data is used; position and size play no part in what is shown.
        BitmapUtil.showImage(mContext, data,holder.imageView);
    }

    class BannerViewHolder extends RecyclerView.ViewHolder {
        private ImageView imageView;

        public BannerViewHolder(@NonNull ImageView view) {
            super(view);
            this.imageView = view;
        }
    }
}
