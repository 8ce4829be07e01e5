/*
 * Lists the cards the current card follows, or its fans, in myattention_layout rows, and lets the
 * owner remove an entry by swiping. Each row binds either the nested big card or the row's own
 * fields, depending on whether getBig() is non-null, and the same choice picks the id for the user
 * page and for the removal request. Callers set fans, myCard and cardId before rows are bound or
 * tapped: myCard turns swiping on, fans picks the endpoint, and cardId is sent as fromCardId. A
 * successful removal drops the item from the shared list and redraws all rows.
 */
package com.evneto.socialcontact.adapter.attention;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.Gson;
import com.evneto.advertisement.utils.CardUtil;
import com.evneto.socialcontact.R;
import com.evneto.socialcontact.bean.flatboxbean.MyAttentionBean;
import com.evneto.socialcontact.bean.register.RegisterBean;
import com.evneto.socialcontact.view.user.UserCenterUtil;
import com.evneto.tool.RetrofitHttp.RetrofitHttp;
import com.mcxtzhang.swipemenulib.SwipeMenuLayout;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyAttentionAdapter extends RecyclerView.Adapter<MyAttentionAdapter.MyAttViewHolder> {
    List<MyAttentionBean.DataBean> beanList;
    Context context;
    /**
     * Chooses the endpoint in delFollow: true removes a fan, false removes a followed card.
     */
    boolean fans;
    /**
     * When true, rows can be swiped open to reveal the delete action; otherwise swiping is off.
     */
    boolean myCard;
    /**
     * Sent as fromCardId in removal requests; it stays null until setCardId is called.
     */
    String cardId;

    public void setFans(boolean fans) {
        this.fans = fans;
    }

    public void setMyCard(boolean myCard) {
        this.myCard = myCard;
    }

    public void setCardId(String cardId) {
        this.cardId = cardId;
    }

    public MyAttentionAdapter(List<MyAttentionBean.DataBean> beanList, Context context) {
        this.beanList = beanList;
        this.context = context;
    }

    @NonNull
    @Override
    public MyAttViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(context).inflate(R.layout.myattention_layout,parent,false);

        return new MyAttViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyAttViewHolder holder, int position) {

        MyAttentionBean.DataBean bean = beanList.get(position);

        // Rows with a big card show that card's type, avatar and nickname; the rest use the row's
        // own card type, avatar and nickname.
        if (bean.getBig()!=null) {
            CardUtil.showCard(bean.getBigType(), holder.iv_header_bg);
            // Prepending an empty string makes a null head image parse as the text "null" rather
            // than passing null to Uri.parse.
            Uri uri = Uri.parse(""+bean.getBig().getHeadImage());//取图片
            holder.my_attention_head.setImageURI(uri);//布置图片
            holder.my_attention_name.setText(""+bean.getBig().getNickName());//布置昵称
        }else {
            CardUtil.showCard(bean.getCardType(), holder.iv_header_bg);

            Uri uri = Uri.parse(""+bean.getHeadImage());//取图片
            holder.my_attention_head.setImageURI(uri);//布置图片
            holder.my_attention_name.setText(bean.getNickName());//布置昵称
        }

        holder.ll_bg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (bean.getBig()!=null){
                    // For a big card, the stored type is converted with CardUtil.getType before
                    // opening the user page, while the other branch passes getCardType unchanged.
                    UserCenterUtil.startUser(context, CardUtil.getType(bean.getBigType()),bean.getBig().getId());
                }else {
                    UserCenterUtil.startUser(context, bean.getCardType(),bean.getId());
                }
            }
        });


        // Swipe is set in both branches on every bind, so a recycled row never keeps a stale
        // setting.
        if (myCard){
            holder.sv_move.setSwipeEnable(true);
        }else {
            holder.sv_move.setSwipeEnable(false);
        }

        holder.tv_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The menu closes before the request is sent, so the row returns to rest even if
                // the removal later fails.
                holder.sv_move.quickClose();
                delFollow(position);
            }
        });

    }

    // 取消关注
    private void delFollow(int position){
        Map<String, Object> map = new HashMap<>();
        map.put("fromCardId",cardId);
        // The item is captured here so the success callback removes this exact object by
        // reference, not by index.
        MyAttentionBean.DataBean item = beanList.get(position);
        // The id is read from the row's big card when it has one, otherwise from the row itself.
        if (item.getBig()!=null) {
            map.put("toCardId",item.getBig().getId());
        }else {
            map.put("toCardId",item.getId());
        }
        String url ;
        if (fans) {
            url = "indexFollow/removeIndexFans";
        }else {
            url = "indexFollow/removeIndexFollow";
        }
        // Example: with fans false, cardId "A" and a row whose big card has id "B", the request
        // posts fromCardId=A and toCardId=B to indexFollow/removeIndexFollow.
        RetrofitHttp.getInstance().post(url, map, new RetrofitHttp.Callback() {
            @Override
            public void onSuccess(String data) {
                RegisterBean registerBean = new Gson().fromJson(data, RegisterBean.class);
                // Code 200 marks success. Any other code shows the response data in a long toast
                // and leaves the list unchanged.
                if (registerBean.getCode()==200){
                    beanList.remove(item);
                    // The whole list is redrawn because the removal shifts the positions of every
                    // later row.
                    notifyDataSetChanged();
                }else
                    Toast.makeText(context, registerBean.getData().toString(),Toast.LENGTH_LONG).show();
            }

            @Override
            public void onFail(String error) {
                // A failed request shows a generic failure toast and keeps the row.
                Toast.makeText(context, "失败",Toast.LENGTH_LONG).show();
            }
        });

    }


    @Override
    public int getItemCount() {
        return beanList.size();
    }

    public class MyAttViewHolder extends RecyclerView.ViewHolder {
        private final SimpleDraweeView my_attention_head;
        private final TextView my_attention_name;


        ImageView iv_header_bg;
        TextView tv_delete;

        RelativeLayout rl_header;
        SwipeMenuLayout sv_move;
        LinearLayout ll_bg;
        public MyAttViewHolder(@NonNull View itemView) {
            super(itemView);

            my_attention_head = itemView.findViewById(R.id.my_attention_head);
            my_attention_name = itemView.findViewById(R.id.my_attention_name);

            iv_header_bg = itemView.findViewById(R.id.iv_header_bg);
            tv_delete = itemView.findViewById(R.id.tv_delete);

            rl_header = itemView.findViewById(R.id.rl_header);

            sv_move = itemView.findViewById(R.id.sv_move);

            ll_bg = itemView.findViewById(R.id.ll_bg);

        }
    }
}
