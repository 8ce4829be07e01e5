/*
 * Lists follow requests. Each row shows the requester's card (big) and, when present, the
 * requested card (small), plus the message, the creation time and a status label. The delete
 * button posts the request id to followRequest/delete and removes that item from beanList when the
 * reply code is 200. Tapping the row body opens ApplyAttentionActivty with both cards' names,
 * images, ids and types as extras. The consent area forwards the position to the ItemClick
 * listener only while status is 0. The string fields are held by the adapter, not by each row, so
 * they keep values from whichever row was bound or tapped last.
 */
package com.evneto.socialcontact.adapter.communicate;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.Gson;
import com.evneto.advertisement.utils.CardUtil;
import com.evneto.socialcontact.R;
import com.evneto.socialcontact.bean.flatboxbean.AttentionShowBean;
import com.evneto.socialcontact.bean.meabean.addlable.DeleteLableBean;
import com.evneto.socialcontact.view.chatview.addressbook.ApplyAttentionActivty;
import com.evneto.tool.RetrofitHttp.RetrofitHttp;
import com.evneto.tool.utils.CommonUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AppAttentionShowAdapter extends RecyclerView.Adapter<AppAttentionShowAdapter.ShowViewHolder> {

    List<AttentionShowBean.DataBean> beanList;
    Context context;
    /**
     * Scratch values used to build the activity intent. The row click reloads most of them from
     * its own row, but cardType is set only during binding.
     */
    private String headImage,headname,fromheadimage,fromheadname,fromCardId,fromUserId,cardType,smallType,message,toCardId,toUserId,fromCardType,toCardType;

    public AppAttentionShowAdapter(List<AttentionShowBean.DataBean> beanList, Context context) {
        this.beanList = beanList;
        this.context = context;
        
    }

    @NonNull
    @Override
    public ShowViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.appattenionshow_layout, parent, false);
        return new ShowViewHolder(view);
    }



    @Override
    public void onBindViewHolder(@NonNull ShowViewHolder holder, final int position) {
        // Appending an empty string shows a null nickname as the text "null".
        holder.appattention_showcord_name1.setText(beanList.get(position).getBig().getNickName()+"");
         Uri uri = Uri.parse(beanList.get(position).getBig().getHeadImage()+"");
            holder.appattention_showcord_iamge.setImageURI(uri);

            // The message is set here for every row; rows with a small card set it again below,
            // with an empty string appended.
            holder.appattention_name.setText(beanList.get(position).getContent().getMessage());

        // The big card's type picks the background: 0 orange, 1 blue, 2 pink, 3 green. Any other
        // value makes no call, so a recycled row keeps the background of the row it showed before.
        int cardType = beanList.get(position).getBig().getCardType();
        if(cardType == 0) {
            //橙
            holder.app_attenion_show_image_relativelayout.setBackgroundResource(R.mipmap.orange);
        }else if (cardType==1){
            //蓝色卡片
            holder.app_attenion_show_image_relativelayout.setBackgroundResource(R.mipmap.blue);
        }else if (cardType==2){
            //粉色卡片
            holder.app_attenion_show_image_relativelayout.setBackgroundResource(R.mipmap.pink);
        }else if(cardType==3){
            //绿色卡片
            holder.app_attenion_show_image_relativelayout.setBackgroundResource(R.mipmap.green);
        }

        // These fields belong to the adapter, not to a row. Every bind with a small card
        // overwrites them, and the row click sets them again from its own row before reading them.
        if (beanList!=null){
            if ((beanList.get(position).getSmall() != null) && (beanList.get(position).getSmall() != null)){
                // Copies the target-side ids and types and the message into the shared fields;
                // when the small card is null, those fields keep their earlier values.
                toCardType=beanList.get(position).getSmall().getCardType()+"";
                toCardId=beanList.get(position).getContent().getToCardId();
                toUserId=beanList.get(position).getContent().getToUserId();
                this.cardType=beanList.get(position).getBig().getCardType()+"";
                smallType=beanList.get(position).getSmall().getCardType()+"";
                message=beanList.get(position).getContent().getMessage();
            }
        }


        // The small-card avatar and its background are shown only when the row has a small card
        // and are hidden otherwise, so a recycled row does not keep another row's small avatar.
        if (beanList!=null && beanList.get(position).getSmall()!=null){
            if (beanList.get(position).getSmall() != null) {
                holder.appattention_name.setText(beanList.get(position).getContent().getMessage()+"");
                Uri uri1 = Uri.parse(beanList.get(position).getSmall().getHeadImage() + "");
                holder.appattention_show_iamge.setImageURI(uri1);

                // These are overwritten on each such bind, and the row click sets them again
                // before it reads them.
                headImage = beanList.get(position).getSmall().getHeadImage();
                headname = beanList.get(position).getSmall().getNickName()+"";

                CardUtil.showCard(beanList.get(position).getSmall().getCardType(),holder.iv_smail_bg);
                holder.iv_smail_bg.setVisibility(View.VISIBLE);

                holder.appattention_show_iamge.setVisibility(View.VISIBLE);

            }
        }else {
            holder.iv_smail_bg.setVisibility(View.GONE);
            holder.appattention_show_iamge.setVisibility(View.GONE);

        }

        holder.tv_time.setText(CommonUtils.getTime(beanList.get(position).getContent().getCreateDate()));

        holder.app_attenshow_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The item is taken before the request so that the success path removes this
                // object, not whatever sits at position when the reply arrives.
                final AttentionShowBean.DataBean item = beanList.get(position);
                Map<String, Object> map = new HashMap<>();
                map.put("followRequestId", beanList.get(position).getContent().getId());
                // onFail is empty, so on a network failure the row stays and nothing is shown; a
                // reply code other than 200 appears in a long toast.
                RetrofitHttp.getInstance().post("followRequest/delete?", map, new RetrofitHttp.Callback() {
                    @Override
                    public void onSuccess(String json) {

                        DeleteLableBean bean = new Gson().fromJson(json, DeleteLableBean.class);
                        Log.i("dddd", bean.toString());
                        if (bean.getCode() == 200) {

                            beanList.remove(item);
                            // A full refresh rebinds every row, which also rebuilds the click
                            // listeners with the shifted positions.
                            notifyDataSetChanged();

                        } else {
                            Toast.makeText(context, String.valueOf(bean.getCode()), Toast.LENGTH_LONG).show();

                        }

                    }

                    @Override
                    public void onFail(String message) {

                    }

                });
            }
        });

        //整个item点击
        holder.app_attentionshow_relativelayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, ApplyAttentionActivty.class);
                //单项卡的名字，头像
                fromheadimage=beanList.get(position).getBig().getHeadImage();
                fromheadname=beanList.get(position).getBig().getNickName()+"";
                fromCardId=beanList.get(position).getContent().getFromCardId();
                fromUserId=beanList.get(position).getContent().getFromUserId();
                fromCardType=beanList.get(position).getBig().getCardType()+"";
                if (beanList.get(position).getSmall()!=null){
                    headImage=beanList.get(position).getSmall().getHeadImage();
                    headname=beanList.get(position).getSmall().getNickName()+"";
                    smallType=beanList.get(position).getSmall().getCardType()+"";
                    toCardType=smallType;
                }else {
                    // Without a small card, the target fields are cleared so that no other row's
                    // values are sent, and tocardid is left out of the intent.
                    headImage=null;
                    headname=null;
                    smallType=null;
                    toCardType=null;
                }
                toUserId=beanList.get(position).getContent().getToUserId();
                intent.putExtra("headImage",headImage);//被关注人头像
                intent.putExtra("headname",headname);//被关注人名字
                intent.putExtra("fromheadimage",fromheadimage);//申请人的头像
                intent.putExtra("fromheadname",fromheadname);//申请人的名字
                // The requester card id comes from the big card's own id, not from fromCardId,
                // which is read from the content above.
                intent.putExtra("fromcardid",beanList.get(position).getBig().getId());//申请人cardid
                intent.putExtra("fromcorduserid",fromUserId);//申请人userid
                if (beanList.get(position).getSmall()!=null){
                    intent.putExtra("tocardid",beanList.get(position).getSmall().getId());//被关注人cardid
                }
                intent.putExtra("touserid",toUserId);//被关注人userid
                // cardType is not set in this handler. It holds the big-card type of the last row
                // bound with a small card, or null if no such row has been bound.
                intent.putExtra("cardtype",cardType);
                intent.putExtra("tocardtype",smallType);
                intent.putExtra("message",beanList.get(position).getContent().getMessage());


                intent.putExtra("fromCardType",fromCardType);
                intent.putExtra("toCardType",toCardType);
                intent.putExtra("time",beanList.get(position).getContent().getCreateDate());

                intent.putExtra("status",beanList.get(position).getContent().getStatus());//状态
                Log.i("from",fromheadname);
                context.startActivity(intent);
            }
        });

        // Status 0 gets the red button and the "agree" label, status 1 gets gray with "agreed",
        // and any other value gets gray with "refused".
        if (beanList.get(position).getContent().getStatus() == 0) {
            holder.appattention_consent.setBackgroundResource(R.drawable.reb_button);
            holder.tv_status.setText("同意");
        }else if (beanList.get(position).getContent().getStatus()==1){
            holder.appattention_consent.setBackgroundResource(R.drawable.bg_gray_30);
            holder.tv_status.setText("已同意");
        }else {
            holder.appattention_consent.setBackgroundResource(R.drawable.bg_gray_30);
            holder.tv_status.setText("已拒绝");
        }

        holder.appattention_consent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               // The status is read from the bean at tap time, so once a bean's status changes,
               // taps stop reaching the listener even before the row is rebound.
               if (itemClick != null) {

                   if (beanList.get(position).getContent().getStatus()==0) {
                       itemClick.onItemClick(position);
                   }

               }
            }
        });

    }




    /**
     * Set by the owner to handle consent; while it is null, consent taps do nothing.
     */
    ItemClick itemClick;

    public void setItemClick(ItemClick itemClick) {
        this.itemClick = itemClick;
    }

    @Override
    public int getItemCount() {
        // Counts the shared list, so a removal made by the delete callback shows after that
        // callback's notify call.
        return beanList.size();
    }

    public class ShowViewHolder extends RecyclerView.ViewHolder{

        private final SimpleDraweeView appattention_showcord_iamge;
        private final TextView appattention_showcord_name1;
        private final SimpleDraweeView appattention_show_iamge;
        private final TextView appattention_name;
        private final Button app_attenshow_delete;
        private final RelativeLayout appattention_consent,app_attentionshow_relativelayout;
        private final RelativeLayout app_attenion_show_image_relativelayout;
        ImageView iv_smail_bg;
        TextView tv_time,tv_status;

        public ShowViewHolder(@NonNull View view) {
            super(view);

            appattention_showcord_iamge = view.findViewById(R.id.appattention_showcord_iamge);
            appattention_showcord_name1 = view.findViewById(R.id.appattention_showcord_name1);

            appattention_show_iamge = view.findViewById(R.id.appattention_show_iamge);
            appattention_name = view.findViewById(R.id.appattention_name);

            appattention_consent = view.findViewById(R.id.appattention_consent);

            app_attenshow_delete = view.findViewById(R.id.app_attenshow_delete);

            app_attentionshow_relativelayout = view.findViewById(R.id.app_attentionshow_relativelayout);
            app_attenion_show_image_relativelayout = view.findViewById(R.id.app_attenion_show_image_relativelayout);

            iv_smail_bg = view.findViewById(R.id.iv_smail_bg);
            tv_time = view.findViewById(R.id.tv_time);
            tv_status = view.findViewById(R.id.tv_status);

        }
    }

    /**
     * Called with the position of a row whose consent area was tapped while its status was 0.
     */
    public interface ItemClick{
        void onItemClick(int postion);
    }

}
