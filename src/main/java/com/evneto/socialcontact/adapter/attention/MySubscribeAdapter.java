/*
 * Lists the cards subscribed to a film in myattention_layout rows. When mycard is set, the owner
 * can swipe a row to cancel that subscription. Each row shows the entry's card type badge, avatar
 * and nickname from its content object, and tapping the row opens that card's user page. The
 * delete action reads the row's current adapter position, posts filmId and the card id to
 * film/subscribeDelete, and on success removes the item from the shared list and redraws.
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
import com.evneto.socialcontact.bean.flatboxbean.MySubscribeBean;
import com.evneto.socialcontact.bean.register.RegisterBean;
import com.evneto.socialcontact.view.user.UserCenterUtil;
import com.evneto.tool.RetrofitHttp.RetrofitHttp;
import com.mcxtzhang.swipemenulib.SwipeMenuLayout;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MySubscribeAdapter extends RecyclerView.Adapter<MySubscribeAdapter.MyAttViewHolder> {
    List<MySubscribeBean.DataBean> beanList;
    Context context;
    boolean mycard;
    /**
     * Sent with every cancel request; it stays null until setFilmId is called.
     */
    String filmId;

    public void setFilmId(String filmId) {
        this.filmId = filmId;
    }

    public void setMycard(boolean mycard) {
        this.mycard = mycard;
    }

    public MySubscribeAdapter(List<MySubscribeBean.DataBean> beanList, Context context) {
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

        MySubscribeBean.DataBean bean = beanList.get(position);

        // The raw card type goes to showCard here, but the row click converts it with
        // CardUtil.getType before opening the user page.
        CardUtil.showCard(bean.getCardType(), holder.iv_header_bg);
        Uri uri = Uri.parse(""+bean.getContent().getHeadImage());//取图片
        holder.my_attention_head.setImageURI(uri);
        holder.my_attention_name.setText(bean.getContent().getNickName());



        // Swipe is set in both branches on each bind, so a recycled row never carries over another
        // setting.
        if (mycard){
            holder.sv_move.setSwipeEnable(true);
        }else {
            holder.sv_move.setSwipeEnable(false);
        }

        holder.ll_bg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UserCenterUtil.startUser(context, CardUtil.getType(bean.getCardType()),bean.getContent().getId());
            }
        });


        holder.tv_del.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                holder.sv_move.quickClose();
                // The position is read at click time, not bind time, so the index stays correct
                // after earlier rows are removed. NO_POSITION means the row is no longer bound to
                // an item, so the tap is ignored.
                int pos = holder.getAdapterPosition();
                if (pos == RecyclerView.NO_POSITION) {
                    return;
                }
                delSubscribe(pos);
            }
        });
    }

    /**
     * 取消订阅
     * @param position
     */
    private void delSubscribe(int position){
        Map<String, Object> map = new HashMap<>();
        map.put("filmId",filmId);
        // The item is kept so the callback removes this object even if the list shifts while the
        // request is pending.
        final MySubscribeBean.DataBean item = beanList.get(position);
        map.put("cardId",item.getContent().getId());
        // Example: filmId "F" and a row whose content id is "C" post filmId=F and cardId=C.
        RetrofitHttp.getInstance().post("film/subscribeDelete",map,new RetrofitHttp.Callback(){
            @Override
            public void onSuccess(String data) {
                RegisterBean bean = new Gson().fromJson(data, RegisterBean.class);
                // Only code 200 removes the row; other codes show the response data in a long
                // toast.
                if (bean.getCode() == 200) {
                    beanList.remove(item);
                    // notifyDataSetChanged rebinds every row, so later rows pick up their new
                    // positions.
                    notifyDataSetChanged();

                }else {
                    Toast.makeText(context, bean.getData().toString(),Toast.LENGTH_LONG).show();

                }
            }

            @Override
            public void onFail(String error) {
                // A failed request shows a generic failure toast and leaves the list as it was.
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

        RelativeLayout rl_header;

        SwipeMenuLayout sv_move;
        TextView tv_del;
        LinearLayout ll_bg;
        public MyAttViewHolder(@NonNull View itemView) {
            super(itemView);

            my_attention_head = itemView.findViewById(R.id.my_attention_head);
            my_attention_name = itemView.findViewById(R.id.my_attention_name);

            iv_header_bg = itemView.findViewById(R.id.iv_header_bg);

            rl_header = itemView.findViewById(R.id.rl_header);

            sv_move = itemView.findViewById(R.id.sv_move);
            // The delete text uses the tv_delete id from myattention_layout, the same layout
            // MyAttentionAdapter inflates.
            tv_del = itemView.findViewById(R.id.tv_delete);
            ll_bg = itemView.findViewById(R.id.ll_bg);

        }
    }
}
