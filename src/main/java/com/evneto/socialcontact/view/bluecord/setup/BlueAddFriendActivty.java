/*
 * Keeps three int flags as the state every handler shares. The findDetail callback fills them and
 * sets loaded, each row click rewrites them and repaints through showSelect, and the send button
 * posts them as they stand. Because showSelect rederives addAllowAll from the two box flags,
 * addAllowAll is 1 exactly when both boxes are 0 whenever send runs.
 */
package com.evneto.socialcontact.view.bluecord.setup;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;
import com.evneto.socialcontact.R;
import com.evneto.socialcontact.bean.addfriendbean.AddFriendBean;
import com.evneto.tool.RetrofitHttp.RetrofitHttp;
import com.evneto.tool.utils.StatusBarUtil;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Edits who may add the blue card in the "UserCardId" extra as a friend: an addAllowAll flag plus
 * card-box and secret-box flags. The flags are read from blueCard/findDetail, toggled locally,
 * then posted back to blueCard/update, as the green card's screen does.
 */
public class BlueAddFriendActivty extends AppCompatActivity {
    /**
     * Mark for both boxes, lit only when the card box and the secret box are both 1.
     */
    private ImageView blue_all_call;
    /**
     * Mark for nobody-may-add, painted from addAllowAll.
     */
    private ImageView blue_no_allow_call;
    private ImageView blue_callbox;
    private ImageView blue_privacy_call_box;
    //蓝卡编号
    private String blueCardId;
    /** False until findDetail has answered; every click handler returns early until then. */
    private boolean loaded;
    /**
     * 1 for nobody-may-add; after showSelect it is 0 whenever at least one box is open.
     */
    private int addAllowAll;
    /**
     * A click toggles any value other than 1 to 1, so an unexpected value from the server becomes
     * 1 on its first click.
     */
    private int addAllowCardBox;
    private int addAllowSecretBox;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_blue_add_friend_activty);
        StatusBarUtil.setImmersiveStatusBar(this, true);
        // Read once and sent with both the detail request and the update.
        blueCardId = getIntent().getStringExtra("UserCardId");
        blue_all_call = findViewById(R.id.blue_all_call);
        blue_no_allow_call = findViewById(R.id.blue_no_allow_call);
        blue_callbox = findViewById(R.id.blue_callbox);
        blue_privacy_call_box = findViewById(R.id.blue_privacy_call_box);
        findViewById(R.id.blue_add_friend_back).setOnClickListener(v -> finish());
        findViewById(R.id.rl_no_all).setOnClickListener(v -> onNoAllClick());
        findViewById(R.id.rl_box).setOnClickListener(v -> onBoxClick());
        findViewById(R.id.rl_private).setOnClickListener(v -> onPrivateClick());
        findViewById(R.id.rl_all).setOnClickListener(v -> onAllClick());
        findViewById(R.id.b_send).setOnClickListener(v -> onSendClick());

        Map<String, Object> map = new HashMap<>();
        map.put("id", blueCardId);
        // Until this reply arrives, loaded stays false and every handler except back does nothing.
        RetrofitHttp.getInstance().Get("blueCard/findDetail?", map, new RetrofitHttp.Callback() {
            @Override
            public void onSuccess(String result) {
                try {
                    // BlueBean does not carry the addAllow* flags, so they are read from the reply.
                    JSONObject data = new JSONObject(result).getJSONObject("data");
                    // optInt gives 0 for a missing or non-numeric flag, so an absent flag reads as
                    // off instead of failing.
                    addAllowAll = data.optInt("addAllowAll");
                    addAllowCardBox = data.optInt("addAllowCardBox");
                    addAllowSecretBox = data.optInt("addAllowSecretBox");
                    loaded = true;
                    showSelect();
                } catch (JSONException e) {
                    e.printStackTrace();
                    Toast.makeText(BlueAddFriendActivty.this, String.valueOf(e.getMessage()), Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFail(String error) {
                Toast.makeText(BlueAddFriendActivty.this, String.valueOf(error), Toast.LENGTH_LONG).show();
            }
        });
    }

    //发送请求
    private void onSendClick() {
        if (!loaded) {
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("id", blueCardId);
        // Sent as they stand after the last showSelect, so addAllowAll agrees with the boxes.
        map.put("addAllowAll", addAllowAll);
        map.put("addAllowCardBox", addAllowCardBox);
        map.put("addAllowSecretBox", addAllowSecretBox);
        RetrofitHttp.getInstance().post("blueCard/update?", map, new RetrofitHttp.Callback() {
            @Override
            public void onSuccess(String result) {
                AddFriendBean responseBody = new Gson().fromJson(result, AddFriendBean.class);
                // Only code 200 closes the screen; any other code is shown as a bare number, and
                // the screen stays open for another try.
                if (responseBody.getCode() == 200) {
                    finish();
                } else {
                    Toast.makeText(BlueAddFriendActivty.this, String.valueOf(responseBody.getCode()), Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFail(String error) {
                Toast.makeText(BlueAddFriendActivty.this, String.valueOf(error), Toast.LENGTH_LONG).show();
            }
        });
    }

    //设置全不允许
    private void onNoAllClick() {
        if (!loaded) {
            return;
        }
        // Clearing both boxes would make showSelect derive addAllowAll 1 anyway.
        addAllowAll = 1;
        addAllowCardBox = 0;
        addAllowSecretBox = 0;
        showSelect();
    }

    //名片箱
    private void onBoxClick() {
        if (!loaded) {
            return;
        }
        // Turning off the last open box makes showSelect set addAllowAll to 1; boxes 1,0 become
        // 0,0 after a click here.
        addAllowCardBox = addAllowCardBox == 1 ? 0 : 1;
        showSelect();
    }

    //私密箱
    private void onPrivateClick() {
        if (!loaded) {
            return;
        }
        addAllowSecretBox = addAllowSecretBox == 1 ? 0 : 1;
        showSelect();
    }

    //全部名片箱和私密箱
    private void onAllClick() {
        if (!loaded) {
            return;
        }
        // Opening both boxes would make showSelect derive addAllowAll 0 anyway.
        addAllowAll = 0;
        addAllowCardBox = 1;
        addAllowSecretBox = 1;
        showSelect();
    }

    /**
     * Paints the four marks. addAllowAll == 1 means "nobody may add" and is re-derived from the two
     * boxes before the none-mark is painted.
     */
    private void showSelect() {
        // Worked through: boxes 1,1 light this mark and clear the none-mark; 1,0 light only the
        // card-box mark; 0,0 light only the none-mark.
        blue_all_call.setImageResource(addAllowCardBox == 1 && addAllowSecretBox == 1 ? R.mipmap.bordera : R.mipmap.border);
        // Rederived here, whatever the server sent, so the none-mark and the posted value cannot
        // disagree with the boxes.
        addAllowAll = addAllowCardBox == 0 && addAllowSecretBox == 0 ? 1 : 0;
        blue_no_allow_call.setImageResource(addAllowAll == 0 ? R.mipmap.border : R.mipmap.bordera);
        blue_callbox.setImageResource(addAllowCardBox == 0 ? R.mipmap.border : R.mipmap.bordera);
        blue_privacy_call_box.setImageResource(addAllowSecretBox == 0 ? R.mipmap.border : R.mipmap.bordera);
    }
}
