/*
 * Loads one green card's settings from the server each time the screen resumes and turns each
 * settings row into either a link to a sub-screen or an on/off toggle. onCreate only reads the
 * card id from the launching Intent and looks up some views; onResume reads the stored userId,
 * fetches greenCard/findDetail, and only inside that success callback draws the toggle icons and
 * attaches every click listener. Six toggles post a flipped flag to greenCard/update with cardType
 * 3 and change local state and the icon only after the reply carries code 200, while the hide
 * toggle uses user/hideCard and user/cancelHideCard instead. Hide and search state sit in static
 * icon fields, and the icon currently stored there decides which request the next tap sends.
 */
package com.evneto.socialcontact.view.greencord;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;
import com.evneto.socialcontact.R;
import com.evneto.socialcontact.bean.bluebean.DeleteBean;
import com.evneto.socialcontact.bean.greenbean.GreenDetailsBean;
import com.evneto.socialcontact.bean.orangebean.MessageAcceptBean;
import com.evneto.socialcontact.view.greencord.greenupdata.GreenAddFriendActivty;
import com.evneto.socialcontact.view.greencord.greenupdata.GreenCallActvty;
import com.evneto.socialcontact.view.greencord.greenupdata.GreenIntroduceActivity;
import com.evneto.socialcontact.view.greencord.greenupdata.GreenRegionActivty;
import com.evneto.socialcontact.view.greencord.greenupdata.GreenTakeMessageActivity;
import com.evneto.socialcontact.view.greencord.greenupdata.GreenUpnameActivity;
import com.evneto.socialcontact.view.orangecard.setuporange.OrangeBadgeActivty;
import com.evneto.tool.RetrofitHttp.RetrofitHttp;
import com.evneto.tool.utils.StatusBarUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * Views are found in onCreate, but no listener is attached there; every click handler is set
 * inside the onResume fetch callback, so no row responds until a details fetch has succeeded.
 */
public class GreenSetActivty extends AppCompatActivity {

    private ImageView greenset_back;
    private RelativeLayout greenset_name;
    private RelativeLayout greenset_introduce;

    /**
     * Shows the card's nickname, and is set to GONE when the fetched nickName is null.
     */
    private TextView green_crad_name;

    private RelativeLayout greenset_region;

    private RelativeLayout green_setup_message;

    private RelativeLayout green_calling_message_set;

    private RelativeLayout green_addfriend;

    private boolean isbool = true;
    private ImageView green_set_apply_for_attention;

    private ImageView green_set_hide_image;

    private ImageView green_set_image_search_card;
    private ImageView green_set_card_image;

    /**
     * Icon of the friend-request row: bordera when addFriendHasAgree is 0 and border otherwise,
     * the reverse of the follow row, where 1 maps to bordera.
     */
    private ImageView green_set_friends_agree;

    private RelativeLayout green_set_friends_agree_relativelayout;

    private RelativeLayout green_setup_badge;

    private RelativeLayout green_set_apply_for_attention_relativeLayout;

    private RelativeLayout green_set_hide_image_relativeLayout;

    private RelativeLayout green_set_image_search_card_relativeLayout;

    private RelativeLayout green_set_bind_cardimage_relativeLayout;

    /**
     * Card id from the UserCardId extra; sent as greenCardId to findDetail, as id to
     * greenCard/update and as cardId to the hide endpoints.
     */
    private String greenCardId;

    /**
     * Looked up once in onCreate, unlike the other row containers, which are looked up again in
     * each fetch callback; the age toggle listener is attached to this view.
     */
    private RelativeLayout Green_Age_Relativelayout;

    /**
     * Gates the follow toggle. No toggle sets it false, so it stays true.
     */
    private boolean isButton=true;

    /**
     * Card details from the latest successful fetch; listeners read its flags to choose the value
     * to send and flip them once the server answers 200, so it must stay in step with the icons.
     */
    private GreenDetailsBean.DataBean data;
    private int isbutton =0;

    private int ageisbutton=0;

    private ImageView green_age;

    /**
     * Shows border when sexHasShow is 1 and bordera otherwise.
     */
    private ImageView green_sex;

    private ImageView green_set_bind_cardimage;
    private int bindcheckbutton=1;


    /**
     * Set to 1 before a hideCard request and to 0 before cancelHideCard; the direction itself is
     * chosen by hideCardIcon.
     */
    private int IsBuutonHideCard=0;

    /**
     * Static, so the last confirmed hide state outlives this instance and seeds the icon of the
     * next one; a fetch overwrites it only when hasHide is exactly 0 or 1.
     */
    private static int hideCardIcon= R.mipmap.bordera;

    /**
     * Set to 1 or 0 before each search request to match the value being sent; the tap direction is
     * decided by searchIcon.
     */
    private int IsButtonNickNameHasSearch=1;

    /**
     * Static like hideCardIcon. It is set from nickNameHasSearch on every successful fetch.
     */
    private static int searchIcon=R.mipmap.bordera;

    private int IsButtonFollowHasAgree=1;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be inflated before any findViewById call below, or those lookups return
        // null.
        setContentView(R.layout.activity_green_set_activty);

        StatusBarUtil.setImmersiveStatusBar(this,true);

        Intent intent = getIntent();
        // If the extra is absent this is null and goes into every request map unchanged.
        greenCardId = intent.getStringExtra("UserCardId");


        //返回
        greenset_back = findViewById(R.id.orange_introduce_back);
        //修改名称
        greenset_name = findViewById(R.id.greenset_name);
        //修改卡片介绍
        greenset_introduce = findViewById(R.id.greenset_introduce);
        //修改地区
        greenset_region = findViewById(R.id.greenset_region);

        green_crad_name = findViewById(R.id.green_crad_name);

        green_set_hide_image = findViewById(R.id.green_set_hide_image);

        green_set_image_search_card = findViewById(R.id.green_set_image_search_card);


        green_set_card_image = findViewById(R.id.green_set_card_image);

        green_set_friends_agree = findViewById(R.id.green_set_friends_agree);

        green_setup_badge = findViewById(R.id.green_setup_badge);

        Green_Age_Relativelayout = findViewById(R.id.Green_Age_Relativelayout);

        green_set_bind_cardimage = findViewById(R.id.green_set_bind_cardimage);

    }

    @Override
    protected void onResume() {
        super.onResume();

        // Read on every resume rather than once, so a userId stored meanwhile is picked up; a
        // missing key yields null, which is then sent as userId.
        SharedPreferences user = getSharedPreferences("user_info", MODE_PRIVATE);
        // Declared final so the anonymous listeners below can capture it.
        final String userId = user.getString("userId", null);

        Map<String,Object> map = new HashMap<>();
        map.put("greenCardId",greenCardId);
        // Runs on every resume, so returning from one of the sub-screens opened below re-fetches
        // the card and redraws all icons and listeners from fresh data.
        RetrofitHttp.getInstance().Get("greenCard/findDetail?", map, new RetrofitHttp.Callback() {
            @Override
            public void onSuccess(String res) {
                //绿色名片详情

                Gson gson = new Gson();
                GreenDetailsBean greenDetailsBean = gson.fromJson(res, GreenDetailsBean.class);
                // A null bean or null data shows a failure toast and returns before any icon is
                // drawn or listener attached, leaving every row inert.
                if (greenDetailsBean == null || greenDetailsBean.getData() == null) {
                    Toast.makeText(GreenSetActivty.this, "失败", Toast.LENGTH_LONG).show();
                    return;
                }
                // Stored in the field so listeners created later, and their nested callbacks, can
                // read and flip the flags.
                data =  greenDetailsBean.getData();


                if (greenDetailsBean.getData().getNickName() == null){
                    green_crad_name.setVisibility(View.GONE);
                }else {
                    green_crad_name.setVisibility(View.VISIBLE);
                    green_crad_name.setText(greenDetailsBean.getData().getNickName());
                }
                //绿色是否隐藏
                if (data.getHasHide() == 0){
                    // hasHide 0 maps to border and 1 to bordera; any other value leaves the static
                    // icon as it was, possibly from an earlier instance.
                    hideCardIcon=R.mipmap.border;
                }else if(data.getHasHide() == 1){
                    hideCardIcon=R.mipmap.bordera;
                }

                // nickNameHasSearch 0 maps to bordera and any other value to border, so the hide
                // and search rows show opposite icons for a 0 flag.
                if (data.getNickNameHasSearch() == 0){
                    searchIcon=R.mipmap.bordera;
                }else {
                    searchIcon=R.mipmap.border;
                }



                //返回按钮
                greenset_back.setOnClickListener(new View.OnClickListener() {
                    // Like every listener here this is attached only after a successful fetch, so
                    // before that the back arrow does nothing.
                    @Override
                    public void onClick(View view) {
                        finish();
                    }
                });


                //徽章勋章
                green_setup_badge.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(GreenSetActivty.this, OrangeBadgeActivty.class);
                        // Each sub-screen receives the fetched data.getId() under the same
                        // UserCardId key this screen was opened with.
                        intent.putExtra("UserCardId",data.getId());
                        startActivity(intent);
                    }

                });

                //修改名称
                greenset_name.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(GreenSetActivty.this, GreenUpnameActivity.class);
                        intent.putExtra("UserCardId",data.getId());
                        intent.putExtra("name",data.getNickName());
                        startActivity(intent);

                    }
                });

                //修改介绍
                greenset_introduce.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(GreenSetActivty.this, GreenIntroduceActivity.class);
                        intent.putExtra("UserCardId",data.getId());
                        // Concatenating with an empty string turns a null signature into the text
                        // "null" rather than passing null.
                        intent.putExtra("UserCardIntroduce",data.getSignature() + "");
                        startActivity(intent);
                    }
                });

                //修改地区
                greenset_region.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(GreenSetActivty.this, GreenRegionActivty.class);
                        intent.putExtra("UserCardId",data.getId());
                        // The flag is passed as its string form, so the receiving screen reads it
                        // with a String getter.
                        intent.putExtra("GreenPositionHasShow",data.getPositionHasShow() + "");
                        startActivity(intent);
                    }
                });

                //接收消息提醒
                green_setup_message = findViewById(R.id.green_setup_message);
                // This row and the two below only open sub-screens with the card id; their on/off
                // state is neither drawn nor changed here.
                green_setup_message.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(GreenSetActivty.this, GreenTakeMessageActivity.class);
                        intent.putExtra("UserCardId",data.getId());
                        startActivity(intent);
                    }
                });

                //接听语音电话消息
                green_calling_message_set = findViewById(R.id.green_calling_message_set);
                green_calling_message_set.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(GreenSetActivty.this, GreenCallActvty.class);
                        intent.putExtra("UserCardId",data.getId());
                        startActivity(intent);
                    }
                });


                //加好友设置
                green_addfriend = findViewById(R.id.green_addfriend);
                green_addfriend.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(GreenSetActivty.this, GreenAddFriendActivty.class);
                        intent.putExtra("UserCardId",data.getId());
                        startActivity(intent);
                    }
                });

                //关注是否需要同意
                green_set_apply_for_attention = findViewById(R.id.green_set_apply_for_attention);
                green_set_apply_for_attention_relativeLayout = findViewById(R.id.Green_Set_Apply_For_Attention_RelativeLayout);
                // followHasAgree 1 is drawn as bordera and every other value as border; the same
                // mapping is reused after a successful toggle.
                if (data.getFollowHasAgree() == 1){
                    green_set_apply_for_attention.setImageResource(R.mipmap.bordera);
                }else {
                    green_set_apply_for_attention.setImageResource(R.mipmap.border);
                }

                green_set_apply_for_attention_relativeLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                    // Runs only while isButton is true.
                    if (isButton){
                            Map<String,Object> map = new HashMap<>();
                            // Sends the opposite of the current local flag, e.g. a stored 1 sends
                            // 0; data itself is not changed until the server answers.
                            if(data.getFollowHasAgree() == 1){
                                map.put("followHasAgree",0);
                            }else {
                                map.put("followHasAgree",1);
                            }
                            // cardType 3 is sent by every greenCard/update and hide request on
                            // this screen.
                            map.put("cardType",3);
                            map.put("userId",userId);
                            map.put("id",greenCardId);
                        RetrofitHttp.getInstance().post("greenCard/update?", map, new RetrofitHttp.Callback() {
                            @Override
                            public void onSuccess(String res) {
                                Gson gson = new Gson();
                                MessageAcceptBean messageAcceptBean = gson.fromJson(res, MessageAcceptBean.class);
                                // Only code 200 counts as success; any other code shows a toast
                                // and leaves data and the icon unchanged, so the next tap sends
                                // the same value again.
                                if(messageAcceptBean.getCode() == 200){
                                    // Flipping here, after confirmation, keeps data matching the
                                    // server; two taps before the first reply both send the same
                                    // value because the flag has not flipped yet.
                                    if (data.getFollowHasAgree() == 1){
                                        data.setFollowHasAgree(0);
                                    }else {
                                        data.setFollowHasAgree(1);
                                    }
                                    if (data.getFollowHasAgree() == 1){
                                        green_set_apply_for_attention.setImageResource(R.mipmap.bordera);
                                    }else {
                                        green_set_apply_for_attention.setImageResource(R.mipmap.border);
                                    }
                                }else {
                                    Toast.makeText(GreenSetActivty.this, "失败", Toast.LENGTH_LONG).show();
                                }
                            }
                            @Override
                            public void onFail(String res) {

                            }
                        });

                        }
                    }
                });

                //允许搜索卡片
                green_set_image_search_card_relativeLayout = findViewById(R.id.Green_Set_Image_Search_Card_RelativeLayout);

                // Draws the static searchIcon set by the fetch above, or left by an earlier toggle
                // if the fetch kept it.
                green_set_image_search_card.setImageResource(searchIcon );
                green_set_image_search_card_relativeLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        // The direction comes from the last confirmed icon. While search is off
                        // the tap sends nickNameHasSearch=1, and on success shows border.
                        if (searchIcon == R.mipmap.bordera){

                            // A bordera icon means search was last known as 0, so this branch
                            // sends nickNameHasSearch 1.
                            IsButtonNickNameHasSearch = 1;
                            // Redraws the current, unchanged icon, so the row looks the same until
                            // the server confirms the change.
                            green_set_image_search_card.setImageResource(searchIcon );
                            Map<String,Object> map = new HashMap<>();
                            map.put("id",greenCardId);
                            map.put("userId",userId);
                            map.put("nickNameHasSearch",1);
                            map.put("cardType",3);
                            RetrofitHttp.getInstance().post("greenCard/update?", map, new RetrofitHttp.Callback() {
                                @Override
                                public void onSuccess(String res) {
                                    Gson gson = new Gson();
                                    MessageAcceptBean messageAcceptBean = gson.fromJson(res, MessageAcceptBean.class);
                                    if (messageAcceptBean.getCode() == 200){

                                        // Only on code 200 does the static icon switch, and that
                                        // switch also flips the direction of the next tap.
                                        searchIcon = R.mipmap.border;
                                        green_set_image_search_card.setImageResource(searchIcon );
                                    }else {
                                        // On a rejected request searchIcon stays bordera, so the
                                        // next tap retries sending 1.
                                        Toast.makeText(GreenSetActivty.this, "失败", Toast.LENGTH_LONG).show();
                                    }
                                }
                                @Override
                                public void onFail(String res) {

                                }
                            });

                        }else {
                            // While search is on, the tap sends 0.
                            IsButtonNickNameHasSearch = 0;
                            // As in the other branch, the icon stays as it is until the reply
                            // arrives.
                            green_set_image_search_card.setImageResource(searchIcon);
                            Map<String,Object> map = new HashMap<>();
                            map.put("id",greenCardId);
                            map.put("userId",userId);
                            map.put("cardType",3);
                            map.put("nickNameHasSearch",0);
                            RetrofitHttp.getInstance().post("greenCard/update?", map, new RetrofitHttp.Callback() {
                                @Override
                                public void onSuccess(String res) {
                                    Gson gson = new Gson();
                                    MessageAcceptBean messageAcceptBean = gson.fromJson(res, MessageAcceptBean.class);
                                    if (messageAcceptBean.getCode() == 200){
                                     // Switching back to bordera makes the next tap send 1 again.
                                     searchIcon = R.mipmap.bordera;
                                     green_set_image_search_card.setImageResource(searchIcon);
                                    }else {
                                        Toast.makeText(GreenSetActivty.this,"取消隐藏失败",Toast.LENGTH_LONG).show();
                                    }
                                }

                                @Override
                                public void onFail(String res) {

                                }
                            });
                        }

                    }
                });

                //隐藏名片
                green_set_hide_image_relativeLayout = findViewById(R.id.Green_Set_Hide_Image_RelativeLayout);
                // Draws the static hideCardIcon; the click branch below depends on this value
                // rather than on data.
                green_set_hide_image.setImageResource(hideCardIcon );
                green_set_hide_image_relativeLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Like the search row, the endpoint is chosen by the last confirmed icon.
                        // A hidden card calls cancelHideCard and a visible one calls hideCard.
                        if (hideCardIcon == R.mipmap.bordera){
                            //显示
                            IsBuutonHideCard = 0;
                            // bordera means the card was last known hidden, so this branch calls
                            // cancelHideCard and redraws the current icon until the reply.
                            green_set_hide_image.setImageResource(hideCardIcon );
                            Map<String,Object> map = new HashMap<>();
                            // The hide endpoints take the id as cardId, not id, and receive no
                            // userId.
                            map.put("cardId",greenCardId);
                            map.put("cardType",3);
                            RetrofitHttp.getInstance().post("user/cancelHideCard?", map, new RetrofitHttp.Callback() {
                                @Override
                                public void onSuccess(String res) {
                                    Gson gson = new Gson();
                                    MessageAcceptBean messageAcceptBean = gson.fromJson(res, MessageAcceptBean.class);
                                    if (messageAcceptBean.getCode() == 200){

                                        // On success the card counts as visible: border is stored,
                                        // and the next tap goes to hideCard.
                                        hideCardIcon = R.mipmap.border;
                                        green_set_hide_image.setImageResource(hideCardIcon );
                                    }else {
                                        Toast.makeText(GreenSetActivty.this, "失败", Toast.LENGTH_LONG).show();
                                    }
                                }

                                @Override
                                public void onFail(String res) {

                                }
                            });

                        }else {
                            //隐藏
                            IsBuutonHideCard = 1;
                            // border means the card was last known visible, so this branch calls
                            // hideCard; the icon stays until the reply.
                            green_set_hide_image.setImageResource(hideCardIcon );
                            Map<String,Object> map = new HashMap<>();
                            map.put("cardId",greenCardId );
                            map.put("cardType",3);
                            RetrofitHttp.getInstance().post("user/hideCard?", map, new RetrofitHttp.Callback() {
                                @Override
                                public void onSuccess(String res) {
                                    Gson gson = new Gson();
                                    // This reply is parsed as DeleteBean instead of
                                    // MessageAcceptBean; only its code is checked.
                                    DeleteBean deleteBean = gson.fromJson(res, DeleteBean.class);
                                   if (deleteBean.getCode() == 200){
                                       // On success bordera is stored, so the next tap goes to
                                       // cancelHideCard.
                                       hideCardIcon = R.mipmap.bordera;
                                       green_set_hide_image.setImageResource(hideCardIcon);
                                   }else {
                                        Toast.makeText(GreenSetActivty.this,"取消隐藏失败",Toast.LENGTH_LONG).show();
                                   }
                                }

                                @Override
                                public void onFail(String res) {

                                }
                            });
                        }
                    }
                });


                //设置绑定上名片
                if (data.getBindHomePage() == 1) {
                    // bindHomePage 1 is drawn as bordera and every other value as border.
                    green_set_bind_cardimage.setImageResource(R.mipmap.bordera);
                }else {
                    green_set_bind_cardimage.setImageResource(R.mipmap.border);
                }

                green_set_bind_cardimage_relativeLayout = findViewById(R.id.Green_Set_Bind_Cardimage_RelativeLayout);

                green_set_bind_cardimage_relativeLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        Map<String,Object> map = new HashMap<>();
                        // The value sent is the opposite of the local flag; data is flipped only
                        // after a 200 reply.
                        if (data.getBindHomePage() == 1){
                            map.put("bindHomePage",0);
                        }else {
                            map.put("bindHomePage",1);
                        }
                        map.put("cardType",3);
                        map.put("userId",userId);
                        map.put("id",greenCardId);
                        RetrofitHttp.getInstance().post("greenCard/update?", map, new RetrofitHttp.Callback() {
                            @Override
                            public void onSuccess(String res) {
                                Gson gson = new Gson();
                                MessageAcceptBean messageAcceptBean = gson.fromJson(res, MessageAcceptBean.class);
                                if(messageAcceptBean.getCode() == 200){
                                    // The local flag and the icon are updated together here, so a
                                    // non-200 reply leaves both as they were.
                                    if (data.getBindHomePage() == 1){
                                        data.setBindHomePage(0);
                                        green_set_bind_cardimage.setImageResource(R.mipmap.border);

                                    }else {
                                        data.setBindHomePage(1);
                                        green_set_bind_cardimage.setImageResource(R.mipmap.bordera);
                                    }
                                }else {
                                    Toast.makeText(GreenSetActivty.this, "失败", Toast.LENGTH_LONG).show();
                                }
                            }

                            @Override
                            public void onFail(String res) {

                            }
                        });
                    }
                });



                // Despite its name, this row toggles sexHasShow; the age flag is handled by
                // Green_Age_Relativelayout further down.
                RelativeLayout greenset_age = findViewById(R.id.greenset_age);
                green_sex = findViewById(R.id.green_sex);
                // sexHasShow 1 is drawn as border and every other value as bordera.
                if ( greenDetailsBean.getData().getSexHasShow() == 1){
                    green_sex.setImageResource(R.mipmap.border);
                }else {
                    green_sex.setImageResource(R.mipmap.bordera);
                }

                greenset_age.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        //切换是否显示性别
                        Map<String,Object> map = new HashMap<>();
                        // Reads the flag through greenDetailsBean rather than the data field, and
                        // sends "1" only when it is 0, so any other stored value sends "0"; the
                        // values go as strings, while the follow and bind rows put ints.
                        if (greenDetailsBean.getData().getSexHasShow() == 0){
                            map.put("sexHasShow",String.valueOf(1));
                        }else{
                            map.put("sexHasShow",String.valueOf(0));
                        }
                        map.put("cardType",3);
                        map.put("userId",userId);
                        map.put("id",greenCardId);
                        RetrofitHttp.getInstance().post("greenCard/update?", map, new RetrofitHttp.Callback() {
                            @Override
                            public void onSuccess(String res) {
                                Gson gson = new Gson();
                                MessageAcceptBean messageAcceptBean = gson.fromJson(res, MessageAcceptBean.class);
                                if(messageAcceptBean.getCode() == 200){
                                    // The flag flips only after a 200 reply, and the icon is
                                    // recomputed from the new value with the same mapping used at
                                    // load time.
                                    if (greenDetailsBean.getData().getSexHasShow() == 0){
                                        greenDetailsBean.getData().setSexHasShow(1);
                                    }else{
                                        greenDetailsBean.getData().setSexHasShow(0);
                                    }
                                    green_sex.setImageResource(greenDetailsBean.getData().getSexHasShow()==1?R.mipmap.border:R.mipmap.bordera);
                                }else {
                                    Toast.makeText(GreenSetActivty.this, "失败", Toast.LENGTH_LONG).show();
                                }
                            }
                            @Override
                            public void onFail(String res) {

                            }
                        });

                    }
                });


                green_set_friends_agree_relativelayout = findViewById(R.id.Green_Set_Friends_Agree_Relativelayout);
                // addFriendHasAgree 0 is drawn as bordera and any other value as border.
                green_set_friends_agree.setImageResource(greenDetailsBean.getData().getAddFriendHasAgree()==0?R.mipmap.bordera:R.mipmap.border);

                green_set_friends_agree_relativelayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Map<String,Object> map = new HashMap<>();
                        // A stored 1 sends "0" and any other value sends "1", again as strings.
                        if (greenDetailsBean.getData().getAddFriendHasAgree() == 1){
                            map.put("addFriendHasAgree",String.valueOf(0));
                        }else{
                            map.put("addFriendHasAgree",String.valueOf(1));
                        }
                        map.put("cardType",3);
                        map.put("userId",userId);
                        map.put("id",greenCardId);
                        RetrofitHttp.getInstance().post("greenCard/update?", map, new RetrofitHttp.Callback() {
                            @Override
                            public void onSuccess(String res) {
                                Gson gson = new Gson();
                                MessageAcceptBean messageAcceptBean = gson.fromJson(res, MessageAcceptBean.class);
                                if(messageAcceptBean.getCode() == 200){
                                    if (greenDetailsBean.getData().getAddFriendHasAgree() == 1){
                                        greenDetailsBean.getData().setAddFriendHasAgree(0);
                                    }else {
                                        greenDetailsBean.getData().setAddFriendHasAgree(1);
                                    }
                                    // Redraws from the flipped flag with the same mapping as the
                                    // initial draw, so icon and data stay matched.
                                    green_set_friends_agree.setImageResource(greenDetailsBean.getData().getAddFriendHasAgree()==0?R.mipmap.bordera:R.mipmap.border);
                                }else {
                                    Toast.makeText(GreenSetActivty.this, "失败", Toast.LENGTH_LONG).show();
                                }
                            }

                            @Override
                            public void onFail(String res) {

                            }
                        });

                    }
                });



                //设置是否显示年龄
                green_age = findViewById(R.id.green_age);
                // ageHasShow 1 is drawn as border and every other value as bordera, the same
                // mapping as the sex row.
                if(data.getAgeHasShow() == 1){
                    green_age.setImageResource(R.mipmap.border);
                }else {
                    green_age.setImageResource(R.mipmap.bordera);
                }
                // Uses the container looked up in onCreate; each successful fetch replaces its
                // listener with one bound to the newest data.
                Green_Age_Relativelayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        //切换是否显示年龄
                        Map<String,Object> map = new HashMap<>();
                        // A stored 1 sends "0" and any other value sends "1"; the local flag waits
                        // for the server's answer.
                        if (data.getAgeHasShow() == 1){
                            map.put("ageHasShow",String.valueOf(0));
                        }else{
                            map.put("ageHasShow",String.valueOf(1));
                        }
                        map.put("cardType",3);
                        map.put("userId",userId);
                        map.put("id",greenCardId);
                        RetrofitHttp.getInstance().post("greenCard/update?", map, new RetrofitHttp.Callback() {
                            @Override
                            public void onSuccess(String res) {
                                Gson gson = new Gson();
                                MessageAcceptBean messageAcceptBean = gson.fromJson(res, MessageAcceptBean.class);
                                if(messageAcceptBean.getCode() == 200){
                                    // Flipping after confirmation and then redrawing from the new
                                    // value keeps the icon and data in step.
                                    if (data.getAgeHasShow() == 1){
                                        data.setAgeHasShow(0);
                                    }else {
                                        data.setAgeHasShow(1);
                                    }

                                    if(data.getAgeHasShow() == 1){
                                        green_age.setImageResource(R.mipmap.border);
                                    }else {
                                        green_age.setImageResource(R.mipmap.bordera);
                                    }
                                }else {
                                    Toast.makeText(GreenSetActivty.this, "失败", Toast.LENGTH_LONG).show();
                                }
                            }

                            @Override
                            public void onFail(String res) {

                            }
                        });
                    }
                });
            }

            // A failed fetch shows nothing; if it happens on the first resume no listeners exist
            // yet, so the rows stay inert until a later resume succeeds.
            @Override
            public void onFail(String res) {

            }
        });

    }
}
