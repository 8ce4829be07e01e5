/*
 * Saves one new interest, typed by the user, to the pink card named by the "UserCardId" extra, and
 * closes the screen once the server accepts it. The back icon closes the screen without saving.
 * The finish button looks the card up among the pink cards saved through SPUtils2, then posts
 * interestPoint/save with the typed name and that card's id.
 */
package com.evneto.socialcontact.view.pinkcord.setpinkcord;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;
import com.evneto.socialcontact.R;
import com.evneto.socialcontact.bean.UserBean;
import com.evneto.socialcontact.bean.pinkbean.setpinkbean.AddInteretBean;
import com.evneto.tool.RetrofitHttp.RetrofitHttp;
import com.evneto.tool.utils.SPUtils2;
import com.evneto.tool.utils.StatusBarUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

//设置活动
public class PinkAddInterestActivty extends AppCompatActivity {
    private ImageView pink_add_interetback;
    private Button pink_finsh;
    private EditText pink_edit_add;
    private String pinkCardId1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pink_add_interest_activty);
       //更改状态颜色
        StatusBarUtil.setImmersiveStatusBar(this, true);

        pink_add_interetback = findViewById(R.id.pink_add_interetback);
        pink_finsh = findViewById(R.id.pink_finsh);
        pink_edit_add = findViewById(R.id.pink_edit_add);
        pink_add_interetback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        pink_finsh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The card being edited ("UserCardId") gets the interest, if it is among the saved
                // pink cards. With a null or empty list the click does nothing and the screen
                // stays open.
                List<UserBean.DataBean.PinkCardBean> list = SPUtils2.getList(SPUtils2.KEY_Pink_CARD_IDS);
                if (list != null && list.size() > 0) {
                        // A 200 reply closes the screen.
                        for (final UserBean.DataBean.PinkCardBean pinkCardBean : list) {
                            // The extra is read again on each pass and cards with a different id
                            // are skipped. If none matches, no request is sent and nothing is
                            // shown; two saved entries with the matching id would post twice.
                            if (!pinkCardBean.getId().equals(getIntent().getStringExtra("UserCardId"))) {
                                continue;
                            }
                            Map<String, Object> map = new HashMap<>();
                            // The text is sent as typed, with no trimming and no check for an
                            // empty field.
                            map.put("name", pink_edit_add.getText().toString());
                            map.put("pinkCardId", pinkCardBean.getId());
                            RetrofitHttp.getInstance().post("interestPoint/save?", map, new RetrofitHttp.Callback() {
                                @Override
                                public void onSuccess(String s) {
                                    AddInteretBean addInteretBean = new Gson().fromJson(s, AddInteretBean.class);
                                    int code = addInteretBean.getCode();
                                    if (code == 200) {
                                        // Closing returns to the list screen that opened this one,
                                        // which reloads its interests when it resumes.
                                        finish();
                                    } else {
                                        Toast.makeText(PinkAddInterestActivty.this, "保存失败", Toast.LENGTH_LONG).show();
                                    }
                                }

                                @Override
                                public void onFail(String exception) {
                                    // A transport failure shows the same toast as a refused save,
                                    // and the screen stays open with the typed text so the user
                                    // can try again.
                                    Toast.makeText(PinkAddInterestActivty.this, "保存失败", Toast.LENGTH_LONG).show();
                                }
                            });
                        }
                    }
                }


        });

    }
}
