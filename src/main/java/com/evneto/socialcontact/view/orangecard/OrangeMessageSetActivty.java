/*
 * Shows and edits the settings of one orange card, whose id arrives in the launching Intent as
 * "UserCardId". Each time the screen resumes, it fetches the card detail with a GET to
 * orangeCard/findDetail and stores the parsed DataBean in data. It then sets the shared checkbox
 * icon ids from the card's flags and calls showData, which looks up the views, draws the icons and
 * attaches click listeners. A row tap either opens a sub-screen with the card id and current
 * values as extras, or posts one flipped flag to orangeCard/update. Only when the reply code is
 * 200 is the new value written into data and its icon redrawn, and because each handler reads data
 * when tapped, the next tap chooses the opposite value.
 */
package com.evneto.socialcontact.view.orangecard;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;
import com.evneto.socialcontact.R;
import com.evneto.socialcontact.bean.orangebean.MessageAcceptBean;
import com.evneto.socialcontact.bean.orangebean.OrangeMessageBean;
import com.evneto.socialcontact.view.orangecard.condition.AddConditionActivty;
import com.evneto.socialcontact.view.orangecard.condition.MessageAcceptActivty;
import com.evneto.socialcontact.view.orangecard.setuporange.OrangeBadgeActivty;
import com.evneto.socialcontact.view.orangecard.setuporange.OrangeCardTakeInActivty;
import com.evneto.socialcontact.view.orangecard.setuporange.OrangeIntroduceActivty;
import com.evneto.socialcontact.view.orangecard.setuporange.OrangeNameActivty;
import com.evneto.socialcontact.view.orangecard.setuporange.OrangeRegionActivty;
import com.evneto.tool.RetrofitHttp.RetrofitHttp;
import com.evneto.tool.utils.StatusBarUtil;

import java.util.HashMap;
import java.util.Map;

public class OrangeMessageSetActivty extends AppCompatActivity {
   private RelativeLayout OrangeSetUp_Name_RelativeLayout;//昵称
   private TextView orange_card_name;
   private  String OrangeCardId;//信息ID
   private ImageView orange_introduce_back1;//返回按钮
   private RelativeLayout orange_setup_showsex;//隐藏性别按钮
   private RelativeLayout orange_set_friend_no_relativeLayout;//设置添加好友按钮
   private RelativeLayout orange_search_no_relatvieLayout;//昵称搜不到按钮
   private RelativeLayout orange_no_age_relativeLayout;//不显示年龄按钮
   private RelativeLayout orange_message_take_in;//录入信息
   private RelativeLayout appliy_app_consent_relativeLayout;//关注需同意按钮
   private RelativeLayout orangesetup_badge;//勋章
   private RelativeLayout orangesetup_add_friend;//加好友
   private RelativeLayout orangesetup_message;//信息接收
   private RelativeLayout orangesetup_region;//地区
   private RelativeLayout orangesetup_introduce;//简介
   private ImageView orange_sex_no;//隐藏性别勾选
   private ImageView orange_no_age;//不显示年龄勾选
   private ImageView orange_search_no;//昵称搜不到勾选
   private ImageView orange_set_friend_no;//设置添加朋友勾选
   private ImageView appliy_app_consent;//关注需同意勾选
   /**
    * The four icon ids are static, so every instance of this screen shares them and they outlive
    * it. Each successful load in onResume overwrites them before showData reads them, and the
    * toggles change them after a 200 reply.
    */
   private static int sexIcon = R.mipmap.bordera;//隐藏性别图标默认
   private static  int searchIcon = R.mipmap.bordera;//昵称搜不到图标默认
   private static  int addFriendIcon = R.mipmap.bordera;//设置添加好友图标默认
   private static  int followAgreeIcon = R.mipmap.bordera;//关注需同意图标默认
    /**
     * Starts as an empty DataBean and is replaced by the server's object on each successful load.
     * The click handlers both read and change it, so after a 200 reply it holds the value that was
     * just sent.
     */
    private  OrangeMessageBean.DataBean data = new OrangeMessageBean.DataBean();
    Boolean up = false;
    /**
     * Looked up in onCreate rather than in showData, because the load callback writes the position
     * into it directly.
     */
    TextView tv_city;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_orange_message_set_activty);
        StatusBarUtil.setImmersiveStatusBar(this, true);
        // Read once here and reused as the findDetail query value and as the id field of every
        // update post below.
        OrangeCardId = getIntent().getStringExtra("UserCardId");
        Log.i("ID",OrangeCardId);
        tv_city = findViewById(R.id.tv_city);
    }

    @Override
    protected void onResume() {
        super.onResume();
        Map<String, Object> objectMap = new HashMap<>();
        objectMap.put("orangeCardId", OrangeCardId);
        // The path ends in "?" and the map supplies the query values; the callback receives the
        // raw JSON string, which is parsed here with Gson.
        RetrofitHttp.getInstance().Get("orangeCard/findDetail?", objectMap, new RetrofitHttp.Callback() {
            @Override               //返回信息成功执行的方法
            public void onSuccess(String Json) {
                Gson gson = new Gson();
                OrangeMessageBean orangeMessageBean = gson.fromJson(Json, OrangeMessageBean.class);
               // A reply without data returns early and leaves the previous icons, views and
               // listeners as they were. On the first load this means showData never runs, so no
               // row, not even back, responds to taps.
               if (orangeMessageBean.getData() == null) {
                   return;
               }
               data = orangeMessageBean.getData();
               // sexHasShow, nickNameHasSearch and addFriendHasAgree map 0 to bordera and any
               // other value to border; followHasAgree maps the other way, with 0 giving border.
               // For example, sexHasShow 1 gives border, while followHasAgree 1 gives bordera.
               if (data.getSexHasShow() == 0) {
                   sexIcon = R.mipmap.bordera;
               }else {
                   sexIcon = R.mipmap.border;
               }
               if (data.getNickNameHasSearch() == 0){
                   searchIcon = R.mipmap.bordera;
               }else {
                   searchIcon = R.mipmap.border;
               }
               if (data.getAddFriendHasAgree() == 0){
                   addFriendIcon = R.mipmap.bordera;
               }else {
                   addFriendIcon = R.mipmap.border;
               }
               if (data.getFollowHasAgree() == 0){
                   followAgreeIcon = R.mipmap.border;
               }else {
                   followAgreeIcon = R.mipmap.bordera;
               }
                // This second check is the one that decides searchIcon. Only 1 gives border, so a
                // value such as 2 ends as bordera even though the check above set border.
                if (data.getNickNameHasSearch() == 1){
                    searchIcon = R.mipmap.border;
                }else {
                    searchIcon = R.mipmap.bordera;
                }
                // showData has to run before the nickname block, because orange_card_name is first
                // assigned inside showData. It also repeats every view lookup and replaces every
                // listener on each successful load.
                showData();

                // 刷新昵称
                if (data.getNickName() == null) {
                    orange_card_name.setVisibility(View.GONE);
                } else {
                    orange_card_name.setVisibility(View.VISIBLE);
                    orange_card_name.setText(data.getNickName() + "");
                }

                tv_city.setText(data.getPosition());
            }

            @Override    //返回信息失败执行的方法
            public void onFail(String Json) {

            }
        });

    }

    /**
     * Binds every row view, draws the checkbox icons from the static ids and from the age flag,
     * and attaches the click listeners. It relies on data already holding the loaded card. The
     * handlers read data when tapped, not when attached, so they see the changes that later
     * toggles make to it.
     */
    private void showData() {
        OrangeSetUp_Name_RelativeLayout = findViewById(R.id.OrangeSetUp_Name_RelativeLayout);

        orange_card_name = findViewById(R.id.orange_card_name);
        orange_setup_showsex = findViewById(R.id.orange_setup_showsex);
        orange_set_friend_no_relativeLayout = findViewById(R.id.Orange_Set_Friend_No_RelativeLayout);
        orange_search_no_relatvieLayout = findViewById(R.id.Orange_Search_No_RelatvieLayout);
        orange_no_age_relativeLayout = findViewById(R.id.Orange_No_Age_RelativeLayout);
        appliy_app_consent = findViewById(R.id.appliy_app_consent);
        orange_message_take_in = findViewById(R.id.Orange_Message_Take_In);//录入信息

        orange_introduce_back1 = findViewById(R.id.orange_introduce_back);
        // Back is wired only here, so it works only after a successful load has run showData.
        orange_introduce_back1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        orangesetup_introduce = findViewById(R.id.orangesetup_introduce);
        orangesetup_introduce.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(OrangeMessageSetActivty.this,OrangeIntroduceActivty.class);
                // Sub-screens get data.getId(), the id from the server reply, while the update
                // posts below use OrangeCardId from the Intent. The + "" makes the signature a
                // String, so a null signature is passed as the text "null".
                intent.putExtra("UserCardId",data.getId());
                intent.putExtra("UserCardIntroduce",data.getSignature()+"");
                startActivity(intent);
            }
        });



        OrangeSetUp_Name_RelativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //昵称修改界面
                Intent intent = new Intent(OrangeMessageSetActivty.this, OrangeNameActivty.class);
                intent.putExtra("UserCardId",data.getId());
                // The nickname is passed as is, so the name screen may receive null.
                intent.putExtra("name",data.getNickName());

                startActivity(intent);

            }
        });
        orange_message_take_in.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //录入信息界面
                Intent intent = new Intent(OrangeMessageSetActivty.this,OrangeCardTakeInActivty.class);
                // The take-in, region, badge and message screens get only the card id as an extra.
                intent.putExtra("UserCardId",data.getId());
                startActivity(intent);
            }
        });
//地区
        orangesetup_region = findViewById(R.id.orangesetup_region);
        orangesetup_region.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(OrangeMessageSetActivty.this,OrangeRegionActivty.class);
                intent.putExtra("UserCardId",data.getId());
                startActivity(intent);
            }
        });
//勋章
        orangesetup_badge = findViewById(R.id.orangemessagesetup_badge);
        orangesetup_badge.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(OrangeMessageSetActivty.this,OrangeBadgeActivty.class);
                intent.putExtra("UserCardId",data.getId());
                startActivity(intent);
            }
        });
//加好友
        orangesetup_add_friend = findViewById(R.id.orangesetup_add_friend);
        orangesetup_add_friend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(OrangeMessageSetActivty.this, AddConditionActivty.class);
                intent.putExtra("UserCardId",data.getId());
                // Both add-permission values are read from data at tap time and sent as int
                // extras, so the sub-screen starts from the last loaded or updated values.
                int addAllowAll = data.getAddAllowAll();
                int addAllowCardBox = data.getAddAllowCardBox();
                intent.putExtra("addAllowAll",addAllowAll);
                intent.putExtra("addAllowCardBox",addAllowCardBox);
                startActivity(intent);
            }
        });

//信息

        orangesetup_message = findViewById(R.id.orangesetup_message);
        orangesetup_message.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(OrangeMessageSetActivty.this, MessageAcceptActivty.class);
                intent.putExtra("UserCardId",data.getId());
                startActivity(intent);
            }
        });



//隐藏性别
        orange_sex_no = findViewById(R.id.orange_sex_no);
        // The icon shown is whatever sexIcon holds, which the load has just set from
        // sexHasShow: 0 gives bordera and anything else gives border.
        orange_sex_no.setImageResource(sexIcon);
       // The branch is chosen from data.getSexHasShow(), not from the icon. A value of 0 posts 1
       // and, on a 200 reply, sets border; any other value posts 0 and sets bordera. So a stored 2
       // is sent back as 0.
       orange_setup_showsex.setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View v) {
               if (data.getSexHasShow() == 0){
               orange_sex_no.setImageResource(sexIcon);
               Map<String, Object> map = new HashMap<>();
               map.put("sexHasShow",1);
               map.put("id",OrangeCardId);
               RetrofitHttp.getInstance().post("orangeCard/update?", map, new RetrofitHttp.Callback() {
                   @Override               //返回信息成功执行的方法
                   public void onSuccess(String Json) {
                       Gson gson = new Gson();
                       MessageAcceptBean messageAcceptBean1 = gson.fromJson(Json, MessageAcceptBean.class);
                       int code = messageAcceptBean1.getCode();
                       // Only a 200 code changes sexIcon, the image and data. Any other code shows
                       // a toast and leaves all three unchanged, so the next tap sends the same
                       // value again.
                       if (code == 200){
                           //切换图标
                           sexIcon = R.mipmap.border;
                           orange_sex_no.setImageResource(sexIcon);
                           data.setSexHasShow(1);
                       }else {
                           Toast.makeText(OrangeMessageSetActivty.this,"修改失败",Toast.LENGTH_LONG).show();
                       }
                   }
                   @Override    //返回信息失败执行的方法
                   public void onFail(String Json) {
                   }
               });
           }else {
                   orange_sex_no.setImageResource(sexIcon);
                   Map<String, Object> map = new HashMap<>();
                   map.put("sexHasShow",0);
                   map.put("id",OrangeCardId);
                   RetrofitHttp.getInstance().post("orangeCard/update?", map, new RetrofitHttp.Callback() {
                       @Override               //返回信息成功执行的方法
                       public void onSuccess(String Json) {
                           Gson gson = new Gson();
                           MessageAcceptBean messageAcceptBean1 = gson.fromJson(Json, MessageAcceptBean.class);
                           int code = messageAcceptBean1.getCode();
                           if (code == 200){
                               //切换图标
                               data.setSexHasShow(0);
                               sexIcon = R.mipmap.bordera;
                               orange_sex_no.setImageResource(sexIcon);
                           }else {
                               Toast.makeText(OrangeMessageSetActivty.this,"修改失败",Toast.LENGTH_LONG).show();
                           }
                       }
                       @Override    //返回信息失败执行的方法
                       public void onFail(String Json) {
                       }
                   });
               }

           }
       });
//不显示年龄
        orange_no_age = findViewById(R.id.orange_no_age);
        // Age has no static icon field; its icon is drawn straight from data.getAgeHasShow(), with
        // 0 giving bordera and any other value border.
        if (data.getAgeHasShow() == 0){
            orange_no_age.setImageResource(R.mipmap.bordera);
        }else {
            orange_no_age.setImageResource(R.mipmap.border);
        }

        orange_no_age_relativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Map<String, Object> map = new HashMap<>();
                int i;
                // The value sent is the opposite of the current flag: 0 sends 1, and any other
                // value, such as 1 or 2, sends 0.
                i = data.getAgeHasShow()==0? 1:0;
                map.put("ageHasShow",i);
                map.put("id",OrangeCardId);
                RetrofitHttp.getInstance().post("orangeCard/update?", map, new RetrofitHttp.Callback() {
                    @Override               //返回信息成功执行的方法
                    public void onSuccess(String Json) {
                        Gson gson = new Gson();
                        MessageAcceptBean messageAcceptBean1 = gson.fromJson(Json, MessageAcceptBean.class);
                        int code = messageAcceptBean1.getCode();
                        // On a 200 reply the flag is flipped the same way and the icon is redrawn
                        // from the new value. A non-200 code leaves data and the icon untouched
                        // and, unlike the other toggles, shows no toast.
                        if (code == 200){
                            //切换图标
                            if (data.getAgeHasShow() == 0){
                                data.setAgeHasShow(1);
                            }else {
                                data.setAgeHasShow(0);
                            }

                            if (data.getAgeHasShow() == 0){
                                orange_no_age.setImageResource(R.mipmap.bordera);
                            }else {
                                orange_no_age.setImageResource(R.mipmap.border);
                            }
                        }

                    }
                    @Override    //返回信息失败执行的方法
                    public void onFail(String Json) {
                    }
                });

            }
        });

//昵称搜不到

        orange_search_no = findViewById(R.id.orange_search_no);
        // searchIcon here is the value set by the second nickNameHasSearch check in onResume, so
        // only a stored 1 shows border.
        orange_search_no.setImageResource(searchIcon);
        orange_search_no_relatvieLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unlike the other toggles, this one tests for 1. A value of 1 posts 0 and, on a
                // 200 reply, sets bordera; any other value posts 1 and sets border. For example, a
                // stored 2 shows bordera and a tap sends 1.
                if (data.getNickNameHasSearch() == 1){
                    orange_search_no.setImageResource(searchIcon);
                    Map<String, Object> map = new HashMap<>();
                    map.put("nickNameHasSearch",0);
                    map.put("id",OrangeCardId);
                    RetrofitHttp.getInstance().post("orangeCard/update?", map, new RetrofitHttp.Callback() {
                        @Override               //返回信息成功执行的方法
                        public void onSuccess(String Json) {
                            Gson gson = new Gson();
                            MessageAcceptBean messageAcceptBean1 = gson.fromJson(Json, MessageAcceptBean.class);
                            int code = messageAcceptBean1.getCode();
                            // As with the other toggles, searchIcon, the image and data change
                            // together and only on a 200 reply, so the static id and the view stay
                            // in step.
                            if (code == 200){
                                //切换图标
                                searchIcon = R.mipmap.bordera;
                                orange_search_no.setImageResource(searchIcon);
                                data.setNickNameHasSearch(0);
                            }else {
                                Toast.makeText(OrangeMessageSetActivty.this,"修改失败",Toast.LENGTH_LONG).show();
                            }
                        }
                        @Override    //返回信息失败执行的方法
                        public void onFail(String Json) {
                        }
                    });

                }else {
                    orange_search_no.setImageResource(searchIcon);
                    Map<String, Object> map = new HashMap<>();
                    map.put("nickNameHasSearch",1);
                    map.put("id",OrangeCardId);
                    RetrofitHttp.getInstance().post("orangeCard/update?", map, new RetrofitHttp.Callback() {
                        @Override               //返回信息成功执行的方法
                        public void onSuccess(String Json) {
                            Gson gson = new Gson();
                            MessageAcceptBean messageAcceptBean1 = gson.fromJson(Json, MessageAcceptBean.class);
                            int code = messageAcceptBean1.getCode();
                            if (code == 200){
                                //切换图标
                                data.setNickNameHasSearch(1);
                                searchIcon = R.mipmap.border;
                                orange_search_no.setImageResource(searchIcon);
                            }else {
                                Toast.makeText(OrangeMessageSetActivty.this,"修改失败",Toast.LENGTH_LONG).show();
                            }
                        }
                        @Override    //返回信息失败执行的方法
                        public void onFail(String Json) {
                        }
                    });
                }

            }
        });

//设置添加朋友
        orange_set_friend_no = findViewById(R.id.orange_set_friend_no);
        orange_set_friend_no.setImageResource(addFriendIcon);
        orange_set_friend_no_relativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Follows the same pattern as the sex toggle for addFriendHasAgree: 0 posts 1 and,
                // on a 200 reply, sets border; any other value posts 0 and sets bordera.
                if (data.getAddFriendHasAgree() == 0){
                    orange_set_friend_no.setImageResource(addFriendIcon);
                    Map<String, Object> map = new HashMap<>();
                    map.put("addFriendHasAgree",1);
                    map.put("id",OrangeCardId);
                    RetrofitHttp.getInstance().post("orangeCard/update?", map, new RetrofitHttp.Callback() {
                        @Override               //返回信息成功执行的方法
                        public void onSuccess(String Json) {
                            Gson gson = new Gson();
                            MessageAcceptBean messageAcceptBean1 = gson.fromJson(Json, MessageAcceptBean.class);
                            int code = messageAcceptBean1.getCode();
                            if (code == 200){
                                //切换图标
                                addFriendIcon = R.mipmap.border;
                                orange_set_friend_no.setImageResource(addFriendIcon);
                                data.setAddFriendHasAgree(1);
                            }else {
                                Toast.makeText(OrangeMessageSetActivty.this,"修改失败",Toast.LENGTH_LONG).show();
                            }
                        }
                        @Override    //返回信息失败执行的方法
                        public void onFail(String Json) {
                        }
                    });
                }else {
                    orange_set_friend_no.setImageResource(addFriendIcon);
                    Map<String, Object> map = new HashMap<>();
                    map.put("addFriendHasAgree",0);
                    map.put("id",OrangeCardId);
                    RetrofitHttp.getInstance().post("orangeCard/update?", map, new RetrofitHttp.Callback() {
                        @Override               //返回信息成功执行的方法
                        public void onSuccess(String Json) {
                            Gson gson = new Gson();
                            MessageAcceptBean messageAcceptBean1 = gson.fromJson(Json, MessageAcceptBean.class);
                            int code = messageAcceptBean1.getCode();
                            if (code == 200){
                                //切换图标
                                addFriendIcon = R.mipmap.bordera;
                                orange_set_friend_no.setImageResource(addFriendIcon);
                                data.setAddFriendHasAgree(0);
                            }else {
                                Toast.makeText(OrangeMessageSetActivty.this,"修改失败",Toast.LENGTH_LONG).show();
                            }
                        }
                        @Override    //返回信息失败执行的方法
                        public void onFail(String Json) {
                        }
                    });
                }

            }
        });

//关注需同意

        appliy_app_consent_relativeLayout = findViewById(R.id.Appliy_App_Consent_RelativeLayout);
        // followAgreeIcon was set in onResume with the reversed mapping, so a stored 0 shows
        // border here.
        appliy_app_consent.setImageResource(followAgreeIcon);
        appliy_app_consent_relativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Updates keep the reversed mapping: 0 posts 1 and, on a 200 reply, shows bordera;
                // any other value posts 0 and shows border. Unlike the other toggles, the icon is
                // not set again before the post.
                if (data.getFollowHasAgree() == 0){
                    Map<String, Object> map = new HashMap<>();
                    map.put("followHasAgree",1);
                    map.put("id",OrangeCardId);
                    RetrofitHttp.getInstance().post("orangeCard/update?", map, new RetrofitHttp.Callback() {
                        @Override               //返回信息成功执行的方法
                        public void onSuccess(String Json) {
                            Gson gson = new Gson();
                            MessageAcceptBean messageAcceptBean1 = gson.fromJson(Json, MessageAcceptBean.class);
                            int code = messageAcceptBean1.getCode();
                            if (code == 200){
                                //切换图标
                                followAgreeIcon = R.mipmap.bordera;
                                appliy_app_consent.setImageResource(followAgreeIcon);
                                data.setFollowHasAgree(1);
                            }else {
                                Toast.makeText(OrangeMessageSetActivty.this,"修改失败",Toast.LENGTH_LONG).show();
                            }
                        }
                        @Override    //返回信息失败执行的方法
                        public void onFail(String Json) {
                        }
                    });
                }else {
                    Map<String, Object> map = new HashMap<>();
                    map.put("followHasAgree",0);
                    map.put("id",OrangeCardId);
                    RetrofitHttp.getInstance().post("orangeCard/update?", map, new RetrofitHttp.Callback() {
                        @Override               //返回信息成功执行的方法
                        public void onSuccess(String Json) {
                            Gson gson = new Gson();
                            MessageAcceptBean messageAcceptBean1 = gson.fromJson(Json, MessageAcceptBean.class);
                            int code = messageAcceptBean1.getCode();
                            // The static id, the image and data are updated together and only on
                            // 200, so the next onResume redraws the same state from the server's
                            // flag.
                            if (code == 200){
                                //切换图标
                                followAgreeIcon = R.mipmap.border;
                                appliy_app_consent.setImageResource(followAgreeIcon);
                                data.setFollowHasAgree(0);
                            }else {
                                Toast.makeText(OrangeMessageSetActivty.this,"修改失败",Toast.LENGTH_LONG).show();
                            }
                        }
                        @Override    //返回信息失败执行的方法
                        public void onFail(String Json) {
                        }
                    });
                }

            }
        });


    }

}
