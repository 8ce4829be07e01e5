/*
 * Edits the mea's nickname. The screen is prefilled from the MeaName entry in the "MeaId" shared
 * preferences. Confirming posts the mea id, the user id and the typed text to mea/update?. On code
 * 200 the new name is written back to those preferences, a MeaSetEvent goes out on EventBus and
 * the screen closes; another code shows the server's data as a toast, and a network failure shows
 * a fixed message. Touch handling hides the keyboard for presses outside the focused EditText.
 */
package com.evneto.socialcontact.view.mea.setmea;

import android.content.Context;
import android.content.SharedPreferences;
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
import com.evneto.event.MeaSetEvent;
import com.evneto.socialcontact.R;
import com.evneto.socialcontact.bean.register.RegisterBean;
import com.evneto.tool.RetrofitHttp.RetrofitHttp;
import com.evneto.tool.utils.StatusBarUtil;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class SetMeaNameActivity extends AppCompatActivity {

    private EditText edit_meaname;
    private Button setmea_name_dui;
    private ImageView setmea_name_back;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_mea_name);
        StatusBarUtil.setImmersiveStatusBar(this, true);
        edit_meaname = findViewById(R.id.et_name);
        setmea_name_dui = findViewById(R.id.setmea_name_dui);
        setmea_name_back = findViewById(R.id.setmea_name_back);

        // Read once when the screen is created; the click handler below captures these locals, so
        // later changes to the preferences are not seen.
        String userId = getSharedPreferences("user_info", MODE_PRIVATE).getString("userId", null);
        SharedPreferences preferences = getSharedPreferences("MeaId", MODE_PRIVATE);
        // meaId and MeaName both fall back to an empty string when nothing is stored.
        String meaId = preferences.getString("MeaId", "");
        String MeaName = preferences.getString("MeaName", "");
        edit_meaname.setText(MeaName);
        setmea_name_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SetMeaNameActivity.this.finish();
            }
        });
        setmea_name_dui.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new raw map for each tap; the nickname is taken from the field at click time.
                Map map = new HashMap();
                map.put("id", meaId);
                map.put("userId", userId);
                map.put("nickname", edit_meaname.getText().toString());
                RetrofitHttp.getInstance().post("mea/update?", map, new RetrofitHttp.Callback() {
                    @Override
                    public void onSuccess(String result) {
                        // The reply is parsed as a RegisterBean, and only its code and data are
                        // used.
                        RegisterBean bean = new Gson().fromJson(result, RegisterBean.class);
                        if(bean.getCode()==200){
                            // The stored name is updated before the event is posted, and commit
                            // writes synchronously, so a subscriber that reads MeaName on the
                            // event sees the new value.
                            SharedPreferences preferences = getSharedPreferences("MeaId", MODE_PRIVATE);
                            SharedPreferences.Editor editor = preferences.edit();
                            // The text is read from the field again when the reply arrives rather
                            // than reused from the request map.
                            editor.putString("MeaName",edit_meaname.getText().toString());
                            editor.commit();
                            EventBus.getDefault().post(new MeaSetEvent());
                            SetMeaNameActivity.this.finish();
                        }else{
                            // On a non-200 code the toast shows the string form of the reply's
                            // data field, whatever the server placed there.
                            Toast.makeText(SetMeaNameActivity.this,bean.getData().toString(),Toast.LENGTH_LONG).show();
                        }

                    }

                    // A network failure shows a toast and leaves the screen open.
                    @Override
                    public void onFail(String errorMsg) {
                        Toast.makeText(SetMeaNameActivity.this, "修改失败", Toast.LENGTH_LONG).show();
                    }
                });
            }
        });
    }

    /**
     * Same pattern as the intro screen: each ACTION_DOWN checks whether the focused view should
     * lose the keyboard, and the event is always dispatched on.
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
            // Only a focused EditText passes; a null or non-EditText focus skips the check.
            if (view != null && (view instanceof EditText) || (view instanceof EditText)) {
                int[] location = {0, 0};
                view.getLocationInWindow(location);
                // The focused field's window box is compared with the press's raw coordinates; a
                // press inside it, such as on the text itself, leaves the keyboard open.
                int left = location[0], top = location[1], right = left
                        + view.getWidth(), bottom = top + view.getHeight();
                // 判断焦点位置坐标是否在空间内，如果位置在控件外，则隐藏键盘
                if (event.getRawX() < left || event.getRawX() > right
                        || event.getRawY() < top || event.getRawY() > bottom) {
                    // 隐藏键盘
                    IBinder token = view.getWindowToken();
                    InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    inputMethodManager.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS);
                }
            }
        } catch (Exception e) {
            // Failures are logged and ignored so the touch still dispatches.
            e.printStackTrace();
        }
    }
}
