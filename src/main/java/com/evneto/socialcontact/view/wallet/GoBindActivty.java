/*
 * Collects an account and a real name from two text fields and posts them, with the stored user
 * id, to the bind endpoint. The user id is read once from the private "user_info" preferences in
 * onCreate and captured by the click listener, so a later change to it is not seen until the
 * screen is created again. A response code of 200 shows a success toast and opens the withdraw
 * screen. Any other code, or a failed request, shows a failure toast, and the back icon finishes
 * the screen.
 */
package com.evneto.socialcontact.view.wallet;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;
import com.evneto.socialcontact.R;
import com.evneto.socialcontact.bean.meabean.addlable.DeleteLableBean;
import com.evneto.socialcontact.view.wallet.recordmoeny.WithdrawActivty;
import com.evneto.tool.RetrofitHttp.RetrofitHttp;
import com.evneto.tool.utils.StatusBarUtil;

import java.util.HashMap;
import java.util.Map;

public class GoBindActivty extends AppCompatActivity {
    private ImageView alipay_bind_back;
    private RelativeLayout alipayedit_bind_complete;
    private TextView alipayedit_bind_defeated;
    private EditText alipayedit_bind_phone;
    private EditText alipayedit_bind_name;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_go_bind_activty);
        StatusBarUtil.setImmersiveStatusBar(this,true);


        alipayedit_bind_complete =  findViewById(R.id.alipayedit_bind_complete);
        alipayedit_bind_defeated =  findViewById(R.id.alipayedit_bind_defeated);
        alipayedit_bind_phone =  findViewById(R.id.alipayedit_bind_phone);
        alipayedit_bind_name =  findViewById(R.id.alipayedit_bind_name);
        alipay_bind_back = findViewById(R.id.alipay_bind_back);

        SharedPreferences prefs = getSharedPreferences("user_info", MODE_PRIVATE);
        // Null when no userId has been saved, and that null goes into the request map as it is.
        String userId =  prefs .getString("userId", null);

        alipay_bind_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        alipayedit_bind_complete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Map<String,Object> map =new HashMap<>();
                // Both fields are trimmed before sending, so input of only spaces goes out as an
                // empty string; no check on the fields runs before the post.
                map.put("alipayAccount",   alipayedit_bind_phone.getText().toString().trim());
                map.put("alipayRealName",alipayedit_bind_name.getText().toString().trim());
                map.put("userId",userId);
                RetrofitHttp.getInstance().post("user/bindAlipayAccount?",map, new RetrofitHttp.Callback() {
                    @Override
                    public void onSuccess(String response) {
                        DeleteLableBean deleteLableBean=new Gson().fromJson(response,DeleteLableBean.class);
                        // Only getCode() of the parsed body is read, and 200 is the one value
                        // treated as success.
                        if (deleteLableBean.getCode()==200) {
                            Toast.makeText(GoBindActivty.this,"成功",Toast.LENGTH_LONG).show();
                            // This screen is not finished here, so it stays on the back stack
                            // beneath the withdraw screen.
                            startActivity(new Intent(GoBindActivty.this, WithdrawActivty.class));

                        }else {
                            Toast.makeText(GoBindActivty.this,"失败",Toast.LENGTH_LONG).show();
                        }

                    }

                    @Override
                    public void onFail(String response) {
                        Toast.makeText(GoBindActivty.this,"失败",Toast.LENGTH_LONG).show();
                    }
                });
            }
        });
    }
}
