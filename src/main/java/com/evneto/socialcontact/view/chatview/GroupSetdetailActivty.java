/*
 * Shows the settings screen for one group chat. It reads the group record passed as the "data"
 * extra, paints the pin and do-not-disturb icons from its flags, loads the member grid, and wires
 * each row to a server call or another screen. The shared item field supplies the group id, card
 * id and flag values. The pin and do-not-disturb toggles post the inverted flag, flip item only
 * after the server answers code 200, and then repaint from it. getGroupData loads members
 * asynchronously and also re-decides which of the dissolve, quit and report rows are shown, while
 * EventBus subscriptions keep item's nickname and the member list current while the screen is
 * alive.
 */
package com.evneto.socialcontact.view.chatview;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.evneto.advertisement.utils.UserUtil;
import com.evneto.event.GroupDelEvent;
import com.evneto.event.GroupNameEvent;
import com.evneto.event.QuitGroupEvent;
import com.evneto.socialcontact.CommDialog;
import com.evneto.socialcontact.DialogUtil;
import com.evneto.socialcontact.R;
import com.evneto.socialcontact.bean.chatviewbean.ChatBean;
import com.evneto.socialcontact.bean.chatviewbean.MessageTopBean;
import com.evneto.socialcontact.bean.chatviewbean.NoDisturbBean;
import com.evneto.socialcontact.bean.mapbean.ApplyJoinShowBean;
import com.evneto.socialcontact.view.map.ApplyJoinActivty;
import com.evneto.tool.RetrofitHttp.RetrofitHttp;
import com.evneto.tool.utils.StatusBarUtil;
import com.evneto.util.ReportUtil;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class GroupSetdetailActivty extends AppCompatActivity {
    private RelativeLayout talk_setdetail_back;
    private ImageView check_box_message, message_disturbing_image;
    /**
     * Read from the user_info preferences in onCreate, so it is null when no value was stored;
     * among the shown methods only getData sends it.
     */
    String userId;
    /**
     * Group record for this screen, set from the intent extra and replaced wholesale by getData;
     * handlers read it when clicked, so they always see the current object.
     */
    ChatBean.DataBean item;
    private RecyclerView rv_user;
    GroupUserAdapter mAdapter;
    /**
     * Backing list shared with mAdapter; getGroupData changes it in place and then notifies, so
     * the adapter must keep holding this same list instance.
     */
    ArrayList<ChatBean.DataBean> data = new ArrayList<>();
    /**
     * Holds the most recently shown confirmation dialog so its confirm handler can dismiss it;
     * each confirm row overwrites it.
     */
    CommDialog dialog;
    private RelativeLayout rl_quit, rl_reprot, rl_quit_group;
    TextView tv_tong;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_groud_setdetail);
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        StatusBarUtil.setImmersiveStatusBar(this, true);
        talk_setdetail_back = findViewById(R.id.Talk_Detail_BackRelativeLayout);
        check_box_message = findViewById(R.id.check_box_message);
        message_disturbing_image = findViewById(R.id.message_disturbing_image);
        rv_user = findViewById(R.id.rv_user);
        rl_quit = findViewById(R.id.rl_quit);
        rl_reprot = findViewById(R.id.rl_reprot);
        rl_quit_group = findViewById(R.id.rl_quit_group);
        tv_tong = findViewById(R.id.tv_tong);

        // Six columns per row, so for example four members plus the two trailing action entries
        // fill exactly one row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(GroupSetdetailActivty.this, 6);
        rv_user.setLayoutManager(gridLayoutManager);
        mAdapter = new GroupUserAdapter(data);
        rv_user.setAdapter(mAdapter);
        SharedPreferences sp = getSharedPreferences("user_info", Context.MODE_PRIVATE);
        userId = sp.getString("userId", null);
        // Requires the launching intent to carry extras with a serializable "data" entry;
        // getExtras() returns null otherwise and this line throws.
        item = (ChatBean.DataBean) getIntent().getExtras().getSerializable("data");
        // Rows are painted from the passed record at once, but the member request started by
        // getGroupData may later override the row visibility chosen here.
        showType();
        setTopStatus();
        setDistrubStatus();
        setListener();
        getGroupData();
    }

    /**
     * Fetches the group setup detail for this group, user and card, replaces item with the parsed
     * "data" object, and reruns the whole painting, listener and member-loading sequence; a JSON
     * parse error is only logged, and onFail does nothing.
     */
    private void getData() {
        Map<String, Object> map = new HashMap<>();
        map.put("groupId", item.getGroupId());
        map.put("userId", userId);
        map.put("cardId", item.getFromCardId());
        RetrofitHttp.getInstance().Get("map/mapGroup/groupSetupDetail?", map, new RetrofitHttp.Callback() {
            ApplyJoinShowBean.DataBean data;

            @Override
            public void onSuccess(String res) {
                try {
                    JSONObject obj = new JSONObject(res);
                    Gson gson = new Gson();
                    item = gson.fromJson((obj.optString("data")), ChatBean.DataBean.class);
                    showType();
                    setTopStatus();
                    setDistrubStatus();
                    setListener();
                    getGroupData();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFail(String res) {

            }
        });
    }

    /**
     * peopleType 1 shows dissolve, report and tv_tong and hides quit; any other value shows report
     * and quit and hides dissolve and tv_tong.
     */
    private void showType() {
        if (item.getPeopleType() == 1) {
            rl_quit.setVisibility(View.VISIBLE);
            rl_reprot.setVisibility(View.VISIBLE);
            rl_quit_group.setVisibility(View.GONE);
            tv_tong.setVisibility(View.VISIBLE);
        } else {
            rl_quit.setVisibility(View.GONE);
            rl_reprot.setVisibility(View.VISIBLE);
            rl_quit_group.setVisibility(View.VISIBLE);
            tv_tong.setVisibility(View.GONE);
        }
    }

    /**
     * Views are looked up by id on each call, so calling this again simply replaces the listeners;
     * the item fields they send are read at click time.
     */
    private void setListener() {
        findViewById(R.id.rl_quit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Dissolution runs only from the dialog's confirm button, and the dialog is
                // dismissed right after the request starts rather than after it returns.
                dialog = DialogUtil.showCommDialog(getSupportFragmentManager(), "确定解散该群？", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dissolution();
                        dialog.dismiss();
                    }
                });
            }
        });

        findViewById(R.id.rl_name).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(GroupSetdetailActivty.this, SetGruopNickNameActivity.class);
                // Passes the current nickname, which groupNickNameEvent keeps updated, so
                // reopening the rename screen shows the latest name.
                intent.putExtra("groupId", item.getGroupId());
                intent.putExtra("name", item.getNickName());
                startActivity(intent);
            }
        });
        //事件监听
        talk_setdetail_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                GroupSetdetailActivty.this.finish();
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
        findViewById(R.id.ll_del).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog = DialogUtil.showCommDialog(getSupportFragmentManager(), "确定删除聊天记录？", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Clears the local group messages through RongIM; both outcomes are
                        // ignored, and the dialog closes without waiting for the callback.
                        RongIM.getInstance().clearMessages(Conversation.ConversationType.GROUP, item.getGroupId(),
                                new RongIMClient.ResultCallback<Boolean>() {
                                    @Override
                                    public void onSuccess(Boolean aBoolean) {

                                    }

                                    @Override
                                    public void onError(RongIMClient.ErrorCode e) {

                                    }
                                });
                        dialog.dismiss();
                    }
                });
            }
        });
        findViewById(R.id.rl_quit_group).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog = DialogUtil.showCommDialog(getSupportFragmentManager(), "确定退出该群？", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        quitGroup();
                        dialog.dismiss();
                    }
                });
            }
        });
        findViewById(R.id.rl_reprot).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ReportUtil.startReport(GroupSetdetailActivty.this);
            }
        });
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the two synthetic entries appended by getGroupData react, and tapping a
                // real member does nothing; both target screens receive the current item as the
                // "data" extra.
                ChatBean.DataBean dataBean = data.get(position);
                if (dataBean.isAddUser()) {
                    Intent intent = new Intent(GroupSetdetailActivty.this, GroupAddActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("data", item);
                    intent.putExtras(bundle);
                    startActivity(intent);
                } else if (dataBean.isEditUser()) {
                    Intent intent = new Intent(GroupSetdetailActivty.this, GroupUserListActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("data", item);
                    intent.putExtras(bundle);
                    startActivity(intent);
                }
            }
        });
    }

    @OnClick(R.id.rl_look)
    public void onLookClick() {
        Intent intent = new Intent(this, ApplyJoinActivty.class);
        intent.putExtra("id", item.getGroupId());
        startActivity(intent);
    }

    /**
     * A value of 1 means pinned and shows the bordera icon; every other value shows border.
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

    /**
     * Loads the members from the server. A null or empty list leaves data untouched, so the grid
     * keeps its previous entries, or stays empty on the first load.
     */
    private void getGroupData() {
        Map map = new HashMap();
        map.put("groupId", item.getGroupId());
        RetrofitHttp.getInstance().Get("/map/mapGroupPeople/ls?", map, new RetrofitHttp.Callback() {
            @Override
            public void onSuccess(String res) {
                ChatBean chatBean = new Gson().fromJson(res, ChatBean.class);
                if (chatBean.getData() != null && chatBean.getData().size() != 0) {
                    // Clearing before adding keeps a reload triggered by groupDelEvent from
                    // duplicating members or the two action entries.
                    data.clear();
                    data.addAll(chatBean.getData());
                    // entry that opens the screen adding members
                    ChatBean.DataBean addBean = new ChatBean.DataBean();
                    addBean.setAddUser(true);
                    data.add(addBean);
                    // trailing entry that opens the member list
                    ChatBean.DataBean dataBean = new ChatBean.DataBean();
                    dataBean.setEditUser(true);
                    data.add(dataBean);

                    // Treats the first returned member as the owner. When its joinUserId matches
                    // the logged-in user, dissolve and tv_tong are shown and quit and report are
                    // hidden, which overrides what showType set.
                    if (TextUtils.equals(data.get(0).getJoinUserId(), UserUtil.getUserId(GroupSetdetailActivty.this))) {
                        rl_quit.setVisibility(View.VISIBLE);
                        rl_reprot.setVisibility(View.GONE);
                        rl_quit_group.setVisibility(View.GONE);
                        tv_tong.setVisibility(View.VISIBLE);
                    } else {
                        rl_quit.setVisibility(View.GONE);
                        rl_reprot.setVisibility(View.VISIBLE);
                        rl_quit_group.setVisibility(View.VISIBLE);
                        tv_tong.setVisibility(View.GONE);
                    }
                    mAdapter.notifyDataSetChanged();

                }
            }

            @Override
            public void onFail(String res) {

            }
        });
    }

    /**
     * Removes the logged-in user from the group. On code 200 it broadcasts QuitGroupEvent with the
     * group id and closes the screen; other codes and failures leave the screen open with no
     * message.
     */
    private void quitGroup() {
        HashMap map = new HashMap();
        map.put("groupId", item.getGroupId());
        map.put("userId", UserUtil.getUserId(this));
        RetrofitHttp.getInstance().post("/imConversation/quit", map, new RetrofitHttp.Callback() {
            @Override
            public void onSuccess(String res) {
                Gson gson = new Gson();
                MessageTopBean messageTopBean = gson.fromJson(res, MessageTopBean.class);
                if (messageTopBean.getCode() == 200) {
                    EventBus.getDefault().post(new QuitGroupEvent(item.getGroupId()));
                    finish();
                }
            }

            @Override
            public void onFail(String res) {

            }
        });
    }

    /**
     * Dismisses the whole group. Success is handled exactly like quitting and posts the same
     * QuitGroupEvent, so subscribers treat both cases alike.
     */
    private void dissolution() {
        HashMap map = new HashMap();
        map.put("groupId", item.getGroupId());
        RetrofitHttp.getInstance().post("/imConversation/dismissQuit", map, new RetrofitHttp.Callback() {
            @Override
            public void onSuccess(String res) {
                Gson gson = new Gson();
                MessageTopBean messageTopBean = gson.fromJson(res, MessageTopBean.class);
                if (messageTopBean.getCode() == 200) {
                    EventBus.getDefault().post(new QuitGroupEvent(item.getGroupId()));
                    finish();
                }
            }

            @Override
            public void onFail(String res) {

            }
        });
    }


    /**
     * Sends the inverted pin flag and flips item only after a code 200 reply. Example: hasTop 1
     * sends 0, and on success item becomes 0 and setTopStatus shows border. A non-200 code shows a
     * failure toast, and onFail does nothing, so the icon keeps its old state.
     */
    private void setTop() {
        HashMap map = new HashMap();
        map.put("groupId", item.getGroupId());
        map.put("hasTop", item.getHasTop() == 1 ? 0 : 1);
        map.put("fromCardId", item.getFromCardId());
        RetrofitHttp.getInstance().post("imConversation/top?", map, new RetrofitHttp.Callback() {
            @Override
            public void onSuccess(String res) {
                Gson gson = new Gson();
                MessageTopBean messageTopBean = gson.fromJson(res, MessageTopBean.class);
                if (messageTopBean.getCode() == 200) {
                    if (item.getHasTop() == 1) {
                        item.setHasTop(0);
                    } else {
                        item.setHasTop(1);
                    }
                    setTopStatus();
                } else {
                    Toast.makeText(GroupSetdetailActivty.this, "置顶失败", Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFail(String res) {

            }
        });
    }

    /**
     * Uses the same invert-then-confirm pattern as setTop for do-not-disturb. The success toast
     * appears only when switching from 0 to 1; switching it off is silent.
     */
    private void setDisturb() {
        HashMap map = new HashMap();
        map.put("fromCardId", item.getFromCardId());
        map.put("groupId", item.getGroupId());
        if (item.getHasDisturb() == 1) {
            map.put("hasDisturb", 0);
        } else {
            map.put("hasDisturb", 1);
        }
        RetrofitHttp.getInstance().post("imMessageBox/notDisturb", map, new RetrofitHttp.Callback() {
            @Override
            public void onSuccess(String res) {
                Gson gson = new Gson();
                NoDisturbBean noDisturbBean = gson.fromJson(res, NoDisturbBean.class);
                if (noDisturbBean.getCode() == 200) {
                    if (item.getHasDisturb() == 1) {
                        item.setHasDisturb(0);
                    } else {
                        Toast.makeText(GroupSetdetailActivty.this, "消息免打扰成功", Toast.LENGTH_LONG).show();
                        item.setHasDisturb(1);
                    }
                    setDistrubStatus();
                } else {
                    Toast.makeText(GroupSetdetailActivty.this, "免打扰失败", Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFail(String res) {

            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Paired with the register in onCreate, so events stop reaching this activity once it is
        // destroyed.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void groupNickNameEvent(GroupNameEvent event) {
        item.setNickName(event.getName());

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void groupDelEvent(GroupDelEvent event) {
        getGroupData();
    }
}
