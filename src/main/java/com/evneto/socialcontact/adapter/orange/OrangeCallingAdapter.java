/*
 * Shows user avatars in the shared orangecalling_layout row, framing each with a background picked
 * from the user's card type and sizing it at 30dp or 40dp according to the smail flag. Tapping an
 * avatar passes the card type and the user's id to UserCenterUtil.startUser.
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
import com.evneto.socialcontact.bean.UserCodeModel;
import com.evneto.socialcontact.view.user.UserCenterUtil;

import java.util.List;

public class OrangeCallingAdapter extends RecyclerView.Adapter<OrangeCallingAdapter.OrangeCallViewHolder> {
    List<UserCodeModel> modelList;
    Context context;
    /**
     * Chooses the 30dp size when true and 40dp when false; it starts false.
     */
    boolean smail;
    /**
     * Only stores the flag. Rows already bound keep their size until they are bound again, so call
     * this before attaching the adapter or follow it with a notify call.
     */
    public void setSmail(boolean smail) {
        this.smail = smail;
    }

    public OrangeCallingAdapter(List<UserCodeModel> modelList, Context context) {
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
        // Requires a LinearLayout parent for the container; the size is written into its existing
        // params.
        LinearLayout.LayoutParams layout = (LinearLayout.LayoutParams) holder.orange_calling_relative.getLayoutParams();

            /*小图标*/
            if (smail == true) {
                layout.width = UIUtils.dipToPixel(30);
                layout.height = UIUtils.dipToPixel(30);
            }else {
                layout.width = UIUtils.dipToPixel(40);
                layout.height = UIUtils.dipToPixel(40);
            }


        // Through concatenation, a null head image becomes the string "null" instead of a null
        // argument.
        Uri uri = Uri.parse(""+modelList.get(position).getHeadImage());
        holder.simpleDraweeView.setImageURI(uri);

        final int cardType = modelList.get(position).getCardType();
        // Same mapping as the box card list: 0 orange, 1 blue, 2 pink, 3 green; other values keep
        // whatever background a recycled row already had.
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
                // getId is read from the list at click time, so it reflects the list's content
                // then, not at bind.
                UserCenterUtil.startUser(context,cardType,modelList.get(position).getId());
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
