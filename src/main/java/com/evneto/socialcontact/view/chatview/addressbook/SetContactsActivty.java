/*
 * Adds or removes a contact as a frequent contact through a checkbox, posting to the insert or
 * delete endpoint with the stored user id; the back button closes the screen.
 */
package com.evneto.socialcontact.view.chatview.addressbook;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.Gson;
import com.evneto.socialcontact.R;
import com.evneto.socialcontact.bean.communicatebean.AddLinManBean;
import com.evneto.tool.RetrofitHttp.RetrofitHttp;

import java.util.HashMap;
import java.util.Map;

public class SetContactsActivty extends AppCompatActivity {


    private CheckBox check_contacts;
    private ImageView set_conracts_back;
    private SimpleDraweeView set_contacts_image;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_contacts_activty);
        set_conracts_back = findViewById(R.id.set_contacts_back);
        set_contacts_image = findViewById(R.id.set_contacts_image);
        SharedPreferences userInfo = this.getSharedPreferences("user_info", Context.MODE_PRIVATE);
        // Read once here and captured by the click handler; null when no userId is stored.
        String userId  = userInfo.getString("userId",null);
        check_contacts = findViewById(R.id.check_contacts);
        // Checking the box posts the insert, unchecking it the delete, which names the two cards
        // currentCardId and viewCardId. The card ids sent are the fixed values below.
        check_contacts.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Captured at click time because the checkbox state can change before the response
                // arrives. It chooses the keys, the endpoint and the toast texts.
                final boolean add = check_contacts.isChecked();
                Map<String,Object> map = new HashMap<>();
                map.put(add ? "fromCardId" : "currentCardId","6c5fd70a14b34f48a1702e345c2a2f3b");
                map.put(add ? "toCardId" : "viewCardId","499bb3cd264b463d92cbad4d3a151482");
                map.put("userId",userId);
                RetrofitHttp.getInstance().post(add ? "iMOftenContact/insertOftenContact?" : "iMOftenContact/deleteOftenContact?", map, new RetrofitHttp.Callback() {
                    @Override
                    public void onSuccess(String response) {

                        AddLinManBean addLinManBean = new Gson().fromJson(response, AddLinManBean.class);
                        int code = addLinManBean.getCode();
                        // Only code 200 counts as success. A failed request shows a failure message.
                        if (code == 200){
                            Toast.makeText(SetContactsActivty.this,add ? "添加成功" : "删除成功",Toast.LENGTH_LONG).show();
                        }else {
                            Toast.makeText(SetContactsActivty.this,add ? "添加失败" : "删除失败",Toast.LENGTH_LONG).show();
                        }
                    }

                    @Override
                    public void onFail(String response) {
                        // On a transport failure the box is flipped back, undoing the click.
                        // Example: clicking an unchecked box checks it and posts the insert; if
                        // that call fails, the box returns to unchecked. A non-200 code in
                        // onSuccess leaves the box as clicked.
                        check_contacts.setChecked(!check_contacts.isChecked());
                        Toast.makeText(SetContactsActivty.this,add ? "添加失败" : "删除失败",Toast.LENGTH_LONG).show();
                    }
                });
            }
        });


        set_conracts_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }
}
