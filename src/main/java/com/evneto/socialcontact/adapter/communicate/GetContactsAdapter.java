/*
 * Feeds an ExpandableListView from a list of LinkmanBean.DataBean groups. Each group row shows its
 * name, and each child row shows an entry of that group's getImoftenGroupCardHMap(), looked up by
 * the child position. A child row shows the to side's nickname, signature and head image, along
 * with the from side's head image. Views are inflated once and reused through holders kept in the
 * view's tag.
 */
package com.evneto.socialcontact.adapter.communicate;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.evneto.socialcontact.R;
import com.evneto.socialcontact.bean.chatviewbean.LinkmanBean;

import java.util.List;

public class GetContactsAdapter extends BaseExpandableListAdapter {

    onClick onclick;
    private List<LinkmanBean.DataBean> list;

    public GetContactsAdapter(List<LinkmanBean.DataBean> list) {
        this.list = list;
    }

    @Override
    public int getGroupCount() {
        return list.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // A group with a null card collection counts as having no children, so the list view asks
        // for none of its child views.
        if (list.get(groupPosition).getImoftenGroupCardHMap() == null)
            return 0;
        else
            return list.get(groupPosition).getImoftenGroupCardHMap().size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return list.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return list.get(groupPosition).getImoftenGroupCardHMap().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids are positions, and child ids repeat across groups; the first child of any group has
        // id 0.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public View getGroupView(final int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        //convertview为空说明是第一次加载,需要初始化view和holer
        //不为空说明已经初始化,直接复用即可
        GroupViewHolder holder = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.expandable_group_layout, parent, false);
            holder = new GroupViewHolder();

            holder.groupName = convertView.findViewById(R.id.groupName);
            convertView.setTag(holder);
        } else {
            holder = (GroupViewHolder) convertView.getTag();
        }
        // The name is set again on every call because a reused view keeps the text of the group it
        // last showed.
        holder.groupName.setText(list.get(groupPosition).getGroupName());
        return convertView;
    }

    @Override
    public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ChildViewHolder holder = null;
        // Uses the same child layout as ExpandableAdap, but looks up only the four views this
        // holder keeps.
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.expandable_child_layout, parent, false);
            holder = new ChildViewHolder();
            holder.headIMage = convertView.findViewById(R.id.headImage);
            holder.selfImage = convertView.findViewById(R.id.selfImage);
            holder.lastMessage = convertView.findViewById(R.id.lastMessage);
            holder.userName = convertView.findViewById(R.id.userName);


            convertView.setTag(holder);
        } else {
            holder = (ChildViewHolder) convertView.getTag();
        }
        holder.lastMessage.setText(list.get(groupPosition).getImoftenGroupCardHMap().get(childPosition).getTo().getContent().getSignature());
        // Concatenation shows a null nickname as the text "null".
        holder.userName.setText("" +
                list.get(groupPosition).getImoftenGroupCardHMap().get(childPosition).getTo().getContent().getNickName());
        // Glide ties each request to its ImageView, so a reused row's earlier image request is
        // replaced by this one.
        Glide.with(convertView).load(
                list.get(groupPosition).getImoftenGroupCardHMap().get(childPosition).getTo().getContent().getHeadImage()).into(holder.headIMage);

        // selfImage gets the from side's head image, while headIMage shows the to side's.
        Glide.with(convertView).load(
                list.get(groupPosition).getImoftenGroupCardHMap().get(childPosition).getFrom().getContent().getHeadImage()).into(holder.selfImage);
        // A null signature hides the line. The else branch restores it because a reused row may
        // have been hidden.
        if (list.get(groupPosition).getImoftenGroupCardHMap().get(childPosition).getTo().getContent().getSignature() == null) {
            holder.lastMessage.setVisibility(View.GONE);
        } else {
            holder.lastMessage.setVisibility(View.VISIBLE);
        }
        holder.headIMage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    private static class ChildViewHolder {
        ImageView headIMage;
        ImageView selfImage;
        TextView lastMessage;
        TextView userName;
    }

    private static class GroupViewHolder {
        TextView groupName;
    }

    public interface onClick {
        public void onclick(String linkId);
    }

    public void setOnclick(onClick onclick) {
        this.onclick = onclick;
    }

}
