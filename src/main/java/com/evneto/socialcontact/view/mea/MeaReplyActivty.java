/*
 * Lets the user write a reply to a MEA dynamic or comment passed in as the serializable "data"
 * extra. It shows the target user's card avatar and frame, and sends the typed message with card
 * and parent ids taken from that bean. A progress dialog covers the request, and the screen closes
 * on a 200 response. Separately, getCard fetches the current user's cards and keeps the orange
 * card id.
 */
package com.evneto.socialcontact.view.mea;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;
import com.evneto.advertisement.utils.BitmapUtil;
import com.evneto.advertisement.utils.CardUtil;
import com.evneto.advertisement.utils.UserUtil;
import com.evneto.advertisement.utils.ViewBgUtils;
import com.evneto.socialcontact.ProgressDialog;
import com.evneto.socialcontact.R;
import com.evneto.socialcontact.bean.MeaCommentBean;
import com.evneto.socialcontact.bean.UserCordBean;
import com.evneto.socialcontact.bean.register.RegisterBean;
import com.evneto.tool.RetrofitHttp.RetrofitHttp;
import com.evneto.tool.utils.StatusBarUtil;

import java.util.HashMap;
import java.util.Map;

public class MeaReplyActivty extends AppCompatActivity implements View.OnClickListener {

    ImageView iv_header;
    ImageView iv_header_bg;
    TextView tv_send;
    EditText et_message;
    /**
     * Set once in onCreate from the "data" extra; replyComment reads all target ids from it.
     */
    MeaCommentBean data;
    /**
     * Replaced by a new dialog on each send and dismissed in both success and failure callbacks.
     */
    ProgressDialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mea_reply_activty);
        StatusBarUtil.setImmersiveStatusBar(MeaReplyActivty.this, true);
        // The extra must be present, since getExtras() is dereferenced directly and the bean's
        // user is used right after.
        data = (MeaCommentBean) getIntent().getExtras().getSerializable("data");
        tv_send = findViewById(R.id.tv_send);
        iv_header = findViewById(R.id.iv_header);
        et_message = findViewById(R.id.et_message);
        iv_header_bg = findViewById(R.id.iv_header_bg);

        ViewBgUtils.setBg(tv_send, "#01c938", 30);
        BitmapUtil.showRadiusImage(this, data.getUser().getCardImage(), 30, iv_header);
        CardUtil.showCard(data.getUser().getCardType(), iv_header_bg);
        tv_send.setOnClickListener(this);
        findViewById(R.id.mearecommend_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // Asynchronous: cardid stays empty until the findCards response arrives.
        getCard();

    }
    /**
     * Holds the id of the orange card returned by findCards.
     */
    String cardid="";
    private void getCard() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("userId", UserUtil.getUserId(this));
        RetrofitHttp.getInstance().Get("user/findCards?", map, new RetrofitHttp.Callback() {
            @Override
            public void onSuccess(String data) {
                UserCordBean userCordBean = new Gson().fromJson(data, UserCordBean.class);
                // Assumes the response carries data with an orange card; only that card's id is
                // kept.
                UserCordBean.DataBean.OrangeCardBean orangeCard = userCordBean.getData().getOrangeCard();
                cardid=orangeCard.getId();
            }

            @Override
            public void onFail(String msg) {

            }
        });
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        switch (id) {
            case R.id.tv_send:
                //回复
                String s = et_message.getText().toString();
                // An empty message shows a toast and sends nothing.
                if (TextUtils.isEmpty(s)) {
                    Toast.makeText(this, "请输入要回复的内容", Toast.LENGTH_LONG).show();
                    return;
                } else {
                    replyComment(s);
                }
                break;
        }
    }

    private void replyComment(String s) {
        dialog = ProgressDialog.newBuilder(this).build();
        dialog.show();
        SharedPreferences preferences = getSharedPreferences("user_info", Context.MODE_PRIVATE);
        // The user id comes from the "user_info" preferences here, while getCard uses
        // UserUtil.getUserId.
        String userId = preferences.getString("userId", null);

        Map<String, Object> map = new HashMap<>();
        map.put("userId", userId);
        map.put("meaDynamicId", data.getMeaDynamic().getId());
        map.put("message", s);
        // For type 2 the card fields come from the reply's "to" card, so those items need a
        // non-null getMeaDynamicReply; other types use the dynamic's own card.
        if (data.getType() == 2) {
            map.put("cardId", data.getMeaDynamicReply().getToCardId());
            map.put("cardType", data.getMeaDynamicReply().getToCardType());
        } else {
            map.put("cardId", data.getMeaDynamic().getCardId());
            map.put("cardType", data.getMeaDynamic().getCardType());
        }

        // When replying to a reply, the target user and card fields and pid come from that reply;
        // otherwise pid is the comment id.
        if (data.getMeaDynamicReply() != null) {
            map.put("toUserId", data.getMeaDynamicReply().getUserId());
            map.put("toCardId", data.getMeaDynamicReply().getCardId());
            map.put("toCardType", data.getMeaDynamicReply().getCardType());
            map.put("pid", data.getMeaDynamicReply().getPid());

        } else {
            map.put("pid", data.getCommentId());
        }
        RetrofitHttp.getInstance().post("/mea/meaDynamicComment/insert", map, new RetrofitHttp.Callback() {
            @Override
            public void onSuccess(String data) {
                dialog.dismiss();
                RegisterBean registerBean = new Gson().fromJson(data, RegisterBean.class);
                if (registerBean.getCode() == 200) {
                    Toast.makeText(MeaReplyActivty.this, "回复成功", Toast.LENGTH_LONG).show();
                    finish();

                } else {
                    // On a non-200 code, the server's data payload is shown as the error text.
                    Toast.makeText(MeaReplyActivty.this, registerBean.getData().toString(), Toast.LENGTH_LONG).show();

                }
            }

            @Override
            public void onFail(String msg) {
                dialog.dismiss();
                Toast.makeText(MeaReplyActivty.this, "回复失败", Toast.LENGTH_LONG).show();

            }
        });

    }
}
