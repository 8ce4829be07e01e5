/*
 * Binds each top-card entry through BaseRecyclerViewAdapter.convert. Glide loads the bean's head
 * image with rounded corners into the row's ImageView, and the card type chooses the background
 * drawable of a container view in the same row.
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
import com.evneto.socialcontact.bean.privacybean.PrivacyFriendTopCardBean;

import java.util.List;

public class PrivacyFriendCardTopAdapter extends BaseRecyclerViewAdapter<PrivacyFriendTopCardBean.DataBean> {
    Context context;
    public PrivacyFriendCardTopAdapter(Context context, int layoutId, List<PrivacyFriendTopCardBean.DataBean> data) {
        super(context, layoutId, data);
        this.context=context;
    }

    @Override
    protected void convert(ViewHolder holder, PrivacyFriendTopCardBean.DataBean bean, int position) {

        // The radius is in pixels, so a view up to 200 px square comes out round.
        RequestOptions requestOptions = RequestOptions.bitmapTransform(new RoundedCorners(100));
        Glide.with(mContext).load(bean.getHeadImage()).apply(requestOptions).into((ImageView) holder.getView(R.id.Privacy_Friend_Top_Image));
        // Types 0 to 3 select the orange, blue, pink and green backgrounds in that order; any
        // other type leaves the container's current background as it is.
        int cardType = bean.getCardType();
        if(cardType==0){
            holder.getView(R.id.Privay_Friend_Card_Top_Relayot).setBackgroundResource(R.mipmap.orange);
        }else if(cardType==1){
            holder.getView(R.id.Privay_Friend_Card_Top_Relayot).setBackgroundResource(R.mipmap.blue);
        }else if(cardType==2){
            holder.getView(R.id.Privay_Friend_Card_Top_Relayot).setBackgroundResource(R.mipmap.pink);
        }else if(cardType==3){
            holder.getView(R.id.Privay_Friend_Card_Top_Relayot).setBackgroundResource(R.mipmap.green);
        }

    }

}
