/*
 * Expandable list in which each group is a GroupAddBean.DataBean whose content list supplies its
 * children. The group header shows the group name. Each child row shows a nickname, a card frame,
 * a rounded head image and a status icon. Tapping a child flips the select flag on that child's
 * own bean and then redraws the list. Selection therefore lives in the list passed to the
 * constructor, and the caller can read it from there. Children with hasInMapGroup equal to 1 are
 * already in the group and cannot be toggled.
 */
package com.evneto.socialcontact.adapter.chatview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evneto.advertisement.utils.BitmapUtil;
import com.evneto.advertisement.utils.CardUtil;
import com.evneto.socialcontact.R;
import com.evneto.socialcontact.bean.chatviewbean.GroupAddBean;

import java.util.List;

/*添加到群适配器*/

public class GroupAddAdapter extends BaseExpandableListAdapter {
    /**
     * Kept for BitmapUtil when loading head images; view inflation uses the parent's context
     * instead.
     */
    Context mContext;
    private List<GroupAddBean.DataBean> list;


    public GroupAddAdapter(Context context, List<GroupAddBean.DataBean> list) {
        this.list = list;
        this.mContext = context;

    }


    @Override
    public int getGroupCount() {
        // The list must be non-null; each of its entries becomes one group header.
        return list.size();
    }

    @Override
    public int getChildrenCount(int i) {
        // Each group's content list must be non-null; its size is the number of children under
        // that header.
        return list.get(i).getContent().size();
    }

    @Override
    public Object getGroup(int i) {
        return list.get(i);
    }

    @Override
    public Object getChild(int i, int i1) {
        return list.get(i).getContent().get(i1);
    }

    @Override
    public long getGroupId(int i) {
        // Ids are plain positions within their level, so a group id and a child id can be equal.
        return i;
    }

    @Override
    public long getChildId(int i, int i1) {
        return i1;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public View getGroupView(int i, boolean b, View view, ViewGroup viewGroup) {
        GroupViewHolder holder = null;
        // A view is inflated only when there is none to recycle. Its holder is stored in the tag,
        // so recycled views skip findViewById.
        if (view == null) {
            view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.expandable_group_layout, viewGroup, false);
            holder = new GroupViewHolder();
            holder.groupName = view.findViewById(R.id.groupName);

            view.setTag(holder);
        } else {
            holder = (GroupViewHolder) view.getTag();
        }

        holder.groupName.setText(list.get(i).getGroup().getGroupName());
        return view;
    }

    @Override
    public View getChildView(int i, int i1, boolean b, View view, ViewGroup viewGroup) {
        ChildViewHolder holder = null;

        // Same recycling as the group view: inflate and tag a new holder, or take the holder back
        // from a reused view.
        if (view == null) {
            view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.goup_add_child_layout, viewGroup, false);
            holder = new ChildViewHolder();
            holder.headIMage = view.findViewById(R.id.headImage);
            holder.userName = view.findViewById(R.id.userName);
            holder.iv_header_bg = view.findViewById(R.id.iv_header_bg);
            holder.iv_ingroup = view.findViewById(R.id.iv_ingroup);
            holder.example_con = view.findViewById(R.id.example_con);
            view.setTag(holder);
        } else {
            holder = (ChildViewHolder) view.getTag();
        }


        // Every element of a group's content must be a GroupAddBean.Content, or reading it throws.
        GroupAddBean.Content datas = list.get(i).getContent().get(i1);


        holder.userName.setText(datas.getNickName());
        CardUtil.showCard(datas.getCardType(),holder.iv_header_bg);
        BitmapUtil.showRadiusImage(mContext, datas.getHeadImage(), 30, holder.headIMage);

        // There are three icon states. Already in the group (1) always shows privacyyes, whatever
        // the select flag says. Otherwise a selected child shows bordera and an unselected one
        // shows border. For example, hasInMapGroup 0 with select true shows bordera.
        if (datas.getHasInMapGroup() == 1) {
            holder.iv_ingroup.setImageResource(R.mipmap.privacyyes);
        } else {
            if (datas.isSelect()) {
                holder.iv_ingroup.setImageResource(R.mipmap.bordera);
            } else {
                holder.iv_ingroup.setImageResource(R.mipmap.border);
            }
        }

        // A new listener is set on every bind, replacing the one left on a recycled view. It
        // closes over this child's bean, so the toggle always hits the child now shown.
        holder.example_con.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //切换选中状态，已在群中的不可选
                if (datas.getHasInMapGroup() != 1) {
                    // The flag is changed on the shared bean first. notifyDataSetChanged then
                    // re-runs getChildView, which picks the icon from the new flag.
                    datas.setSelect(!datas.isSelect());
                    notifyDataSetChanged();

                }
            }
        });


        return view;


    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }


    /**
     * Caches the header's TextView for a recycled group view.
     */
    private static class GroupViewHolder {
        TextView groupName;

    }

    /**
     * Caches the child row's views so recycling does not repeat the lookups.
     */
    private static class ChildViewHolder {
        ImageView headIMage;
        TextView userName;
        ImageView iv_header_bg;
        ImageView iv_ingroup;
        LinearLayout example_con;



    }


    /**
     * Callback type that receives a string of ids; an instance is registered through setOnclick.
     */
    public interface onClick {
        void onclick(String ids);
    }

    onClick onclick;

    public void setOnclick(onClick onclick) {
        this.onclick = onclick;
    }


}
