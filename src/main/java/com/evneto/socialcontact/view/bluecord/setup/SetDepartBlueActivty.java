/*
 * Shows the settings screen for a department blue-collar card contact. The user's id and card id,
 * and the department card id, come from SharedPreferences; the contact's name and hidden state
 * come from the Intent. Each row posts to the server through RetrofitHttp to add or remove a
 * frequent contact, hide or unhide the friend, or delete the contact. Each reply is parsed into
 * DeleteBean: a code of 200 counts as success, and any other code shows a toast. The activity
 * registers with EventBus in onCreate and unregisters in onDestroy, and between those calls
 * blueRemarkEvent replaces the shown name.
 */
package com.evneto.socialcontact.view.bluecord.setup;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.Gson;
import com.evneto.event.BlueRemarkEvent;
import com.evneto.socialcontact.R;
import com.evneto.socialcontact.bean.bluebean.DeleteBean;
import com.evneto.tool.RetrofitHttp.RetrofitHttp;
import com.evneto.tool.utils.StatusBarUtil;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

//部门蓝领名片设置
public class SetDepartBlueActivty extends AppCompatActivity {

    private TextView set_depart_blue_name;//名字
    private SimpleDraweeView set_depart_blue_headcord;//头像
    private RelativeLayout set_depart_blue_back;//返回
    private RelativeLayout set_add_linkman_imageView_relativeLayout;//添加为常用联系人
    private ImageView set_add_linkman_imageView;//添加为常用联系人 点击图标
    private RelativeLayout hide_friend_relativeLayout;//亮屏并隐藏好友
    private RelativeLayout cancel_hide_friend_relativeLayout;//取消隐藏好友
    private RelativeLayout depart_blue_remark;//备注
    private String userId;
    /**
     * Read from the "DerpartCard" preferences; used as the other party's card id in every request
     * and passed to the remark screen as "id".
     */
    private String derpartCardId;//部门名片Id
    /**
     * Static, so its value is shared by all instances and kept after one closes; onCreate resets
     * it only when HasFriendOften is "0" or "1".
     */
    private static int linkmanIcon = R.mipmap.bordera;//好友常用点击图标
    private RelativeLayout depart_blue_delete;//部门删除单独联系人
    private String derpartCardName;
    /**
     * True means the contact is currently frequent, so the next click on that row sends a delete;
     * false means the next click sends an insert.
     */
    private boolean isButton = true;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_depart_blue_activty);
        // Paired with the unregister in onDestroy, so blueRemarkEvent receives name changes only
        // while this screen exists.
        EventBus.getDefault().register(this);
        depart_blue_delete = findViewById(R.id.depart_blue_delete);
        StatusBarUtil.setImmersiveStatusBar(this,true );
        set_depart_blue_back = findViewById(R.id.Depart_blue_Back_RelativeLayout);
        depart_blue_remark = findViewById(R.id.depart_blue_remark);
        hide_friend_relativeLayout = findViewById(R.id.Hide_Friend_RelativeLayout);
        cancel_hide_friend_relativeLayout = findViewById(R.id.Cancel_Hide_Friend_RelativeLayout);
        set_depart_blue_name = findViewById(R.id.Set_Depart_Blue_Name);
        set_add_linkman_imageView_relativeLayout = findViewById(R.id.Set_Add_Linkman_ImageView_RelativeLayout);
        set_add_linkman_imageView = findViewById(R.id.Set_Add_Linkman_ImageView);

        SharedPreferences sharedPreferences1 = getSharedPreferences("user_info",MODE_PRIVATE);
        // Null when no user id is stored; it is sent as userId in both frequent-contact requests.
        userId = sharedPreferences1.getString("userId",null);//获取用户Id

        SharedPreferences sharedPreferences11 = getSharedPreferences("UserCard1",MODE_PRIVATE);
        // Defaults to an empty string; the click listeners below capture it as the caller's own
        // card id.
        String userCardID = sharedPreferences11.getString("userCardID","");//获取用户蓝领名片Id
        Log.i("UserCardIdtwo",userCardID);

        //接收Intent
        Intent intent = getIntent();
         // A missing extra counts as 0 and shows the hide row. Values other than 0 or 1
         // leave both rows as the layout defines them.
         int hasFriendHide = intent.getIntExtra("HasFriendHide",0);//部门蓝领好友隐藏状态
         derpartCardName = intent.getStringExtra("DerpartCardName");//部门蓝领人名字

        set_depart_blue_name.setText(derpartCardName);
        //从本地读取部门蓝领名片Id
        SharedPreferences sharedPreferences2 = getSharedPreferences("DerpartCard",MODE_PRIVATE);
        this.derpartCardId = sharedPreferences2.getString("DerpartCardId","");
        // Defaults to an empty string, which matches neither branch below; the icon then keeps the
        // last static value and isButton stays true.
        String hasFriendOften = sharedPreferences2.getString("HasFriendOften", "");


        //部门蓝领好友
        if (hasFriendHide==1){
            cancel_hide_friend_relativeLayout.setVisibility(View.VISIBLE);
            hide_friend_relativeLayout.setVisibility (View.GONE );
        }else if(hasFriendHide==0){
            cancel_hide_friend_relativeLayout.setVisibility(View.GONE);
            hide_friend_relativeLayout.setVisibility (View.VISIBLE );
        }

        //判断是否为常用联系人
        if (hasFriendOften.equals("0")){
            linkmanIcon = R.mipmap.border;
            isButton = false;
        }else if(hasFriendOften.equals("1")) {
            linkmanIcon = R.mipmap.bordera;
        }
        set_add_linkman_imageView.setImageResource(linkmanIcon);



        //添加为常用联系人
        set_add_linkman_imageView_relativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The flag flips before the request so the next click takes the other branch. The
                // icon changes to border only after a 200 reply.
                if (isButton){
                    isButton = false;
                    set_add_linkman_imageView.setImageResource(linkmanIcon);

                    Map<String, Object> paramMap = new HashMap();
                    paramMap.put("currentCardId", derpartCardId);
                    paramMap.put("userId", userId);
                    paramMap.put("viewCardId", userCardID);
                    // For removal, currentCardId is the department card and viewCardId is the
                    // user's card, together with userId.
                    RetrofitHttp.getInstance().post("iMOftenContact/deleteOftenContact?", paramMap, new RetrofitHttp.Callback() {
                        @Override
                        public void onSuccess(String response) {
                            DeleteBean deleteBean = new Gson().fromJson(response, DeleteBean.class);
                            int code = deleteBean.getCode();
                            // On a non-200 code the flag stays false, so the next click sends an
                            // insert even though removal failed.
                            if (code==200){
                                linkmanIcon = R.mipmap.border;
                                set_add_linkman_imageView.setImageResource(linkmanIcon);
                            }else {
                                Toast.makeText( SetDepartBlueActivty.this,"删除常用联系人失败",Toast.LENGTH_LONG ).show();
                            }
                        }

                        // Failures show nothing and put the flag back.
                        @Override
                        public void onFail(String error) {
                            isButton = true;
                        }
                    });
                }else {
                    // Insert branch: the flag is set to true before the request, and the icon
                    // switches to bordera only after a 200 reply.
                    isButton = true;
                    set_add_linkman_imageView.setImageResource(linkmanIcon);

                    Map<String, Object> paramMap = new HashMap();
                    // The card order is the reverse of removal: fromCardId is the user's card and
                    // toCardId is the department card.
                    paramMap.put("fromCardId", userCardID);
                    paramMap.put("toCardId", derpartCardId);
                    paramMap.put("userId", userId);
                    RetrofitHttp.getInstance().post("iMOftenContact/insertOftenContact?", paramMap, new RetrofitHttp.Callback() {
                        @Override
                        public void onSuccess(String response) {
                            DeleteBean deleteBean = new Gson().fromJson(response, DeleteBean.class);
                            int code = deleteBean.getCode();
                            if (code==200){
                                linkmanIcon = R.mipmap.bordera;
                                set_add_linkman_imageView.setImageResource(linkmanIcon);
                            }else {
                                Toast.makeText( SetDepartBlueActivty.this,"添加联系人失败",Toast.LENGTH_LONG ).show();
                            }
                        }

                        @Override
                        public void onFail(String error) {
                            // Puts the flag back to false so the next click retries the insert.
                            isButton = false;
                        }
                    });
                }
            }
        });

        //备注
        depart_blue_remark.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // No result is requested; this screen changes its name only through
                // blueRemarkEvent.
                Intent intent = new Intent(SetDepartBlueActivty.this,DepartUpRemarkActvity.class);
                intent.putExtra( "id",derpartCardId );
                startActivity(intent);
            }
        });

        //返回
        set_depart_blue_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        //取消隐藏好友
        cancel_hide_friend_relativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // On success the hide rows are switched.
                Map<String, Object> paramMap = new HashMap();
                // The user's card is currentCardId and the department card is viewCardId, the same
                // pair that the hide request sends.
                paramMap.put("currentCardId", userCardID);
                paramMap.put("viewCardId", derpartCardId);
                RetrofitHttp.getInstance().post("imContact/hideCancel?", paramMap, new RetrofitHttp.Callback() {
                    @Override
                    public void onSuccess(String response) {
                        DeleteBean deleteBean = new Gson().fromJson(response, DeleteBean.class);
                        int code = deleteBean.getCode();
                        if (code==200){
                            cancel_hide_friend_relativeLayout.setVisibility(View.GONE);
                            hide_friend_relativeLayout.setVisibility(View.VISIBLE);
                        }else {
                            Toast.makeText( SetDepartBlueActivty.this,"取消隐藏失败",Toast.LENGTH_LONG ).show();
                        }
                    }
                    // A network failure leaves both rows unchanged and shows nothing.
                    @Override
                    public void onFail(String error) {

                    }
                });
            }
        });

        //亮屏并隐藏
        hide_friend_relativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Map<String, Object> paramMap = new HashMap();
                paramMap.put("currentCardId", userCardID);
                paramMap.put("viewCardId", derpartCardId);
                // On 200 the unhide row appears and the hide row disappears, the reverse of
                // hideCancel.
                RetrofitHttp.getInstance().post("imContact/hide?", paramMap, new RetrofitHttp.Callback() {
                    @Override
                    public void onSuccess(String response) {
                        DeleteBean deleteBean = new Gson().fromJson(response, DeleteBean.class);
                        int code = deleteBean.getCode();
                        if (code==200){
                            cancel_hide_friend_relativeLayout.setVisibility(View.VISIBLE);
                            hide_friend_relativeLayout.setVisibility(View.GONE);
                        }else {
                            Toast.makeText( SetDepartBlueActivty.this,"隐藏失败",Toast.LENGTH_LONG ).show();
                        }
                    }

                    // A network failure leaves both rows unchanged and shows nothing.
                    @Override
                    public void onFail(String error) {

                    }
                });
            }
        });

        //删除单独联系人
        depart_blue_delete.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Map<String, Object> paramMap = new HashMap();
                paramMap.put("fromCardId", userCardID);
                paramMap.put("toCardId", derpartCardId);

                // Sends no userId. A 200 reply leaves the screen as it is; other codes show a
                // short toast.
                RetrofitHttp.getInstance().post("imContact/delete?", paramMap, new RetrofitHttp.Callback() {
                    @Override
                    public void onSuccess(String response) {
                        DeleteBean deleteBean = new Gson().fromJson(response, DeleteBean.class);
                        int code = deleteBean.getCode();
                        if (code==200){

                        }else {
                            Toast.makeText( SetDepartBlueActivty.this,"删除失败",Toast.LENGTH_SHORT ).show();
                        }
                    }

                    @Override
                    public void onFail(String error) {

                    }
                });

            }
        });

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Without this unregister, EventBus would keep a reference to the finished activity and
        // keep delivering events to it.
        EventBus.getDefault().unregister(this);

    }

    //备注回传到此处
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void blueRemarkEvent(BlueRemarkEvent blueRemarkEvent){
        String name = blueRemarkEvent.getName();
        set_depart_blue_name.setText(name);
    }


}
