/*
 * Builds a single-row account panel. Binding the row reads userId from the "user_info" preferences
 * and requests user/findCards with it. When the response arrives, Gson parses it into
 * UserCordBean, and the code fills that same holder with phone and account text, a vertical list
 * of every card through UserBindCordAdapter, and the four-colour list through BindCordAdapter. It
 * also saves phone and account to the "AccountCardBindPhone" preferences. The click listeners are
 * set right away, independent of the request: two header rows each show or hide one nested list
 * and swap its arrow icon, and a third opens SetPassWordUpdataActivty.
 */
package com.evneto.socialcontact.adapter.userbindcord;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.evneto.socialcontact.R;
import com.evneto.socialcontact.bean.UserCodeModel;
import com.evneto.socialcontact.bean.UserCordBean;
import com.evneto.socialcontact.view.userset.SetPassWordUpdataActivty;
import com.evneto.tool.RetrofitHttp.RetrofitHttp;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NumberShowAdapter extends RecyclerView.Adapter<NumberShowAdapter.ViewHolder> {
    Context context;
    public NumberShowAdapter(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.number_show_layout,parent,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        // getString returns null when no userId was saved, and that null is put into the query map
        // as is.
        Map<String,Object> map = new HashMap <>();
        SharedPreferences user_info =context.getSharedPreferences("user_info", Context.MODE_PRIVATE);
        String userId=user_info.getString("userId",null);
        map.put("userId",userId);
        // Each bind starts a new request. The callback writes into the holder it was given, so the
        // views stay as inflated until a response arrives.
        RetrofitHttp.getInstance().Get("user/findCards?", map, new RetrofitHttp.Callback() {
            @Override
            public void onSuccess(String res) {
                Gson gson = new Gson();
                UserCordBean userCordBean = gson.fromJson(res,UserCordBean.class);
                // All four colours share the OrangeCardBean type: orange is one object, the other
                // three are lists.
                List<UserCordBean.DataBean.OrangeCardBean> blueCard = userCordBean.getData().getBlueCard();
                List<UserCordBean.DataBean.OrangeCardBean> pinkCard = userCordBean.getData().getPinkCard();
                List<UserCordBean.DataBean.OrangeCardBean> greenCard = userCordBean.getData().getGreenCard();

                UserCordBean.DataBean.OrangeCardBean orangeCard = userCordBean.getData().getOrangeCard();

                // The single orange card is wrapped in a one-element list so it passes through the
                // same copy loop as the lists, and it always comes first in userCodeModels.
                List<UserCordBean.DataBean.OrangeCardBean> orangeCardBeans = new ArrayList <>();
                orangeCardBeans.add(orangeCard);
                List<UserCodeModel> userCodeModels = new ArrayList <>();
                for (int i = 0; i < orangeCardBeans.size() ; i++) {
                    UserCodeModel modelo = new UserCodeModel();
                    modelo.setId(orangeCardBeans.get(i).getId());
                    modelo.setHeadImage(orangeCardBeans.get(i).getHeadImage());
                    // The loop runs once, so reading orangeCard here gives the same values as
                    // orangeCardBeans.get(i).
                    modelo.setCardType(orangeCard.getCardType());
                    // Only the orange nickname swaps null for an empty string; the blue, green and
                    // pink loops copy it unchanged.
                    modelo.setNickName(orangeCard.getNickName() == null ? "" : orangeCard.getNickName());
                    userCodeModels.add(modelo);
                }
                // Cards are appended orange, then blue, green and pink, keeping each list's order.
                // With two blue cards, no green and one pink, the nested list gets four rows:
                // orange, blue, blue, pink.
                for (int i = 0; i < blueCard.size() ; i++) {
                    UserCodeModel modelb = new UserCodeModel();
                    modelb.setId(blueCard.get(i).getId());
                    modelb.setHeadImage(blueCard.get(i).getHeadImage());
                    modelb.setCardType(blueCard.get(i).getCardType());
                    modelb.setNickName(blueCard.get(i).getNickName());
                    userCodeModels.add(modelb);
                }
                for (int i = 0; i < greenCard.size() ; i++) {
                    UserCodeModel modelg = new UserCodeModel();
                    modelg.setId(greenCard.get(i).getId());
                    modelg.setHeadImage(greenCard.get(i).getHeadImage());
                    modelg.setCardType(greenCard.get(i).getCardType());
                    modelg.setNickName(greenCard.get(i).getNickName());
                    userCodeModels.add(modelg);
                }
                for (int i = 0; i < pinkCard.size() ; i++) {
                    UserCodeModel modelp = new UserCodeModel();
                    modelp.setId(pinkCard.get(i).getId());
                    modelp.setHeadImage(pinkCard.get(i).getHeadImage());
                    modelp.setCardType(pinkCard.get(i).getCardType());
                    modelp.setNickName(pinkCard.get(i).getNickName());
                    userCodeModels.add(modelp);
                }

                holder.nummber_phone.setText(userCordBean.getData().getPhone());
                // commit writes both keys synchronously, replacing any earlier values stored under
                // this preferences name.
                SharedPreferences preferences=context.getSharedPreferences("AccountCardBindPhone", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor=preferences.edit();
                editor.putString("phone",userCordBean.getData().getPhone());
                editor.putString("account",userCordBean.getData().getAccount());
                editor.commit();
                holder.nummber_heijiao.setText(userCordBean.getData().getAccount());

                // A new adapter and layout manager are created for each response, replacing
                // whatever the nested list showed before.
                UserBindCordAdapter userBindCordAdapter = new UserBindCordAdapter(userCodeModels,context);
                holder.number_set_recylerview.setAdapter(userBindCordAdapter);
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
                linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
                holder.number_set_recylerview.setLayoutManager(linearLayoutManager);

                /**
                 * 绑定的卡片数据适配
                 */
                BindCordAdapter bindCordAdapter = new BindCordAdapter(userCordBean.getData(),context);
                // This adapter gets the whole DataBean and reads only the orange card and index 0
                // of each colour list, whereas the list above shows every card.
                holder.number_bind_recy.setAdapter(bindCordAdapter);
                LinearLayoutManager linearLayoutManager2 = new LinearLayoutManager(context);
                linearLayoutManager2.setOrientation(RecyclerView.VERTICAL);
                holder.number_bind_recy.setLayoutManager(linearLayoutManager2);
            }

            // A failed request leaves the row untouched, with the views as inflated.
            @Override
            public void onFail(String res) {

            }
        });


        // Tapping toggles the card list: visible becomes GONE with the up icon, and anything else
        // becomes VISIBLE with the down icon. What the first tap does depends on the visibility
        // set in number_show_layout.
        holder.rl_bind_phone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(holder.number_set_recylerview.getVisibility()==View.VISIBLE)
                {
                    holder.number_set_recylerview.setVisibility(View.GONE);
                    holder.user_bind_image.setImageResource(R.mipmap.up);
                }else
                    {
                        holder.number_set_recylerview.setVisibility(View.VISIBLE);
                        holder.user_bind_image.setImageResource(R.mipmap.down);
                    }
            }
        });
        // Same toggle for the four-colour list and its own arrow icon.
        holder.rl_bind_card.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(holder.number_bind_recy.getVisibility()==View.VISIBLE)
                {
                    holder.number_bind_recy.setVisibility(View.GONE);
                    holder.iv_bind_card.setImageResource(R.mipmap.up);
                }else
                {
                    holder.number_bind_recy.setVisibility(View.VISIBLE);
                    holder.iv_bind_card.setImageResource(R.mipmap.down);
                }
            }
        });
        // Opens SetPassWordUpdataActivty with the adapter's context and no extras.
        holder.rl_pass.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(context, SetPassWordUpdataActivty.class);
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        // One row holds the whole panel, so onBindViewHolder and its request run once per bind of
        // that row.
        return 1;
    }

    /**
     * Holds the panel's views from number_show_layout: the two text fields, the two nested lists,
     * their header rows and arrow icons, and the password row.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView nummber_heijiao, nummber_phone;
        private final RecyclerView number_set_recylerview;
        private ImageView user_bind_image;
        private final RecyclerView number_bind_recy;
        RelativeLayout rl_bind_phone, rl_bind_card;
        ImageView  iv_bind_card;
        RelativeLayout rl_pass;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            nummber_heijiao = itemView.findViewById(R.id.nummber_heijiao);
            nummber_phone = itemView.findViewById(R.id.nummber_phone);
            number_set_recylerview = itemView.findViewById(R.id.number_set_recylerview);
            user_bind_image = itemView.findViewById(R.id.user_bind_image);
            number_bind_recy = itemView.findViewById(R.id.number_bind_recy);
            rl_bind_phone = itemView.findViewById(R.id.rl_bind_phone);
            rl_bind_card = itemView.findViewById(R.id.rl_bind_card);
            iv_bind_card = itemView.findViewById(R.id.iv_bind_card);
            rl_pass=itemView.findViewById(R.id.rl_pass);
        }
    }

}
