/*
 * Searches blue cards by nickname. When the keyboard's search action fires with non-blank text, it
 * hides the soft keyboard and sends a GET request with the current user's stored card id, page 1,
 * a page size of 50 and the typed nickname. It then shows the results in a two-column grid, or
 * shows the empty-state layout in place of the grid. Tapping the finish text closes the screen,
 * and a failed request changes nothing on screen.
 */
package com.evneto.socialcontact.view.bluecord.screen;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.evneto.socialcontact.R;
import com.evneto.socialcontact.adapter.screenadapter.BlueScreenAdapter;
import com.evneto.socialcontact.bean.bluebean.bluescreenbean.BlueScreenBean;
import com.evneto.tool.RetrofitHttp.RetrofitHttp;
import com.evneto.tool.utils.StatusBarUtil;
import com.luck.picture.lib.tools.ToastUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 通过昵称找蓝名片
 * */
public class BlueSearchNameActivty extends AppCompatActivity {


    private TextView search_text_finish;
    private EditText searchview_edit;
    private RecyclerView blue_searchname_re;
    /**
     * Empty-state layout, shown in place of the result grid when a search returns no entries.
     */
    private RelativeLayout blue_search_name_relativeLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_blue_search_name_activty);
        StatusBarUtil.setImmersiveStatusBar(this, true);//沉浸式

        search_text_finish = findViewById(R.id.search_text_finish);
        searchview_edit = findViewById(R.id.searchview_edit);
        blue_searchname_re = findViewById(R.id.blue_searchname_re);
        blue_search_name_relativeLayout = findViewById(R.id.Blue_Search_Name_RelativeLayout);
        search_text_finish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        String blueScreenId = getIntent().getStringExtra("blueScreenId");

        //点击键盘中的搜索键
        searchview_edit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search key is handled; any other action returns false so the editor
                // applies its default behaviour.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    //隐藏手机软键盘
                    InputMethodManager imm = (InputMethodManager) searchview_edit.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    // Blank or whitespace-only input only shows a toast and sends no request,
                    // while a valid query is sent untrimmed.
                    if (TextUtils.isEmpty(searchview_edit.getText().toString().trim())) {
                        ToastUtils.s(BlueSearchNameActivty.this, "请输入搜索内容");
                        return false;
                    }
                    search();

                    // Returning true marks the search action as consumed.
                    return true;
                }
                return false;
            }
        });


    }

    private void search() {
        //搜索用户
        SharedPreferences blueCardPrefs = getSharedPreferences("UserBlueCardId", MODE_PRIVATE);
        // Falls back to an empty string when no card id has been saved under this key.
        String BlueCardId = blueCardPrefs.getString("BlueCardId", "");
        Map<String, Object> map = new HashMap<>();
        map.put("currentBlueCard", BlueCardId);

        // Only the first page of up to 50 matches is requested, and no further pages are ever
        // loaded.
        map.put("pageNum", 1);
        map.put("pageSize", 50);

        map.put("nickName", searchview_edit.getText().toString());

        RetrofitHttp.getInstance().Get("blueCardES/search?", map, new RetrofitHttp.Callback() {
            @Override
            public void onSuccess(String string) {
                Gson gson = new Gson();
                BlueScreenBean blueScreenBean = gson.fromJson(string, BlueScreenBean.class);
                // A new adapter is built on every successful search, so earlier results are
                // replaced rather than appended.
                if (blueScreenBean != null && blueScreenBean.getData().getList().size() > 0) {
                    BlueScreenAdapter blueScreenAdapter = new BlueScreenAdapter(blueScreenBean.getData().getList(), BlueSearchNameActivty.this);
                    // A span count of 2 gives two cards per row, and the vertical orientation
                    // makes the rows scroll downward.
                    LinearLayoutManager linearLayoutManager = new GridLayoutManager(BlueSearchNameActivty.this, 2);

                    linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
                    blue_searchname_re.setAdapter(blueScreenAdapter);
                    blue_searchname_re.setLayoutManager(linearLayoutManager);

                    blue_search_name_relativeLayout.setVisibility(View.GONE);
                    blue_searchname_re.setVisibility(View.VISIBLE);


                } else {
                    // Reached when parsing yields null or the list is empty: the grid is hidden
                    // and the empty-state layout is shown.
                    blue_search_name_relativeLayout.setVisibility(View.VISIBLE);
                    blue_searchname_re.setVisibility(View.GONE);
                }

            }

            // Failures are ignored, so whatever the previous search displayed stays on screen.
            @Override
            public void onFail(String string) {

            }
        });
    }
}
