/*
 * Shows recommended pink cards, each with a name, a head image, a dislike button and a like
 * button; tapping the image opens that user's centre page. Both buttons read the current user's
 * own pink cards from SPUtils2 and send one request per owned card, pairing it with the
 * recommended card. The recommended entry is removed from the shared list when a response
 * succeeds. Nothing is sent when no owned cards are stored.
 */
package com.evneto.socialcontact.adapter.pink;

import android.content.Context;
import android.net.Uri;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.Gson;
import com.evneto.advertisement.utils.UserUtil;
import com.evneto.socialcontact.R;
import com.evneto.socialcontact.bean.UserBean;
import com.evneto.socialcontact.bean.pinkbean.PinkBean;
import com.evneto.socialcontact.bean.register.RegisterBean;
import com.evneto.socialcontact.view.user.UserCenterUtil;
import com.evneto.tool.RetrofitHttp.RetrofitHttp;
import com.evneto.tool.utils.SPUtils2;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PinkAdapter extends RecyclerView.Adapter <PinkAdapter.PinkViewHolder>{
    Context context;
    List<PinkBean.DataBean> data;

    public PinkAdapter(List<PinkBean.DataBean> data, Context context) {
        this.data = data;
        this.context = context;
    }

    @NonNull
    @Override
    public PinkViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.pink_layout,parent,false);
        return new PinkViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull PinkViewHolder holder, int position) {
        // Both values are concatenated with an empty string, so a null name or image shows as the
        // text "null" instead of failing.
        holder.pink_text_name.setText(""+data.get(position).getNickName());
        Uri parse = Uri.parse(""+data.get(position).getHeadImage());
        holder.pink_image_layout.setImageURI(parse);

        //推荐取消
        holder.pink_recommend_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The item is captured first, so later removals match this object rather than
                // whatever sits at the position after the list has shifted.
                final PinkBean.DataBean item = data.get(position);
                List pinkCardBeanList = SPUtils2.getList(SPUtils2.KEY_Pink_CARD_IDS);
                if (pinkCardBeanList!=null&&pinkCardBeanList.size()>0){
                    // The stored list is raw, so its elements are cast to PinkCardBean, and each
                    // owned card gets its own dislike request.
                    for (UserBean.DataBean.PinkCardBean pinkCardBean:(List<UserBean.DataBean.PinkCardBean>) pinkCardBeanList) {
                        Map<String,Object>map=new HashMap<>();
                        map.put("currentPinkCardId",pinkCardBean.getId());
                        map.put("disLikePinkCardId",data.get(position).getId());
                        // The request names the owned card as the current card and the recommended
                        // card as the disliked one.
                        RetrofitHttp.getInstance().post("pinkCardES/makeFriendBlackHeart", map, new RetrofitHttp.Callback() {
                            @Override
                            public void onSuccess(String res) {
                                // The dislike response is not parsed, and any success removes the
                                // item. remove returns false once an earlier response has already
                                // taken it out, so the list is redrawn only once.
                                if (!data.remove(item)) return;
                                notifyDataSetChanged();
                            }

                            @Override
                            public void onFail(String error) {

                            }
                        });
                    }
                }
            }
        });

        //推荐喜欢
        holder.pink_recommend_love.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final PinkBean.DataBean item = data.get(position);
                List pinkCardBeanList = SPUtils2.getList(SPUtils2.KEY_Pink_CARD_IDS);
                if (pinkCardBeanList!=null&&pinkCardBeanList.size()>0){
                    for (UserBean.DataBean.PinkCardBean pinkCardBean:(List<UserBean.DataBean.PinkCardBean>) pinkCardBeanList){
                        Map<String,Object>map=new HashMap<>();
                        map.put("currentPinkCardId",pinkCardBean.getId());
                        map.put("hitPinkCardId",data.get(position).getId());
                        map.put("hitUserId",data.get(position).getUserId());
                        // Besides both card ids, the like request carries the recommended user's
                        // id and the current user's id from UserUtil.
                        map.put("currentUserId", UserUtil.getUserId(context));
                        Log.i("pinkhr", String.valueOf(map));
                        RetrofitHttp.getInstance().post("pinkCardES/makeFriendRedHeart?", map, new RetrofitHttp.Callback() {
                            @Override
                            public void onSuccess(String res) {
                                Gson gson=new Gson();
                                RegisterBean registerBean = gson.fromJson(res, RegisterBean.class);
                                // Only code 200 removes the item, and a later 200 for another
                                // owned card finds it gone and does nothing. Other codes show a
                                // failure toast, one for each failing request.
                                if (registerBean.getCode()==200){
                                    if (data.remove(item)){
                                        notifyDataSetChanged();
                                    }
                                }else {
                                    Toast.makeText(context, "失败", Toast.LENGTH_LONG).show();
                                }
                            }

                            // Network failures are ignored, and the item stays in the list.
                            @Override
                            public void onFail(String error) {
                            }
                        });
                    }
                }
            }
        });

        holder.pink_image_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The card type and id are read at tap time using the bound position and passed to
                // UserCenterUtil.startUser.
                UserCenterUtil.startUser(context,data.get(position).getCardType(),data.get(position).getId());
            }
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public class PinkViewHolder extends RecyclerView.ViewHolder{
        private final SimpleDraweeView pink_image_layout;
        private final TextView pink_text_name;
        public final ImageView pink_recommend_cancel;
        private final ImageView pink_recommend_love;

        public PinkViewHolder(@NonNull View view) {
            super(view);
            pink_image_layout = view.findViewById(R.id.pink_image_layout);
            pink_text_name = view.findViewById(R.id.pink_text_name);
            pink_recommend_cancel= view.findViewById(R.id.pink_recommend_cancel);
            pink_recommend_love = view.findViewById(R.id.pink_recommend_love);
        }
    }
}
