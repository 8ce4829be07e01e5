/*
 * Shows a row of small avatars for box cards, each framed by a background chosen from its card
 * type. Tapping one passes the card type and box card id to UserCenterUtil.startUser. It reuses
 * the orangecalling_layout row from OrangeCallingAdapter at a fixed 30dp size.
 */
package com.evneto.socialcontact.adapter.orange;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.evneto.advertisement.utils.UIUtils;
import com.evneto.socialcontact.R;
import com.evneto.socialcontact.bean.orangebean.OrangeMessageBean;
import com.evneto.socialcontact.view.user.UserCenterUtil;

import java.util.List;

public class OrangeBoxCardAdapter extends RecyclerView.Adapter<OrangeBoxCardAdapter.OrangeCallViewHolder> {
    /**
     * Card entries supplied by the caller, held by reference and read on every bind.
     */
    List<OrangeMessageBean.CardBox> modelList;
    Context context;

    public OrangeBoxCardAdapter(List<OrangeMessageBean.CardBox> modelList, Context context) {
        this.modelList = modelList;
        this.context = context;

    }

    @NonNull
    @Override
    public OrangeCallViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.orangecalling_layout, parent, false);
        return new OrangeCallViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull OrangeCallViewHolder holder, final int position) {
        // The cast assumes the container sits in a LinearLayout; the existing params object is
        // edited in place.
        LinearLayout.LayoutParams layout = (LinearLayout.LayoutParams) holder.orange_calling_relative.getLayoutParams();
        // Fixed at 30dp, the same as the small size in OrangeCallingAdapter.
        layout.width = UIUtils.dipToPixel(30);
        layout.height = UIUtils.dipToPixel(30);
        // String concatenation turns a null image value into the text "null", so Uri.parse is not
        // handed null.
        Uri uri = Uri.parse(""+modelList.get(position).getBoxCardImage());
        holder.simpleDraweeView.setImageURI(uri);

        final int cardType = modelList.get(position).getBoxCardType();
        // Types 0, 1, 2 and 3 map to orange, blue, pink and green; any other type sets no
        // background, so a recycled row keeps the one from its previous binding.
        if (cardType == 0) {
            holder.orange_calling_relative.setBackgroundResource(R.mipmap.orange);
        }else if (cardType == 1){
            holder.orange_calling_relative.setBackgroundResource(R.mipmap.blue);
        }else if (cardType == 3){
            holder.orange_calling_relative.setBackgroundResource(R.mipmap.green);
        }else if (cardType == 2){
            holder.orange_calling_relative.setBackgroundResource(R.mipmap.pink);
        }

        holder.orange_calling_relative.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The type is fixed at bind time, but the id is read from position only when the
                // click happens.
                UserCenterUtil.startUser(context,cardType,modelList.get(position).getBoxCardId());
            }
        });
    }

    @Override
    public int getItemCount() {
        return modelList.size();
    }

    public class OrangeCallViewHolder extends RecyclerView.ViewHolder{
        private final SimpleDraweeView simpleDraweeView;
        private final RelativeLayout orange_calling_relative;
        public OrangeCallViewHolder(@NonNull View itemView) {
            super(itemView);
            simpleDraweeView = itemView.findViewById(R.id.orange_calling_cord);
            orange_calling_relative = itemView.findViewById(R.id.orange_calling_relative);
        }
    }
}
