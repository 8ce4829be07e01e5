/*
 * Shows blue cards with a head image, a nickname and the first experience's school part name.
 * Tapping a row opens the user page for that card. The cancel icon posts blueCardES/recommendX; on
 * code 200 it removes the card from the shared list and refreshes, otherwise it shows a failure
 * toast. The eye icon opens a dialog with the current user's stored card image and a message box,
 * and confirming it posts followRequest/insert. The dialog's buttons dismiss whichever dialog the
 * alertDialog field holds, and that field is set when the dialog is shown.
 */
package com.evneto.socialcontact.adapter.screenadapter;

import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.Gson;
import com.evneto.advertisement.utils.UserUtil;
import com.evneto.socialcontact.R;
import com.evneto.socialcontact.bean.bluebean.bluescreenbean.BlueScreenBean;
import com.evneto.socialcontact.bean.meabean.addlable.DeleteLableBean;
import com.evneto.socialcontact.bean.meabean.applybean.ApplyBean;
import com.evneto.socialcontact.view.user.UserCenterUtil;
import com.evneto.tool.RetrofitHttp.RetrofitHttp;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BlueScreenAdapter extends RecyclerView.Adapter<BlueScreenAdapter.BlueScreenViewHolder> {

    List<BlueScreenBean.DataBean.ListBean> list;
    Context context;
   /**
    * Holds the dialog shown most recently from any row. The cancel and confirm handlers dismiss
    * it, which works because builder.show() assigns it before a button can be tapped.
    */
   private AlertDialog alertDialog;

    public BlueScreenAdapter(List<BlueScreenBean.DataBean.ListBean> list, Context context) {
        this.list = list;
        this.context = context;

    }

    boolean small ;

    public void setSmall(boolean small) {
        this.small = small;
    }

    @NonNull
    @Override
    public BlueScreenViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
      View view=LayoutInflater.from(context).inflate(R.layout.bluescreen_layout,parent,false);
        return new BlueScreenViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull BlueScreenViewHolder holder, final int position) {
        Uri uri = Uri.parse(""+list.get(position).getHeadImage()+"");
        // Every bind overwrites BlueCardId with this row's id, so the stored value belongs to the
        // last row bound, not to a selected one.
        SharedPreferences preferences=context.getSharedPreferences("UserBlueCardId",context.MODE_PRIVATE);
        SharedPreferences.Editor editor1=preferences.edit();
        editor1.putString("BlueCardId",list.get(position).getId());
        editor1.commit();
        holder.blue_screen_image.setImageURI(uri);
       holder.blue_screen_name.setText(""+list.get(position).getNickName());

       List<BlueScreenBean.DataBean.BlueCardExperienceBean> experiences= list.get(position).getBlueCardExperience();
       // A null or empty experience list sets empty text. This also clears the school name that a
       // recycled holder kept from an earlier row.
       if(experiences!=null&&experiences.size()>0){
           BlueScreenBean.DataBean.BlueCardExperienceBean firstExperience=experiences.get(0);
          holder.tv_shool_name.setText(firstExperience.getSchoolPartName());
       }else{
           holder.tv_shool_name.setText("");
       }
       holder.itemView.setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View view) {

                   // Uses the position captured at bind time. notifyDataSetChanged after a removal
                   // rebinds the rows, which keeps that captured position current.
                   UserCenterUtil.startUser(context,list.get(position).getCardType(),list.get(position).getId());
           }
       });
        holder.iv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The request identifies the hidden card by the current user's id and the tapped
                // card's id.
                Map<String, Object> params = new HashMap<String, Object>();
                String userId = UserUtil.getUserId(context);
                params.put("currentUserId", userId);
                // The item is read when the icon is tapped, not when the response arrives, so a
                // later shift in positions does not change which card gets removed.
                final BlueScreenBean.DataBean.ListBean item = list.get(position);
                String viewBlueCardId = item.getId();
                params.put("viewBlueCardId",viewBlueCardId);
                // Only the code field of the response is read. A value of 200 counts as success,
                // and any other value shows the failure toast.
                RetrofitHttp.getInstance().post("blueCardES/recommendX?", params, new RetrofitHttp.Callback() {
                    @Override
                    public void onSuccess(String s) {
                        DeleteLableBean deleteLableBean = new Gson().fromJson(s, DeleteLableBean.class);
                        if (deleteLableBean.getCode() == 200) {
                            // remove(item) removes the card that was tapped, wherever it is now.
                            // notifyDataSetChanged rebinds every row, so the remaining rows get
                            // listeners with their new positions.
                            list.remove(item);
                            notifyDataSetChanged();
                        }else{
                            Toast.makeText(context, "删除失败", Toast.LENGTH_LONG).show();
                        }
                    }

                    @Override
                    public void onFail(String s) {
                        // A transport failure shows the same toast as a non-200 code and leaves
                        // the list unchanged.
                        Toast.makeText(context, "删除失败", Toast.LENGTH_LONG).show();
                    }
                });
            }
        });
        holder.iv_eye.setOnClickListener(new View.OnClickListener() {
            // A field of this one listener object, overwritten from preferences on every tap of
            // this row's eye icon.
            private  String userCardID;

            @Override
            public void onClick(View view) {
                AlertDialog.Builder builder =new AlertDialog.Builder(context);
                // Inflated with no parent because it becomes the dialog's content view.
                View view1=LayoutInflater.from(context).inflate(R.layout.blue_show_alert,null);
                builder.setView(view1);

                EditText blue_showalert_edit_message=view1.findViewById(R.id.blue_showalert_edit_message);
                SimpleDraweeView blue_showalert_image=view1.findViewById(R.id.blue_showalert_image);
                Button blue_showalert_text_cancel=view1.findViewById(R.id.blue_showalert_text_cancel);
                Button blue_showalert_text_confirm=view1.findViewById(R.id.blue_showalert_text_confirm);

                //申请加入的用户ID
                SharedPreferences preferences=context.getSharedPreferences("user_info",context.MODE_PRIVATE);
                // May be null if no user id was stored. It is sent as-is in the follow request.
                String userId =preferences.getString("userId",null);
                //申请加入的用户的名片ID
                SharedPreferences sharedPreferences1=context.getSharedPreferences("UserCard1",context.MODE_PRIVATE);
                // The card id, image and type come from the current user's stored card, with
                // empty-string defaults.
                userCardID =sharedPreferences1.getString("userCardID","");
                String userCardImage =sharedPreferences1.getString("userCardImage","");
                String UserCardType = sharedPreferences1.getString("userCardType", "");
                blue_showalert_image.setImageURI(Uri.parse(userCardImage));
                blue_showalert_text_cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                            alertDialog.dismiss();
                    }
                });
                blue_showalert_text_confirm.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The "from" values come from preferences, the "to" values come from the
                        // row at the bound position, and the message is read when confirm is
                        // tapped.
                        Map<String,Object>params1=new HashMap<>();
                        params1.put("fromUserId",userId);
                        params1.put("fromCardId",userCardID);
                        params1.put("toCardId",list.get(position).getId());
                        params1.put("toUserId",list.get(position).getUserId());
                        params1.put("fromCardType", UserCardType);
                        params1.put("toCardType", list.get(position).getCardType());
                        params1.put("message",blue_showalert_edit_message.getText().toString());
                        //参数:申请加入的用户ID，申请加入的用户的名片ID,申请加入目标的蓝卡ID,需要加入的蓝卡的userid
                        RetrofitHttp.getInstance().post("followRequest/insert?", params1, new RetrofitHttp.Callback() {
                            @Override
                            public void onSuccess(String s) {
                                ApplyBean applyBean=new Gson().fromJson(s,ApplyBean.class);
                                 // Success is silent. Only a code other than 200 shows a toast,
                                 // and onFail below does nothing.
                                 if (applyBean.getCode()!=200){

                                     Toast.makeText(context,"申请失败",Toast.LENGTH_LONG).show();
                                 }
                            }

                            @Override
                            public void onFail(String s) {

                            }
                        });
                        // Dismisses as soon as the request is sent, without waiting for the
                        // response.
                        alertDialog.dismiss();
                    }
                });
                // show() builds and displays the dialog and returns it, so the buttons can dismiss
                // it through the field.
                alertDialog = builder.show();



            }
        });

    }

    @Override
    public int getItemCount() {
        // One row per card in the shared list. The count drops by one after each successful
        // removal.
        return list.size();
    }


    /**
     * Caches the row's views. tv_shool_name is package-visible while the other views are private
     * and final.
     */
    public class BlueScreenViewHolder extends RecyclerView.ViewHolder{

        private final ImageView iv_cancel;
        private final SimpleDraweeView blue_screen_image;
        private final TextView blue_screen_name;
        private final ImageView iv_eye;
        TextView tv_shool_name;
        public BlueScreenViewHolder(@NonNull View view) {
            super(view);
            blue_screen_image=view.findViewById(R.id.blue_screen_image);
            blue_screen_name=view.findViewById(R.id.blue_screen_name);
            iv_cancel=view.findViewById(R.id.iv_cancel);
            iv_eye=view.findViewById(R.id.iv_eye);
            tv_shool_name=view.findViewById(R.id.tv_shool_name);

        }
    }

}
