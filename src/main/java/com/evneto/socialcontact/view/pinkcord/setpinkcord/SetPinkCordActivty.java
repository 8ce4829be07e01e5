/*
 * Shows the settings screen for one pink card, identified by the "UserCardId" extra. Each time the
 * screen resumes, it loads the card's details from pinkCard/findDetail and draws them in
 * showCheck. Rows wired in onCreate open sub-screens that receive the card id, and they ignore
 * taps until the details have arrived in the shared data field. The remaining rows are wired
 * inside the load callback: four flip a 0/1 flag by posting the opposite value to pinkCard/update
 * and, on code 200, flip the same flag in data and redraw. Two others open sub-screens.
 */
package com.evneto.socialcontact.view.pinkcord.setpinkcord;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;
import com.evneto.advertisement.utils.UserUtil;
import com.evneto.socialcontact.R;
import com.evneto.socialcontact.bean.orangebean.MessageAcceptBean;
import com.evneto.socialcontact.bean.pinkbean.PinkMessageBean;
import com.evneto.socialcontact.view.orangecard.setuporange.OrangeBadgeActivty;
import com.evneto.tool.RetrofitHttp.RetrofitHttp;
import com.evneto.tool.utils.StatusBarUtil;

import java.util.HashMap;
import java.util.Map;

public class SetPinkCordActivty extends AppCompatActivity {
   private ImageView setup_pink_back;
    private RelativeLayout setup_pink_name;
    private RelativeLayout text_pink_introduce;
    private RelativeLayout text_pink_region;
    private RelativeLayout pink_setup_message;
    private RelativeLayout pink_calling_message_set;
    private RelativeLayout pink_set_interest_point;
    private  RelativeLayout pinkSetup_badge;
   private TextView pink_card_name;
    private ImageView pink_setdetail_sex;
    private ImageView age_pink_setdetail;
    private ImageView pink_friend_consent;
    private ImageView pinkimage_add_friend;
    private ImageView set_pink_hide_cord;
    /**
     * Card id taken from the launching Intent; it is sent as pinkCardId when loading and as id in
     * every toggle update.
     */
    private String pinkCardId;
    /**
     * Card details from the last successful load, null until the first response arrives, which is
     * why the onCreate click handlers return early. The toggle callbacks flip its flags in place
     * so showCheck can redraw without another load.
     */
    private PinkMessageBean.DataBean data;
    /**
     * Looked up and wired only inside the load callback, not in onCreate.
     */
    private RelativeLayout pink_age_setDetail_relativeLayout;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_pink_cord_activty);
        StatusBarUtil.setImmersiveStatusBar(this, true);
        SharedPreferences sp = getSharedPreferences("user_info", Context.MODE_PRIVATE);
        sp.getString("userId", null);
        // Read here so it is set before onResume, which always follows onCreate, calls getData
        // with it.
        pinkCardId = getIntent().getStringExtra("UserCardId");
        //返回
        setup_pink_back = findViewById(R.id.orange_introduce_back);
        //设置名字
        setup_pink_name = findViewById(R.id.setup_pink_name);
        //设置简介
        text_pink_introduce = findViewById(R.id.text_pink_introduce);
        //设置区域
        text_pink_region = findViewById(R.id.text_pink_region);
       // 设置消息
        pink_setup_message = findViewById(R.id.pink_setup_message);
        //设置通话消息
        pink_calling_message_set = findViewById(R.id.pink_calling_message_set);
       //自动同意添加好友
        pinkimage_add_friend = findViewById(R.id.pinkimage_add_friend);
        //交友奖励
        pink_set_interest_point = findViewById(R.id.pink_set_interest_point);
        //名字
        pink_card_name = findViewById(R.id.Pink_Card_Name);
        //上传的标签
        pinkSetup_badge = findViewById(R.id.PinkSetup_Badge);
        //性别是否显示
        pink_setdetail_sex = findViewById(R.id.pink_setdetail_sex);
        //年龄是否显示
        age_pink_setdetail = findViewById(R.id.age_pink_setdetail);
        //是否隐藏卡片
        set_pink_hide_cord = findViewById(R.id.set_pink_hide_cord);

        // Handlers set here can fire before the first load finishes, so each one checks data and
        // ignores the tap until it is set.
        pink_setup_message.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (data == null) return;
                Intent intent = new Intent(SetPinkCordActivty.this, PinkMessageTakeActivty.class);
                // The id passed on comes from the loaded details, not from the launching Intent.
                intent.putExtra("UserCardId", data.getId());
                startActivity(intent);
            }
        });

        setup_pink_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        setup_pink_name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (data ==null){
                    return;
                }
                Intent intent = new Intent(SetPinkCordActivty.this, SetPinkNameActivity.class);
                intent.putExtra("UserCardId",data.getId());
                // The current nick name is passed so the name editor opens pre-filled with it.
                intent.putExtra("name",data.getNickName());
                startActivity(intent);

            }
        });
        text_pink_region.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (data == null) return;
                Intent intent = new Intent(SetPinkCordActivty.this, PinkRegionActivty.class);
                intent.putExtra("UserCardId",data.getId());
                startActivity(intent);
            }
        });
        text_pink_introduce.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (data == null) return;
                Intent intent = new Intent(SetPinkCordActivty.this, PinkIntroduceActivty.class);
                intent.putExtra("UserCardId",data.getId());
                // The current signature is passed as "text" so the introduction editor can show
                // it.
                intent.putExtra("text",data.getSignature());
                startActivity(intent);
            }
        });
        pinkSetup_badge.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (data == null) return;
                Intent intent = new Intent(SetPinkCordActivty.this, OrangeBadgeActivty.class);
                intent.putExtra("UserCardId",data.getId());
                startActivity(intent);
            }
        });
    }

    /**
     * Fetches the card details and, on success, stores them in data, attaches the listeners that
     * need the loaded values, then redraws. Because it runs on every resume, each load replaces
     * those listeners with fresh ones. The empty onFail leaves the previous data and views as they
     * were.
     */
    private void getData() {
        Map<String, Object> params = new HashMap<>();
        params.put("pinkCardId", pinkCardId);
        RetrofitHttp.getInstance().Get("pinkCard/findDetail?", params, new RetrofitHttp.Callback() {
            // Kept as callback fields so the layouts can be looked up and wired inside onSuccess.
            private RelativeLayout pink_addFriend_consent_relativeLayout;
            private RelativeLayout pink_setUp_showSex_relativeLayout;

            @Override
            public void onSuccess(String json) {
                Gson gson = new Gson();
                PinkMessageBean pinkMessageBean = gson.fromJson(json, PinkMessageBean.class);
                // Replaces data on every load, so the toggles below read the latest server values.
                data = pinkMessageBean.getData();
                //性别是否显示
                pink_setUp_showSex_relativeLayout = SetPinkCordActivty.this.findViewById(R.id.Pink_SetUp_ShowSex_RelativeLayout);
                pink_setUp_showSex_relativeLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Map<String, Object> params = new HashMap<>();
                        // Posts the opposite of the current flag: 0 becomes 1, and any other value
                        // becomes 0.
                        if (data.getSexHasShow() == 0) {
                            params.put("sexHasShow", 1);
                        } else {
                            params.put("sexHasShow", 0);
                        }
                        params.put("cardType",2);
                        params.put("userId",UserUtil.getUserId(SetPinkCordActivty.this));
                        params.put("id",pinkCardId);
                        RetrofitHttp.getInstance().post("pinkCard/update?", params, new RetrofitHttp.Callback() {
                            @Override
                            public void onSuccess(String json) {
                                Gson gson = new Gson();
                                MessageAcceptBean messageAcceptBean = gson.fromJson(json, MessageAcceptBean.class);
                                // The local flag is flipped only after the server answers with
                                // code 200, so the icon never shows a value the server did not
                                // accept. For example, sexHasShow 0 is posted as 1, set to 1 here,
                                // and showCheck then draws border for it. A failed request or
                                // another code leaves data and the icon unchanged.
                                if (messageAcceptBean.getCode() == 200) {
                                    if (data.getSexHasShow() == 0) {
                                        data.setSexHasShow(1);
                                    } else {
                                        data.setSexHasShow(0);
                                    }
                                    showCheck();
                                }
                            }

                            @Override
                            public void onFail(String json) {

                            }
                        });
                    }
                });
                //是否同意加好友
                pink_friend_consent = findViewById(R.id.pink_addfriend_consent);
                // pink_friend_consent is looked up just above, inside this callback, and showCheck
                // draws into it, so showCheck can only run after a successful load.
                pink_addFriend_consent_relativeLayout = SetPinkCordActivty.this.findViewById(R.id.Pink_AddFriend_Consent_RelativeLayout);
                pink_addFriend_consent_relativeLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Map<String, Object> params = new HashMap<>();
                        // Same flip-on-200 pattern as the sex switch, applied to
                        // addFriendHasAgree.
                        if (data.getAddFriendHasAgree() == 0) {
                            params.put("addFriendHasAgree", 1);
                        } else {
                            params.put("addFriendHasAgree", 0);
                        }
                        params.put("cardType",2);
                        params.put("userId",UserUtil.getUserId(SetPinkCordActivty.this));
                        params.put("id",pinkCardId);
                        RetrofitHttp.getInstance().post("pinkCard/update?", params, new RetrofitHttp.Callback() {
                            @Override
                            public void onSuccess(String json) {
                                Gson gson = new Gson();
                                MessageAcceptBean messageAcceptBean = gson.fromJson(json, MessageAcceptBean.class);
                                if (messageAcceptBean.getCode() == 200) {
                                    if (data.getAddFriendHasAgree() == 0) {
                                        data.setAddFriendHasAgree(1);
                                    } else {
                                        data.setAddFriendHasAgree(0);
                                    }
                                    showCheck();
                                }
                            }

                            @Override
                            public void onFail(String json) {

                            }
                        });
                    }
                });
                //是否像添加我的陌生好友添加我为好友
                SetPinkCordActivty.this.findViewById(R.id.pink_text_add_friend).setOnClickListener(new View.OnClickListener() {
                    // This row is looked up and wired without a field of its own; its state is
                    // drawn in pinkimage_add_friend from addFriendAsStranger.
                    @Override
                    public void onClick(View v) {
                        Map<String, Object> params = new HashMap<>();
                        if (data.getAddFriendAsStranger() == 0) {
                            params.put("addFriendAsStranger", 1);
                        } else {
                            params.put("addFriendAsStranger", 0);
                        }
                        params.put("cardType",2);
                        params.put("userId",UserUtil.getUserId(SetPinkCordActivty.this));
                        params.put("id",pinkCardId);
                        RetrofitHttp.getInstance().post("pinkCard/update?", params, new RetrofitHttp.Callback() {
                            @Override
                            public void onSuccess(String json) {
                                Gson gson = new Gson();
                                MessageAcceptBean messageAcceptBean = gson.fromJson(json, MessageAcceptBean.class);
                                if (messageAcceptBean.getCode() == 200) {
                                    if (data.getAddFriendAsStranger() == 0) {
                                        data.setAddFriendAsStranger(1);
                                    } else {
                                        data.setAddFriendAsStranger(0);
                                    }
                                    showCheck();
                                }
                            }

                            @Override
                            public void onFail(String json) {

                            }
                        });
                    }
                });
                //交友奖励
                pink_set_interest_point.setOnClickListener(new View.OnClickListener() {
                    // Unlike the onCreate handlers, these two read data without a null check; they
                    // are attached only after data has been assigned in this callback.
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(SetPinkCordActivty.this, PinkExperienceActivty.class);
                        intent.putExtra("UserCardId", data.getId());
                        startActivity(intent);

                    }
                });
                //设置通话消息
                pink_calling_message_set.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(SetPinkCordActivty.this, PinkCallMessageSetActivty.class);
                        intent.putExtra("UserCardId", data.getId());
                        startActivity(intent);
                    }
                });
                //年龄是否显示
                pink_age_setDetail_relativeLayout = SetPinkCordActivty.this.findViewById(R.id.Pink_Age_SetDetail_RelativeLayout);
                pink_age_setDetail_relativeLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        Map<String, Object> params = new HashMap<>();
                        // ageHasShow follows the same flip-on-200 pattern as the other toggles.
                        if (data.getAgeHasShow() == 0) {
                            params.put("ageHasShow", 1);
                        } else {
                            params.put("ageHasShow", 0);
                        }
                        params.put("cardType",2);
                        params.put("userId",UserUtil.getUserId(SetPinkCordActivty.this));
                        params.put("id",pinkCardId);
                        RetrofitHttp.getInstance().post("pinkCard/update?", params, new RetrofitHttp.Callback() {
                            @Override
                            public void onSuccess(String json) {
                                Gson gson = new Gson();
                                MessageAcceptBean messageAcceptBean = gson.fromJson(json, MessageAcceptBean.class);
                                if (messageAcceptBean.getCode() == 200) {
                                    if (data.getAgeHasShow() == 0) {
                                        data.setAgeHasShow(1);
                                    } else {
                                        data.setAgeHasShow(0);
                                    }
                                    showCheck();
                                }
                            }

                            @Override
                            public void onFail(String json) {

                            }
                        });
                    }
                });
                // Draws every icon once data is stored and pink_friend_consent has been looked up.
                showCheck();

            }

            @Override
            public void onFail(String json) {

            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on each resume makes edits saved in the sub-screens appear once they finish
        // and return here.
        getData();
    }

    /**
     * Redraws the name and five state icons from data, so it needs both data and
     * pink_friend_consent to be set, which holds only after a successful load.
     */
    private void showCheck() {

        // A null nick name hides the name view; otherwise the name is shown.
        if (data.getNickName() == null) {
            pink_card_name.setVisibility(View.GONE);

        } else {
            pink_card_name.setVisibility(View.VISIBLE);
            pink_card_name.setText(data.getNickName() + "");

        }

        // hasHide maps the opposite way from the flags below: 0 gives border, 1 gives bordera, and
        // any other value leaves the icon as it was.
        if (data.getHasHide() == 0) {
            set_pink_hide_cord.setImageResource(R.mipmap.border);
        } else if (data.getHasHide() == 1) {
            set_pink_hide_cord.setImageResource(R.mipmap.bordera);
        }

        // For these four flags, 0 gives bordera and every other value gives border.
        if (data.getAgeHasShow() == 0) {
            age_pink_setdetail.setImageResource(R.mipmap.bordera);
        } else {
            age_pink_setdetail.setImageResource(R.mipmap.border);
        }

        if (data.getSexHasShow() == 0) {
            pink_setdetail_sex.setImageResource(R.mipmap.bordera);
        } else {
            pink_setdetail_sex.setImageResource(R.mipmap.border);
        }

        if (data.getAddFriendHasAgree() == 0) {
            pink_friend_consent.setImageResource(R.mipmap.bordera);
        } else {
            pink_friend_consent.setImageResource(R.mipmap.border);
        }

        if (data.getAddFriendAsStranger() == 0) {
            pinkimage_add_friend.setImageResource(R.mipmap.bordera);
        } else {
            pinkimage_add_friend.setImageResource(R.mipmap.border);
        }
    }

}
