/*
 * Lets the user pick a school by name, reusing the nickname search layout with a school hint. On
 * the search key with non-blank text, it hides the keyboard, sends a GET request with the school
 * name and puts a "不限" entry at the top of the returned list. Tapping a row posts that entry on
 * the default EventBus and closes the screen, so a subscriber elsewhere receives the choice. A
 * failed request leaves the screen unchanged.
 */
package com.evneto.socialcontact.view.bluecord.screen;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.evneto.socialcontact.R;
import com.evneto.socialcontact.bean.bluebean.SchoolsBean;
import com.evneto.tool.RetrofitHttp.RetrofitHttp;
import com.evneto.tool.utils.StatusBarUtil;
import com.luck.picture.lib.tools.ToastUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class SchoolSearchActivty extends AppCompatActivity {


    private TextView search_text_finish;
    private EditText searchview_edit;
    private RecyclerView blue_searchname_re;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Shares its layout with the nickname search screen, so the same view ids are looked up
        // here.
        setContentView(R.layout.activity_blue_search_name_activty);
        StatusBarUtil.setImmersiveStatusBar(this, true);//沉浸式

        search_text_finish = findViewById(R.id.search_text_finish);
        searchview_edit = findViewById(R.id.searchview_edit);
        searchview_edit.setHint("请输入学校名称");
        blue_searchname_re = findViewById(R.id.blue_searchname_re);
        // The layout manager is set once here, and each later search only swaps the adapter.
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        blue_searchname_re.setLayoutManager(manager);
        search_text_finish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });


        //点击键盘中的搜索键
        searchview_edit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    //隐藏手机软键盘
                    InputMethodManager imm = (InputMethodManager) searchview_edit.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    // Same blank check as the nickname search: a whitespace-only query only shows
                    // a toast.
                    if (TextUtils.isEmpty(searchview_edit.getText().toString().trim())) {
                        ToastUtils.s(SchoolSearchActivty.this, "请输入搜索内容");
                        return false;
                    }
                    search();

                    return true;
                }
                return false;
            }
        });


    }

    private void search() {
        // Only the school name is sent, with no paging parameters.
        Map<String, Object> map = new HashMap<>();

        map.put("schoolName", searchview_edit.getText().toString());

        RetrofitHttp.getInstance().Get("schoolPart/searchSchool", map, new RetrofitHttp.Callback() {
            @Override
            public void onSuccess(String string) {
                Gson gson = new Gson();
                List<SchoolsBean.DataBean> data = gson.fromJson(string, SchoolsBean.class).getData();
                // The placeholder has only a name and is inserted at index 0, so it is always the
                // first row whenever data is non-null; for example, a server result of [A, B]
                // becomes [不限, A, B].
                SchoolsBean.DataBean unlimited = new SchoolsBean.DataBean();
                unlimited.setName("不限");
                if (data != null) {
                    data.add(0,unlimited);
                }
                // Once the placeholder is inserted, size is at least 1 for any non-null data, so
                // zero matches still show a list holding only 不限.
                if (data != null && data.size()!=0) {
                    SchoolAdapter schoolAdapter = new SchoolAdapter(data);
                    blue_searchname_re.setAdapter(schoolAdapter);

                    blue_searchname_re.setVisibility(View.VISIBLE);
                    schoolAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                            //发送
                            EventBus.getDefault().post(data.get(position));
                            // Closing right after posting returns the user to the screen that
                            // opened the search.
                            finish();

                        }
                    });
                }

            }

            @Override
            public void onFail(String string) {

            }
        });
    }
}
