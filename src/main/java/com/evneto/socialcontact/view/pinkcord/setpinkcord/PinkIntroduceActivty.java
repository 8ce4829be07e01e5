/*
 * Edits a pink card's signature. The text field starts with the "text" extra, and the confirm
 * button posts only the card id and the edited text to pinkCard/update. A 200 reply closes the
 * screen, any other code shows a toast, and a transport failure leaves the screen open without a
 * message.
 */
package com.evneto.socialcontact.view.pinkcord.setpinkcord;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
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

import java.util.HashMap;

public class PinkIntroduceActivty extends AppCompatActivity {

    private EditText pink_introduce_edit;
    private Button pink_introduce_dui;
    private ImageView pink_introduce_back;
    private String pinkCardId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pink_introduce_activty);
        StatusBarUtil.setImmersiveStatusBar(this, true);
        Intent intent = getIntent();
        pinkCardId = intent.getStringExtra("UserCardId");
        String text = intent.getStringExtra("text");
        pink_introduce_back = findViewById(R.id.pink_introduce_back);
        pink_introduce_dui = findViewById(R.id.pink_introduce_dui);
        pink_introduce_edit = findViewById(R.id.pink_introduce_edit);
        // Prefilled from the caller's "text" extra, so the user edits that text instead of typing
        // from scratch.
        pink_introduce_edit.setText(text);
        pink_introduce_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        //修改用户个人介绍
        pink_introduce_dui.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                HashMap<String, Object> map = new HashMap<>();
                map.put("id", pinkCardId);
                // The whole field is sent as it stands, including an emptied one.
                map.put("signature", pink_introduce_edit.getText().toString());
                RetrofitHttp.getInstance().post("pinkCard/update?", map, new RetrofitHttp.Callback() {
                    @Override
                    public void onSuccess(String s) {
                        // The reply is parsed with DeleteBean only to read its code.
                        DeleteBean deleteBean = new Gson().fromJson(s, DeleteBean.class);
                        int code = deleteBean.getCode();
                        if (code == 200) {
                            finish();
                        } else {
                            Toast.makeText(PinkIntroduceActivty.this, "修改失败", Toast.LENGTH_LONG).show();

                        }
                    }

                    @Override
                    public void onFail(String exception) {

                    }
                });
            }
        });

    }

}
