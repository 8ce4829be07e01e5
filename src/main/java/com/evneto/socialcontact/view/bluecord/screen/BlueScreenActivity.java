/*
 * Shows a two-column, paged list of blue-card search results, filtered by sex, year and school.
 * Three fields hold the filter state: sex (-1 for any), date (0 for any) and school (null for
 * any). Filter changes, refresh, load-more, onResume and a school event from EventBus all set page
 * and call getData. getData reads the stored blue cards and sends one search per card, and each
 * reply appends to the data list behind the adapter. getCard runs once, at creation, to fill the
 * overlapping card pager.
 */
package com.evneto.socialcontact.view.bluecord.screen;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.evneto.advertisement.utils.UIUtils;
import com.evneto.advertisement.utils.UserUtil;
import com.evneto.socialcontact.R;
import com.evneto.socialcontact.adapter.screenadapter.BlueScreenAdapter;
import com.evneto.socialcontact.bean.UserBean;
import com.evneto.socialcontact.bean.UserCodeModel;
import com.evneto.socialcontact.bean.UserCordBean;
import com.evneto.socialcontact.bean.YearVo;
import com.evneto.socialcontact.bean.bluebean.SchoolsBean;
import com.evneto.socialcontact.bean.bluebean.bluescreenbean.BlueScreenBean;
import com.evneto.socialcontact.view.YearAdapter;
import com.evneto.tool.RetrofitHttp.RetrofitHttp;
import com.evneto.tool.library.SimpleOverlayAdapter;
import com.evneto.tool.utils.SPUtils2;
import com.evneto.tool.utils.StatusBarUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BlueScreenActivity extends AppCompatActivity {
    @BindView(R.id.tv_year)
    TextView tv_year;

    @BindView(R.id.blue_screen_school)
    TextView tv_school;
    /**
     * Reassigned each time onSexClick inflates a new popup.
     */
    private RelativeLayout popWindow_age_nan_relativeLayout, popWindow_age_nv_relativeLayout;
    /**
     * showSex reads these, so it can only run after onSexClick has looked them up.
     */
    private ImageView user_sex_nan, user_sex_nv, user_sex_unlimited;
    private XRecyclerView blue_screen_recyclerview;
    /**
     * Overwritten by every successful search reply.
     */
    private BlueScreenBean blueScreenBean = new BlueScreenBean();
    private List<UserCodeModel> modelList = new ArrayList<>();
    BlueScreenAdapter blueScreenAdapter;
    /**
     * The same list object is handed to blueScreenAdapter. getData clears it on page 1 and replies
     * append to it, and the adapter shows a change only after notifyDataSetChanged.
     */
    ArrayList<BlueScreenBean.DataBean.ListBean> data = new ArrayList<>();
    /**
     * One-based page sent as pageNum. Every filter change and refresh resets it to 1, and
     * load-more increments it.
     */
    int page = 1;
    private TextView blue_screen_sex;
    private ViewPager example_vp1;
    private List<UserCordBean.DataBean.OrangeCardBean> blueCard;
    /**
     * -1 means no filter and is left out of the request. The popup rows set 1 and 0.
     */
    int sex = -1;
    /**
     * Index 0 is the no-limit entry, followed by years from the current one down to 1961.
     */
    ArrayList<YearVo> years = new ArrayList<>();
    /**
     * Year chosen in the time popup, or 0 for none. A nonzero value is sent as beginDate.
     */
    int date = 0;
    /**
     * Set only by shoolEvent. Null, or a school named 不限, leaves the school filter out.
     */
    SchoolsBean.DataBean school;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_blue_screen);
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);

        StatusBarUtil.setImmersiveStatusBar(this, true);
        blue_screen_recyclerview = findViewById(R.id.blue_screen_recyclerview);
        blue_screen_sex = findViewById(R.id.blue_screen_sex);
        example_vp1 = findViewById(R.id.example_vp1);
        // Both gestures end in getData, whose callbacks close the loading indicators.
        blue_screen_recyclerview.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                page = 1;
                getData();
            }

            @Override
            public void onLoadMore() {
                page++;
                getData();
            }
        });
        // The adapter wraps the data list itself, so later clear and addAll calls on that list are
        // what it displays.
        blueScreenAdapter = new BlueScreenAdapter(data, this);
        blue_screen_recyclerview.setAdapter(blueScreenAdapter);
        // GridLayoutManager extends LinearLayoutManager, so the orientation can be set. Items go
        // two to a row and scroll vertically.
        LinearLayoutManager linearLayoutManager = new GridLayoutManager(this, 2);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        blue_screen_recyclerview.setLayoutManager(linearLayoutManager);
        YearVo yearVo1 = new YearVo();
        yearVo1.setYear("不限");
        years.add(yearVo1);
        Calendar c = Calendar.getInstance();
        int year = c.get(Calendar.YEAR);
        // The loop stops before 1960, so the last entry is 1961.
        for (int i = year; i > 1960; i--) {
            YearVo yearVo = new YearVo();
            yearVo.setYear(i + "");
            years.add(yearVo);
        }
        // Created once and reused by every time popup, so the selected flags in years persist
        // between openings.
        mAdapter = new YearAdapter(years);
        // Not repeated in onResume, so the card pager is filled once per activity instance.
        getCard();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs after onCreate and on every return to this screen, reloading from page 1 with
        // whatever filters are current.
        page = 1;
        getData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void shoolEvent(SchoolsBean.DataBean event) {
        school = event;

        tv_school.setText(event.getName());

        page = 1;
        getData();
    }


    @OnClick(R.id.blue_screen_back)
    public void onBackClick() {
        finish();
    }

    @OnClick(R.id.blue_screen_lin)
    public void onSearchClick() {
        startActivity(new Intent(this, BlueSearchNameActivty.class));
    }

    RecyclerView rv_time;
    YearAdapter mAdapter;

    @OnClick(R.id.rl_time)
    public void onTimeClick() {
        // A new popup and RecyclerView are inflated on each click, but they share mAdapter and the
        // years list.
        View timeWindow = ((LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.poptime_layout, null);
        rv_time = timeWindow.findViewById(R.id.rv_time);        //声明线性布局管理器
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rv_time.setLayoutManager(linearLayoutManager);
        PopupWindow popupWindow = new PopupWindow(timeWindow, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT); //宽度高度
        popupWindow.setOutsideTouchable(true);    //点击外部成功消失
        popupWindow.setFocusable(true);            //设置PopupWindow可获得焦点
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        // Anchored 10dp below the sex label, the same place the sex popup uses.
        popupWindow.showAsDropDown(blue_screen_sex, 0, UIUtils.dipToPixel(10.0f));
        rv_time.setAdapter(mAdapter);
        mAdapter.notifyDataSetChanged();
        // The listener is set again on each opening so it refers to this popup when dismissing.
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the tapped row is marked selected. Row 0 (no limit) resets date to 0 and
                // shows its text as is. Any other row parses its text: a row reading 1990 sets
                // date to 1990 and the label to 1990年.
                for (int i = 0; i < years.size(); i++) {
                    if (i == position) {
                        years.get(i).setSelect(true);
                        String year = years.get(i).getYear();
                        if (position != 0) {
                            date = Integer.parseInt(year);
                            year = year + "年";
                        } else {
                            date = 0;
                        }
                        tv_year.setText(year);
                    } else {
                        years.get(i).setSelect(false);
                    }
                }
                mAdapter.notifyDataSetChanged();
                // Reloads from page 1 with the new year before closing the popup.
                page = 1;
                getData();
                popupWindow.dismiss();
            }
        });
    }

    @OnClick(R.id.blue_screen_sex_re)
    public void onSexClick() {
        // 一个自定义的布局，作为显示的内容
        View ageWindow = ((LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.popwindow_age_layout, null);
        // The markers are looked up before showSex so the popup opens with the current choice
        // marked.
        user_sex_nv = ageWindow.findViewById(R.id.user_sex_nv);
        user_sex_nan = ageWindow.findViewById(R.id.user_sex_nan);
        user_sex_unlimited = ageWindow.findViewById(R.id.user_sex_unlimited);
        showSex();
        popWindow_age_nan_relativeLayout = ageWindow.findViewById(R.id.PopWindow_Age_Nan_RelativeLayout); //获取男
        popWindow_age_nv_relativeLayout = ageWindow.findViewById(R.id.PopWindow_Age_Nv_RelativeLayout); //获取女
        //PopupWindow实例化，宽度铺满，高度自适应
        PopupWindow popupWindow = new PopupWindow(ageWindow, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setOutsideTouchable(true);    //点击外部成功消失
        popupWindow.setFocusable(true);            //设置PopupWindow可获得焦点
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        popupWindow.showAsDropDown(blue_screen_sex, 0, UIUtils.dipToPixel(10.0f));
        //PopupWindow相应点击事件
        popWindow_age_nan_relativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sex = 1;
                showSex();
                blue_screen_sex.setText("男");
                page = 1;
                getData();
                popupWindow.dismiss();
            }
        });
        popWindow_age_nv_relativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sex = 0;
                showSex();
                blue_screen_sex.setText("女");
                page = 1;
                getData();
                popupWindow.dismiss();
            }
        });
        ageWindow.findViewById(R.id.PopWindow_Unlimited_RelativeLayout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sex = -1;
                showSex();
                blue_screen_sex.setText("不限");
                page = 1;
                getData();
                popupWindow.dismiss();
            }
        });

    }

    /**
     * Hides all three markers and shows the one for the current sex. Any value other than 0 or 1
     * shows the no-limit marker.
     */
    private void showSex() {
        user_sex_unlimited.setVisibility(View.GONE);
        user_sex_nan.setVisibility(View.GONE);
        user_sex_nv.setVisibility(View.GONE);
        if (sex == 0) {
            user_sex_nv.setVisibility(View.VISIBLE);
        } else if (sex == 1) {
            user_sex_nan.setVisibility(View.VISIBLE);
        } else {
            user_sex_unlimited.setVisibility(View.VISIBLE);
        }
    }

    @OnClick(R.id.ll_shoool)
    public void onSchoolClick() {
        startActivity(new Intent(this, SchoolSearchActivty.class));
    }

    /**
     * Builds one query per stored blue card from the current page and filters, and sends all of
     * them. Each reply appends to data, so with two cards one page can add up to 40 rows, in the
     * order the replies arrive.
     */
    private void getData() {
        // With no stored blue cards nothing is requested, and the refresh/load-more indicators are
        // completed here.
        List<UserBean.DataBean.BlueCardBean> blueCards = (List<UserBean.DataBean.BlueCardBean>) SPUtils2.getList(SPUtils2.KEY_BLUE_CARD_IDS);
        if (blueCards == null || blueCards.size() <= 0) {
            blue_screen_recyclerview.loadMoreComplete();
            blue_screen_recyclerview.refreshComplete();
            return;
        }
        // Clearing before any request goes out keeps old rows out of a fresh page-1 load.
        if (page == 1) {
            data.clear();
            blueScreenAdapter.notifyDataSetChanged();
        }
        for (UserBean.DataBean.BlueCardBean card : blueCards) {
            Map<String, Object> map = new HashMap<>();
            map.put("currentBlueCard", card.getId());
            map.put("currentUserId", UserUtil.getUserId(this));
            map.put("pageNum", page);
            map.put("pageSize", 20);
            // Optional filters are added only when set, so an unset filter is absent from the
            // query rather than sent with a default value.
            if (sex >= 0) {
                map.put("sex", sex);
            }
            if (date != 0) {
                map.put("beginDate", date);
            }
            if (school != null && !TextUtils.equals(school.getName(), "不限")) {
                map.put("schoolName", school.getName());
            }
            RetrofitHttp.getInstance().Get("blueCardES/search?", map, new RetrofitHttp.Callback() {
                @Override
                public void onSuccess(String data) {
                    // The indicators close on the first reply, even if other cards' requests are
                    // still pending.
                    blue_screen_recyclerview.loadMoreComplete();
                    blue_screen_recyclerview.refreshComplete();
                    Gson gson = new Gson();
                    blueScreenBean = gson.fromJson(data, BlueScreenBean.class);
                    // Results are appended; for page 1 the list was cleared before the requests.
                    BlueScreenActivity.this.data.addAll(blueScreenBean.getData().getList());
                    blueScreenAdapter.notifyDataSetChanged();
                }

                @Override
                public void onFail(String e) {
                    // On failure only the indicators are closed, and data keeps the rows it
                    // already holds.
                    blue_screen_recyclerview.loadMoreComplete();
                    blue_screen_recyclerview.refreshComplete();
                }
            });
        }
    }

    /*获取用户名片*/
    private void getCard() {
        // Fetches the user's cards and turns them into models for the overlapping pager at the
        // top.
        Map<String, Object> map = new HashMap<>();
        map.put("userId", UserUtil.getUserId(this));
        RetrofitHttp.getInstance().Get("user/findCards?", map, new RetrofitHttp.Callback() {
            @Override
            public void onSuccess(String data) {
                //将json串转换成我们创建的User对象  //data--返回的json串    json串转成对象Userbean
                Gson gson = new Gson();
                UserBean userBean = gson.fromJson(data, UserBean.class);
                UserCordBean userCordBean = gson.fromJson(data, UserCordBean.class);
                UserCordBean.DataBean cardData = userCordBean.getData();
                // The orange card is a single object, so it is wrapped in a one-item list and
                // comes first in modelList.
                UserCordBean.DataBean.OrangeCardBean orangeCard = cardData.getOrangeCard();
                //把拿到的资源添加到集合中，再获取到对应的资源
                List<UserCordBean.DataBean.OrangeCardBean> dataBeanList = new ArrayList<>();
                dataBeanList.add(orangeCard);
                BlueScreenActivity.this.blueCard = cardData.getBlueCard(); //获取蓝卡片的资源
                cardData.getPinkCard(); //获取粉卡
                List<UserCordBean.DataBean.OrangeCardBean> greenCard = cardData.getGreenCard(); //获取绿卡片资源
                List<UserCordBean.DataBean.OrangeCardBean> blueCard = cardData.getBlueCard(); //获取蓝卡片的资源
                // Order in modelList is the orange card, then the blue cards, then the green
                // cards. The pink card is fetched but not added.
                modelList = new ArrayList<>();
                for (int i = 0; i < dataBeanList.size(); i++) {
                    UserCodeModel model1 = new UserCodeModel();
                    model1.setId(dataBeanList.get(i).getId());
                    model1.setHeadImage(dataBeanList.get(i).getHeadImage());
                    model1.setCardType(orangeCard.getCardType());//获取橙卡用户的数据
                    // A null orange nickname becomes an empty string, while blue and green
                    // nicknames are copied as they are.
                    model1.setNickName(orangeCard.getNickName() == null ? "" : orangeCard.getNickName());
                    new AlertDialog.Builder(BlueScreenActivity.this)
                            .setView(getLayoutInflater().inflate(R.layout.cord_type_name_layout, null));
                    modelList.add(model1);
                }
                for (int i = 0; i < BlueScreenActivity.this.blueCard.size(); i++) {
                    UserCodeModel model2 = new UserCodeModel();
                    model2.setId(BlueScreenActivity.this.blueCard.get(i).getId());
                    model2.setHeadImage(BlueScreenActivity.this.blueCard.get(i).getHeadImage());
                    model2.setCardType(BlueScreenActivity.this.blueCard.get(i).getCardType());//获取蓝卡用户的数据
                    model2.setNickName(BlueScreenActivity.this.blueCard.get(i).getNickName());
                    modelList.add(model2);
                }
                for (int i = 0; i < greenCard.size(); i++) {
                    UserCodeModel model3 = new UserCodeModel();
                    model3.setId(greenCard.get(i).getId());
                    model3.setHeadImage(greenCard.get(i).getHeadImage());
                    model3.setCardType(greenCard.get(i).getCardType());//获取绿卡用户的数据
                    model3.setNickName(greenCard.get(i).getNickName());
                    modelList.add(model3);
                }
                SimpleOverlayAdapter overlayAdapter = new SimpleOverlayAdapter(BlueScreenActivity.this);
                overlayAdapter.setImgUrlsAndBindViewPager(example_vp1, modelList, 8);
                example_vp1.setAdapter(overlayAdapter);
                //起始位置设得较大，使向左也能滑动
                example_vp1.setCurrentItem(100000);
                userBean.getCode();
            }

            @Override
            public void onFail(String error_msg) {

            }
        });
    }
}
