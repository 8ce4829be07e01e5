/*
 * Builds a temporary group from values that sibling screens keep in shared preferences, posts it
 * to the server and, when a red-packet amount is stored, asks for a payment order and pays it.
 * onResume reloads the five stored values into fields and labels each time the screen comes to the
 * front, and createGroup and payPacket read those fields rather than the text views. A successful
 * creation posts CreateGroupEvent, then either finishes or goes on to payPacket. The payment
 * result comes back from a worker thread through mHandler.
 */
package com.evneto.socialcontact.view.map.groupservice;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.alipay.sdk.app.PayTask;
import com.evneto.event.CreateGroupEvent;
import com.evneto.socialcontact.R;
import com.evneto.socialcontact.bean.mapbean.CreateGroupBean;
import com.evneto.socialcontact.bean.paybean.GoShoppingPayBean;
import com.evneto.socialcontact.view.AliPayResult;
import com.evneto.socialcontact.view.map.packet.MapPacketActivty;
import com.evneto.socialcontact.view.map.packet.MapPaySucceedActivty;
import com.evneto.tool.RetrofitHttp.RetrofitHttp;
import com.evneto.tool.utils.StatusBarUtil;
import com.google.gson.Gson;
import com.luck.picture.lib.tools.ToastUtils;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * Making a temporary group (MapWindow's second entry). Its name, most members, introduction and red
 * packet are each set on a screen of their own (MapNameActivty, MapNumberActivty,
 * MapIntroduceActivty, MapPacketActivty), which stores the value and opens this screen again; so this
 * one closes when it opens them, and shows what is stored each time it shows. The group is made at
 * the place the map stored, with the card the user acts with ("UserCard1"); a red packet's order
 * then goes to the server and is paid through Alipay.
 */
public class GroupActivitiesActivty extends AppCompatActivity {

    /**
     * Set as msg.what on the payment-result message sent to mHandler.
     */
    private static final int SDK_PAY_FLAG = 1;
    private TextView tv_name, tv_number, tv_introduce, tv_packet;
    /**
     * Copies of the stored values, refreshed in onResume. Each is "" when nothing is stored,
     * because stored() defaults to "".
     */
    private String name, number, introduce, amount, count;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_group_activities);
        StatusBarUtil.setImmersiveStatusBar(this, true);
        tv_name = findViewById(R.id.map_perpetual_text_name);
        tv_number = findViewById(R.id.map_perpetual_number);
        tv_introduce = findViewById(R.id.map_perpetual_text_introduce);
        tv_packet = findViewById(R.id.map_perpetual_text_packet);
        findViewById(R.id.group_activities_back).setOnClickListener(v -> finish());
        // Each editor opens through open(), which also finishes this screen.
        findViewById(R.id.map_perpetal_name).setOnClickListener(v -> open(MapNameActivty.class));
        findViewById(R.id.map_perpetal_number_intent).setOnClickListener(v -> open(MapNumberActivty.class));
        findViewById(R.id.map_perpetal_introduce).setOnClickListener(v -> open(MapIntroduceActivty.class));
        findViewById(R.id.map_perpetual_packet).setOnClickListener(v -> open(MapPacketActivty.class));
        findViewById(R.id.create_group).setOnClickListener(v -> createGroup());
    }

    @Override
    protected void onResume() {
        super.onResume();
        // These are read on every resume, not once in onCreate, so a value saved by another screen
        // shows as soon as this one is in front again.
        name = stored("name");
        number = stored("maxValue");
        introduce = stored("introduce");
        amount = stored("amount");
        count = stored("count");
        tv_name.setText(name);
        tv_number.setText(number);
        tv_introduce.setText(introduce);
        // Amount "10" with count "5" shows "10元/5个". An empty amount leaves the label blank even
        // when a count is stored.
        tv_packet.setText(TextUtils.isEmpty(amount) ? "" : amount + "元/" + count + "个");
    }

    /** What the screen of that name stored: each keeps its value in the file of the same name. */
    private String stored(String key) {
        // A missing key gives "" and never null, so the TextUtils.isEmpty checks in createGroup
        // cover both unset and cleared values.
        return getSharedPreferences(key, MODE_PRIVATE).getString(key, "");
    }

    private void open(Class<?> screen) {
        startActivity(new Intent(this, screen));
        // Finishing right after starting the editor takes this screen off the back stack. onCreate
        // and onResume run afresh when it is opened again.
        finish();
    }

    private void createGroup() {
        // Only the name and the member count are required. The introduction and red packet may be
        // empty.
        if (TextUtils.isEmpty(name)) {
            ToastUtils.s(this, "请输入群组名称");
            return;
        }
        if (TextUtils.isEmpty(number)) {
            ToastUtils.s(this, "请输入群组最大人数");
            return;
        }
        SharedPreferences card = getSharedPreferences("UserCard1", MODE_PRIVATE);
        SharedPreferences lbs = getSharedPreferences("GaoDeMap", MODE_PRIVATE);
        // userId is null when "user_info" has no "userId"; it goes into the request as it is.
        String userId = getSharedPreferences("user_info", MODE_PRIVATE).getString("userId", null);
        Map<String, Object> map = new HashMap<>();
        map.put("userId", userId);
        map.put("cardId", card.getString("userCardID", ""));
        map.put("cardImage", card.getString("userCardImage", ""));
        map.put("cardName", card.getString("userCardName", ""));
        map.put("cardType", card.getString("userCardType", ""));
        map.put("name", name);
        map.put("maxValue", number);
        map.put("introduce", introduce);
        // The location fields are read as strings from the "GaoDeMap" preferences and are "" when
        // absent.
        map.put("province", lbs.getString("province", ""));
        map.put("city", lbs.getString("city", ""));
        map.put("district", lbs.getString("district", ""));
        map.put("latitude", lbs.getString("latitude", ""));
        map.put("longitude", lbs.getString("longitude", ""));
        // Every group made here is sent with the integer type 0.
        map.put("type", 0);
        RetrofitHttp.getInstance().post("map/mapGroup/insert?", map, new RetrofitHttp.Callback() {
            @Override
            public void onSuccess(String res) {
                CreateGroupBean createGroupBean = new Gson().fromJson(res, CreateGroupBean.class);
                // Only the response code is checked; any code other than 200 counts as failure. On
                // success, getData() is later handed to payPacket as the groupId.
                if (createGroupBean.getCode() != 200) {
                    Toast.makeText(GroupActivitiesActivty.this, "创建失败", Toast.LENGTH_LONG).show();
                    return;
                }
                // The event is posted once the group exists and before any payment, so listeners
                // hear of the group even if paying the packet then fails.
                EventBus.getDefault().post(new CreateGroupEvent());
                if (TextUtils.isEmpty(amount)) {
                    Toast.makeText(GroupActivitiesActivty.this, "创建成功", Toast.LENGTH_LONG).show();
                    finish();
                } else {
                    // With a packet, the screen stays open until the payment outcome arrives in
                    // mHandler.
                    payPacket(userId, createGroupBean.getData());
                }
            }

            @Override
            public void onFail(String error) {
                Toast.makeText(GroupActivitiesActivty.this, "创建失败", Toast.LENGTH_LONG).show();
            }
        });
    }

    /** Asks the server for the red packet's Alipay order, then pays it with the SDK on a thread of its own. */
    private void payPacket(String userId, String groupId) {
        // amount and count are sent as the stored strings, unparsed.
        Map<String, Object> map = new HashMap<>();
        map.put("userId", userId);
        map.put("groupId", groupId);
        map.put("amount", amount);
        map.put("count", count);
        RetrofitHttp.getInstance().post("map/mapGroup/saveMapGroupRedPackage?", map, new RetrofitHttp.Callback() {
            @Override
            public void onSuccess(String res) {
                GoShoppingPayBean order = new Gson().fromJson(res, GoShoppingPayBean.class);
                // On a non-200 code, the order's data string itself is shown as the toast text.
                if (order.getCode() != 200) {
                    Toast.makeText(GroupActivitiesActivty.this, order.getData(), Toast.LENGTH_LONG).show();
                    return;
                }
                // payV2 blocks until the Alipay SDK returns, so it runs off the main thread. The
                // result map travels back through mHandler so that UI work happens on the main
                // thread.
                new Thread(() -> {
                    Map<String, String> result = new PayTask(GroupActivitiesActivty.this).payV2(order.getData(), true);
                    Message msg = new Message();
                    msg.what = SDK_PAY_FLAG;
                    msg.obj = result;
                    mHandler.sendMessage(msg);
                }).start();
            }

            @Override
            public void onFail(String error) {
            }
        });
    }

    /** resultStatus 9000 alone is a payment made; anything else leaves the packet unpaid. */
    @SuppressLint("HandlerLeak")
    private final Handler mHandler = new Handler() {
        @Override
        @SuppressWarnings("unchecked")
        public void handleMessage(Message msg) {
            // AliPayResult wraps the result map that payV2 returned.
            AliPayResult payResult = new AliPayResult((Map<String, String>) msg.obj);
            if (TextUtils.equals(payResult.getResultStatus(), "9000")) {
                // On success this opens MapPaySucceedActivty and closes. Any other status only
                // shows a toast, and the screen stays open.
                startActivity(new Intent(GroupActivitiesActivty.this, MapPaySucceedActivty.class));
                finish();
            } else {
                Toast.makeText(GroupActivitiesActivty.this, "支付失败", Toast.LENGTH_LONG).show();
            }
        }
    };
}
