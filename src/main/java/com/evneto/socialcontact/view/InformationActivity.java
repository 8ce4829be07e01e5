package com.evneto.socialcontact.view;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;
import com.evneto.socialcontact.R;
import com.evneto.socialcontact.bean.register.RegisterBean;
import com.evneto.tool.mvp.iview.Iview;
import com.evneto.tool.mvp.presenter.Presenter;
import com.luck.picture.lib.tools.ToastUtils;

/**
 * Sign-in: logs in or registers with a phone number and password, or goes on to set a new password.
 * The "phone" extra, when given, fills the phone field. A good log-in keeps the user's id as "userId"
 * in "user_info" and opens MainActivity.
 */
public class InformationActivity extends AppCompatActivity implements Iview {
    private EditText editText_phone, editText_password;
    private Presenter presenter;
    private boolean registering;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_information);
        editText_phone = findViewById(R.id.login_phone);
        editText_password = findViewById(R.id.login_password);
        editText_phone.setText(getIntent().getStringExtra("phone"));
        presenter = new Presenter();

        findViewById(R.id.login_in).setOnClickListener(v -> {
            if (checkInput()) {
                registering = false;
                presenter.LoginView(this);
                presenter.LogingetData(phone(), password(), this);
            }
        });
        findViewById(R.id.login_register).setOnClickListener(v -> {
            if (checkInput()) {
                registering = true;
                presenter.attchView(this);
                presenter.RegistergetData(phone(), password(), this);
            }
        });
        findViewById(R.id.login_forget).setOnClickListener(v -> {
            Intent intent = new Intent(this, EnterForgetpassActivity.class);
            intent.putExtra("phone", phone());
            startActivity(intent);
        });
    }

    private String phone() {
        return editText_phone.getText().toString();
    }

    private String password() {
        return editText_password.getText().toString();
    }

    private boolean checkInput() {
        if (TextUtils.isEmpty(phone())) {
            ToastUtils.s(this, "请输入手机号");
            return false;
        }
        if (TextUtils.isEmpty(password())) {
            ToastUtils.s(this, "请输入密码");
            return false;
        }
        return true;
    }

    /**
     * A refused request shows the reply's message. A good registration asks for log-in; a good
     * log-in's data is the user's id.
     */
    @Override
    public void getData(String data) {
        RegisterBean bean = new Gson().fromJson(data, RegisterBean.class);
        if (bean.getCode() != 200) {
            Toast.makeText(this, bean.getData().toString(), Toast.LENGTH_LONG).show();
        } else if (registering) {
            ToastUtils.s(this, "注册成功，请登录");
        } else {
            getSharedPreferences("user_info", MODE_PRIVATE).edit()
                    .putString("userId", bean.getData().toString()).commit();
            startActivity(new Intent(this, MainActivity.class));
            finish();
        }
    }
}
