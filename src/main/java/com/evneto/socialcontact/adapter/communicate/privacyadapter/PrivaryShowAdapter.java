/*
 * Lists pairs of cards: a big card and an optional small one. Each card shows a nickname, a head
 * image and a background coloured by its card type, and each row has a delete button. Binding
 * reads the big and small parts of each DataBean. A tap on the header reports the row position to
 * the ItemListener. A tap on delete posts the entry's content id to the server through
 * RetrofitHttp. On a 200 reply the entry is removed from the shared list, SwipeView's menu is
 * closed and every row is refreshed. Any failure only shows a toast and leaves the list unchanged.
 */
package com.evneto.socialcontact.adapter.communicate.privacyadapter;

import android.content.Context;
import android.net.Uri;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.Gson;
import com.evneto.socialcontact.R;
import com.evneto.socialcontact.bean.meabean.addlable.DeleteLableBean;
import com.evneto.socialcontact.bean.privacybean.PrivacyCardShowBean;
import com.evneto.socialcontact.view.bluecord.searchview.SwipeView;
import com.evneto.tool.RetrofitHttp.RetrofitHttp;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PrivaryShowAdapter extends RecyclerView.Adapter<PrivaryShowAdapter.PrivaryShowViewHolder> {
    /**
     * This list is held by reference and changed in place by a successful delete, so the host's
     * own list loses the entry as well.
     */
    List<PrivacyCardShowBean.DataBean> dataBeans;
    ItemListener itemListener;
    Context context;

    public PrivaryShowAdapter(List<PrivacyCardShowBean.DataBean> dataBeans, Context context) {

        this.dataBeans = dataBeans;
         this.context=context;
    }

    @NonNull
    @Override
    public PrivaryShowViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.privacyshow_layout, parent, false);
        return new PrivaryShowViewHolder(inflate);

    }

    @Override
    public void onBindViewHolder(@NonNull PrivaryShowViewHolder holder, int position) {
        // When the big card's name or head image is null, its view is hidden rather than left
        // showing a reused holder's old value.
        if(dataBeans!=null){
            if(dataBeans.get(position).getBig()!=null){
                if(dataBeans.get(position).getBig()!=null){
                    if(dataBeans.get(position).getBig().getNickName()!=null){
                        holder.privacy_show_name.setText(""+dataBeans.get(position).getBig().getNickName());
                        holder.privacy_show_name.setVisibility(View.VISIBLE);
                    }else{
                        holder.privacy_show_name.setVisibility(View.GONE);
                    }
                        if(dataBeans.get(position).getBig().getHeadImage()!=null){
                            Uri uri = Uri.parse(""+dataBeans.get(position).getBig().getHeadImage());
                            holder.privacy_showcord_iamge.setImageURI(uri);
                            holder.privacy_showcord_iamge.setVisibility(View.VISIBLE);
                        }else{
                            holder.privacy_showcord_iamge.setVisibility(View.GONE);
                        }



                    }
                }

        }
        // The small card's text is written in both branches, and without a small card it is
        // cleared to an empty string. The small head image is only updated when an image URI
        // exists.
        if(dataBeans!=null&&dataBeans.get(position).getSmall()!=null){
            holder.privacy_show_mesage.setText(""+dataBeans.get(position).getSmall().getNickName());
            if(dataBeans.get(position).getSmall().getHeadImage()!=null){
                Uri uri = Uri.parse(""+dataBeans.get(position).getSmall().getHeadImage());
                holder.privacy_show_iamge.setImageURI(uri);
                holder.privacy_show_mesage.setText(""+dataBeans.get(position).getSmall().getNickName());
            }
    }else {
            holder.privacy_show_mesage.setText("");
        }

        // The big card uses the same mapping as the small card below: 0 orange, 1 blue, 2 pink, 3
        // green. Other values set no background.
        int cardType = dataBeans.get(position).getBig().getCardType();
        if(cardType==0){
          holder.privacy_show_big_image.setBackgroundResource(R.mipmap.orange);
        }else if(cardType==1){
            holder.privacy_show_big_image.setBackgroundResource(R.mipmap.blue);
        }else if(cardType==2){
            holder.privacy_show_big_image.setBackgroundResource(R.mipmap.pink);
        }else if(cardType==3){
            holder.privacy_show_big_image.setBackgroundResource(R.mipmap.green);
        }
        // A missing small card hides its frame with INVISIBLE rather than GONE. The row therefore
        // keeps the same layout space whether the pair is complete or not.
        if(dataBeans.get(position).getSmall()!=null){
            holder.privacy_small_card_image.setVisibility(View.VISIBLE);
            int cardType1 = dataBeans.get(position).getSmall().getCardType();
            if(cardType1==0){
                holder.privacy_small_card_image.setBackgroundResource(R.mipmap.orange);
            }else if(cardType1==1){
                holder.privacy_small_card_image.setBackgroundResource(R.mipmap.blue);
            }else if(cardType1==2){
                holder.privacy_small_card_image.setBackgroundResource(R.mipmap.pink);
            }else if(cardType1==3){
                holder.privacy_small_card_image.setBackgroundResource(R.mipmap.green);
            }
        }else{
            holder.privacy_small_card_image.setVisibility(View.INVISIBLE);

        }
        //删除
        holder.privacyShowDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final PrivacyCardShowBean.DataBean clickedBean = dataBeans.get(position);
                // The request body carries one key, secretBoxId. Its value is the entry's content
                // id, not an id from the big or small card.
                Map<String,Object> object=new HashMap<>();
                object.put("secretBoxId",clickedBean.getContent().getId());
                RetrofitHttp.getInstance().post("secretBox/delete?", object, new RetrofitHttp.Callback() {
                    @Override
                    public void onSuccess(String response) {
                        Gson gson=new Gson();
                        // The reply is parsed only to read its code. For example, a code of 200
                        // removes the entry, while 404 or any other code shows the failure toast
                        // and keeps the row.
                        DeleteLableBean deleteLableBean = gson.fromJson(response, DeleteLableBean.class);
                        Log.i("dddd",""+deleteLableBean.toString());
                        if(deleteLableBean.getCode()==200){
                            // The entry captured at click time is removed, so replies that arrive
                            // after other removals still drop the right entry.
                            dataBeans.remove(clickedBean);
                           SwipeView.closeMenu();
                            notifyDataSetChanged();
                           }else{
                            Toast.makeText(context, "删除失败", Toast.LENGTH_LONG).show();

                        }
                    }

                    @Override
                    public void onFail(String response) {
                        // A transport failure gets the same toast as a code other than 200 and
                        // leaves the list as it was.
                        Toast.makeText(context, "删除失败", Toast.LENGTH_LONG).show();
                    }
                });
            }
        });
        holder.rl_header.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Header taps are ignored until setItemListener is called. The reported index is
                // the position this holder was last bound with.
                if (itemListener!=null){
                    itemListener.onItemClick(position);
                }
            }
        });

    }
    public void setItemListener(ItemListener itemListener){
        this.itemListener=itemListener;
    }
    @Override
    public int getItemCount() {
        return dataBeans.size();
    }

    public class PrivaryShowViewHolder extends RecyclerView.ViewHolder {
        private final SimpleDraweeView privacy_showcord_iamge;
        private final SimpleDraweeView privacy_show_iamge;
        private final TextView privacy_show_name;
        private final TextView privacy_show_mesage;
        private final Button privacyShowDelete;
        LinearLayout ll_bg;
        private final RelativeLayout privacy_show_big_image;
        private final RelativeLayout privacy_small_card_image;
        RelativeLayout  rl_header;

        public PrivaryShowViewHolder(@NonNull View itemView) {
            super(itemView);
            privacy_showcord_iamge = itemView.findViewById(R.id.privacy_showcord_iamge);
            privacy_show_iamge =itemView.findViewById(R.id.privacy_show_iamge);
            privacy_show_name= itemView.findViewById(R.id.privacy_show_name);
            privacy_show_mesage=itemView.findViewById(R.id.privacy_show_mesage);
            privacyShowDelete=itemView.findViewById(R.id.privacy_show_delete);
            privacy_show_big_image=itemView.findViewById(R.id.Privacy_Show_Big_Image);
            privacy_small_card_image=itemView.findViewById(R.id.Privacy_Small_Card_Image);
            ll_bg=itemView.findViewById(R.id.ll_bg);
            rl_header=itemView.findViewById(R.id.rl_header);

        }
    }
  public interface ItemListener{
        void onItemClick(int position);


  }
}
