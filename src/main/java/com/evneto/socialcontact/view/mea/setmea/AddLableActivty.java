/*
 * Adds a label to the current mea. The mea id is read from shared preferences in onCreate. The
 * confirm button checks the text for emptiness and punctuation, prefixes it with "#" and posts it
 * to the server. On response code 200, a MeaSetEvent goes out on the default EventBus and the
 * screen closes.
 */
package com.evneto.socialcontact.view.mea.setmea;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;
import com.evneto.event.MeaSetEvent;
import com.evneto.socialcontact.R;
import com.evneto.socialcontact.bean.meabean.addlable.AddLableBean;
import com.evneto.tool.RetrofitHttp.RetrofitHttp;
import com.evneto.tool.utils.StatusBarUtil;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class AddLableActivty extends AppCompatActivity {
    private Button add_lable_dui;
    private EditText edit_lable;
    private ImageView add_label_back;
    /**
     * Loaded once from the "MeaId" preferences; it falls back to the supplied default when nothing
     * was stored.
     */
    private String meaId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_lable_activty);
        StatusBarUtil.setImmersiveStatusBar(this, true);

        SharedPreferences sp = getSharedPreferences("MeaId", MODE_PRIVATE);
        meaId=sp.getString("MeaId", "");
        add_label_back=findViewById(R.id.add_label_backs);
        edit_lable=findViewById(R.id.edit_lable);
        add_lable_dui = findViewById(R.id.add_lable_adds);
        add_label_back.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
        add_lable_dui.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
          String lable =edit_lable.getText().toString();
                // The punctuation check runs first, but the empty-text message wins because
                // emptiness is tested first.
                boolean check = check(lable);
                 if (lable.isEmpty()){
                     Toast.makeText(AddLableActivty.this, "名称不能为空", Toast.LENGTH_LONG).show();
                 }else if (check){
                     Toast.makeText(AddLableActivty.this, "名称中不能包含标点符号和空格", Toast.LENGTH_LONG).show();
                }else {
                     // A leading "#" is added before sending, so input "travel" is stored as
                     // "#travel".
                     String name="#"+lable;
                     Map<String, Object> map = new HashMap<>();
                     map.put("meaId",meaId);
                     map.put("name",name);
                     RetrofitHttp.getInstance().post("mea/meaLabel/insert?", map, new RetrofitHttp.Callback() {
                         @Override
                         public void onSuccess(String data) {
                             AddLableBean bean = new Gson().fromJson(data, AddLableBean.class);
                             int code = bean.getCode();
                             // Success means only a parsed code of 200. Any other code, and any
                             // request failure, shows the same failure toast and leaves the screen
                             // open.
                             if (code==200){
                                 Toast.makeText(AddLableActivty.this, "添加成功", Toast.LENGTH_LONG).show();
                                 EventBus.getDefault().post(new MeaSetEvent());
                                 finish();
                             }else {
                                 Toast.makeText(AddLableActivty.this, "添加失败", Toast.LENGTH_LONG).show();
                             }
                         }

                         @Override
                         public void onFail(String e) {
                             Toast.makeText(AddLableActivty.this, "添加失败", Toast.LENGTH_LONG).show();
                         }
                     });
                }

            }
        });



    }

    /**
     * Returns true if the string has at least one Unicode punctuation character. It deletes every
     * \p{P} match and compares lengths: "a,b" becomes "ab", so 2 against 3 gives true, while "ab"
     * stays at length 2 and gives false.
     */
    private boolean check(String str) {
        String regex = "\\p{P}";
        String rel = str.replaceAll(regex, "");
         return str.length()!=rel.length();


    }
}
