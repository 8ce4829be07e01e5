/*
 * Lets the user look up a department or note entry by name and shows the matches. Every text
 * change in the name field calls search, which sends the text as partName with pid -1 to the
 * part-search endpoint. Depending on whether data comes back, it shows either the result list or
 * the relay_yxx layout. The add link opens AddschoolActivity with a hint. When that screen posts a
 * SchoolBean.DataBean on the EventBus, cardEvent runs search with the new name.
 */
package com.evneto.socialcontact.view.bluecord;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.evneto.socialcontact.R;
import com.evneto.socialcontact.adapter.YXAdapter;
import com.evneto.socialcontact.bean.bluebean.SchoolBean;
import com.evneto.socialcontact.bean.bluebean.YxBean;
import com.evneto.tool.RetrofitHttp.RetrofitHttp;
import com.evneto.tool.utils.StatusBarUtil;

import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AddepartmentActivty extends AppCompatActivity{
    private RelativeLayout addyx_backx;
    private RecyclerView recyclerView_yxx;
    private RelativeLayout relay_yxx;
    private EditText editText_yxx;
    private TextView searchyxx_add;
    private String YX_URL = "schoolPart/searchPart";


    @Override
    protected void onCreate(Bundle savedInstanceStatex) {
        super.onCreate(savedInstanceStatex);
        setContentView(R.layout.activity_addepartment_activty);
        // Kept registered until onDestroy, so cardEvent still receives the entry posted by
        // AddschoolActivity while this screen is covered by it.
        EventBus.getDefault().register(this);
        StatusBarUtil.setImmersiveStatusBar(AddepartmentActivty.this,true);
        addyx_backx = findViewById(R.id.Addepartment_Back_RelativeLayout);
        recyclerView_yxx = findViewById(R.id.recy_yx);
        relay_yxx = findViewById(R.id.relayxx_layout);
        editText_yxx = findViewById(R.id.et_name);
        searchyxx_add = findViewById(R.id.searchyxx_add);
        addyx_backx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AddepartmentActivty.this.finish();
            }
        });
        searchyxx_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(AddepartmentActivty.this,AddschoolActivity.class);
                // AddschoolActivity reads this extra and sets it as its input hint, so that screen
                // is used here to enter a new department.
                intent.putExtra("hint","请输入备注/院系");
                startActivity(intent);
            }
        });



        editText_yxx.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Reads the field rather than s, but both hold the same full text. Each keystroke,
                // including a deletion, sends a fresh query, and clearing the field searches for
                // an empty name.
                String editValue = editText_yxx.getText().toString();
                search(editValue);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });


    }

    private void search(String s){
        HashMap<String, Object> data = new HashMap<>();
        data.put("partName", s);
        // pid is the fixed value -1, matching the "-1" that AddschoolActivity and
        // AddexperienceActivity send when creating entries.
        data.put("pid",-1);
        RetrofitHttp.getInstance().Get(YX_URL, data, new RetrofitHttp.Callback() {


            @Override
            public void onSuccess(String result) {
                final Gson gson = new Gson();
                YxBean yxBean = gson.fromJson(result,YxBean.class);
                List<YxBean.DataBean> dataBeans = yxBean.getData();
                // A null list and an empty list both count as no match. In either case the list is
                // hidden and relay_yxx is shown instead.
                if (dataBeans != null && dataBeans.size() != 0){
                    // Each non-empty response builds a new layout manager and YXAdapter around
                    // that list, replacing whatever the previous query displayed.
                    LinearLayoutManager linearLayoutManager_yx = new LinearLayoutManager(AddepartmentActivty.this);
                    linearLayoutManager_yx.setOrientation(RecyclerView.VERTICAL);
                    recyclerView_yxx.setLayoutManager(linearLayoutManager_yx);
                    YXAdapter yxAdapter = new YXAdapter(dataBeans,AddepartmentActivty.this);
                    recyclerView_yxx.setAdapter(yxAdapter);
                    recyclerView_yxx.setVisibility(View.VISIBLE);
                    relay_yxx.setVisibility(View.GONE);

                }else {

                    recyclerView_yxx.setVisibility(View.GONE);
                    relay_yxx.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFail(String error) {

            }
        });
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Paired with the register call in onCreate; without it the bus would keep a reference to
        // the destroyed activity and keep delivering events to it.
        EventBus.getDefault().unregister(this);
    }
    /**
     * Delivered on the main thread. It re-runs the search with the name of the entry just inserted
     * by AddschoolActivity, so the new entry appears in the list.
     */
    @Subscribe (threadMode = ThreadMode.MAIN)
    public void cardEvent(SchoolBean.DataBean schoolBean) {
        search(schoolBean.getName());
    }
}
