/*
 * Shows the settings screen for one card and lets the user change its visibility and privacy flags
 * or open sub-screens for its other details. onCreate reads the card id from the "UserCardId"
 * extra and the user id from shared preferences, then binds the views. onResume asks
 * "blueCard/findDetail" for the card, stores the reply in blueBean and, only inside that success
 * callback, sets the icons and attaches the listeners for most rows. Toggle rows post to an update
 * endpoint and change their icon only when the reply carries code 200. The static icon ids and
 * blueBean are the state that the load step and the click handlers share.
 */
package com.evneto.socialcontact.view.bluecord.setup;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.evneto.socialcontact.R;
import com.evneto.socialcontact.bean.bluebean.BlueBean;
import com.evneto.socialcontact.bean.bluebean.DeleteBean;
import com.evneto.socialcontact.bean.orangebean.MessageAcceptBean;
import com.evneto.socialcontact.view.bluecord.ExperienceActivity;
import com.evneto.socialcontact.view.orangecard.setuporange.OrangeBadgeActivty;
import com.evneto.tool.RetrofitHttp.RetrofitHttp;
import com.evneto.tool.utils.StatusBarUtil;

import java.util.HashMap;
import java.util.Map;

public class SetupActivity extends AppCompatActivity {

    /**
     * Bound to the view with id orange_introduce_back in onCreate; its click only finishes the
     * activity.
     */
    private ImageView setup_back;
    private RelativeLayout textView_name;
    private LinearLayout setup_linear;
    private TextView text_region;
    private RelativeLayout text_introduce;
    private RelativeLayout blue_text_experience;
    private RelativeLayout blue_setup_message;
    private ImageView blue_sex_show;
    private ImageView blue_set_home;
    private TextView blue_card_name;
    private ImageView blue_age_no;
    private ImageView blue_set_recommend;
    private ImageView blue_set_addfriend;
    private ImageView blue_set_attention;
    private ImageView green_set_bind_cardimage;
    private RelativeLayout blue_set_recommend_relativeLayout;
    private RelativeLayout blue_set_addfriend_relativeLayout;
    private RelativeLayout blue_set_attention_relativeLayout;
    private RelativeLayout greenset_age;
    private RelativeLayout blue_set_up_hidecard_RelativeLayout;
    private RelativeLayout blue_set_home_relativeLayout;
    private RelativeLayout blue_age_relativeLayout;
    private RelativeLayout orangesetup_region;
    private RecyclerView recyclerView_setup;
    private RelativeLayout bluesetup_badge;
    private ImageView image_set_start;
    private ImageView blue_set_up_hidecard;
    private RelativeLayout message_setUp_showSex;
    private RelativeLayout blue_add_friend;
    private CheckBox checkbox_apply_attention;
    private RelativeLayout blue_calling_message_set;
    private TextView setup_age;
    private boolean isbool = true;
    /**
     * Starts true and is flipped by every click on the hide-card, age, home-page and sex rows;
     * each of those rows picks its request from its own icon.
     */
    private boolean isButton = true;
    //蓝卡性别展示
    private int isbutton = 0;
    //蓝卡年龄展示
    private int isbuttonage =0;
    //绑定主页
    private int isbuttonbindCard = 0;
    private int IsButtonHideCard = 0;
    private int IsButtonFollowAgree = 0;

    /**
     * These icon ids are static, so they outlive this activity instance and a new instance starts
     * from what the last one left. onResume overwrites them from the findDetail response;
     * hideCardIcon is overwritten only when hasHide is 0 or 1.
     */
    private static int hideCardIcon = R.mipmap.border;
    private static  int isCheck1 = R.mipmap.bordera;
    private static  int recommendIcon = R.mipmap.bordera;
    private static  int sexIcon = R.mipmap.bordera;
    private static  int homePageIcon = R.mipmap.bordera;
    private static int ageIcon = R.mipmap.bordera;
    /**
     * Read once in onCreate from the "user_info" preferences under key "userId", with null as the
     * default. It is put as "userId" in most update requests, so if it was never stored those
     * requests carry a null value.
     */
    private String userId;

    /**
     * Null until the first findDetail reply arrives, then replaced by each later reply. The
     * recommend, add-friend and follow rows read their current flag from it at click time and flip
     * that flag in place after a 200 reply.
     */
    private BlueBean blueBean;
    /**
     * Taken from the "UserCardId" intent extra; it becomes "id" or "cardId" in every request this
     * screen sends.
     */
    private String blueCardId;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setup);
        // Called after setContentView so that the status-bar setting applies to the layout that
        // was just inflated.
        StatusBarUtil.setImmersiveStatusBar(SetupActivity.this, true);
        Intent intent = getIntent();
        // If the extra is missing this is null, and findDetail and all of the updates are sent
        // with a null id.
        blueCardId = intent.getStringExtra("UserCardId");
        //退出
        setup_back = findViewById(R.id.orange_introduce_back);
        textView_name = findViewById(R.id.setup_name);
        text_region = findViewById(R.id.text_region);
        text_introduce = findViewById(R.id.text_introduce);
        blue_text_experience = findViewById(R.id.blue_text_experience);
        blue_setup_message = findViewById(R.id.blue_setup_message);
        blue_sex_show = findViewById(R.id.blue_sex_show);
        blue_set_home = findViewById(R.id.blue_set_home);
        blue_card_name = findViewById(R.id.blue_card_name);
        blue_age_no = findViewById(R.id.blue_age_no);
        blue_set_up_hidecard = findViewById(R.id.blue_set_up_hidecard);
        // Found here and found again in onResume; its click listener is attached only in onResume,
        // after the card has loaded.
        blue_set_up_hidecard_RelativeLayout = findViewById(R.id.Blue_Set_Up_Hidecard_RelativeLayout);
        bluesetup_badge = findViewById(R.id.Bluesetup_badge);
        orangesetup_region = findViewById(R.id.orangesetup_region);
        // Unlike most rows, the badge row gets its listener in onCreate, so it can be tapped
        // before findDetail has answered.
        bluesetup_badge.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent1 = new Intent(SetupActivity.this, OrangeBadgeActivty.class);
                // blueBean stays null until the first successful findDetail reply, so an early tap
                // does nothing instead of calling getData on null.
                if (blueBean == null) {
                    return;
                }
                // Passes the id that comes back in the server reply rather than blueCardId from
                // the intent.
                intent1.putExtra("UserCardId", blueBean.getData().getId());
                startActivity(intent1);
            }
        });
        setup_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // Reading userId after the listeners are attached is harmless, because it is only used
        // inside click handlers that run later.
        SharedPreferences sp = getSharedPreferences("user_info", MODE_PRIVATE);
        userId = sp.getString("userId",null);
    }

    @Override
    protected void onResume() {
        // onResume runs after onCreate and again each time this screen returns to the foreground,
        // for example from a sub-screen. Each run fetches the card again and rebuilds the icons
        // and listeners from the new reply.
        super.onResume();
        Map<String, Object> map = new HashMap<>();
        // The card id is the only parameter sent to findDetail.
        map.put("id", blueCardId);
        RetrofitHttp.getInstance().Get("blueCard/findDetail?", map, new RetrofitHttp.Callback() {

            @Override
            public void onSuccess(String data) {
                Gson gson = new Gson();
                // The reply is parsed into BlueBean, and the code below calls getData() with no
                // null check, so the reply must contain a data object.
                blueBean = gson.fromJson(data, BlueBean.class);
                // Only a null nickname hides the label; an empty string keeps it visible with
                // empty text.
                if (blueBean.getData().getNickName() == null) {
                    blue_card_name.setVisibility(View.GONE);
                }else {
                    blue_card_name.setVisibility(View.VISIBLE);
                    blue_card_name.setText(blueBean.getData().getNickName());
                }

                // Only the values 0 and 1 are handled. For any other value hideCardIcon keeps the
                // value it had before, and because it is static that value can come from an
                // earlier instance of this screen.
                if(blueBean.getData().getHasHide() == 0){
                    hideCardIcon = R.mipmap.border;
                }else if(blueBean.getData().getHasHide() == 1){
                    hideCardIcon = R.mipmap.bordera;
                }

                // Any value other than 0 is shown as border. For example, recomHasOpen 0 gives
                // bordera, and 1 or 2 give border.
                if (blueBean.getData().getRecomHasOpen() == 0){
                    recommendIcon = R.mipmap.bordera;
                }else {
                    recommendIcon = R.mipmap.border;
                }

                // Here the value 1 maps to bordera. The sex, age and recommend rows do it the
                // other way round, with 0 giving bordera.
                if (blueBean.getData().getBindHomePage()==1){
                    homePageIcon = R.mipmap.bordera;
                }else {
                    homePageIcon = R.mipmap.border;
                }
                if (blueBean.getData().getSexHasShow()==0){
                    sexIcon = R.mipmap.bordera;
                }else {
                    sexIcon = R.mipmap.border;
                }
                if (blueBean.getData().getAgeHasShow() == 0){
                    ageIcon = R.mipmap.bordera;
                }else {
                    ageIcon = R.mipmap.border;
                }

                // The same view as in onCreate. Calling setOnClickListener below replaces any
                // listener attached by an earlier resume, so a row never holds two listeners.
                blue_set_up_hidecard_RelativeLayout = findViewById(R.id.Blue_Set_Up_Hidecard_RelativeLayout);
                blue_set_up_hidecard.setImageResource(hideCardIcon);
                blue_set_up_hidecard_RelativeLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Each of the hide-card, age, home-page and sex rows picks the request
                        // to send from its own current icon, which changes only when the server
                        // answers with code 200.
                        if (hideCardIcon == R.mipmap.bordera){
                            IsButtonHideCard = 0;
                            isButton = false;
                            // Sets the icon to the value it already has; the visible change waits
                            // for a 200 reply.
                            blue_set_up_hidecard.setImageResource(hideCardIcon);
                            Map<String, Object> map = new HashMap<>();
                            // cardType 1 is sent with every update on this screen except the
                            // recommend toggle.
                            map.put("cardId", blueCardId);
                            map.put("cardType", 1);
                            // bordera matches hasHide 1, so a tap sends cancelHideCard. Example:
                            // hasHide 1 gives bordera, a tap posts cancelHideCard, and a 200 reply
                            // sets border, which is the same icon a later load shows for hasHide
                            // 0.
                            RetrofitHttp.getInstance().post("user/cancelHideCard?", map, new RetrofitHttp.Callback() {
                                @Override
                                public void onSuccess(String data) {
                                    Gson gson = new Gson();
                                    // Only getCode() is read from the parsed reply.
                                    MessageAcceptBean acceptBean = gson.fromJson(data, MessageAcceptBean.class);
                                    if (acceptBean.getCode() == 200) {
                                        hideCardIcon = R.mipmap.border;
                                        blue_set_up_hidecard.setImageResource(hideCardIcon);
                                    } else {
                                        Toast.makeText(SetupActivity.this, "失败", Toast.LENGTH_LONG).show();
                                    }
                                }
                                // A network failure leaves the icon unchanged and shows no
                                // message.
                                @Override
                                public void onFail(String error) {
                                }
                            });
                        }else {
                            IsButtonHideCard = 1;
                            isButton = true;
                            blue_set_up_hidecard.setImageResource(hideCardIcon);
                            Map<String, Object> map = new HashMap<>();
                            map.put("cardId", blueCardId);
                            map.put("cardType", 1);
                            // Example: hasHide 0 gives border, a tap posts hideCard, and a 200
                            // reply sets bordera, which matches the hasHide 1 mapping on the next
                            // load.
                            RetrofitHttp.getInstance().post("user/hideCard?", map, new RetrofitHttp.Callback() {
                                @Override
                                public void onSuccess(String data) {
                                    Gson gson = new Gson();
                                    // This reply is parsed as DeleteBean, and only its code is
                                    // checked.
                                    DeleteBean deleteBean = gson.fromJson(data, DeleteBean.class);
                                    if (deleteBean.getCode() == 200) {
                                        hideCardIcon = R.mipmap.bordera;
                                        blue_set_up_hidecard.setImageResource(hideCardIcon);
                                    } else {
                                        Toast.makeText(SetupActivity.this, "取消隐藏失败", Toast.LENGTH_LONG).show();
                                    }
                                }
                                @Override
                                public void onFail(String error) {
                                }
                            });
                        }
                    }
                });


                // This listener reads blueBean at click time, so it passes the most recently
                // loaded values for the card id and the two message-box settings.
                blue_setup_message.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent1 = new Intent(SetupActivity.this, BlueMessageSetActivty.class);
                        intent1.putExtra("UserCardId", blueBean.getData().getId());
                        intent1.putExtra("messageBoxNotFriend", blueBean.getData().getMessageBoxNotFriend());
                        intent1.putExtra("messageBoxAll",blueBean.getData().getMessageBoxAll());
                        startActivity(intent1);
                    }
                });

                // This view is looked up only inside the success callback, so the row does nothing
                // until the first findDetail reply arrives.
                blue_calling_message_set = findViewById(R.id.blue_calling_message_set);
                blue_calling_message_set.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent1 = new Intent(SetupActivity.this, BlueCallMessageActivty.class);
                        intent1.putExtra("UserCardId", blueBean.getData().getId());
                        startActivity(intent1);
                    }
                });
                // Like the calling-message row, this row is found and wired only after a
                // successful load.
                blue_add_friend = findViewById(R.id.blue_add_friend);

                blue_add_friend.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent1 = new Intent(SetupActivity.this, BlueAddFriendActivty.class);
                        intent1.putExtra("UserCardId", blueBean.getData().getId());
                        startActivity(intent1);
                    }
                });
                blue_text_experience.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent1 = new Intent(SetupActivity.this, ExperienceActivity.class);
                        // Every sub-screen launched from here gets the card id from the loaded
                        // reply under the same "UserCardId" key.
                        intent1.putExtra("UserCardId", blueBean.getData().getId());
                        startActivity(intent1);
                    }
                });
                text_introduce.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent1 = new Intent(SetupActivity.this, IntroduceActivity.class);
                        intent1.putExtra("UserCardId", blueBean.getData().getId());
                        // Appending "" turns a null signature into the text "null" instead of a
                        // null extra.
                        intent1.putExtra("UserCardIntroduce", blueBean.getData().getSignature()+"");
                        startActivity(intent1);
                    }
                });
                textView_name.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent1 = new Intent(SetupActivity.this, UpnameActivty.class);
                        intent1.putExtra("UserCardId", blueBean.getData().getId());
                        // The current nickname goes along with the card id; it can be null, which
                        // is the same case that hides the name label above.
                        intent1.putExtra("name", blueBean.getData().getNickName());
                        startActivity(intent1);

                    }
                });
                orangesetup_region.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // This local intent hides the outer intent variable from onCreate only
                        // inside this listener.
                        Intent intent = new Intent(SetupActivity.this, RegionActivity.class);
                        intent.putExtra("UserCardId", blueBean.getData().getId());
                        startActivity(intent);
                    }
                });


                // Uses the static value that the load step has just set from ageHasShow.
                blue_age_no.setImageResource(ageIcon);
                blue_age_relativeLayout = findViewById(R.id.Blue_Age_RelativeLayout);
                blue_age_relativeLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // bordera corresponds to ageHasShow 0, so a tap sends 1 and a 200 reply
                        // switches to border. The flag goes as the text "1", while cardType goes
                        // as the integer 1.
                        if (ageIcon == R.mipmap.bordera){
                            isbuttonage = 1;
                            isButton = false;
                            Map<String, Object> map = new HashMap<>();
                            map.put("ageHasShow",String.valueOf(1));
                            map.put("cardType",1);
                            map.put("userId", userId);
                            map.put("id", blueCardId);
                            // The age, home-page, sex, add-friend, follow and recommend rows all
                            // post to this endpoint and differ only in the flag key they send.
                            RetrofitHttp.getInstance().post("blueCard/update?",map,new RetrofitHttp.Callback() {
                                @Override
                                public void onSuccess(String data) {
                                    Gson gson = new Gson();
                                    MessageAcceptBean acceptBean = gson.fromJson(data, MessageAcceptBean.class);
                                    if (acceptBean.getCode()==200){

                                        ageIcon = R.mipmap.border;
                                        blue_age_no.setImageResource(ageIcon);

                                    }else {
                                        Toast.makeText(SetupActivity.this,"失败",Toast.LENGTH_LONG).show();
                                    }
                                }
                                @Override
                                public void onFail(String error) {
                                    // The age row is the only toggle that also shows a toast when
                                    // the request itself fails; the other toggles stay silent on
                                    // failure.
                                    Toast.makeText(SetupActivity.this,"失败",Toast.LENGTH_LONG).show();
                                }
                            });
                        }else {

                            // Example: ageHasShow 1 gives border, a tap sends "0", and a 200 reply
                            // restores bordera.
                            isbuttonage = 0;
                            isButton = true;
                            Map<String, Object> map = new HashMap<>();
                            map.put("ageHasShow",String.valueOf(0));
                            map.put("cardType",1);
                            map.put("userId", userId);
                            map.put("id", blueCardId);
                            RetrofitHttp.getInstance().post("blueCard/update?",map,new RetrofitHttp.Callback() {
                                @Override
                                public void onSuccess(String data) {
                                    Gson gson = new Gson();
                                    MessageAcceptBean acceptBean = gson.fromJson(data, MessageAcceptBean.class);
                                    if (acceptBean.getCode()==200){

                                        ageIcon  = R.mipmap.bordera;
                                        blue_age_no.setImageResource(ageIcon);

                                    }else {
                                        Toast.makeText(SetupActivity.this,"失败",Toast.LENGTH_LONG).show();
                                    }
                                }
                                @Override
                                public void onFail(String error) {
                                    Toast.makeText(SetupActivity.this,"失败",Toast.LENGTH_LONG).show();
                                }
                            });
                        }


                    }
                });
                blue_set_home_relativeLayout = findViewById(R.id.Blue_Set_Home_RelativeLayout);
                // Uses the static value set from bindHomePage during the load above.
                blue_set_home.setImageResource(homePageIcon);
                blue_set_home_relativeLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Here bordera corresponds to bindHomePage 1, so a tap sends 0, and a 200
                        // reply sets border, the icon that value 0 gets on the next load.
                        if (homePageIcon == R.mipmap.bordera){
                            isbuttonbindCard = 0;
                            isButton = false;
                            Map<String, Object> map = new HashMap<>();
                            map.put("bindHomePage",String.valueOf(0));
                            map.put("cardType",1);
                            map.put("userId", userId);
                            map.put("id", blueCardId);
                            RetrofitHttp.getInstance().post("blueCard/update?",map,new RetrofitHttp.Callback() {
                                @Override
                                public void onSuccess(String data) {
                                    Gson gson = new Gson();
                                    MessageAcceptBean acceptBean = gson.fromJson(data, MessageAcceptBean.class);
                                    if (acceptBean.getCode()==200){

                                        homePageIcon  = R.mipmap.border;
                                        blue_set_home.setImageResource(homePageIcon);

                                    }else {
                                        Toast.makeText(SetupActivity.this,"失败",Toast.LENGTH_LONG).show();
                                    }
                                }
                                @Override
                                public void onFail(String error) {

                                }
                            });
                        }else {

                            // The reverse case: border, which is bindHomePage not 1, sends 1, and
                            // a 200 reply sets bordera.
                            isbuttonbindCard = 1;
                            isButton = true;
                            Map<String, Object> map = new HashMap<>();
                            map.put("bindHomePage",String.valueOf(1));
                            map.put("cardType",1);
                            map.put("userId", userId);
                            map.put("id", blueCardId);
                            RetrofitHttp.getInstance().post("blueCard/update?",map,new RetrofitHttp.Callback() {
                                @Override
                                public void onSuccess(String data) {
                                    Gson gson = new Gson();
                                    MessageAcceptBean acceptBean = gson.fromJson(data, MessageAcceptBean.class);
                                    if (acceptBean.getCode()==200){

                                        homePageIcon  = R.mipmap.bordera;
                                        blue_set_home.setImageResource(homePageIcon);

                                    }else {
                                        Toast.makeText(SetupActivity.this,"失败",Toast.LENGTH_LONG).show();
                                    }
                                }
                                @Override
                                public void onFail(String error) {

                                }
                            });
                        }
                    }
                });
                blue_sex_show.setImageResource(sexIcon);
                greenset_age = findViewById(R.id.greenset_age);
                message_setUp_showSex = findViewById(R.id.Message_SetUp_ShowSex);
                message_setUp_showSex.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Same pattern as age. sexHasShow 0 gives bordera, a tap sends "1", and a
                        // 200 reply sets border; from border a tap sends "0", and a 200 reply
                        // gives bordera.
                        if (sexIcon == R.mipmap.bordera){
                            isbutton = 1;
                            isButton = false;
                            Map<String, Object> map = new HashMap<>();
                            map.put("sexHasShow",String.valueOf(1));
                            map.put("cardType",1);
                            map.put("userId", userId);
                            map.put("id", blueCardId);
                            RetrofitHttp.getInstance().post("blueCard/update?",map,new RetrofitHttp.Callback() {
                                @Override
                                public void onSuccess(String data) {
                                    Gson gson = new Gson();
                                    MessageAcceptBean acceptBean = gson.fromJson(data, MessageAcceptBean.class);
                                    if (acceptBean.getCode()==200){

                                        sexIcon  = R.mipmap.border;
                                        blue_sex_show.setImageResource(sexIcon);

                                    }else {
                                        Toast.makeText(SetupActivity.this,"失败",Toast.LENGTH_LONG).show();
                                    }
                                }
                                @Override
                                public void onFail(String error) {

                                }
                            });
                        }else {

                            isbutton = 0;
                            isButton = true;
                            Map<String, Object> map = new HashMap<>();
                            map.put("sexHasShow",String.valueOf(0));
                            map.put("cardType",1);
                            map.put("userId", userId);
                            map.put("id", blueCardId);
                            RetrofitHttp.getInstance().post("blueCard/update?",map,new RetrofitHttp.Callback() {
                                @Override
                                public void onSuccess(String data) {
                                    Gson gson = new Gson();
                                    MessageAcceptBean acceptBean = gson.fromJson(data, MessageAcceptBean.class);
                                    if (acceptBean.getCode()==200){

                                        sexIcon  = R.mipmap.bordera;
                                        blue_sex_show.setImageResource(sexIcon);

                                    }else {
                                        Toast.makeText(SetupActivity.this,"失败",Toast.LENGTH_LONG).show();
                                    }
                                }
                                @Override
                                public void onFail(String error) {

                                }
                            });
                        }
                    }
                });
                blue_set_recommend = findViewById(R.id.blue_set_recommend);
                blue_set_recommend_relativeLayout = findViewById(R.id.Blue_Set_Recommend_RelativeLayout);
                // recommendIcon sets the starting icon only; this row's click handler decides what
                // to send from blueBean's flag and never updates recommendIcon.
                blue_set_recommend.setImageResource(recommendIcon);
                blue_set_recommend_relativeLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Map<String, Object> map = new HashMap<>();
                        // The next value is taken from the loaded flag. For example, 0 sends 1,
                        // and any other value sends 0.
                        if (blueBean.getData().getRecomHasOpen() == 0){
                            map.put("recomHasOpen",1);
                        }else {
                            map.put("recomHasOpen",0);
                        }
                        // This update sends only the flag and the id, with no cardType or userId,
                        // and the flag goes as an integer rather than text.
                        map.put("id",blueCardId);
                        RetrofitHttp.getInstance().post("blueCard/update?",map,new RetrofitHttp.Callback() {
                            @Override
                            public void onSuccess(String data) {
                                Gson gson = new Gson();
                                MessageAcceptBean messageAcceptBean = gson.fromJson(data, MessageAcceptBean.class);
                                if (messageAcceptBean.getCode()==200){
                                    // The local flag is flipped only after a 200 reply, so the
                                    // next tap sends the opposite value without a new load.
                                    if(blueBean.getData().getRecomHasOpen() == 0){
                                        blueBean.getData().setRecomHasOpen(1);
                                    }else {
                                        blueBean.getData().setRecomHasOpen(0);
                                    }if (blueBean.getData().getRecomHasOpen() == 0){
                                        blue_set_recommend.setImageResource(R.mipmap.bordera);
                                    }else {
                                        blue_set_recommend.setImageResource(R.mipmap.border);
                                    }
                                }else {
                                    Toast.makeText(SetupActivity.this,"失败",Toast.LENGTH_LONG).show();;
                                }
                            }

                            @Override
                            public void onFail(String error) {

                            }
                        });
                    }
                });
                blue_set_addfriend = findViewById(R.id.blue_set_addfriend);
                // This row uses the drawable versions of border and bordera rather than the mipmap
                // ones. Flag 0 shows bordera.
                if (blueBean.getData().getAddFriendHasAgree() == 0){
                    blue_set_addfriend.setImageResource(R.drawable.bordera);
                }else {
                    blue_set_addfriend.setImageResource(R.drawable.border);
                }
                blue_set_addfriend_relativeLayout = findViewById(R.id.Blue_Set_Addfriend_RelativeLayout);
                blue_set_addfriend_relativeLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Map<String, Object> map = new HashMap<>();
                        // Sends 0 when the current flag is 1 and sends 1 for any other value. For
                        // example, a stored 0 or 2 both send 1.
                        map.put("addFriendHasAgree",blueBean.getData().getAddFriendHasAgree()==1? 0:1);
                        map.put("cardType",1);
                        map.put("userId", userId);
                        map.put("id", blueCardId);
                        RetrofitHttp.getInstance().post("blueCard/update?",map,new RetrofitHttp.Callback() {
                            @Override
                            public void onSuccess(String data) {
                                Gson gson = new Gson();
                                MessageAcceptBean messageAcceptBean = gson.fromJson(data, MessageAcceptBean.class);
                                if (messageAcceptBean.getCode()==200){
                                    // Applies the same rule as the request to the local copy, so
                                    // after a 200 reply the model holds the value that was just
                                    // sent.
                                    blueBean.getData().setAddFriendHasAgree(blueBean.getData().getAddFriendHasAgree()==1? 0:1);

                                    if(blueBean.getData().getAddFriendHasAgree() == 0){
                                        blue_set_addfriend.setImageResource(R.drawable.bordera);
                                    }else {
                                        blue_set_addfriend.setImageResource(R.drawable.border);
                                    }
                                }else {
                                    Toast.makeText(SetupActivity.this,"失败",Toast.LENGTH_LONG).show();;
                                }
                            }

                            @Override
                            public void onFail(String error) {

                            }
                        });
                    }
                });
                blue_set_attention = findViewById(R.id.blue_set_attention);
                blue_set_attention_relativeLayout = findViewById(R.id.Blue_Set_Attention_RelativeLayout);
                // The follow row maps its flag the other way from the add-friend row: 0 shows
                // border, and any other value shows bordera.
                if(blueBean.getData().getFollowHasAgree() == 0){
                    blue_set_attention.setImageResource(R.drawable.border);
                }else {
                    blue_set_attention.setImageResource(R.drawable.bordera);
                }
                blue_set_attention_relativeLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Map<String, Object> map = new HashMap<>();
                        // Sends 1 when the flag is 0 and 0 for anything else. The same branch
                        // choice is applied to the local flag after a 200 reply.
                        map.put("followHasAgree",blueBean.getData().getFollowHasAgree()==0? 1:0);
                        map.put("cardType",1);
                        map.put("userId", userId);
                        map.put("id", blueCardId);
                        RetrofitHttp.getInstance().post("blueCard/update?",map,new RetrofitHttp.Callback() {
                            @Override
                            public void onSuccess(String data) {
                                Gson gson = new Gson();
                                MessageAcceptBean messageAcceptBean = gson.fromJson(data, MessageAcceptBean.class);
                                if (messageAcceptBean.getCode()==200){
                                    if(blueBean.getData().getFollowHasAgree() == 0){
                                        blueBean.getData().setFollowHasAgree(1);
                                    }else {
                                        blueBean.getData().setFollowHasAgree(0);
                                    }
                                    // Redraws from the flipped flag with the same mapping as the
                                    // load step, so the icon and the model stay in step.
                                    if(blueBean.getData().getFollowHasAgree() == 0){
                                        blue_set_attention.setImageResource(R.drawable.border);
                                    }else {
                                        blue_set_attention.setImageResource(R.drawable.bordera);
                                    }
                                }else {
                                    Toast.makeText(SetupActivity.this,"失败",Toast.LENGTH_LONG).show();;
                                }
                            }

                            @Override
                            public void onFail(String error) {

                            }
                        });
                    }
                });
            }

            // When the load fails, blueBean keeps its previous value, or stays null on the first
            // resume. The rows that are wired only in onSuccess then have no listener.
            @Override
            public void onFail(String error) {

            }
        });
    }
}
