/*
 * Collects the settings for a new map group and posts them to the server. Location values from the
 * "GaoDeMap" preferences and the user's card from "UserCard1" are read once in onCreate. The group
 * name, maximum size and introduction are reread in onResume from preferences that child screens
 * write, with the file chosen by flag. Two 0/1 toggles are flipped by taps, and the four
 * card-colour flags arrive through a GroupCardEvent on EventBus. The create button checks that the
 * name and number are filled in, builds a parameter map and posts it. On code 200 it broadcasts
 * CreateGroupEvent and closes.
 */
package com.evneto.socialcontact.view.map.groupperpetual;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.Gson;
import com.evneto.event.CreateGroupEvent;
import com.evneto.event.GroupCardEvent;
import com.evneto.socialcontact.R;
import com.evneto.socialcontact.bean.mapbean.CreateGroupBean;
import com.evneto.socialcontact.view.map.groupservice.MapCordActivty;
import com.evneto.tool.RetrofitHttp.RetrofitHttp;
import com.evneto.tool.utils.StatusBarUtil;
import com.luck.picture.lib.tools.ToastUtils;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MapPerpetualActivty extends AppCompatActivity {

    private RelativeLayout map_perpetual_back;
    private RelativeLayout map_perpetal_name;
    private RelativeLayout map_perpetal_introduce;
    private RelativeLayout map_perpetal_business_card;
    private RelativeLayout map_perpetal_number_intent;//群组最大人数
    private RelativeLayout map_perpetal_backgroud_image;
    private SimpleDraweeView map_perpetual_image;
    private TextView map_perpetual_text_name;
    private TextView map_perpetual_number;
    /**
     * Read from "UserCard1" with empty-string defaults, so the equals checks on userCardType below
     * cannot hit null.
     */
    private String userCardID, userCardImage, userCardType, userCardName;
    private TextView map_perpetual_text_province;
    private RelativeLayout map_perpetal_launch_relativeLayout;
    /**
     * Read from the "flag" extra with default 1. It picks the unsuffixed (0) or "1"-suffixed
     * preference files and is sent as "type".
     */
    private int flag;
    private Button create_group;
    private String introduce;
    private String num;
    private String city;
    private String province;
    private String district; //区
    private String latitude;//纬度
    private String longitude;//经度
    private String address;
    private String introducespString;
    private String userId, groupName;
    /**
     * self and hasPutIn are 0/1 toggles sent as hasSelfAccept and hasPutIn. The colour flags start
     * at 0 until a GroupCardEvent arrives, which makes showCard list all four cards at first.
     */
    int self = 0, orange, pink, green, blue, hasPutIn = 0;
    @BindView(R.id.tv_card)
    TextView tv_card;
    @BindView(R.id.iv_self)
    ImageView iv_self;
    @BindView(R.id.iv_put)
    ImageView iv_put;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.map_perpetual_activty);
        ButterKnife.bind(this);
        // Paired with unregister in onDestroy. Without it, the bus would keep a reference to the
        // destroyed activity and keep delivering events to it.
        EventBus.getDefault().register(this);

        StatusBarUtil.setImmersiveStatusBar(this, true);
        SharedPreferences share = getSharedPreferences("user_info", MODE_PRIVATE);
        // May be null when no userId was stored. It is sent unchanged in the create request.
        userId = share.getString("userId", null);
        //地图上的经纬度，城市，区等存放在GaoDeMap这个文件里面
        SharedPreferences address1 = getSharedPreferences("GaoDeMap", MODE_PRIVATE);
        province = address1.getString("province", "");

        city = address1.getString("city", "");

        district = address1.getString("district", "");
        Log.i("uuuu", district);
        latitude = address1.getString("latitude", "");

        longitude = address1.getString("longitude", "");
        Log.i("longitude", longitude);
        address = address1.getString("address", "");
        Log.i("addressone", address);
        //返回键
        map_perpetual_back = findViewById(R.id.Map_PerPetual_Back_RelativeLayout);
        //用户名片图片
        map_perpetual_image = findViewById(R.id.map_perpetual_image);
        //修改群组名称
        map_perpetal_name = findViewById(R.id.map_perpetal_name);
        map_perpetual_text_name = findViewById(R.id.map_perpetual_text_name);
        //编辑群组人数
        map_perpetual_number = findViewById(R.id.map_perpetual_number);
        //编辑群组简介
        map_perpetal_introduce = findViewById(R.id.map_perpetal_introduce);
        //编辑群组名片
        map_perpetal_business_card = findViewById(R.id.map_perpetal_business_card);
        //编辑群组最大人数的图标
        map_perpetal_number_intent = findViewById(R.id.map_perpetal_number_intent);
        map_perpetal_backgroud_image = findViewById(R.id.Map_Perpetal_Backgroud_Image);
        map_perpetual_text_province = findViewById(R.id.map_perpetual_text_province);
        map_perpetal_launch_relativeLayout = findViewById(R.id.Map_Perpetal_Launch_RelativeLayout);
        //名片
        SharedPreferences userCardPrefs = getSharedPreferences("UserCard1", MODE_PRIVATE);
        userCardID = userCardPrefs.getString("userCardID", "");
        userCardImage = userCardPrefs.getString("userCardImage", "");
        userCardType = userCardPrefs.getString("userCardType", "");
        userCardName = userCardPrefs.getString("userCardName", "");
        map_perpetual_text_province.setText(address);
        create_group = findViewById(R.id.create_group);
        flag = getIntent().getIntExtra("flag", 1);
        Log.i("flage", flag + "");
        // Only flag 1 hides the launch row. Every other value, including 0, shows it.
        if (flag == 1) {
            map_perpetal_launch_relativeLayout.setVisibility(View.GONE);
        } else {
            map_perpetal_launch_relativeLayout.setVisibility(View.VISIBLE);
        }
        // Maps "0" to orange, "1" to blue, "2" to pink and "3" to green. Any other value leaves
        // the layout's own background.
        if (userCardType.equals("0")) {
            map_perpetal_backgroud_image.setBackgroundResource(R.mipmap.orange);
        } else if (userCardType.equals("1")) {
            map_perpetal_backgroud_image.setBackgroundResource(R.mipmap.blue);
        } else if (userCardType.equals("3")) {
            map_perpetal_backgroud_image.setBackgroundResource(R.mipmap.green);
        } else if (userCardType.equals("2")) {
            map_perpetal_backgroud_image.setBackgroundResource(R.mipmap.pink);
        }
        Uri uri = Uri.parse(userCardImage);
        map_perpetual_image.setImageURI(uri);
        //返回键返回到上一个界面
        map_perpetual_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                finish();
            }
        });

        //点击编辑群组名称的时候跳转到下面一个界面
        map_perpetal_name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // open passes 0 for flag 0 and 1 for anything else, so child screens only ever
                // receive 0 or 1 in "i".
                if (flag == 0) {

                    open(0, MapPerpetualNameActivty.class);

                } else {
                    open(1, MapPerpetualNameActivty.class);
                }

            }
        });

        //点击编辑群组人数的时候跳转到下面的一个界面
        map_perpetal_number_intent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (flag == 0) {

                    open(0, MapPerpetualNumberActivty.class);

                } else {
                    open(1, MapPerpetualNumberActivty.class);
                }
            }
        });


        //点击群组简介跳转到下面的一个界面
        map_perpetal_introduce.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (flag == 0) {

                    open(0, MapPerpetIntroduceActivty.class);

                } else {
                    open(1, MapPerpetIntroduceActivty.class);

                }

            }
        });


        //群组名片跳转到下面的一个界面
        map_perpetal_business_card.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (flag == 0) {

                    open(0, MapCordActivty.class);


                } else {
                    open(1, MapCordActivty.class);
                }


            }
        });

        // On first display, showCard lists all four card names and showSelf draws the unchecked
        // state. createGroup only attaches the button listener.
        showCard();
        showSelf();
        createGroup();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);

    }

    @OnClick(R.id.rl_self)
    public void onSelfClick() {
        // Flips between 0 and 1. Any value other than 1 becomes 1.
        if (self == 1) {
            self = 0;
        } else {
            self = 1;
        }
        showSelf();
    }

    @OnClick(R.id.Map_Perpetal_Launch_RelativeLayout)
    public void onPutClick() {
        if (hasPutIn == 1) {
            hasPutIn = 0;
        } else {
            hasPutIn = 1;
        }
        showPut();
    }

    /**
     * hasPutIn 0 shows bordera and 1 shows border. This is the opposite of the mapping in
     * showSelf.
     */
    private void showPut() {
        if (hasPutIn == 0) {
            iv_put.setImageResource(R.mipmap.bordera);
        } else {
            iv_put.setImageResource(R.mipmap.border);
        }

    }

    private void showSelf() {
        if (self == 1) {
            iv_self.setImageResource(R.mipmap.bordera);

        } else {
            iv_self.setImageResource(R.mipmap.border);
        }
    }

    /**
     * Delivered on the main thread, so the text view can be updated directly. All four flags are
     * replaced from the event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void cardEvent(GroupCardEvent event) {
        orange = event.getOragen();
        green = event.getGreen();
        blue = event.getBlue();
        pink = event.getPink();
        showCard();
    }

    /**
     * A flag of 0 adds that card's name. For example, orange=0, green=1, blue=0, pink=1 builds
     * "橙名片/蓝名片/", and the trim turns it into "橙名片/蓝名片".
     */
    private void showCard() {
        String card = "";
        if (orange == 0) {
            card = card + "橙名片" + "/";
        }
        if (green == 0) {
            card = card + "绿名片" + "/";

        }
        if (blue == 0) {
            card = card + "蓝名片" + "/";

        }

        if (pink == 0) {
            card = card + "粉名片" + "/";

        }
        // When every flag is non-zero, card is empty, and this guard avoids substring(0, -1),
        // which would throw.
        if (!TextUtils.isEmpty(card)) {
            card = card.substring(0, card.length() -1);
        }
        tv_card.setText(card);
    }

    /**
     * Runs after onCreate and again on each return from a child screen, so values those screens
     * saved show up here. Missing values show as empty text.
     */
    @Override
    protected void onResume() {
        super.onResume();
        //修改群组名称之后显示在这个界面
        if (flag == 0) {
            SharedPreferences shared = getSharedPreferences("name", MODE_PRIVATE);
            String name = shared.getString("name", "");
            map_perpetual_text_name.setText(name);
        } else {
            SharedPreferences shared = getSharedPreferences("name1", MODE_PRIVATE);
            String name = shared.getString("name1", "");
            map_perpetual_text_name.setText(name);
        }
//群组最大人数
        if (flag == 0) {
            SharedPreferences shareds = getSharedPreferences("maxValue", MODE_PRIVATE);
            num = shareds.getString("maxValue", "");
            map_perpetual_number.setText(num);
        } else {
            SharedPreferences shareds = getSharedPreferences("maxValue1", MODE_PRIVATE);
            num = shareds.getString("maxValue1", "");
            map_perpetual_number.setText(num);
        }


//读取群组简介
        if (flag == 0) {
            SharedPreferences introduceShared = getSharedPreferences("introduce", MODE_PRIVATE);
            introduce = introduceShared.getString("introduce", "");
            getSharedPreferences("introduceImage", MODE_PRIVATE);
            introducespString = introduceShared.getString("introduceImage", "");
        } else {
            SharedPreferences introduceShared = getSharedPreferences("introduce1", MODE_PRIVATE);
            introduce = introduceShared.getString("introduce1", "");
            getSharedPreferences("introduceImage", MODE_PRIVATE);
            introducespString = introduceShared.getString("introduceImage1", "");
        }

    }

    private void createGroup() {
        create_group.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String name = map_perpetual_text_name.getText().toString();
                // The name is checked before the number, and the first empty one shows a toast and
                // stops the request.
                if (TextUtils.isEmpty(name)) {
                    ToastUtils.s(MapPerpetualActivty.this, "请输入群组名称");
                    return;
                }
                String number = map_perpetual_number.getText().toString();
                if (TextUtils.isEmpty(number)) {
                    ToastUtils.s(MapPerpetualActivty.this, "请输入群组最大人数");
                    return;
                }
                // The number goes as text, and flag, the colour flags and the toggles go as ints.
                // introduce is whatever onResume last read.
                Map<String, Object> map = new HashMap<>();

                map.put("userId", userId);
                map.put("cardId", userCardID);
                map.put("cardImage", userCardImage);
                map.put("cardName", userCardName);
                map.put("cardType", userCardType);

                map.put("name", name);
                map.put("maxValue", number);
                map.put("city", city);
                map.put("province", province);
                map.put("introduce", introduce);
                map.put("district", district);
                map.put("type", flag);
                map.put("longitude", longitude);
                map.put("latitude", latitude);
                map.put("hasBlueCard", blue);
                map.put("hasGreenCard", green);
                map.put("hasOrangeCard", orange);
                map.put("hasPinkCard", pink);
                map.put("hasPutIn", hasPutIn);
                map.put("hasSelfAccept", self);
                Log.i("map", String.valueOf(map));
                RetrofitHttp.getInstance().post("map/mapGroup/insert?", map, new RetrofitHttp.Callback() {
                    @Override
                    public void onSuccess(String res) {
                        // Only response code 200 counts as success. Any other code, or a failed
                        // call, shows the failure toast and leaves the screen open for another
                        // try.
                        CreateGroupBean createGroupBean = new Gson().fromJson(res, CreateGroupBean.class);
                        if (createGroupBean.getCode() == 200) {
                            // Posted to the default bus before finish() so that other subscribers
                            // learn of the new group.
                            EventBus.getDefault().post(new CreateGroupEvent());
                            Toast.makeText(MapPerpetualActivty.this, "创建成功", Toast.LENGTH_LONG).show();
                            finish();
                        } else {
                            Toast.makeText(MapPerpetualActivty.this, "创建失败", Toast.LENGTH_LONG).show();

                        }

                    }

                    @Override
                    public void onFail(String error) {
                        Toast.makeText(MapPerpetualActivty.this, "创建失败", Toast.LENGTH_LONG).show();
                    }
                });
            }
        });

    }
    /**
     * Starts a child screen with the mode in "i" and the current four card flags.
     * MapPerpetIntroduceActivty reads "i" with default 1.
     */
    private void open(int i,Class cls){
        Intent intent = new Intent(this, cls);
        intent.putExtra("i", i);
        intent.putExtra("orange", orange);
        intent.putExtra("green", green);
        intent.putExtra("blue",blue);
        intent.putExtra("pink",pink);
        startActivity(intent);
    }
}
