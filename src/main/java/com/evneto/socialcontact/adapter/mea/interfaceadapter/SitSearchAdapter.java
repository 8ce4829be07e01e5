/*
 * Lists site search results as topic rows, each with a title and a like toggle. Each bind builds
 * two click handlers for the row's position. The like handler posts mea/meaDynamic/like and, on
 * code 200, shows R.mipmap.xingo, sets selfHasLike to 1 and installs the unlike handler. The
 * unlike handler posts mea/meaDynamic/noLike and, on code 200, sets selfHasLike to 0 and rebinds
 * the row. The bind reads selfHasLike on each DataBean to choose the starting icon and handler.
 */
package com.evneto.socialcontact.adapter.mea.interfaceadapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.evneto.socialcontact.R;
import com.evneto.socialcontact.bean.StaticUtils;
import com.evneto.socialcontact.bean.meabean.dotlike.MeaDynamicLikeBean;
import com.evneto.socialcontact.bean.meabean.dotlike.MeaNoLikeBean;
import com.evneto.socialcontact.bean.meabean.search.SiteSearchBean;
import com.evneto.tool.RetrofitHttp.RetrofitHttp;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SitSearchAdapter extends RecyclerView.Adapter<SitSearchAdapter.TopicViewHodler> {

    /**
     * Held by reference; the like state is written into these items, so the caller's list sees it
     * too.
     */
    List<SiteSearchBean.DataBean> data;
    Context context;

    public SitSearchAdapter(List<SiteSearchBean.DataBean> data, Context context) {
        this.data = data;
        this.context = context;
    }

    @NonNull
    @Override
    public TopicViewHodler onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.topic_layout, parent, false);
        return new TopicViewHodler(view);
    }

    @Override
    public void onBindViewHolder(@NonNull TopicViewHodler topicViewHodler, int position) {

        // Appending "" shows "null" when the topic name is missing.
        topicViewHodler.topic_title.setText(data.get(position).getTopicName() + "");

        // Built before the like handler, so both the like handler's success path and the check at
        // the end of bind can install it.
        View.OnClickListener unlike = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Map<String, Object> map = new HashMap<>();
                map.put("meaDynamicId", data.get(position).getId());
                // The user id is read from the static StaticUtils.userId when the click happens,
                // not when the row is bound.
                map.put("userId", StaticUtils.userId);
                RetrofitHttp.getInstance().post("mea/meaDynamic/noLike?", map, new RetrofitHttp.Callback() {
                    @Override
                    public void onSuccess(String responseMsg) {
                        MeaNoLikeBean meaNoLikeBean = new Gson().fromJson(responseMsg, MeaNoLikeBean.class);
                        // Only code 200 counts as success here too. On success the icon goes back
                        // to x and the row to the like action.
                        if (meaNoLikeBean.getCode() == 200) {
                            Glide.with(context).load(R.mipmap.x).into(topicViewHodler.image_dot_like);
                            data.get(position).setSelfHasLike(0);
                            // Reruns bind for this position, and bind now sees selfHasLike 0, so
                            // the like handler comes back through the rebind rather than through a
                            // listener swap here.
                            notifyItemChanged(position);
                            Toast.makeText(context, "动态点赞已取消", Toast.LENGTH_LONG).show();
                        } else {
                            Toast.makeText(context, "动态点赞取消失败", Toast.LENGTH_LONG).show();
                        }
                    }

                    // A failed request changes nothing and shows no toast, so the row keeps its
                    // icon, state and handler.
                    @Override
                    public void onFail(String responseMsg) {

                    }
                });
            }
        };
        // The icon and listener are reset to the like action on every bind, so a recycled row
        // starts with the like action, whatever the earlier item's state was; a liked item gets
        // the unlike action and its icon back below.
        Glide.with(context).load(R.mipmap.x).into(topicViewHodler.image_dot_like);
        topicViewHodler.image_dot_like.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Map<String, Object> map = new HashMap<>();
                map.put("cardId", "e7cd1dc0ee104027b911523618b66802");
                map.put("meaDynamicId", data.get(position).getId());
                map.put("userId", StaticUtils.userId);
                RetrofitHttp.getInstance().post("mea/meaDynamic/like?", map, new RetrofitHttp.Callback() {
                    @Override
                    public void onSuccess(String responseMsg) {
                        MeaDynamicLikeBean meaDynamicLikeBean = new Gson().fromJson(responseMsg, MeaDynamicLikeBean.class);
                        // Unlike the cancel path, success here changes the icon and listener
                        // straight on the holder and does not notify the adapter, so the row is
                        // not rebound.
                        if (meaDynamicLikeBean.getCode() == 200) {
                            Glide.with(context).load(R.mipmap.xingo).into(topicViewHodler.image_dot_like);
                            Toast.makeText(context, "动态点赞成功", Toast.LENGTH_LONG).show();
                            // once liked, the next click cancels the like
                            data.get(position).setSelfHasLike(1);
                            topicViewHodler.image_dot_like.setOnClickListener(unlike);
                        } else {
                            Toast.makeText(context, "动态点赞失败", Toast.LENGTH_LONG).show();
                        }
                    }

                    @Override
                    public void onFail(String responseMsg) {

                    }
                });


            }
        });
        // Overrides the defaults set above. For example, selfHasLike 1 gives R.mipmap.xingo and
        // the unlike handler, while 0 or any other value keeps R.mipmap.x and the like handler.
        if (data.get(position).getSelfHasLike() == 1) {
            Glide.with(context).load(R.mipmap.xingo).into(topicViewHodler.image_dot_like);
            topicViewHodler.image_dot_like.setOnClickListener(unlike);
        }
    }

    @Override
    public int getItemCount() {

        // The row count is the size of the result list.
        return data.size();
    }

    /**
     * Looks up the title and like icon once per inflated row, so binding only sets their content.
     */
    public class TopicViewHodler extends RecyclerView.ViewHolder {
        private final TextView topic_title;
        private final ImageView image_dot_like;

        public TopicViewHodler(@NonNull View itemView) {
            super(itemView);
            topic_title = itemView.findViewById(R.id.topic_title);
            image_dot_like = itemView.findViewById(R.id.image_dot_like);
        }
    }
}
