/*
 * Edits the user's nickname inside one group. The groupId and current name come from the launching
 * Intent, and the name pre-fills the field. Saving posts groupId, userId and the new name. On a
 * 200 code the screen shows a toast, posts a GroupNameEvent carrying the new name and finishes.
 * Any other result keeps the screen open with a failure toast.
 */
package com.evneto.socialcontact.view.chatview;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;
import com.evneto.advertisement.utils.UserUtil;
import com.evneto.event.GroupNameEvent;
import com.evneto.socialcontact.R;
import com.evneto.socialcontact.bean.meabean.setbean.UpNameBean;
import com.evneto.tool.RetrofitHttp.RetrofitHttp;
import com.evneto.tool.utils.StatusBarUtil;
import com.luck.picture.lib.tools.ToastUtils;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class SetGruopNickNameActivity extends AppCompatActivity {

    private Button setmea_name_dui;
    private ImageView setmea_name_back;
    private EditText edit_meaname;
    /**
     * groupId and the starting name come only from the Intent extras named groupId and name.
     * Either is null if the caller omitted it.
     */
    String groupId, userId, nickName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_mea_name);
        StatusBarUtil.setImmersiveStatusBar(this, true);
        setmea_name_dui = findViewById(R.id.setmea_name_dui);
        setmea_name_back = findViewById(R.id.setmea_name_back);
        edit_meaname = findViewById(R.id.et_name);
        userId = UserUtil.getUserId(this);
        groupId = getIntent().getStringExtra("groupId");
        nickName = getIntent().getStringExtra("name");
        edit_meaname.setText(nickName);

        setmea_name_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });


        setmea_name_dui.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String name = edit_meaname.getText().toString();
                // TextUtils.isEmpty rejects only an empty field. A name made only of spaces passes
                // and is sent as typed.
                if (TextUtils.isEmpty(name)) {
                    ToastUtils.s(SetGruopNickNameActivity.this, "请输入昵称");
                    return;
                }
                Map<String,Object>map = new HashMap<>();
                map.put("groupId",groupId);
                map.put("userId",userId);
                map.put("nickname",name);
                // The name is captured before the request, so the event posts exactly what was
                // sent even if the field is edited while waiting.
                RetrofitHttp.getInstance().post("/imConversation/groupNickname", map, new RetrofitHttp.Callback() {
                    @Override
                    public void onSuccess(String res) {
                       UpNameBean upNameBean = new Gson().fromJson(res,UpNameBean.class);
                       // Success depends on the parsed code being 200, not on the HTTP call
                       // succeeding. A reply with another code is treated like a network failure
                       // and keeps the screen open.
                       if (upNameBean.getCode()==200){
                           Toast.makeText(SetGruopNickNameActivity.this,"修改成功",Toast.LENGTH_LONG).show();
                           EventBus.getDefault().post(new GroupNameEvent(name));
                           finish();
                       }else {
                           Toast.makeText(SetGruopNickNameActivity.this,"修改失败",Toast.LENGTH_LONG).show();
                       }
                    }

                    @Override
                    public void onFail(String error) {
                        Toast.makeText(SetGruopNickNameActivity.this,"修改失败",Toast.LENGTH_LONG).show();
                    }
                });

            }
        });
    }
}
