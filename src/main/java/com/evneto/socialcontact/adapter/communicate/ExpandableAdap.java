/*
 * Feeds an ExpandableListView from one DatasBean: each entry of getData() is a group row showing
 * its group name, and each item of that entry's getContent() list is a child row with nickname,
 * begin date and head image. The count and lookup methods all index the same nested lists, so a
 * group and child position map straight onto getData().get(group).getContent().get(child). Row
 * views are inflated once and then reused through a holder kept in the view's tag. A listener
 * given through setOnclick receives the child's id when its head image is tapped.
 */
package com.evneto.socialcontact.adapter.communicate;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.Glide;
import com.evneto.socialcontact.R;
import com.evneto.socialcontact.bean.communicatebean.ContextBean;
import com.evneto.socialcontact.bean.communicatebean.DatasBean;
import com.evneto.socialcontact.bean.communicatebean.GroupBean;

public class ExpandableAdap extends BaseExpandableListAdapter {
    private ChildViewHolder childViewHolder;

    /**
     * Read afresh on every call rather than copied, so counts and rows follow the current contents
     * of its lists.
     */
    private DatasBean dataBean;
    /**
     * Receives the child id from head-image taps; it has to be set through setOnclick before a tap
     * reaches it.
     */
    onClick onclick;
    /***
     * @param dataBean 数据源对象
     */
    public ExpandableAdap(DatasBean dataBean) {
        this.dataBean=dataBean;
    }

    /**
     * 获取一级标签总数
     */
    @Override
    public int getGroupCount() {
        return dataBean.getData().size();
    }

    /**
     * 获取一级标签内容总数
     */
    @Override
    public int getChildrenCount(int i) {
        return dataBean.getData().get(i).getContent().size();
    }

    /**
     * 获取一级标签内容
     */
    @Override
    public Object getGroup(int i) {
        return dataBean.getData().get(i);
    }

    /**
     * 获取一级标签下二级标签的内容
     */
    @Override
    public Object getChild(int i, int i1) {
        return dataBean.getData().get(i).getContent().get(i1);
    }

    /**
     * 获取一级标签的id
     */
    @Override
    public long getGroupId(int i) {
        // Ids are the positions themselves, so group 2 has id 2.
        return i;
    }

    /**
     * 获取一级标签下二级标签的id
     */
    @Override
    public long getChildId(int i, int i1) {
        // Child ids are only the child position, so child 0 of every group has id 0.
        return i1;
    }

    /**
     * 是否开启id缓存
     */
    @Override
    public boolean hasStableIds() {
        return true;
    }

    /**
     * 获取一级标签视图
     */
    @Override
    public View getGroupView(int i, boolean b, View view, ViewGroup viewGroup) {
        //convertview为空说明是第一次加载,需要初始化view和holer
        //不为空说明已经初始化,直接复用即可
        GroupViewHolder holder = null;
        if(view == null){
            view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.expandable_group_layout, viewGroup, false);
            holder = new GroupViewHolder();

            holder.groupName = view.findViewById(R.id.groupName);
            view.setTag(holder);
        } else{
            holder = (GroupViewHolder) view.getTag();
        }
        // Set on every call, reused view or not, because a recycled view still shows the name of
        // the group it last held.
        holder.groupName.setText(dataBean.getData().get(i).getGroupName());
        return view;
    }

    /**
     * 获取不同列表项视图
     */
    @Override
    public View getChildView(final int groupPosition, final int childPosition, boolean b, View view, ViewGroup viewGroup) {
        ChildViewHolder holder=null;
        // Same inflate-once, holder-in-tag reuse as getGroupView, here for the child layout.
        if(view == null){
            view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.expandable_child_layout, viewGroup, false);
            holder = new ChildViewHolder();
            holder.headIMage = view.findViewById(R.id.headImage);
            holder.selfImage = view.findViewById(R.id.selfImage);
            holder.lastMessage=view.findViewById(R.id.lastMessage);
            holder.userName=view.findViewById(R.id.userName);
            holder.constraintLayout=view.findViewById(R.id.example_con);

            view.setTag(holder);
        } else{
            holder = (ChildViewHolder) view.getTag();
        }
        //每次绑定都重新设置点击事件，复用视图时使用当前位置
        holder.headIMage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The id is looked up at tap time from this bind's final positions; for group 1,
                // child 3 it passes getData().get(1).getContent().get(3).getId().
                onclick.onclick(dataBean.getData().get(groupPosition).getContent().get(childPosition).getId());
            }
        });
        holder.userName.setText(""+dataBean.getData().get(groupPosition).getContent().get(childPosition).getNickName());

        // Concatenation turns a null begin date into the text "null". The check below hides the
        // view in that case, and it must set VISIBLE otherwise because a reused view may still be
        // hidden.
        holder.lastMessage.setText(""+dataBean.getData().get(groupPosition).getContent().get(childPosition).getBeginDate());

        if(dataBean.getData().get(groupPosition).getContent().get(childPosition).getBeginDate()==null){
            holder.lastMessage.setVisibility(View.GONE);
        }else {
            holder.lastMessage.setVisibility(View.VISIBLE);
        }

        // Glide ties the request to this ImageView, so a reused row's earlier image request is
        // replaced by the current head image.
        Glide.with(view).load(dataBean.getData().get(groupPosition).getContent().get(childPosition).getHeadImage()).into(holder.headIMage);
        return view;
    }

    /**
     * 指定位置的子项是否可被选择
     */
    @Override
    public boolean isChildSelectable(int i, int i1) {
        return true;
    }
    /**
     * 用于二级标签的view布局
     */
    private static class ChildViewHolder {
        ConstraintLayout constraintLayout;
        ImageView headIMage;
        ImageView selfImage;
        TextView lastMessage;
        TextView userName;
    }

    /**
     * 用于一级标签的view布局
     */
    private static class GroupViewHolder {
        TextView groupName;
    }

    public  interface onClick {
        public void onclick(String linkId);
    }

    public void setOnclick(onClick onclick) {
        this.onclick = onclick;
    }
}
