/*
 * Shows the experience entries of one blue card in a vertical list and lets the user open a screen
 * to add a new entry. The card id arrives as an Intent extra in onCreate and is kept in a field,
 * and getData sends it to the server. getData runs from onResume, so the list loads on first show
 * and reloads on each later resume, including after the add screen finishes.
 */
package com.evneto.socialcontact.view.bluecord;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.evneto.socialcontact.R;
import com.evneto.socialcontact.adapter.ExperienceAdapter;
import com.evneto.socialcontact.bean.bluebean.ExpreienceBean;
import com.evneto.tool.RetrofitHttp.RetrofitHttp;
import com.evneto.tool.utils.StatusBarUtil;

import java.util.HashMap;
import java.util.List;

public class ExperienceActivity extends AppCompatActivity {

    private RecyclerView recy_undergo;
    private ImageView experience_jia;
    private RelativeLayout experience_back_relativeLayout;
    /**
     * Read once from the "UserCardId" extra and null when that extra is absent; getData puts this
     * value into the query map unchanged.
     */
    private String blueCardId;

    @Override
    protected void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_experience);

        //拿到蓝卡的id数据
        blueCardId = getIntent().getStringExtra("UserCardId");

        //把状态栏透明化
        StatusBarUtil.setImmersiveStatusBar(this, true);

        recy_undergo = findViewById(R.id.recy_undergo);
        experience_jia = findViewById(R.id.experience_jia);
        experience_back_relativeLayout = findViewById(R.id.Experience_Back_RelativeLayout);

        experience_back_relativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        experience_jia.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ExperienceActivity.this,AddexperienceActivity.class);
                startActivity(intent);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Loading here instead of in onCreate is what makes a newly added experience appear when
        // the user comes back from AddexperienceActivity.
        getData();
    }

    private void getData(){
        final HashMap<String,Object> map = new HashMap<>();

        map.put("blueCardId",blueCardId);

        RetrofitHttp.getInstance().Get("blueCardExperience/findByBlueCardId?", map, new RetrofitHttp.Callback() {
            @Override
            public void onSuccess(String s) {
                Gson gson = new Gson();
                ExpreienceBean bean = gson.fromJson(s,ExpreienceBean.class);
                List<ExpreienceBean.DataBean> data = bean.getData();
                // Each successful response builds a fresh adapter over the parsed entries and
                // replaces the previous one, so the list shows only the latest response; because
                // onFail is empty, a failed request leaves the earlier list on screen.
                ExperienceAdapter adapter = new ExperienceAdapter(data,ExperienceActivity.this);
                recy_undergo.setAdapter(adapter);
                adapter.notifyDataSetChanged();
                LinearLayoutManager manager = new LinearLayoutManager(ExperienceActivity.this);
                recy_undergo.setLayoutManager(manager);
            }

            @Override
            public void onFail(String msg) {

            }
        });
    }
}
