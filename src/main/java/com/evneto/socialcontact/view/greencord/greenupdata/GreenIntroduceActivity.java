/*
 * Lets the user edit a card's introduction text and save it to the server. onCreate reads the card
 * id and current text from the launching Intent, fills the EditText, and wires the back and
 * confirm buttons. Confirm posts the id and the edited text to greenCard/update and closes the
 * screen only when the reply code is 200. dispatchTouchEvent passes each new touch to
 * hideKeyboard, which hides the soft keyboard when the press lands outside the focused input.
 */
package com.evneto.socialcontact.view.greencord.greenupdata;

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
import com.evneto.socialcontact.bean.greenbean.GreenUpDataBean;
import com.evneto.tool.RetrofitHttp.RetrofitHttp;
import com.evneto.tool.utils.StatusBarUtil;

import java.util.HashMap;
import java.util.Map;

public class GreenIntroduceActivity extends AppCompatActivity {

    private Button green_introduce_dui;
    private ImageView green_introduce_back;
    private EditText green_introduce_edit;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_green_introduce);
        Intent intent = getIntent();
        // The confirm listener captures this local and sends it as the card id, so it must stay
        // effectively final for the anonymous class to use it.
        String greenCardId = intent.getStringExtra("UserCardId");
        String introduce = intent.getStringExtra("UserCardIntroduce");
        StatusBarUtil.setImmersiveStatusBar(this, true);
        green_introduce_edit = findViewById(R.id.green_introduce_edit);
        green_introduce_back = findViewById(R.id.green_introduce_back);
        green_introduce_dui = findViewById(R.id.green_introduce_dui);
        // The field starts with the existing introduction, so confirming without editing sends the
        // same text back.
        green_introduce_edit.setText(introduce);
        green_introduce_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        green_introduce_dui.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Map<String,Object> map = new HashMap<>();
                map.put("id",greenCardId);
                // The text is read when the button is clicked, so the request carries the user's
                // latest edits under the "signature" key.
                map.put("signature",green_introduce_edit.getText().toString());

                RetrofitHttp.getInstance().post("greenCard/update?", map, new RetrofitHttp.Callback() {
                    @Override
                    public void onSuccess(String res) {
                        Gson gson = new Gson();
                        GreenUpDataBean result = gson.fromJson(res, GreenUpDataBean.class);
                        // Only code 200 closes the screen. Any other code keeps the screen and the
                        // edit open and shows a toast.
                        if (result.getCode() == 200) {
                            finish();
                        } else {
                            Toast.makeText(GreenIntroduceActivity.this, "修改失败", Toast.LENGTH_LONG).show();
                        }
                    }

                    // A failed request shows a toast, so the screen stays open with the user's edit.
                    @Override
                    public void onFail(String error) {
                        Toast.makeText(GreenIntroduceActivity.this, "修改失败", Toast.LENGTH_LONG).show();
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
            if (v != null && (v instanceof EditText)||(v instanceof EditText)) {
                int[] leftTop = {0, 0};
                //获取输入框当前的location位置
                v.getLocationOnScreen(leftTop);
                int left = leftTop[0];
                int top = leftTop[1];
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
        // Only ACTION_DOWN is checked, so the keyboard check runs once per gesture and not on
        // every move event.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            //隐藏软键盘
            View currentFocus = getCurrentFocus();
            hideKeyboard(event, currentFocus);
        }
        // The event is always passed on, so taps still reach the buttons and fields after the
        // keyboard check.
        return super.dispatchTouchEvent(event);
    }
}
