/*
 * Lets the user choose who may add them as a friend for one green card. On start it fetches the
 * card's details with a GET request and keeps the parsed result in detailsBean. Each click handler
 * changes the three permission flags in that object and calls showSelect, which recomputes
 * addAllowAll from the two box flags and redraws the four indicator icons. The send handler posts
 * the current flags with an update request and closes the screen on code 200. Every handler
 * returns early while detailsBean is still null, so nothing can be changed or sent before the
 * first fetch succeeds. ButterKnife.bind wires the annotated click handlers through the generated
 * binding class.
 */
package com.evneto.socialcontact.view.greencord.greenupdata;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.evneto.socialcontact.R;
import com.evneto.socialcontact.bean.addfriendbean.AddFriendBean;
import com.evneto.socialcontact.bean.greenbean.GreenDetailsBean;
import com.evneto.tool.RetrofitHttp.RetrofitHttp;
import com.evneto.tool.utils.StatusBarUtil;

import java.util.HashMap;
import java.util.Map;

public class GreenAddFriendActivty extends AppCompatActivity {
    private boolean isButton = true;
    private ImageView green_add_friend_back;
    private ImageView green_all_call;
    private ImageView no_allow_call;
    private ImageView green_callbox;
    private ImageView privacy_call_box;
    /**
     * Stays null until the detail request succeeds, and the null checks in every click handler
     * depend on that.
     */
    GreenDetailsBean detailsBean;
    //绿卡编号
    String greenCardId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_green_add_friend_activty);
        ButterKnife.bind(this);
        // The card id comes from the launching intent under "UserCardId". It is sent both in the
        // fetch and in the update.
        greenCardId = getIntent().getStringExtra("UserCardId");
        SharedPreferences sharedPreferences = getSharedPreferences("user_info", Context.MODE_PRIVATE);
        String userId = sharedPreferences.getString("userId", null);
        //通知栏目
        StatusBarUtil.setImmersiveStatusBar(this, true);
        //控件查询
        green_add_friend_back = findViewById(R.id.green_add_friend_back);
        green_all_call = findViewById(R.id.green_all_call);
        no_allow_call = findViewById(R.id.No_allow_call);
        green_callbox = findViewById(R.id.green_callbox);
        privacy_call_box = findViewById(R.id.privacy_call_box);
        //返回按钮
        green_add_friend_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        Map<String, Object> map = new HashMap<>();
        map.put("greenCardId", greenCardId);
        // The callback assigns detailsBean and then draws the icons, so the handlers start working
        // only after this request returns.
        RetrofitHttp.getInstance().Get("greenCard/findDetail?", map, new RetrofitHttp.Callback() {
            @Override
            public void onSuccess(String result) {
                Gson gson = new Gson();
                // The response code is not checked here, unlike the update response, so the parsed
                // data is used whatever code the server returns.
                detailsBean = gson.fromJson(result, GreenDetailsBean.class);
                showSelect();
            }

            @Override
            public void onFail(String error) {
                Toast.makeText(GreenAddFriendActivty.this, String.valueOf(error), Toast.LENGTH_LONG).show();
            }
        });
    }

    //发送请求
    @OnClick(R.id.b_send)
    public void onSendClick() {
        // Clicking send before the details arrive does nothing, because there are no flags to send
        // yet.
        if (detailsBean == null) {
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("id", greenCardId);
        // These are the flag values currently on screen, after showSelect has made addAllowAll
        // consistent with the two box flags.
        map.put("addAllowAll", detailsBean.getData().getAddAllowAll());
        map.put("addAllowCardBox", detailsBean.getData().getAddAllowCardBox());
        map.put("addAllowSecretBox", detailsBean.getData().getAddAllowSecretBox());
        RetrofitHttp.getInstance().post("greenCard/update?", map, new RetrofitHttp.Callback() {
            @Override
            public void onSuccess(String result) {
                Gson gson = new Gson();
                AddFriendBean responseBody = gson.fromJson(result, AddFriendBean.class);
                // The screen closes only on code 200. Any other code is shown to the user as a
                // bare number.
                if (responseBody.getCode() == 200) {
                    finish();
                } else {
                    Toast.makeText(GreenAddFriendActivty.this, String.valueOf(responseBody.getCode()), Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFail(String error) {
                Toast.makeText(GreenAddFriendActivty.this, String.valueOf(error), Toast.LENGTH_LONG).show();
            }
        });
    }

    //设置全不允许
    @OnClick(R.id.rl_no_all)
    public void onNoAllClick() {
        if (detailsBean == null) {
            return;
        }
        // This marks "allow none" and clears both boxes. showSelect would derive addAllowAll = 1
        // from the cleared boxes anyway.
        detailsBean.getData().setAddAllowAll(1);
        detailsBean.getData().setAddAllowCardBox(0);
        detailsBean.getData().setAddAllowSecretBox(0);
        showSelect();
    }

    //绿卡箱
    @OnClick(R.id.rl_box)
    public void onBoxClick() {
        if (detailsBean == null) {
            return;
        }
        // Flips the card-box flag between 1 and 0. Any value other than 1 counts as off and
        // becomes 1.
        if (detailsBean.getData().getAddAllowCardBox() == 1) {
            detailsBean.getData().setAddAllowCardBox(0);
        } else {
            detailsBean.getData().setAddAllowCardBox(1);
        }
        showSelect();
    }

    //私密箱
    @OnClick(R.id.rl_private)
    public void onPrivateClick() {
        if (detailsBean == null) {
            return;
        }
        if (detailsBean.getData().getAddAllowSecretBox() == 1) {
            detailsBean.getData().setAddAllowSecretBox(0);
        } else {
            detailsBean.getData().setAddAllowSecretBox(1);
        }
        showSelect();
    }

    //全部绿卡箱和私密箱
    @OnClick(R.id.rl_all)
    public void onAllClick() {
        if (detailsBean == null) {
            return;
        }
        // This turns both boxes on, so showSelect derives addAllowAll = 0 and marks the "all" icon
        // as selected.
        detailsBean.getData().setAddAllowAll(0);
        detailsBean.getData().setAddAllowCardBox(1);
        detailsBean.getData().setAddAllowSecretBox(1);
        showSelect();
    }

    //设置选择模式
    private void showSelect() {
        // The "all" icon is selected only when both boxes are 1. For example, card box 1 and
        // secret box 0 leaves it unselected.
        if (detailsBean.getData().getAddAllowCardBox() == 1 && detailsBean.getData().getAddAllowSecretBox() == 1) {
            green_all_call.setImageResource(R.mipmap.bordera);
        } else {
            green_all_call.setImageResource(R.mipmap.border);
        }
        // addAllowAll is derived from the boxes rather than kept on its own: it is 1 only when
        // both boxes are 0. For example, card box 1 and secret box 0 gives 0, so the "no one" icon
        // shows unselected.
        if (detailsBean.getData().getAddAllowCardBox() == 0 && detailsBean.getData().getAddAllowSecretBox() == 0) {
            detailsBean.getData().setAddAllowAll(1);
        } else {
            detailsBean.getData().setAddAllowAll(0);
        }
        if (detailsBean.getData().getAddAllowAll() == 0) {
            no_allow_call.setImageResource(R.mipmap.border);
        } else {
            no_allow_call.setImageResource(R.mipmap.bordera);
        }
        if (detailsBean.getData().getAddAllowCardBox() == 0) {
            green_callbox.setImageResource(R.mipmap.border);
        } else {
            green_callbox.setImageResource(R.mipmap.bordera);
        }
        if (detailsBean.getData().getAddAllowSecretBox() == 0) {
            privacy_call_box.setImageResource(R.mipmap.border);
        } else {
            privacy_call_box.setImageResource(R.mipmap.bordera);
        }
    }

}
