/*
 * Shows the settings screen for another user's shared card. In onCreate the card id, head image
 * and card type come from the "MeaCardID" preferences and the user id from "user_info"; the card
 * type picks the background. Each onResume runs two lookups. getCard decides whether the
 * cancel-follow row appears and wires it. The detail request sets the push toggle and wires the
 * cancel-share row. Both cancel clicks read the shared data bean. The push click flips acceptsPush
 * before its request and restores it if the request fails.
 */
package com.evneto.socialcontact.view.mea;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.Gson;
import com.evneto.advertisement.utils.MeaCardUtil;
import com.evneto.advertisement.utils.UserUtil;
import com.evneto.socialcontact.R;
import com.evneto.socialcontact.bean.bluebean.DeleteBean;
import com.evneto.socialcontact.bean.meabean.SelectDetailBean;
import com.evneto.socialcontact.bean.meabean.meacard.MeaCardBean;
import com.evneto.socialcontact.bean.orangebean.MessageAcceptBean;
import com.evneto.tool.RetrofitHttp.RetrofitHttp;
import com.evneto.tool.utils.StatusBarUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OtherSetActvity extends AppCompatActivity {
    private RelativeLayout other_mea_card_all,other_mea_set_back, other_mea_set_relativeLayout, other_mea_set_cancel_relativelayout;
    private SimpleDraweeView other_set_headImage;
    private RelativeLayout mea_push_relativeLayut;
    private ImageView mea_push_imageView;
    private String userId;
    private String meaId = new String();
    /**
     * Mirrors the server's push-acceptance flag for this card: a detail load sets it, the toggle
     * flips it before its request and restores it on failure, and showPush draws it.
     */
    private boolean acceptsPush = true;
    /**
     * Starts as an empty bean so the cancel clicks, which read its id, have an object before the
     * detail response arrives; each successful detail load replaces it.
     */
    private SelectDetailBean.DataBean data = new SelectDetailBean.DataBean();
    private String meaCardId;
    private String meaHasHeadImge;
    private String meaCardType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.other_set_actvity);
        StatusBarUtil.setImmersiveStatusBar(this, true);
        Intent intent = getIntent();
        meaId = intent.getStringExtra("MeaId");

        SharedPreferences sp = getSharedPreferences("user_info", MODE_PRIVATE);
        userId = sp.getString("userId", null);

        // Card id, head-image URI and card type come from the "MeaCardID" preferences rather than
        // the intent; a missing key reads as an empty string.
        SharedPreferences sp1 = getSharedPreferences("MeaCardID", MODE_PRIVATE);
        meaCardId = sp1.getString("MeaCardId", "");
        meaHasHeadImge = sp1.getString("MeaHasHeadImge", "");
        meaCardType = sp1.getString("MeaCardType", "");

        other_mea_card_all = findViewById(R.id.other_mea_card_all);    //分享 设置 返回 层
        other_mea_set_back = findViewById(R.id.Other_Mea_RelativeLayout_Back);//返回
        other_mea_set_cancel_relativelayout = findViewById(R.id.other_mea_set_cancel_relativelayout);//取消关注
        // The cancel-follow row starts hidden, and only the card list loaded in getCard can reveal
        // it.
        other_mea_set_cancel_relativelayout.setVisibility(View.GONE);
        other_set_headImage = findViewById(R.id.other_set_headImage);//头像
        other_mea_set_relativeLayout = findViewById(R.id.Other_mea_set_relativeLayout);//背景
        mea_push_relativeLayut = findViewById(R.id.Mea_Push_RelativeLayut); //是否接收推送
        mea_push_imageView = findViewById(R.id.Mea_Push_ImageView);
        // Card type "0" to "3" selects the orange, blue, pink or green background; any other
        // value, including the empty default, keeps the layout's own background.
        if (meaCardType.equals("0")) {
            other_mea_set_relativeLayout.setBackgroundResource(R.mipmap.orange);
        } else if (meaCardType.equals("1")) {
            other_mea_set_relativeLayout.setBackgroundResource(R.mipmap.blue);
        } else if (meaCardType.equals("2")) {
            other_mea_set_relativeLayout.setBackgroundResource(R.mipmap.pink);
        } else if (meaCardType.equals("3")) {
            other_mea_set_relativeLayout.setBackgroundResource(R.mipmap.green);
        }
        Uri uri = Uri.parse(meaHasHeadImge);
        other_set_headImage.setImageURI(uri);
        other_mea_set_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // All of this runs on every resume, so the follow state, the push flag and the click
        // handlers are refetched each time; setOnClickListener replaces the listener set on the
        // previous resume.
        getCard();

        //获取数据
        Map<String, Object> map = new HashMap<>();
        map.put("id", meaId);
        map.put("cardId", meaCardId);
        map.put("userId", userId);
        Log.i("map1", "" + map);
        // Detail is looked up by the intent's card id together with the stored card id and user
        // id; on failure nothing changes, so the cancel-share row has no click handler until some
        // load succeeds.
        RetrofitHttp.getInstance().Get("mea/selectDetail?", map, new RetrofitHttp.Callback() {
            @Override
            public void onSuccess(String res) {
                SelectDetailBean bean = new Gson().fromJson(res, SelectDetailBean.class);
                data = bean.getData();

                //是否推送消息
                if (data.getHasAcceptPushSend() == 1) {
                    acceptsPush = true;
                } else if (data.getHasAcceptPushSend() == 0) {
                    acceptsPush = false;
                }
                showPush();

                //点击取消分享
                other_mea_card_all.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Map<String, Object> map = new HashMap<>();
                        map.put("currentUserId", userId);
                        map.put("meaId", data.getId() + "");
                        RetrofitHttp.getInstance().post("mea/meaRequest/cancelCurrentUserId?", map, new RetrofitHttp.Callback() {
                            @Override
                            public void onSuccess(String res) {
                                DeleteBean bean = new Gson().fromJson(res, DeleteBean.class);
                                if (bean.getCode() == 200) {
                                    other_mea_set_cancel_relativelayout.setVisibility(View.GONE);
                                    other_mea_card_all.setVisibility(View.GONE);
                                } else {
                                    Toast.makeText(OtherSetActvity.this, String.valueOf(bean.getCode()), Toast.LENGTH_LONG).show();
                                }
                            }

                            @Override
                            public void onFail(String error) {

                            }
                        });
                    }
                });
            }

            @Override
            public void onFail(String error) {

            }
        });

        //点击切换是否接收推送
        mea_push_relativeLayut.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag is flipped first so the value to send can be derived from it: true
                // becomes false and hasPushSend is 0.
                acceptsPush = !acceptsPush;
                int hasPushSend = acceptsPush ? 1 : 0;
                Map<String, Object> map = new HashMap<>();
                map.put("hasPushSend", hasPushSend);
                // This request takes the user id from UserUtil, while the other requests here use
                // the id read from preferences.
                map.put("currentUserId", UserUtil.getUserId(OtherSetActvity.this));
                map.put("meaId", meaId);
                RetrofitHttp.getInstance().post("/mea/meaRequest/hasAcceptPushSend",
                        map,
                        new RetrofitHttp.Callback() {
                            @Override
                            public void onSuccess(String res) {
                                MessageAcceptBean bean = new Gson().fromJson(res, MessageAcceptBean.class);
                                if (bean.getCode() == 200) {
                                    // The icon is redrawn only on success, so after a failure it
                                    // still shows the old state that acceptsPush is restored to.
                                    showPush();
                                } else {
                                    // hasPushSend was taken from the flipped flag, so hasPushSend
                                    // != 1 restores the previous value: a sent 0 gives back true,
                                    // a sent 1 gives back false.
                                    acceptsPush = hasPushSend != 1;
                                    Toast.makeText(OtherSetActvity.this, String.valueOf(bean.getCode()), Toast.LENGTH_LONG).show();
                                }
                            }

                            @Override
                            public void onFail(String error) {
                                // Same restore on a network failure, without a toast.
                                acceptsPush = hasPushSend != 1;
                            }
                        });
            }
        });
    }

    /**
     * Loads the cards for meaId and shows the cancel-follow row when one of them is followed and
     * has the stored card type, then wires that row to cancel the follow.
     */
    private void getCard() {
        MeaCardUtil.getCard(OtherSetActvity.this, meaId, new MeaCardUtil.CardInterface() {
            @Override
            public void setData(List<MeaCardBean> list) {
                //判断显示取消关注 显示
                for (MeaCardBean bean : list) {
                    // Integer.parseInt turns the stored type string into a number, so "2" matches
                    // a bean whose card type is 2; the loop only ever shows the row and never
                    // hides it.
                    if ((bean.getHasMeaFollow() == 1) &&
                            (bean.getCardType() == (Integer.parseInt(meaCardType))) &&
                            (bean.getHasMeaFollow() == 1)) {
                        other_mea_set_cancel_relativelayout.setVisibility(View.VISIBLE);
                    }
                }

                //其他页面点击取消关注
                other_mea_set_cancel_relativelayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Map<String, Object> map = new HashMap<>();
                        // Sends the stored card id as the card to unfollow and the id from the
                        // last detail load as the share id; success hides the row again.
                        map.put("currentCardId", meaCardId);
                        map.put("meaId", data.getId() + "");
                        Log.i("mes", String.valueOf(map));
                        RetrofitHttp.getInstance().post("mea/meaRequest/cancelCurrentCard?", map, new RetrofitHttp.Callback() {
                            @Override
                            public void onSuccess(String res) {
                                DeleteBean bean = new Gson().fromJson(res, DeleteBean.class);
                                if (bean.getCode() == 200) {
                                    other_mea_set_cancel_relativelayout.setVisibility(View.GONE);
                                } else {
                                    Toast.makeText(OtherSetActvity.this, String.valueOf(bean.getCode()), Toast.LENGTH_LONG).show();
                                }
                            }

                            @Override
                            public void onFail(String error) {

                            }
                        });
                    }
                });
            }
        });
    }

    /**
     * Maps acceptsPush to the icon: false shows border, true shows bordera.
     */
    private void showPush() {
        if (acceptsPush == false) {
            mea_push_imageView.setImageResource(R.mipmap.border);
        } else {
            mea_push_imageView.setImageResource(R.mipmap.bordera);
        }
    }
}
