/*
 * Lets the user choose which boxes may message one blue card, and saves the choice. onCreate wires
 * the rows and calls getData, which reads the three flags into int fields and sets loaded. Each
 * row's handler edits those fields and calls showSelect to redraw the three icons, and send posts
 * all three fields with the card id. Nothing reaches the server until send, so leaving the screen
 * drops the edits.
 */
package com.evneto.socialcontact.view.bluecord.setup;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;
import com.evneto.socialcontact.R;
import com.evneto.socialcontact.bean.orangebean.MessageAcceptBean;
import com.evneto.tool.RetrofitHttp.RetrofitHttp;
import com.evneto.tool.utils.StatusBarUtil;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Edits which boxes may message the blue card in the "UserCardId" extra: card box, secret box and
 * an acceptMessageAll flag, read from blueCard/findDetail and sent to blueCard/update, as the
 * green card's screen does.
 */
public class BlueCallMessageActivty extends AppCompatActivity {
    private ImageView message_callbox;
    private ImageView message_privacy_blue;
    private ImageView message_add_call;
    /**
     * The card id from the intent; it is sent as id to both findDetail and update.
     */
    private String blueCardId;
    /** False until findDetail has answered 200; every click handler returns early until then. */
    private boolean loaded;
    /**
     * showSelect reads each flag as off when 0 and on for any other value. getData fills them, the
     * row handlers change them and send posts them.
     */
    private int acceptMessageAll;
    private int acceptMessageCardBox;
    private int acceptMessageSecretBox;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_blue_call_message_activty);
        StatusBarUtil.setImmersiveStatusBar(this, true);
        blueCardId = getIntent().getStringExtra("UserCardId");
        message_callbox = findViewById(R.id.message_callbox);
        message_privacy_blue = findViewById(R.id.message_privacy_blue);
        message_add_call = findViewById(R.id.message_add_call);
        // Clicks go to the whole rows, not to the icons inside them.
        findViewById(R.id.blue_call_message_back).setOnClickListener(v -> finish());
        findViewById(R.id.Message_CallBox_RelativeLayout).setOnClickListener(v -> onBoxClick());
        findViewById(R.id.Message_Privacy_Blue_RelativeLayout).setOnClickListener(v -> onPrivateClick());
        findViewById(R.id.Message_Add_Call_RelativeLayout).setOnClickListener(v -> onAllClick());
        findViewById(R.id.b_send).setOnClickListener(v -> send());
        getData();
    }

    //名片箱
    private void onBoxClick() {
        if (!loaded) {
            return;
        }
        // Turning a box off also clears acceptMessageAll; turning it on leaves it as it is.
        if (acceptMessageCardBox == 1) {
            // Example: with all three at 1, tapping this row gives card box 0, all 0 and secret
            // box 1. Tapping it again sets card box back to 1, but all stays 0.
            acceptMessageCardBox = 0;
            acceptMessageAll = 0;
        } else {
            acceptMessageCardBox = 1;
        }
        showSelect();
    }

    //私密箱
    private void onPrivateClick() {
        if (!loaded) {
            return;
        }
        // This follows the same rule as onBoxClick, so the all row is unchecked as soon as the
        // secret box is.
        if (acceptMessageSecretBox == 1) {
            acceptMessageSecretBox = 0;
            acceptMessageAll = 0;
        } else {
            acceptMessageSecretBox = 1;
        }
        showSelect();
    }

    //全部名片箱和私密箱
    private void onAllClick() {
        if (!loaded) {
            return;
        }
        // The all row only turns flags on; it is cleared by unchecking either box.
        acceptMessageAll = 1;
        acceptMessageSecretBox = 1;
        acceptMessageCardBox = 1;
        showSelect();
    }

    private void showSelect() {
        // bordera is drawn for a non-zero flag and border for 0.
        message_callbox.setImageResource(acceptMessageCardBox == 0 ? R.mipmap.border : R.mipmap.bordera);
        message_privacy_blue.setImageResource(acceptMessageSecretBox == 0 ? R.mipmap.border : R.mipmap.bordera);
        message_add_call.setImageResource(acceptMessageAll == 0 ? R.mipmap.border : R.mipmap.bordera);
    }

    private void getData() {
        Map<String, Object> map = new HashMap<>();
        map.put("id", blueCardId);
        RetrofitHttp.getInstance().Get("blueCard/findDetail?", map, new RetrofitHttp.Callback() {
            @Override
            public void onSuccess(String result) {
                try {
                    JSONObject reply = new JSONObject(result);
                    // A non-200 code closes the screen.
                    if (reply.optInt("code") == 200) {
                        // BlueBean does not carry the acceptMessage* flags, so they are read from
                        // the reply.
                        JSONObject data = reply.getJSONObject("data");
                        // optInt gives 0 for a missing or non-numeric key, so an absent flag loads
                        // as off.
                        acceptMessageAll = data.optInt("acceptMessageAll");
                        acceptMessageCardBox = data.optInt("acceptMessageCardBox");
                        acceptMessageSecretBox = data.optInt("acceptMessageSecretBox");
                        // loaded is set before showSelect; from here on the row handlers and send
                        // act.
                        loaded = true;
                        showSelect();
                    } else {
                        finish();
                    }
                } catch (JSONException e) {
                    // A reply without a data object lands here. loaded stays false and the screen
                    // stays open, but every row and the send button do nothing.
                    e.printStackTrace();
                }
            }

            @Override
            public void onFail(String error) {
                Toast.makeText(BlueCallMessageActivty.this, "失败", Toast.LENGTH_LONG).show();
                finish();
            }
        });
    }

    private void send() {
        if (!loaded) {
            return;
        }
        Map<String, Object> map = new HashMap<>();
        // All three flags are posted together, so the whole state is sent rather than only the one
        // that changed.
        map.put("acceptMessageSecretBox", acceptMessageSecretBox);
        map.put("acceptMessageCardBox", acceptMessageCardBox);
        map.put("acceptMessageAll", acceptMessageAll);
        map.put("id", blueCardId);
        RetrofitHttp.getInstance().post("blueCard/update?", map, new RetrofitHttp.Callback() {
            @Override
            public void onSuccess(String result) {
                MessageAcceptBean responseBody = new Gson().fromJson(result, MessageAcceptBean.class);
                if (responseBody.getCode() == 200) {
                    // Only a 200 code closes the screen. Any other code toasts and keeps the
                    // edits, so send can be pressed again.
                    finish();
                } else {
                    Toast.makeText(BlueCallMessageActivty.this, "失败", Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFail(String error) {

            }
        });
    }
}
