/*
 * Searches, by nickname, among the fans of a given card. It works like SearchAttentionActivity and
 * reuses that screen's layout. The card id comes from the "UserCardId" extra set by MyFansActivty.
 * The keyboard search action hides the keyboard and calls getData, which sends the id and the
 * typed text to film/fansSearch. The matches are bound to a new MyAttentionAdapter, or the empty
 * container is shown.
 */
package com.evneto.socialcontact.view.orangecard.attention;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.evneto.socialcontact.R;
import com.evneto.socialcontact.adapter.attention.MyAttentionAdapter;
import com.evneto.socialcontact.bean.flatboxbean.MyAttentionBean;
import com.evneto.tool.RetrofitHttp.RetrofitHttp;
import com.evneto.tool.utils.StatusBarUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 搜索粉丝
 */
public class SearchFansActivity extends AppCompatActivity {
    private RecyclerView attention_re;
    private RelativeLayout my_attention_relative_vis, my_attention_relative_gone;
    /**
     * Card whose fans are searched; it is read from the Intent once and sent with every query.
     */
    String orangeCardId;
    EditText et_search;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout resource is shared with the follow search, so this screen depends on the same
        // view ids existing there.
        setContentView(R.layout.activity_search_attention);
        StatusBarUtil.setImmersiveStatusBar(this, true);
        Intent intent = getIntent();
        orangeCardId = intent.getStringExtra("UserCardId");
        attention_re = findViewById(R.id.attention_re);
        my_attention_relative_vis = findViewById(R.id.my_attention_relative_vis);
        my_attention_relative_gone = findViewById(R.id.my_attention_relative_gone);
        et_search = findViewById(R.id.et_search);
        findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        et_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search action starts a query and returns true; other editor actions
                // return false and keep their default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // The keyboard is hidden first, then the request is sent with the current
                    // text.
                    hideKeyboard(et_search);
                    getData();
                    return true;
                }
                return false;
            }
        });
    }

    private void getData() {
        Map<String, Object> map = new HashMap<>();
        map.put("orangeIdCurrent", orangeCardId);
        // The nickname is whatever the field holds when search is pressed; for example, an empty
        // field sends "".
        map.put("cardNickname", et_search.getText().toString());
        RetrofitHttp.getInstance().Get("film/fansSearch?", map, new RetrofitHttp.Callback() {
            @Override
            public void onSuccess(String json) {
                MyAttentionBean mADataBeans = new Gson().fromJson(json, MyAttentionBean.class);
                List<MyAttentionBean.DataBean> Data = mADataBeans.getData();
                if (Data != null && Data.size() > 0) {
                    // The adapter gets neither setFans(true) nor the card flag and card id, unlike
                    // in MyFansActivty, so it runs with its own defaults.
                    MyAttentionAdapter myAttentionAdapter = new MyAttentionAdapter(Data, SearchFansActivity.this);
                    // Every search installs a new adapter and layout manager in place of the
                    // previous ones.
                    attention_re.setAdapter(myAttentionAdapter);
                    LinearLayoutManager c_manager = new LinearLayoutManager(SearchFansActivity.this);
                    c_manager.setOrientation(RecyclerView.VERTICAL);
                    attention_re.setLayoutManager(c_manager);
                    my_attention_relative_vis.setVisibility(View.VISIBLE);
                    my_attention_relative_gone.setVisibility(View.GONE);
                } else {
                    // A null or 0-entry result hides the list container and shows the empty
                    // container.
                    my_attention_relative_vis.setVisibility(View.GONE);
                    my_attention_relative_gone.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFail(String error) {
                // Only a toast appears on failure; the visibility of both containers stays as it
                // was.
                Toast.makeText(SearchFansActivity.this, "失败", Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * 隐藏键盘
     */
    public void hideKeyboard(View v) {
        // The keyboard is closed through the InputMethodManager, using the view's window token
        // with flag 0.
        InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
    }
}
