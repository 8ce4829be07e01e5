/*
 * Edits the remark name of a card and saves it through the user/remarkCardName request. The
 * current remark arrives as an intent extra and pre-fills the text field. On a 200 response the
 * new text is broadcast as a CardRemarkEvent and the screen closes; any other code or a failed
 * request shows a failure toast instead. The back view is wired through ButterKnife.
 */
package com.evneto.socialcontact.view.pinkcord.setpinkcord;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.evneto.advertisement.utils.UserUtil;
import com.evneto.event.CardRemarkEvent;
import com.evneto.socialcontact.R;
import com.evneto.socialcontact.bean.orangebean.MessageAcceptBean;
import com.evneto.tool.RetrofitHttp.RetrofitHttp;
import com.evneto.tool.utils.StatusBarUtil;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class PinkRemarkActivty extends AppCompatActivity {
    String remark;
    private Button pick_remark_dui;
    private EditText et_name;
    String cardId;
    String otherUserId;
    String userCardId;
    int cardType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pink_remark_activty);
        // Binding has to come after setContentView, because the generated binding looks up ll_back
        // in the inflated layout.
        ButterKnife.bind(this);
        StatusBarUtil.setImmersiveStatusBar(this,true);
        cardId = getIntent().getStringExtra("cardid");
        otherUserId = getIntent().getStringExtra("userid");
        cardType = getIntent().getIntExtra("cardType",0);
        remark = getIntent().getStringExtra("remark");
        userCardId = getIntent().getStringExtra("userCardId");
        pick_remark_dui = findViewById(R.id.pick_remark_dui);
        et_name = findViewById(R.id.et_name);
        // Pre-fills the field with the current remark, so confirming without editing resends the
        // same value.
        et_name.setText(remark);
        pick_remark_dui.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Map<String,Object> map = new HashMap<>();
                // The server's cardId parameter is filled from the "userCardId" extra, and userId
                // comes from UserUtil rather than from the intent.
                map.put("cardId",userCardId);
                map.put("remark",et_name.getText().toString());
                map.put("userId", UserUtil.getUserId(PinkRemarkActivty.this));
                RetrofitHttp.getInstance().Get("user/remarkCardName?", map, new RetrofitHttp.Callback() {
                    @Override
                    public void onSuccess(String res) {
                        MessageAcceptBean bean = new Gson().fromJson(res,MessageAcceptBean.class);
                        if(bean.getCode()==200){
                            // The event carries the new remark text, so EventBus subscribers can
                            // update their display without fetching it again.
                            EventBus.getDefault().post(new CardRemarkEvent( et_name.getText().toString()));
                            finish();
                        }else{
                            Toast.makeText(PinkRemarkActivty.this,"修改失败",Toast.LENGTH_LONG).show();
                        }

                    }

                    @Override
                    public void onFail(String error) {
                        Toast.makeText(PinkRemarkActivty.this,"修改失败",Toast.LENGTH_LONG).show();
                    }
                });
            }
        });

    }
    /**
     * Connected to the ll_back view by PinkRemarkActivty_ViewBinding when ButterKnife.bind runs.
     */
    @OnClick(R.id.ll_back)
    public void onBackClick(){
         finish();
    }
}
