/*
 * Adapts a list of profile cards for an Android adapter view, inflating the item layout once per
 * recycled view and caching its child views in a ViewHolder stored as the view's tag. getView then
 * refills every field from the card at the given position on each call: avatar via Glide, name,
 * optional city, age, sex icon, a red-heart marker and up to four goal rows.
 */
package com.evneto.socialcontact.view.pinkcord.swipecards;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.evneto.socialcontact.R;

import java.util.List;

/**
 * The list is held by reference, so changes made to it elsewhere show up here once the adapter
 * view refreshes.
 */
public class CardAdapter extends BaseAdapter {
    private Context mContext;
    private List<CardMode.DataBean> mCardList;

    public CardAdapter(Context mContext, List<CardMode.DataBean> mCardList) {
        this.mContext = mContext;
        this.mCardList = mCardList;
    }

    @Override
    public int getCount() {
        return mCardList.size();
    }

    @Override
    public Object getItem(int position) {
        return mCardList.get(position);
    }

    /**
     * Items have no stable ids; the id is just the position, so it shifts when cards before it are
     * removed.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // A null convertView means no recycled view is available, so the layout is inflated and
        // its lookups are done once; otherwise the holder saved with setTag is reused.
        if (convertView == null) {
            LayoutInflater layoutInflater = (LayoutInflater) mContext.
                    getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = layoutInflater.inflate(R.layout.item, parent, false);
            holder = new ViewHolder();
            holder.mCardImageView = convertView.findViewById(R.id.helloText);
            holder.pink_cord_name = convertView.findViewById(R.id.pink_cord_name);
            holder.tv_city = convertView.findViewById(R.id.tv_city);
            holder.tv_age = convertView.findViewById(R.id.tv_age);
            holder.iv_sex = convertView.findViewById(R.id.iv_sex);
            holder.ll_instans = convertView.findViewById(R.id.ll_instans);
            holder.ll_chat = convertView.findViewById(R.id.ll_chat);
            holder.ll_friend = convertView.findViewById(R.id.ll_friend);
            holder.ll_love = convertView.findViewById(R.id.ll_love);
            holder.iv_red = convertView.findViewById(R.id.iv_red);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        Glide.with(mContext).load("" + mCardList.get(position).getHeadImage()).into(holder.mCardImageView);
        // Only the value 1 shows the marker. Setting GONE in every other case also clears a marker
        // left on a recycled view.
        if (mCardList.get(position).getHasRedHeart() == 1) {
            holder.iv_red.setVisibility(View.VISIBLE);
        } else {
            holder.iv_red.setVisibility(View.GONE);
        }
        holder.pink_cord_name.setText(mCardList.get(position).getNickName());
        // An empty or null city hides the field instead of leaving a blank gap.
        if (TextUtils.isEmpty(mCardList.get(position).getCity())) {
            holder.tv_city.setVisibility(View.GONE);
        } else {
            holder.tv_city.setVisibility(View.VISIBLE);
            holder.tv_city.setText(mCardList.get(position).getCity());
        }
        // Concatenating with an empty string turns the age into text, so setText receives a
        // CharSequence.
        holder.tv_age.setText("" + mCardList.get(position).getAge());
        // Only sex value 1 selects orangesex; any other value, including 0, selects nv.
        holder.iv_sex.setImageResource(mCardList.get(position).getSex() == 1 ? R.mipmap.orangesex : R.mipmap.nv);
        // All four goal rows are hidden first because a recycled view may still show rows from an
        // earlier card; the loop below re-shows only the matching ones.
        holder.ll_instans.setVisibility(View.GONE);
        holder.ll_chat.setVisibility(View.GONE);
        holder.ll_friend.setVisibility(View.GONE);
        holder.ll_love.setVisibility(View.GONE);
        if (mCardList.get(position).getGoal() != null) {
            // Goal codes map one to one: "1" shows ll_chat, "2" ll_friend, "3" ll_love, "4"
            // ll_instans. Unknown codes are ignored, and duplicates just repeat the same VISIBLE
            // call.
            for (String goal : mCardList.get(position).getGoal()) {
                if (TextUtils.equals(goal, "1")) {
                    holder.ll_chat.setVisibility(View.VISIBLE);
                } else if (TextUtils.equals(goal, "2")) {
                    holder.ll_friend.setVisibility(View.VISIBLE);
                } else if (TextUtils.equals(goal, "3")) {
                    holder.ll_love.setVisibility(View.VISIBLE);
                } else if (TextUtils.equals(goal, "4")) {
                    holder.ll_instans.setVisibility(View.VISIBLE);
                }
            }
        }
        return convertView;
    }


    class ViewHolder {
        ImageView mCardImageView;
        ImageView iv_red;
        TextView pink_cord_name;
        TextView tv_city;
        TextView tv_age;
        ImageView iv_sex;
        LinearLayout ll_instans;
        LinearLayout ll_chat;
        LinearLayout ll_friend;
        LinearLayout ll_love;
    }

}
