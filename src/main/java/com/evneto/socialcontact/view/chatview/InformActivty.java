/*
 * Shows the user's notification settings as five on/off rows and sends changes back to the server
 * when leaving. Every onResume fetches the settings from user/noticeSetls into data, caches them
 * with InformUtil and paints the row images through showStatus. Each row handler flips one flag in
 * data and repaints, but nothing is sent until back is pressed: upData then posts all five flags
 * and closes the screen only after a 200 reply. If data never loaded, back just closes the screen.
 */
package com.evneto.socialcontact.view.chatview;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.evneto.advertisement.utils.InformUtil;
import com.evneto.advertisement.utils.UserUtil;
import com.evneto.socialcontact.R;
import com.evneto.socialcontact.bean.bluebean.DeleteBean;
import com.evneto.socialcontact.bean.informbean.InformBean;
import com.evneto.tool.RetrofitHttp.RetrofitHttp;
import com.evneto.tool.utils.StatusBarUtil;
import com.luck.picture.lib.tools.ToastUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * @Description 消息通知设置
 */
public class InformActivty extends AppCompatActivity {

    private RelativeLayout inform_back;
    private ImageView infrom_message_image;
    private ImageView inform_friend_image;
    private ImageView inform_apply_attention_image;
    private ImageView inform_interface_open;
    private ImageView inform_vibration_image;
    /**
     * Settings from the last successful fetch, edited in place by the click handlers; null until
     * onResume's request returns data, so each handler and onBackPressed check it first.
     */
    InformBean.DataBean data;

    //消息通知按钮状况
    private static int messageIcon = R.mipmap.bordera;
    //是否接受添加好友通知
    private static int friendIcon = R.mipmap.bordera;
    //接收邀请加入专注
    private static int applyAttentionIcon = R.mipmap.bordera;
    // 打开界面提示音
    private static int openIcon = R.mipmap.bordera;
    // 摇一摇发现通知
    private static int shakeNoticeIcon = R.mipmap.bordera;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_inform_activty);
        //设置状态栏颜色
        StatusBarUtil.setImmersiveStatusBar(this,true);
        // Binds the @OnClick handlers below to the five row layouts, so it has to come after
        // setContentView; the back row is wired by hand instead.
        ButterKnife.bind(this);
        //控件初始化
        inform_back = findViewById(R.id.Inform_Back_RelativeLayout);
        infrom_message_image = findViewById(R.id.Infrom_Message_Image);
        inform_friend_image = findViewById(R.id.Inform_Friend_Image);
        inform_apply_attention_image = findViewById(R.id.Inform_Apply_Attention_Image);
        inform_interface_open = findViewById(R.id.Inform_Interface_Open);
        inform_vibration_image = findViewById(R.id.Inform_Vibration_Image);
        // Routing the back row through onBackPressed means leaving by the row or by the system
        // back key both save the edited flags.
        inform_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

    }

    @Override
    protected void onResume() {
        // The fetch runs on every resume, not just on create, so returning to this screen replaces
        // any unsaved local toggles with the server's values.
        super.onResume();
        //获取通知信息
        Map<String, Object> param = new HashMap<>();
        param.put("userId", UserUtil.getUserId(this));
        RetrofitHttp.getInstance().Get("user/noticeSetls?", param, new RetrofitHttp.Callback() {
            @Override
            public void onSuccess(String s) {
                InformBean informBean = new Gson().fromJson(s, InformBean.class);
                data = informBean.getData();
                // Without settings there is nothing to show or save, so the screen reports the
                // failure and closes instead of showing default images.
                if (data == null) {
                    ToastUtils.s(InformActivty.this, "获取信息失败");
                    finish();
                    return;
                }
                //保存通知信息
                InformUtil.saveInform(InformActivty.this, data);
                showStatus();
            }

            @Override
            public void onFail(String s) {
                ToastUtils.s(InformActivty.this, "获取信息失败");
                finish();
            }
        });
    }

    /**
     * Maps each flag to an image: exactly 1 gives R.mipmap.border, any other value gives
     * R.mipmap.bordera. For example, conversationNotice 1 and addFriendNotice 0 give the message
     * row border and the friend row bordera. The icon fields are static and shared by every
     * instance, but each call recomputes all five before applying them.
     */
    private void showStatus() {
        if (data.getConversationNotice() == 1) {
            messageIcon = R.mipmap.border;
        } else {
            messageIcon = R.mipmap.bordera;
        }
        if (data.getAddFriendNotice() == 1) {
            friendIcon = R.mipmap.border;
        } else {
            friendIcon = R.mipmap.bordera;
        }
        if (data.getApplyFollowNotice() == 1) {
            applyAttentionIcon = R.mipmap.border;
        } else {
            applyAttentionIcon = R.mipmap.bordera;
        }
        if (data.getOpenVoiceNotice() == 1) {
            openIcon = R.mipmap.border;
        } else {
            openIcon = R.mipmap.bordera;
        }
        if (data.getOpenShakeNotice() == 1) {
            shakeNoticeIcon = R.mipmap.border;
        } else {
            shakeNoticeIcon = R.mipmap.bordera;
        }
        infrom_message_image.setImageResource(messageIcon);
        inform_friend_image.setImageResource(friendIcon);
        inform_apply_attention_image.setImageResource(applyAttentionIcon);
        inform_interface_open.setImageResource(openIcon);
        inform_vibration_image.setImageResource(shakeNoticeIcon);
    }


    /**
     * Flips conversationNotice locally: 0 becomes 1 and any other value becomes 0, so an
     * unexpected 2 turns off. The change reaches the server only through upData on back.
     */
    @OnClick(R.id.Inform_Message_RelativeLayout)
    public void onInformClick() {
        // settings not loaded yet
        if (data == null) {
            return;
        }
        if (data.getConversationNotice() == 0) {
            data.setConversationNotice(1);
        } else {
            data.setConversationNotice(0);
        }
        showStatus();
    }

    /**
     * Same toggle as onInformClick, for addFriendNotice.
     */
    @OnClick(R.id.Inform_Friend_RelativeLayout)
    public void onFriendClick() {
        if (data == null) {
            return;
        }
        if (data.getAddFriendNotice() == 0) {
            data.setAddFriendNotice(1);
        } else {
            data.setAddFriendNotice(0);
        }
        showStatus();

    }

    /**
     * Same toggle, for applyFollowNotice.
     */
    @OnClick(R.id.Inform_Apply_Attention_RelativeLayout)
    public void onApplyClick() {
        if (data == null) {
            return;
        }
        if (data.getApplyFollowNotice() == 0) {
            data.setApplyFollowNotice(1);
        } else {
            data.setApplyFollowNotice(0);
        }
        showStatus();
    }

    /**
     * Same toggle, for openVoiceNotice, shown by inform_interface_open.
     */
    @OnClick(R.id.Inform_Interface_RelativeLayout)
    public void onInterfaceClick() {
        if (data == null) {
            return;
        }
        if (data.getOpenVoiceNotice()==0){
            data.setOpenVoiceNotice(1);
        } else {
            data.setOpenVoiceNotice(0);
        }
        showStatus();
    }

    /**
     * Same toggle, for openShakeNotice, shown on the vibration row.
     */
    @OnClick(R.id.Inform_Vibration_RelativeLayout)
    public void onVibrationClick() {
        if (data == null) {
            return;
        }
        if (data.getOpenShakeNotice()==0){
            data.setOpenShakeNotice(1);
        } else {
            data.setOpenShakeNotice(0);
        }
        showStatus();
    }

    /**
     * super.onBackPressed is not called, so with loaded data the screen closes only from upData's
     * success callback.
     */
    @Override
    public void onBackPressed() {
        if (data == null) {
            finish();
        } else {
            upData();
        }
    }

    /**
     * Posts all five current flags, changed or not, with the user id under the key Id rather than
     * the userId used by the fetch. Code 200 closes the screen and caches data; any other code
     * shows a toast and keeps the screen open so back can be pressed again.
     */
    private void upData() {
        Map<String, Object> param = new HashMap<>();
        param.put("Id", UserUtil.getUserId(this));
        param.put("conversationNotice", data.getConversationNotice());
        param.put("addFriendNotice", data.getAddFriendNotice());
        param.put("applyFollowNotice", data.getApplyFollowNotice());
        param.put("openShakeNotice", data.getOpenShakeNotice());
        param.put("openVoiceNotice", data.getOpenVoiceNotice());
        RetrofitHttp.getInstance().post("user/updateNoticeSetls?", param, new RetrofitHttp.Callback() {
            @Override
            public void onSuccess(String s) {
                DeleteBean deleteBean = new Gson().fromJson(s, DeleteBean.class);
                if (deleteBean.getCode() == 200) {
                    // finish only requests the close, so the cache write on the next line still
                    // runs with this activity as its context.
                    InformActivty.this.finish();
                    InformUtil.saveInform(InformActivty.this, data);
                } else {
                    Toast.makeText(InformActivty.this, "消息通知设置失败", Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFail(String s) {

            }
        });
    }
}
