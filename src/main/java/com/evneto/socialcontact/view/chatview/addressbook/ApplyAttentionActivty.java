/*
 * Shows one follow request from its intent extras and lets the user answer it. onCreate fills both
 * card headers through show, puts up the message and time, and calls showStatus with the extra's
 * status. The two buttons call answer with 1 or 2. answer posts both card ids to
 * followRequest/hasAgree and, on a 200 code, calls showStatus with the new status so the buttons
 * disappear in place. Nothing is read back from the server; the screen reflects only the extras
 * and the last answer.
 */
package com.evneto.socialcontact.view.chatview.addressbook;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.Gson;
import com.evneto.advertisement.utils.CardUtil;
import com.evneto.socialcontact.R;
import com.evneto.socialcontact.bean.chatviewbean.ConsentBean;
import com.evneto.tool.RetrofitHttp.RetrofitHttp;
import com.evneto.tool.utils.CommonUtils;
import com.evneto.tool.utils.StatusBarUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * 关注申请详情: one follow request, as AppAttentionShowAdapter hands it over in extras: the asking
 * card (fromcardid, fromheadimage, fromheadname, fromCardType), the card asked (tocardid, headImage,
 * headname, toCardType), the message, when it was sent and its status (0 waiting, 1 agreed, 2
 * refused). A waiting request can be agreed to or refused here.
 */
public class ApplyAttentionActivty extends AppCompatActivity {

    private TextView apply_attention_status;
    private View apply_attention_buttons;
    /**
     * These two ids identify the request in answer and come only from the extras.
     */
    private String fromCardId, toCardId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_apply_attention_activty);
        StatusBarUtil.setImmersiveStatusBar(this, true);
        Intent intent = getIntent();
        fromCardId = intent.getStringExtra("fromcardid");
        toCardId = intent.getStringExtra("tocardid");
        // The same helper fills the asking card's header from the from* extras, then the asked
        // card's header from the to* and head* extras.
        show(R.id.apply_attention_from_image, R.id.apply_attention_from_bg, R.id.apply_attention_from_name,
                intent.getStringExtra("fromheadimage"), intent.getStringExtra("fromCardType"), intent.getStringExtra("fromheadname"));
        show(R.id.apply_attention_to_image, R.id.apply_attention_to_bg, R.id.apply_attention_to_name,
                intent.getStringExtra("headImage"), intent.getStringExtra("toCardType"), intent.getStringExtra("headname"));
        ((TextView) findViewById(R.id.apply_attention_message)).setText(intent.getStringExtra("message"));
        ((TextView) findViewById(R.id.apply_attention_time)).setText(CommonUtils.getTime(intent.getStringExtra("time")));
        apply_attention_status = findViewById(R.id.apply_attention_status);
        apply_attention_buttons = findViewById(R.id.apply_attention_buttons);
        // A missing status extra defaults to 0, so the request shows as waiting with both buttons.
        showStatus(intent.getIntExtra("status", 0));
        findViewById(R.id.apply_attention_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.apply_attention_agree).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                answer(1);
            }
        });
        findViewById(R.id.apply_attention_refuse).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                answer(2);
            }
        });
    }

    private void show(int imageId, int bgId, int nameId, String image, String cardType, String name) {
        ((SimpleDraweeView) findViewById(imageId)).setImageURI(Uri.parse(image + ""));
        // The card type extra and the background view are handed to CardUtil together.
        CardUtil.showCard(cardType, findViewById(bgId));
        ((TextView) findViewById(nameId)).setText(name);
    }

    /** Only a waiting request shows the two buttons; an answered one shows its answer. */
    private void showStatus(int status) {
        apply_attention_buttons.setVisibility(status == 0 ? View.VISIBLE : View.GONE);
        // Any status other than 0 or 1 reads as refused. Example: 2 hides the buttons and shows
        // 已拒绝.
        apply_attention_status.setText(status == 0 ? "" : status == 1 ? "已同意" : "已拒绝");
    }

    private void answer(int status) {
        Map<String, Object> map = new HashMap<>();
        map.put("fromCardId", fromCardId);
        map.put("toCardId", toCardId);
        // The status goes as a string, matching the "1" that the list screen posts.
        map.put("status", String.valueOf(status));
        RetrofitHttp.getInstance().post("followRequest/hasAgree?", map, new RetrofitHttp.Callback() {
            @Override
            public void onSuccess(String json) {
                if (new Gson().fromJson(json, ConsentBean.class).getCode() == 200) {
                    // The new status is shown locally. On a non-200 code or a failure the buttons
                    // stay, so the answer can be tried again.
                    showStatus(status);
                } else {
                    Toast.makeText(ApplyAttentionActivty.this, "操作失败", Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFail(String error) {
                Toast.makeText(ApplyAttentionActivty.this, "操作失败", Toast.LENGTH_LONG).show();
            }
        });
    }
}
