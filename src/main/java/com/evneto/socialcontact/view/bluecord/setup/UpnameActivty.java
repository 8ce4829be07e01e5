/*
 * Edits a card's nickname. The text box is pre-filled from the "name" extra. Confirming posts the
 * card id and the trimmed nickname to blueCard/update, closes the screen on a 200 reply, and
 * otherwise toasts the reply's data. Empty input shows a prompt and sends no request. A touch-down
 * outside the focused EditText also hides the soft keyboard.
 */
package com.evneto.socialcontact.view.bluecord.setup;

import android.content.Context;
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

public class UpnameActivty extends AppCompatActivity {

    private ImageView upname_back;
    private Button upname_dui;
    private EditText edit_upname;
    private String blueCardId;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_upname_activty);
        Intent intent = getIntent();
        // Sent as "id" in the update request. A missing extra leaves it null.
        blueCardId = intent.getStringExtra("UserCardId");
        String name = intent.getStringExtra("name");
        StatusBarUtil.setImmersiveStatusBar(this,true );
        upname_dui = findViewById(R.id.upname_dui);
        edit_upname = findViewById(R.id.et_name);
        upname_back = findViewById(R.id.upname_back);
        edit_upname.setText(name);//备注名
        //点击返回
        upname_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        //点击对号
        upname_dui.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Trimming makes whitespace-only input count as empty, so it takes the prompt
                // branch.
                String nickName = edit_upname.getText().toString().trim();
                if (!TextUtils.isEmpty(nickName)){
                    HashMap<String, Object> map = new HashMap<>();
                    map.put("id",blueCardId);//用户名片Id
                    map.put("nickName",nickName);//用户备注名
                    RetrofitHttp.getInstance().post("blueCard/update?",map,new RetrofitHttp.Callback() {
                        @Override
                        public void onSuccess(String response) {
                            DeleteBean deleteBean = new Gson().fromJson(response, DeleteBean.class);
                            int code = deleteBean.getCode();
                            if (code==200){
                                finish();
                            }else {
                                // String.valueOf turns a null data field into the text "null"
                                // rather than throwing.
                                Toast.makeText( UpnameActivty.this,String.valueOf(deleteBean.getData()),Toast.LENGTH_LONG ).show();
                            }
                        }

                        @Override
                        public void onFail(String error) {

                        }
                    });
                }else {
                    ToastUtils.s(UpnameActivty.this,"请输入昵称");
                }
            }
        });
    }

    /**
     * 触摸其他部位时收起键盘
     */
   @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only ACTION_DOWN is checked, so the test runs once per gesture. The event is still
        // passed to super, so the touched view gets it.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            hideKeyboard(ev,v);
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Compares the touch's raw coordinates with the focused view's box. For example, an EditText
     * at left 40, top 200, width 600, height 120 spans x 40–640 and y 200–320. A tap at (700, 250)
     * falls outside and hides the keyboard, while (100, 250) keeps it.
     */
    private void hideKeyboard(MotionEvent event, View v) {
        try {
            // The check proceeds only when the focused view is an EditText; other focused views
            // leave the keyboard alone.
            if (v != null && v instanceof EditText || v instanceof EditText) {
                int[] l = {0, 0};
                v.getLocationInWindow(l);
                int left = l[0],
                        top = l[1],
                        bottom = top + v.getHeight(),
                        right = left + v.getWidth();
                if (event.getRawX() < left || event.getRawX() > right
                        || event.getRawY() < top || event.getRawY() > bottom) {
                    //隐藏键盘
                    IBinder token = v.getWindowToken();
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    // HIDE_NOT_ALWAYS hides the keyboard unless it was shown with SHOW_FORCED.
                    imm.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS);
                }

            }
        } catch (Exception e) {
            // Exceptions are printed and swallowed, so dispatchTouchEvent still passes the event
            // to super.
            e.printStackTrace();
        }
    }

}
