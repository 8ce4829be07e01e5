/*
 * Edits the pink card's nick name, starting the field with the "name" extra. Saving trims the
 * input, rejects empty text with a toast, and posts id and nickName to pinkCard/update. The screen
 * closes only when the reply's code is 200; any other code or a failed request shows a toast and
 * keeps the screen open for another try.
 */
package com.evneto.socialcontact.view.pinkcord.setpinkcord;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;
import com.evneto.socialcontact.R;
import com.evneto.socialcontact.bean.pinkbean.setpinkbean.NameBean;
import com.evneto.tool.RetrofitHttp.RetrofitHttp;
import com.evneto.tool.utils.StatusBarUtil;
import com.luck.picture.lib.tools.ToastUtils;

import java.util.HashMap;

public class SetPinkNameActivity extends AppCompatActivity {
    private ImageView pinkname_back;
    private Button pickname_dui;
    private EditText edit_pink_name;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_pink_name);
        StatusBarUtil.setImmersiveStatusBar(this,true);
        Intent intent = getIntent();
        // Card id from the Intent, sent unchanged as id in the update.
        String pinkCardId = intent.getStringExtra("UserCardId");
        String oldName = intent.getStringExtra("name");
        pinkname_back = findViewById(R.id.pinkname_back);
        pickname_dui = findViewById(R.id.pickname_dui);
        edit_pink_name = findViewById(R.id.et_name);
        edit_pink_name.setText(oldName);
        pinkname_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        //提交
        pickname_dui.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Trimming first means input of only spaces counts as empty and is rejected.
                String name = edit_pink_name.getText().toString().trim();
                if (TextUtils.isEmpty(name)){
                    ToastUtils.s(SetPinkNameActivity.this,"请输入昵称");
                    return;
                }
                HashMap<String, Object> map= new HashMap<>();
                map.put("id",pinkCardId);
                map.put("nickName",name);
                RetrofitHttp.getInstance().post("pinkCard/update?", map, new RetrofitHttp.Callback() {
                    @Override
                    public void onSuccess(String json) {
                        Gson gson= new Gson();
                        NameBean nameBean = gson.fromJson(json, NameBean.class);

                        // Closing returns to the settings screen, whose onResume reloads the card
                        // and shows the new name.
                        if (nameBean.getCode()== 200){

                            finish();
                        }else {
                            Toast.makeText(SetPinkNameActivity.this, "修改失败", Toast.LENGTH_LONG).show();
                        }

                    }

                    @Override
                    public void onFail(String json) {
                        Toast.makeText(SetPinkNameActivity.this, "修改失败", Toast.LENGTH_LONG).show();
                    }
                });
            }
        });
    }
}
