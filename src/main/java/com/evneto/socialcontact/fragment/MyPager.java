package com.evneto.socialcontact.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.evneto.advertisement.utils.UserUtil;
import com.evneto.advertisement.utils.ViewBgUtils;
import com.evneto.event.DynamicCountEvent;
import com.evneto.socialcontact.R;
import com.evneto.socialcontact.adapter.myadapter.MyAdapter;
import com.evneto.socialcontact.base.BaseFragment;
import com.evneto.socialcontact.bean.register.RegisterBean;
import com.evneto.socialcontact.fragment.mytab.MyTabHot;
import com.evneto.socialcontact.showBottomDialog.ShowBottomDialog;
import com.evneto.socialcontact.view.DynamicMsgActivty;
import com.evneto.tool.RetrofitHttp.RetrofitHttp;

import io.rong.imlib.model.Message;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class MyPager extends BaseFragment {

    private TabLayout tabLayout;
    private ViewPager viewpager1;
    private ShowBottomDialog bottomDialog = new ShowBottomDialog();
    private ImageView my_friend_iamge1;
    ImageView iv_message;
    TextView tv_msg_num;
    LinearLayout ll_tab1;
    LinearLayout ll_tab2;
    TextView tv_tab1;
    TextView tv_tab2;
    TextView tv_line1;
    TextView tv_line2;

    @Override
    protected void bindEvent() {
    }

    @Override
    protected int bindLayout() {
        return R.layout.my_pager;
    }

    @Override
    protected void initView() {

        EventBus.getDefault().register(this);
        tabLayout = bindView(R.id.viewpager_tab);
        viewpager1 = bindView(R.id.viewpager1);
        my_friend_iamge1 = bindView(R.id.my_friend_iamge);
        iv_message = bindView(R.id.iv_message);
        tv_msg_num = bindView(R.id.tv_msg_num);
        ll_tab1 = bindView(R.id.ll_tab1);
        ll_tab2 = bindView(R.id.ll_tab2);
        tv_tab1 = bindView(R.id.tv_tab1);
        tv_tab2 = bindView(R.id.tv_tab2);
        tv_line1 = bindView(R.id.tv_line1);
        tv_line2 = bindView(R.id.tv_line2);

        tv_msg_num.setVisibility(View.GONE);
        ViewBgUtils.setBg(tv_msg_num, "#ff0000", 10);

        my_friend_iamge1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomDialog.BottomDialog(getActivity(), "");
            }
        });

        iv_message.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getContext(), DynamicMsgActivty.class));
            }
        });

        initViewPager();
        showTab();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void messageEvent(Message message) {
        getCount();
    }

    private void showTab() {
        if (viewpager1.getCurrentItem() == 0) {
            tv_tab1.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 17);
            tv_tab2.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
            tv_tab1.setTextColor(ContextCompat.getColor(getContext(), R.color.black));
            tv_tab2.setTextColor(ContextCompat.getColor(getContext(), R.color.color_525252));
            tv_line1.setVisibility(View.VISIBLE);
            tv_line2.setVisibility(View.INVISIBLE);

            tv_tab1.getPaint().setFakeBoldText(true);
            tv_tab2.getPaint().setFakeBoldText(false);
        } else {
            tv_tab2.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 17);
            tv_tab1.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
            tv_tab2.setTextColor(ContextCompat.getColor(getContext(), R.color.black));
            tv_tab1.setTextColor(ContextCompat.getColor(getContext(), R.color.color_525252));
            tv_line2.setVisibility(View.VISIBLE);
            tv_line1.setVisibility(View.INVISIBLE);

            tv_tab1.getPaint().setFakeBoldText(false);
            tv_tab2.getPaint().setFakeBoldText(true);

        }
    }

    private void initViewPager() {
        ArrayList<Fragment> list = new ArrayList<Fragment>();

        MyTabHot myTab1 = new MyTabHot();
        Bundle bundle1 = new Bundle();
        bundle1.putInt("tab", 0);
        bundle1.putBoolean("home", true);
        myTab1.setArguments(bundle1);

        MyTabHot myTab2 = new MyTabHot();
        Bundle bundle2 = new Bundle();
        bundle2.putInt("tab", 2);
        bundle2.putBoolean("home", true);
        myTab2.setArguments(bundle2);

        list.add(myTab1);
        list.add(myTab2);

        String[] titles = {"推荐", "关注"};

        MyAdapter adapter = new MyAdapter(getActivity().getSupportFragmentManager(), list, titles);
        viewpager1.setOffscreenPageLimit(3);
        viewpager1.setAdapter(adapter);
        viewpager1.setCurrentItem(0);
        tabLayout.setupWithViewPager(viewpager1);


        viewpager1.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageSelected(int position) {
                showTab();
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        ll_tab1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewpager1.setCurrentItem(0);
            }
        });
        ll_tab2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewpager1.setCurrentItem(1);
            }
        });

    }


    @Override
    protected void initData() {
        tabLayout.addOnTabSelectedListener(new TabLayout.BaseOnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {

                viewpager1.setCurrentItem(tab.getPosition());

                View customView = tab.getCustomView();
                if (customView != null && customView instanceof TextView) {

                    TextView textView = (TextView) customView;
                    textView.setTextSize(22);
                    textView.setTextColor(ContextCompat.getColor(getContext(), R.color.home_tab_selected));
                }


            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                View customView = tab.getCustomView();
                if (customView != null && customView instanceof TextView) {
                    TextView textView = (TextView) customView;
                    textView.setTextSize(18);
                    textView.setTextColor(ContextCompat.getColor(getContext(), R.color.home_tab_unselected));
                }

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        getCount();
    }

    public void getCount() {
        Map<String, Object> map = new HashMap<>();
        map.put("userId", UserUtil.getUserId(getContext()));
        RetrofitHttp.getInstance().Get("/dynamicCommentNotice/count?", map, new RetrofitHttp.Callback() {
            @Override
            public void onSuccess(String s) {
                RegisterBean registerBean = new Gson().fromJson(s, RegisterBean.class);
                if (registerBean.getCode() == 200) {
                    try {
                        JSONObject jsonObject = new JSONObject(registerBean.getData().toString());
                        int size = jsonObject.optInt("size");
                        if (size > 0) {
                            tv_msg_num.setText(size + "");
                            tv_msg_num.setVisibility(View.VISIBLE);
                        } else {
                            tv_msg_num.setVisibility(View.GONE);
                        }

                        EventBus.getDefault().post(new DynamicCountEvent(size));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    tv_msg_num.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFail(String s) {
                tv_msg_num.setVisibility(View.GONE);
            }
        });
    }

}
