/*
 * Gives a RecyclerView a single row inflated from hospotpicture_layout. getItemCount returns 1, so
 * only position 0 is ever laid out, and its type is 0. The constructor takes a list but keeps only
 * the context, and binding sets nothing, so the row shows only what the layout itself defines.
 */
package com.evneto.socialcontact.adapter.mea.hotspotadapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.evneto.socialcontact.R;
import com.evneto.socialcontact.bean.meabean.hotspot.HotspotBean;

import java.util.List;

public class HospotPictureadapter extends RecyclerView.Adapter {

    /**
     * View type codes; getItemViewType returns HospostPictureType for position 0 and MlssType for
     * any other position.
     */
    public int HospostPictureType = 0;
    public int DianzaiType = 1;
    public int PzshType = 2;
    public int MlssType = 3;

    Context context;

    public HospotPictureadapter(List<HotspotBean.DataBean.RecordsBean> list, Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The type passes through getItemViewType again: type 0 maps to 0 and inflates
        // hospotpicture_layout, while type 3 maps to 3 and inflates dynamic_1_image_one. Both use
        // the same holder class.
        if (getItemViewType(viewType) == 0) {
            View view = LayoutInflater.from(context).inflate(R.layout.hospotpicture_layout, parent, false);
            return new ViewHolderPicture(view);
        } else {
            View view = LayoutInflater.from(context).inflate(R.layout.dynamic_1_image_one, parent, false);
            return new ViewHolderPicture(view);
        }

    }


    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return HospostPictureType;
        } else {
            return MlssType;
        }
    }


    @Override
    public int getItemCount() {
        // The count is fixed at 1 whatever list was passed to the constructor.
        return 1;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

    }


    /**
     * Stores no child views, since binding fills nothing.
     */
    private class ViewHolderPicture extends RecyclerView.ViewHolder {
        public ViewHolderPicture(View view) {
            super(view);
        }
    }

}
