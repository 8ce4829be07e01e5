/*
 * Lists search results from a BlueScreenBean, one row for each entry of getData().getList(). Each
 * row shows an avatar loaded from the head image URI and the nickname. It also shows the school
 * part name and the create date from the first experience entry, with 级 appended to the date. The
 * bean is held as given and read again on every bind, so its list must not be null. The rows
 * update only after a notify call.
 */
package com.evneto.socialcontact.adapter;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.evneto.socialcontact.R;
import com.evneto.socialcontact.bean.bluebean.bluescreenbean.BlueScreenBean;

public class BlueSearchNameAdapter extends RecyclerView.Adapter<BlueSearchNameAdapter.BlueSearchViewHolder> {
    BlueScreenBean blueScreenBean;
    Context context;
    public BlueSearchNameAdapter(BlueScreenBean blueScreenBean,Context context) {
        this.blueScreenBean = blueScreenBean;
        this.context = context;
    }

    @NonNull
    @Override
    public BlueSearchViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.bluesearchname_layout, parent, false);
        return new BlueSearchViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull BlueSearchViewHolder holder, int position) {
        // Appending "" turns a null head image into the text "null", so parse always receives a
        // non-null string.
        Uri uri = Uri.parse(blueScreenBean.getData().getList().get(position).getHeadImage()+"");
        holder.blue_screenname_image.setImageURI(uri);
        // A null nickname appears as the text "null".
        holder.blue_screenname_name.setText(blueScreenBean.getData().getList().get(position).getNickName()+"");
        // Only the first experience entry is shown; with an empty experience list both fields are
        // hidden.
        if (!blueScreenBean.getData().getList().get(position).getBlueCardExperience().isEmpty() && blueScreenBean.getData().getList().get(position).getBlueCardExperience().get(0).getSchoolPartName() != null){
            holder.blue_screenname_school.setText(blueScreenBean.getData().getList().get(position).getBlueCardExperience().get(0).getSchoolPartName());
            holder.blue_screenname_school.setVisibility(View.VISIBLE);
        }else {
            // Setting GONE also resets a recycled row that earlier showed a school.
            holder.blue_screenname_school.setVisibility(View.GONE);
        }

        if (!blueScreenBean.getData().getList().get(position).getBlueCardExperience().isEmpty() && blueScreenBean.getData().getList().get(position).getBlueCardExperience().get(0).getCreateDate() != null){
            // The create date is shown as text with 级 appended, for example "X" becomes "X级".
            holder.blue_screenname_site.setText(blueScreenBean.getData().getList().get(position).getBlueCardExperience().get(0).getCreateDate()+"级");
            holder.blue_screenname_site.setVisibility(View.VISIBLE);
        }else {
            holder.blue_screenname_site.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        // The count comes from the same list that onBindViewHolder indexes, so every position it
        // binds exists.
        return blueScreenBean.getData().getList().size();
    }

    public class BlueSearchViewHolder extends RecyclerView.ViewHolder {
        private final SimpleDraweeView blue_screenname_image;
        private final  TextView blue_screenname_name;
        private final  TextView blue_screenname_site;
        private final  TextView blue_screenname_school;
        private final  TextView blue_screenname_faculty;
        public BlueSearchViewHolder(@NonNull View itemView) {
            super(itemView);
            blue_screenname_image = itemView.findViewById(R.id.blue_screenname_image);
            blue_screenname_name = itemView.findViewById(R.id.blue_screenname_name);
            blue_screenname_site = itemView.findViewById(R.id.blue_screenname_site);
            blue_screenname_school = itemView.findViewById(R.id.blue_screenname_school);
            blue_screenname_faculty = itemView.findViewById(R.id.blue_screenname_faculty);
        }
    }
}
