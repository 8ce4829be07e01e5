/*
 * Feeds a banner carousel with pages of three kinds, chosen by each bean's type: a prompt to add a
 * background, a custom image, or an ad. Each bind hides all three page views and then reveals the
 * one for the type. Taps on the first two kinds open MeaBannerImgActivity with the bean's banner
 * image and the id from setId, and do nothing until a non-empty id is set. Ad pages load an ad
 * into a frame and store the returned view on the bean.
 */
package com.evneto.socialcontact.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.evneto.advertisement.utils.BitmapUtil;
import com.evneto.advertisement.utils.UIUtils;
import com.evneto.socialcontact.R;
import com.evneto.socialcontact.ad.BannerADUtil;
import com.evneto.socialcontact.ad.MeaBannerBean;
import com.evneto.socialcontact.ad.MeaBannerImgActivity;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

public class MeaBannerAdapter extends BannerAdapter<MeaBannerBean,MeaBannerAdapter.BannerViewHolder> {

    Context mContext;
    /**
     * Read when a page is tapped, so setting it after binding still takes effect.
     */
    String id;

    public MeaBannerAdapter(Context context, List<MeaBannerBean> datas) {
        super(datas);
        mContext=context;
    }

    @Override
    public BannerViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        // Inflated without a parent, so layout params are set here to make the page fill the
        // carousel.
        View view = View.inflate(mContext, R.layout.mean_banner, null);
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT));
        return new BannerViewHolder(view);
    }

    public void setId(String id) {
        this.id = id;
    }

    @Override
    public void onBindView(BannerViewHolder holder, final MeaBannerBean data, int position, int size) {
        View v_add = holder.mView.findViewById(R.id.v_add);
        View v_ad = holder.mView.findViewById(R.id.v_ad);
        View v_img = holder.mView.findViewById(R.id.v_img);
        // All three start hidden, so a type outside 0 to 2 shows an empty page and a recycled page
        // shows nothing from before.
        v_add.setVisibility(View.GONE);
        v_ad.setVisibility(View.GONE);
        v_img.setVisibility(View.GONE);
        int type = data.getType();
        switch (type){
            case 0:
                v_add.setVisibility(View.VISIBLE);
                //跳轉背景
                v_add.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if(TextUtils.isEmpty(id)){
                            return;
                        }
                        Intent intent = new Intent(mContext, MeaBannerImgActivity.class);
                        intent.putExtra("img",data.getBannerImg());
                        intent.putExtra("id",id);
                        mContext.startActivity(intent);
                    }
                });
                break;


            case 1:
                //自定义图片
                v_img.setVisibility(View.VISIBLE);
                ImageView iv_banner = v_img.findViewById(R.id.iv_banner);
                // The page shows getImg, but a tap passes getBannerImg, as in case 0.
                BitmapUtil.showImage(mContext,data.getImg(),iv_banner);
                iv_banner.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if(TextUtils.isEmpty(id)){
                            return;
                        }
                        Intent intent = new Intent(mContext, MeaBannerImgActivity.class);
                        intent.putExtra("img",data.getBannerImg());
                        intent.putExtra("id",id);
                        mContext.startActivity(intent);
                    }
                });
                break;


            case 2:
                //横幅广告
                v_ad.setVisibility(View.VISIBLE);
                FrameLayout frameLayout = v_ad.findViewById(R.id.fl_ad);
                // An ad load starts on every bind of this page, sized to the full screen width in
                // dp with a height of 150.
                BannerADUtil.showAd(mContext, frameLayout, "YOUR_AD_CODE_ID", (int) UIUtils.getScreenWidthDp(mContext),150, new BannerADUtil.ADInterface() {
                    @Override
                    public void onSuccess(View view) {
                        // Only success is handled here; the loaded ad view is stored on the bean.
                        data.setAdView(view);
                    }
                });
                break;
        }



    }



    /**
     * Holds the inflated page; its child views are looked up again in onBindView on every bind
     * rather than kept here.
     */
    class BannerViewHolder extends RecyclerView.ViewHolder{
        View mView;
        public BannerViewHolder(@NonNull View itemView) {
            super(itemView);
            mView = itemView;
        }
    }
}
