/*
 * Edits which boxes of one green card accept messages. On start, getData fetches the card's
 * details and stores the data part in mData only if the code is 200; any other code closes the
 * screen. The three click handlers change the acceptMessage flags in mData and call showSelect to
 * redraw the three icons. send posts the flags with the card id and closes on code 200. Unlike the
 * add-friend screen, the "all" flag is not recomputed from the boxes: turning either box off
 * clears it, but turning a box back on does not set it again.
 */
package com.evneto.socialcontact.view.greencord.greenupdata;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.evneto.socialcontact.R;
import com.evneto.socialcontact.bean.greenbean.GreenDetailsBean;
import com.evneto.socialcontact.bean.orangebean.MessageAcceptBean;
import com.evneto.tool.RetrofitHttp.RetrofitHttp;
import com.evneto.tool.utils.StatusBarUtil;

import java.util.HashMap;
import java.util.Map;

public class GreenCallActvty extends AppCompatActivity {
    /**
     * These three icons are assigned by the generated binding during ButterKnife.bind, so they are
     * set before showSelect can run.
     */
    @BindView(R.id.message_callbox)
    ImageView message_callbox;
    @BindView(R.id.message_privacy_green)
    ImageView message_privacy_green;
    @BindView(R.id.message_add_call)
    ImageView message_add_call;
    private String greenCardId;
    ImageView green_call_message_back;
    /**
     * Stays null until a fetch returns code 200, and the handlers and send return early until
     * then.
     */
    GreenDetailsBean.DataBean mData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_green_call_actvty);
        ButterKnife.bind(this);
        StatusBarUtil.setImmersiveStatusBar(this, true);
        greenCardId = this.getIntent().getStringExtra("UserCardId");
        green_call_message_back = findViewById(R.id.green_call_message_back);
        green_call_message_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The fetch runs last, after the back button is wired, and its callback fills mData and
        // the icons.
        getData();
    }
    //绿卡箱
    @OnClick(R.id.Message_CallBox_RelativeLayout)
    public void onBoxClick() {
        if (mData == null) {
            return;
        }
        // Turning a box off also clears the "all" flag, but turning it on leaves that flag alone.
        // For example, starting from all three flags at 1, one tap gives card 0 and all 0, and a
        // second tap gives card 1 with all still 0.
        if (mData.getAcceptMessageCardBox() == 1) {
            mData.setAcceptMessageCardBox(0);
            mData.setAcceptMessageAll(0);
        } else {
            mData.setAcceptMessageCardBox(1);
        }
        showSelect();
    }

    //私密箱
    @OnClick(R.id.Message_Privacy_Green_RelativeLayout)
    public void onPrivateClick() {
        if (mData == null) {
            return;
        }
        if (mData.getAcceptMessageSecretBox() == 1) {
            mData.setAcceptMessageSecretBox(0);
            mData.setAcceptMessageAll(0);
        } else {
            mData.setAcceptMessageSecretBox(1);
        }
        showSelect();
    }

    //全部绿卡箱和私密箱
    @OnClick(R.id.Message_Add_Call_RelativeLayout)
    public void onAllClick() {
        if (mData == null) {
            return;
        }
        // This is the only place that sets the "all" flag to 1, and it turns both boxes on along
        // with it.
        mData.setAcceptMessageAll(1);
        mData.setAcceptMessageSecretBox(1);
        mData.setAcceptMessageCardBox(1);
        showSelect();
    }

    private void showSelect() {
        // Each icon reflects its own flag only: a value of 0 shows the plain border and any other
        // value shows the selected one.
        if (mData.getAcceptMessageCardBox() == 0) {
            message_callbox.setImageResource(R.drawable.border);
        } else {
            message_callbox.setImageResource(R.drawable.bordera);
        }
        if (mData.getAcceptMessageSecretBox() == 0) {
            message_privacy_green.setImageResource(R.drawable.border);
        } else {
            message_privacy_green.setImageResource(R.drawable.bordera);
        }
        if (mData.getAcceptMessageAll() == 0) {
            message_add_call.setImageResource(R.drawable.border);
        } else {
            message_add_call.setImageResource(R.drawable.bordera);
        }
    }

    private void getData() {
        Map<String, Object> map = new HashMap<>();
        map.put("greenCardId", greenCardId);
        RetrofitHttp.getInstance().Get("greenCard/findDetail?", map, new RetrofitHttp.Callback() {
            @Override
            public void onSuccess(String result) {
                Gson gson = new Gson();
                GreenDetailsBean detailsBean = gson.fromJson(result, GreenDetailsBean.class);
                // A non-200 code closes the screen, so the user never sees icons without data
                // behind them.
                if (detailsBean.getCode() == 200) {
                    mData = detailsBean.getData();
                    showSelect();
                }
                else{
                    finish();
                }
            }

            @Override
            public void onFail(String error) {
                // A transport failure only shows a toast. mData stays null and every handler keeps
                // doing nothing.
                Toast.makeText(GreenCallActvty.this, "失败", Toast.LENGTH_LONG).show();
            }
        });
    }

    @OnClick(R.id.b_send)
    public void onSendClick() {
        send();
    }

    private void send() {
        if (mData == null) {
            return;
        }
        Map<String, Object> map = new HashMap<>();
        // All three flags are sent as they are, including an "all" value that may be 0 even while
        // both boxes are 1.
        map.put("acceptMessageSecretBox", mData.getAcceptMessageSecretBox());
        map.put("acceptMessageCardBox", mData.getAcceptMessageCardBox());
        map.put("acceptMessageAll", mData.getAcceptMessageAll());
        map.put("id", greenCardId);
        RetrofitHttp.getInstance().post("greenCard/update?", map, new RetrofitHttp.Callback() {
            @Override
            public void onSuccess(String result) {
                Gson gson = new Gson();
                MessageAcceptBean responseBody = gson.fromJson(result, MessageAcceptBean.class);
                // Only code 200 closes the screen. Any other code leaves the user's choices in
                // place so they can try again.
                if (responseBody.getCode() == 200) {
                    finish();
                } else {
                    Toast.makeText(GreenCallActvty.this, "失败", Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFail(String error) {
                Toast.makeText(GreenCallActvty.this, "失败", Toast.LENGTH_LONG).show();
            }
        });

    }
}
