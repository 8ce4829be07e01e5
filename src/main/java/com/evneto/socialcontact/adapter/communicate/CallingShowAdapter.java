/*
 * Lists card-box entries. Each row shows two cards with their head images, their nicknames and
 * color backgrounds picked from their card types. Tapping the row body forwards the position to
 * CallingItemListener, if one is set. The delete view posts the entry's content id to
 * cardBox/delete and, when the reply code is 200, removes that entry from data and refreshes all
 * rows. data is the caller's own list, so a delete changes it in place.
 */
package com.evneto.socialcontact.adapter.communicate;

import android.content.Context;
import android.net.Uri;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.Gson;
import com.evneto.socialcontact.R;
import com.evneto.socialcontact.bean.calling.CallingShowBean;
import com.evneto.socialcontact.bean.meabean.addlable.DeleteLableBean;
import com.evneto.tool.RetrofitHttp.RetrofitHttp;
import com.mcxtzhang.swipemenulib.SwipeMenuLayout;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CallingShowAdapter extends RecyclerView.Adapter<CallingShowAdapter.CallingShowViewHolder> {

    CallingItemListener  itemListener;
    List<CallingShowBean.DataBean> data;
    Context context;

    public CallingShowAdapter(List<CallingShowBean.DataBean> data, Context context) {
        this.data = data;
        this.context = context;
    }

    @NonNull
    @Override
    public CallingShowViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.callingshow_layout, parent, false);
        return new CallingShowViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull CallingShowViewHolder holder, final int position) {

        // Every row needs both a small and a big card, because getSmall() and getBig() are
        // dereferenced here without null checks.
        Uri uri = Uri.parse(data.get(position).getSmall().getHeadImage()+"");
        holder.calling_showcord_iamge.setImageURI(uri);

        Uri uri1 = Uri.parse(data.get(position).getBig().getHeadImage());
        holder.calling_show_iamge.setImageURI(uri1);

        // The name view gets the big card's nickname, and the message view gets the small card's
        // nickname.
        holder.calling_show_name.setText(data.get(position).getBig().getNickName()+"");
        holder.calling_show_mesage.setText(data.get(position).getSmall().getNickName()+"");


        // The small card's type colors call_bigcard_image, and the big card's type colors
        // call_smallcard_image below. Both use 0 orange, 1 blue, 2 pink and 3 green; any other
        // value leaves the recycled row's earlier background.
        int cardType = data.get(position).getSmall().getCardType();
        if(cardType == 0) {
            //橙
            holder.call_bigcard_image.setBackgroundResource(R.mipmap.orange);
        }else if (cardType==1){
            //蓝色卡片
            holder.call_bigcard_image.setBackgroundResource(R.mipmap.blue);
        }else if (cardType==2){
            //粉色卡片
            holder.call_bigcard_image.setBackgroundResource(R.mipmap.pink);
        }else if(cardType==3){
            //绿色卡片
            holder.call_bigcard_image.setBackgroundResource(R.mipmap.green);
        }


        int cardType1 = data.get(position).getBig().getCardType();
        if(cardType1 == 0) {
            //橙
            holder.call_smallcard_image.setBackgroundResource(R.mipmap.orange);
        }else if (cardType1==1){
            //蓝色卡片
            holder.call_smallcard_image.setBackgroundResource(R.mipmap.blue);
        }else if (cardType1==2){
            //粉色卡片
            holder.call_smallcard_image.setBackgroundResource(R.mipmap.pink);
        }else if(cardType1==3){
            //绿色卡片
            holder.call_smallcard_image.setBackgroundResource(R.mipmap.green);
        }


        // The listener receives the position captured when the row was bound.
        holder.ll_bg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(itemListener!=null){
                    itemListener.onItemClick(position);
                }
            }
        });

        holder.callshow_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Map<String, Object> map = new HashMap<>();
                // The entry is taken before the request, so the success path removes this object
                // even if rows have shifted by the time the reply arrives.
                final CallingShowBean.DataBean item = data.get(position);
                map.put("cardBoxId", item.getContent().getId());
                // onFail is empty, so a network failure leaves the row in place silently; a reply
                // code other than 200 shows a fixed "delete failed" toast.
                RetrofitHttp.getInstance().post("cardBox/delete?", map, new RetrofitHttp.Callback() {
                    @Override
                    public void onSuccess(String json) {

                        DeleteLableBean bean = new Gson().fromJson(json, DeleteLableBean.class);
                        Log.i("dddd", bean.toString());
                        if (bean.getCode() == 200) {

                            data.remove(item);
                            // A full refresh rebinds every row, which rebuilds the click listeners
                            // with the new positions.
                            notifyDataSetChanged();

                        } else {
                            Toast.makeText(context, "删除失败", Toast.LENGTH_LONG).show();

                        }

                    }

                    @Override
                    public void onFail(String message) {

                    }

                });
            }
        });
    }

    /**
     * The listener field is read at tap time, so rows bound before this call also use the new
     * listener.
     */
    public void setItemListener(CallingItemListener itemListener) {
        this.itemListener = itemListener;
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public class CallingShowViewHolder extends RecyclerView.ViewHolder{

        private final SimpleDraweeView calling_showcord_iamge;
        private final SimpleDraweeView calling_show_iamge;
        private final TextView calling_show_name;
        private final TextView calling_show_mesage;
        private final TextView callshow_delete;
        private final RelativeLayout call_bigcard_image;
        private final RelativeLayout call_smallcard_image;
        LinearLayout ll_bg;
        SwipeMenuLayout sv_move;
        RelativeLayout rl_header;

        public CallingShowViewHolder(@NonNull View view) {
            super(view);

            calling_showcord_iamge = view.findViewById(R.id.calling_showcord_iamge);
            calling_show_iamge = view.findViewById(R.id.calling_show_iamge);

            calling_show_name = view.findViewById(R.id.calling_show_name);
            calling_show_mesage = view.findViewById(R.id.calling_show_mesage);
            callshow_delete  = view.findViewById(R.id.callshow_delete);

            call_bigcard_image = view.findViewById(R.id.call_bigcard_image);
            call_smallcard_image = view.findViewById(R.id.call_smallcard_image);
            ll_bg = view.findViewById(R.id.ll_bg);

            sv_move =view.findViewById(R.id.sv_move);

            rl_header =view.findViewById(R.id.rl_header);


        }
    }

    /**
     * Receives the adapter position of the tapped row body.
     */
    public interface CallingItemListener {
        void onItemClick(int position);
    }
}
