/*
 * Sets a new password for the phone number passed in the intent. The two inputs are checked in
 * order: first filled in, format, second filled in, match, then phone present. Salted hashes of
 * both inputs are stored locally before the presenter sends the request. The presenter's result
 * comes back as JSON in getData, which opens InformationActivity on a 200 code.
 */
package com.evneto.socialcontact.view;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;
import com.evneto.socialcontact.R;
import com.evneto.socialcontact.bean.register.RegisterBean;
import com.evneto.tool.mvp.iview.Iview;
import com.evneto.tool.mvp.presenter.Presenter;
import com.luck.picture.lib.tools.ToastUtils;

import java.security.GeneralSecurityException;
import java.security.SecureRandom;

import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.PBEKeySpec;

public class EnterForgetpassActivity extends AppCompatActivity implements Iview {
    private EditText editText_enter_password,editText_input_one;
    private Button btn_really;
    private Presenter presenter;
    /**
     * The empty default is replaced in onCreate by the "phone" extra, which is null when the extra
     * is missing. TextUtils.isEmpty rejects both the null and the empty case at send time.
     */
    String phone ="";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forgetpass);
        // On API 21 and above the window draws its own system bar backgrounds with a transparent
        // status bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);//虚拟导航键
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }

        editText_enter_password =findViewById(R.id.enter_password);
        editText_input_one=findViewById(R.id.input_one);
        btn_really=findViewById(R.id.btn_really);
        Intent intent=getIntent();
        phone=intent.getStringExtra("phone");

        presenter=new Presenter();
        // This Iview is handed to the presenter before any click, and results are expected back
        // through getData.
        presenter.SetPassWord(this);
        btn_really.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                String password_one = editText_enter_password.getText().toString();
                String password_two = editText_input_one.getText().toString();
                if (TextUtils.isEmpty(password_one)) {
                    ToastUtils.s(EnterForgetpassActivity.this, "请输入密码");
                    return;
                }

                // The password must be 8 to 16 letters or digits, and can be neither all digits
                // nor all letters. "abc12345" passes, while "12345678" and "abcdefgh" both fail.
                String regex = "^(?![0-9]+$)(?![a-zA-Z]+$)[0-9A-Za-z]{8,16}$";
                if (!password_one.matches(regex)) {
                    ToastUtils.s(EnterForgetpassActivity.this, "密码只能字母加数字格式");
                    return;
                }

                if (TextUtils.isEmpty(password_two)) {
                    ToastUtils.s(EnterForgetpassActivity.this, "请再次输入密码");
                    return;
                }
                // The second input needs no format check of its own, because it must equal the
                // first, which has already passed.
                if (!TextUtils.equals(password_two, password_one)) {
                    ToastUtils.s(EnterForgetpassActivity.this, "两次输入密码不一至");
                    return;
                }

                if (TextUtils.isEmpty(phone)) {
                    ToastUtils.s(EnterForgetpassActivity.this, "手机号为空");
                    return;
                }

                SharedPreferences.Editor edit = getSharedPreferences("User_PassWord", MODE_PRIVATE).edit();
                // Each call draws a fresh salt, so the two stored strings differ even though the
                // passwords are equal. commit writes synchronously before the request is sent.
                edit.putString("UserPass",passwordHash(password_one));
                edit.putString("UserOnePass",passwordHash(password_two));
                edit.commit();
                presenter.SetPassWord(phone, password_one, password_two, EnterForgetpassActivity.this);
            }
        });
    }

    /**
     * What the device keeps of a password: a PBKDF2 hash with a random salt, as "salt:hash" in
     * Base64, never the password itself.
     */
    private static String passwordHash(String password) {
        byte[] salt = new byte[16];
        new SecureRandom().nextBytes(salt);
        try {
            byte[] hash = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA256")
                    .generateSecret(new PBEKeySpec(password.toCharArray(), salt, 10000, 256)).getEncoded();
            return Base64.encodeToString(salt, Base64.NO_WRAP) + ":" + Base64.encodeToString(hash, Base64.NO_WRAP);
        } catch (GeneralSecurityException e) {
            // A missing algorithm becomes an unchecked exception, so nothing is saved in place of
            // the hash.
            throw new IllegalStateException(e);
        }
    }

    @Override
    public void getData(String data) {
        RegisterBean bean=new Gson().fromJson(data,RegisterBean.class);
        // On 200 the next screen opens with the phone number, but this screen is not finished. Any
        // other code shows the server's data as a message.
        if(bean.getCode()==200){
            Intent intent=new Intent(EnterForgetpassActivity.this,InformationActivity.class);
            intent.putExtra("phone",phone);
            startActivity(intent);
        }else{
            Toast.makeText(this,bean.getData().toString(),Toast.LENGTH_LONG).show();
        }
    }
}
