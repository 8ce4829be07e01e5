/*
 * Searches, by nickname, among the cards that a given card follows. The card id arrives as
 * "UserCardId" from MyAttentionActivity. Nothing is requested until the keyboard's search action
 * fires in et_search. The keyboard is then hidden, and getData sends the id and the typed text to
 * film/followSearch. The matches are bound to a fresh MyAttentionAdapter, and an empty container
 * is shown when nothing matches.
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
 * 搜索关注
 */
public class SearchAttentionActivity extends AppCompatActivity {
    private RecyclerView attention_re;
    private RelativeLayout my_attention_relative_vis, my_attention_relative_gone;
    /**
     * Card whose follow list is searched; it is read once in onCreate and reused for every search.
     */
    String orangeCardId;
    EditText et_search;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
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
                // Only the IME search action triggers a query, and returning true consumes it; any
                // other action returns false, so the framework handles it as usual.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // The keyboard is hidden before the request starts, so the results are not
                    // covered by it.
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
        // The text is read at submit time; an empty field sends an empty string, not null.
        map.put("cardNickname", et_search.getText().toString());
        RetrofitHttp.getInstance().Get("film/followSearch?", map, new RetrofitHttp.Callback() {
            @Override
            public void onSuccess(String json) {
                MyAttentionBean mADataBeans = new Gson().fromJson(json, MyAttentionBean.class);
                List<MyAttentionBean.DataBean> Data = mADataBeans.getData();
                if (Data != null && Data.size() > 0) {
                    // Unlike MyAttentionActivity, this adapter is not given the card flag or the
                    // card id, so it keeps whatever defaults it has.
                    MyAttentionAdapter myAttentionAdapter = new MyAttentionAdapter(Data, SearchAttentionActivity.this);
                    // Each search replaces the previous adapter and layout manager, and earlier
                    // results are dropped.
                    attention_re.setAdapter(myAttentionAdapter);
                    LinearLayoutManager c_manager = new LinearLayoutManager(SearchAttentionActivity.this);
                    c_manager.setOrientation(RecyclerView.VERTICAL);
                    attention_re.setLayoutManager(c_manager);
                    my_attention_relative_vis.setVisibility(View.VISIBLE);
                    my_attention_relative_gone.setVisibility(View.GONE);
                } else {
                    // No match, or a null list, hides the results container and shows the empty
                    // container.
                    my_attention_relative_vis.setVisibility(View.GONE);
                    my_attention_relative_gone.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFail(String error) {
                // Failure shows only a toast, so the results of an earlier search stay on screen.
                Toast.makeText(SearchAttentionActivity.this, "失败", Toast.LENGTH_LONG).show();

            }
        });
    }

    /**
     * 隐藏键盘
     */
    public void hideKeyboard(View v) {
        // The keyboard is dismissed using the window token of the given view; flag 0 requests no
        // special hide behaviour.
        InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
    }
}
