/*
 * Fills each row of a BaseRecyclerViewAdapter with a friend's data. Glide loads the bean's head
 * image into one ImageView with rounded corners, the nickname goes into a text view, and a second
 * ImageView gets one of four local color images picked by the bean's card type. The base class
 * supplies the row layout, the ViewHolder and mContext, and calls convert for each bound position.
 */
package com.evneto.socialcontact.adapter.privacycard;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.evneto.socialcontact.R;
import com.evneto.socialcontact.adapter.recyclerview.BaseRecyclerViewAdapter;
import com.evneto.socialcontact.adapter.recyclerview.ViewHolder;
import com.evneto.socialcontact.bean.privacybean.PrivacyFriendButtonBean;

import java.util.List;

public class PrivacyFriendBottomAdapter extends BaseRecyclerViewAdapter<PrivacyFriendButtonBean.DataBean> {
    Context context;
    public PrivacyFriendBottomAdapter(Context context, int layoutId, List<PrivacyFriendButtonBean.DataBean> data) {
        super(context, layoutId, data);
        this.context=context;
    }

    @Override
    protected void convert(ViewHolder holder, PrivacyFriendButtonBean.DataBean bean, int position) {
        // RoundedCorners takes a radius in pixels, so a square view up to 200 px wide comes out as
        // a circle.
        RequestOptions requestOptions = RequestOptions.bitmapTransform(new RoundedCorners(100));
        Glide.with(mContext).load(bean.getHeadImage()).apply(requestOptions).into((ImageView) holder.getView(R.id.Privacy_Friend_Buttom_image));
        holder.setText(R.id.Privacy_Friend_Text_Name,""+bean.getNickName());

        // Card types 0, 1, 2 and 3 map to the orange, blue, pink and green images in that order;
        // for any other value this bind loads nothing into that view.
        int cardType = bean.getCardType();
        if(cardType==0){
            RequestOptions requestOptions1 = RequestOptions.bitmapTransform(new RoundedCorners(100));
            Glide.with(mContext).load(R.mipmap.orange).apply(requestOptions1).into((ImageView) holder.getView(R.id.Privacy_Friend_Buttom_Image_Relativelayout));

        }else if(cardType==1){
            RequestOptions requestOptions1 = RequestOptions.bitmapTransform(new RoundedCorners(100));
            Glide.with(mContext).load(R.mipmap.blue).apply(requestOptions1).into((ImageView) holder.getView(R.id.Privacy_Friend_Buttom_Image_Relativelayout));


        }else  if(cardType==2){
            RequestOptions requestOptions1 = RequestOptions.bitmapTransform(new RoundedCorners(100));
            Glide.with(mContext).load(R.mipmap.pink).apply(requestOptions1).into((ImageView) holder.getView(R.id.Privacy_Friend_Buttom_Image_Relativelayout));
        }else  if(cardType==3){
            RequestOptions requestOptions1 = RequestOptions.bitmapTransform(new RoundedCorners(100));
            Glide.with(mContext).load(R.mipmap.green).apply(requestOptions1).into((ImageView) holder.getView(R.id.Privacy_Friend_Buttom_Image_Relativelayout));
        }

    }
}
