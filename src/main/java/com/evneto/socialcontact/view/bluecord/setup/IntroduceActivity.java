/*
 * Edits a card's introduction text. The card id and current text arrive as the "UserCardId" and
 * "UserCardIntroduce" extras, and the text prefills the edit field. The confirm button posts the
 * id plus the field's text as "signature" to "blueCard/update"; code 200 closes the screen with a
 * success toast, and anything else shows a failure toast. dispatchTouchEvent runs before any view
 * handles a touch, so it can hide the soft keyboard when a press lands outside the focused field.
 */
package com.evneto.socialcontact.view.bluecord.setup;

import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;
import com.evneto.socialcontact.R;
import com.evneto.socialcontact.bean.bluebean.DeleteBean;
import com.evneto.tool.RetrofitHttp.RetrofitHttp;
import com.evneto.tool.utils.StatusBarUtil;

import java.util.HashMap;

public class IntroduceActivity extends AppCompatActivity {
    private RelativeLayout introduce_back;
    private EditText introduce_edit;
    private Button introduce_dui;
    private String userCardIntroduce;
    private String blueCardId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_introduce);
        Intent intent = getIntent();
        blueCardId = intent.getStringExtra("UserCardId");
        userCardIntroduce = intent.getStringExtra("UserCardIntroduce");
        introduce_edit = findViewById(R.id.introduce_edit);
        introduce_back = findViewById(R.id.introduce_back);
        introduce_dui = findViewById(R.id.introduce_dui);
        // If the extra is null, setText leaves the field empty.
        introduce_edit.setText(userCardIntroduce);
        StatusBarUtil.setImmersiveStatusBar(this,true);
        introduce_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        introduce_dui.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HashMap<String, Object> map = new HashMap<>();
                map.put("id", blueCardId);
                map.put("signature",introduce_edit.getText().toString());
                // Only id and signature go in the map, so this request changes no other card
                // field.
                RetrofitHttp.getInstance().post("blueCard/update?", map, new RetrofitHttp.Callback() {
                    @Override
                    public void onSuccess(String msg) {
                        if (new Gson().fromJson(msg, DeleteBean.class).getCode() == 200) {
                            finish();
                            // The toast still shows after finish() because it is not bound to
                            // the activity's window.
                            Toast.makeText(IntroduceActivity.this,"修改成功",Toast.LENGTH_LONG).show();
                        }else{
                            Toast.makeText(IntroduceActivity.this,"修改失败",Toast.LENGTH_LONG).show();
                        }
                    }

                    @Override
                    public void onFail(String msg) {
                        Toast.makeText(IntroduceActivity.this,"修改失败",Toast.LENGTH_LONG).show();

                    }
                });
            }
        });
    }
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Checks only ACTION_DOWN, so the keyboard check runs once per gesture and not on every
        // move event.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            hideKeyboard(ev,v);
        }
        // Always passes the event on, so hiding the keyboard never swallows the touch.
        return super.dispatchTouchEvent(ev);
    }
    /**
     * Compares the touch coordinates with the focused view's bounds from its window location. A
     * press inside keeps the keyboard; anywhere else hides it.
     */
    private void hideKeyboard(MotionEvent ev, View v) {
        try {
            if (v != null && v instanceof EditText || v instanceof EditText) {
                // Example: a field at (40,300) sized 600x120 gives left 40, right 640, top 300 and
                // bottom 420.
                int[] loc = {0,0};
                v.getLocationInWindow(loc);
                int left = loc[0];
                int top = loc[1];
                int right = left + v.getWidth();
                int bottom = top + v.getHeight();
                if(ev.getRawX() >= left && ev.getRawX() <= right && ev.getY() >= top && ev.getRawY() <= bottom){
                    // 保留点击EditText的事件
                }else{
                    IBinder token = v.getWindowToken();
                    InputMethodManager manager = (InputMethodManager)getSystemService(INPUT_METHOD_SERVICE);
                    // HIDE_NOT_ALWAYS hides the keyboard unless it was shown with SHOW_FORCED.
                    manager.hideSoftInputFromWindow(token,InputMethodManager.HIDE_NOT_ALWAYS);
                }
            }
        }catch (Exception e){
            // Any exception in the check is printed and swallowed, and the touch is still
            // dispatched.
            e.printStackTrace();
        }
    }
}
