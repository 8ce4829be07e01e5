/*
 * Shows the settings screen for one item described by a MeaPager passed in the "pager" extra: a
 * title and name taken from it, and three text rows listing which of three content kinds each of
 * three flag groups allows. Tapping the name row or one of the three permission rows opens another
 * screen and hands on the current pager. Other screens report back through EventBus: a name event
 * edits the held pager in place, an admin event replaces it, and either one redraws the title,
 * name and rows. The rows are also redrawn on every resume.
 */
package com.evneto.socialcontact.view.mea.setmea.interfaces;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evneto.event.MeaAdmEvent;
import com.evneto.event.MeaCardNameEvent;
import com.evneto.socialcontact.R;
import com.evneto.socialcontact.bean.MeaPager;
import com.evneto.socialcontact.view.mea.setmea.AdministratorsLimitsActivty;
import com.evneto.socialcontact.view.mea.setmea.SetMeaNickNameActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class InterfaceTwoActivty extends AppCompatActivity {

    private RelativeLayout text_view;
    private ImageView mea_invitationtwo_back;
    /**
     * ButterKnife binds these three rows and showCheck fills them; the other views are looked up
     * by hand in onCreate.
     */
    @BindView(R.id.tv_view)
    TextView tv_view;
    @BindView(R.id.tv_badge)
    TextView tv_badge;
    @BindView(R.id.tv_other)
    TextView tv_other;
    TextView tv_title;
    TextView tv_name;

    /**
     * Every listener and event handler reads this. It is read from the intent once, and after that
     * only the two subscribers change it.
     */
    MeaPager pager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_interface_two_activty);
        // Registration here is paired with unregister in onDestroy, so events arrive for the whole
        // life of the screen.
        EventBus.getDefault().register(this);
        ButterKnife.bind(this);
        // Needs a "pager" extra holding a MeaPager, because showData reads it right after.
        pager = (MeaPager) getIntent().getExtras().getSerializable("pager");
        tv_title = findViewById(R.id.tv_title);
        tv_name = findViewById(R.id.tv_name);
        mea_invitationtwo_back = findViewById(R.id.mea_invitationtwo_back);
        text_view = findViewById(R.id.text_view);
        // showData runs only after tv_title and tv_name are found, since it writes into both.
        showData();
        setListener();
    }

    private void setListener() {
        findViewById(R.id.rl_name).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(InterfaceTwoActivty.this, SetMeaNickNameActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("pager", pager);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
        text_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The three permission rows open the same screen and differ only in the type
                // extra: 0 for this row, then 1 and 2 for the next two.
                startPower(0);
            }
        });
        findViewById(R.id.rl_zhang).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startPower(1);
            }
        });
        findViewById(R.id.rl_pt).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startPower(2);
            }
        });

        mea_invitationtwo_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * Packs the current pager and the row's type into the intent, so the opened screen gets both
     * from one set of extras.
     */
    private void startPower(int type) {
        Intent intent = new Intent(InterfaceTwoActivty.this, AdministratorsLimitsActivty.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("pager", pager);
        intent.putExtras(bundle);
        intent.putExtra("type", type);
        startActivity(intent);
    }

    private void showData() {
        // The title is the name with the 设置 suffix appended; the name row shows the name alone.
        tv_title.setText(pager.getName() + "设置");
        tv_name.setText(pager.getName());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setNameEvent(MeaCardNameEvent event) {
        pager.setName(event.getName());
        showData();
        showCheck();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void adminEvent(MeaAdmEvent event) {
        pager = event.getPager();
        showData();
        showCheck();
    }

    /**
     * 显示选中
     */
    private void showCheck() {
        // Each row joins, in fixed order, the labels whose flag equals 0, with "/" between them.
        // For example, article 0, topic 1 and post 0 build "文章/帖子/", which is trimmed to "文章/帖子".
        // If no flag is 0, the string stays "" and the row is blank.
        String txt1="";
        if (pager.getHasAdminArticle()==0){ // 文章
            txt1+="文章"+"/";
        }
        if (pager.getHasAdminTopic()==0){ // 话题
            txt1+="话题"+"/";
        }
        if (pager.getHasAdminTiezi()==0){ // 帖子
            txt1+="帖子"+"/";
        }
        // The trailing slash is cut only when something was added, because substring(0, -1) on an
        // empty string would throw.
        if (!TextUtils.isEmpty(txt1)){
            txt1 = txt1.substring(0,txt1.length()-1);
        }
        tv_view.setText(txt1);

        // Same pattern for the badge flag group.
        String txt2="";
        if (pager.getHasBadgeArticle()==0){
            txt2+="文章"+"/";
        }
        if (pager.getHasBadgeTopic()==0){
            txt2+="话题"+"/";
        }
        if (pager.getHasBadgeTiezi()==0){
            txt2+="帖子"+"/";
        }
        if (!TextUtils.isEmpty(txt2)){
            txt2 = txt2.substring(0,txt2.length()-1);
        }
        tv_badge.setText(txt2);

        // Same pattern for the ordinary-people flag group.
        String txt3="";
        if (pager.getHasOrdinaryPeopleArticle()==0){
            txt3+="文章"+"/";
        }
        if (pager.getHasOrdinaryPeopleTopic()==0){
            txt3+="话题"+"/";
        }
        if (pager.getHasOrdinaryPeopleTiezi()==0){
            txt3+="帖子"+"/";
        }
        if (!TextUtils.isEmpty(txt3)){
            txt3 = txt3.substring(0,txt3.length()-1);
        }
        tv_other.setText(txt3);
    }

    @Override
    protected void onResume() {
        super.onResume();
        showCheck();
    }
}
