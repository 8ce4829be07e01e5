/*
 * Posts a topic entry whose text comes from one edit field, tagged with the card and mea ids from
 * the launching intent. The send button rejects empty text with a toast; otherwise it shows the
 * progress dialog and calls insert. insert posts to the same insert endpoint as the picture
 * composer, with type 2 and the text prefixed as a topic name. A 200 code in the parsed reply
 * posts MeaSendEvent and closes the screen; any other code only shows a toast, and a transport
 * failure only dismisses the dialog.
 */
package com.evneto.socialcontact.view.mea.meainvitation;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;
import com.evneto.advertisement.utils.UserUtil;
import com.evneto.event.MeaSendEvent;
import com.evneto.socialcontact.ProgressDialog;
import com.evneto.socialcontact.R;
import com.evneto.socialcontact.bean.meabean.topic.TopicBean;
import com.evneto.tool.RetrofitHttp.RetrofitHttp;
import com.evneto.tool.utils.StatusBarUtil;
import com.luck.picture.lib.tools.ToastUtils;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class TopicActivty extends AppCompatActivity {
    private ImageView iv_back;
    private EditText mea_edit_thought;
    private TextView tv_send;
    ProgressDialog dialog;
    String cardId;
    String meaId;
    String meaViewId;
    int cardType;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_topic_activty);
        StatusBarUtil.setImmersiveStatusBar(this,true);
        dialog = ProgressDialog.newBuilder(this).build();
        // The extra keys match the ones MeaInvitationActivty reads, and cardType falls back to 0.
        cardId = getIntent().getStringExtra("cardid");
        meaId = getIntent().getStringExtra("meaid");
        meaViewId = getIntent().getStringExtra("meadviewid");
        cardType = getIntent().getIntExtra("cardtype",0);

        iv_back = findViewById(R.id.iv_back);
        tv_send = findViewById(R.id.tv_send);
        mea_edit_thought = findViewById(R.id.mea_edit_thought);
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        tv_send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The return keeps empty text from ever showing the dialog or reaching insert.
                if(TextUtils.isEmpty(mea_edit_thought.getText().toString())){
                    ToastUtils.s(TopicActivty.this,"请输入你的想法");
                    return;
                }
                dialog.show();
                insert();

            }
        });
    }

    private void insert(){

        String s = mea_edit_thought.getText().toString();
        Map<String, Object> map = new HashMap<>();
        map.put("cardId",cardId);
        map.put("meaId",meaId);
        map.put("cardType",cardType);
        // Unlike the picture composer, meaViewId is put into the map even when it is null or
        // empty.
        map.put("meaViewId",meaViewId);
        if(!TextUtils.isEmpty(s))
            map.put("topicName","# "+s);
        map.put("userId", UserUtil.getUserId(this));
        map.put("type",2);
        RetrofitHttp.getInstance().post("mea/meaDynamic/insert?", map, new RetrofitHttp.Callback() {
            @Override
            public void onSuccess(String result) {
                dialog.dismiss();
                TopicBean bean = new Gson().fromJson(result,TopicBean.class);
                if(bean.getCode() == 200){
                    // This is the same event the picture composer posts, so an open search screen
                    // refreshes its results.
                    EventBus.getDefault().post(new MeaSendEvent());
                    Toast.makeText(TopicActivty.this,"发布成功",Toast.LENGTH_LONG).show();
                    finish();
                }else {
                    Toast.makeText(TopicActivty.this,"发布失败",Toast.LENGTH_LONG).show();

                }

            }

            @Override
            public void onFail(String message) {
                // Only the dialog is dismissed, and the typed text stays in the field so it can be
                // sent again.
                dialog.dismiss();
            }
        });
    }
}
