/*
 * Shows a list of badges, each with an image, a name, a wear-state icon and a delete button, and
 * lets the user toggle wearing or delete a badge through POST requests to the same update
 * endpoint. Each click builds a parameter map from the bound item. Only a response code of 200
 * changes the shared list, and notifyDataSetChanged then redraws every row. The list passed in is
 * held by reference, so removals made here are visible to the caller too.
 */
package com.evneto.socialcontact.adapter.orange;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.Gson;
import com.evneto.socialcontact.R;
import com.evneto.socialcontact.bean.meabean.addlable.DeleteLableBean;
import com.evneto.socialcontact.bean.meabedgebean.MeaBedageShowUpdateBean;
import com.evneto.socialcontact.bean.meabedgebean.MeaBedgeShowBean;
import com.evneto.tool.RetrofitHttp.RetrofitHttp;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OrangeBadgeAdapter extends RecyclerView.Adapter<OrangeBadgeAdapter.ViewHolder> {
    /**
     * Backing data, changed in place by the toggle and delete callbacks.
     */
    List<MeaBedgeShowBean.DataBean> list;
    Context context;

    public OrangeBadgeAdapter(Context context, List<MeaBedgeShowBean.DataBean> list){
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.orange_badge_layout, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Uri uri = Uri.parse(list.get(position).getBadgeImage());
        holder.orange_badge_iamge.setImageURI(uri);

        holder.orange_badge_name.setText(list.get(position).getMeaName());

        // hasUse 1 shows the border icon and any other value shows bordera, so 0 and unexpected
        // values look the same.
        if (list.get(position).getHasUse() == 1){
            holder.orange_badge_selection.setImageResource(R.mipmap.border);
        }else {
            holder.orange_badge_selection.setImageResource(R.mipmap.bordera);
        }

        holder.orange_badge_selection.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
               Map<String,Object> map = new HashMap<>();
               // The item is captured now so the callback flips the same object even if the list
               // has changed by the time the response arrives.
               final MeaBedgeShowBean.DataBean item = list.get(position);
               // badgeId and id both carry the item's getId value.
               map.put("badgeId",list.get(position).getId());
               map.put("badgeImage",list.get(position).getBadgeImage());
               map.put("cardId",list.get(position).getCardId());
               // Sends the requested new state, not the current one: an item with hasUse 1 posts
               // 0, and 0 or any other value posts 1.
               map.put("hasUse",(list.get(position).getHasUse() == 1) ? 0 : 1 );
               map.put("id",list.get(position).getId());
               map.put("meaId",list.get(position).getMeaId());
               RetrofitHttp.getInstance().post("mea/meaBadgeCard/update?",map, new RetrofitHttp.Callback() {
                   @Override
                   public void onSuccess(String json) {
                       Gson gson = new Gson();
                       MeaBedageShowUpdateBean bean = gson.fromJson(json,MeaBedageShowUpdateBean.class);
                       if (bean.getCode() == 200){
                           // The local value is flipped only after a 200 reply, which mirrors the
                           // value that was posted; any other code leaves the item unchanged and
                           // shows a toast.
                           if (item.getHasUse() == 1){
                               item.setHasUse(0);
                           }else {
                               item.setHasUse(1);
                           }
                           notifyDataSetChanged();
                       }else {
                           Toast.makeText(context, "佩戴取消失败", Toast.LENGTH_LONG).show();
                       }
                   }

                   @Override
                   public void onFail(String errorMsg) {

                   }
               });

            }
        });

        holder.orange_badge_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                  Map<String,Object> map = new HashMap<>();
                  // Only deleteFlag 1 and the badge id are sent, on the same update endpoint as
                  // the toggle.
                  final MeaBedgeShowBean.DataBean item = list.get(position);
                  map.put("deleteFlag",1);
                  map.put("badgeId",item.getId());
                RetrofitHttp.getInstance().post("mea/meaBadgeCard/update?", map, new RetrofitHttp.Callback() {
                    @Override
                    public void onSuccess(String json) {
                        Gson gson = new Gson();
                        DeleteLableBean bean = gson.fromJson(json,DeleteLableBean.class);
                        if (bean.getCode() == 200){
                            // remove(Object) drops the first element equal to the captured item,
                            // so it targets the clicked badge rather than whatever now sits at
                            // position.
                            list.remove(item);
                            notifyDataSetChanged();
                        }else {
                            Toast.makeText(context, "删除失败", Toast.LENGTH_LONG).show();
                        }
                    }

                    @Override
                    public void onFail(String errorMsg) {

                    }
                });

            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Holds the four child views, looked up once per inflated row so that binding does no lookups.
     */
    public class ViewHolder extends  RecyclerView.ViewHolder{
        private final SimpleDraweeView orange_badge_iamge;
        private final TextView orange_badge_name;
        private final ImageView orange_badge_selection;
        private final Button orange_badge_delete;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            orange_badge_iamge =  itemView.findViewById(R.id.orange_badge_iamge);
            orange_badge_name = itemView.findViewById(R.id.orange_badge_name);
            orange_badge_selection = itemView.findViewById(R.id.orange_badge_selection);
            orange_badge_delete = itemView.findViewById(R.id.orange_badge_delete);
        }
    }
}
