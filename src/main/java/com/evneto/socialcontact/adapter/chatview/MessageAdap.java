/*
 * Adapter for new-member rows in which each row is itself a list of friend-card entries. A row
 * shows the head image and nickname of that list's first entry and clears the time text. Rows can
 * be removed by index with a removal animation, or by list object with a full refresh. addData
 * appends at the end with an insert animation.
 */
package com.evneto.socialcontact.adapter.chatview;

import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.evneto.socialcontact.R;
import com.evneto.socialcontact.bean.addfriendbean.FriendCordBean;

import java.util.List;

/*新成员适配器*/
public class MessageAdap extends RecyclerView.Adapter<mViewHolder2> {

    List<List<FriendCordBean.DataBean>> data;

    public MessageAdap(List<List<FriendCordBean.DataBean>> data) {
        this.data = data;
    }

    /**
     * 删除数据
     */
    public void removeData(int position) {
        // An index outside 0 to size-1 throws before any notify is sent.
        data.remove(position);
        notifyItemRemoved(position);
    }


    /**
     * This overload is picked when a List is passed and the int version when an index is passed.
     * It removes the first row whose list equals cards element by element, so a different list
     * with equal entries also matches.
     */
    public void removeData(List<FriendCordBean.DataBean> cards) {
        // If no row matches, nothing is removed, but the full refresh below still runs.
        data.remove(cards);
        //全部刷新
        notifyDataSetChanged();
    }

    /**
     * 添加数据
     */
    public void addData(List<FriendCordBean.DataBean> cards) {
        data.add(cards);
        // The new row is always last. For example, with 3 rows the list grows to 4 and index 3 is
        // reported as inserted.
        notifyItemInserted(data.size() - 1);

    }

    @NonNull
    @Override
    public mViewHolder2 onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.message_item, parent, false);
        return new mViewHolder2(inflate);
    }

    @Override
    public void onBindViewHolder(@NonNull mViewHolder2 holder, int position) {
        // Each row shows the first card of its list: the contact that was tapped to add it.
        List<FriendCordBean.DataBean> datas = data.get(position);
        // Each inner list must hold at least one entry, or get(0) throws.
        String cardType = datas.get(0).getCardType();
        if (cardType.equals("                   ")) {
        }
        //头像
        holder.headImg.setImageURI(Uri.parse(datas.get(0).getContent().getHeadImage()));
        // The time text is reset on every bind so a recycled row does not keep text from an
        // earlier binding.
        holder.time.setText("");
        holder.userName.setText(datas.get(0).getContent().getNickName());

    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows.
        return data == null ? 0 : data.size();
    }


}
