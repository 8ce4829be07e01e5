/*
 * Shows search results as rows. Each row has a card name and card image, plus a second image and
 * name taken from the result's orange fields. onBindViewHolder reads each
 * SearchPrivacyBean.DataBean from the list given to the constructor. It hides the card name or
 * image when that value is null and clears the second pair when the orange image is absent. The
 * adapter has no click handling or refresh methods of its own, so the host changes the list and
 * notifies.
 */
package com.evneto.socialcontact.adapter.communicate.privacyadapter;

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
import com.evneto.socialcontact.bean.privacybean.SearchPrivacyBean;

import java.util.List;

public class SearchCordAdapter extends RecyclerView.Adapter<SearchCordAdapter.SearchViewHolder> {
    Context context;
    /**
     * The list is kept by reference, and getItemCount returns its size directly. The list must
     * therefore be non-null before the RecyclerView asks for items.
     */
    List<SearchPrivacyBean.DataBean> list;
    public SearchCordAdapter(List<SearchPrivacyBean.DataBean> list, Context context){
        this.list=list;
        this.context=context;

    }
    @NonNull
    @Override
    public SearchViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.searchcord_layout, parent, false);
        return new SearchViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(@NonNull SearchViewHolder holder, int position) {
        // A null name or image switches its view to GONE. This keeps a reused holder from showing
        // another result's card name or picture.
        if(list!=null&&list.size()>0){
           if(list.get(position).getFromCardName()!=null){
              holder.privacysearch_show_name.setText(list.get(position).getFromCardName());
              holder.privacysearch_show_name.setVisibility(View.VISIBLE);
           }else{
            holder.privacysearch_show_name.setVisibility(View.GONE);
            }
            if(list.get(position).getFromCardImage()!=null){
                Uri uri = Uri.parse("" + list.get(position).getFromCardImage());
                holder.privacysearch_showcord_iamge.setImageURI(uri);
                holder.privacysearch_showcord_iamge.setVisibility(View.VISIBLE);
            }else{
                holder.privacysearch_showcord_iamge.setVisibility(View.GONE);
            }
        }
            // The small image and big name are set only when the orange image is present;
            // otherwise they are cleared.
            if(list!=null&&list.size()>0&&list.get(position).getFromOrangeImage()!=null){
            Uri uri = Uri.parse("" + list.get(position).getFromOrangeImage());
            holder.privacysearch_showsmall_iamge.setImageURI(uri);
            // The big name is shown only together with the orange image. A name that comes without
            // an image is not displayed.
            holder.privacysearch_show_bigname.setText(""+list.get(position).getFromOrangeName());
        }else{
            // The Uri cast selects the Uri overload of setImageURI. A bare null would match both
            // the Uri and the String versions, so the call would not compile.
            holder.privacysearch_showsmall_iamge.setImageURI((Uri) null);
            holder.privacysearch_show_bigname.setText("");
        }



    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class SearchViewHolder extends RecyclerView.ViewHolder {
        private final SimpleDraweeView privacysearch_showcord_iamge;
        private final SimpleDraweeView privacysearch_showsmall_iamge;
        private final TextView privacysearch_show_name;
        private final TextView privacysearch_show_bigname;

        public SearchViewHolder(@NonNull View itemView) {
            super(itemView);
            privacysearch_showcord_iamge=itemView.findViewById(R.id.privacysearch_showcord_iamge);
            privacysearch_showsmall_iamge=itemView.findViewById(R.id.privacysearch_showsmall_iamge);
            privacysearch_show_name=itemView.findViewById(R.id.privacysearch_show_name);
            privacysearch_show_bigname=itemView.findViewById(R.id.privacysearch_show_bigname);
        }
    }
}
