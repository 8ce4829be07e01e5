/*
 * Shows a user's experience entries in a RecyclerView. Each row has a school or department name,
 * the first child's name, start and end text, and a swipe menu to hide, unhide, delete or edit the
 * entry. Hide, unhide and delete post the entry id to the server, change the shared list only when
 * the response code is 200, and then redraw every row. canMove decides whether the swipe menu
 * opens; when it is off and canClick is on, tapping a row opens ExperienceActivity with the id
 * given to setId. These setters are read only in onBindViewHolder, so they take effect on the next
 * bind.
 */
package com.evneto.socialcontact.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.evneto.socialcontact.R;
import com.evneto.socialcontact.bean.addfriendbean.experiencebean.ExperienceDeleteBean;
import com.evneto.socialcontact.bean.bluebean.ExpreienceBean;
import com.evneto.socialcontact.view.bluecord.AddexperienceActivity;
import com.evneto.socialcontact.view.bluecord.ExperienceActivity;
import com.evneto.tool.RetrofitHttp.RetrofitHttp;
import com.mcxtzhang.swipemenulib.SwipeMenuLayout;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ExperienceAdapter extends RecyclerView.Adapter<ExperienceAdapter.ExpreienceViewHolder> {

    /**
     * The adapter holds the caller's list by reference, so a delete here also shrinks the caller's
     * list.
     */
    List<ExpreienceBean.DataBean> list;
    Context context;
    /**
     * By default rows can be swiped and row taps are off; canClick only matters when canMove is
     * false.
     */
    boolean canMove = true;
    boolean canClick = false;

    public void setCanClick(boolean canClick) {
        this.canClick = canClick;
    }

    /**
     * The card id sent as "UserCardId" when a row is tapped; it is null until setId is called.
     */
    String id;

    public void setId(String id) {
        this.id = id;
    }

    public void setCanMove(boolean canMove) {
        this.canMove = canMove;
    }

    /**
     * The context is used to inflate rows, start activities and show toasts.
     */
    public ExperienceAdapter(List<ExpreienceBean.DataBean> list, Context context) {
        this.list = list;
        this.context = context;
    }

    @NonNull
    @Override
    public ExpreienceViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.expreience_layout, parent, false);
        return new ExpreienceViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(@NonNull final ExpreienceViewHolder holder, final int position) {

        String expreience_school = list.get(position).getSchoolPartName(); //专业院系

        // Joining with an empty string turns a null name into the text "null".
        holder.expreience_school.setText(""+ expreience_school);

        String beginDate = list.get(position).getBeginDate();
        String endDate = list.get(position).getEndDate();

        // Keeps only the text before the first dash, so "x-y" becomes "x". A string with no dash,
        // or with a dash in front, stays whole. Both dates must be non-null here.
        if(beginDate.indexOf("-")>0){
            //返回第一出现的索引
            beginDate = beginDate.substring(0,beginDate.indexOf("-"));
        }
        if(endDate.indexOf("-")>0){
            endDate = endDate.substring(0,endDate.indexOf("-"));
        }


        holder.expreience_kaishi.setText(beginDate);
        holder.expreience_jieshu.setText(endDate);
        holder.tv_usb_delete.setGravity(Gravity.CENTER);
        // Only the first child is shown. A null or empty child list clears the line so that a
        // recycled row shows no old name.
        if(list.get(position).getChildren()!=null&&list.get(position).getChildren().size()>0){
            holder.expreience_name.setText(list.get(position).getChildren().get(0).getSchoolPartName());
        }else {
            holder.expreience_name.setText("");
        }

        // With swiping off the menu buttons cannot be reached, and the row-tap listener is set
        // only in that case.
        if(canMove){
            holder.sl_move.setSwipeEnable(true);
        }else {
            holder.sl_move.setSwipeEnable(false);
            if(canClick){
                holder.rl_bg.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //跳转至ExperienceActivity界面展示经历
                        Intent intent=new Intent(context, ExperienceActivity.class);
                        intent.putExtra("UserCardId", id);
                        context.startActivity(intent);
                    }
                });
            }
        }
        // 0 means shown, so the hide button is offered; 1 means hidden, so the unhide button is
        // offered. Any other value leaves both buttons as this holder last had them.
        if(list.get(position).getShow()==0){
            holder.tv_usb_hide.setVisibility(View.VISIBLE);
            holder.cancel_usb_hide.setVisibility(View.GONE);
        }else if(list.get(position).getShow()==1){
            holder.cancel_usb_hide.setVisibility(View.VISIBLE);
            holder.tv_usb_hide.setVisibility(View.GONE);
        }

        // The hide and unhide handlers capture the bind-time position and use it again after the
        // server answers. The list must not shift while such a request is pending.
        holder.tv_usb_hide.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The menu closes at once, before the server answers.
                holder.sl_move.quickClose();
                //点击了隐藏
                Map<String, Object> paramObj = new HashMap<>();
                paramObj.put("blueCardExperienceId",list.get(position).getId());
                RetrofitHttp.getInstance().post("blueCardExperience/hide?", paramObj, new RetrofitHttp.Callback() {
                    @Override
                    public void onSuccess(String response) {
                        ExperienceDeleteBean result = new Gson().fromJson(response, ExperienceDeleteBean.class);
                        if(result.getCode()==200){
                            // The local flag turns to 1 only on success, and the full redraw swaps
                            // the two buttons.
                            list.get(position).setShow(1);
                            notifyDataSetChanged();
                        }else {
                            Toast.makeText(context,"隐藏失败",Toast.LENGTH_LONG).show();
                        }
                    }

                    @Override
                    public void onFail(String error) {

                    }
                });
            }
        });

        holder.cancel_usb_hide.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                holder.sl_move.quickClose();
                //点击了取消隐藏
                Map<String, Object> paramObj = new HashMap<>();
                paramObj.put("blueCardExperienceId",list.get(position).getId());
                RetrofitHttp.getInstance().post("blueCardExperience/cacelHide?", paramObj, new RetrofitHttp.Callback() {
                    @Override
                    public void onSuccess(String response) {
                        ExperienceDeleteBean result = new Gson().fromJson(response, ExperienceDeleteBean.class);
                        if(result.getCode()==200){
                            // On success the entry is marked shown again (0) and the hide button
                            // comes back.
                            list.get(position).setShow(0);
                            notifyDataSetChanged();
                        }else {
                            Toast.makeText(context,"隐藏失败",Toast.LENGTH_LONG).show();
                        }
                    }

                    @Override
                    public void onFail(String error) {

                    }
                });
            }
        });

        holder.tv_usb_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                holder.sl_move.quickClose();
                //点击了删除
                final ExpreienceBean.DataBean item = list.get(position);
                Map<String, Object> paramObj = new HashMap<>();
                paramObj.put("blueCardExperienceId",item.getId());
                RetrofitHttp.getInstance().post("blueCardExperience/delete?", paramObj, new RetrofitHttp.Callback() {
                    @Override
                    public void onSuccess(String response) {
                        ExperienceDeleteBean result = new Gson().fromJson(response, ExperienceDeleteBean.class);
                        if(result.getCode()==200){
                            // Removing from the shared list shortens getItemCount before the
                            // redraw.
                            list.remove(item);
                            notifyDataSetChanged();
                            Toast.makeText(context,"删除成功",Toast.LENGTH_LONG).show();
                        }else {
                            Toast.makeText(context,"删除失败",Toast.LENGTH_LONG).show();
                        }
                    }

                    @Override
                    public void onFail(String error) {

                    }
                });
                // This redraw runs right after the request is sent, before any reply, so the list
                // is still unchanged at that point.
                notifyDataSetChanged();
            }
        });

        holder.tv_usb_update.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the edit form in edit mode with the raw dates, not the shortened text the
                // row shows.
                Intent intent = new Intent(context,AddexperienceActivity.class);
                intent.putExtra("edit",true);
                intent.putExtra("id",list.get(position).getId());
                intent.putExtra("start_time",list.get(position).getBeginDate());
                intent.putExtra("end_time",list.get(position).getEndDate());
                intent.putExtra("name",list.get(position).getSchoolPartName());
                context.startActivity(intent);
            }
        });




    }


    @Override
    public int getItemCount() {
        // Counts the live shared list, so changes made to it are picked up at the next notify
        // call.
        return list.size();
    }

    /**
     * Looks up each view once per inflated row; an id missing from expreience_layout leaves its
     * field null.
     */
    public class ExpreienceViewHolder extends RecyclerView.ViewHolder {
        private final TextView expreience_name;
        private final TextView expreience_school;
        private final TextView expreience_kaishi;
        private final TextView expreience_jieshu;
        SwipeMenuLayout sl_move;

        private final Button tv_usb_delete;
        private final Button tv_usb_hide;
        private final Button cancel_usb_hide;
        RelativeLayout rl_bg;
        TextView tv_usb_update;
        public ExpreienceViewHolder(@NonNull View itemView) {
            super(itemView);
            expreience_name = itemView.findViewById(R.id.expreience_name);
            expreience_school = itemView.findViewById(R.id.expreience_school);
            expreience_kaishi = itemView.findViewById(R.id.expreience_kaishi);
            expreience_jieshu = itemView.findViewById(R.id.expreience_jieshu);
            tv_usb_delete = itemView.findViewById(R.id.tv_usb_delete);
            tv_usb_hide = itemView.findViewById(R.id.tv_usb_hide);
            cancel_usb_hide = itemView.findViewById(R.id.cancel_usb_hide);
            sl_move = itemView.findViewById(R.id.sl_move);
            rl_bg = itemView.findViewById(R.id.rl_bg);
            tv_usb_update=itemView.findViewById(R.id.tv_usb_update);
        }
    }

}
