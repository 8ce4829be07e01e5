/*
 * Edits the name of a MeaPager passed in the intent extras under "pager", prefilling the field
 * with its current name. Confirming rejects empty input, then posts the pager's id and the new
 * name to mea/meaView/update. On code 200 it posts a MeaCardNameEvent carrying that name on
 * EventBus and closes; another code or a network failure shows a toast and leaves the screen open.
 */
package com.evneto.socialcontact.view.mea.setmea;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;
import com.evneto.event.MeaCardNameEvent;
import com.evneto.socialcontact.R;
import com.evneto.socialcontact.bean.MeaPager;
import com.evneto.socialcontact.bean.meabean.setbean.UpNameBean;
import com.evneto.tool.RetrofitHttp.RetrofitHttp;
import com.evneto.tool.utils.StatusBarUtil;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 设置mea卡群昵称
 */
public class SetMeaNickNameActivity extends AppCompatActivity {

    private EditText edit_meaname;
    private Button setmea_name_dui;
    private ImageView setmea_name_back;
    /**
     * Set once in onCreate and needed by both the prefill and the update.
     */
    MeaPager pager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_mea_card_name);
        StatusBarUtil.setImmersiveStatusBar(this, true);
        // The starting intent must carry a Serializable MeaPager under "pager"; any other type
        // fails the cast here.
        pager = (MeaPager) getIntent().getExtras().getSerializable("pager");
        edit_meaname = findViewById(R.id.et_name);
        setmea_name_dui = findViewById(R.id.setmea_name_dui);
        setmea_name_back = findViewById(R.id.setmea_name_back);

        getSharedPreferences("user_info", MODE_PRIVATE).getString("userId", null);
        edit_meaname.setText(pager.getName());
        setmea_name_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SetMeaNickNameActivity.this.finish();
            }
        });
        setmea_name_dui.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String name = edit_meaname.getText().toString();

                // TextUtils.isEmpty catches null or a zero-length string, so text made only of
                // spaces still passes and is sent.
                if (TextUtils.isEmpty(name)) {
                    Toast.makeText(SetMeaNickNameActivity.this, "请输入昵称", Toast.LENGTH_LONG).show();
                    return;
                }
                Map map = new HashMap();
                map.put("id", pager.getId());
                // The name sent is the local captured at click time, so the same value goes into
                // the request and into the success event.
                map.put("name", name);
                RetrofitHttp.getInstance().post("mea/meaView/update", map, new RetrofitHttp.Callback() {
                    @Override
                    public void onSuccess(String result) {
                        UpNameBean bean = new Gson().fromJson(result, UpNameBean.class);
                        if (bean.getCode() == 200) {
                            // Subscribers receive the new name directly in the event and need no
                            // further request to read it.
                            EventBus.getDefault().post(new MeaCardNameEvent(name));
                            SetMeaNickNameActivity.this.finish();
                        } else {
                            Toast.makeText(SetMeaNickNameActivity.this, "修改失败", Toast.LENGTH_LONG).show();
                        }

                    }

                    // A network failure shows a toast and leaves the screen open.
                    @Override
                    public void onFail(String errorMsg) {
                        Toast.makeText(SetMeaNickNameActivity.this, "修改失败", Toast.LENGTH_LONG).show();
                    }
                });
            }
        });
    }
}
