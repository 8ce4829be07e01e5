/*
 * Binds each group member row to an avatar, card frame, name and a role tag, and lets the viewer
 * change a member's role or remove them. A tap on the power or delete button posts a form map to a
 * group-people endpoint through the shared RetrofitHttp client. Only a response with code 200
 * changes local state, either the row's type or the backing list, and then every row is rebound.
 * The admin flag, fragment manager and nickname are plain fields that callers set before rows are
 * bound or tapped.
 */
package com.evneto.socialcontact.view.chatview;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.evneto.advertisement.utils.BitmapUtil;
import com.evneto.advertisement.utils.CardUtil;
import com.evneto.advertisement.utils.ViewBgUtils;
import com.evneto.event.GroupDelEvent;
import com.evneto.socialcontact.CommDialog;
import com.evneto.socialcontact.DialogUtil;
import com.evneto.socialcontact.R;
import com.evneto.socialcontact.bean.chatviewbean.ChatBean;
import com.evneto.socialcontact.bean.register.RegisterBean;
import com.evneto.socialcontact.view.bluecord.searchview.SwipeView;
import com.evneto.tool.RetrofitHttp.RetrofitHttp;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class GroupEditUserAdapter extends BaseQuickAdapter<ChatBean.DataBean, BaseViewHolder> {
    public GroupEditUserAdapter(@Nullable List<ChatBean.DataBean> data) {
        super(R.layout.group_user_item, data);
    }

    /**
     * Needed by the delete confirmation dialog, so set it through setFragmentManager before any
     * delete button can be tapped.
     */
    FragmentManager fragmentManager;
    /**
     * Sent as activeCardNickname in each delete request, next to the removed member's own card
     * name.
     */
    String nickName;

    public void setFragmentManager(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }


    /**
     * Read on each bind, so a change made after rows are shown only appears once the list is
     * rebound.
     */
    boolean isAdmin = false;

    public void setAdmin(boolean admin) {
        isAdmin = admin;
    }

    @Override
    protected void convert(BaseViewHolder helper, ChatBean.DataBean item) {
        ImageView iv_header = helper.getView(R.id.iv_header);
        ImageView iv_header_bg = helper.getView(R.id.iv_header_bg);
        iv_header_bg.setVisibility(View.VISIBLE);
        BitmapUtil.showRadiusImage(mContext, item.getJoinCardImage(), 20, iv_header);
        CardUtil.showCard(item.getJoinCardType(), iv_header_bg);
        helper.setText(R.id.tv_name, item.getJoinCardName());
        TextView tv_admin = helper.getView(R.id.tv_admin);
        SwipeView sv_move = helper.getView(R.id.sv_move);
        // Rows start swipeable only for an admin viewer. The type 1 branch below switches this off
        // again, so the owner row can never be swiped.
        sv_move.setEnabled(isAdmin);
        // Type 1 gets the owner tag. Type 2 gets the admin tag and a revoke label on the power
        // button. Any other type hides the tag and shows a grant label.
        if (item.getType() == 1) {
            tv_admin.setVisibility(View.VISIBLE);
            ViewBgUtils.setBg(tv_admin, "#c8c754", 6);
            tv_admin.setText("群主");
            sv_move.setEnabled(false);
        } else if (item.getType() == 2) {
            tv_admin.setVisibility(View.VISIBLE);
            ViewBgUtils.setBg(tv_admin, "#79ee69", 6);
            tv_admin.setText("管理员");
            helper.setText(R.id.tv_power, "取消\n管理员身份");
        } else {
            tv_admin.setVisibility(View.GONE);
            helper.setText(R.id.tv_power, "授予\n管理员身份");
        }
        // Type 3 is an ordinary member: grant admin; otherwise revoke it
        helper.getView(R.id.tv_power).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (item.getType() == 3) {
                    // Passing the item picks the private network overload, not the boolean setter
                    // of the same name.
                    setAdmin(item);
                } else {
                    cancelAdmin(item);
                }
            }
        });

        helper.getView(R.id.tv_del).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog goes into the shared field so both button listeners can reach it.
                // Each new delete tap overwrites the field with the dialog just shown.
                dialog = DialogUtil.showCommDialog(fragmentManager, "确定删除该成员？", "取消", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                }, "确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        del(item);
                        dialog.dismiss();
                    }
                });

            }
        });
    }

    CommDialog dialog;

    /**
     * Posts the viewer's nickname, the member's card name, group id and user id. On code 200 it
     * drops the item from the adapter's list, broadcasts GroupDelEvent, then rebinds all rows. A
     * failed call or any other code leaves the list unchanged.
     */
    private void del(ChatBean.DataBean item) {
        Map<String, Object> map = new HashMap<>();
        map.put("activeCardNickname", nickName);
        map.put("cardNickname", item.getJoinCardName());
        map.put("groupId", item.getGroupId());
        map.put("userId", item.getJoinUserId());
        RetrofitHttp.getInstance().post("/map/mapGroupPeople/delete", map, new RetrofitHttp.Callback() {
            @Override
            public void onSuccess(String response) {
                RegisterBean success = new Gson().fromJson(response, RegisterBean.class);
                if (success.getCode() == 200) {
                    mData.remove(item);
                    EventBus.getDefault().post(new GroupDelEvent());
                    notifyDataSetChanged();
                }
            }

            @Override
            public void onFail(String error) {

            }
        });
    }

    /**
     * On code 200 the item's type becomes 2. The rebind then shows the admin tag, and the next
     * power tap goes to cancelAdmin.
     */
    private void setAdmin(ChatBean.DataBean item) {
        Map<String, Object> map = new HashMap<>();
        map.put("groupId", item.getGroupId());
        map.put("userId", item.getJoinUserId());
        RetrofitHttp.getInstance().post("/map/mapGroupPeople/conferAdmin", map, new RetrofitHttp.Callback() {
            @Override
            public void onSuccess(String response) {
                RegisterBean success = new Gson().fromJson(response, RegisterBean.class);
                if (success.getCode() == 200) {
                    item.setType(2);
                    notifyDataSetChanged();
                }
            }

            @Override
            public void onFail(String error) {

            }
        });
    }

    /**
     * On code 200 the type becomes 3. This hides the tag and routes the next power tap back to
     * setAdmin.
     */
    private void cancelAdmin(ChatBean.DataBean item) {
        Map<String, Object> map = new HashMap<>();
        map.put("groupId", item.getGroupId());
        map.put("userId", item.getJoinUserId());
        RetrofitHttp.getInstance().post("/map/mapGroupPeople/cancelAdmin", map, new RetrofitHttp.Callback() {
            @Override
            public void onSuccess(String response) {
                RegisterBean success = new Gson().fromJson(response, RegisterBean.class);
                if (success.getCode() == 200) {
                    item.setType(3);
                    notifyDataSetChanged();
                }
            }

            @Override
            public void onFail(String error) {

            }
        });
    }
}
