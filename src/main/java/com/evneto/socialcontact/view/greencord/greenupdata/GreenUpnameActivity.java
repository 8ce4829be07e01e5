/*
 * Edits a card's nickname. onCreate reads the card id and current name from the Intent, fills the
 * field, and wires the back and confirm buttons. Confirm trims the input, stops with a prompt if
 * it is empty, and otherwise posts the id and nickName to greenCard/update. dispatchTouchEvent
 * passes each new touch to hideKeyboard, which hides the soft keyboard when the press lands
 * outside the focused input.
 */
package com.evneto.socialcontact.view.greencord.greenupdata;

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
import com.evneto.socialcontact.R;
import com.evneto.socialcontact.bean.bluebean.DeleteBean;
import com.evneto.tool.RetrofitHttp.RetrofitHttp;
import com.evneto.tool.utils.StatusBarUtil;
import com.luck.picture.lib.tools.ToastUtils;

import java.util.HashMap;
import java.util.Map;

public class GreenUpnameActivity extends AppCompatActivity {
    private EditText green_edit_upname;
    private Button green_upname_dui;
    private ImageView green_upname_back;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_green_upname);
        StatusBarUtil.setImmersiveStatusBar(this, true);
        Intent intent = getIntent();
        String greenCardId = intent.getStringExtra("UserCardId");
        String name = intent.getStringExtra("name");
        green_upname_dui = findViewById(R.id.green_upname_dui);
        green_edit_upname = findViewById(R.id.et_name);
        green_upname_back = findViewById(R.id.green_upname_back);
        // The field starts with the current name, so confirming without editing resends it.
        green_edit_upname.setText(name);
        green_upname_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        green_upname_dui.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Trimming makes whitespace-only input count as empty. For example, "  " becomes
                // "", so a prompt shows and no request is sent. The trimmed value is what gets
                // posted.
                String nickName = green_edit_upname.getText().toString().trim();
                if (TextUtils.isEmpty(nickName)) {
                    ToastUtils.s(GreenUpnameActivity.this, "请输入昵称");
                    return;
                }
                Map<String, Object> map = new HashMap<>();
                map.put("id", greenCardId);
                map.put("nickName", nickName);
                RetrofitHttp.getInstance().post("greenCard/update?", map, new RetrofitHttp.Callback() {
                    @Override
                    public void onSuccess(String res) {
                        Gson gson = new Gson();
                        DeleteBean deleteBean = gson.fromJson(res, DeleteBean.class);
                        // Only code 200 closes the screen. Other codes show the server's data
                        // text, and a failed request shows its error text.
                        if (deleteBean.getCode() == 200) {
                            finish();
                        } else {
                            Toast.makeText(GreenUpnameActivity.this, deleteBean.getData().toString(), Toast.LENGTH_LONG).show();
                        }
                    }

                    @Override
                    public void onFail(String error) {
                        // String.valueOf turns a null error into the text "null" instead of
                        // throwing.
                        Toast.makeText(GreenUpnameActivity.this, String.valueOf(error), Toast.LENGTH_LONG).show();
                    }
                });
            }
        });
    }

    /**
     * 获取InputMethodManager，隐藏软键盘
     */
    private void hideKeyboard(MotionEvent event, View v) {
        try {
            // The body runs only when v is an EditText. A null v fails instanceof, so when nothing
            // has focus nothing happens.
            if (v != null && (v instanceof EditText) || (v instanceof EditText)) {
                int[] leftTop = {0, 0};
                //获取输入框当前的location位置
                v.getLocationInWindow(leftTop);
                int left = leftTop[0];
                int top = leftTop[1];
                // Example: leftTop (20, 200) with a 500 by 100 view gives right 520 and bottom
                // 300. A raw touch below 200 or above 300 on y hides the keyboard.
                int right = left + v.getWidth();
                int bottom = top + v.getHeight();
                // 点击的不是输入框区域时隐藏软键盘
                if (event.getRawX() < left || event.getRawX() > right || event.getRawY() < top || event.getRawY() > bottom) {
                    IBinder token = v.getWindowToken();
                    InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Only ACTION_DOWN is checked, so the keyboard check runs once per gesture.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            //隐藏软键盘
            View currentFocus = getCurrentFocus();
            hideKeyboard(event, currentFocus);
        }
        // The event is always passed on, so buttons and fields still get the touch.
        return super.dispatchTouchEvent(event);
    }

}
