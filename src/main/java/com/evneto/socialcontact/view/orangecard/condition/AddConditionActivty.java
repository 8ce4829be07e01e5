/*
 * Edits which sources may add the user to an orange card. It loads the card's detail using the id
 * passed in the intent, keeps the returned DataBean as shared state, and lets taps on the rows
 * change its five add-allow flags. Each ButterKnife-bound handler does nothing until that load has
 * succeeded; otherwise it changes flags and then calls showSelect, which settles addAllowAll and
 * redraws six check icons. The send row posts the current flags back and closes the screen once
 * the server reports success.
 */
package com.evneto.socialcontact.view.orangecard.condition;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.evneto.socialcontact.R;
import com.evneto.socialcontact.bean.orangebean.OrangeMessageBean;
import com.evneto.tool.RetrofitHttp.RetrofitHttp;
import com.evneto.tool.utils.StatusBarUtil;

import java.util.HashMap;
import java.util.Map;

public class AddConditionActivty extends AppCompatActivity {

    private ImageView add_condition_back,card_call_card,fans_box,pribacy_box_card,
            attention_box,condition_all_card, add_condition_yes;
    /**
     * Card id from the "UserCardId" extra; it is sent as orangeCardId when loading and as id when
     * saving.
     */
    private String orangeCardId;
    /**
     * Null until getData succeeds. Every bound handler returns early while it is null, so taps
     * before the load, or after a failed one, change and send nothing.
     */
    OrangeMessageBean.DataBean data;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_condition_activty);
        // Binding must follow setContentView, because it looks up the click rows in the window's
        // view tree that the layout has just filled.
        ButterKnife.bind(this);
        StatusBarUtil.setImmersiveStatusBar(this,true);
        orangeCardId = getIntent().getStringExtra("UserCardId");
        add_condition_back = findViewById(R.id.add_condition_back);
        add_condition_yes = findViewById(R.id.add_condition_yes);
        card_call_card = findViewById(R.id.card_call_card);
        pribacy_box_card = findViewById(R.id.pribacy_box_card);
        fans_box = findViewById(R.id.fans_box);
        attention_box = findViewById(R.id.attention_box);
        condition_all_card = findViewById(R.id.condition_all_card);
        add_condition_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // The load is asynchronous, so the icons keep their layout state until the response
        // arrives.
        getData();
    }
    @OnClick(R.id.b_send)
    public void onSendClick(){
        if (data == null) {
            return;
        }
        updata();
    }
    /**
     * Opposite of onAllBoxClick: addAllowAll goes to 1 and all four sources go to 0, so the top
     * icon is drawn on and the other five off.
     */
    @OnClick(R.id.rl_all_no) //不接收
    public void onAllNoClick(){
        if (data == null) {
            return;
        }
        data.setAddAllowAll(1);
        data.setAddAllowCardBox(0);
        data.setAddAllowFans(0);
        data.setAddAllowFollow(0);
        data.setAddAllowSecretBox(0);
        showSelect();
    }
    /**
     * Same toggle as the other three source handlers. Turning a source on clears addAllowAll;
     * turning it off leaves addAllowAll alone and lets showSelect decide. Example: from
     * addAllowAll 1, a tap sets cardBox 1 and all 0; a second tap sets cardBox 0, and showSelect,
     * finding no source on, sets all to 2.
     */
    @OnClick(R.id.rl_card_box) //卡片盒
    public void onCardBox(){
        if (data == null) {
            return;
        }
        if (data.getAddAllowCardBox() == 1) {
            data.setAddAllowCardBox(0);
        } else {
            data.setAddAllowCardBox(1);
            data.setAddAllowAll(0);
        }
        showSelect();
    }
    @OnClick(R.id.rl_private_box) //私密盒
    public void onRrivateBox(){
        if (data == null) {
            return;
        }
        if (data.getAddAllowSecretBox() == 1) {
            data.setAddAllowSecretBox(0);
        } else {
            data.setAddAllowSecretBox(1);
            data.setAddAllowAll(0);
        }
        showSelect();
    }
    @OnClick(R.id.rl_fans) //粉丝
    public void onFansClick(){
        if (data == null) {
            return;
        }
        if (data.getAddAllowFans() == 1) {
            data.setAddAllowFans(0);
        } else {
            data.setAddAllowFans(1);
            data.setAddAllowAll(0);
        }
        showSelect();
    }
    @OnClick(R.id.rl_subscribe) //订阅
    public void onSubscribeClick(){
        if (data == null) {
            return;
        }
        if (data.getAddAllowFollow() == 1) {
            data.setAddAllowFollow(0);
        } else {
            data.setAddAllowFollow(1);
            data.setAddAllowAll(0);
        }
        showSelect();
    }
    /**
     * Turns every source on and addAllowAll to 0, so otherAll stays true in showSelect and the
     * all-partitions icon is drawn on.
     */
    @OnClick(R.id.rl_all_box) //所有分区
    public void onAllBoxClick(){
        if (data == null) {
            return;
        }
        data.setAddAllowAll(0);
        data.setAddAllowCardBox(1);
        data.setAddAllowSecretBox(1);
        data.setAddAllowFans(1);
        data.setAddAllowFollow(1);
        showSelect();
    }

    /**
     * Recomputed on each showSelect call; it ends true only when all four source flags equal 1.
     */
    boolean otherAll = true;

    /**
     * True when at least one of the four source flags is exactly 1; any other value counts as off.
     */
    private boolean haveOtherSelect() {
        if (data.getAddAllowCardBox() == 1) return true;
        if (data.getAddAllowSecretBox() == 1) return true;
        if (data.getAddAllowFans() == 1) return true;
        if (data.getAddAllowFollow() == 1) return true;
        return false;
    }

    /**
     * Redraws from data alone, so it must run after each change to the flags; bordera marks a flag
     * equal to 1 and border any other value.
     */
    private void showSelect() {
        otherAll = true;
        // With no source on and addAllowAll not 1, addAllowAll becomes 2 before anything is drawn,
        // and updata sends that value.
        if (!haveOtherSelect() && data.getAddAllowAll() != 1) {
            data.setAddAllowAll(2);
        }
        if (data.getAddAllowAll() == 1) {
            add_condition_yes.setImageResource(R.mipmap.bordera);
        } else {
            add_condition_yes.setImageResource(R.mipmap.border);
        }
        if (data.getAddAllowCardBox() == 1) {
            card_call_card.setImageResource(R.mipmap.bordera);
        } else {
            card_call_card.setImageResource(R.mipmap.border);
            otherAll = false;
        }
        if (data.getAddAllowFans() == 1) {
            fans_box.setImageResource(R.mipmap.bordera);
        } else {
            fans_box.setImageResource(R.mipmap.border);
            otherAll = false;
        }

        if (data.getAddAllowFollow() == 1) {
            attention_box.setImageResource(R.mipmap.bordera);
        } else {
            attention_box.setImageResource(R.mipmap.border);
            otherAll = false;
        }
        if (data.getAddAllowSecretBox() == 1) {
            pribacy_box_card.setImageResource(R.mipmap.bordera);
        } else {
            pribacy_box_card.setImageResource(R.mipmap.border);
            otherAll = false;
        }

        // Drawn on only when all four sources are on, for example after onAllBoxClick; a single
        // source not at 1 draws this icon off.
        if (otherAll) {
            condition_all_card.setImageResource(R.mipmap.bordera);
        } else {
            condition_all_card.setImageResource(R.mipmap.border);
        }
    }

    /**
     * Queries the card's detail; on success the parsed data replaces the field and is drawn. A
     * failed request is ignored, which leaves data null and the handlers inert.
     */
    private void getData() {
        Map<String, Object> map = new HashMap<>();
        map.put("orangeCardId", orangeCardId);
        RetrofitHttp.getInstance().Get("orangeCard/findDetail?", map, new RetrofitHttp.Callback() {
            @Override
            public void onSuccess(String response) {
                OrangeMessageBean orangeMessageBean = new Gson().fromJson(response, OrangeMessageBean.class);
                data = orangeMessageBean.getData();
                showSelect();
            }

            @Override
            public void onFail(String response) {
            }
        });
    }

    /**
     * Sends the id plus all five flags as they stand, including an addAllowAll of 2 set by
     * showSelect. The screen closes only in onSuccess, so after a failed post the user stays here
     * with the edits still held in data.
     */
    private void updata() {
        try {
            Map<String, Object> map = new HashMap<>();
            map.put("id", orangeCardId);
            map.put("addAllowAll", data.getAddAllowAll());
            map.put("addAllowCardBox", data.getAddAllowCardBox());
            map.put("addAllowFans", data.getAddAllowFans());
            map.put("addAllowFollow", data.getAddAllowFollow());
            map.put("addAllowSecretBox", data.getAddAllowSecretBox());
            RetrofitHttp.getInstance().post("orangeCard/update", map, new RetrofitHttp.Callback() {
                @Override
                public void onSuccess(String response) {
                    finish();
                }

                @Override
                public void onFail(String response) {
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
