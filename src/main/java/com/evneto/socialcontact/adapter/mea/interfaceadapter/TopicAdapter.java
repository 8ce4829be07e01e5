/*
 * Lists topic records from MeaTopicSlelectBean as rows with a title and a like toggle. Each bind
 * builds two handlers for the row's position. The like handler posts mea/meaDynamic/like and, on
 * code 200, shows R.mipmap.xingo, stores selfHasLike 1 and installs the unlike handler. The unlike
 * handler posts mea/meaDynamic/noLike and, on code 200, stores selfHasLike 0 and calls
 * notifyItemChanged. The selfHasLike field on each record is the state that links the handlers to
 * the next bind.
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
import com.evneto.socialcontact.bean.meabean.addlable.MeaTopicSlelectBean;
import com.evneto.socialcontact.bean.meabean.dotlike.MeaDynamicLikeBean;
import com.evneto.socialcontact.bean.meabean.dotlike.MeaNoLikeBean;
import com.evneto.tool.RetrofitHttp.RetrofitHttp;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TopicAdapter extends RecyclerView.Adapter<TopicAdapter.TopicViewHodler> {

    /**
     * Held by reference; liking or unliking writes selfHasLike into these records in place.
     */
    List<MeaTopicSlelectBean.DataBean.RecordsBean> list;
    Context context;

    public TopicAdapter(List<MeaTopicSlelectBean.DataBean.RecordsBean> list, Context context) {
        this.list = list;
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
        // Appending "" shows "null" for a missing topic name instead of passing null to setText.
        topicViewHodler.topic_title.setText(list.get(position).getTopicName() + "");

        // Declared first so that the like handler's success branch and the final selfHasLike check
        // can both attach this same handler.
        View.OnClickListener unlike = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Map<String, Object> map = new HashMap<>();
                map.put("meaDynamicId", list.get(position).getId());
                // StaticUtils.userId is read at click time, so it must be set before the user taps
                // the icon.
                map.put("userId", StaticUtils.userId);
                RetrofitHttp.getInstance().post("mea/meaDynamic/noLike?", map, new RetrofitHttp.Callback() {
                    @Override
                    public void onSuccess(String responseMsg) {
                        MeaNoLikeBean meaNoLikeBean = new Gson().fromJson(responseMsg, MeaNoLikeBean.class);
                        // On code 200 the icon goes back to x and the row to the like action. Any
                        // other code leaves the liked icon in place and shows a failure toast.
                        if (meaNoLikeBean.getCode() == 200) {
                            Glide.with(context).load(R.mipmap.x).into(topicViewHodler.image_dot_like);
                            list.get(position).setSelfHasLike(0);
                            // Makes the adapter run bind again for this position; with selfHasLike
                            // now 0, that bind leaves the like handler and R.mipmap.x in place.
                            notifyItemChanged(position);
                            Toast.makeText(context, "动态点赞已取消", Toast.LENGTH_LONG).show();
                        } else {
                            Toast.makeText(context, "动态点赞取消失败", Toast.LENGTH_LONG).show();
                        }
                    }

                    // onFail has no body: the request's failure leaves state, icon and listener
                    // unchanged and gives no feedback.
                    @Override
                    public void onFail(String responseMsg) {

                    }
                });
            }
        };
        // Every bind restores the like action and the x icon, so a recycled row does not keep the
        // unlike action or the liked icon from its previous item; a liked item gets them back below.
        Glide.with(context).load(R.mipmap.x).into(topicViewHodler.image_dot_like);
        topicViewHodler.image_dot_like.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Map<String, Object> map = new HashMap<>();
                map.put("cardId", "e7cd1dc0ee104027b911523618b66802");
                map.put("meaDynamicId", list.get(position).getId());
                map.put("userId", StaticUtils.userId);
                RetrofitHttp.getInstance().post("mea/meaDynamic/like?", map, new RetrofitHttp.Callback() {
                    @Override
                    public void onSuccess(String responseMsg) {
                        MeaDynamicLikeBean meaDynamicLikeBean = new Gson().fromJson(responseMsg, MeaDynamicLikeBean.class);
                        // On success the holder is updated directly, with no adapter notification,
                        // so the new listener lives only on this holder until the next bind.
                        if (meaDynamicLikeBean.getCode() == 200) {
                            Glide.with(context).load(R.mipmap.xingo).into(topicViewHodler.image_dot_like);
                            Toast.makeText(context, "动态点赞成功", Toast.LENGTH_LONG).show();
                            // once liked, the next click cancels the like
                            list.get(position).setSelfHasLike(1);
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
        // Runs after the default like setup, so a liked record replaces it. For example,
        // selfHasLike 1 shows R.mipmap.xingo and clicks cancel; selfHasLike 0 keeps R.mipmap.x and
        // clicks like.
        if (list.get(position).getSelfHasLike() == 1) {
            Glide.with(context).load(R.mipmap.xingo).into(topicViewHodler.image_dot_like);
            topicViewHodler.image_dot_like.setOnClickListener(unlike);
        }
    }

    @Override
    public int getItemCount() {
        // One row per record in the list.
        return list.size();
    }

    /**
     * Caches the title view and the like icon that bind updates for each row.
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
