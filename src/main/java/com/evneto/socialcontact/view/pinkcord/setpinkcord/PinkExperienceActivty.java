/*
 * Lists the interests of the pink card named by the "UserCardId" extra, and opens the add screen
 * from its plus icon. The list is fetched in onResume rather than onCreate. That way it loads when
 * the screen first shows and again each time the add screen closes, picking up a newly saved
 * interest.
 */
package com.evneto.socialcontact.view.pinkcord.setpinkcord;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.evneto.socialcontact.R;
import com.evneto.socialcontact.adapter.pink.InteretSelectAdapter;
import com.evneto.socialcontact.bean.pinkbean.setpinkbean.InteretSelectBean;
import com.evneto.tool.RetrofitHttp.RetrofitHttp;
import com.evneto.tool.utils.StatusBarUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

//经历设置
public class PinkExperienceActivty extends AppCompatActivity {

    private ImageView pink_interest_back;
    private RecyclerView pink_interest_recy;
    private ImageView pink_add;
    /**
     * Replaced with each reply's data, which can be null or empty.
     */
    private List<InteretSelectBean.DataBean> list;
    private String pinkCardId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pink_experience_activty);
        //更改状态栏颜色
        StatusBarUtil.setImmersiveStatusBar(this, true);
        Intent intent=getIntent();
        pinkCardId=intent.getStringExtra("UserCardId");
        pink_interest_recy = findViewById(R.id.pink_interest_recy);
        pink_add = findViewById(R.id.pink_add);
        //点击返回
        pink_interest_back = findViewById(R.id.pink_interest_back);
        pink_interest_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        //点击+接口
        pink_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The add screen saves the interest to this card alone.
                Intent intent = new Intent(PinkExperienceActivty.this, PinkAddInterestActivty.class);
                intent.putExtra("UserCardId", pinkCardId);
                PinkExperienceActivty.this.startActivity(intent);
            }
        });

    }

    //解决回到数据.返回数据
    @Override
    protected void onResume() {
        super.onResume();

        Map<String, Object> map = new HashMap<>();
        map.put("pinkCardId", pinkCardId);
        // Each resume sends a fresh request. The reply builds a new adapter and a new layout
        // manager, replacing the old ones rather than updating them.
        RetrofitHttp.getInstance().Get("interestPoint/selectLs?", map, new RetrofitHttp.Callback() {
            @Override
            public void onSuccess(String s) {
                InteretSelectBean interetSelectBean = new Gson().fromJson(s, InteretSelectBean.class);
                list = interetSelectBean.getData();
                // The first id is logged only when the list has entries, which keeps get(0) away
                // from a null or empty list.
                if (list != null && !list.isEmpty()) {
                    Log.i("id",list.get(0).getId());
                }
                InteretSelectAdapter interetSelectAdapter = new InteretSelectAdapter(list,PinkExperienceActivty.this);
                pink_interest_recy.setAdapter(interetSelectAdapter);
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(PinkExperienceActivty.this);
                linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
                pink_interest_recy.setLayoutManager(linearLayoutManager);
            }
            // On failure nothing is replaced, so any list already shown stays on screen.
            @Override
            public void onFail(String exception) {

            }
        });
    }

}
