/*
 * Renders a list of cards and marks one of them with a dot. Each card shows a head image loaded
 * from a URI and a background chosen by its card type. The marked index is kept in a single
 * adapter field that onBindViewHolder compares with each position. A click on a row reports that
 * position to the registered CordItemListener, moves the mark there and redraws every row.
 * setSelect lets the host move the mark without a click, but the mark only appears after the host
 * calls notify.
 */
package com.evneto.socialcontact.adapter.communicate.privacyadapter;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.evneto.socialcontact.R;
import com.evneto.socialcontact.bean.privacybean.PrivacyCardBean;

import java.util.List;

public class PrivacyCordAdapter extends RecyclerView.Adapter<PrivacyCordAdapter.PrivacyViewHolder> {
     /**
      * The list is kept by reference, so changes the host makes to it show after a notify call.
      * getItemCount reads its size directly, so it must not be null.
      */
     List<PrivacyCardBean.DataBean> data;
     Context context;
     CordItemListener itemListener;
     //是否显示圆点
    int select;

    public PrivacyCordAdapter(Context context, List<PrivacyCardBean.DataBean> data) {
        this.context = context;
        this.data = data;

    }

    @NonNull
    @Override
    public PrivacyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.privacy_cord_layout, parent, false);
        return new PrivacyViewHolder(inflate);
    }

    /**
     * Stores the index to mark. The field starts at 0, so the first row shows the dot until this
     * method or a click changes it. This method does not refresh any rows itself.
     */
    public void setSelect(int position){
      this.select=position;
    }

    @Override
    public void onBindViewHolder(@NonNull PrivacyViewHolder holder, int position) {
        Uri uri = Uri.parse(data.get(position).getContent().getHeadImage());
        holder.privacy_cord_iamge.setImageURI(uri);
        int cardType = data.get(position).getContent().getCardType();
        // Card types 0 to 3 map to orange, blue, pink and green. Any other value sets no
        // background here.
        if(cardType==0){
            holder.privacy_cord_relativelayout.setBackgroundResource(R.mipmap.orange);
        }else if(cardType==1){
            holder.privacy_cord_relativelayout.setBackgroundResource(R.mipmap.blue);
        }else if(cardType==2){
            holder.privacy_cord_relativelayout.setBackgroundResource(R.mipmap.pink);
        }else if(cardType==3){
            holder.privacy_cord_relativelayout.setBackgroundResource(R.mipmap.green);
        }
       // Every bound row sets the dot's visibility explicitly because holders are reused. Without
       // this, a holder would keep the dot from the position it showed before.
       if(select==position){
           holder.privacy_cord_dian.setVisibility(View.VISIBLE);
       }else{
           holder.privacy_cord_dian.setVisibility(View.GONE);
       }
        holder.ll_bg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The mark moves only when a listener is set, so without one a click does nothing.
                // notifyDataSetChanged rebinds all rows so the old dot is hidden and the new one
                // is shown.
                if(itemListener!=null){
                    itemListener.onItemClick(position);
                    select=position;
                    notifyDataSetChanged();
                }
            }
        });



    }
    //设置点击事件
    public void setItemListener(CordItemListener itemListener) {
        this.itemListener = itemListener;
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public class PrivacyViewHolder extends RecyclerView.ViewHolder {
        private final SimpleDraweeView privacy_cord_iamge;
        private final ImageView privacy_cord_dian;
        private final RelativeLayout privacy_cord_relativelayout;
        LinearLayout ll_bg;


        public PrivacyViewHolder(@NonNull View itemView) {
            super(itemView);
           privacy_cord_iamge=itemView.findViewById(R.id.privacy_cord_iamge);
           privacy_cord_dian=itemView.findViewById(R.id.privacy_cord_dian);
           privacy_cord_relativelayout=itemView.findViewById(R.id.privacy_cord_relativelayout);
           ll_bg=itemView.findViewById(R.id.ll_bg);
        }
    }
    public interface CordItemListener{
        void onItemClick(int position);


    }


}
