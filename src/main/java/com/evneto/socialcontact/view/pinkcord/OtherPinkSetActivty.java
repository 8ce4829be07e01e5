/*
 * Settings screen for another user's card. It reads the card ids and the relationship flags from
 * the launching intent, and uses them to show or hide the follow and friend rows and to pick the
 * contact icon. Taps become server calls that post cardId and userCardId through RetrofitHttp. On
 * code 200 a call updates the screen in place: it hides the follow row, closes the screen, or
 * flips the contact icon together with the contact field. Other codes and failures show a toast.
 * The remark field is shared by the remark-screen launch and the EventBus handler, which receives
 * events only between onCreate and onDestroy.
 */
package com.evneto.socialcontact.view.pinkcord;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.evneto.advertisement.utils.UserUtil;
import com.evneto.event.CardRemarkEvent;
import com.evneto.socialcontact.CommDialog;
import com.evneto.socialcontact.DialogUtil;
import com.evneto.socialcontact.R;
import com.evneto.socialcontact.bean.bluebean.DeleteBean;
import com.evneto.socialcontact.bean.register.RegisterBean;
import com.evneto.socialcontact.view.pinkcord.setpinkcord.PinkRemarkActivty;
import com.evneto.tool.RetrofitHttp.RetrofitHttp;
import com.evneto.tool.utils.StatusBarUtil;
import com.evneto.util.ReportUtil;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OtherPinkSetActivty extends AppCompatActivity {


    @BindView(R.id.ll_follow)
    LinearLayout ll_follow;

    @BindView(R.id.ll_friend)
    LinearLayout ll_friend;

    @BindView(R.id.other_pinkset_add)
    ImageView other_pinkset_add;


    /**
     * Kept in a field so the anonymous confirm listener can dismiss the dialog it belongs to. Each
     * follow or delete tap overwrites it with the newest dialog.
     */
    CommDialog dialog;

    String cardId;
    String otherUserId;
    int cardType;
    String remark;
    String userCardId;
    /**
     * Relationship flags where 1 means the relation exists. Each defaults to 1 when the intent
     * lacks its extra, so a caller that omits them gets the follow and friend rows shown and the
     * contact icon in its added state.
     */
    int follow;
    int friend;
    /**
     * Unlike follow and friend, contact is changed again after onCreate by the add and delete
     * callbacks.
     */
    int contact;

    @OnClick(R.id.rl_report)
    public void onReportClick() {
        ReportUtil.startReport(this);
    }


    @BindView(R.id.tv_remark)
    TextView tv_remark;

    /**
     * Runs on the main thread because it writes to tv_remark. It also stores the new remark, so a
     * later onRemarkClick passes the updated value instead of the one from the intent.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setNameEvent(CardRemarkEvent event) {
        remark = event.getRemark();
        tv_remark.setText(remark);
    }

    @OnClick(R.id.rl_remark)
    public void onRemarkClick() {

        // Hands the ids and the current remark to the remark editor. The remark field holds any
        // CardRemarkEvent value received since onCreate.
        Intent intent = new Intent(this, PinkRemarkActivty.class);
        intent.putExtra("cardid", cardId);
        intent.putExtra("userid", otherUserId);
        intent.putExtra("cartype", cardType);
        intent.putExtra("remark", remark);
        intent.putExtra("userCardId", userCardId);
        startActivity(intent);

    }


    @OnClick(R.id.ll_back)
    public void onBackClick() {
        finish();
    }


    @OnClick(R.id.rl_follow)
    public void onFollowClick() {

        // The unfollow request is sent only when the dialog's confirm button is tapped, and the
        // dialog is dismissed first.
        dialog = DialogUtil.showCommDialog(getSupportFragmentManager(), "是否取消关注？", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                delFollow();

            }
        });
    }

    @OnClick(R.id.rl_del)
    public void onDelClick() {
        dialog = DialogUtil.showCommDialog(getSupportFragmentManager(), "是否删除好友？", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                delFriend();
            }
        });

    }

    @OnClick(R.id.rl_add)
    public void onAddClick() {
        // Works as a toggle. When contact is 1 the frequent contact is removed; any other value
        // adds it. The success callbacks flip contact, so the next tap does the opposite.
        if (contact == 1) {
            delContact();
        } else {
            addUseFriend();
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_other_pink_set_activty);
        ButterKnife.bind(this);
        // Registers after ButterKnife.bind, so an event delivered later finds tv_remark bound. It
        // is paired with the unregister in onDestroy.
        EventBus.getDefault().register(this);
        StatusBarUtil.setImmersiveStatusBar(this, true);

        Intent intent = getIntent();

        otherUserId = intent.getStringExtra("userid");
        cardId = intent.getStringExtra("cardid");
        cardType = intent.getIntExtra("cardType", 0);
        remark = intent.getStringExtra("remark");
        userCardId = intent.getStringExtra("userCardId");
        follow = intent.getIntExtra("follow", 1);
        friend = intent.getIntExtra("friend", 1);
        contact = intent.getIntExtra("contact", 1);
        tv_remark.setText(remark);
        // The follow row shows only when follow is 1 and cardType is 0. For example, follow 1 with
        // cardType 2 hides it.
        if (follow == 1 && cardType == 0){
            ll_follow.setVisibility(View.VISIBLE);
        }else {
            ll_follow.setVisibility(View.GONE);
        }
        // The friend row, which holds the delete-friend action, is shown only while friend is 1.
        if (friend == 1) {
            ll_friend.setVisibility(View.VISIBLE);
        } else {
            ll_friend.setVisibility(View.GONE);
        }

        // bordera marks an existing frequent contact and border marks its absence. addUseFriend
        // and delContact use the same mapping, so the icon and the contact field stay in step.
        if (contact == 1) {
            other_pinkset_add.setImageResource(R.mipmap.bordera);
        } else {
            other_pinkset_add.setImageResource(R.mipmap.border);
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Removes the friend link from cardId to userCardId. On code 200 the screen closes; any other
     * code shows a toast; onFail shows a toast too.
     */
    private void delFriend() {
        Map<String, Object> map = new HashMap<>();
        map.put("fromCardId", cardId);
        map.put("toCardId", userCardId);
        RetrofitHttp.getInstance().post("imContact/delete?", map, new RetrofitHttp.Callback() {
            @Override
            public void onSuccess(String response) {


                DeleteBean bean = new Gson().fromJson(response, DeleteBean.class);
                if (bean.getCode() == 200) {
                    finish();
                } else {
                    Toast.makeText(OtherPinkSetActivty.this, "删除失败", Toast.LENGTH_SHORT).show();
                }
            }


            @Override
            public void onFail(String response) {
                Toast.makeText(OtherPinkSetActivty.this, "删除失败", Toast.LENGTH_SHORT).show();
            }
        });

    }


    private void delFollow() {

        Map<String, Object> map = new HashMap<>();
        map.put("fromCardId", cardId);
        map.put("toCardId", userCardId);
        // On code 200 only the follow row is hidden. Other codes show the response's data as a
        // long toast.
        RetrofitHttp.getInstance().post("indexFollow/removeIndexFollow", map, new RetrofitHttp.Callback() {
            @Override
            public void onSuccess(String response) {

                RegisterBean bean = new Gson().fromJson(response, RegisterBean.class);
                if (bean.getCode() == 200) {
                    ll_follow.setVisibility(View.GONE);
                } else {
                    Toast.makeText(OtherPinkSetActivty.this, bean.getData().toString(), Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFail(String response) {
                Toast.makeText(OtherPinkSetActivty.this, "失败", Toast.LENGTH_LONG).show();
            }
        });

    }


    private void addUseFriend() {

        Map<String, Object> map = new HashMap<>();
        map.put("fromCardId", cardId);
        map.put("toCardId", userCardId);
        // Unlike the other requests, this one also sends the signed-in user's id taken from
        // UserUtil.
        map.put("userId", UserUtil.getUserId(this));
        RetrofitHttp.getInstance().post("iMOftenContact/insertOftenContact?", map, new RetrofitHttp.Callback() {
            @Override
            public void onSuccess(String response) {

                RegisterBean bean = new Gson().fromJson(response, RegisterBean.class);
                if (bean.getCode() == 200) {
                    other_pinkset_add.setImageResource(R.mipmap.bordera);

                    // Setting contact to 1 makes onAddClick route the next tap to delContact.
                    contact = 1;
                } else {
                    Toast.makeText(OtherPinkSetActivty.this, bean.getData().toString(), Toast.LENGTH_LONG).show();
                }

            }

            @Override
            public void onFail(String response) {
                Toast.makeText(OtherPinkSetActivty.this, "失败", Toast.LENGTH_LONG).show();
            }
        });

    }


    private void delContact() {

        Map<String, Object> map = new HashMap<>();
        // This endpoint names the two cards currentCardId and viewCardId instead of fromCardId and
        // toCardId.
        map.put("currentCardId", cardId);
        map.put("viewCardId", userCardId);
        RetrofitHttp.getInstance().post("iMOftenContact/deleteOftenContact?", map, new RetrofitHttp.Callback() {
            @Override
            public void onSuccess(String response) {

                DeleteBean bean = new Gson().fromJson(response, DeleteBean.class);
                if (bean.getCode() == 200) {
                    other_pinkset_add.setImageResource(R.mipmap.border);
                    // Setting contact to 0 makes the next tap on the add button call addUseFriend
                    // again.
                    contact = 0;
                } else {
                    Toast.makeText(OtherPinkSetActivty.this, "删除常用联系人失败", Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFail(String response) {
                Toast.makeText(OtherPinkSetActivty.this, "删除常用联系人失败", Toast.LENGTH_LONG).show();
            }
        });


    }
}
