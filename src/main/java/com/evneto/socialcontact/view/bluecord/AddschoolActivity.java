/*
 * Creates a new school or department entry from a single name field and reports it back over the
 * EventBus. The hint comes from the caller's "hint" extra, so AddepartmentActivty can use the
 * screen for department names. On confirm the name is sent as JSON with pid "-1" to the insert
 * endpoint. A 200 response is turned into a SchoolBean.DataBean, posted on the bus, and the screen
 * closes. Other codes and network failures show a toast and keep the screen open.
 */
package com.evneto.socialcontact.view.bluecord;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;
import com.evneto.socialcontact.R;
import com.evneto.socialcontact.bean.bluebean.AddSchoolBean;
import com.evneto.socialcontact.bean.bluebean.SchoolBean;
import com.evneto.socialcontact.bean.register.RegisterBean;
import com.evneto.tool.RetrofitHttp.RetrofitHttp;
import com.evneto.tool.utils.StatusBarUtil;
import com.luck.picture.lib.tools.ToastUtils;

import org.greenrobot.eventbus.EventBus;

public class AddschoolActivity extends AppCompatActivity {
    private RelativeLayout addcshoolxj_back;

    private EditText editText_addschoolxj;
    private Button confirmButton;

    private String AddSchool = "schoolPart/insert";

    @Override
    protected void onCreate(Bundle savedInstanceStatex) {
        super.onCreate(savedInstanceStatex);
        setContentView(R.layout.activity_addschool);
        StatusBarUtil.setImmersiveStatusBar(AddschoolActivity.this, true);
        addcshoolxj_back = findViewById(R.id.AddSchool_Back_RelativeLayout);
        confirmButton = findViewById(R.id.addschoolxx_dui);
        editText_addschoolxj = findViewById(R.id.et_name);
        Intent intent = getIntent();
        String hint = intent.getStringExtra("hint");

        // Without the extra the hint is null and the field shows no hint.
        editText_addschoolxj.setHint(hint);
        addcshoolxj_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AddschoolActivity.this.finish();
            }
        });
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AddSchoolBean addSchoolBean = new AddSchoolBean();
                // The text is sent as typed; this handler does not block an empty name.
                addSchoolBean.setName(editText_addschoolxj.getText().toString());
                addSchoolBean.setPid("-1");
                final Gson gson = new Gson();
                String data = gson.toJson(addSchoolBean);
                RetrofitHttp.getInstance().postJson(AddSchool, data, new RetrofitHttp.Callback() {
                    @Override
                    public void onSuccess(String result) {
                        final Gson gson = new Gson();
                        RegisterBean registerBean = new Gson().fromJson(result, RegisterBean.class);
                        if (registerBean.getCode() == 200){
                            // The data field is turned back into a string and parsed again to
                            // obtain the created entry with its id and name.
                            SchoolBean.DataBean schoolBean = gson.fromJson((registerBean.getData()).toString(),SchoolBean.DataBean.class);
                            // Subscribers such as AddepartmentActivty.cardEvent receive this entry
                            // and search by its name. Posting happens before finish, so the
                            // underlying screen gets it as this one closes.
                            EventBus.getDefault().post(schoolBean);
                            AddschoolActivity.this.finish();
                        }else {
                            ToastUtils.s(AddschoolActivity.this, registerBean.getData().toString());
                        }
                    }

                    @Override
                    public void onFail(String error) {
                        ToastUtils.s(AddschoolActivity.this, String.valueOf(error));
                    }
                });
            }
        });
    }
}
