/*
 * Shows another user's blue card profile and lets the current user send a friend request, send a
 * follow request, open the card's settings or start a chat with it. onCreate reads the current
 * user and their selected card from SharedPreferences and the viewed card's id and type from the
 * launching intent. It then sends a card-list request that fills the top ViewPager and an
 * experience request that fills the experience list. The page-change listener from
 * listenForCardChange sends a detail request that fills the profile views and replaces bean. The
 * friend, follow, settings and message handlers read bean at click time, so what they send depends
 * on the last detail response. initView and initToolbar fade the toolbar in as the app bar
 * collapses and pad it below the status bar.
 */
package com.evneto.socialcontact.view.bluecord;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.gson.Gson;
import com.evneto.socialcontact.R;
import com.evneto.socialcontact.adapter.DepartBlueExperienceAdapter;
import com.evneto.socialcontact.adapter.meabadgesadapter.DepartBlueBadgesAdapter;
import com.evneto.socialcontact.bean.UserBean;
import com.evneto.socialcontact.bean.addfriendbean.AddFriendBean;
import com.evneto.socialcontact.bean.bluebean.BlueDepartBean;
import com.evneto.socialcontact.bean.bluebean.ExpreienceBean;
import com.evneto.socialcontact.bean.chatviewbean.ChatBean;
import com.evneto.socialcontact.bean.chatviewbean.CreateMessageBean;
import com.evneto.socialcontact.bean.meabean.applybean.ApplyBean;
import com.evneto.socialcontact.bean.orangebean.SildeCardBean;
import com.evneto.socialcontact.bean.orangebean.SlideOrangeCardBean;
import com.evneto.socialcontact.view.bluecord.setup.SetDepartBlueActivty;
import com.evneto.socialcontact.view.orangecard.sildeview.SildeCardPageAdapter;
import com.evneto.tool.RetrofitHttp.RetrofitHttp;
import com.evneto.tool.utils.SPUtils2;
import com.evneto.tool.utils.StatusBarUtil;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.UserInfo;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * All wiring happens in onCreate, and the fields below are written by network callbacks.
 * Recreating the activity runs onCreate again, which repeats every request and rebuilds every
 * listener.
 */
public class DepartBlueActivty extends AppCompatActivity {

    private Toolbar toolbar;
    private AlertDialog show;
    private AppBarLayout app_bar;
    private ViewPager depart_blue_pager;
    private RecyclerView depart_blue_undergo;
    private RecyclerView depart_blue_set_recyclerView;
    private Button btn_depart_message;
    private ImageView depart_blueadd_friend;
    private TextView text_son;
    private TextView depart_blue_qm;
    /**
     * The current user's id from the "user_info" preferences, or null when none is stored.
     * onPageSelected reads it again before each detail request, and the friend request sends it as
     * fromUserId.
     */
    private String userId;
    private ImageView depart_blue_sz;
    private ImageView depart_blue_silhouette;
    private ImageView depart_blue_back;
    private ImageView depart_film_iamge;
    private ImageView depart_blue_age;
    private SimpleDraweeView depart_bluehead_photo;
    private SimpleDraweeView depart_blue_filmimage;
    private LinearLayout depart_blue_jiaopian;
    private LinearLayout depart_blue_card_lin;
    private LinearLayout depart_blue_huizhang_lin;
    private LinearLayout departBlue_message_huizhang_lin;
    private TextView depart_blue_dz;
    private TextView depart_blue_names;
    private TextView depart_blue_text_sex;
    private BlueDepartBean blueDepartBean;
    private LinearLayout depart_blue_linearlayout_show;
    private LinearLayout depart_blue_linearlayout_no;
    /**
     * Set only in onPageSelected, from "UserCard1". The value "2" hides the follow button
     * outright, and any other value makes it invisible until the detail response decides.
     */
    private String userCardType;
    /**
     * The current user's selected card id from "UserCard1", or "" when none is stored. It is sent
     * as fromCardId in the detail and conversation requests, and onPageSelected refreshes it.
     */
    private String userCardID;
    /**
     * The viewed card's id, from the "DerpartCardId" extra. It keys the card-list, experience and
     * detail requests, and it is the toCardId of the friend request.
     */
    private String derpartCardId;
    /**
     * The "DerpartCardType" extra. It is sent only as toCardType in the friend request.
     */
    private String derpartCardType;
    /**
     * The data of the last experience response. It is handed straight to
     * DepartBlueExperienceAdapter, so it is the list that adapter shows.
     */
    private List<ExpreienceBean.DataBean> list;
    private LinearLayout text_sex_linearlayout;
    private SimpleDraweeView depart_blue_filmcard_image;
    private RelativeLayout depart_blue_linearlayout_show_relativeLayout;
    private LinearLayout depart_blue_dz_linearlayout;
    private LinearLayout text_son_linearLayout;
    private ImageView depart_blue_apply;
    /**
     * Starts as an empty DataBean and is replaced by the data of each detail response. Until a
     * detail response arrives, the friend, follow, settings and message handlers read their values
     * from this empty instance.
     */
    private BlueDepartBean.DataBean bean = new BlueDepartBean.DataBean();
    private String userCardHasFriend;
    private int cardType;
    private LinearLayout departBlue_message_vip;
    /**
     * The orange card from the last card-list response. It goes first in the pager list, ahead of
     * the blue, green and pink cards.
     */
    SildeCardBean.DataBean.OrangeBean orange;
    private List<SildeCardBean> mUserMoreCardsLists = new ArrayList<>();
    private int mVpSelectPos = 0;

    /**
     * Order matters here: the views are looked up first because the listeners and request
     * callbacks below use them. The pager listener is registered before the card-list response
     * sets the pager's current item.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.setImmersiveStatusBar(this, true);
        setContentView(R.layout.activity_depart_blue_activty);
        /**
         * 初始化控件
         */
        depart_blue_back = findViewById(R.id.depart_blue_back);//返回
        depart_blue_sz = findViewById(R.id.depart_blue_sz);//设置
        depart_bluehead_photo = findViewById(R.id.depart_bluehead_photo);//用户头像
        depart_blue_silhouette = findViewById(R.id.depart_blue_silhouette);//背景图
        btn_depart_message = findViewById(R.id.btn_depart_message);//发送信息
        depart_blue_dz = findViewById(R.id.depart_blue_dz);//地址
        depart_blue_qm = findViewById(R.id.depart_blue_qm);//签名
        depart_blue_names = findViewById(R.id.depart_blue_names);//昵称
        text_son = findViewById(R.id.text_son);//备注
        depart_blue_undergo = findViewById(R.id.depart_blue_undergo);//经历
        depart_blue_linearlayout_show = findViewById(R.id.depart_blue_linearlayout_show);//设置经历显示隐藏
        depart_blue_linearlayout_no = findViewById(R.id.depart_blue_linearlayout_no);
        depart_blueadd_friend = findViewById(R.id.depart_blueadd_friend);//加好友的按钮
        depart_blue_pager = findViewById(R.id.depart_blue_pager);
        depart_blue_text_sex = findViewById(R.id.depart_blue_text_sex);//年龄
        depart_blue_age = findViewById(R.id.depart_blue_age);//判断男女的头像
        text_son_linearLayout = findViewById(R.id.Text_Son_LinearLayout);//备注啊的的显示布局
        depart_blue_apply = findViewById(R.id.depart_blue_apply);//申请关注的按钮
        depart_blue_linearlayout_show_relativeLayout = findViewById(R.id.Depart_Blue_Linearlayout_Show_RelativeLayout);//签名的布局
        depart_blue_dz_linearlayout = findViewById(R.id.depart_blue_dz_linearlayout);//显示地址的布局
        text_sex_linearlayout = findViewById(R.id.text_sex_linearlayout);//设置简介的布局
        depart_blue_jiaopian = findViewById(R.id.depart_blue_jiaopian);//电影的布局
        depart_blue_filmimage = findViewById(R.id.depart_blue_filmimage);//电影的图片
        depart_blue_card_lin = findViewById(R.id.depart_blue_card_lin);//餐胶片的布局
        depart_blue_filmcard_image = findViewById(R.id.depart_blue_filmcard_image);//餐胶片
        depart_blue_huizhang_lin = findViewById(R.id.depart_blue_huizhang_lin);//徽章布局
        departBlue_message_huizhang_lin = findViewById(R.id.DepartBlue_Message_Huizhang_Lin);
        depart_blue_set_recyclerView = findViewById(R.id.Depart_Blue_Set_RecyclerView);//徽章列表
        departBlue_message_vip = findViewById(R.id.DepartBlue_Message_Vip);

        /**
         * 获取sharepreferences 里面拿到的缓存值
         */
        SharedPreferences sp = getSharedPreferences("user_info", MODE_PRIVATE);
        // Read once here for the card-list request; onPageSelected reads it again later.
        userId = sp.getString("userId", null);

        // The extras name the card being viewed. DerpartCardId feeds every request, and
        // DerpartCardType is kept for the friend request.
        Intent intents = getIntent();
        derpartCardId = intents.getStringExtra("DerpartCardId");
        intents.getStringExtra("DerpartCardUserId");
        derpartCardType = intents.getStringExtra("DerpartCardType");
        // The listener must be in place before the card-list callback moves the pager, because
        // onPageSelected is what sends the detail request and fills bean.
        listenForCardChange();
        /**
         * 用sharepreferences获取缓存值
         */
        SharedPreferences sps = getSharedPreferences("UserCard1", MODE_PRIVATE);
        // An empty default means no card has been selected; the value is then sent as "" in the
        // conversation request.
        userCardID = sps.getString("userCardID", "");
        // Asks for the viewed card's card list as a viewCardType of 1, sent on behalf of the
        // current user.
        Map<String, Object> stringObjectMap = new HashMap<>();
        stringObjectMap.put("currentUserId",userId);
        stringObjectMap.put("viewCardId",derpartCardId);
        stringObjectMap.put("viewCardType",1);

        // On failure nothing happens. The pager then stays empty, and the add-friend and follow
        // buttons never get click listeners, because they are wired only inside onSuccess.
        RetrofitHttp.getInstance().Get("orangeCard/changeCard?", stringObjectMap, new RetrofitHttp.Callback() {
            @Override
            public void onSuccess(String data) {
                // The data holds one orange card plus lists of blue, green and pink cards.
                SildeCardBean sildeCardBean = new Gson().fromJson(data, SildeCardBean.class);
                SildeCardBean.DataBean dataBean = sildeCardBean.getData();
                orange = dataBean.getOrange();
                // The single orange card is wrapped in a list so that it goes through the same
                // copying loop as the other colours.
                List<SildeCardBean.DataBean.OrangeBean> list1=new ArrayList<>();
                List<SildeCardBean.DataBean.OrangeBean> list2 = dataBean.getBlue();
                List<SildeCardBean.DataBean.OrangeBean> list3 = dataBean.getGreen();
                List<SildeCardBean.DataBean.OrangeBean> list4 = dataBean.getPink();
                list1.add(orange);
                // Entries are appended by colour: orange, then blue, green and pink. For example,
                // 1 orange, 2 blue, 0 green and 1 pink give 4 entries, with orange at index 0 and
                // pink at index 3. Each entry keeps only the id, head image, card type and
                // hasFriend flag.
                List<SlideOrangeCardBean> listSild = new ArrayList<>();
                for (int i = 0; i < list1.size(); i++) {
                    SlideOrangeCardBean slideOrangeCardBean = new SlideOrangeCardBean();
                    slideOrangeCardBean.setId(list1.get(i).getId());
                    slideOrangeCardBean.setHeadImage(list1.get(i).getHeadImage());
                    slideOrangeCardBean.setCardType(list1.get(i).getCardType());
                    slideOrangeCardBean.setHasFriend(list1.get(i).getHasFriend());
                    listSild.add(slideOrangeCardBean);
                }
                for (int i = 0; i < list2.size(); i++) {
                    SlideOrangeCardBean slideOrangeCardBean = new SlideOrangeCardBean();
                    slideOrangeCardBean.setId(list2.get(i).getId());
                    slideOrangeCardBean.setHeadImage(list2.get(i).getHeadImage());
                    slideOrangeCardBean.setCardType(list2.get(i).getCardType());
                    slideOrangeCardBean.setHasFriend(list2.get(i).getHasFriend());
                    listSild.add(slideOrangeCardBean);
                }
                for (int i = 0; i < list3.size(); i++) {
                    SlideOrangeCardBean slideOrangeCardBean = new SlideOrangeCardBean();
                    slideOrangeCardBean.setId(list3.get(i).getId());
                    slideOrangeCardBean.setHeadImage(list3.get(i).getHeadImage());
                    slideOrangeCardBean.setCardType(list3.get(i).getCardType());
                    slideOrangeCardBean.setHasFriend(list3.get(i).getHasFriend());
                    listSild.add(slideOrangeCardBean);
                }
                for (int i = 0; i < list4.size(); i++) {
                    SlideOrangeCardBean slideOrangeCardBean = new SlideOrangeCardBean();
                    slideOrangeCardBean.setId(list4.get(i).getId());
                    slideOrangeCardBean.setHeadImage(list4.get(i).getHeadImage());
                    slideOrangeCardBean.setCardType(list4.get(i).getCardType());
                    slideOrangeCardBean.setHasFriend(list4.get(i).getHasFriend());
                    listSild.add(slideOrangeCardBean);
                }
                SildeCardPageAdapter sildeCardPageAdapter = new SildeCardPageAdapter(DepartBlueActivty.this);
                // The adapter is given the pager and the flattened list before it is attached to
                // the pager.
                sildeCardPageAdapter.setImgUrlsAndBindViewPager(depart_blue_pager, listSild,8);
                depart_blue_pager.setAdapter(sildeCardPageAdapter);
                // Moving to this item changes the selected page, which fires onPageSelected and
                // loads the card details.
                depart_blue_pager.setCurrentItem(100000);
                // Each click builds a new dialog. The fields of this listener hold that dialog's
                // views, and each click overwrites them.
                depart_blueadd_friend.setOnClickListener(new View.OnClickListener() {
                    private SimpleDraweeView blue_depart_image;//头像
                    private Button blue_depart_text_cancel;//取消的按钮
                    private AlertDialog show;
                    private Button blue_depart_text_cancel1;//取消的按钮
                    private Button blue_depart_text_confirm;//确定的按钮
                    private EditText blue_depart_edit_message;//编辑框

                    @Override
                    public void onClick(View view) {
                        // The dialog shows the current user's selected card image and a message
                        // box; confirming sends the friend request.
                        AlertDialog.Builder builder = new AlertDialog.Builder(DepartBlueActivty.this);
                        View v = getLayoutInflater().inflate(R.layout.departbluerequest_layout, null);
                        builder.setView(v);
                        blue_depart_image = v.findViewById(R.id.blue_depart_image);//头像
                        blue_depart_edit_message = v.findViewById(R.id.blue_depart_edit_message);//编辑框
                        blue_depart_text_cancel = v.findViewById(R.id.blue_depart_text_cancel);//取消的按钮
                        blue_depart_text_cancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                show.dismiss();
                            }
                        });
                        /**
                         * 用sharepreferences获取缓存值
                         */
                        SharedPreferences sps = getSharedPreferences("UserCard1", MODE_PRIVATE);
                        // These locals are read when the dialog opens. The request below uses
                        // them, not the activity fields, so a card chosen after the dialog opens
                        // is not sent.
                        String userCardID = sps.getString("userCardID", "");//卡片的id
                        String userCardImage = sps.getString("userCardImage", "");//卡片的头像
                        String usercardtype = sps.getString("userCardType", "");//卡片的类型
                        String cardHasFriend = sps.getString("userCardHasFriend", "");//卡片的hasfriend

                        Log.i("hh", "" + cardHasFriend);
                        blue_depart_image.setImageURI(Uri.parse(userCardImage));//获取到界面的图片
                        blue_depart_text_cancel1 = v.findViewById(R.id.blue_depart_text_cancel);
                        blue_depart_text_cancel1.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                show.dismiss();
                            }
                        });
                        blue_depart_text_confirm = v.findViewById(R.id.blue_depart_text_confirm);
                        blue_depart_text_confirm.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // The body mixes three sources: the sender's card from
                                // preferences, the target card id and type from the intent, and
                                // the target user id from bean, which is the last detail response.
                                Map<String, Object> objectMap = new HashMap<>();
                                objectMap.put("fromCardId", userCardID);
                                objectMap.put("fromUserId", userId);
                                objectMap.put("toCardId", derpartCardId);
                                objectMap.put("toUserId", bean.getUserId());
                                objectMap.put("fromCardType", usercardtype);
                                objectMap.put("toCardType", derpartCardType);
                                objectMap.put("message", blue_depart_edit_message.getText().toString());
                                RetrofitHttp.getInstance().post("imContactRequest/insert?", objectMap, new RetrofitHttp.Callback() {
                                    @Override
                                    public void onSuccess(String data) {
                                        AddFriendBean addFriendBean = new Gson().fromJson(data, AddFriendBean.class);
                                        // Only code 200 counts as success, and success shows
                                        // nothing. A transport failure in onFail shows a toast.
                                        if (addFriendBean.getCode() == 200) {

                                        } else {
                                            Toast.makeText(DepartBlueActivty.this, "申请失败", Toast.LENGTH_LONG).show();
                                        }
                                    }

                                    @Override
                                    public void onFail(String data) {
                                        Toast.makeText(DepartBlueActivty.this, "申请失败", Toast.LENGTH_LONG).show();
                                    }
                                });

                                // The dialog closes as soon as the request is sent. The result
                                // shows up only as a toast, on the activity, once the response
                                // comes back.
                                show.dismiss();
                            }
                        });
                        // This field is assigned only after the button listeners are attached.
                        // Those listeners read it when clicked, which can only happen once the
                        // dialog is showing.
                        show = builder.show();
                    }
                });
                depart_blue_apply.setOnClickListener(new View.OnClickListener() {
                    private EditText blue_showalert_edit_message;
                    private SimpleDraweeView blueShowalertImage;
                    private Button alertDialogCancle;
                    private AlertDialog alertDialog;
                    private Button alertDialog_confirm;

                    @Override
                    public void onClick(View view) {
                        // Builds the follow dialog. It uses the same pattern as the friend dialog:
                        // it shows the selected card image and sends the message on confirm.
                        AlertDialog.Builder builder = new AlertDialog.Builder(DepartBlueActivty.this);
                        LayoutInflater inflater = LayoutInflater.from(DepartBlueActivty.this);
                        View v = inflater.inflate(R.layout.blue_show_alert, null);
                        builder.setView(v);

                        blue_showalert_edit_message = v.findViewById(R.id.blue_showalert_edit_message);
                        blueShowalertImage = v.findViewById(R.id.blue_showalert_image);
                        alertDialogCancle = v.findViewById(R.id.blue_showalert_text_cancel);
                        alertDialog_confirm = v.findViewById(R.id.blue_showalert_text_confirm);
                        SharedPreferences sp = DepartBlueActivty.this.getSharedPreferences("user_info", Context.MODE_PRIVATE);
                        String nowUUID = sp.getString("userId", null);
                        // The sender's card values come from "UserCard1" each time the dialog
                        // opens, so they reflect the current selection at that moment.
                        SharedPreferences userCard1 = getSharedPreferences("UserCard1", Context.MODE_PRIVATE);
                        String selectedCardId = userCard1.getString("userCardID", "");
                        String selectedCardImage = userCard1.getString("userCardImage", "");
                        String selectedCardType = userCard1.getString("userCardType", "");
                        blueShowalertImage.setImageURI(Uri.parse(selectedCardImage));
                        alertDialogCancle.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                alertDialog.dismiss();
                            }
                        });
                        alertDialog_confirm.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // Unlike the friend request, the target card id and type here both
                                // come from bean, not from the intent.
                                Map<String, Object> map = new HashMap<>();
                                map.put("fromUserId", nowUUID);
                                map.put("fromCardId", selectedCardId);
                                map.put("toCardId", bean.getId());
                                map.put("toUserId", bean.getUserId());
                                map.put("fromCardType", selectedCardType);
                                map.put("toCardType", bean.getCardType());
                                map.put("message", blue_showalert_edit_message.getText().toString());

                                RetrofitHttp.getInstance().post("followRequest/insert?", map, new RetrofitHttp.Callback() {
                                    @Override
                                    public void onSuccess(String data) {
                                        ApplyBean applyBean = new Gson().fromJson(data, ApplyBean.class);
                                        if (applyBean.getCode() == 200) {


                                        } else {

                                            // A non-200 response shows its numeric code as the
                                            // toast text. A transport failure shows nothing.
                                            Toast.makeText(DepartBlueActivty.this, String.valueOf(applyBean.getCode()), Toast.LENGTH_LONG).show();
                                        }

                                    }

                                    @Override
                                    public void onFail(String data) {

                                    }
                                });
                                // The dialog closes right after the request is sent, without
                                // waiting for the response.
                                alertDialog.dismiss();
                            }
                        });
                        // Assigned after the listeners are attached; the cancel and confirm
                        // handlers read it only when clicked.
                        alertDialog = builder.show();
                    }
                });
            }

            @Override
            public void onFail(String data) {

            }
        });
        //经历的内容
        /**
         * 获取缓存值
         */
        //初始化一个map集合
        HashMap<String, Object> stringObjectHashMap = new HashMap<>();
        //从缓存中获取一个集合
        List blueCards = SPUtils2.getList(SPUtils2.KEY_BLUE_CARD_IDS);
        //循环遍历
        if (blueCards == null || blueCards.size() == 0) {
            // A list holding one null element makes the loop below run exactly once. Casting null
            // to BlueCardBean is allowed, so the first pass does not throw.
            blueCards = new ArrayList();
            blueCards.add(null);
        }
        if (blueCards != null && blueCards.size() > 0) {
            // The experience request runs once per cached blue card, and once when none is
            // cached.
            for (int i = 0; i < blueCards.size(); i++) {
                UserBean.DataBean.BlueCardBean blueCardBean = (UserBean.DataBean.BlueCardBean) blueCards.get(i);
                // The parameter is the viewed card's id, not the cached card, so each pass sends
                // an identical request.
                stringObjectHashMap.put("blueCardId", derpartCardId);
                // Each response overwrites list and the adapter, so the last response to arrive
                // decides what is shown.
                RetrofitHttp.getInstance().Get("blueCardExperience/findByBlueCardId?", stringObjectHashMap, new RetrofitHttp.Callback() {
                    @Override
                    public void onSuccess(String data) {
                        ExpreienceBean expreienceBean = new Gson().fromJson(data, ExpreienceBean.class);
                        list = expreienceBean.getData();
                        // An empty or missing list shows the "no experience" layout instead of the
                        // list. Otherwise a new adapter and a vertical layout manager are
                        // attached.
                        if (list == null || list.size() == 0) {
                            depart_blue_linearlayout_show.setVisibility(View.GONE);
                            depart_blue_linearlayout_no.setVisibility(View.VISIBLE);
                        } else {
                            DepartBlueExperienceAdapter adapter = new DepartBlueExperienceAdapter(list, DepartBlueActivty.this);
                            depart_blue_undergo.setAdapter(adapter);
                            LinearLayoutManager layoutManager = new LinearLayoutManager(DepartBlueActivty.this);
                            depart_blue_undergo.setLayoutManager(layoutManager);
                            depart_blue_linearlayout_show.setVisibility(View.VISIBLE);
                            depart_blue_linearlayout_no.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onFail(String data) {

                    }
                });


            }
        }

        // Opens the settings screen for the viewed card, using the values of the last detail
        // response held in bean.
        depart_blue_sz.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent1 = new Intent(DepartBlueActivty.this, SetDepartBlueActivty.class);
                /**
                 * 跳传值到设置蓝卡界面
                 */
                intent1.putExtra("DerpartCardId", bean.getId());
                // The settings screen reads the hide flag and the remark name as extras, and the
                // card id from the "DerpartCard" preferences.
                intent1.putExtra("HasFriendHide", bean.getHasFriendHide());
                intent1.putExtra("DerpartCardName", bean.getRemarkName());

                SharedPreferences sharedPreferencesDerpartCard = getSharedPreferences("DerpartCard", MODE_PRIVATE);
                SharedPreferences.Editor derpartCardEditor = sharedPreferencesDerpartCard.edit();
                // Concatenating with "" stores the text "null" when the remark name is null.
                derpartCardEditor.putString("DerpartCardName",bean.getRemarkName()+"");
                derpartCardEditor.putString("DerpartCardId", bean.getId());
                // commit writes synchronously, so the preferences already hold these values when
                // SetDepartBlueActivty starts.
                derpartCardEditor.commit();

                startActivity(intent1);
            }
        });

        //启动标题状态栏
        initView();
        // initToolbar depends on initView having found the toolbar; if it ran first, toolbar would
        // be null and nothing would be adjusted.
        initToolbar();
        depart_blue_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Closes this screen and returns to the previous one.
                finish();

            }
        });

     
        // Creates a conversation on the server, then opens a RongIM private chat whose target id
        // is the conversation id returned by the server.
        btn_depart_message.setOnClickListener(new View.OnClickListener() {


            @Override
            public void onClick(View view) {


                // A provider is registered on each click and answers every lookup through
                // findUserById. The current user's display data is pushed separately through
                // refreshUserInfoCache below.
                RongIM.setUserInfoProvider(new RongIM.UserInfoProvider() {
                    @Override
                    public UserInfo getUserInfo(String s) {

                        return findUserById(s);
                    }


                }, true);

                // The user id is read fresh at click time, so a change in preferences after
                // onCreate is picked up here.
                SharedPreferences sp = getSharedPreferences("user_info", MODE_PRIVATE);
                String nowUUID = sp.getString("userId", null);


                //初始化一个map集合
                HashMap<String, Object> stringObjectHashMap = new HashMap<>();
                //发送到协议的参数的配置
                stringObjectHashMap.put("fromCardId", userCardID);//发起方卡片的id
                stringObjectHashMap.put("fromUserId", nowUUID);//发起方用户的id
                stringObjectHashMap.put("toCardId", bean.getId());//对方卡片的id
                stringObjectHashMap.put("toUserId", bean.getUserId());//对方用户的id


                // The sender's card is userCardID as last refreshed by onPageSelected. The target
                // card and user come from bean.
                RetrofitHttp.getInstance().post("imConversation/insert?", stringObjectHashMap, new RetrofitHttp.Callback() {


                    @Override
                    public void onSuccess(String data) {
                        CreateMessageBean messageBean = new Gson().fromJson(data, CreateMessageBean.class);

                        // Any code other than 200 shows the failure toast and returns before the
                        // chat opens. A transport failure does nothing.
                        if (messageBean.getCode() == 200) {
                            Toast.makeText(DepartBlueActivty.this, "创建成功", Toast.LENGTH_LONG).show();


                        } else {
                            Toast.makeText(DepartBlueActivty.this, "创建失败", Toast.LENGTH_LONG).show();
                            return;
                        }


                        // When a blue card is cached, the first one supplies the current user's
                        // nickname and avatar shown in the chat.
                        List cachedBlueCards = SPUtils2.getList(SPUtils2.KEY_BLUE_CARD_IDS);
                        if (cachedBlueCards != null && cachedBlueCards.size() > 0) {
                        //建立一个用户信息实例
                        UserInfo userInfo = new UserInfo(SPUtils2.getString(SPUtils2.KEY_RONGIM_ID), "" + ((UserBean.DataBean.BlueCardBean) cachedBlueCards.get(0)).getNickName(), Uri.parse("" + ((UserBean.DataBean.BlueCardBean) cachedBlueCards.get(0)).getHeadImage()));

                        //更新用户的缓存属性
                        RongIM.getInstance().refreshUserInfoCache(userInfo);
                        }
                        //聊天数据
                        ChatBean.DataBean chatBean = messageBean.getData();
                        //保存聊天信息到缓存
                        SPUtils2.putString(SPUtils2.KEY_IM_ID, chatBean.getId());
                        // Caches the conversation id, a fixed head image and the other card's
                        // name; "" + turns a null name into the text "null".
                        SPUtils2.putString(SPUtils2.KEY_IM_HEAD, "http://rongcloud-web.qiniudn.com/docs_demo_rongcloud_logo.png");
                        SPUtils2.putString(SPUtils2.KEY_IM_NICK, "" + chatBean.getToCardName());
                        //在聊天窗口中显示用户信息的开启．

                        RongIM.getInstance().setMessageAttachedUserInfo(true);
                        // The chat opens with the conversation id from the response as its target,
                        // after the message user info flag has been turned on.
                        RongIM.getInstance().startPrivateChat(DepartBlueActivty.this, chatBean.getId(), "这里填写聊天的标题");

                    }

                    @Override
                    public void onFail(String data) {

                    }
                });


            }
        });


    }


    /**
     * 监听卡片切换，加载对方蓝卡的详情
     */
    private void listenForCardChange() {
        // Each page selection sends the detail request again and redraws the profile. The request
        // is built from preferences and the launching intent, so every selection asks for the card
        // named in the intent.
        depart_blue_pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageSelected(int i) {
                // Both preference files are read again so that a user or card changed elsewhere is
                // used in this request.
                SharedPreferences sp = getSharedPreferences("user_info", MODE_PRIVATE);
                //获取用户的id
                userId = sp.getString("userId", null);
                /**
                 * 用sharepreferences获取缓存值
                 */
                SharedPreferences sps = getSharedPreferences("UserCard1", MODE_PRIVATE);
                userCardID = sps.getString("userCardID", "");//卡片的id
                userCardType = sps.getString("userCardType", "");//卡片的类型
                Intent intent = getIntent();
                // The card id is taken from the intent again here, so this request uses the same
                // viewed card as onCreate.
                derpartCardId = intent.getStringExtra("DerpartCardId");
                // This is a provisional state. The detail response below sets the follow button
                // from hasFollow, so this value holds only while the request is pending or after
                // it fails.
                if (userCardType.equals("2")) {

                    depart_blue_apply.setVisibility(View.GONE);
                } else {
                    depart_blue_apply.setVisibility(View.INVISIBLE);
                }
                //创建一个集合
                Map<String, Object> map = new HashMap<>();
                // fromCardId is "" when no card is selected, and userId may be null.
                map.put("fromCardId", userCardID);
                map.put("toCardId", derpartCardId);
                map.put("userId", userId);
                // A failed detail request leaves every view and bean as the previous response set
                // them.
                RetrofitHttp.getInstance().Get("blueCard/findOtherDetail?", map, new RetrofitHttp.Callback() {
                    @Override
                    public void onSuccess(String data) {
                        Gson gson = new Gson();
                        // The parsed data replaces bean, which the button handlers read at click
                        // time.
                        blueDepartBean = gson.fromJson(data, BlueDepartBean.class);
                        bean = blueDepartBean.getData();

                        // A null head image becomes the text "null" before it is parsed as a Uri.
                        depart_bluehead_photo.setImageURI(Uri.parse(bean.getHeadImage() + ""));
                        //昵称
                        depart_blue_names.setText(bean.getNickName());

                        //地址
                        depart_blue_dz.setText(bean.getPosition());
                        //备注
                        text_son.setText(bean.getRemarkName() + "");
                        //年龄
                        depart_blue_text_sex.setText(bean.getAge() + "");
                        //卡片类型
                        cardType = bean.getCardType();
                        //VIP图标
                        if (bean.getHasVip() == 1) {
                            departBlue_message_vip.setVisibility(View.VISIBLE);
                        } else {
                            departBlue_message_vip.setVisibility(View.GONE);
                        }
                        //判断是否添加关注
                        if (bean.getHasFollow() == 0) {
                            // A hasFollow of 0 shows the follow button and any other value hides
                            // it, overriding the visibility set before the request.
                            depart_blue_apply.setVisibility(View.VISIBLE);
                        } else {
                            depart_blue_apply.setVisibility(View.GONE);
                        }
                        //判断是否好友
                        if (bean.getHasFriend() == 0) {
                            // The add-friend button shows only when hasFriend is 0.
                            depart_blueadd_friend.setVisibility(View.VISIBLE);
                        } else {
                            depart_blueadd_friend.setVisibility(View.GONE);
                        }
                        //签名
                        if (bean.getSignature() != null) {
                            // The signature row shows only for a non-null signature, including an
                            // empty one.
                            depart_blue_linearlayout_show_relativeLayout.setVisibility(View.VISIBLE);
                            depart_blue_qm.setText(bean.getSignature() + "");
                        } else {
                            depart_blue_linearlayout_show_relativeLayout.setVisibility(View.GONE);
                        }
                        //地址
                        if (bean.getPosition() != null) {
                            // The address text was already set above; this only hides the row when
                            // the position is null.
                            depart_blue_dz_linearlayout.setVisibility(View.VISIBLE);
                        } else {
                            depart_blue_dz_linearlayout.setVisibility(View.GONE);
                        }
                        //备注
                        if (bean.getRemarkName() != null) {
                            // A null remark name hides both the label and its row, so the "null"
                            // text set above is not seen.
                            text_son_linearLayout.setVisibility(View.VISIBLE);
                            text_son.setVisibility(View.VISIBLE);
                        } else {
                            text_son.setVisibility(View.GONE);
                            text_son_linearLayout.setVisibility(View.GONE);
                        }
                        //背景图
                        Glide.with(DepartBlueActivty.this).load(bean.getBackImage() + "").into(depart_blue_silhouette);
                        //判断电影是否存在
                        if (bean.getFilms() != null && bean.getFilms().size() > 0) {
                            // A film comes as an object whose "image" is its picture.
                            Object film = bean.getFilms().get(0);
                            // Gson parses an untyped JSON object into a Map, so an object element
                            // gives its "image" value. Any other element is turned into text as it
                            // is.
                            Uri uri2 = Uri.parse((film instanceof Map ? ((Map) film).get("image") : film) + "");
                            depart_blue_filmimage.setImageURI(uri2);
                            depart_blue_jiaopian.setVisibility(View.VISIBLE);
                        } else {
                            depart_blue_jiaopian.setVisibility(View.GONE);
                        }
                        //判断餐胶片是否存在
                        if (bean.getOrangeCardBind() != null && bean.getOrangeCardBind().getHeadImage() != null) {
                            // The bound orange card row shows only when that card exists and has a
                            // head image.
                            depart_blue_filmcard_image.setImageURI(Uri.parse(bean.getOrangeCardBind().getHeadImage() + ""));
                            depart_blue_card_lin.setVisibility(View.VISIBLE);
                        } else {
                            depart_blue_card_lin.setVisibility(View.GONE);
                        }
                        //判断男女的头像
                        if (bean.getSex() == 0) {
                            // A sex of 0 selects the nan icon; any other value selects nv.
                            depart_blue_age.setImageResource(R.mipmap.nan);
                        } else {
                            depart_blue_age.setImageResource(R.mipmap.nv);
                        }
                        //徽章的设置
                        List<BlueDepartBean.MeaBadgesBean> MeaBadgeList = bean.getMeaBadges();
                        // Badges are shown in a horizontal list. An empty or missing list hides
                        // both badge layouts and the list itself.
                        if (bean.getMeaBadges() != null && bean.getMeaBadges().size() > 0) {

                            //徽章的适配器
                            DepartBlueBadgesAdapter badgesAdapter = new DepartBlueBadgesAdapter(DepartBlueActivty.this, MeaBadgeList);
                            depart_blue_set_recyclerView.setAdapter(badgesAdapter);
                            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(DepartBlueActivty.this);
                            linearLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
                            depart_blue_set_recyclerView.setLayoutManager(linearLayoutManager);
                            badgesAdapter.notifyDataSetChanged();
                            depart_blue_huizhang_lin.setVisibility(View.VISIBLE);
                            departBlue_message_huizhang_lin.setVisibility(View.VISIBLE);
                            depart_blue_set_recyclerView.setVisibility(View.VISIBLE);
                        } else {
                            depart_blue_huizhang_lin.setVisibility(View.GONE);
                            departBlue_message_huizhang_lin.setVisibility(View.GONE);
                            depart_blue_set_recyclerView.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onFail(String data) {

                    }
                });
            }

            @Override
            public void onPageScrollStateChanged(int i) {


            }
        });

    }


    /**
     * Makes the toolbar start fully transparent and become opaque as the app bar scrolls up by
     * 150dp.
     */
    private void initView() {
        toolbar = findViewById(R.id.toolbar1);
        app_bar = findViewById(R.id.app_bar);
        // The scroll distance over which the fade runs, in pixels. At a density of 2 this is 300.
        int alphaMaxOffset = dpToPx(150);
        // mutate stops the alpha change from affecting other views that share the same background
        // drawable.
        toolbar.getBackground().mutate().setAlpha(0);
        app_bar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                if (verticalOffset > -alphaMaxOffset) {
                    // verticalOffset is 0 or negative. The product and the division are done in
                    // ints before the result is widened to float. With alphaMaxOffset at 300 and
                    // an offset of -150: 150 * 255 = 38250, and 38250 / 300 = 127 after
                    // truncation.
                    float alpha = (-verticalOffset) * 255 / alphaMaxOffset;
                    toolbar.getBackground().mutate().setAlpha((int) alpha);
                } else {
                    // Once the offset reaches -alphaMaxOffset or beyond, the alpha is pinned at
                    // fully opaque.
                    toolbar.getBackground().mutate().setAlpha(255);
                }
            }
        });
    }

    /**
     * Extends the toolbar under the status bar: the status bar height is added as top padding and
     * to the toolbar's height. Any exception is printed and the toolbar keeps its layout.
     */
    protected void initToolbar() {
        try {
            if (toolbar != null) {
                // A result of 0 means the height could not be read; the toolbar then gets no extra
                // padding.
                int statusHeight = this.getStatusBarHeight();
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    openAndroidLStyle();
                    toolbar.setPadding(0, statusHeight, 0, 0);  // 设置状态栏的高度
                    // For example, at a density of 2 with a status bar of 48px, the height becomes
                    // 92 + 48 = 140px.
                    toolbar.getLayoutParams().height = dpToPx(46) + statusHeight;  // 增加toolbar的高度
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * From Lollipop on, the content is laid out behind a transparent status bar. On KitKat it uses
     * the translucent status flag instead.
     */
    public void openAndroidLStyle() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = this.getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            // LAYOUT_FULLSCREEN lets the content draw under the status bar, which is why
            // initToolbar adds the status bar height as padding.
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }

    /**
     * Reads the framework's status_bar_height dimen through reflection. Any failure is printed and
     * 0 is returned.
     */
    public int getStatusBarHeight() {
        int statusBarHeight = 0;
        try {
            Class<?> c = Class.forName("com.android.internal.R$dimen");
            Object o = c.newInstance();
            Field field = c.getField("status_bar_height");
            // The field holds a resource id, which is then resolved to a pixel size through this
            // activity's resources.
            int x = Integer.parseInt(field.get(o).toString());
            statusBarHeight = this.getResources().getDimensionPixelSize(x);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return statusBarHeight;
    }

    /**
     * Uses the system display density and rounds to the nearest pixel. For example, 46dp at a
     * density of 2.75 gives 126.5 + 0.5 = 127.
     */
    public static int dpToPx(float dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }

    /**
     * 根据Id来获取用户信息，目前未实现，返回null
     *
     * @param id
     * @return
     */
    private UserInfo findUserById(String id) {

        return null;
    }
}
