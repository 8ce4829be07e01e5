/*
 * Inflates one mymea_search_layout row for each inner list in data, and each row's holder finds a
 * layout, a head image, a name text and a nested RecyclerView by id.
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
import androidx.recyclerview.widget.RecyclerView;

import com.evneto.socialcontact.R;
import com.evneto.socialcontact.bean.meabean.search.MyMeaSearchBean;

import java.util.List;

public class MyMeaSearchAdapter extends RecyclerView.Adapter<MyMeaSearchAdapter.ViewHolder> {
    Context context;
    //数据源
    List<List<MyMeaSearchBean.DataBean>> data;

    public MyMeaSearchAdapter(Context context, List<List<MyMeaSearchBean.DataBean>> data) {
        this.context = context;
        this.data = data;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.mymea_search_layout, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

    }

    /**
     * The row count is the number of inner lists, so data must not be null; an empty outer list
     * shows no rows.
     */
    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * Looks up the row's views once when the row is created, so later binds can reuse them without
     * searching the layout again.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        private final LinearLayout    my_mea_search_layout;
        private final ImageView       my_mea_headImage;
        private final TextView        my_mea_name;
        private final RecyclerView my_meaHead_recyclerView;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            my_mea_search_layout = itemView.findViewById(R.id.My_Mea_Search_Layout);
            my_mea_headImage = itemView.findViewById(R.id.My_Mea_HeadImage);
            my_mea_name = itemView.findViewById(R.id.My_Mea_Name);
            my_meaHead_recyclerView = itemView.findViewById(R.id.My_MeaHead_RecyclerView);
        }
    }
}
