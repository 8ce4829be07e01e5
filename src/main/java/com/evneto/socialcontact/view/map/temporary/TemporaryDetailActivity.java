/*
 * Detail screen for a map group that shows its name, image, place, capacity and members, the
 * user's business cards in a pager, and a countdown, and lets the user send a join request.
 * onCreate reads the group id from the Intent and the user id from the user_info preferences. It
 * then fires three independent GET requests: the user's cards, the group index and the group setup
 * detail. Their callbacks fill views in whatever order the responses come back. A background
 * thread posts a tick to a Handler once a second to drive the countdown until onDestroy clears the
 * flag.
 */
package com.evneto.socialcontact.view.map.temporary;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.evneto.advertisement.utils.ViewBgUtils;
import com.evneto.socialcontact.R;
import com.evneto.socialcontact.adapter.mapadapter.MapApplyAdapter;
import com.evneto.socialcontact.bean.UserCodeModel;
import com.evneto.socialcontact.bean.UserCordBean;
import com.evneto.socialcontact.bean.mapbean.ApplyJoinForeBean;
import com.evneto.socialcontact.bean.mapbean.ApplyJoinShowBean;
import com.evneto.socialcontact.bean.meabean.addlable.DeleteLableBean;
import com.evneto.tool.RetrofitHttp.RetrofitHttp;
import com.evneto.tool.library.SimpleOverlayAdapter;
import com.evneto.tool.utils.StatusBarUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TemporaryDetailActivity extends AppCompatActivity {
    /**
     * Filled only by the findCards callback; until that response arrives it has no adapter.
     */
    private ViewPager depart_blue_pager;
    private TextView hoursTv;
    private TextView minutesTv;
    private TextView secondsTv;

    private ApplyJoinShowBean.DataBean data = new ApplyJoinShowBean.DataBean();
    private Button map_apply_btn;
    private Button map_apply_addbtn;
    private List<UserCordBean.DataBean.OrangeCardBean> blueCard;
    /**
     * Rebuilt on each findCards response in blue, orange, green, pink order.
     */
    private List<UserCodeModel> modelList;

    private RelativeLayout map_apply_back;
    private ImageView map_iamge;
    private TextView map_apply_name;
    private TextView map_apply_site;
    private RecyclerView map_apply_recy;
    private TextView temporary_number_group;
    private TextView temporary_number;

    /**
     * data and bean start as empty beans and are replaced by two separate requests. Both
     * callbacks refresh the member count and buttons from bean, so the later response shows the
     * final state.
     */
    private ApplyJoinForeBean.DataBean bean = new ApplyJoinForeBean.DataBean();
    private RelativeLayout countDown;
    /**
     * Read once in onCreate; three come from UserCard1, while userCardName comes from the
     * ForeverId file.
     */
    private String userCardID;
    private String userCardImage;
    private String userCardName;
    private String userCardType;

    private int i = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_temporary_detail);
        Intent intent = getIntent();
        // The "id" extra is sent as groupId in both group requests below.
        String temporary_group = intent.getStringExtra("id");
        String temporary_group_userId = intent.getStringExtra("GroupUserid");
        String introduce = intent.getStringExtra("introduce");
        StatusBarUtil.setImmersiveStatusBar(this, true);
        depart_blue_pager = findViewById(R.id.depart_blue_pager);
        hoursTv = findViewById(R.id.hours_tv);
        minutesTv = findViewById(R.id.minutes_tv);
        secondsTv = findViewById(R.id.seconds_tv);
        map_apply_btn = findViewById(R.id.map_apply_btn);
        map_apply_addbtn = findViewById(R.id.map_apply_addbtn);
        // 开始倒计时
        startRun();

        SharedPreferences sharedPreferences = getSharedPreferences("user_info", MODE_PRIVATE);
        // Null when the key is missing; the null is put into every request map as is.
        String userId = sharedPreferences.getString("userId", null);
        Map<String, Object> cardParams = new HashMap<>();
        cardParams.put("userId", userId);
        // In this response the orange card is a single object, while the blue, pink and green
        // cards are lists.
        RetrofitHttp.getInstance().Get("user/findCards?", cardParams, new RetrofitHttp.Callback() {

            @Override
            public void onSuccess(String s) {
                Gson gson = new Gson();
                UserCordBean userCordBean = gson.fromJson(s, UserCordBean.class);
                UserCordBean.DataBean data1 = userCordBean.getData();
                //橙色名片
                UserCordBean.DataBean.OrangeCardBean orangeCard = data1.getOrangeCard();
                List<UserCordBean.DataBean.OrangeCardBean> orangeCards = new ArrayList<>();
                // Wrapping the single orange card in a one-element list lets it go through the
                // same kind of loop as the other colours.
                orangeCards.add(orangeCard);
                //蓝色名片
                blueCard = data1.getBlueCard();
                //粉色名片
                List<UserCordBean.DataBean.OrangeCardBean> pinkCard = data1.getPinkCard();
                //绿色名片
                List<UserCordBean.DataBean.OrangeCardBean> greenCard = data1.getGreenCard();

                // Example: 2 blue, 1 orange, 0 green and 3 pink cards give 6 models, with the
                // orange one at index 2 and the pink ones at 3 to 5.
                modelList = new ArrayList<UserCodeModel>();
                // 蓝
                for (int i = 0; i < blueCard.size(); i++) {
                    UserCodeModel userCodeModel = new UserCodeModel();
                    userCodeModel.setId(blueCard.get(i).getId());
                    userCodeModel.setHeadImage(blueCard.get(i).getHeadImage());
                    userCodeModel.setCardType(blueCard.get(i).getCardType());
                    // A null nickname is replaced by an empty string.
                    userCodeModel.setNickName(blueCard.get(i).getNickName() == null ? "" : blueCard.get(i).getNickName());
                    modelList.add(userCodeModel);
                }
                //橙
                for (int i = 0; i < orangeCards.size(); i++) {
                    UserCodeModel userCodeModel = new UserCodeModel();
                    userCodeModel.setId(orangeCards.get(i).getId());
                    userCodeModel.setHeadImage(orangeCards.get(i).getHeadImage());
                    // Type and nickname come from orangeCard itself, which is the same object as
                    // orangeCards.get(0) since that list has exactly one element.
                    userCodeModel.setCardType(orangeCard.getCardType());
                    userCodeModel.setNickName(orangeCard.getNickName() == null ? "" : orangeCard.getNickName());
                    modelList.add(userCodeModel);
                }
                // 绿
                for (int i = 0; i < greenCard.size(); i++) {
                    UserCodeModel userCodeModel = new UserCodeModel();
                    userCodeModel.setId(greenCard.get(i).getId());
                    userCodeModel.setHeadImage(greenCard.get(i).getHeadImage());
                    userCodeModel.setCardType(greenCard.get(i).getCardType());
                    userCodeModel.setNickName(greenCard.get(i).getNickName() == null ? "" : greenCard.get(i).getNickName());
                    modelList.add(userCodeModel);
                }
                // 粉
                for (int i = 0; i < pinkCard.size(); i++) {
                    UserCodeModel userCodeModel = new UserCodeModel();
                    userCodeModel.setId(pinkCard.get(i).getId());
                    userCodeModel.setHeadImage(pinkCard.get(i).getHeadImage());
                    userCodeModel.setCardType(pinkCard.get(i).getCardType());
                    userCodeModel.setNickName(pinkCard.get(i).getNickName() == null ? "" : pinkCard.get(i).getNickName());
                    modelList.add(userCodeModel);
                }

                SimpleOverlayAdapter adapter = new SimpleOverlayAdapter(TemporaryDetailActivity.this);
                // The pager and model list are handed to the adapter before it is set on the
                // pager.
                adapter.setImgUrlsAndBindViewPager(depart_blue_pager, modelList, 8);
                depart_blue_pager.setAdapter(adapter);
                depart_blue_pager.setCurrentItem(100000);

            }

            @Override
            public void onFail(String s) {

            }
        });


        SharedPreferences foreverIdPrefs = getSharedPreferences("ForeverId", MODE_PRIVATE);
        // Both keys give empty strings, not null, when missing; they become mapGroupId and the
        // receiving userId of the join request.
        String groupId = foreverIdPrefs.getString("ShortTimeId", "");
        String groupAllUserId = foreverIdPrefs.getString("ShortTimeUserId", "");

        SharedPreferences UserCard = getSharedPreferences("UserCard1", MODE_PRIVATE);
        userCardID = UserCard.getString("userCardID", "");
        userCardImage = UserCard.getString("userCardImage", "");
        userCardType = UserCard.getString("userCardType", "");
        // The nickname is read from ForeverId, unlike the other three card values, which come from
        // UserCard1.
        userCardName = foreverIdPrefs.getString("userCardName", "");

        // The request uses the values captured in onCreate, so later preference changes are not
        // seen until the screen is recreated.
        map_apply_addbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Map<String, Object> paramsMapApply = new HashMap<>();
                paramsMapApply.put("fromCardId", userCardID);
                paramsMapApply.put("fromCardImage", userCardImage);
                paramsMapApply.put("fromCardName", userCardName);
                paramsMapApply.put("fromCardType", userCardType);
                paramsMapApply.put("fromUserId", userId);
                paramsMapApply.put("mapGroupId", groupId);
                // The message is a fixed string, not user input.
                paramsMapApply.put("message", "申请加入");
                paramsMapApply.put("userId", groupAllUserId);

                RetrofitHttp.getInstance().post("map/mapGroupRequest/insert?", paramsMapApply, new RetrofitHttp.Callback() {
                    @Override
                    public void onSuccess(String s) {
                        Gson gson = new Gson();
                        // Only the code field is read, so the response is parsed with
                        // DeleteLableBean, which provides getCode.
                        DeleteLableBean deleteLableBean = gson.fromJson(s, DeleteLableBean.class);
                        int code = deleteLableBean.getCode();
                        // Only code 200 counts as success, and any other code shows the failure
                        // toast. A network failure shows the failure toast too.
                        if (code == 200) {
                            Toast.makeText(TemporaryDetailActivity.this, "成功", Toast.LENGTH_LONG).show();
                        } else {
                            Toast.makeText(TemporaryDetailActivity.this, "失败", Toast.LENGTH_LONG).show();
                        }
                    }

                    @Override
                    public void onFail(String s) {
                        Toast.makeText(TemporaryDetailActivity.this, "失败", Toast.LENGTH_LONG).show();
                    }
                });
            }
        });

        // These views are looked up before the two requests whose callbacks write to them are
        // sent.
        map_apply_back = findViewById(R.id.map_apply_back);
        map_iamge = findViewById(R.id.map_iamge);
        map_apply_name = findViewById(R.id.map_apply_name);
        map_apply_site = findViewById(R.id.map_apply_site);
        map_apply_recy = findViewById(R.id.map_apply_recy);
        temporary_number_group = findViewById(R.id.temporary_number_group);
        temporary_number = findViewById(R.id.temporary_number);

        // The group index response carries the member list, the member count and whether the
        // current user is already in the group.
        Map<String, Object> maps = new HashMap<>();
        maps.put("groupId", temporary_group);
        maps.put("userId", userId);
        RetrofitHttp.getInstance().Get("map/mapGroup/groupIndex?", maps, new RetrofitHttp.Callback() {
            private RequestOptions requestOptions;

            @Override
            public void onSuccess(String s) {
                Gson gson = new Gson();
                ApplyJoinForeBean applyJoinForeBean = gson.fromJson(s, ApplyJoinForeBean.class);
                // With null data, bean keeps its previous value and showGroupState is not called
                // from here.
                if (applyJoinForeBean.getData() == null) {
                    return;
                }
                bean = applyJoinForeBean.getData();
                List<ApplyJoinForeBean.DataBean.PeoplesBean> peoples = bean.getPeoples();

                // A new adapter is built for each response, and the member list is laid out
                // horizontally.
                MapApplyAdapter mapApplyAdaper = new MapApplyAdapter(TemporaryDetailActivity.this, peoples);
                map_apply_recy.setAdapter(mapApplyAdaper);
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(TemporaryDetailActivity.this);
                linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                map_apply_recy.setLayoutManager(linearLayoutManager);
                showGroupState();
            }

            @Override
            public void onFail(String s) {

            }
        });


        // The setup detail response carries the group's name, image, city, district and maximum
        // member count.
        Map<String, Object> params = new HashMap<>();
        params.put("groupId", temporary_group);
        params.put("userId", userId);
        RetrofitHttp.getInstance().Get("map/mapGroup/groupSetupDetail?", params, new RetrofitHttp.Callback() {
            @Override
            public void onSuccess(String s) {

                Gson gson = new Gson();
                ApplyJoinShowBean applyJoinShowBean = gson.fromJson(s, ApplyJoinShowBean.class);
                if (applyJoinShowBean.getData() == null) {
                    return;
                }
                data = applyJoinShowBean.getData();
                map_apply_name.setText(data.getName());
                // Without a head image the view gets a plain grey background through ViewBgUtils
                // instead of a Glide load.
                if (data.getHeadImage() != null) {
                    RequestOptions requestOptions = RequestOptions.bitmapTransform(new RoundedCorners(30));
                    Glide.with(TemporaryDetailActivity.this).load(data.getHeadImage()).apply(requestOptions).into(map_iamge);
                } else {
                    ViewBgUtils.setBg(map_iamge, "#999999", 6);
                }
                // Uses string concatenation, so a null city or district prints as "null".
                map_apply_site.setText(data.getCity() + " " + data.getDistrict());
                temporary_number_group.setText(data.getMaxValue() + "");
                // Also called from the group index callback, so whichever response lands second
                // redraws the count and the buttons.
                showGroupState();
            }
            @Override
            public void onFail(String s) {
                // Only this request reports failure to the user; the cards and group index
                // requests fail silently.
                Toast.makeText(TemporaryDetailActivity.this, "失败", Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * Writes the member count from bean and makes exactly one of the two buttons visible:
     * map_apply_btn when the user is already in the group, map_apply_addbtn otherwise.
     */
    private void showGroupState() {
        temporary_number.setText(bean.getSize() + "");

        if (bean.isHasInGroup()) {
            map_apply_btn.setVisibility(View.VISIBLE);
            map_apply_addbtn.setVisibility(View.GONE);
        } else {
            map_apply_btn.setVisibility(View.GONE);
            map_apply_addbtn.setVisibility(View.VISIBLE);
        }
    }

    // 倒计时
    private long mDay = 10;
    /**
     * The countdown starts at 10 days, 10:30:00; only hours, minutes and seconds are written to
     * the screen.
     */
    private long mHour = 10;
    private long mMin = 30;
    private long mSecond = 00;//默认0秒

    /**
     * Written on the main thread in onDestroy and read by the ticker thread; volatile makes the
     * false value visible there so the loop ends.
     */
    private volatile boolean isRun = true;

    @Override
    protected void onDestroy() {
        isRun = false;
        // Passing null clears every message still queued for this handler.
        timeHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    /**
     * Created as a field initialiser without a Looper argument, so it binds to the thread that
     * builds the activity and handleMessage runs there.
     */
    private Handler timeHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                // computeTime runs before the views update, so the first tick shows 10:29:59
                // rather than 10:30:00.
                computeTime();
                hoursTv.setText(mHour + "");
                minutesTv.setText(mMin + "");
                secondsTv.setText(mSecond + "");
                if (mDay == 0 && mHour == 0 && mMin == 0 && mSecond == 0) {
                    countDown.setVisibility(View.GONE);
                }

            }
        }
    };

    /**
     * Each call starts a new thread that sleeps one second and then posts a what = 1 message, so
     * ticks are about a second apart plus scheduling delay. An interrupted sleep is caught and
     * printed, and the loop goes on while isRun is true.
     */
    private void startRun() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                while (isRun) {
                    try {
                        Thread.sleep(1000);
                        Message msg = Message.obtain();
                        msg.what = 1;
                        timeHandler.sendMessage(msg);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }).start();
    }

    /**
     * Description:倒计时减一秒
     */
    private void computeTime() {
        // Borrows in cascade. Example: from 10 days 0:00:00, seconds go to -1, which resets
        // seconds to 59 and takes minutes to -1, which resets minutes to 59 and takes hours to -1,
        // which resets hours to 23 and takes days to 9. The result is 9 days 23:59:59.
        mSecond--;
        if (mSecond < 0) {
            mMin--;
            mSecond = 59;
            if (mMin < 0) {
                mMin = 59;
                mHour--;
                if (mHour < 0) {
                    mHour = 23;
                    mDay--;
                }
            }
        }
    }
}
