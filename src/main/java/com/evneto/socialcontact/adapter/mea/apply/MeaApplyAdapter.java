/*
 * Shows apply requests as RecyclerView rows and lets the user agree to each one. onBindViewHolder
 * fills each row from its ApplyShowBean.DataBean and draws the consent button from whether
 * agreeCardId is null. A click posts to mea/meaRequest/hasAgree with the card id and type given
 * through setCardId and setCardType, so those setters must run before the user clicks. On code 200
 * the row's agreeCardId is set and the list is redrawn, which switches the button to its agreed
 * state.
 */
package com.evneto.socialcontact.adapter.mea.apply;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.Gson;
import com.evneto.advertisement.utils.CardUtil;
import com.evneto.advertisement.utils.UserUtil;
import com.evneto.socialcontact.R;
import com.evneto.socialcontact.bean.meabean.applybean.ApplyBean;
import com.evneto.socialcontact.bean.meabean.applybean.ApplyShowBean;
import com.evneto.tool.RetrofitHttp.RetrofitHttp;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MeaApplyAdapter extends RecyclerView.Adapter<MeaApplyAdapter.MeaApplyViewHolder> {
    /**
     * Sent as agreeCardId in the agree request; until setCardId is called it is null and the map
     * holds null.
     */
    String cardId;
    /**
     * Sent as agreeCardType; it stays 0 until setCardType is called.
     */
    int cardType;

    public void setCardId(String cardId) {
        this.cardId = cardId;
    }

    public void setCardType(int cardType) {
        this.cardType = cardType;
    }

    /**
     * Held by reference, so when a row is agreed the item is changed in the caller's list too.
     */
    List<ApplyShowBean.DataBean> list;
    Context context;

    public MeaApplyAdapter(List<ApplyShowBean.DataBean> list, Context context) {
        this.list = list;
        this.context = context;
    }

    @NonNull
    @Override
    public MeaApplyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.mea_apply_layout, parent, false);
        return new MeaApplyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MeaApplyViewHolder holder, int position) {
        // Appending "" turns a null image into the text "null", so Uri.parse never gets null; the
        // text fields below show "null" for a missing value in the same way.
        Uri uri = Uri.parse(list.get(position).getCardImage() + "");
        holder.mea_apply_image.setImageURI(uri);
        holder.mea_apply_name.setText(list.get(position).getCardName() + "");
        holder.mea_apply_message.setText(list.get(position).getMessage() + " ");
        holder.mea_apply_data.setText(list.get(position).getCreateDate() + "");
        // Passes the item's card type and the header image view to CardUtil.showCard.
        CardUtil.showCard(list.get(position).getCardType(), holder.iv_header_bg);
        // Both branches set the text and the background, so a recycled holder never keeps the
        // button state of its earlier item.
        if (list.get(position).getAgreeCardId() != null) {
            holder.mea_apply_consent.setText("已同意");
            holder.mea_apply_consent.setBackgroundResource(R.drawable.bg_gray_30);

        } else {
            holder.mea_apply_consent.setText("同意");
            holder.mea_apply_consent.setBackgroundResource(R.drawable.bg_red_30);
        }
        holder.mea_apply_consent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Guards against a second request for a row that was already agreed.
                if (list.get(position).getAgreeCardId() != null) {
                    return;
                }
                Map<String, Object> map = new HashMap<>();
                map.put("agreeCardId", cardId);
                map.put("agreeCardType", cardType);
                map.put("id", list.get(position).getId());
                map.put("meaId", list.get(position).getMeaId());
                map.put("userId", UserUtil.getUserId(context));
                // hasAgree is sent as the string "1", not as a number.
                map.put("hasAgree", "1");
                RetrofitHttp.getInstance().post("mea/meaRequest/hasAgree?", map, new RetrofitHttp.Callback() {
                    @Override
                    public void onSuccess(String responseMsg) {
                        ApplyBean applyBean = new Gson().fromJson(responseMsg, ApplyBean.class);
                        // Only code 200 counts as success; any other code, like onFail, shows the
                        // failure toast and leaves the row unchanged.
                        if (applyBean.getCode() == 200) {
                            // any non-null value marks the request as agreed
                            list.get(position).setAgreeCardId("asdfadf");
                            // Rebinds every row, so this row goes back through the agreeCardId
                            // check at the top of bind and gets the gray agreed button.
                            notifyDataSetChanged();
                            Toast.makeText(context, "同意", Toast.LENGTH_LONG).show();
                        } else {
                            Toast.makeText(context, "失败", Toast.LENGTH_LONG).show();
                        }
                    }

                    @Override
                    public void onFail(String responseMsg) {
                        Toast.makeText(context, "失败", Toast.LENGTH_LONG).show();
                    }
                });
            }
        });

    }

    @Override
    public int getItemCount() {
        // The row count follows the list size, so items added to the list only appear after a
        // notify call.
        return list.size();
    }

    /**
     * Finds the row's views once, when the holder is created, so binding only sets their content.
     */
    public class MeaApplyViewHolder extends RecyclerView.ViewHolder {
        private final SimpleDraweeView mea_apply_image;
        private final TextView mea_apply_name;
        private final TextView mea_apply_message;
        private final TextView mea_apply_data;
        private final TextView mea_apply_consent;
        ImageView iv_header_bg;

        public MeaApplyViewHolder(@NonNull View itemView) {
            super(itemView);
            mea_apply_image = itemView.findViewById(R.id.mea_apply_image);
            mea_apply_name = itemView.findViewById(R.id.mea_apply_name);
            mea_apply_message = itemView.findViewById(R.id.mea_apply_message);
            mea_apply_data = itemView.findViewById(R.id.mea_apply_data);
            mea_apply_consent = itemView.findViewById(R.id.mea_apply_consent);
            iv_header_bg = itemView.findViewById(R.id.iv_header_bg);
        }
    }
}
