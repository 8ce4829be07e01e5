/*
 * Screen for editing a card's remark, with the card id taken from the "id" extra. The confirm
 * button sends cardId, the typed remark and the current user id to "user/remarkCardName" as a GET.
 * On a 200 response it posts a BlueRemarkEvent with the text on the default EventBus, so
 * subscribers can update, and then closes. Any other result shows a failure toast. The back button
 * closes the screen without sending anything.
 */
package com.evneto.socialcontact.view.bluecord.setup;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;
import com.evneto.advertisement.utils.UserUtil;
import com.evneto.event.BlueRemarkEvent;
import com.evneto.socialcontact.R;
import com.evneto.socialcontact.bean.orangebean.MessageAcceptBean;
import com.evneto.tool.RetrofitHttp.RetrofitHttp;
import com.evneto.tool.utils.StatusBarUtil;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class DepartUpRemarkActvity extends AppCompatActivity {

    private ImageView departblue_remark_back;
    private Button departblue_remark_dui;
    private EditText edit_search_remark;
    /**
     * Read once in onCreate. If the extra is missing it stays null and is sent as null.
     */
    String cardID;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_depart_up_remark_actvity);
        StatusBarUtil.setImmersiveStatusBar(this,true);
        cardID = getIntent().getStringExtra("id");
        inet();
    }

    private void inet() {
        departblue_remark_back = findViewById(R.id.departblue_remark_back);
        departblue_remark_dui = findViewById(R.id.departblue_remark_dui);
        // The remark field is bound from the layout id edit_school.
        edit_search_remark = findViewById(R.id.edit_school);
        departblue_remark_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        departblue_remark_dui.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Map<String, Object> map = new HashMap<>();
                map.put("cardId",cardID);
                // The text is read when the button is tapped; a blank field is sent as an empty
                // string.
                map.put("remark",edit_search_remark.getText().toString());
                map.put("userId",UserUtil.getUserId(DepartUpRemarkActvity.this));

                RetrofitHttp.getInstance().Get("user/remarkCardName?", map,new RetrofitHttp.Callback() {

                    @Override
                    public void onSuccess(String msg) {
                        if(new Gson().fromJson(msg, MessageAcceptBean.class).getCode()==200){
                            // Reads the field again after the response arrives, so anything typed
                            // while waiting goes into the event but not into the request.
                            EventBus.getDefault().post(new BlueRemarkEvent(edit_search_remark.getText().toString()));
                            finish();
                        }else{
                            Toast.makeText(DepartUpRemarkActvity.this ,"修改失败",Toast.LENGTH_LONG).show();
                        }
                    }

                    @Override
                    public void onFail(String msg) {
                        Toast.makeText(DepartUpRemarkActvity.this ,"修改失败",Toast.LENGTH_LONG).show();

                    }
                });
            }
        });
    }
}
