/*
 * Shows a map group's page where the user either applies to join with one of their own cards or,
 * once a member, opens the group chat. onCreate reads the group id from the intent and starts
 * three independent GET requests: group settings (name, image, region, introduction), member data
 * (counts, member list and the joined flag that picks the button mode) and the user's cards, which
 * fill a looping card pager. mData holds the member response and mVpSelectPos the selected card in
 * modelList. The bottom button reads both: it either opens the chat or posts the chosen card and,
 * on code 200, switches the page to joined mode.
 */
package com.evneto.socialcontact.view.map;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.evneto.advertisement.utils.ChatUtil;
import com.evneto.advertisement.utils.UserUtil;
import com.evneto.advertisement.utils.ViewBgUtils;
import com.evneto.socialcontact.R;
import com.evneto.socialcontact.adapter.mapadapter.MapApplyAdapter;
import com.evneto.socialcontact.bean.UserCodeModel;
import com.evneto.socialcontact.bean.UserCordBean;
import com.evneto.socialcontact.bean.mapbean.ApplyJoinForeBean;
import com.evneto.socialcontact.bean.mapbean.ApplyJoinShowBean;
import com.evneto.socialcontact.bean.register.RegisterBean;
import com.evneto.tool.RetrofitHttp.RetrofitHttp;
import com.evneto.tool.library.SimpleOverlayAdapter;
import com.evneto.tool.utils.StatusBarUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 申请加入页面
 */
public class ApplyJoinActivty extends AppCompatActivity {
    @BindView(R.id.map_iamge)
    ImageView map_iamge;
    @BindView(R.id.map_apply_name)
    TextView map_apply_name;
    @BindView(R.id.map_apply_region)
    TextView map_apply_region;
    @BindView(R.id.hours_tv)
    TextView hours_tv;
    @BindView(R.id.minutes_tv)
    TextView minutes_tv;
    @BindView(R.id.seconds_tv)
    TextView seconds_tv;
    @BindView(R.id.temporary_number)
    TextView temporary_number;
    @BindView(R.id.temporary_number_group)
    TextView temporary_number_group;
    @BindView(R.id.map_apply_recy)
    RecyclerView map_apply_recy;
    @BindView(R.id.temporary_name_relativelayout)
    RelativeLayout temporary_name_relativelayout;
    @BindView(R.id.temporary_text_name)
    TextView temporary_text_name;
    @BindView(R.id.map_apply_btn)
    Button map_apply_btn;
    @BindView(R.id.rl_card)
    RelativeLayout rl_card;
    // 卡片轮播
    @BindView(R.id.vp_user_card)
    ViewPager vp_user_card;
    /**
     * Cards from getCard in the order blue, orange, green, pink. Each response replaces the whole
     * list, and applyInGroup sends nothing while it is empty.
     */
    private List<UserCodeModel> modelList = new ArrayList<>();
    /**
     * Index into modelList of the card currently shown; getCard sets it for the pager's first page.
     */
    int mVpSelectPos = 0;
    @BindView(R.id.apply_join_set)
    ImageView apply_join_set;
    private List<UserCordBean.DataBean.OrangeCardBean> blueCard;
    /**
     * Group id from the intent extra "id". It is sent as groupId or mapGroupId in every group
     * request and passed on to the chat.
     */
    String id;
    /**
     * Group settings response, set only by getGroupDetail.
     */
    ApplyJoinShowBean.DataBean data;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_apply_join_activty);
        ButterKnife.bind(this);
        StatusBarUtil.setImmersiveStatusBar(this,true);
        // The id must be read before the requests below, because each of them puts it into its
        // query map.
        id = getIntent().getStringExtra("id");
        apply_join_set.setVisibility(View.GONE);
        // The three requests run independently, so their callbacks can arrive in any order. Only
        // getGroupData decides the button mode.
        getGroupData();
        getGroupDetail();
        getCard();
    }

    @OnClick(R.id.map_apply_btn)
    public void onBottomButtonClick() {
        // Taps that come before the member response has arrived are ignored.
        if (mData == null) return;
        // Joined users open the chat with their own member card, while others go on to apply with
        // the selected card.
        if (mData.isHasInGroup()) {
            ApplyJoinForeBean.DataBean.PeoplesBean currentPeople = mData.getCurrentPeople();
            if (currentPeople == null) {
                // Member data predates joining; reload it so the next tap can open the chat.
                getGroupData();
                return;
            }
            ChatUtil.getGroupTalkMsg(this, currentPeople.getJoinCardId(),
                    currentPeople.getJoinUserId(), id, currentPeople.getJoinCardImage());
        } else {
            applyInGroup();
        }
    }

    //群详情
    private void getGroupDetail() {
        Map<String, Object> map = new HashMap<>();
        map.put("groupId", id);
        map.put("userId", UserUtil.getUserId(this));
        // Each successful callback writes the views directly. On failure the views keep their
        // layout defaults.
        RetrofitHttp.getInstance().Get("map/mapGroup/groupSetupDetail?", map, new RetrofitHttp.Callback() {
            @Override
            public void onSuccess(String result) {
                Gson gson = new Gson();
                ApplyJoinShowBean applyJoinShowBean = gson.fromJson(result, ApplyJoinShowBean.class);
                data = applyJoinShowBean.getData();
                map_apply_name.setText(data.getName());
                // Only a null image URL gets the grey background with radius 6. Any other value,
                // even an empty one, goes to Glide with 30 px rounded corners.
                if (data.getHeadImage() != null) {
                    RequestOptions options = RequestOptions.bitmapTransform(new RoundedCorners(30));
                    Glide.with(ApplyJoinActivty.this).load(data.getHeadImage()).apply(options).into(map_iamge);
                } else {
                    ViewBgUtils.setBg(map_iamge, "#999999", 6);
                }
                map_apply_region.setText(data.getCity() + " " + data.getDistrict());
                // TextUtils.isEmpty treats null and "" alike, so the introduction block is shown
                // only when it has real text.
                if (TextUtils.isEmpty(data.getIntroduce())) {
                    temporary_name_relativelayout.setVisibility(View.GONE);
                } else {
                    temporary_name_relativelayout.setVisibility(View.VISIBLE);
                    temporary_text_name.setText(data.getIntroduce());
                }
            }

            @Override
            public void onFail(String result) {

            }
        });
    }

    /**
     * Member response, null until getGroupData succeeds. applyInGroup sets its joined flag locally
     * without refetching the member data.
     */
    ApplyJoinForeBean.DataBean mData;

    //成员信息
    private void getGroupData() {
        Map<String, Object> map = new HashMap<>();
        map.put("groupId", id);
        map.put("userId", UserUtil.getUserId(this));
        RetrofitHttp.getInstance().Get("map/mapGroup/groupIndex", map, new RetrofitHttp.Callback() {
            @Override
            public void onSuccess(String result) {
                Gson gson = new Gson();
                ApplyJoinForeBean applyJoinForeBean = gson.fromJson(result, ApplyJoinForeBean.class);
                mData = applyJoinForeBean.getData();
                // The counts are turned into strings, because setText with an int would treat it
                // as a string resource id.
                temporary_number_group.setText(mData.getMaxSize() + "");
                temporary_number.setText(mData.getSize() + "");
                // If joined, the button turns green for the chat and the card picker is hidden.
                // Otherwise the button turns red for applying, the cards are loaded and the picker
                // is shown.
                if (mData.isHasInGroup()) {
                    map_apply_btn.setText("进入群聊");  // 进入群聊按钮  按钮下面需要隐藏
                    map_apply_btn.setBackgroundResource(R.drawable.bg_green_30);
                    rl_card.setVisibility(View.GONE);
                } else {
                    map_apply_btn.setText("申请加入");
                    map_apply_btn.setBackgroundResource(R.drawable.bg_red_30);
                    //确认申请卡
                    getCard();
                    rl_card.setVisibility(View.VISIBLE);
                }
                map_apply_btn.setVisibility(View.VISIBLE);
                List<ApplyJoinForeBean.DataBean.PeoplesBean> peoples = mData.getPeoples();
                // Every member response builds a new adapter and a new horizontal layout manager
                // for the member row.
                MapApplyAdapter mapApplyAdapter = new MapApplyAdapter(ApplyJoinActivty.this, peoples);
                map_apply_recy.setAdapter(mapApplyAdapter);
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(ApplyJoinActivty.this);
                linearLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
                map_apply_recy.setLayoutManager(linearLayoutManager);
            }

            @Override
            public void onFail(String result) {

            }
        });
    }

    /**
     * Sends the selected card's id, image, nickname and type, together with the current user id
     * and the group id, as GET query parameters.
     */
    private void applyInGroup() {
        if (modelList.isEmpty()) return;
        // mVpSelectPos is the pager position modulo the list size, so it indexes modelList
        // directly.
        UserCodeModel userCodeModel = modelList.get(mVpSelectPos);
        Map<String, Object> map = new HashMap<>();
        map.put("fromCardId", userCodeModel.getId());
        map.put("fromCardImage", userCodeModel.getHeadImage());
        map.put("fromCardName", userCodeModel.getNickName());
        map.put("fromCardType", userCodeModel.getCardType());
        map.put("fromUserId", UserUtil.getUserId(this));
        map.put("mapGroupId", id);
        RetrofitHttp.getInstance().Get("map/mapGroupRequest/insert?", map, new RetrofitHttp.Callback() {
            @Override
            public void onSuccess(String result) {
                Gson gson = new Gson();
                RegisterBean getPintuVideoBean = gson.fromJson(result, RegisterBean.class);
                // Only code 200 counts as success. Any other code, or onFail, leaves the page
                // unchanged so the user can tap again.
                if (getPintuVideoBean.getCode() == 200) {
                    // The joined flag is flipped locally so the next tap goes to the chat branch.
                    // The member list is not reloaded here, which is why onBottomButtonClick
                    // refetches when the current member is still null.
                    mData.setHasInGroup(true);
                    rl_card.setVisibility(View.GONE);
                    map_apply_btn.setText("进入群聊");  // 进入群聊按钮  按钮下面需要隐藏
                    map_apply_btn.setBackgroundResource(R.drawable.bg_green_30);
                }
            }

            @Override
            public void onFail(String result) {

            }
        });
    }

    /**
     * Loads every card the user owns, flattens the four colour groups into modelList and binds
     * them to an endlessly swipeable pager. The pager's selection is tracked in mVpSelectPos.
     */
    private void getCard() {
        Map<String, Object> map = new HashMap<>();
        map.put("userId", UserUtil.getUserId(this));
        RetrofitHttp.getInstance().Get("user/findCards?", map, new RetrofitHttp.Callback() {
            @Override
            public void onSuccess(String result) {
                Gson gson = new Gson();
                UserCordBean.DataBean data = gson.fromJson(result, UserCordBean.class).getData();
                // The orange card is a single object, so it is wrapped in a one-element list to
                // fit the same loop shape as the other colours.
                UserCordBean.DataBean.OrangeCardBean dataOrangeCard = data.getOrangeCard();
                List<UserCordBean.DataBean.OrangeCardBean> orangeCardBeanList = new ArrayList<>();
                orangeCardBeanList.add(dataOrangeCard);
                blueCard = data.getBlueCard();
                List<UserCordBean.DataBean.OrangeCardBean> pinkCard = data.getPinkCard();
                List<UserCordBean.DataBean.OrangeCardBean> greenCard = data.getGreenCard();
                // A fresh list is assigned rather than the old one being cleared, and the adapter
                // below is bound to this new list.
                modelList = new ArrayList<>();
                for (int i = 0; i < blueCard.size(); i++) {
                    UserCodeModel userCodeModel = new UserCodeModel();
                    userCodeModel.setId(blueCard.get(i).getId());
                    userCodeModel.setHeadImage(blueCard.get(i).getHeadImage());
                    userCodeModel.setCardType(blueCard.get(i).getCardType());
                    // A null nickname is replaced by an empty string.
                    userCodeModel.setNickName(blueCard.get(i).getNickName() == null ? "" : blueCard.get(i).getNickName());
                    modelList.add(userCodeModel);
                }

                for (int i = 0; i < orangeCardBeanList.size(); i++) {
                    UserCodeModel userCodeModel = new UserCodeModel();
                    userCodeModel.setId(orangeCardBeanList.get(i).getId());
                    userCodeModel.setHeadImage(orangeCardBeanList.get(i).getHeadImage());
                    // Type and nickname come from dataOrangeCard itself, which is the only element
                    // of orangeCardBeanList.
                    userCodeModel.setCardType(dataOrangeCard.getCardType());
                    userCodeModel.setNickName(dataOrangeCard.getNickName() == null ? "" : dataOrangeCard.getNickName());
                    modelList.add(userCodeModel);
                }
                for (int i = 0; i < greenCard.size(); i++) {
                    UserCodeModel userCodeModel = new UserCodeModel();
                    userCodeModel.setId(greenCard.get(i).getId());
                    userCodeModel.setHeadImage(greenCard.get(i).getHeadImage());
                    userCodeModel.setCardType(greenCard.get(i).getCardType());
                    userCodeModel.setNickName(greenCard.get(i).getNickName() == null ? "" : greenCard.get(i).getNickName());
                    modelList.add(userCodeModel);
                }
                for (int i = 0; i < pinkCard.size(); i++) {
                    UserCodeModel userCodeModel = new UserCodeModel();
                    userCodeModel.setId(pinkCard.get(i).getId());
                    userCodeModel.setHeadImage(pinkCard.get(i).getHeadImage());
                    userCodeModel.setCardType(pinkCard.get(i).getCardType());
                    userCodeModel.setNickName(pinkCard.get(i).getNickName() == null ? "" : pinkCard.get(i).getNickName());
                    modelList.add(userCodeModel);
                }
                SimpleOverlayAdapter adapter = new SimpleOverlayAdapter(ApplyJoinActivty.this);
                adapter.setImgUrlsAndBindViewPager(vp_user_card, modelList, 8);
                vp_user_card.setAdapter(adapter);
                // Starting at a large page index lets the user swipe in both directions. The real
                // card is the position modulo the card count; with 3 cards, 100000 % 3 = 1, so the
                // second card starts out selected.
                vp_user_card.setCurrentItem(100000);
                // An empty list falls back to 0 instead of taking a remainder by zero.
                mVpSelectPos = modelList.isEmpty() ? 0 : 100000 % modelList.size();
                vp_user_card.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                    @Override
                    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                    }

                    @Override
                    public void onPageSelected(int position) {
                        // Every page maps back to a card the same way. With 4 cards, position
                        // 100002 gives 100002 % 4 = 2, the third card.
                        mVpSelectPos = position % modelList.size();
                    }

                    @Override
                    public void onPageScrollStateChanged(int state) {
                    }
                });
            }

            @Override
            public void onFail(String result) {

            }
        });
    }

    @OnClick(R.id.apply_join_set)
    public void onSetClick() {
    }
}
