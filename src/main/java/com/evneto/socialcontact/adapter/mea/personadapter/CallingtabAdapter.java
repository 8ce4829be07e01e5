/*
 * Lists people records for a management screen. Each row shows an avatar, a name and a card badge,
 * and opens that person's user page when tapped. The swipe menu shows different buttons depending
 * on the type passed to setType. Each button closes the menu and posts an update carrying an
 * action code and the record id. On code 200 the record is removed from the list and the whole
 * list is redrawn. The list is held by reference, so removals also shrink the caller's list.
 */
package com.evneto.socialcontact.adapter.mea.personadapter;

import android.content.Context;
import android.net.Uri;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.Gson;
import com.evneto.advertisement.utils.CardUtil;
import com.evneto.socialcontact.R;
import com.evneto.socialcontact.bean.meabean.meoplemanagebean.CallBean;
import com.evneto.socialcontact.bean.register.RegisterBean;
import com.evneto.socialcontact.view.user.UserCenterUtil;
import com.evneto.tool.RetrofitHttp.RetrofitHttp;
import com.luck.picture.lib.tools.ToastUtils;
import com.mcxtzhang.swipemenulib.SwipeMenuLayout;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CallingtabAdapter extends RecyclerView.Adapter<CallingtabAdapter.CallingViewHolder> {
    List<CallBean.DataBean.RecordsBean> data;
    Context context;
    int type;//表示哪个分支,1--管理员 2--黑名单 3--其他

    public CallingtabAdapter(List<CallBean.DataBean.RecordsBean> list, Context context) {
        this.data = list;
        this.context = context;
    }

    @NonNull
    @Override
    public CallingViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.calling_layout, parent, false);
        return new CallingViewHolder(view);
    }

    /**
     * The type is read on every bind, so rows that are already shown update only after the caller
     * calls notifyDataSetChanged. The default of 0 matches no branch, which leaves only the delete
     * button visible.
     */
    public void setType(int type) {
        this.type = type;
    }

    @Override
    public void onBindViewHolder(@NonNull CallingViewHolder holder, int position) {
        // Concatenating with an empty string turns a null image into the text "null" rather than
        // passing null to Uri.parse.
        Uri uri = Uri.parse("" + data.get(position).getCardImage());
        holder.calling_iamge.setImageURI(uri);
        holder.calling_name.setText("" + data.get(position).getCardName());
        CardUtil.showCard(data.get(position).getCardType(),holder.iv_header_bg);

        // These are captured as finals for the click listener; the listener is replaced on each
        // bind, so it always matches the record currently shown.
        final int cardType = data.get(position).getCardType();
        final String cardid = data.get(position).getCardId();
        final String id = data.get(position).getId();

        holder.ll_bg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                UserCenterUtil.startUser(context,cardType, cardid);
            }
        });

        // Holders are recycled, so the swipe flag and every button's visibility are reset before
        // the type branch. Without this reset, a row could keep buttons or a disabled swipe left
        // over from an earlier record.
        holder.sy_layout.setSwipeEnable(true);
        holder.tv_del.setVisibility(View.VISIBLE);//默认删除显示

        holder.tv_admin.setVisibility(View.GONE);//加入管理员
        holder.tv_del_admin.setVisibility(View.GONE);//删除管理员

        holder.tv_badge.setVisibility(View.GONE);//加入黑名单
        holder.tv_del_badge.setVisibility(View.GONE);//删除黑名单

        if (type == 1) {
            // In the administrator list only the first row is locked against swiping. Each type
            // branch shows exactly two action buttons.
            if (position == 0) {
                holder.sy_layout.setSwipeEnable(false);//主人不可滑动选项
            }
            holder.tv_del_admin.setVisibility(View.VISIBLE);//删除管理员
            holder.tv_badge.setVisibility(View.VISIBLE);//加入黑名单
        } else if (type == 2) {
            holder.tv_admin.setVisibility(View.VISIBLE);//加入管理员
            holder.tv_del_badge.setVisibility(View.VISIBLE);//删除黑名单
        } else if (type == 3) {
            holder.tv_admin.setVisibility(View.VISIBLE);//加入管理员
            holder.tv_badge.setVisibility(View.VISIBLE);//加入黑名单
        }

        //加入管理员
        holder.tv_admin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                holder.sy_layout.quickClose();
                // Action codes sent to upData: 1 adds an administrator, 2 adds to the blacklist,
                // and 3 is used for both removals. The position is the one captured at bind time,
                // and it stays current because a successful removal rebinds every row.
                upData(position, 1);
            }
        });

        holder.tv_del_admin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                holder.sy_layout.quickClose();
                // Removing an administrator sends 3, the same code as removing from the blacklist.
                upData(position, 3);
            }
        });
        holder.tv_badge.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                holder.sy_layout.quickClose();
                upData(position, 2);
            }
        });

        holder.tv_del_badge.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                holder.sy_layout.quickClose();
                upData(position, 3);
            }
        });
    }

    /**
     * Posts actionType for the record at position. On code 200 the record is dropped from this
     * list. Any other code shows the response data as a toast. A failed request is only logged and
     * the row stays.
     */
    private void upData(final int position, int actionType) {
        Map<String, Object> map = new HashMap<>();
        map.put("type", actionType);
        // The record object is fetched before the request, so a success removes that exact object
        // even if the positions shifted while the request was pending.
        final CallBean.DataBean.RecordsBean record = data.get(position);
        map.put("id", record.getId());//数据id

        RetrofitHttp.getInstance().post("mea/meaPeopleManage/update", map, new RetrofitHttp.Callback() {
            @Override
            public void onSuccess(String s) {
                RegisterBean registerBean = new Gson().fromJson(s, RegisterBean.class);
                if (registerBean.getCode() == 200) {
                    // Removal is by object rather than by index. notifyDataSetChanged then rebinds
                    // every row, which refreshes the positions captured in the click listeners.
                    data.remove(record);
                    notifyDataSetChanged();
                } else {
                    ToastUtils.s(context, registerBean.getData().toString());
                }
            }

            @Override
            public void onFail(String s) {
                Log.e("fail", s);
            }
        });
    }

    @Override
    public int getItemCount() {
        // The count tracks the shared list, so it falls by one after each successful update.
        return data.size();
    }

    public class CallingViewHolder extends RecyclerView.ViewHolder {
        private final SimpleDraweeView calling_iamge;
        private final TextView calling_name;
        ImageView iv_header_bg;//身份图标
        LinearLayout ll_bg;//卡片
        SwipeMenuLayout sy_layout;//滑动删除
        TextView tv_del;//删除
        TextView tv_admin;//加入管理员
        TextView tv_del_admin;//删除管理员
        TextView tv_badge;//加入黑名单
        TextView tv_del_badge;//删除黑名单

        public CallingViewHolder(@NonNull View itemView) {
            super(itemView);
            calling_iamge = itemView.findViewById(R.id.call_image);
            calling_name = itemView.findViewById(R.id.calling_name);

            iv_header_bg=itemView.findViewById(R.id.iv_header_bg);
            ll_bg=itemView.findViewById(R.id.ll_bg);
            sy_layout = itemView.findViewById(R.id.sy_layout);
            tv_del = itemView.findViewById(R.id.tv_del);
            tv_admin = itemView.findViewById(R.id.tv_admin);
            tv_del_admin = itemView.findViewById(R.id.tv_del_admin);
            tv_badge = itemView.findViewById(R.id.tv_badge);
            tv_del_badge = itemView.findViewById(R.id.tv_del_badge);
        }
    }
}
