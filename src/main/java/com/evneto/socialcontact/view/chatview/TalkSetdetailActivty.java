/*
 * Settings screen for a group conversation: it shows and toggles pin-to-top and do-not-disturb,
 * clears the local message history, and opens reporting. The conversation arrives as a serialized
 * ChatBean.DataBean under the "data" extra and stays in item, which holds the local copy of both
 * flags. Each toggle posts the opposite flag value, flips item only when the server answers code
 * 200, and then redraws the icon from item. The report row is bound through ButterKnife; the other
 * rows get listeners in setListener.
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
import com.evneto.socialcontact.CommDialog;
import com.evneto.socialcontact.DialogUtil;
import com.evneto.socialcontact.R;
import com.evneto.socialcontact.bean.chatviewbean.ChatBean;
import com.evneto.socialcontact.bean.chatviewbean.MessageTopBean;
import com.evneto.socialcontact.bean.chatviewbean.NoDisturbBean;
import com.evneto.tool.RetrofitHttp.RetrofitHttp;
import com.evneto.tool.utils.StatusBarUtil;
import com.evneto.util.ReportUtil;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;

import java.util.HashMap;
import java.util.Map;

/*
会话详情页面
 */
public class TalkSetdetailActivty extends AppCompatActivity {

    private RelativeLayout talk_setdetail_back;
    private ImageView check_box_message;
    private ImageView message_disturbing_image;
    String userId;
    /**
     * Local copy of the conversation; hasTop and hasDisturb here drive the icons and the values
     * sent in each toggle request.
     */
    ChatBean.DataBean item;
    /**
     * Held in a field so the confirm listener, created before the dialog is returned, can dismiss
     * it.
     */
    CommDialog dialog;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_talk_setdetail_activty);

            // Binding looks up the report row in the window's decor view, so it must run after
            // setContentView.
            ButterKnife.bind(this);
        StatusBarUtil.setImmersiveStatusBar(this, true);

        talk_setdetail_back = findViewById(R.id.Talk_Detail_BackRelativeLayout);
        check_box_message = findViewById(R.id.check_box_message);
        message_disturbing_image = findViewById(R.id.message_disturbing_image);

        userId = getSharedPreferences("user_info", MODE_PRIVATE).getString("userId", null);

        // The intent must carry extras with a ChatBean.DataBean under "data"; a missing bundle or
        // a different type throws here.
        item = (ChatBean.DataBean) getIntent().getExtras().getSerializable("data");

        // Icons are drawn from item before listeners are attached so the screen opens showing the
        // current state.
        setTopStatus();
        setDistrubStatus();

        setListener();


    }


    @OnClick(R.id.rl_reprot)
    public void onReportClick() {
        ReportUtil.startReport(this);

    }

    private void setListener() {

        talk_setdetail_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        findViewById(R.id.rl_top).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setTop();
            }
        });
        findViewById(R.id.rl_disturb).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setDisturb();
            }
        });

// 清空聊天记录
        findViewById(R.id.ll_del).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog = DialogUtil.showCommDialog(getSupportFragmentManager(), "确定删除聊天记录？", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Clears the group conversation identified by item's groupId; both the
                        // success and error results are ignored.
                        RongIM.getInstance().clearMessages(Conversation.ConversationType.GROUP, item.getGroupId(), new RongIMClient.ResultCallback<Boolean>() {
                            @Override
                            public void onSuccess(Boolean aBoolean) {


                            }

                            @Override
                            public void onError(RongIMClient.ErrorCode e) {

                            }
                        });

                        // The dialog is dismissed as soon as the clear request is issued, without
                        // waiting for its result.
                        dialog.dismiss();
                    }
                });


            }
        });
    }

    /**
     * A value of 1 means pinned and shows bordera; any other value shows border.
     */
    private void setTopStatus() {
        if (item.getHasTop() == 1) {
            check_box_message.setImageResource(R.mipmap.bordera);
        } else {
            check_box_message.setImageResource(R.mipmap.border);
        }
    }

    private void setDistrubStatus() {
        if (item.getHasDisturb() == 1) {
            message_disturbing_image.setImageResource(R.mipmap.bordera);
        } else {
            message_disturbing_image.setImageResource(R.mipmap.border);
        }
    }

    //置顶
    private void setTop() {
        Map<String, Object> objectMap = new HashMap<>();
        objectMap.put("groupId", item.getGroupId());
        // Sends the opposite of the current flag: hasTop 1 sends 0, anything else sends 1.
        objectMap.put("hasTop", item.getHasTop() == 1 ? 0 : 1);
        objectMap.put("fromCardId", item.getFromCardId());
        RetrofitHttp.getInstance().post("imConversation/top?", objectMap, new RetrofitHttp.Callback() {
            @Override
            public void onSuccess(String result) {
                MessageTopBean messageTopBean = new Gson().fromJson(result, MessageTopBean.class);
                // Only code 200 flips item and redraws; any other code shows a failure toast, and
                // a network failure changes nothing.
                if (messageTopBean.getCode() == 200) {
                    if (item.getHasTop() == 1) {
                        item.setHasTop(0);
                    } else {
                        item.setHasTop(1);
                    }
                    setTopStatus();
                } else {
                    Toast.makeText(TalkSetdetailActivty.this, "置顶失败", Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFail(String error) {

            }
        });
    }
    //设置免扰
    private void setDisturb() {
        Map<String, Object> objectMap = new HashMap<>();
        objectMap.put("fromCardId", item.getFromCardId());
        objectMap.put("groupId", item.getGroupId());
        // Same rule as pinning: 1 sends 0, any other value sends 1.
        if (item.getHasDisturb() == 1) {
            objectMap.put("hasDisturb", 0);

        } else {
            objectMap.put("hasDisturb", 1);

        }
        RetrofitHttp.getInstance().post("imMessageBox/notDisturb", objectMap, new RetrofitHttp.Callback() {
            @Override
            public void onSuccess(String result) {
                NoDisturbBean noDisturbBean = new Gson().fromJson(result, NoDisturbBean.class);
                if (noDisturbBean.getCode() == 200) {
                    if (item.getHasDisturb() == 1) {
                        item.setHasDisturb(0);

                    } else {
                        // A success toast appears only when do-not-disturb is turned on, not when
                        // it is turned off.
                        Toast.makeText(TalkSetdetailActivty.this, "消息免打扰成功", Toast.LENGTH_LONG).show();
                        item.setHasDisturb(1);

                    }
                    setDistrubStatus();

                } else {
                    Toast.makeText(TalkSetdetailActivty.this, "免打扰失败", Toast.LENGTH_LONG).show();

                }
            }

            @Override
            public void onFail(String error) {

            }
        });
    }


}
