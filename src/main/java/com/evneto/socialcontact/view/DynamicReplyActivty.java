/*
 * Lets the user reply to one notice, received as the serializable "data" extra. onCreate shows the
 * avatar and card of the reply or, failing that, of the comment. When Send is pressed with
 * non-empty text, replyComment builds the insert request. It takes sender and target fields from
 * different parts of the notice depending on its type, and the screen closes only on a 200
 * response.
 */
package com.evneto.socialcontact.view;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;
import com.evneto.advertisement.utils.BitmapUtil;
import com.evneto.advertisement.utils.CardUtil;
import com.evneto.advertisement.utils.ViewBgUtils;
import com.evneto.socialcontact.ProgressDialog;
import com.evneto.socialcontact.R;
import com.evneto.socialcontact.bean.DynamicCommentBean;
import com.evneto.socialcontact.bean.register.RegisterBean;
import com.evneto.tool.RetrofitHttp.RetrofitHttp;
import com.evneto.tool.utils.StatusBarUtil;

import java.util.HashMap;
import java.util.Map;

public class DynamicReplyActivty extends AppCompatActivity implements View.OnClickListener {
    /**
     * The notice read from the intent's "data" extra. Both onCreate and replyComment read its
     * nested objects without null checks on the extra itself.
     */
    DynamicCommentBean data;
    TextView tv_send;
    ImageView iv_header_bg;
    ImageView iv_header;
    EditText et_message;
    ProgressDialog dialog;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mea_reply_activty);
        StatusBarUtil.setImmersiveStatusBar(this, true);
        data = (DynamicCommentBean) getIntent().getExtras().getSerializable("data");

        tv_send = findViewById(R.id.tv_send);
        iv_header_bg = findViewById(R.id.iv_header_bg);
        iv_header = findViewById(R.id.iv_header);
        et_message = findViewById(R.id.et_message);
        ViewBgUtils.setBg(tv_send, "#01c938", 30);

        // The reply's card is preferred. When there is no reply, the comment is used and must be
        // present.
        if (data.getDynamicReply() != null) {
            BitmapUtil.showRadiusImage(this, data.getDynamicReply().getCardHeadImage(), 30, iv_header);
            CardUtil.showCard(data.getDynamicReply().getCardType(), iv_header_bg);
        } else {
            BitmapUtil.showRadiusImage(this, data.getDynamicComment().getCardHeadImage(), 30, iv_header);
            CardUtil.showCard(data.getDynamicComment().getCardType(), iv_header_bg);
        }
        tv_send.setOnClickListener(this);
        findViewById(R.id.mearecommend_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_send:
                String content = et_message.getText().toString();
                // isEmpty does not trim, so text made only of spaces passes this check and is
                // sent.
                if (TextUtils.isEmpty(content)) {
                    Toast.makeText(this, "请输入要回复的内容", Toast.LENGTH_LONG).show();
                    return;
                }
                replyComment(content);
                break;
        }
    }

    /**
     * The request map is filled in two passes keyed by the same type test. The first pass sets the
     * userId and card fields, and the second sets the to-fields, dynamicId for the other types,
     * and pid.
     */
    private void replyComment(String content) {
        dialog = ProgressDialog.newBuilder(this).build();
        dialog.show();
        SharedPreferences global_information = getSharedPreferences("user_info", MODE_PRIVATE);
        String userId = global_information.getString("userId", null);
        Map<String, Object> jsonMap = new HashMap<String, Object>();
        // For type 2 the userId and card fields come from the comment when the reply's toUserId is
        // empty, and otherwise from the reply's to-fields.
        if (data.getType() == 2) {
            jsonMap.put("dynamicId", data.getDynamicReply().getDynamicId());
            if (TextUtils.isEmpty(data.getDynamicReply().getToUserId())) {
                jsonMap.put("userId", data.getDynamicComment().getUserId());
                jsonMap.put("cardId", data.getDynamicComment().getCardId());
                jsonMap.put("cardType", data.getDynamicComment().getCardType());
                jsonMap.put("cardName", data.getDynamicComment().getCardName());
            } else {
                jsonMap.put("userId", data.getDynamicReply().getToUserId());
                jsonMap.put("cardId", data.getDynamicReply().getToCardId());
                jsonMap.put("cardType", data.getDynamicReply().getToCardType());
                jsonMap.put("cardName", data.getDynamicReply().getToCardName());
            }
        } else {
            // For other types the stored user id is sent with the card fields taken from the
            // dynamic, which must then be non-null.
            jsonMap.put("userId", userId);
            jsonMap.put("cardId", data.getDynamic().getCardId());
            jsonMap.put("cardType", data.getDynamic().getCardType());
            jsonMap.put("cardName", data.getDynamic().getCardName());
        }
        jsonMap.put("message", content);
        // Every reply is sent with type 0, whatever the notice type was.
        jsonMap.put("type", 0);
        // For type 2 the new entry gets the reply's own pid and so sits under the same parent. For
        // other types, pid is the comment's id and dynamicId is set here from the comment.
        if (data.getType() == 2) {
            jsonMap.put("toUserId", data.getDynamicReply().getUserId());
            jsonMap.put("toCardId", data.getDynamicReply().getCardId());
            jsonMap.put("toCardType", data.getDynamicReply().getCardType());
            jsonMap.put("pid", data.getDynamicReply().getPid());
        } else {
            jsonMap.put("dynamicId", data.getDynamicComment().getDynamicId());
            jsonMap.put("toUserId", data.getDynamicComment().getUserId());
            jsonMap.put("toCardId", data.getDynamicComment().getCardId());
            jsonMap.put("toCardType", data.getDynamicComment().getCardType());
            jsonMap.put("pid", data.getDynamicComment().getId());
        }

        RetrofitHttp.getInstance().post("/dynamicComment/insert", jsonMap, new RetrofitHttp.Callback() {
            @Override
            public void onSuccess(String response) {
                dialog.dismiss();
                RegisterBean registerBean = new Gson().fromJson(response, RegisterBean.class);
                // On 200 the screen closes. Otherwise the server's data is shown as a message and
                // the typed text stays for another try.
                if (registerBean.getCode() == 200) {
                    Toast.makeText(DynamicReplyActivty.this, "回复成功", Toast.LENGTH_LONG).show();
                    finish();
                } else {
                    Toast.makeText(DynamicReplyActivty.this, registerBean.getData().toString(), Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFail(String error) {
                // On transport failure only the dialog goes away, and no message is shown.
                dialog.dismiss();
            }
        });
    }
}
