/*
 * Shows friend-search results as a list with one row per entry in the given list, which the
 * adapter keeps by reference. RecyclerView inflates each row through onCreateViewHolder, whose
 * holder caches the four views. onBindViewHolder fills them with the entry's nickname, head image
 * and card type. Tapping a row passes the card type and card id to UserCenterUtil.startUser.
 */
package com.evneto.socialcontact.adapter.chatview;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.evneto.advertisement.utils.CardUtil;
import com.evneto.socialcontact.R;
import com.evneto.socialcontact.bean.addfriendbean.SearchFriendBean;
import com.evneto.socialcontact.view.user.UserCenterUtil;

import java.util.List;

public class SearchFriendAdapter extends RecyclerView.Adapter<SearchFriendAdapter.ViewHodler> {
    List<SearchFriendBean.DataBean> data;
    Context context;

    public SearchFriendAdapter(List<SearchFriendBean.DataBean> list, Context context) {
        this.data = list;
        this.context = context;
    }

    @NonNull
    @Override
    public ViewHodler onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.searchfriend_layout, parent, false);
        return new ViewHodler(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHodler hodler, final int position) {
        // A null nickname is shown as empty text, since string concatenation would otherwise
        // display the word null.
        if (data.get(position).getBindCardNickname() != null) {
            hodler.addfriend_name.setText("" + data.get(position).getBindCardNickname());
        } else {
            hodler.addfriend_name.setText("");
        }
        // Concatenating with an empty string means a null image value reaches Uri.parse as the
        // text "null", not as null.
        Uri bindCardHeadImage = Uri.parse("" + data.get(position).getBindCardHeadImage());
        hodler.add_friend_image.setImageURI(bindCardHeadImage);

        // Read once at bind time, so the click listener below reuses the same card type that chose
        // the header background.
        final int bindCardType = data.get(position).getBindCardType();
        CardUtil.showCard(bindCardType, hodler.iv_header_bg);

        // The listener reads data at the position captured when the row was bound, so it relies on
        // the list keeping that order since the last bind.
        hodler.rl_bg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 跳转至用户中心
                UserCenterUtil.startUser(context, bindCardType, data.get(position).getBindCardId());
            }
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }


    public class ViewHodler extends RecyclerView.ViewHolder {
        private final TextView addfriend_name;
        private SimpleDraweeView add_friend_image;
        RelativeLayout rl_bg;
        ImageView iv_header_bg;

        public ViewHodler(@NonNull View itemView) {
            super(itemView);
            add_friend_image = itemView.findViewById(R.id.add_friend_image);
            addfriend_name = itemView.findViewById(R.id.addfriend_name);
            rl_bg = itemView.findViewById(R.id.rl_bg);
            iv_header_bg = itemView.findViewById(R.id.iv_header_bg);

        }
    }

}
