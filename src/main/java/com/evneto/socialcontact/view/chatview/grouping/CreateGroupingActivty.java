/*
 * Lists the collaboration-group requests sent to the current user and lets the user accept or
 * delete each one, or clear them all. onCreate reads the userId from the "user_info" preferences
 * and fetches the requests. It then shows either an empty-state layout or the list together with a
 * clear button. The clear button posts a clean request and, on code 200, switches back to the
 * empty state. The inner adapter works on the same list object the fetch returned, so its accept
 * and delete callbacks change that list in place and redraw it with notifyDataSetChanged.
 */
package com.evneto.socialcontact.view.chatview.grouping;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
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
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.evneto.advertisement.utils.BitmapUtil;
import com.evneto.advertisement.utils.UserUtil;
import com.evneto.advertisement.utils.ViewBgUtils;
import com.evneto.socialcontact.R;
import com.evneto.socialcontact.bean.chatviewbean.MessageTopBean;
import com.evneto.socialcontact.bean.groupingbean.CreateGroupingShowBean;
import com.evneto.socialcontact.bean.meabean.addlable.DeleteLableBean;
import com.evneto.socialcontact.view.bluecord.searchview.SwipeView;
import com.evneto.tool.RetrofitHttp.RetrofitHttp;
import com.evneto.tool.utils.StatusBarUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CreateGroupingActivty extends AppCompatActivity {
    /**
     * Back button; tapping it finishes the activity.
     */
    private RelativeLayout create_image_back;
    /**
     * Holds the request list; shown only when the fetch returned at least one item.
     */
    private RecyclerView create_group_recyclerview;
    /**
     * Empty-state layout, always shown or hidden opposite to the list and the clear button.
     */
    private RelativeLayout create_grouping_lin;
    //合作群确认添加的按钮
    private Button create_group_consent;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_grouping_activty);
        StatusBarUtil.setImmersiveStatusBar(this, true);
        create_image_back = findViewById(R.id.create_relativelayout_back);
        create_group_recyclerview = findViewById(R.id.create_group_recyclerview);
        create_grouping_lin = findViewById(R.id.create_grouping_lin);
        // Kept as an effectively final local because the fetch and clear callbacks below capture
        // it to toggle its visibility.
        Button create_grouping_clean = findViewById(R.id.create_grouping_clean);
        create_image_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        SharedPreferences sharedPreferences = getSharedPreferences("user_info", MODE_PRIVATE);
        // If no userId was ever saved this is null, and null is put into both request maps as is.
        String userId = sharedPreferences.getString("userId", null);
        //获取创建合作群的数据
        Map<String,Object> map = new HashMap<>();
        map.put("userId",userId);
        // Fetches every request addressed to this user; the map supplies the userId parameter.
        RetrofitHttp.getInstance().Get("map/mapGroupRequest/selectByUserId?", map, new RetrofitHttp.Callback() {
            @Override
            public void onSuccess(String str) {
                CreateGroupingShowBean createGroupingShowBean = new Gson().fromJson(str, CreateGroupingShowBean.class);
                List<CreateGroupingShowBean.DataBean> data = createGroupingShowBean.getData();
                // A missing or empty data list both lead to the empty state, and the clear button
                // is hidden since there is nothing to clear.
                if (data == null || data.size() == 0){
                    create_grouping_lin.setVisibility(View.VISIBLE);
                    create_group_recyclerview.setVisibility(View.GONE);
                    create_grouping_clean.setVisibility(View.GONE);
                }else {
                    // The adapter keeps this very list, so accepting or deleting a row later edits
                    // the same object rather than a copy.
                    CreateGroupingAdapter createGroupingAdapter = new CreateGroupingAdapter(data,CreateGroupingActivty.this);
                    create_group_recyclerview.setAdapter(createGroupingAdapter);
                    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(CreateGroupingActivty.this);
                    create_group_recyclerview.setLayoutManager(linearLayoutManager);
                    create_grouping_lin.setVisibility(View.GONE);
                    create_group_recyclerview.setVisibility(View.VISIBLE);
                    create_grouping_clean.setVisibility(View.VISIBLE);
                }

            }

            @Override
            public void onFail(String str) {
                // On a failed fetch only a toast appears; the views keep whatever visibility the
                // layout gives them.
                Toast.makeText(CreateGroupingActivty.this, "加载数据失败", Toast.LENGTH_LONG).show();
            }
        });
        create_grouping_clean.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //清空我的合作群接口
                Map<String,Object> maps = new HashMap<>();
                maps.put("userId",userId);
                // Clears every request for the same userId that was used for the fetch.
                RetrofitHttp.getInstance().post("map/mapGroupRequest/clean?", maps, new RetrofitHttp.Callback() {
                    @Override
                    public void onSuccess(String str) {
                        MessageTopBean messageTopBean = new Gson().fromJson(str, MessageTopBean.class);
                        // Only code 200 counts as success; on any other code the list stays on
                        // screen and a failure toast appears.
                        if (messageTopBean.getCode() == 200){
                            Toast.makeText(CreateGroupingActivty.this, "清空数据成功", Toast.LENGTH_LONG).show();
                            // The adapter's list is not emptied here; hiding the RecyclerView is
                            // what makes the cleared rows disappear.
                            create_grouping_lin.setVisibility(View.VISIBLE);
                            create_group_recyclerview.setVisibility(View.GONE);
                            create_grouping_clean.setVisibility(View.GONE);
                        }else {
                            Toast.makeText(CreateGroupingActivty.this, "清理数据失败", Toast.LENGTH_LONG).show();
                        }
                    }

                    @Override
                    public void onFail(String str) {

                    }
                });
            }
        });

    }

    /**
     * Binds each request from its big and small parts plus its content, which holds the status and
     * ids. Its row buttons call the server and then edit the list in place.
     */
    private class CreateGroupingAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private Button create_group_show_delete; //删除
        private Button create_grouping_clean;
        Context context;
        List<CreateGroupingShowBean.DataBean> list;
        public CreateGroupingAdapter(List<CreateGroupingShowBean.DataBean> list, Context context){
            this.list = list;
            this.context = context;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // With a null parent, the item root's layout_ attributes are not applied against the
            // RecyclerView.
            View inflate = LayoutInflater.from(CreateGroupingActivty.this).inflate(R.layout.creategroupingshow_layout, null);
            // ViewHolder is abstract, hence the empty anonymous subclass; the row's child views
            // are looked up again in every onBindViewHolder instead of being cached.
            return new RecyclerView.ViewHolder(inflate) {
            };

        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            ImageView big_image = holder.itemView.findViewById(R.id.create_group_show_big_image);
            TextView big_name = holder.itemView.findViewById(R.id.create_group_show_big_name);
            ImageView small_image = holder.itemView.findViewById(R.id.create_group_show_small_image);
            TextView small_name = holder.itemView.findViewById(R.id.create_group_show_small_name);
            String headImage = list.get(position).getBig().getHeadImage();
            // Without a head image the big picture gets a plain grey background with radius 6.
            // Otherwise the image is loaded with the same radius of 6.
            if (TextUtils.isEmpty(headImage)){
                ViewBgUtils.setBg(big_image, "#999999", 6);
            }else {
                BitmapUtil.showRadiusImage(CreateGroupingActivty.this, list.get(position).getBig().getHeadImage(),6,big_image);
            }
            // Concatenating with "" turns a null value into the text "null" instead of throwing;
            // the same holds for the two names below.
            Glide.with(context).load("" + list.get(position).getSmall().getHeadImage()).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(small_image);
            big_name.setText("" + list.get(position).getBig().getName());
            small_name.setText("" + list.get(position).getSmall().getNickName());
            //接受合作请求
            create_group_consent = holder.itemView.findViewById(R.id.create_group_consent);
            // Status 1 marks a request as already agreed, which gives a grey, disabled "已同意"
            // button. Both branches set the background, the enabled state and the text, because a
            // recycled row keeps whatever the previous binding left.
            if (list.get(position).getContent().getStatus() == 1){
                create_group_consent.setBackgroundResource(R.drawable.bg_gray_30);
                create_group_consent.setEnabled(false);
                create_group_consent.setText("已同意");
            }else {
                create_group_consent.setBackgroundResource(R.drawable.bg_red_30);
                create_group_consent.setEnabled(true);
                create_group_consent.setText("同意");
            }
            create_group_consent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Map<String,Object> map = new HashMap<>();
                    // The acceptance sends the requester's card id, user id and group id from
                    // content. It also sends the small side's card type turned into a string, the
                    // current user id and status "1".
                    map.put("fromCardId",list.get(position).getContent().getFromCardId());
                    map.put("fromCardType",list.get(position).getSmall().getCardType() + "");
                    Log.i("ggg","" + list.get(position).getSmall().getCardType());
                    map.put("fromUserId",list.get(position).getContent().getFromUserId());
                    map.put("mapGroupId",list.get(position).getContent().getMapGroupId());
                    map.put("userId", UserUtil.getUserId(CreateGroupingActivty.this));
                    map.put("status","1");
                    RetrofitHttp.getInstance().post("map/mapGroupRequest/hasAgree?", map, new RetrofitHttp.Callback() {
                        @Override
                        public void onSuccess(String str) {
                            DeleteLableBean deleteLableBean = new Gson().fromJson(str, DeleteLableBean.class);
                            if (deleteLableBean.getCode() == 200){
                                // Setting status 1 locally means the redraw shows the accepted
                                // state without fetching again.
                                list.get(position).getContent().setStatus(1);
                                notifyDataSetChanged();
                            }else {
                                Toast.makeText(CreateGroupingActivty.this, "失败", Toast.LENGTH_LONG).show();
                            }
                        }

                        @Override
                        public void onFail(String str) {

                        }
                    });
                }
            });
            //删除接口
            create_group_show_delete = holder.itemView.findViewById(R.id.create_group_show_delete);
            create_group_show_delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Map<String,Object> maps = new HashMap<>();
                    // Deletion needs only the request's own id from content.
                    maps.put("mapGroupRequestId",list.get(position).getContent().getId());
                    RetrofitHttp.getInstance().post("map/mapGroupRequest/delete?", maps, new RetrofitHttp.Callback() {
                        @Override
                        public void onSuccess(String str) {
                            DeleteLableBean deleteLableBean = new Gson().fromJson(str, DeleteLableBean.class);
                            if (deleteLableBean.getCode() == 200){
                                //关闭侧滑框
                                SwipeView.closeMenu();
                                //删除要删除的item
                                list.remove(position);
                                // Redrawing all rows after the removal runs onBindViewHolder
                                // again, so the remaining rows get listeners that capture their
                                // new positions.
                                notifyDataSetChanged();
                            }else {
                                Toast.makeText(context, "删除失败", Toast.LENGTH_LONG).show();
                            }
                        }

                        @Override
                        public void onFail(String str) {

                        }
                    });
                }
            });
        }

        @Override
        public int getItemCount() {
            // Counts the shared list, so rows removed by a delete are no longer counted.
            return list.size();
        }
    }
}
