/*
 * Lets the user type a remark name for the film whose id is held in StaticUtils.FilmId, and posts
 * it with the user id to user/remarkFilmName. A response code of 200 closes the screen; any other
 * code, or a failed request, shows a long toast and keeps the screen open. No request is sent
 * unless the trimmed text is non-empty. Separately, every ACTION_DOWN is checked before normal
 * dispatch, and a touch outside the focused EditText hides the soft keyboard.
 */
package com.evneto.socialcontact.view.film;

import android.content.Context;
import android.os.Bundle;
import android.os.IBinder;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.evneto.advertisement.utils.UserUtil;
import com.evneto.advertisement.utils.ViewBgUtils;
import com.evneto.socialcontact.R;
import com.evneto.socialcontact.bean.StaticUtils;
import com.evneto.socialcontact.bean.register.RegisterBean;
import com.evneto.tool.RetrofitHttp.RetrofitHttp;
import com.evneto.tool.utils.StatusBarUtil;
import com.luck.picture.lib.tools.ToastUtils;

import java.util.HashMap;
import java.util.Map;

public class FilmNameActivty extends AppCompatActivity {
    private Button orange_up_dui;
    private ImageView orange_up_back;
    private EditText edit_name;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_orange_set_up_activty);
        // Fills the @BindView field tv_title; the other three views are looked up by hand just
        // below, so this must run after setContentView.
        ButterKnife.bind(this);


        edit_name =findViewById(R.id.et_name);
        orange_up_back =findViewById(R.id.orange_up_back);
        orange_up_dui =findViewById(R.id.orange_up_dui);


        //状态栏透明
        StatusBarUtil.setImmersiveStatusBar(this, true);
        ViewBgUtils.setBg(edit_name, "#ffffff", 6);
        orange_up_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        orange_up_dui.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Trimming makes input of only spaces count as empty, so "   " gives the toast and
                // sends nothing.
                String name = edit_name.getText().toString().trim();
                if(TextUtils.isEmpty(name)){
                    ToastUtils.s(FilmNameActivty.this,"请输入备注");
                }else{
                    Map<String, Object> objectHashMap = new HashMap<String, Object>();
                    // The film id comes from static shared state, the same field
                    // SetOtherTimeFilmActivity uses when it loads the film detail that shows this
                    // remark.
                    objectHashMap.put("filmId", StaticUtils.FilmId);
                    objectHashMap.put("remark",name);
                    objectHashMap.put("userId",UserUtil.getUserId(FilmNameActivty.this));
                    RetrofitHttp.getInstance().post("user/remarkFilmName", objectHashMap, new RetrofitHttp.Callback() {
                        @Override
                        public void onSuccess(String string) {
                            // The response is parsed only for its code and, when the code is not
                            // 200, its data.
                            RegisterBean registerBean = new Gson().fromJson(string, RegisterBean.class);
                            if (registerBean.getCode() == 200) {
                                finish();
                            }else{
                                // For a non-200 code, the server's data object is shown through
                                // its toString.
                                Toast.makeText(FilmNameActivty.this, registerBean.getData().toString(), Toast.LENGTH_LONG).show();
                            }

                        }

                        @Override
                        public void onFail(String exception) {
                            // String.valueOf turns a null message into the text "null" instead of
                            // throwing.
                            Toast.makeText(FilmNameActivty.this, String.valueOf(exception), Toast.LENGTH_LONG).show();

                        }
                    });
                }

            }
        });

    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        //点击编辑框以外区域隐藏软键盘
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            // getCurrentFocus returns null when no view has focus, and hideKeyboard receives that
            // value as is.
            View v = getCurrentFocus();
            hideKeyboard(ev, v);
        }
        // Hiding the keyboard never consumes the touch, so the event always continues to the
        // normal dispatch.
        return super.dispatchTouchEvent(ev);
    }

    private void hideKeyboard(MotionEvent event, View v) {
        try {
            if ((v != null) && (v instanceof EditText) || (v instanceof EditText)) {
                int[] l = {0, 0};
                // Example: a field at left 40 and top 300 that is 200 wide and 50 high gives right
                // 240 and bottom 350, so a touch at raw x 260 lies outside it and hides the
                // keyboard.
                v.getLocationInWindow(l);
                int left = l[0],
                        top = l[1],
                        bottom = top + v.getHeight(),
                        right = left + v.getWidth();
                // The bounds are inclusive, so a touch exactly on an edge counts as inside and
                // leaves the keyboard up.
                if (event.getRawX() < left
                        || event.getRawX() > right
                        || event.getRawY() < top
                        || event.getRawY() > bottom) {
                    IBinder token = v.getWindowToken();
                    InputMethodManager im = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
                    // HIDE_NOT_ALWAYS asks the input method to hide unless it was shown explicitly
                    // by the user.
                    im.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS);
                }
            }
        } catch (Exception e) {
            // Any exception is printed and swallowed, so touch dispatch in dispatchTouchEvent
            // still goes ahead.
            e.printStackTrace();
        }
    }
}
