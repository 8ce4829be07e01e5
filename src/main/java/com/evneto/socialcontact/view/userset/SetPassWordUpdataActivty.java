/*
 * Lets the user change their password: the submit click reads the three fields, rejects the first
 * failing check with a short message, then posts the new password, the old one and the phone
 * number. The phone number comes from the "phone" extra of the starting intent. The server reply
 * is read as a DeleteBean: code 200 closes the screen, and any other code shows the reply's data
 * as a long toast.
 */
package com.evneto.socialcontact.view.userset;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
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

/**
 * 修改密码界面
 */
public class SetPassWordUpdataActivty extends AppCompatActivity {

    private ImageView password_update_back;
    private TextView password_update_finish;
    private EditText update_old_password;
    private EditText update_new_password;
    private EditText update_affirm_password;
    String phone;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_pass_word_updata_activty);
        StatusBarUtil.setImmersiveStatusBar(this,true);
        // getStringExtra gives null when the extra is absent, and that null is then sent as
        // phoneNumber.
        phone=getIntent().getStringExtra("phone");

        password_update_back=findViewById(R.id.password_update_back);
        //保存修改密码
        password_update_finish=findViewById(R.id.password_update_finish);
        update_old_password=findViewById(R.id.update_old_password);
        update_new_password=findViewById(R.id.update_new_password);
        update_affirm_password=findViewById(R.id.update_affirm_password);
        //返回按钮
        password_update_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        //提交按钮
        password_update_finish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String newPassword=update_new_password.getText().toString();
                String old_password=update_old_password.getText().toString();
                String confirmPassword=update_affirm_password.getText().toString();


                // matches() must match the whole text, so the leading and trailing ".*" let a
                // single letter anywhere pass: "abc1234" passes, "1234567" fails. This check runs
                // first, so an empty new password is stopped here with the letter message.
                if (!newPassword.matches(".*[a-zA-Z].*")) {
                    ToastUtils.s(SetPassWordUpdataActivty.this,"密码应含有字母");
                    return;
                }
                //旧密码
                if (TextUtils.isEmpty(old_password)) {
                    ToastUtils.s(SetPassWordUpdataActivty.this,"请输入旧密码");
                    return;
                }
                // The seven-character minimum applies to the new password only. The old password
                // only has to be non-empty.
                if (newPassword.length()<7){
                    ToastUtils.s(SetPassWordUpdataActivty.this,"密码最少七位");
                    return;
                }

                //新密码

                if (TextUtils.isEmpty(newPassword)) {
                    ToastUtils.s(SetPassWordUpdataActivty.this,"请输入新密码");
                    return;
                }

                // The confirmation is only checked once the new password has passed every earlier
                // rule.
                if (TextUtils.isEmpty(confirmPassword)) {
                    ToastUtils.s(SetPassWordUpdataActivty.this,"请再次输入新密码");
                    return;
                }
                //判断两次输入的新密码是否一致
                if (!TextUtils.equals(newPassword,confirmPassword)){
                    ToastUtils.s(SetPassWordUpdataActivty.this,"两次新密码不一致");
                    return;
                }
                // These keys are the request body fields for the update call; the old password
                // goes under originPassword.
                Map<String ,Object> map = new HashMap<>();
                map.put("newPassword",newPassword);
                map.put("phoneNumber",phone);
                map.put("originPassword",old_password);
                RetrofitHttp.getInstance().post("user/updatePassword?", map,new RetrofitHttp.Callback(){
                    @Override
                    public void onSuccess( String result) {
                        Gson gson = new Gson();
                        DeleteBean deleteBean = gson.fromJson(result,DeleteBean.class);
                        // Only code 200 counts as success; the screen then closes without a
                        // message.
                        if (deleteBean.getCode()==200){
                            finish();
                        }else {
                            // On any other code the server's data field is shown as the reason.
                            Toast.makeText(SetPassWordUpdataActivty.this, deleteBean.getData().toString(), Toast.LENGTH_LONG).show();
                        }

                    }
                    @Override
                    public void onFail(String errorMsg) {
                        // Transport failures get a fixed message, and the screen stays open so the
                        // user can retry.
                        Toast.makeText(SetPassWordUpdataActivty.this, "修改密码失败", Toast.LENGTH_LONG).show();
                    }
                });
            }
        });

    }
}
