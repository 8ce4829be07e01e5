/*
 * Lists cities and keeps one row highlighted. A tap records the city's id and name in static
 * fields of StaticUtils and through SPUtils. It then notifies the listener set through
 * setFristOnclink and redraws every row, so only the tapped one has the white background.
 */
package com.evneto.socialcontact.adapter.city;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.evneto.socialcontact.R;
import com.evneto.socialcontact.bean.StaticUtils;
import com.evneto.socialcontact.bean.citybean.CityBean;
import com.evneto.tool.utils.SPUtils;

import java.util.List;

public class CityAdapter extends RecyclerView.Adapter<CityAdapter.CityViewHolder> {
    /**
     * Index of the highlighted row; -1 means none, so no row is white until the first tap.
     */
    int selectPosition = -1;
    List<CityBean.DataBean> list;
    Context context;
    /**
     * Must be set before any row is tapped, because the click handler calls it without a null
     * check.
     */
    fristOnclink fristOnclink;

    public void setFristOnclink(fristOnclink fristOnclink) {
        this.fristOnclink = fristOnclink;
    }

    public interface fristOnclink {
        void onClink(int position);
    }

    public CityAdapter(List<CityBean.DataBean> list, Context context) {
        this.list = list;
        this.context = context;
    }

    @NonNull
    @Override
    public CityAdapter.CityViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.city_layout, parent, false);
        return new CityViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull CityViewHolder holder, final int position) {
        holder.text_city_name.setText("" + list.get(position).getName());
        final String id = list.get(position).getId();
        final String name = list.get(position).getName();
        // Example: after row 2 is tapped, selectPosition is 2, so on the full redraw row 2 turns
        // white and the previously white row is bound again as transparent.
        if (selectPosition == position) {
            holder.ll_bg.setBackgroundColor(ContextCompat.getColor(context, R.color.color_ffffff));
        } else {
            holder.ll_bg.setBackgroundColor(ContextCompat.getColor(context, R.color.transparent));
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The static fields and stored values are written before the listener runs, so the
                // listener already sees the new city.
                selectPosition = position;
                StaticUtils.CityId = id;
                StaticUtils.CityName = name;
                // The clicked city is stored here. A failed write is only logged.
                try {
                    SPUtils.put("sp_name_user_info", "sp_key_city_id", id);
                    SPUtils.put("sp_name_user_info", "sp_key_city_name", name);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                fristOnclink.onClink(position);

                // Rebinding all rows is what clears the old highlight; without it the earlier row
                // would stay white.
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class CityViewHolder extends RecyclerView.ViewHolder {
        private final TextView text_city_name;
        LinearLayout ll_bg;

        public CityViewHolder(@NonNull View itemView) {
            super(itemView);
            text_city_name = itemView.findViewById(R.id.text_city_name);
            ll_bg = itemView.findViewById(R.id.ll_bg);
        }
    }
}
