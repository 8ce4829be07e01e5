/*
 * A feedback form. ButterKnife binds the text field and the back and send clicks. Send rejects
 * text that is blank after trimming, then posts it with the user id to the feedback endpoint. A
 * successful reply closes the screen.
 */
package com.evneto.socialcontact.view;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evneto.advertisement.utils.UserUtil;
import com.evneto.socialcontact.R;
import com.evneto.tool.RetrofitHttp.RetrofitHttp;
import com.evneto.tool.utils.StatusBarUtil;
import com.luck.picture.lib.tools.ToastUtils;

import java.util.HashMap;
import java.util.Map;

public class FeedbackActivity extends AppCompatActivity {
    @BindView(R.id.et_msg)
    EditText et_msg;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback);
        StatusBarUtil.setImmersiveStatusBar(this, true);
        // Binding has to follow setContentView so the views can be found. Until then et_msg is
        // null.
        ButterKnife.bind(this);
    }

    @OnClick(R.id.rl_back)
    public void onBackClick() {
        finish();
    }

    @OnClick(R.id.tv_send)
    public void onSendClick() {
        // The trimmed check rejects text made only of spaces, but the untrimmed text is what gets
        // sent.
        if (TextUtils.isEmpty(et_msg.getText().toString().trim())) {
            ToastUtils.s(this, "请输入要反馈的内容");
            return;
        }
        feedBack();
    }

    private void feedBack() {
        Map<String, Object> jsonMap = new HashMap<String, Object>();
        jsonMap.put("userId", UserUtil.getUserId(this));
        jsonMap.put("feedback", et_msg.getText().toString());
        RetrofitHttp.getInstance().post("/userFeedback/save", jsonMap, new RetrofitHttp.Callback() {
            @Override
            public void onSuccess(String response) {
                // Any success callback closes the form, without reading the response body.
                finish();
            }

            // On failure the screen stays open with the text kept, and a message is shown.
            @Override
            public void onFail(String error) {
                ToastUtils.s(FeedbackActivity.this, "反馈发送失败，请稍后重试");
            }
        });

    }
}
