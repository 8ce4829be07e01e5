/*
 * Shows five on/off toggles for an orange card's settings (show follow count, show fans, show
 * subscriptions, allow follow, allow fans) and sends each change to the server as soon as the user
 * taps it. onCreate reads the current flags from the launching Intent and maps each one to an icon
 * resource. It then wires one click listener per toggle. Each listener posts a single flag, plus
 * the user id, card id and id, to "film/update?" through RetrofitHttp. Only a parsed reply with
 * code 200 swaps the icon. Each toggle's icon id is its state: border means on, bordera means off,
 * and every click reads it to choose the value to send.
 */
package com.evneto.socialcontact.view.orangecard;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;
import com.evneto.socialcontact.R;
import com.evneto.socialcontact.bean.paybean.CardCountBean;
import com.evneto.tool.RetrofitHttp.RetrofitHttp;
import com.evneto.tool.utils.StatusBarUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * 橙卡详情设置信息
 */
public class OrangedetailsSetActivty extends AppCompatActivity {
    /**
     * Views bound in onCreate: det_det_back closes the screen, and each of the five ImageViews
     * shows and toggles one flag.
     */
    private RelativeLayout det_det_back;
    private ImageView orange_details_attention_number;
    private ImageView orange_details_fans_number;
    private ImageView orange_details_subscription_number;
    private ImageView orange_details_allow_subscription_number;
    private ImageView orange_details_allow_fans_number;
    /**
     * Flipped on each click of any toggle. The toggles decide what to send from their own icon
     * ids, not from this field.
     */
    private boolean button = true;
    /**
     * Each toggle's state is held as a drawable id: R.mipmap.border means on and R.mipmap.bordera
     * means off. These fields are static, so every instance of this activity shares them. onCreate
     * overwrites all five from the Intent before any listener can read them.
     */
    private static int followIcon = R.mipmap.bordera;
    private static int fansIcon = R.mipmap.bordera;
    private static int subscribeIcon = R.mipmap.bordera;
    private static int allowFollowIcon = R.mipmap.bordera;
    private static int allowFansIcon = R.mipmap.bordera;
    /**
     * Each click sets one of these to 1 or 0, the value being requested, before the server
     * answers. They therefore hold the last value asked for even when that request fails.
     */
    private int AttentionIsButton = 0;
    private int FansIsButton = 0;
    private int SubscriptionIsButton = 0;
    private int HasAllowFollowIsButton = 0;
    private int HasAllowFansIsButton = 0;
    private String hasShowSubscribe;//订阅橙卡个数 显示或不显示
    private String hasShowFollow;//关注 显示或不显示
    private String hasShowFans;//粉丝 显示或不显示
    private String hasAllowFollow;//是否允许订阅橙卡待
    private String hasAllowFan;//是否允许别人添加我为粉丝
    private String orangeCardId;//cardId 橙卡id

    /**
     * All setup happens here, and so does the wiring of all five listeners. Those listeners depend
     * only on the static icon fields and on the values read in this method.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must contain the six view ids looked up below; each one gets a listener, so
        // none of them may be missing.
        setContentView(R.layout.activity_orangedetails_set_activty);

        StatusBarUtil.setImmersiveStatusBar(this, true);

        // 获取传递过来的值
        Intent intent = getIntent();
        // orangeCardId is read from the field when a click happens and sent as cardId. The local
        // id below is captured by the listeners and sent as id in every update request.
        orangeCardId = intent.getStringExtra("UserCardId");
        hasShowFollow = intent.getStringExtra("hasShowFollow");
        hasShowFans = intent.getStringExtra("hasShowFans");
        hasShowSubscribe = intent.getStringExtra("hasShowSubscribe");
        hasAllowFollow = intent.getStringExtra("hasAllowFollow");
        hasAllowFan = intent.getStringExtra("hasAllowFans");
        String id = intent.getStringExtra("id");

        //判断是否显示关注
        Log.i("hase", hasShowFollow);
        // All five flags map the same way: only the exact string "1" gives border (on), while "0"
        // or any other value gives bordera (off). For example, hasShowFollow="1" sets followIcon
        // to border, so the first tap on that toggle sends "0". Each flag has equals called on it,
        // so the caller must supply all five extras.
        if (hasShowFollow.equals("1")) {
            followIcon = R.mipmap.border;
        } else {
            followIcon = R.mipmap.bordera;
        }
        //判断是否显示粉丝
        if (hasShowFans.equals("1")) {
            fansIcon = R.mipmap.border;
        } else {
            fansIcon = R.mipmap.bordera;
        }
        //判断是否显示订阅橙卡个数
        if (hasShowSubscribe.equals("1")) {
            subscribeIcon = R.mipmap.border;
        } else {
            subscribeIcon = R.mipmap.bordera;
        }
        //是否允许订阅我的橙卡
        if (hasAllowFollow.equals("1")) {
            allowFollowIcon = R.mipmap.border;
        } else {
            allowFollowIcon = R.mipmap.bordera;
        }
        //是否允许添加其为粉丝
        if (hasAllowFan.equals("1")) {
            allowFansIcon = R.mipmap.border;
        } else {
            allowFansIcon = R.mipmap.bordera;
        }

        // The views are looked up after the icons are chosen and before setImageResource, which
        // needs both.
        det_det_back = findViewById(R.id.orange_detail_back_relativelayout);//返回键
        orange_details_attention_number = findViewById(R.id.orange_details_attention_number);//是否显示关注数
        orange_details_allow_fans_number = findViewById(R.id.orange_details_allow_fans_number);//是否允许添加为粉丝
        orange_details_allow_subscription_number = findViewById(R.id.orange_details_allow_subscription_number);//是否允许订阅
        orange_details_subscription_number = findViewById(R.id.orange_details_subscription_number);//是否显示背景关注
        orange_details_fans_number = findViewById(R.id. orange_details_fans_number);//是否显示粉丝
        //userId
        SharedPreferences sharedPreferences = getSharedPreferences("user_info", Context.MODE_PRIVATE);
        // Defaults to null when no user id has been stored. It is read once here and captured by
        // every request built below, so a later change to the preference is not seen while this
        // screen is open.
        String userId = sharedPreferences.getString("userId", null);

        //返回键
        det_det_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Leaving the screen sends nothing; each setting was already posted when its
                // toggle was tapped.
                finish();
            }
        });

        //***********************************************************关注开始

        orange_details_attention_number.setImageResource(followIcon);//显示关注是否点亮
        // Follow-count toggle. The four handlers below repeat this shape with their own icon
        // field, view and request key.
        orange_details_attention_number.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Shows a fixed-text toast on every tap, before the request is built. Only this
                // toggle does this.
                Toast.makeText(OrangedetailsSetActivty.this, "hed", Toast.LENGTH_LONG).show();

                // An off icon sends "1" (show or allow), an on icon sends "0". The icon id
                // changes only after the request succeeds.
                if (followIcon != R.mipmap.border) {
                    //如果为true  1
                    AttentionIsButton = 1;
                    button = false;
                    // Re-applies the current, unchanged icon, so nothing visible happens until the
                    // reply arrives. Two taps before then both send "1", because followIcon still
                    // reads off.
                    orange_details_attention_number.setImageResource(followIcon);

                    //请求状态 1显示/0不显示
                    Map<String, Object> attention = new HashMap<>();
                    // Only this toggle's flag goes into the body, with type fixed at 0; the other
                    // four settings are not included.
                    attention.put("hasShowFollow", "1");
                    attention.put("userId", userId);
                    attention.put("type",0);
                    attention.put("cardId", orangeCardId);
                    attention.put("id", id);

                    //发送请求
                    RetrofitHttp.getInstance().post("film/update?", attention, new RetrofitHttp.Callback() {
                        @Override
                        public void onSuccess(String response) {
                            // The reply is parsed with Gson into CardCountBean only so that its
                            // code can be read.
                            CardCountBean CardCountT = new Gson().fromJson(response, CardCountBean.class);
                            int code = CardCountT.getCode();
                            // 200 is the only success code. The icon then moves to border and the
                            // view is redrawn, so the next tap sends "0".
                            if (code == 200) {
                                followIcon = R.mipmap.border;//切换为蓝色的按钮
                                orange_details_attention_number.setImageResource(followIcon);
                            } else {
                                // Any other code leaves followIcon as it was, so the toggle still
                                // reads off and a retry sends the same "1".
                                Toast.makeText(OrangedetailsSetActivty.this, "失败", Toast.LENGTH_LONG).show();
                            }
                        }

                        // On this callback nothing changes: there is no icon swap and no message,
                        // so the old state stays on screen.
                        @Override
                        public void onFail(String response) {

                        }
                    });

                } else {
                    //如果为false  0
                    AttentionIsButton = 0;
                    button = true;
                    // Mirror of the branch above: it sends "0" and switches to bordera only after
                    // a 200 reply.
                    orange_details_attention_number.setImageResource(followIcon);

                    //请求状态 1显示/0不显示
                    Map<String, Object> attention2 = new HashMap<>();
                    // Same body as the "1" request except for the flag value, so each tap changes
                    // one field on the server.
                    attention2.put("hasShowFollow", "0");
                    attention2.put("userId", userId);
                    attention2.put("type",0);
                    attention2.put("cardId", orangeCardId);
                    attention2.put("id", id);
                    //发送请求
                    RetrofitHttp.getInstance().post("film/update?", attention2, new RetrofitHttp.Callback() {
                        @Override
                        public void onSuccess(String response) {
                            CardCountBean CardCountT = new Gson().fromJson(response, CardCountBean.class);
                            int code = CardCountT.getCode();
                            if (code == 200) {
                                // The icon turns off only here. Traced through: a card loaded with
                                // "1" shows border, a tap sends "0", a 200 reply gives bordera,
                                // and the next tap sends "1".
                                followIcon = R.mipmap.bordera;
                                orange_details_attention_number.setImageResource(followIcon);
                            } else {
                                // A non-200 code keeps border, so the toggle still reads on and
                                // the next tap sends "0" again.
                                Toast.makeText(OrangedetailsSetActivty.this, "失败", Toast.LENGTH_LONG).show();
                            }
                        }

                        // Nothing happens here either, so the icon keeps showing on.
                        @Override
                        public void onFail(String response) {

                        }
                    });
                }
            }
        });
        //***********************************************************关注结束

        //***********************************************************粉丝开始



        orange_details_fans_number.setImageResource(fansIcon);//显示粉丝是否点亮
        // Fans-visibility toggle. It differs from the follow toggle only in the key hasShowFans,
        // the field fansIcon and this view, and it shows no toast on tap.
        orange_details_fans_number.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Sends "1" while this toggle's icon is off and "0" while it is on.
                if (fansIcon != R.mipmap.border) {
                    //如果为true  1
                    FansIsButton = 1;
                    button = false;
                    // Re-shows the unchanged fansIcon; the visible change waits for the reply.
                    orange_details_fans_number.setImageResource(fansIcon);
                    //请求状态 1显示/0不显示
                    Map<String, Object> params = new HashMap<>();
                    // The key matches the Intent extra read in onCreate, so the value stored here
                    // is the one the next launch should receive.
                    params.put("hasShowFans", "1");
                    params.put("userId", userId);
                    params.put("type",0);
                    params.put("cardId", orangeCardId);
                    params.put("id", id);

                    //发送请求
                    RetrofitHttp.getInstance().post("film/update?", params, new RetrofitHttp.Callback() {
                        @Override
                        public void onSuccess(String response) {
                            CardCountBean CardCountT = new Gson().fromJson(response, CardCountBean.class);
                            int code = CardCountT.getCode();
                            // Only a 200 reply sets fansIcon to border. Because the field is
                            // static, another instance of this activity sees the new value too.
                            if (code == 200) {
                                fansIcon = R.mipmap.border;//切换为蓝色的按钮
                                orange_details_fans_number.setImageResource(fansIcon);
                            } else {
                                // fansIcon stays off, so the next tap sends "1" again.
                                Toast.makeText(OrangedetailsSetActivty.this, "失败", Toast.LENGTH_LONG).show();
                            }
                        }

                        // No change and no message when this callback runs.
                        @Override
                        public void onFail(String response) {

                        }
                    });
                } else {
                    //如果为false  0
                    FansIsButton = 0;
                    button = true;
                    // Off branch for fans: the icon stays border until the server confirms.
                    orange_details_fans_number.setImageResource(fansIcon);
                    //请求状态 1显示/0不显示
                    Map<String, Object> hasShowFans2 = new HashMap<>();
                    // Sends "0" with the same userId, type, cardId and id as the "1" request.
                    hasShowFans2.put("hasShowFans", "0");
                    hasShowFans2.put("userId", userId);
                    hasShowFans2.put("type",0);
                    hasShowFans2.put("cardId", orangeCardId);
                    hasShowFans2.put("id", id);

                    //发送请求
                    RetrofitHttp.getInstance().post("film/update?", hasShowFans2, new RetrofitHttp.Callback() {
                        @Override
                        public void onSuccess(String response) {
                            CardCountBean CardCountT = new Gson().fromJson(response, CardCountBean.class);
                            int code = CardCountT.getCode();
                            if (code == 200) {
                                // After a 200 reply the icon becomes bordera, so the next tap
                                // sends "1".
                                fansIcon = R.mipmap.bordera;
                                orange_details_fans_number.setImageResource(fansIcon);
                            } else {
                                // fansIcon stays border, so a retry sends "0" again.
                                Toast.makeText(OrangedetailsSetActivty.this, "失败", Toast.LENGTH_LONG).show();
                            }
                        }

                        // No change and no message when this callback runs.
                        @Override
                        public void onFail(String response) {

                        }
                    });
                }
            }
        });
        //***********************************************************粉丝结束

        //***********************************************************背景关注开始
        orange_details_subscription_number.setImageResource(subscribeIcon);//显示订阅是否点亮
        // Subscription-count toggle, backed by subscribeIcon and sent under the key
        // hasShowSubscribe.
        orange_details_subscription_number.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Sends "1" while this toggle's icon is off and "0" while it is on.
                if (subscribeIcon != R.mipmap.border) {
                    //如果为true  1
                    SubscriptionIsButton = 1;
                    button = false;
                    // Re-shows the current icon; the on/off switch happens only in the reply
                    // handler.
                    orange_details_subscription_number.setImageResource(subscribeIcon);
                    //请求状态 1显示/0不显示
                    Map<String, Object> params = new HashMap<>();
                    // "1" asks the server to show the subscription count for this card.
                    params.put("hasShowSubscribe", "1");
                    params.put("userId", userId);
                    params.put("type",0);
                    params.put("cardId", orangeCardId);
                    params.put("id", id);

                    //发送请求
                    RetrofitHttp.getInstance().post("film/update?", params, new RetrofitHttp.Callback() {
                        @Override
                        public void onSuccess(String response) {
                            CardCountBean CardCountT = new Gson().fromJson(response, CardCountBean.class);
                            int code = CardCountT.getCode();
                            // A 200 reply turns subscribeIcon to border; any other code leaves it
                            // off.
                            if (code == 200) {
                                subscribeIcon = R.mipmap.border;//切换为蓝色的按钮
                                orange_details_subscription_number.setImageResource(subscribeIcon);
                            } else {
                                Toast.makeText(OrangedetailsSetActivty.this, "失败", Toast.LENGTH_LONG).show();
                            }
                        }

                        // No change and no message when this callback runs.
                        @Override
                        public void onFail(String response) {

                        }
                    });
                } else {
                    //如果为false  0
                    SubscriptionIsButton = 0;
                    button = true;
                    // Off branch for subscriptions: the icon stays on until a 200 reply arrives.
                    orange_details_subscription_number.setImageResource(subscribeIcon);
                    //请求状态 1显示/0不显示
                    Map<String, Object> SubscriptionIsButton2 = new HashMap<>();
                    // "0" asks the server to hide the subscription count.
                    SubscriptionIsButton2.put("hasShowSubscribe", "0");
                    SubscriptionIsButton2.put("userId", userId);
                    SubscriptionIsButton2.put("type",0);
                    SubscriptionIsButton2.put("cardId", orangeCardId);
                    SubscriptionIsButton2.put("id", id);

                    //发送请求
                    RetrofitHttp.getInstance().post("film/update?", SubscriptionIsButton2, new RetrofitHttp.Callback() {
                        @Override
                        public void onSuccess(String response) {
                            CardCountBean CardCountT = new Gson().fromJson(response, CardCountBean.class);
                            int code = CardCountT.getCode();
                            // Only a 200 reply sets subscribeIcon to bordera; any other code keeps
                            // it on.
                            if (code == 200) {
                                subscribeIcon = R.mipmap.bordera;
                                orange_details_subscription_number.setImageResource(subscribeIcon);
                            } else {
                                Toast.makeText(OrangedetailsSetActivty.this, "失败", Toast.LENGTH_LONG).show();
                            }
                        }

                        // No change and no message when this callback runs.
                        @Override
                        public void onFail(String response) {

                        }
                    });
                }
            }
        });
        //***********************************************************背景关注结束

        //***********************************************************是否允许订阅开始
        orange_details_allow_subscription_number.setImageResource(allowFollowIcon);//显示是否允许订阅
        // Allow-follow toggle. The view is orange_details_allow_subscription_number, the state is
        // allowFollowIcon, and the key is hasAllowFollow.
        orange_details_allow_subscription_number.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Sends "1" while this toggle's icon is off and "0" while it is on.
                if (allowFollowIcon != R.mipmap.border) {
                    //如果为true  1
                    HasAllowFollowIsButton = 1;
                    button = false;
                    // Re-shows the current icon; the visible change waits for the reply.
                    orange_details_allow_subscription_number.setImageResource(allowFollowIcon);
                    //请求状态 1显示/0不显示
                    Map<String, Object> params = new HashMap<>();
                    // The key hasAllowFollow matches the Intent extra used to set the starting
                    // icon.
                    params.put("hasAllowFollow", "1");
                    params.put("userId", userId);
                    params.put("type",0);
                    params.put("cardId", orangeCardId);
                    params.put("id", id);
                    //发送请求
                    RetrofitHttp.getInstance().post("film/update?", params, new RetrofitHttp.Callback() {
                        @Override
                        public void onSuccess(String response) {
                            CardCountBean CardCountT = new Gson().fromJson(response, CardCountBean.class);
                            int code = CardCountT.getCode();
                            // A 200 reply marks allowFollowIcon on; any other code leaves it off,
                            // so a retry sends "1".
                            if (code == 200) {
                                allowFollowIcon = R.mipmap.border;//切换为蓝色的按钮
                                orange_details_allow_subscription_number.setImageResource(allowFollowIcon);
                            } else {
                                Toast.makeText(OrangedetailsSetActivty.this, "失败", Toast.LENGTH_LONG).show();
                            }
                        }

                        // No change and no message when this callback runs.
                        @Override
                        public void onFail(String response) {

                        }
                    });
                } else {
                    //如果为false  0
                    HasAllowFollowIsButton = 0;
                    button = true;
                    // Off branch for allow-follow: the icon stays on until confirmed.
                    orange_details_allow_subscription_number.setImageResource(allowFollowIcon);
                    //请求状态 1显示/0不显示
                    Map<String, Object> HasAllowFollowIsButton2 = new HashMap<>();
                    // "0" withdraws the permission for this card.
                    HasAllowFollowIsButton2.put("hasAllowFollow", "0");
                    HasAllowFollowIsButton2.put("userId", userId);
                    HasAllowFollowIsButton2.put("type",0);
                    HasAllowFollowIsButton2.put("cardId", orangeCardId);
                    HasAllowFollowIsButton2.put("id", id);

                    //发送请求
                    RetrofitHttp.getInstance().post("film/update?", HasAllowFollowIsButton2, new RetrofitHttp.Callback() {
                        @Override
                        public void onSuccess(String response) {
                            CardCountBean CardCountT = new Gson().fromJson(response, CardCountBean.class);
                            int code = CardCountT.getCode();
                            // Only a 200 reply turns allowFollowIcon off; otherwise the next tap
                            // sends "0" again.
                            if (code == 200) {
                                allowFollowIcon = R.mipmap.bordera;
                                orange_details_allow_subscription_number.setImageResource(allowFollowIcon);
                            } else {
                                Toast.makeText(OrangedetailsSetActivty.this, "失败", Toast.LENGTH_LONG).show();
                            }
                        }

                        // No change and no message when this callback runs.
                        @Override
                        public void onFail(String response) {

                        }
                    });
                }
            }
        });
        //***********************************************************是否允许订阅结束

        //***********************************************************是否允许粉丝开始
        orange_details_allow_fans_number.setImageResource(allowFansIcon);//显示是否允许添加为粉丝
        // Allow-fans toggle. The request key hasAllowFans is also the Intent extra name, though
        // onCreate stores that extra in the field hasAllowFan.
        orange_details_allow_fans_number.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Sends "1" while this toggle's icon is off and "0" while it is on.
                if (allowFansIcon != R.mipmap.border) {
                    //如果为true  1
                    HasAllowFansIsButton = 1;
                    button = false;
                    // Re-shows the unchanged allowFansIcon until the server answers.
                    orange_details_allow_fans_number.setImageResource(allowFansIcon);
                    //请求状态 1显示/0不显示
                    Map<String, Object> params = new HashMap<>();
                    // "1" grants the permission; as in the other toggles, this single flag is the
                    // only setting sent.
                    params.put("hasAllowFans", "1");
                    params.put("userId", userId);
                    params.put("type",0);
                    params.put("cardId", orangeCardId);
                    params.put("id", id);
                    //发送请求
                    RetrofitHttp.getInstance().post("film/update?", params, new RetrofitHttp.Callback() {
                        @Override
                        public void onSuccess(String response) {
                            CardCountBean CardCountT = new Gson().fromJson(response, CardCountBean.class);
                            int code = CardCountT.getCode();
                            // A 200 reply sets allowFansIcon to border; otherwise the icon stays
                            // off.
                            if (code == 200) {
                                allowFansIcon = R.mipmap.border;//切换为蓝色的按钮
                                orange_details_allow_fans_number.setImageResource(allowFansIcon);
                            } else {
                                Toast.makeText(OrangedetailsSetActivty.this, "失败", Toast.LENGTH_LONG).show();
                            }
                        }

                        // No change and no message when this callback runs.
                        @Override
                        public void onFail(String response) {

                        }
                    });
                } else {
                    //如果为false  0
                    HasAllowFansIsButton = 0;
                    button = true;
                    // Off branch for allow-fans: the icon stays border until the server confirms.
                    orange_details_allow_fans_number.setImageResource(allowFansIcon);
                    //请求状态 1显示/0不显示
                    Map<String, Object> HasAllowFansIsButton2 = new HashMap<>();
                    // "0" withdraws the permission; the other fields are identical to the "1"
                    // request.
                    HasAllowFansIsButton2.put("hasAllowFans", "0");
                    HasAllowFansIsButton2.put("userId", userId);
                    HasAllowFansIsButton2.put("type",0);
                    HasAllowFansIsButton2.put("cardId", orangeCardId);
                    HasAllowFansIsButton2.put("id", id);

                    //发送请求
                    RetrofitHttp.getInstance().post("film/update?", HasAllowFansIsButton2, new RetrofitHttp.Callback() {
                        @Override
                        public void onSuccess(String response) {
                            CardCountBean CardCountT = new Gson().fromJson(response, CardCountBean.class);
                            int code = CardCountT.getCode();
                            // Only a 200 reply sets allowFansIcon to bordera, completing the cycle
                            // so the next tap sends "1".
                            if (code == 200) {
                                allowFansIcon = R.mipmap.bordera;
                                orange_details_allow_fans_number.setImageResource(allowFansIcon);
                            } else {
                                Toast.makeText(OrangedetailsSetActivty.this, "失败", Toast.LENGTH_LONG).show();
                            }
                        }

                        // No change and no message when this callback runs.
                        @Override
                        public void onFail(String response) {

                        }
                    });
                }
            }
        });
        //***********************************************************是否允许粉丝结束


    }
}
