/*
 * Shows another user's blue card profile from a chat: a collapsing header whose toolbar fades in
 * as it scrolls, a pager of the current user's own card avatars, the other card's name, position,
 * remark name and signature, and that card's list of experience entries. onCreate finds the pager,
 * app bar and toolbar, sets up the fade and the status-bar padding, then starts three separate GET
 * requests whose callbacks fill the views. The request ids come from SharedPreferences: userId
 * from user_info, FromCardId from ChatCardId and ToCardId from ChatToCardId. Every onFail is
 * empty, so a failed request leaves those views as the layout defines them.
 */
package com.evneto.socialcontact.view.chatview.ChatViewDetails.blue;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.gson.Gson;
import com.evneto.socialcontact.R;
import com.evneto.socialcontact.adapter.DepartBlueExperienceAdapter;
import com.evneto.socialcontact.bean.UserBean;
import com.evneto.socialcontact.bean.UserCodeModel;
import com.evneto.socialcontact.bean.UserCordBean;
import com.evneto.socialcontact.bean.bluebean.BlueDepartBean;
import com.evneto.socialcontact.bean.bluebean.ExpreienceBean;
import com.evneto.tool.RetrofitHttp.RetrofitHttp;
import com.evneto.tool.library.SimpleOverlayAdapter;

import io.rong.imlib.model.UserInfo;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/*
蓝色聊天详情
 */
public class ChatDetailsBlueActivty extends AppCompatActivity {
    private ImageView chat_details_back, chat_details_set;
    private ViewPager vp;
    private SimpleDraweeView chat_details_blue_image; //头像
    private TextView chat_details_blue_name;//名称
    private TextView chat_details_blue_sex;//性别
    private TextView chat_details_blue_dz;//职务
    private TextView chat_details_blue_son;//备注名
    private LinearLayout chat_detail_dz_lin;
    private TextView chat_details_blue_qm;//签名
    /**
     * chat_detail_jingli is the heading of the experience section; it is shown or hidden together
     * with chat_detail_undergo.
     */
    private RelativeLayout chat_details_linearlayout_show,chat_detail_jingli;//个人信息布局
    private RecyclerView chat_detail_undergo;
    private Toolbar toolbartwo;
    private RelativeLayout chat_detail_jingli1;
    private AppBarLayout chat_details_blue_app;
    /**
     * Experience entries from the last findByBlueCardId response; replaced on each response and
     * handed to the adapter as is.
     */
    private List<ExpreienceBean.DataBean> list;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat_details_blue_activty);

        vp=findViewById(R.id.example_vp);
        chat_details_blue_app=findViewById(R.id.chat_details_blue_app);
        toolbartwo=findViewById(R.id.toolbartwo);
        chat_detail_jingli1=findViewById(R.id.chat_detail_jingli);
        // initView and initToolbar use chat_details_blue_app and toolbartwo, so the lookups just
        // above must run first; initView would throw on a null app bar.
        initView();
        initToolbar();
        // The request starts before init() looks up chat_detail_jingli and chat_detail_undergo,
        // which its callback uses, so it relies on the response being delivered after onCreate has
        // returned.
        jingli();
        SharedPreferences userPrefs = getSharedPreferences("user_info", MODE_PRIVATE);
        String userId = userPrefs.getString("userId", null);
        Map<String, Object> stringMap = new HashMap<String, Object>();
        stringMap.put("userId", userId);
        // Fetches all cards of the signed-in user so their avatars can fill the pager.
        RetrofitHttp.getInstance().Get("user/findCards?", stringMap, new RetrofitHttp.Callback() {
            @Override
            public void onSuccess(String result) {

                Gson gson = new Gson();

                UserBean userBean = gson.fromJson(result, UserBean.class);
                UserCordBean userCordBean = gson.fromJson(result, UserCordBean.class);

                UserCordBean.DataBean data = userCordBean.getData();
                // The orange card is a single object, not a list, so it is wrapped in a
                // one-element list to go through the same copy loop and always lands first.
                UserCordBean.DataBean.OrangeCardBean orangeCard = data.getOrangeCard();
                List<UserCordBean.DataBean.OrangeCardBean> list = new ArrayList<>();
                list.add(orangeCard);

                List<UserCordBean.DataBean.OrangeCardBean> blueCard = data.getBlueCard();
                List<UserCordBean.DataBean.OrangeCardBean> pinkCard = data.getPinkCard();
                List<UserCordBean.DataBean.OrangeCardBean> greenCard = data.getGreenCard();

                // Cards are flattened in the order orange, blue, pink, green, each reduced to id
                // and head image; for example 1 orange, 2 blue, 0 pink and 1 green give 4 models
                // with the orange one at index 0.
                List<UserCodeModel> userCodeModels = new ArrayList<>();


                for (int i = 0; i < list.size(); i++) {
                    UserCodeModel userCodeModel = new UserCodeModel();
                    userCodeModel.setId(list.get(i).getId());
                    userCodeModel.setHeadImage(list.get(i).getHeadImage());
                    userCodeModels.add(userCodeModel);
                }

                for (int i = 0; i < blueCard.size(); i++) {
                    UserCodeModel userCodeModel = new UserCodeModel();
                    userCodeModel.setId(blueCard.get(i).getId());
                    userCodeModel.setHeadImage(blueCard.get(i).getHeadImage());
                    userCodeModels.add(userCodeModel);
                }

                for (int i = 0; i < pinkCard.size(); i++) {
                    UserCodeModel userCodeModel = new UserCodeModel();
                    userCodeModel.setId(pinkCard.get(i).getId());
                    userCodeModel.setHeadImage(pinkCard.get(i).getHeadImage());
                    userCodeModels.add(userCodeModel);
                }

                for (int i = 0; i < greenCard.size(); i++) {
                    UserCodeModel userCodeModel = new UserCodeModel();
                    userCodeModel.setId(greenCard.get(i).getId());
                    userCodeModel.setHeadImage(greenCard.get(i).getHeadImage());
                    userCodeModels.add(userCodeModel);
                }

                SimpleOverlayAdapter simpleOverlayAdapter = new SimpleOverlayAdapter(ChatDetailsBlueActivty.this);
                // The adapter gets the pager and the flattened models before it is set on the
                // pager below.
                simpleOverlayAdapter.setImgUrlsAndBindViewPager(vp, userCodeModels, 3);

                vp.setAdapter(simpleOverlayAdapter);
                //初始化当前位置
                vp.setCurrentItem(100000);

            }

            @Override
            public void onFail(String error) {

            }
        });
        init();


    }

    /**
     * Loads experience entries for the other person's blue card, keyed by ToCardId, and shows the
     * list under its heading.
     */
    private void jingli() {
        //名片___目标人的卡片id
        SharedPreferences preferences3 = getSharedPreferences("ChatToCardId", MODE_PRIVATE);
        String toCardId = preferences3.getString("ToCardId", null);

        HashMap<String, Object> params = new HashMap<>();
        params.put("blueCardId", toCardId);
        Log.i("toCardId", toCardId);
        RetrofitHttp.getInstance().Get("blueCardExperience/findByBlueCardId?", params, new RetrofitHttp.Callback() {
            @Override
            public void onSuccess(String result) {
                Gson gson = new Gson();
                ExpreienceBean expreienceBean = gson.fromJson(result, ExpreienceBean.class);
                list = expreienceBean.getData();
                // A null or empty data list hides both the heading and the list, so no empty
                // section is left on screen.
                if(list==null|| list.size()==0){
                    chat_detail_jingli.setVisibility(View.GONE);
                    chat_detail_undergo.setVisibility(View.GONE);
                }else {
                    DepartBlueExperienceAdapter adapter = new DepartBlueExperienceAdapter(list,ChatDetailsBlueActivty.this);
                    chat_detail_undergo.setAdapter(adapter);
                    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(ChatDetailsBlueActivty.this);
                    chat_detail_undergo.setLayoutManager(linearLayoutManager);
                    chat_detail_undergo.setVisibility(View.VISIBLE);
                    chat_detail_jingli.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFail(String error) {

            }
        });

    }

    private UserInfo findUserById(String s) {
        return null;
    }

    /**
     * Finds the remaining views, wires the back and settings buttons, then requests the other
     * card's details and fills the header from them.
     */
    private void init() {
        chat_details_blue_image=findViewById(R.id.chat_details_blue_image);
        chat_details_blue_name=findViewById(R.id.chat_details_blue_name);
        chat_details_blue_sex=findViewById(R.id.chat_details_blue_sex);
        chat_details_blue_dz=findViewById(R.id.chat_details_blue_dz);
        chat_detail_dz_lin=findViewById(R.id.chat_detail_dz_lin);
        chat_details_blue_son=findViewById(R.id.chat_details_blue_son);
        chat_details_back=findViewById(R.id.chat_details_back);
        chat_details_set=findViewById(R.id.chat_details_set);
        chat_details_blue_qm=findViewById(R.id.chat_details_blue_qm);
        chat_details_linearlayout_show=findViewById(R.id.chat_details_linearlayout_show);
        chat_detail_jingli=findViewById(R.id.chat_detail_jingli);
        chat_detail_undergo=findViewById(R.id.chat_detail_undergo);
        //返回
        chat_details_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        //设置
        chat_details_set.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(ChatDetailsBlueActivty.this,ChatDetailsBlueSetActivity.class);
                startActivity(intent);
            }
        });
        SharedPreferences preferences = getSharedPreferences("user_info", MODE_PRIVATE);
        String userId = preferences.getString("userId", null);
        SharedPreferences preferences1 = getSharedPreferences("ChatCardId", MODE_PRIVATE);
        // FromCardId defaults to an empty string while userId and ToCardId default to null, so
        // fromCardId always goes into the map as a string.
        String fromCardId  = preferences1.getString("FromCardId", "");

        SharedPreferences preferences3 = getSharedPreferences("ChatToCardId", MODE_PRIVATE);
        String toCardId = preferences3.getString("ToCardId", null);
        //获取名片的详细信息
        Map<String, Object> objectHashMap = new HashMap<String, Object>();
        objectHashMap.put("fromCardId", fromCardId);
        objectHashMap.put("toCardId",toCardId);
        objectHashMap.put("userId", userId);
        RetrofitHttp.getInstance().Get("blueCard/findOtherDetail?", objectHashMap, new RetrofitHttp.Callback() {
            @Override
            public void onSuccess(String result) {
                Gson gson = new Gson();
                final BlueDepartBean blueDepartBean = gson.fromJson(result, BlueDepartBean.class);
                BlueDepartBean.DataBean data = blueDepartBean.getData();
                // Whether a position is present controls the position row, and whether a
                // signature is present controls the signature text.
                if(data.getPosition()!=null){
                    chat_detail_dz_lin.setVisibility(View.VISIBLE);
                }else {
                    chat_detail_dz_lin.setVisibility(View.GONE);
                }
                chat_details_blue_qm.setVisibility(data.getSignature()!=null ? View.VISIBLE : View.GONE);
                Uri uri = Uri.parse(data.getHeadImage()); //头像
                chat_details_blue_image.setImageURI(uri);
                chat_details_blue_name.setText(data.getNickName());
                chat_details_blue_dz.setText(data.getPosition());
                // A missing remark name is shown as empty text rather than passed through as null.
                chat_details_blue_son.setText(data.getRemarkName()==null ? "" : data.getRemarkName()+"");
                chat_details_blue_qm.setText(data.getSignature());
            }

            @Override
            public void onFail(String error) {

            }
        });
    }
    /**
     * Makes the toolbar background fade in as the app bar collapses, reaching full opacity after
     * 150dp of scroll.
     */
    private void initView() {
        final int alphaMaxOffset = dpToPx(150);
        // mutate() lets this background change its alpha without changing other views that share
        // the same drawable; it starts fully transparent.
        toolbartwo.getBackground().mutate().setAlpha(0);
        chat_details_blue_app.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // verticalOffset is 0 when fully expanded and grows negative while collapsing;
                // with density 2 the limit is 300px, so an offset of -150 gives 150 * 255 / 300 =
                // 127 by integer division.
                if (verticalOffset > -alphaMaxOffset) {
                    //滑动距离小于最大值,计算比例,设置透明度
                    toolbartwo.getBackground().mutate().setAlpha((-verticalOffset) * 255 / alphaMaxOffset);
                } else {
                    //滑动距离大于最大值,设置不透明
                    toolbartwo.getBackground().mutate().setAlpha(255);
                }
            }
        });
    }

    /**
     * Pushes the toolbar content below the status bar: on KitKat and later it pads the top by the
     * status bar height and raises the height to 46dp plus that amount.
     */
    protected void initToolbar() {
        try {
            if (toolbartwo != null) {
                int statusBarHeight1 = getStatusBarHeight();
                //根据sdk判断设置不同高度
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    openAndroidLStyle();
                    toolbartwo.setPadding(0, statusBarHeight1, 0, 0);

                    //动态修改toolbar的高度
                    ViewGroup.LayoutParams layoutParams1 = toolbartwo.getLayoutParams();
                    // Example: density 3 and a 72px status bar give 138 + 72 = 210px.
                    layoutParams1.height = dpToPx(46) + statusBarHeight1;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * On Lollipop and later, content is laid out under a fully transparent status bar; on KitKat a
     * translucent status bar flag is used instead.
     */
    public void openAndroidLStyle() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            View decorView = window.getDecorView();
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            Window window = getWindow();
            //设置添加透明通知栏
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

        }
    }

    /**
     * Reads the status bar height through reflection on the platform's internal dimension
     * resources.
     */
    public int getStatusBarHeight() {
        int statusBarHeight = 0;
        try {
            Class<?> cls = Class.forName("com.android.internal.R$dimen");
            Object obj = cls.newInstance();
            Field field = cls.getField("status_bar_height");
            // The static field holds a resource id, which is turned into pixels for the current
            // display.
            int id = Integer.parseInt(field.get(obj).toString());
            statusBarHeight = getResources().getDimensionPixelSize(id);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return statusBarHeight;
    }

    /**
     * dp转像素
     */
    public static int dpToPx(float dp) {
        // Uses the system display density, not this activity's resources.
        float density = Resources.getSystem().getDisplayMetrics().density;
        // Adding 0.5 before the cast rounds to the nearest pixel for positive values; 46dp at
        // density 2.75 is 126.5, which becomes 127.
        return (int) (dp * density + 0.5f);
    }
}
