/*
 * Edits a card's signature. onCreate fills the text box from the intent. The done button posts the
 * card id as "id" and the box text as "signature", and closes the screen when the reply code is
 * 200. dispatchTouchEvent checks every touch-down, and hideKeyboard hides the soft keyboard when
 * the touch lands outside the focused EditText.
 */
package com.evneto.socialcontact.view.orangecard.setuporange;

import android.content.Intent;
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
import com.evneto.socialcontact.R;
import com.evneto.socialcontact.bean.bluebean.DeleteBean;
import com.evneto.tool.RetrofitHttp.RetrofitHttp;
import com.evneto.tool.utils.StatusBarUtil;

import java.util.HashMap;

/**
 * 橙卡编辑个性签名页面
 */
public class OrangeIntroduceActivty extends AppCompatActivity {

    private Button orange_introduce_dui;
    private ImageView orange_introduce_back;
    private EditText orange_introduce_edit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_orange_introduce_activty);
        StatusBarUtil.setImmersiveStatusBar(this, true);
        Intent intent = getIntent();
        // Declared final because the done-button listener captures it.
        final String OrangerCardId = intent.getStringExtra("UserCardId");
        // Current signature passed in by the caller, shown as the box's starting text.
        String UserCardIntroduce = intent.getStringExtra("UserCardIntroduce");
        orange_introduce_back = findViewById(R.id.orange_introduce_back);
        orange_introduce_dui = findViewById(R.id.orange_introduce_dui);
        orange_introduce_edit = findViewById(R.id.orange_introduce_edit);
        orange_introduce_edit.setText(UserCardIntroduce);
        orange_introduce_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        //完成按钮
        orange_introduce_dui.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                HashMap<String, Object> map = new HashMap<>();
                map.put("id", OrangerCardId);
                // The text is sent as typed, with no trimming, and an empty box is accepted,
                // unlike on the nickname screen.
                map.put("signature", orange_introduce_edit.getText().toString());
                //修改我的个性签名
                RetrofitHttp.getInstance().post("orangeCard/update?", map, new RetrofitHttp.Callback() {
                    @Override
                    public void onSuccess(String respose) {
                        DeleteBean deleteBean = new Gson().fromJson(respose, DeleteBean.class);
                        // Success closes the screen without returning any data. Any other code
                        // shows a toast and keeps the text for another try.
                        if (deleteBean.getCode() == 200) {
                            finish();
                        } else {
                            Toast.makeText(OrangeIntroduceActivty.this, "修改失败", Toast.LENGTH_LONG).show();
                        }
                    }

                    // A network failure is silent, and the screen stays open.
                    @Override
                    public void onFail(String reason) {
                    }
                });
            }
        });
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only ACTION_DOWN is checked, so one tap triggers at most one check. The event is always
        // passed on to super, so the tap still reaches its target.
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
            // Only a focused EditText counts; when another view or nothing has focus, nothing
            // happens.
            if (view != null && view instanceof EditText || view instanceof EditText) {
                int[] location = {0, 0};
                view.getLocationInWindow(location);
                // Bounds of the focused view in window coordinates. For example, a box at (40,
                // 300) sized 600×120 gives left 40, top 300, right 640 and bottom 420, so a tap at
                // raw (700, 350) lies outside and hides the keyboard.
                int left = location[0],
                        top = location[1],
                        right = left + view.getWidth(),
                        bottom = top + view.getHeight();
                // 在EditText的外部点击时隐藏键盘
                if (ev.getRawX() < left || ev.getRawX() > right
                        || ev.getRawY() < top || ev.getRawY() > bottom) {
                    IBinder token = view.getWindowToken();
                    InputMethodManager inputMethodManager = (InputMethodManager) this.getSystemService(this.INPUT_METHOD_SERVICE);
                    inputMethodManager.hideSoftInputFromWindow(token, inputMethodManager.HIDE_NOT_ALWAYS);
                }
            }
        } catch (Exception e) {
            // Any exception here is printed and swallowed, so touch dispatch still goes on.
            e.printStackTrace();
        }
    }
}
