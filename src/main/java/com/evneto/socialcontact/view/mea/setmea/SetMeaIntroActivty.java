/*
 * Lets the user edit a mea's introduction text. The mea id and current text come from the intent
 * extras "id" and "msg". The confirm button posts the id, the stored user id and the text to
 * mea/update?. A reply code of 200 posts a MeaSetEvent on the default EventBus and closes the
 * screen; any other code, or a network failure, shows a toast. dispatchTouchEvent hides the soft
 * keyboard when a press lands outside the focused EditText.
 */
package com.evneto.socialcontact.view.mea.setmea;

import android.content.Context;
import android.os.Bundle;
import android.os.IBinder;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;
import com.evneto.advertisement.utils.UserUtil;
import com.evneto.event.MeaSetEvent;
import com.evneto.socialcontact.R;
import com.evneto.socialcontact.bean.meabean.setbean.UpNameBean;
import com.evneto.tool.RetrofitHttp.RetrofitHttp;
import com.evneto.tool.utils.StatusBarUtil;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class SetMeaIntroActivty extends AppCompatActivity {

    private ImageView mymea_intro_back;
    private EditText mymea_intro_edit;
    private Button mymea_intro_dui;
    /**
     * The mea id from the starting intent, sent back unchanged with each update.
     */
    String id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_mea_intro_activty);
        mymea_intro_back = findViewById(R.id.mymea_intro_back);
        mymea_intro_edit = findViewById(R.id.mymea_intro_edit);
        mymea_intro_dui = findViewById(R.id.mymea_intro_dui);

        StatusBarUtil.setImmersiveStatusBar(this, true);
        id = getIntent().getStringExtra("id");
        String msg = getIntent().getStringExtra("msg");
        mymea_intro_edit.setText(msg);

        mymea_intro_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SetMeaIntroActivty.this.finish();
            }
        });
        mymea_intro_dui.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Built fresh on each tap, so every request carries the field's text at the moment
                // of the click.
                Map map = new HashMap();
                map.put("id", id);
                // The user id is fetched at click time through UserUtil rather than cached in
                // onCreate.
                map.put("userId", UserUtil.getUserId(SetMeaIntroActivty.this));
                map.put("introduce", mymea_intro_edit.getText().toString());
                RetrofitHttp.getInstance().post("mea/update?", map, new RetrofitHttp.Callback() {
                    @Override
                    public void onSuccess(String result) {
                        UpNameBean bean = new Gson().fromJson(result, UpNameBean.class);
                        // Only code 200 counts as success; a reply that parses but carries another
                        // code keeps the user on this screen.
                        if (bean.getCode() == 200) {
                            // The event is posted before finishing, so EventBus subscribers learn
                            // of the change as this screen closes.
                            EventBus.getDefault().post(new MeaSetEvent());
                            SetMeaIntroActivty.this.finish();
                        } else {
                            Toast.makeText(SetMeaIntroActivty.this, "修改失败", Toast.LENGTH_LONG).show();
                        }
                    }

                    // A network failure shows a toast and leaves the screen open.
                    @Override
                    public void onFail(String errorMsg) {
                        Toast.makeText(SetMeaIntroActivty.this, "修改失败", Toast.LENGTH_LONG).show();
                    }
                });
            }
        });
    }

    /**
     * Runs for every touch before the views receive it; only ACTION_DOWN is checked, so the
     * keyboard test runs once per gesture, and the event is always passed on so the tap still
     * reaches its target.
     */
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View view = getCurrentFocus();
            hideKeyboard(ev, view);//调用方法判断是否需要隐藏键盘
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * 根据EditText所在坐标和用户点击的坐标相对比，来判断是否隐藏键盘，因为当用户点击EditText时则不能隐藏
     */
    private void hideKeyboard(MotionEvent event, View view) {
        try {
            // By operator precedence both halves reduce to view instanceof EditText, which is
            // false for null, so only a focused EditText goes on to the bounds test.
            if (view != null && (view instanceof EditText) || (view instanceof EditText)) {
                int[] location = {0, 0};
                view.getLocationInWindow(location);
                // Example: an EditText at left 40, top 200, 600 wide and 100 high spans x 40 to
                // 640 and y 200 to 300. A press at y 350 hides the keyboard, but one at (100, 250)
                // keeps it.
                int left = location[0], top = location[1], right = left
                        + view.getWidth(), bottom = top + view.getHeight();
                // 判断焦点位置坐标是否在空间内，如果位置在控件外，则隐藏键盘
                if (event.getRawX() < left || event.getRawX() > right
                        || event.getRawY() < top || event.getRawY() > bottom) {
                    // 隐藏键盘
                    IBinder token = view.getWindowToken();
                    InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    // HIDE_NOT_ALWAYS asks the input method to hide only if it was not explicitly
                    // forced open.
                    inputMethodManager.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS);
                }
            }
        } catch (Exception e) {
            // Any exception is printed and swallowed, so a failed hide never stops touch dispatch.
            e.printStackTrace();
        }
    }
}
