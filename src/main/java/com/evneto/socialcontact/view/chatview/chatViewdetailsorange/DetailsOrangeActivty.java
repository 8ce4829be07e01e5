/*
 * Shows the profile of the card whose id arrives in the "DerpartCardId" intent extra, as seen by
 * the logged-in user whose id is stored in the "user_info" preferences. onCreate only reads those
 * ids and binds views; each onResume then sends two requests. The findDetail reply fills the
 * profile, films, badges and bound cards, and wires the friend-request dialog and the message
 * button. The changeCard reply builds the card pager and wires the settings and back buttons, the
 * toolbar fade and the status-bar layout. Both replies share the `data` and
 * `detailsOrangeMessageBean` fields, and the click handlers read those fields when they run, not
 * when they were wired.
 */
package com.evneto.socialcontact.view.chatview.chatViewdetailsorange;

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
import com.evneto.socialcontact.adapter.meabadgesadapter.MeaBadgesAdapter;
import com.evneto.socialcontact.adapter.orange.OrangeCallingAdapter;
import com.evneto.socialcontact.bean.UserBean;
import com.evneto.socialcontact.bean.UserCodeModel;
import com.evneto.socialcontact.bean.addfriendbean.AddFriendBean;
import com.evneto.socialcontact.bean.chatviewbean.CreateMessageBean;
import com.evneto.socialcontact.bean.orangebean.OrangeMessageBean;
import com.evneto.socialcontact.bean.orangebean.SildeCardBean;
import com.evneto.socialcontact.bean.orangebean.SlideOrangeCardBean;
import com.evneto.socialcontact.view.bluecord.setup.SetDepartBlueActivty;
import com.evneto.socialcontact.view.film.time.filmview.FilmOverFormerAdapter;
import com.evneto.socialcontact.view.orangecard.sildeview.SildeCardPageAdapter;
import com.evneto.tool.RetrofitHttp.RetrofitHttp;
import com.evneto.tool.utils.SPUtils2;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.UserInfo;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 橙卡详情 申请好友界面
 */

public class DetailsOrangeActivty extends AppCompatActivity {


    private TextView orange_details_text_name;//昵称
    private AppBarLayout orange_detail_appbar;//获取信息操作栏
    private ImageView orange_detail_shadow;//详情背景图
    private SimpleDraweeView orange_detailhead_photo;//头像
    private RelativeLayout orange_details_message_city;//城市布局
    private TextView orange_details_text_city;//城市
    private RelativeLayout orange_detailsmessage_age_linn;//年龄布局
    private TextView message_details_text_sex;//age
    private ImageView orange_detailmessag_sex;//性别
    private Toolbar orange_messagedetail_toolbar1;//工具条
    private LinearLayout orange_details_back;//返回图标
    private ImageView orange_details_sz;//设置图标
    private RelativeLayout orange_detailslinearlayout_show;//个性签名布局
    private TextView orange_details_signature;//签名
    private RelativeLayout orange_details_film_relativelayout;//影像记布局
    private ViewPager orange_details_message_film_vp;//影像记
    /**
     * Container shown and hidden together with the film pager and its section.
     */
    private RelativeLayout orange_viewPager_relativeLyout;
    private TextView orange_message_film_name;//影像记名字
    private LinearLayout orange_detailsmessage_card_lin;//橙卡布局
    private RecyclerView orange_detailsmessage_card;//橙卡
    private LinearLayout orange_detailsmessage_huizhanglin;
    private ViewPager orange_message_film_vp;
    private LinearLayout orange_details_linearlayout_no;//橙卡布局
    private LinearLayout orangeMessageText_son_linearLayout;//备注名跟
    private TextView orangeMeassge_text_son;//备注名
    private LinearLayout orange_messageDetails_meabadges_linearlayout;//勋章布局
    private RecyclerView orange_messageDetails_meabadges_reyclerView;//勋章
    private LinearLayout orangeDetails_message_huizhang_lin;//没有需要怎出的布局
    private LinearLayout orangeDetails_message_vip;//VIP
    private Button orange_details_btn_message;//信息
    /**
     * Logged-in user's id, read once in onCreate; null if the preference is missing. It is sent as
     * otherUserId, fromUserId and currentUserId.
     */
    private String userId;
    /**
     * Add-friend icon; its visibility is written by both the findDetail and the changeCard
     * replies.
     */
    private ImageView depart_orangeadd_friend;
    /**
     * Id of the card being viewed, taken from the intent; null if the caller set no such extra. It
     * is sent as orangeCardId, viewCardId and as toCardId in the friend request.
     */
    private String derpartCardId;
    /**
     * Type of the viewed card from the intent, used only as toCardType in the friend request.
     */
    private String derpartCardType;
    private ImageView depart_orange_apply;
    /**
     * Card pager filled by the changeCard reply; bound in onResume rather than onCreate.
     */
    private ViewPager depart_blue_pager;

    /**
     * Reads the ids and binds views, but loads nothing. All network loading happens in onResume,
     * so it runs again each time the screen returns to the foreground.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // A missing "userId" gives null, and that null is put into the request maps below as it
        // is.
        SharedPreferences loginUserCard = getSharedPreferences("user_info",MODE_PRIVATE);
        userId = loginUserCard.getString("userId", null);
        /**
         * 获取前一个界面传递过来的数据
         */
        Intent intent = getIntent();
        // getStringExtra returns null when the extra is absent; the id and type are only read here
        // and never checked.
        derpartCardId = intent.getStringExtra("DerpartCardId");
        derpartCardType = intent.getStringExtra("DerpartCardType");

        // The layout must be inflated before any findViewById call; otherwise every lookup below
        // would return null.
        setContentView(R.layout.activity_details_orange_activty);
        orange_details_text_name = findViewById(R.id.orange_details_text_name);
        orange_detail_appbar = findViewById(R.id.orange_detail_appbar);
        orange_detail_shadow = findViewById(R.id.orange_detail_shadow);
        orange_detailhead_photo = findViewById(R.id.orange_detailhead_photo);
        orange_details_message_city = findViewById(R.id.orange_details_message_city);
        orange_details_text_city = findViewById(R.id.orange_details_text_city);
        orange_detailsmessage_age_linn = findViewById(R.id.orange_detailsmessage_age_linn);
        message_details_text_sex = findViewById(R.id.message_details_text_sex);
        orange_detailmessag_sex = findViewById(R.id.orange_detailmessag_sex);
        orange_messagedetail_toolbar1 = findViewById(R.id.orange_messagedetail_toolbar1);
        orange_details_back = findViewById(R.id.Orange_Details_Back_LinearLayout);
        orange_details_sz = findViewById(R.id.Orange_Details_Set_ImageView);
        orange_detailslinearlayout_show = findViewById(R.id.orange_detailslinearlayout_show);
        orange_details_signature = findViewById(R.id.orange_details_signature);
        orange_details_film_relativelayout = findViewById(R.id.orange_details_film_relativelayout);
        orange_details_message_film_vp = findViewById(R.id.orange_details_message_film_vp);
        orange_viewPager_relativeLyout = findViewById(R.id.Orange_ViewPager_RelativeLyout);
        orange_message_film_name = findViewById(R.id.orange_message_film_name);
        orange_detailsmessage_card_lin = findViewById(R.id.orange_detailsmessage_card_lin);
        orange_detailsmessage_card = findViewById(R.id.orange_detailsmessage_card);
        orange_detailsmessage_huizhanglin = findViewById(R.id.orange_detailsmessage_huizhanglin);
        orange_details_linearlayout_no = findViewById(R.id.orange_details_linearlayout_no);
        orangeMessageText_son_linearLayout = findViewById(R.id.OrangeMessageText_Son_LinearLayout);
        orangeMeassge_text_son = findViewById(R.id.OrangeMeassge_Text_Son);
        orange_messageDetails_meabadges_linearlayout = findViewById(R.id.Orange_MessageDetails_Meabadges_Linearlayout);
        orange_messageDetails_meabadges_reyclerView = findViewById(R.id.Orange_MessageDetails_Meabadges_ReyclerView);
        orangeDetails_message_huizhang_lin = findViewById(R.id.OrangeDetails_Message_Huizhang_Lin);
        orangeDetails_message_vip = findViewById(R.id.OrangeDetails_Message_Vip);
        orange_details_btn_message = findViewById(R.id.Orange_Details_btn_Message);
        depart_orangeadd_friend = findViewById(R.id.Depart_Orangeadd_Friend);
        depart_orange_apply = findViewById(R.id.Depart_Orange_Apply);
    }

    List<SlideOrangeCardBean> modelList = new ArrayList<>();
    /**
     * Last findDetail reply that carried data. The message and settings handlers read the card id,
     * head image and nickname from it.
     */
    private OrangeMessageBean detailsOrangeMessageBean = new OrangeMessageBean();
    /**
     * Starts as an empty DataBean and is replaced by each findDetail reply with data. The click
     * handlers, the changeCard request and the final icon check read whatever it holds at the
     * moment they run.
     */
    public OrangeMessageBean.DataBean data = new OrangeMessageBean.DataBean();

    /**
     * Both requests are sent again on every resume, so returning from the settings screen
     * refreshes the page. Every listener is also set again, replacing the previous one.
     */
    @Override
    protected void onResume() {
        super.onResume();

        /**
         * 获取橙卡用户信息
         */
        Map<String,Object> map = new HashMap<>();
        // Query parameters: the viewed card and the viewing user.
        map.put("orangeCardId",derpartCardId);
        map.put("otherUserId",userId);
        // The callback gets the raw response body as a string; the views are updated directly from
        // it.
        RetrofitHttp.getInstance().Get("orangeCard/findDetail?",map, new RetrofitHttp.Callback() {
            @Override
            public void onSuccess(String result) {
                Gson gson = new Gson();
                // The response body is parsed without checking its code. A reply without data
                // (an error or an unknown card) leaves the screen and data as they were.
                OrangeMessageBean reply = gson.fromJson(result,OrangeMessageBean.class);
                if (reply.getData() == null) {
                    return;
                }
                detailsOrangeMessageBean = reply;
                // From here on, every later reader of the field sees this card, including the
                // changeCard reply's final visibility check.
                data = detailsOrangeMessageBean.getData();

                // The concatenation turns a null head image into the text "null", so Uri.parse
                // never receives null.
                Uri uri = Uri.parse(data.getHeadImage() + "");
                //头像
                orange_detailhead_photo.setImageURI(uri);
                // Only a null position hides the city row; an empty string still shows the row
                // with blank text.
                if (data.getPosition() != null) {
                    orange_details_text_city.setText(data.getPosition());
                    orange_details_message_city.setVisibility(RelativeLayout.VISIBLE);
                } else {
                    orange_details_message_city.setVisibility(RelativeLayout.GONE);
                }
                if ((data.getAge() + "") != null) {
                    message_details_text_sex.setText(data.getAge() + "");
                    orange_detailsmessage_age_linn.setVisibility(RelativeLayout.VISIBLE);
                } else {
                    orange_detailsmessage_age_linn.setVisibility(RelativeLayout.GONE);
                }
                // Sex 0 shows R.mipmap.nan; every other value, including unknown ones, shows
                // R.mipmap.nv.
                if (data.getSex() == 0) {
                    orange_detailmessag_sex.setImageResource(R.mipmap.nan);
                } else {
                    orange_detailmessag_sex.setImageResource(R.mipmap.nv);
                }
                /**
                 * 设置备注
                 */
                if (data.getRemarkName() != null){
                    orangeMeassge_text_son.setText(data.getRemarkName() +"");
                    orangeMessageText_son_linearLayout.setVisibility(LinearLayout.VISIBLE);
                }else {
                    orangeMessageText_son_linearLayout.setVisibility(LinearLayout.GONE);
                }


                // A null signature hides the whole signature block.
                if (data.getSignature() != null) {
                    orange_details_signature.setText(data.getSignature() + "");
                    orange_detailslinearlayout_show.setVisibility(RelativeLayout.VISIBLE);
                } else {
                    orange_detailslinearlayout_show.setVisibility(RelativeLayout.GONE);

                }
                if (data != null) {

                    // The nickname passes through string concatenation, so a null name shows as
                    // "null".
                    orange_details_text_name.setText(data.getNickName() + "");
                    Glide.with(DetailsOrangeActivty.this).load(data.getBackImage()).into(orange_detail_shadow);
                }
                //如果没有影像记就隐藏
                final List<OrangeMessageBean.DataBean.FilmsBean> films = data.getFilms();
                if (films != null && films.size() > 0) {
                    orange_details_film_relativelayout.setVisibility(RelativeLayout.VISIBLE);
                    orange_details_message_film_vp.setVisibility(ViewPager.VISIBLE);
                    FilmOverFormerAdapter filmAdapter = new FilmOverFormerAdapter(DetailsOrangeActivty.this);
                    filmAdapter.setImgUrlsAndBindViewPager(orange_details_message_film_vp, films, 8);
                    orange_details_message_film_vp.setAdapter(filmAdapter);
                    // Starts the film pager at item 100000, the same start item the card pager
                    // uses below.
                    orange_details_message_film_vp.setCurrentItem(100000);
                    orange_viewPager_relativeLyout.setVisibility(RelativeLayout.VISIBLE);
                    // The caption always shows the first film's name; nothing shown here changes
                    // it when the pager is swiped.
                    orange_message_film_name.setText(films.get(0).getName() + "");
                } else {
                    orange_details_film_relativelayout.setVisibility(RelativeLayout.GONE);
                    orange_details_message_film_vp.setVisibility(ViewPager.GONE);
                    orange_viewPager_relativeLyout.setVisibility(RelativeLayout.GONE);
                    orange_viewPager_relativeLyout.setVisibility(RelativeLayout.GONE);
                }
                // When there are badges, the badge RecyclerView gets a horizontal
                // LinearLayoutManager and the row, its outer container and the list are all shown.
                final List<OrangeMessageBean.DataBean.MeaBadgesBean> meaBadges = data.getMeaBadges();
                if (data != null && data.getMeaBadges().size() > 0) {
                    MeaBadgesAdapter meaBadgesAdapter = new MeaBadgesAdapter(DetailsOrangeActivty.this, meaBadges);
                    orange_messageDetails_meabadges_reyclerView.setAdapter(meaBadgesAdapter);
                    LinearLayoutManager layoutManager = new LinearLayoutManager(DetailsOrangeActivty.this);
                    layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                    orange_messageDetails_meabadges_reyclerView.setLayoutManager(layoutManager);
                    orangeDetails_message_huizhang_lin.setVisibility(LinearLayout.VISIBLE);
                    orange_messageDetails_meabadges_linearlayout.setVisibility(LinearLayout.VISIBLE);
                    orange_messageDetails_meabadges_reyclerView.setVisibility(RecyclerView.VISIBLE);
                } else {
                    orange_messageDetails_meabadges_linearlayout.setVisibility(LinearLayout.GONE);
                    orange_messageDetails_meabadges_reyclerView.setVisibility(RecyclerView.GONE);

                    orangeDetails_message_huizhang_lin.setVisibility(RecyclerView.GONE);
                }
                // This local list hides the field of the same name. It gets the blue cards first
                // and then the green ones, in server order. For example, 2 blue and 1 green card
                // give positions 0 and 1 blue and position 2 green.
                final List<UserCodeModel> modelList = new ArrayList<>();
                // Without bindCards no adapter is set here, so the list keeps whatever adapter an
                // earlier resume gave it.
                if (data.getBindCards() != null) {
                    OrangeMessageBean.DataBean.BindCardsBean bindCards = data.getBindCards();
                    List<OrangeMessageBean.DataBean.BindCardsBean.BlueCardsBean> blueCards = bindCards.getBlueCards();
                    List<OrangeMessageBean.DataBean.BindCardsBean.GreenCardsBean> greenCards = bindCards.getGreenCards();

                    // Both loops call size() on the blue and green lists, so a reply with
                    // bindCards must carry both lists.
                    for (int i = 0; i < blueCards.size(); i++) {
                        UserCodeModel userCodeModel = new UserCodeModel();
                        userCodeModel.setId(blueCards.get(i).getId());
                        userCodeModel.setHeadImage(blueCards.get(i).getHeadImage());
                        userCodeModel.setCardType(blueCards.get(i).getCardType());
                        modelList.add(userCodeModel);
                    }
                    for (int i = 0; i < greenCards.size(); i++) {
                        UserCodeModel userCodeModel = new UserCodeModel();
                        userCodeModel.setId(greenCards.get(i).getId());
                        userCodeModel.setHeadImage(greenCards.get(i).getHeadImage());
                        userCodeModel.setCardType(greenCards.get(i).getCardType());
                        modelList.add(userCodeModel);
                    }

                    // The merged list is shown horizontally through OrangeCallingAdapter.
                    OrangeCallingAdapter callingAdapter = new OrangeCallingAdapter(modelList, DetailsOrangeActivty.this);
                    orange_detailsmessage_card.setAdapter(callingAdapter);
                    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(DetailsOrangeActivty.this);
                    linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                    orange_detailsmessage_card.setLayoutManager(linearLayoutManager);
                }
                /**
                 * 下划线加好友界面点击事件
                 */
                depart_orangeadd_friend.setOnClickListener(new View.OnClickListener() {
                    // Set by builder.show() at the end of onClick, before any button in the dialog
                    // can be tapped. The cancel and confirm handlers dismiss the dialog through
                    // it.
                    private AlertDialog show;
                    private SimpleDraweeView blue_depart_image;
                    private EditText blue_depart_edit_message;
                    private Button blue_depart_text_cancel;
                    private Button blue_depart_text_cancel1;
                    private Button blue_depart_text_confirm;

                    @Override
                    public void onClick(View view) {

                        // A new dialog view is inflated on every tap, so the message text never
                        // carries over from an earlier request.
                        AlertDialog.Builder builder = new AlertDialog.Builder(DetailsOrangeActivty.this);
                        View inflate = getLayoutInflater().inflate(R.layout.departbluerequest_layout, null);
                        builder.setView(inflate);
                        blue_depart_image = inflate.findViewById(R.id.blue_depart_image);
                        blue_depart_edit_message = inflate.findViewById(R.id.blue_depart_edit_message);
                        blue_depart_text_cancel = inflate.findViewById(R.id.blue_depart_text_cancel);
                        blue_depart_text_cancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                show.dismiss();
                            }
                        });
                        // The sender's card comes from the "UserCard1" preferences; each missing
                        // value becomes an empty string.
                        SharedPreferences userCard1 = getSharedPreferences("UserCard1", Context.MODE_PRIVATE);
                        final String userCardID = userCard1.getString("userCardID", "");
                        final String userCardImage = userCard1.getString("userCardImage", "");
                        final String userCardType = userCard1.getString("userCardType", "");
                        int hasFriend = userCard1.getInt("userHasFriend",21);
                        Log.i("userId",hasFriend + "");
                        // Shows the sender's card image; an empty stored value gives an empty Uri.
                        Uri uri = Uri.parse(userCardImage);
                        blue_depart_image.setImageURI(uri);

                        //取消点击事件
                        blue_depart_text_cancel1 = inflate.findViewById(R.id.blue_depart_text_cancel);
                        blue_depart_text_cancel1.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                show.dismiss();
                            }
                        });

                        blue_depart_text_confirm = inflate.findViewById(R.id.blue_depart_text_confirm);
                        // Builds the request from the sender card, the viewing user, the viewed
                        // card and the owner's id from `data`, plus the typed message.
                        blue_depart_text_confirm.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                Map<String, Object> map = new HashMap<>();
                                map.put("fromCardId", userCardID);
                                map.put("fromUserId", userId);
                                map.put("toCardId", derpartCardId);
                                // The owner id is read from `data` at tap time, so it always
                                // follows the latest findDetail reply.
                                map.put("toUserId", data.getUserId() + "");
                                map.put("fromCardType", userCardType);
                                map.put("toCardType", derpartCardType);
                                map.put("message", blue_depart_edit_message.getText().toString());
                                // Any reply code other than 200 shows a long toast. A 200 shows
                                // nothing, and onFail is empty, so a network failure is silent.
                                RetrofitHttp.getInstance().post("imContactRequest/insert?", map, new RetrofitHttp.Callback() {
                                    @Override
                                    public void onSuccess(String result) {
                                        Gson gson = new Gson();
                                        AddFriendBean addFriendBean = gson.fromJson(result, AddFriendBean.class);
                                        int code = addFriendBean.getCode();
                                        if (code != 200) {
                                            Toast.makeText(DetailsOrangeActivty.this, "申请失败", Toast.LENGTH_LONG).show();
                                        }
                                    }

                                    @Override
                                    public void onFail(String result) {

                                    }
                                });
                                // The dialog closes as soon as the request is sent, without
                                // waiting for the reply.
                                show.dismiss();
                            }
                        });

                        show = builder.show();


                    }
                });
                /**
                 * 判断是否展示信息
                 */
                if (data.getHasFriend() == 0) {
                    orange_details_btn_message.setVisibility(View.VISIBLE);
                } else {
                    orange_details_btn_message.setVisibility(View.GONE);
                }
                // The icon is hidden only for hasFriend 1. So 0 shows both the button and the
                // icon, 1 hides both, and 2 shows only the icon.
                depart_orangeadd_friend.setVisibility(data.getHasFriend() == 1 ? View.GONE : View.VISIBLE);


                // Replaced on every findDetail reply. It creates a conversation on the server,
                // caches its details, then opens a RongIM private chat.
                orange_details_btn_message.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        // Registers a new provider on every tap; it passes each user-info lookup
                        // to findUserById.
                        RongIM.setUserInfoProvider(new RongIM.UserInfoProvider() {
                            @Override
                            public UserInfo getUserInfo(String imUserId) {
                                return findUserById(imUserId);
                            }
                        }, true);
                        // The conversation is from the card the user acts with, as the
                        // friend request is.
                        SharedPreferences userCard1 = getSharedPreferences("UserCard1", Context.MODE_PRIVATE);
                        // Sender fields come from the "UserCard1" preferences and receiver fields
                        // from `data` at tap time. objectName "TxtMsg" and type "0" are sent as
                        // fixed values.
                        Map<String, Object> map = new HashMap<>();
                        map.put("fromCardId", userCard1.getString("userCardID", ""));
                        map.put("fromUserId", userId);
                        map.put("fromCardImage", userCard1.getString("userCardImage", ""));
                        map.put("toCardImage", data.getHeadImage());
                        map.put("fromCardName", userCard1.getString("userCardName", ""));
                        map.put("toCardName", data.getNickName());
                        map.put("fromCardType", userCard1.getString("userCardType", ""));
                        map.put("objectName", "TxtMsg");
                        map.put("toCardId", data.getId());
                        map.put("toUserId", data.getUserId());
                        map.put("toCardType", data.getCardType());
                        map.put("type", "0");


                        // onFail is empty, so a failed request leaves the user on this screen with
                        // no feedback.
                        RetrofitHttp.getInstance().post("imConversation/insert?", map, new RetrofitHttp.Callback() {
                            @Override
                            public void onSuccess(String result) {

                                Gson gson = new Gson();
                                CreateMessageBean createMessageBean = gson.fromJson(result, CreateMessageBean.class);
                                // Only a 200 reply carries the conversation; no chat opens
                                // otherwise.
                                if (createMessageBean.getCode() != 200) return;
                                CreateMessageBean.DataBean messageBeanData = createMessageBean.getData();
                                // Stores the conversation fields from the reply under
                                // "ImUserCardMessage". commit() writes them synchronously, so they
                                // are saved before the chat opens; toCardType is stored as a
                                // string.
                                SharedPreferences imUserCardMessage1 = getSharedPreferences("ImUserCardMessage", Context.MODE_PRIVATE);
                                SharedPreferences.Editor edit = imUserCardMessage1.edit();
                                edit.putString("toUserId", messageBeanData.getToUserId());
                                edit.putString("toCardId", messageBeanData.getToCardId());
                                edit.putString("toCardType", messageBeanData.getToCardType() + "");
                                edit.putString("toCardName", messageBeanData.getToCardName());
                                edit.putString("toCardImage", messageBeanData.getToCardImage());
                                edit.putString("id", messageBeanData.getId());
                                edit.putString("groupId", messageBeanData.getGroupId());
                                edit.putString("conversationId", messageBeanData.getConversationId());
                                edit.commit();

                                int code = createMessageBean.getCode();

                                // The first blue card stored under KEY_BLUE_CARD_IDS, if the user
                                // has one, supplies the nickname and avatar cached for
                                // KEY_RONGIM_ID.
                                List<UserBean.DataBean.BlueCardBean> blueCardList = (List<UserBean.DataBean.BlueCardBean>) SPUtils2.getList(SPUtils2.KEY_BLUE_CARD_IDS);
                                if (blueCardList != null && blueCardList.size() > 0) {
                                    RongIM.getInstance().refreshUserInfoCache(new UserInfo(
                                            SPUtils2.getString(SPUtils2.KEY_RONGIM_ID),
                                            blueCardList.get(0).getNickName() + "",
                                            Uri.parse( blueCardList.get(0).getHeadImage() +"")));
                                }

                                // The chat target is the viewed card's id from the stored
                                // findDetail reply, not the conversation id returned just now. The
                                // same card's id, head image and nickname are also saved through
                                // SPUtils2.
                                String id = detailsOrangeMessageBean.getData().getId();
                                SPUtils2.putString(SPUtils2.KEY_IM_ID,id);
                                SPUtils2.putString(SPUtils2.KEY_IM_HEAD,detailsOrangeMessageBean.getData().getHeadImage());
                                SPUtils2.putString(SPUtils2.KEY_IM_NICK,detailsOrangeMessageBean.getData().getNickName()+"");

                                Log.i("da", id);
                                Log.i("blueCardList", String.valueOf(blueCardList));
                                // Asks RongIM to attach the sender's user info to outgoing
                                // messages before the chat screen starts.
                                RongIM.getInstance().setMessageAttachedUserInfo(true);
                                RongIM.getInstance().startPrivateChat(DetailsOrangeActivty.this, id, "这里填写聊天的标题");
                            }

                            @Override
                            public void onFail(String result) {

                            }
                        });

                    }
                });


            }

            // If findDetail fails, the screen and both fields keep their previous state.
            @Override
            public void onFail(String s) {

            }
        });

        /**
         * 翻滚查看同用户下的其他名片
         */
        depart_blue_pager = findViewById(R.id.depart_blue_pager);
        // Asks for the cards to page through, keyed by the viewing user, the viewed card and the
        // card type held in `data` when this line runs.
        Map<String,Object> map1 = new HashMap<>();
        map1.put("currentUserId",userId);
        map1.put("viewCardId",derpartCardId);
        map1.put("viewCardType",data.getCardType() +"");
        RetrofitHttp.getInstance().Get("orangeCard/changeCard?", map1, new RetrofitHttp.Callback() {
            @Override
            public void onSuccess(String result) {
                Gson gson = new Gson();
                SildeCardBean sildeCardBean = gson.fromJson(result, SildeCardBean.class);
                // This local `data` hides the activity field; the field is reached below as
                // DetailsOrangeActivty.this.data.
                SildeCardBean.DataBean data = sildeCardBean.getData();

                // The single orange card is wrapped in a list so it goes through the same loop as
                // the other colours. Pager order is orange, then blue, green and pink. For
                // example, 1 orange, 1 blue, 0 green and 2 pink cards give 4 pages: orange at 0,
                // blue at 1, pink at 2 and 3.
                SildeCardBean.DataBean.OrangeBean orange = data.getOrange();
                List<SildeCardBean.DataBean.OrangeBean> orangeCard = new ArrayList<>();
                List<SildeCardBean.DataBean.OrangeBean> blue = data.getBlue();
                List<SildeCardBean.DataBean.OrangeBean> green = data.getGreen();
                List<SildeCardBean.DataBean.OrangeBean> pink = data.getPink();
                orangeCard.add(orange);
                List<SlideOrangeCardBean> newData = new ArrayList<>();
                for (int i = 0;i<orangeCard.size();i++) {
                    SlideOrangeCardBean slideOrangeCardBean = new SlideOrangeCardBean();
                    slideOrangeCardBean.setId(orangeCard.get(i).getId());
                    slideOrangeCardBean.setHeadImage(orangeCard.get(i).getHeadImage());
                    slideOrangeCardBean.setCardType(orangeCard.get(i).getCardType());
                    newData.add(slideOrangeCardBean);
                    // The icon's visibility is set once per card in every loop; after the loops
                    // it is set again from the viewed card's own hasFriend.
                    if (orangeCard.get(i).getHasFriend() == 1){
                        depart_orangeadd_friend.setVisibility(View.GONE);
                    }else {
                        depart_orangeadd_friend.setVisibility(View.VISIBLE);
                    }
                    Log.i("hasfriend",orangeCard.get(i).getHasFriend() + "");
                }
                // Like the orange loop, each loop below calls size() directly, so the reply must
                // carry the blue, green and pink lists.
                for (int i = 0;i<blue.size();i++) {
                    SlideOrangeCardBean slideOrangeCardBean = new SlideOrangeCardBean();
                    slideOrangeCardBean.setId(blue.get(i).getId());
                    slideOrangeCardBean.setHeadImage(blue.get(i).getHeadImage());
                    slideOrangeCardBean.setCardType(blue.get(i).getCardType());
                    newData.add(slideOrangeCardBean);
                    if (blue.get(i).getHasFriend() == 1){
                        depart_orangeadd_friend.setVisibility(View.GONE);
                    }else {
                        depart_orangeadd_friend.setVisibility(View.VISIBLE);
                    }
                    Log.i("bhasfriend",blue.get(i).getHasFriend() + "");

                }
                for (int i = 0;i<green.size();i++) {
                    SlideOrangeCardBean slideOrangeCardBean = new SlideOrangeCardBean();
                    slideOrangeCardBean.setId(green.get(i).getId());
                    slideOrangeCardBean.setHeadImage(green.get(i).getHeadImage());
                    slideOrangeCardBean.setCardType(green.get(i).getCardType());
                    newData.add(slideOrangeCardBean);
                    if (green.get(i).getHasFriend() == 1){
                        depart_orangeadd_friend.setVisibility(View.GONE);
                    }else {
                        depart_orangeadd_friend.setVisibility(View.VISIBLE);
                    }
                    Log.i("ghasfriend",green.get(i).getHasFriend() + "");

                }
                for (int i = 0;i<pink.size();i++) {
                    SlideOrangeCardBean slideOrangeCardBean = new SlideOrangeCardBean();
                    slideOrangeCardBean.setId(pink.get(i).getId());
                    slideOrangeCardBean.setHeadImage(pink.get(i).getHeadImage());
                    slideOrangeCardBean.setCardType(pink.get(i).getCardType());
                    newData.add(slideOrangeCardBean);
                    if (pink.get(i).getHasFriend() == 1){
                        depart_orangeadd_friend.setVisibility(View.GONE);
                    }else {
                        depart_orangeadd_friend.setVisibility(View.VISIBLE);
                    }
                    Log.i("phasfriend",pink.get(i).getHasFriend() + "");
                }
                // Whichever of the two replies comes last, the icon follows the viewed card's
                // hasFriend from findDetail.
                depart_orangeadd_friend.setVisibility(DetailsOrangeActivty.this.data.getHasFriend() == 1 ? View.GONE : View.VISIBLE);
                // The adapter gets the pager and the merged list through
                // setImgUrlsAndBindViewPager before it becomes the pager's adapter.
                SildeCardPageAdapter adapter = new SildeCardPageAdapter(DetailsOrangeActivty.this);
                adapter.setImgUrlsAndBindViewPager(depart_blue_pager,newData,8);
                depart_blue_pager.setAdapter(adapter);
                adapter.notifyDataSetChanged();
                // Uses the same start item as the film pager above.
                depart_blue_pager.setCurrentItem(100000);

                // Wired only after changeCard succeeds. It saves the viewed card's id from the
                // stored findDetail reply under "DerpartCard" and then opens SetDepartBlueActivty.
                // apply() updates the in-memory preferences at once, so the new screen can read
                // the id straight away.
                orange_details_sz.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(DetailsOrangeActivty.this, SetDepartBlueActivty.class);
                        String id1 = detailsOrangeMessageBean.getData().getId();
                        SharedPreferences derpartCard = getSharedPreferences("DerpartCard",MODE_PRIVATE);
                        derpartCard.edit().putString("DerpartCardId",id1).apply();
                        startActivity(intent);
                    }
                });
                /**
                 * 返回按钮
                 */
                orange_details_back.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        finish();
                    }
                });
                // The toolbar fade and the status-bar layout are set up only after changeCard
                // succeeds, and again on every later reply.
                initView();
                initToolbar();
            }
            /**
             * 设置图片渐变
             */
            private void initView() {
                final int alphaMaxOffset = dpToPx(150);
                // mutate() lets the alpha change affect only this toolbar's drawable, not other
                // views that share the same background. The toolbar starts fully transparent.
                orange_messagedetail_toolbar1.getBackground().mutate().setAlpha(0);
                orange_detail_appbar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
                    @Override
                    public void onOffsetChanged(AppBarLayout appBarLayout, int offset) {
                        if (offset > -alphaMaxOffset) {
                            orange_messagedetail_toolbar1.getBackground().mutate().setAlpha(255 * (-offset) / alphaMaxOffset);
                        } else {
                            orange_messagedetail_toolbar1.getBackground().mutate().setAlpha(255);
                        }
                    }
                });

            }
            // On KitKat and above, lays the window out behind the status bar and pads the toolbar
            // by the bar's height. The toolbar height then becomes 46dp plus that height; at
            // density 2 with a 48px bar that is 92 + 48 = 140px. Any exception is printed and the
            // toolbar is left as it was.
            protected void initToolbar(){

                try {
                    if (orange_messagedetail_toolbar1 != null){

                        int statusHeight = getStatusBarHeight();

                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT){

                            // The window flags are changed before the padding is applied, so the
                            // padded toolbar fills the area under the status bar.
                            openAndroidLStyle();
                            orange_messagedetail_toolbar1.setPadding(0,statusHeight,0,0);
                            orange_messagedetail_toolbar1.getLayoutParams().height = dpToPx(46) + statusHeight;
                        }
                    }

                }catch (Exception e){
                    e.printStackTrace();

                }
            }
            // On Lollipop and above, clears the translucent flag, lets content draw under the
            // status bar and makes the bar transparent. Because the caller already requires
            // KitKat, the else branch only runs on KitKat-level devices below Lollipop, which just
            // get a translucent status bar.
            public void openAndroidLStyle() {

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){

                    Window window = DetailsOrangeActivty.this.getWindow();
                    window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                    window.getDecorView().setSystemUiVisibility(
                            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
                    window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                    window.setStatusBarColor(Color.TRANSPARENT);
                }else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT){
                    DetailsOrangeActivty.this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                }

            }
            // Reads the status_bar_height resource id from the platform's internal R$dimen class
            // by reflection, then converts it to pixels with this activity's resources. Any
            // failure returns 0, which leaves the toolbar without top padding and at 46dp high.
            public int getStatusBarHeight() {

                try {
                    Class<?> c = Class.forName("com.android.internal.R$dimen");
                    Object o = c.newInstance();
                    Field field = c.getField("status_bar_height");
                    int x = Integer.parseInt(field.get(o).toString());
                    return getResources().getDimensionPixelSize(x);
                }catch (Exception e){
                    e.printStackTrace();
                }
                return 0;
            }
            // Converts using the system display density and rounds to the nearest pixel by adding
            // 0.5 before truncating. For example, 46dp at density 2.75 gives 126.5 + 0.5 = 127px.
            public int dpToPx(float dp) {

                float density = Resources.getSystem().getDisplayMetrics().density;
                return (int) (dp * density + 0.5f);
            }

            // If changeCard fails, the card pager stays empty and the settings, back and toolbar
            // setup above never run.
            @Override
            public void onFail(String s) {

            }


        });


}

    private UserInfo findUserById(String imUserId) {
        return null;
    }
}
