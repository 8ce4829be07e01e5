/*
 * Searches schools by name and shows the matches in a list, or shows an empty-state layout when
 * nothing is found. Each edit to the name field calls search with the field's full text. search
 * sends a GET request and, on success, replaces the list's adapter. A school DataBean posted on
 * the default EventBus also starts a search for that school's name. A button opens the screen for
 * adding a school.
 */
package com.evneto.socialcontact.view.bluecord;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.evneto.socialcontact.R;
import com.evneto.socialcontact.adapter.SchoolsAdapter;
import com.evneto.socialcontact.bean.bluebean.SchoolBean;
import com.evneto.socialcontact.bean.bluebean.SchoolsBean;
import com.evneto.tool.RetrofitHttp.RetrofitHttp;
import com.evneto.tool.utils.StatusBarUtil;

import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SchoolActivity extends AppCompatActivity {

    private EditText editText_school;
    private LinearLayout ll_back;
    private LinearLayout search_add;
    private RecyclerView recy_addschool;
    /**
     * Relative path of the search request; search sends it with a single schoolName parameter.
     */
    private String School_URL = "schoolPart/searchSchool";
    /**
     * Empty-state layout shown in place of the list when a search returns no schools.
     */
    private RelativeLayout relativeLayout;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_school);
        // This registration must be paired with the unregister in onDestroy; otherwise the default
        // bus keeps a reference to the finished activity and keeps delivering events to it.
        EventBus.getDefault().register(this);
        //把状态栏变透明色
        StatusBarUtil.setImmersiveStatusBar(this, true);

        editText_school = findViewById(R.id.et_name);
        ll_back = findViewById(R.id.ll_back);
        search_add = findViewById(R.id.search_add);
        recy_addschool = findViewById(R.id.recy_school);
        relativeLayout = findViewById(R.id.rela_layout);

        ll_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        search_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(SchoolActivity.this, AddschoolActivity.class);
                startActivity(intent);
            }
        });

        editText_school.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Reads the whole field, not just the changed range, so every keystroke sends a
                // query for the full text. Typing "ab" sends "a" and then "ab", and the list shows
                // whichever response is handled last. Clearing the field sends a search with an
                // empty name.
                String name = editText_school.getText().toString();
                search(name);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    private void search(String name) {
        final HashMap<String, Object> map = new HashMap<>();
        map.put("schoolName", name);
        Log.e("ddd", map.toString());
        RetrofitHttp.getInstance().Get(School_URL, map, new RetrofitHttp.Callback() {
            @Override
            public void onSuccess(String s) {
                Gson gson = new Gson();
                SchoolsBean bean = gson.fromJson(s, SchoolsBean.class);
                List<SchoolsBean.DataBean> data = bean.getData();
                // A missing data list and an empty one are treated the same way: the list is
                // hidden and the empty-state layout is shown.
                if (data == null || data.size() == 0) {
                    recy_addschool.setVisibility(View.GONE);
                    relativeLayout.setVisibility(View.VISIBLE);
                } else {
                    // Visibility is switched back in this branch, so a hit that follows an empty
                    // result brings the list back and hides the empty state.
                    LinearLayoutManager manager = new LinearLayoutManager(SchoolActivity.this);
                    manager.setOrientation(LinearLayoutManager.VERTICAL);
                    recy_addschool.setLayoutManager(manager);
                    SchoolsAdapter adapter = new SchoolsAdapter(data, SchoolActivity.this);
                    recy_addschool.setAdapter(adapter);
                    recy_addschool.setVisibility(View.VISIBLE);
                    relativeLayout.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFail(String msg) {
                // Failures are only logged, so the views keep the state left by the last
                // successful search.
                Log.e("ddd", msg);
            }
        });


    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void cardEvent(SchoolBean.DataBean dataBean) {
        String name = dataBean.getName();
        search(name);
    }


}
