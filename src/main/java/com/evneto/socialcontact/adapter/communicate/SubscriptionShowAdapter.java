/*
 * Lists the subscriptions tied to a card and lets the user open or cancel each one. A row of type
 * 2 is a film, shown with a film marker and no card frame; other types show a card frame, and also
 * a small bound-card avatar when one is bound. Tapping a row opens either the film screen or the
 * user's card page. The delete button posts a cancel request and, on code 200, removes that entry
 * from the shared list. setCardid should be called before any delete, since its value is sent with
 * every request.
 */
package com.evneto.socialcontact.adapter.communicate;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.Gson;
import com.evneto.advertisement.utils.CardUtil;
import com.evneto.advertisement.utils.UIUtils;
import com.evneto.socialcontact.R;
import com.evneto.socialcontact.bean.StaticUtils;
import com.evneto.socialcontact.bean.communicatebean.subscrisption.MySubscriptionShowBean;
import com.evneto.socialcontact.bean.register.RegisterBean;
import com.evneto.socialcontact.view.film.time.TimeFilmActivty;
import com.evneto.socialcontact.view.user.UserCenterUtil;
import com.evneto.tool.RetrofitHttp.RetrofitHttp;
import com.luck.picture.lib.tools.ToastUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 订阅影迹
 */
public class SubscriptionShowAdapter extends RecyclerView.Adapter<SubscriptionShowAdapter.SubscriptionShowViewHolder> {
    List<MySubscriptionShowBean.DataBean> beanList;
    Context context;
    /**
     * The caller's own card id, sent as cardId in each cancel request. It stays null until
     * setCardid is called.
     */
    String cardid;

    public SubscriptionShowAdapter(List<MySubscriptionShowBean.DataBean> beanList, Context context) {
        this.beanList = beanList;
        this.context = context;
    }

    public void setCardid(String cardid) {
        this.cardid = cardid;
    }

    @NonNull
    @Override
    public SubscriptionShowViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.subscriptionshow_layout, parent, false);
        return new SubscriptionShowViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull SubscriptionShowViewHolder holder, int position) {
        MySubscriptionShowBean.DataBean mySubscriptionShowBean = beanList.get(position);
        Uri uri = Uri.parse(mySubscriptionShowBean.getImage());
        holder.subscription_showcord_iamge.setImageURI(uri);

        //背景卡
        CardUtil.showCard(mySubscriptionShowBean.getType(), holder.iv_header_bg);
        //大片
        if (mySubscriptionShowBean.getType() == 2) {
            // For a film, the frame set by CardUtil is hidden, the film marker is shown and the
            // image padding is removed so the picture fills the frame's place.
            holder.iv_header_bg.setVisibility(View.GONE);
            holder.iv_film_point.setVisibility(View.VISIBLE);
            holder.subscription_showcord_iamge.setPadding(0, 0, 0, 0);
        } else {
            holder.iv_header_bg.setVisibility(View.VISIBLE);
            holder.iv_film_point.setVisibility(View.GONE);
            // Other types keep the frame and inset the image by 3 dp on every side so the frame
            // shows around it. Both branches set visibility and padding because holders are
            // reused.
            holder.subscription_showcord_iamge.setPadding(UIUtils.dipToPixel(3), UIUtils.dipToPixel(3), UIUtils.dipToPixel(3), UIUtils.dipToPixel(3));
        }

        Uri uri1 = Uri.parse(mySubscriptionShowBean.getCardImage());
        holder.subscription_show_iamge.setImageURI(uri1);
        CardUtil.showCard(mySubscriptionShowBean.getCardType(), holder.iv_smail_bg);
        //小卡
        if (mySubscriptionShowBean.getType() == 0 || mySubscriptionShowBean.getHasBindCard() != 1) {
            // The small avatar is hidden for type 0 and whenever hasBindCard is not 1. For
            // example, type 1 with hasBindCard 0 hides it, while type 1 with hasBindCard 1 shows
            // it.
            holder.rl_small_header.setVisibility(View.INVISIBLE);
        } else {
            holder.rl_small_header.setVisibility(View.VISIBLE);
        }

        // The "" + prefix turns a null name into the text "null" rather than leaving the view
        // empty.
        holder.subscription_name.setText("" + beanList.get(position).getName());

        holder.rl_bg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //跳转好友名片
                if (mySubscriptionShowBean.getType() == 2) {
                    // The film id is handed over through the static StaticUtils.FilmId rather than
                    // Intent extras, so it is set before the activity starts.
                    StaticUtils.FilmId = mySubscriptionShowBean.getId();
                    Intent intent = new Intent(context, TimeFilmActivty.class);
                    context.startActivity(intent);
                } else {
                    // Non-film rows open the user page using the row's type and cardId.
                    UserCenterUtil.startUser(context, mySubscriptionShowBean.getType(), mySubscriptionShowBean.getCardId());
                }

            }
        });

        holder.b_del.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The position passed here is the one captured when the row was bound.
                delPostion(position);
            }
        });

    }

    /**
     * The item is looked up before the request is sent, so the later removal targets that object
     * even if the list shifts while the request is in flight.
     */
    private void delPostion(int position) {
        Map<String, Object> map = new HashMap<>();
        //我的名片ID（cardId）
        map.put("cardId", cardid);
        //取消的大片ID（filmId）
        final MySubscriptionShowBean.DataBean item = beanList.get(position);
        map.put("filmId", item.getId());
        RetrofitHttp.getInstance().post("film/subscribeReverseDelete", map, new RetrofitHttp.Callback() {
            @Override
            public void onSuccess(String res_json) {
                RegisterBean bean = new Gson().fromJson(res_json, RegisterBean.class);
                // Only code 200 counts as success. The row is then removed by object, not by
                // index, and the whole list is refreshed.
                if (bean.getCode() == 200) {
                    beanList.remove(item);
                    notifyDataSetChanged();
                } else {
                    // Any other code shows the response's data as a toast, using its toString
                    // form.
                    ToastUtils.s(context, bean.getData().toString());
                }
            }

            // On a network failure the row stays in place and no message is shown.
            @Override
            public void onFail(String json) {

            }
        });
    }

    @Override
    public int getItemCount() {
        // The row count is simply the list size, so it drops by one after each successful cancel.
        return beanList.size();
    }

    public class SubscriptionShowViewHolder extends RecyclerView.ViewHolder {
        private final SimpleDraweeView subscription_showcord_iamge;
        private final SimpleDraweeView subscription_show_iamge;
        private final TextView subscription_name;
        ImageView iv_header_bg;
        RelativeLayout rl_small_header;
        ImageView iv_smail_bg;

        RelativeLayout rl_bg;
        Button b_del;//取消订阅
        ImageView iv_film_point;

        public SubscriptionShowViewHolder(@NonNull View itemView) {
            super(itemView);
            subscription_showcord_iamge = itemView.findViewById(R.id.subscription_showcord_iamge);
            subscription_show_iamge = itemView.findViewById(R.id.subscription_show_iamge);
            subscription_name = itemView.findViewById(R.id.subscription_name);
            iv_header_bg = itemView.findViewById(R.id.iv_header_bg);
            rl_small_header = itemView.findViewById(R.id.rl_small_header);

            iv_smail_bg = itemView.findViewById(R.id.iv_smail_bg);

            rl_bg = itemView.findViewById(R.id.rl_bg);
            b_del = itemView.findViewById(R.id.b_del);

            iv_film_point = itemView.findViewById(R.id.iv_film_point);
        }
    }
}
