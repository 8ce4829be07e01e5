/*
 * Shows four fixed rows, one each for the orange, blue, green and pink card of a single DataBean.
 * Each row has the card's head image, a background that CardUtil picks from the card type, and a
 * border image that is highlighted when the row's card type equals the field type. The selection
 * lives only in that field. setType sets it from outside, and tapping a row that has a card stores
 * its type and rebinds all rows, so the highlight moves.
 */
package com.evneto.socialcontact.adapter.userbindcord;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.evneto.advertisement.utils.CardUtil;
import com.evneto.socialcontact.R;
import com.evneto.socialcontact.bean.UserCordBean;

public class BindCordAdapter extends RecyclerView.Adapter<BindCordAdapter.ViewHolder> {
    UserCordBean.DataBean userCordBean;
    Context context;

    /**
     * Selected card type, compared against each row's card type when binding. It starts at 0, so
     * until setType or a tap, rows whose card type is 0 get the highlighted border.
     */
    int type;
    public BindCordAdapter( UserCordBean.DataBean userCordBean, Context context) {
        this.userCordBean = userCordBean;
        this.context = context;

    }
    /**
     * Only stores the value; rows already on screen keep their border until they are bound again.
     */
    public void  setType(int type){
        this.type = type;
    }

    public int getType() {
        return type;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.bindcord_layout,parent,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Uri uri = null;
         int cardtype = -1;

        // Positions 1 to 3 read index 0 of their colour list; an empty list leaves that row with a
        // null uri and card type -1, which is never selected. The ""+ turns a null head image into
        // the text "null", so Uri.parse never receives null.
        switch (position){
            case 0:
                uri = Uri.parse(""+userCordBean.getOrangeCard().getHeadImage());
                cardtype = userCordBean.getOrangeCard().getCardType();

                break;
            case 1:
                if (userCordBean.getBlueCard().isEmpty()) break;
                uri = Uri.parse(""+userCordBean.getBlueCard().get(0).getHeadImage());
                cardtype = userCordBean.getBlueCard().get(0).getCardType();
                break;
            case 2:
                if (userCordBean.getGreenCard().isEmpty()) break;
                uri = Uri.parse(""+userCordBean.getGreenCard().get(0).getHeadImage());
                cardtype = userCordBean.getGreenCard().get(0).getCardType();
                break;
            case 3:
                if (userCordBean.getPinkCard().isEmpty()) break;
                uri = Uri.parse(""+userCordBean.getPinkCard().get(0).getHeadImage());
                cardtype = userCordBean.getPinkCard().get(0).getCardType();
                break;
        }
        holder.bind_simple.setImageURI(uri);
        CardUtil.showCard(cardtype,holder.iv_header_bg);
        /**
         * 头像边框
         */
        holder.iv_check.setImageResource( type==cardtype ? R.mipmap.bordera: R.mipmap.border);

        /**
         * 点击事件 头像边框
         */
        int finalCardtype = cardtype;
        // Tapping a row makes its card type the selection. For example, with type 2, tapping a row
        // bound to card type 3 sets type to 3 and rebinds all four rows, so only rows of type 3
        // show the highlighted border.
        holder.rl_bg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Rows left at -1 by an empty colour list ignore taps, so the selection never
                // becomes -1.
                if (finalCardtype < 0) return;
                type = finalCardtype;
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public int getItemCount() {
        // Fixed at 4 to match the switch cases. Any other position would bind a null uri and card
        // type -1.
        return 4;
    }

    /**
     * Holds the four views looked up in bindcord_layout: the head image, the card background, the
     * border image and the tappable container.
     */
    public   class ViewHolder extends RecyclerView.ViewHolder {
        private final SimpleDraweeView bind_simple;
        ImageView iv_check ,iv_header_bg;

        RelativeLayout rl_bg;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            bind_simple = itemView.findViewById(R.id.bind_simple);
            iv_header_bg = itemView.findViewById(R.id.iv_header_bg);
            iv_check = itemView.findViewById(R.id.iv_check);
            rl_bg = itemView.findViewById(R.id.rl_bg);
        }
    }
}
