/*
 * Feeds an Android ExpandableListView from a list of GroupBean, where each group holds a list of
 * ContextBean entries. Group rows show the group name followed by its entry count. Child rows show
 * the nickname, a rounded head image, a card background and a check icon that reflects the entry's
 * selected flag. A tap on a child row is passed, with its group and child positions, to the
 * listener given to setOnclick. That listener must be set before any row is tapped, or the tap
 * throws NullPointerException. The adapter reads the caller's list directly, so after the list
 * changes the caller must notify the adapter before the rows redraw.
 */
package com.evneto.socialcontact.adapter.im;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evneto.advertisement.utils.BitmapUtil;
import com.evneto.advertisement.utils.CardUtil;
import com.evneto.socialcontact.R;
import com.evneto.socialcontact.bean.communicatebean.ContextBean;
import com.evneto.socialcontact.bean.communicatebean.GroupBean;

import java.util.List;

//通讯录adapter
public class FriendAdapter extends BaseExpandableListAdapter {
    Context context;
    /**
     * This is the caller's list, held by reference, and group and child positions index straight
     * into it.
     */
    List<GroupBean> data;

    public FriendAdapter(Context context, List<GroupBean> data) {
        this.context = context;
        this.data = data;
    }


    @Override
    public int getGroupCount() {
        return data.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Throws if a group's content list is null, because size() is called on it with no check.
        return data.get(groupPosition).getContent().size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return data.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return data.get(groupPosition).getContent().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Child ids restart in each group, so the first child of every group has id 0.
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public View getGroupView(final int groupPosition, boolean isExpanded, View convertView, final ViewGroup parent) {
        GroupViewHolder holder;
        // The row view is inflated and its views are looked up only when no recycled view is
        // offered; a recycled view brings its holder back through the tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.expandable_group_layout, parent, false);
            holder = new GroupViewHolder();
            holder.groupName = convertView.findViewById(R.id.groupName);
            convertView.setTag(holder);
        } else {
            holder = (GroupViewHolder) convertView.getTag();
        }
        // For example, a group named "Friends" with 3 entries shows "Friends(3)"; the count is
        // read from the content list on each bind.
        holder.groupName.setText(data.get(groupPosition).getGroupName() + "(" + data.get(groupPosition).getContent().size() + ")");

        return convertView;
    }

    @Override
    public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ChildViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.friend_item, parent, false);
            holder = new ChildViewHolder();
            holder.headIMage = convertView.findViewById(R.id.headImage);
            holder.iv_select = convertView.findViewById(R.id.iv_select);
            holder.userName = convertView.findViewById(R.id.userName);
            holder.constraintLayout=convertView.findViewById(R.id.example_con);
            holder.iv_header_bg = convertView.findViewById(R.id.iv_header_bg);
            convertView.setTag(holder);
        } else {
            holder = (ChildViewHolder) convertView.getTag();
        }
        // Every entry in a group's content must be a ContextBean, or reading it throws
        // ClassCastException.
        final ContextBean bean = data.get(groupPosition).getContent().get(childPosition);
        // Adding the value to "" turns a null nickname into the visible text "null" instead of
        // throwing.
        holder.userName.setText("" + bean.getNickName());
        //圆角
        BitmapUtil.showRadiusImage(context, bean.getHeadImage(), 30, holder.headIMage);
        CardUtil.showCard(bean.getCardType(), holder.iv_header_bg);
        // A new listener is set on every bind, so a recycled row always reports the positions it
        // is bound to now.
        holder.constraintLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onclick.onclick(groupPosition,childPosition);
            }
        });
        // Both branches set the icon, so a recycled row never keeps the check state of the entry
        // it showed before.
        if (bean.isSelect()) {
            //选中
            holder.iv_select.setImageResource(R.mipmap.icon_image_checked);
        } else {
            holder.iv_select.setImageResource(R.mipmap.check);
        }
        return convertView;
    }

    private static class GroupViewHolder {
        TextView groupName;
    }

    private static class ChildViewHolder {
        ImageView headIMage, iv_header_bg,iv_select;
        TextView userName;
        RelativeLayout constraintLayout;
    }


    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }




    /**
     * The callback receives the group position first and the child position second.
     */
    public interface onClick {
        void onclick(int i, int j);
    }

    /**
     * Stays null until setOnclick is called.
     */
    onClick onclick;

    public void setOnclick(onClick onclick) {
        this.onclick = onclick;
    }
}
