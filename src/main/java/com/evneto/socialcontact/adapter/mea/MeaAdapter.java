/*
 * Lists MEA entries with an avatar, a name and a pending-request badge, and sends each tap either
 * to MeaUtil.startMea or to a creation dialog. The nickname decides both. With a null nickname,
 * the row shows a placeholder label chosen by typeDetail and a tap opens CreateMeaDialog with the
 * entry. Otherwise, the nickname is shown and a tap starts that MEA. All rows of the adapter share
 * one CreateMeaDialog instance.
 */
package com.evneto.socialcontact.adapter.mea;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.evneto.advertisement.utils.BitmapUtil;
import com.evneto.socialcontact.R;
import com.evneto.socialcontact.bean.meabean.MeaShowBean;
import com.evneto.socialcontact.showBottomDialog.CreateMeaDialog;
import com.evneto.util.MeaUtil;

import java.util.List;

public class MeaAdapter extends RecyclerView.Adapter<MeaAdapter.MeaViewHolder> {
     /**
      * The bounded wildcard lets callers pass a list of any CreateBean subtype; the adapter only
      * reads from it.
      */
     List<? extends MeaShowBean.DataBean.CreateBean> list;
     Context context;

    public void setMyMea(boolean myMea) {
        this.myMea = myMea;
    }

    boolean myMea = true;
    CreateMeaDialog createMeaDialog = new CreateMeaDialog();

    public MeaAdapter(List<? extends MeaShowBean.DataBean.CreateBean> list, Context context) {
        this.list = list;
        this.context = context;
    }

    @NonNull
    @Override
    public MeaViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.mea_layout, parent, false);
        return new MeaViewHolder(view);

    }

    @Override
    public void onBindViewHolder(@NonNull MeaViewHolder holder, final int position) {
        // Both branches set visibility because holders are recycled. A count of 3 shows "3", while
        // 0 or a negative count hides a badge that a previous row may have shown.
        if (list.get(position).getRequestNoticeCount()>0) {

            holder.tv_count.setText(list.get(position).getRequestNoticeCount()+"");
            holder.tv_count.setVisibility(View.VISIBLE);
        } else {
            holder.tv_count.setVisibility(View.GONE);
        }
        // A null head image becomes an empty string before it is passed to
        // BitmapUtil.showRadiusImage.
        BitmapUtil.showRadiusImage(context, list.get(position).getHeadImage() == null ? "" : list.get(position).getHeadImage().toString(), 6,holder.mea_headimage);
        // Only the final row gets a plain white background, and every other row uses
        // bg_bottom_line. Both branches must set it because a recycled holder can move between
        // last and non-last positions.
        if (position == getItemCount() - 1) {
            holder.ll_bg.setBackgroundColor(ContextCompat.getColor(context, R.color.white));
        } else {
            holder.ll_bg.setBackgroundResource(R.drawable.bg_bottom_line);
        }

        // The placeholder label depends on typeDetail: 3, 1 and 2 each map to their own label, and
        // any other value falls through to the fourth.
        String nickName = list.get(position).getNickname()==null ?
                (list.get(position).getTypeDetail() == 3 ? "未开启的省级MEA"
                        : list.get(position).getTypeDetail() == 1 ? "未开启的区县级MEA"
                        : list.get(position).getTypeDetail() == 2 ? "未开启的市级MEA"
                        : "未开启的全国MEA")
                : list.get(position).getNickname().toString();
        holder.mea_name.setText(nickName);

        holder.mea_linear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This is the same null-nickname test as the label above, so the text shown and
                // the action taken stay in step.
                if (list.get(position).getNickname() != null) {
                    MeaUtil.startMea(context, list.get(position).getId(),list.get(position).getUserId());
                } else {
                    createMeaDialog.BottomDialog(context, list.get(position));
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }


    public class MeaViewHolder extends RecyclerView.ViewHolder {

        private final ImageView mea_headimage;
        private final TextView mea_name;
        private final LinearLayout mea_linear;
        LinearLayout ll_bg;
        TextView tv_count;

        public MeaViewHolder(@NonNull View itemView) {
            super(itemView);
            mea_headimage = itemView.findViewById(R.id.mea_headimage);
            mea_name = itemView.findViewById(R.id.mea_name);
            mea_linear = itemView.findViewById(R.id.mea_linear);
            ll_bg = itemView.findViewById(R.id.ll_bg);
            tv_count = itemView.findViewById(R.id.tv_count);

        }

    }


}
