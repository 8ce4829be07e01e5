package com.evneto.socialcontact.view;

import android.content.Intent;
import android.os.Bundle;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.evneto.advertisement.utils.UserUtil;
import com.evneto.event.MessageNoReadEvent;
import com.evneto.loc.LocationUtil;
import com.evneto.socialcontact.R;
import com.evneto.socialcontact.fragment.InformationPager;
import com.evneto.socialcontact.fragment.HomePager;
import com.evneto.socialcontact.fragment.MyPager;
import com.evneto.socialcontact.fragment.RecodPager;
import com.evneto.socialcontact.fragment.ShowPager;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The launcher. With no "userId" in "user_info" it opens sign-in; with one it shows the app's main
 * pages (ShowPager, InformationPager, RecodPager, MyPager, HomePager) under a bottom tab bar, one
 * tab a page, the messages tab with the unread count that InformationPager reports, and starts
 * locating the user.
 */
public class MainActivity extends AppCompatActivity {
    private final List<Fragment> pages = new ArrayList<>();
    private RadioGroup tabs;
    private RadioButton messagesTab;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (UserUtil.getUserId(this) == null) {
            startActivity(new Intent(this, InformationActivity.class));
            finish();
            return;
        }
        setContentView(R.layout.activity_main);
        LocationUtil.startLocation(this);
        tabs = findViewById(R.id.main_tabs);
        tabs.setOnCheckedChangeListener((group, checkedId) -> showPage(checkedId - 1));
        addPage("发现", new ShowPager());
        messagesTab = addPage("消息", new InformationPager());
        addPage("通讯录", new RecodPager());
        addPage("动态", new MyPager());
        addPage("我的", new HomePager());
        tabs.check(1);
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void messageNoReadEvent(MessageNoReadEvent event) {
        messagesTab.setText(event.getNum() > 0 ? "消息(" + event.getNum() + ")" : "消息");
    }

    private RadioButton addPage(String title, Fragment page) {
        pages.add(page);
        RadioButton tab = new RadioButton(this);
        tab.setId(pages.size());
        tab.setText(title);
        tabs.addView(tab, new RadioGroup.LayoutParams(0, RadioGroup.LayoutParams.WRAP_CONTENT, 1));
        return tab;
    }

    private void showPage(int index) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (Fragment page : pages) {
            if (page.isAdded()) {
                transaction.hide(page);
            }
        }
        Fragment page = pages.get(index);
        if (page.isAdded()) {
            transaction.show(page);
        } else {
            transaction.add(R.id.main_content, page);
        }
        transaction.commitNow();
    }
}
