/*
 * Edits a card's nickname. onCreate shows the current name from the intent in a box with a white
 * background. The done button trims the text, rejects an empty name, and posts the card id as "id"
 * with the name as "nickName". On code 200 the screen closes and an EditNameEvent goes out on the
 * default EventBus; any other code shows the server's data field as a toast. dispatchTouchEvent
 * and hideKeyboard hide the soft keyboard when a touch-down lands outside the focused EditText.
 */
package com.evneto.socialcontact.view.orangecard.setuporange;

import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;
import com.evneto.advertisement.utils.ViewBgUtils;
import com.evneto.event.EditNameEvent;
import com.evneto.socialcontact.R;
import com.evneto.socialcontact.bean.register.RegisterBean;
import com.evneto.tool.RetrofitHttp.RetrofitHttp;
import com.evneto.tool.utils.StatusBarUtil;
import com.luck.picture.lib.tools.ToastUtils;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 橙卡编辑昵称页面
 */
public class OrangeNameActivty extends AppCompatActivity {
    private EditText edit_name;
    private ImageView orange_up_back;
    private Button orange_up_dui;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This layout must contain et_name, orange_up_back and orange_up_dui, which are looked up
        // right after.
        setContentView(R.layout.activity_orange_set_up_activty);
        edit_name = findViewById(R.id.et_name);
        orange_up_back = findViewById(R.id.orange_up_back);
        orange_up_dui = findViewById(R.id.orange_up_dui);
        StatusBarUtil.setImmersiveStatusBar(this, true);
        Intent intent = getIntent();
        final String OrangeCardId = intent.getStringExtra("UserCardId");
        String name = intent.getStringExtra("name");
        edit_name.setText(name);
        // The background is set in code to white, with the value 6 passed to ViewBgUtils.
        ViewBgUtils.setBg(edit_name, "#ffffff", 6);
        orange_up_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        //完成按钮
        orange_up_dui.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Trimmed first, so a name made only of spaces counts as empty, and "  Ann " is
                // saved as "Ann".
                final String name = edit_name.getText().toString().trim();
                if (TextUtils.isEmpty(name)) {
                    // For an empty name only a toast is shown, and no request is sent.
                    ToastUtils.s(OrangeNameActivty.this, "请输入昵称");
                    return;
                }
                Map<String, Object> map = new HashMap<>();
                // Only id and nickName are sent, so the update carries just those two keys.
                map.put("id", OrangeCardId);
                // This trimmed name, declared final, shadows the one from the intent and is the
                // one the callback reports.
                map.put("nickName", name);
                //修改我的昵称
                RetrofitHttp.getInstance().post("orangeCard/update?", map, new RetrofitHttp.Callback() {
                    @Override
                    public void onSuccess(String respose) {
                        RegisterBean regFlag = new Gson().fromJson(respose, RegisterBean.class);
                        if (regFlag.getCode() == 200) {
                            // Finishes first, then tells listeners about the new name, with the
                            // card id and the trimmed name that was saved.
                            finish();
                            //编辑昵称事件
                            EventBus.getDefault().post(new EditNameEvent(OrangeCardId, name));
                        } else {
                            // On any non-200 code, the server's data field is shown as the message
                            // through toString.
                            Toast.makeText(OrangeNameActivty.this, regFlag.getData().toString(), Toast.LENGTH_LONG).show();
                        }
                    }

                    // A network failure is silent, and the screen stays open with the typed name.
                    @Override
                    public void onFail(String reason) {
                    }
                });
            }
        });
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Same check as the signature screen: every touch-down is inspected, then passed to super
        // unchanged.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            //获取当前获得焦点的View
            View view = getCurrentFocus();
            //调用方法判断是否需要隐藏键盘
            hideKeyboard(ev, view);
        }
        return super.dispatchTouchEvent(ev);
    }

    //隐藏软键盘
    private void hideKeyboard(MotionEvent ev, View view) {
        try {
            // Acts only when an EditText has focus.
            if (view != null && view instanceof EditText || view instanceof EditText) {
                int[] location = {0, 0};
                view.getLocationInWindow(location);
                int left = location[0],
                        top = location[1],
                        right = left + view.getWidth(),
                        bottom = top + view.getHeight();
                // A touch outside the box's bounds hides the keyboard. A touch inside leaves it
                // open, so tapping into the box keeps typing going.
                if (ev.getRawX() < left || ev.getRawX() > right
                        || ev.getRawY() < top || ev.getRawY() > bottom) {
                    IBinder token = view.getWindowToken();
                    InputMethodManager inputMethodManager = (InputMethodManager) this.getSystemService(this.INPUT_METHOD_SERVICE);
                    inputMethodManager.hideSoftInputFromWindow(token, inputMethodManager.HIDE_NOT_ALWAYS);
                }
            }
        } catch (Exception e) {
            // Errors here are printed and dropped, so the touch is still dispatched.
            e.printStackTrace();
        }
    }
}
