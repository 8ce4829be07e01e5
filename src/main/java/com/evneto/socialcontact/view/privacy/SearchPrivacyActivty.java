/*
 * Searches the user's hidden box by card name and lists the matches. Pressing the keyboard's
 * search action hides the keyboard and calls search(), which trims the typed text, rejects an
 * empty query with a toast, and otherwise sends the user id and keyword to secretBox/search. A
 * non-empty result replaces the list and hides the empty-state layout, and an empty one does the
 * reverse. Tapping a result opens a calling dialog for that entry.
 */
package com.evneto.socialcontact.view.privacy;

import android.content.Context;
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
import com.evneto.advertisement.utils.UserUtil;
import com.evneto.socialcontact.DialogUtil;
import com.evneto.socialcontact.R;
import com.evneto.socialcontact.adapter.communicate.CallingShowAdapter;
import com.evneto.socialcontact.adapter.communicate.SearchCallingAdapter;
import com.evneto.socialcontact.bean.calling.SearchCallingBean;
import com.evneto.tool.RetrofitHttp.RetrofitHttp;
import com.evneto.tool.utils.StatusBarUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SearchPrivacyActivty extends AppCompatActivity {

    private RecyclerView search_privacy_recyclerview;

    private  EditText searchEdit;

    /**
     * Empty-state layout, shown instead of the list when a search returns nothing.
     */
    private RelativeLayout search_privacy_relativelayout;

    /**
     * Text button that closes the screen.
     */
    private TextView search_text_finish;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_privacy_activty);
        StatusBarUtil.setImmersiveStatusBar(this,true);

        searchEdit = findViewById(R.id.searchview_edit);
        searchEdit.setHint("搜索");

        search_privacy_recyclerview = findViewById(R.id.search_privacy_recyclerview);
        search_privacy_relativelayout = findViewById(R.id.search_privacy_relativelayout);

        search_text_finish = findViewById(R.id.search_text_finish);

        search_text_finish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        searchEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

                // Only the search action is handled and consumed. Other editor actions return
                // false so the system handles them as usual.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    //开放搜索接口
                    //限制搜索条件不能为空
                    InputMethodManager imm =(InputMethodManager)searchEdit.getContext().
                            getSystemService(Context.INPUT_METHOD_SERVICE);
                    // The keyboard is hidden before the query runs, even when the query is then
                    // rejected as empty.
                    imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),InputMethodManager.HIDE_NOT_ALWAYS);

                    search();
                    return true;
                }
                return false;
            }
        });

    }

    private void search(){
        String keyword = searchEdit.getText().toString().trim();
        // After trimming, input made only of spaces also counts as empty, so no request is sent.
        if(keyword.equals("")){
            Toast.makeText(this,"不能为空", Toast.LENGTH_LONG).show();
        }else{
            Map<String,Object> param = new HashMap<>();
            param.put("currentUserId", UserUtil.getUserId(this));
            param.put("fromCardName",keyword);

            RetrofitHttp.getInstance().Get("secretBox/search?", param, new RetrofitHttp.Callback() {
                @Override
                public void onSuccess(String json) {
                    Gson gson = new Gson();
                    SearchCallingBean bean = gson.fromJson(json, SearchCallingBean.class);
                    List<SearchCallingBean.DataBean> list = bean.getData();
                    // A null or empty data list goes to the empty-state branch.
                    if(list != null && list.size() > 0){
                        SearchCallingAdapter adapter = new SearchCallingAdapter(SearchPrivacyActivty.this, list);
                        // Each search builds a new adapter and layout manager, replacing the
                        // previous results entirely.
                        search_privacy_recyclerview.setAdapter(adapter);
                        LinearLayoutManager manager = new LinearLayoutManager(SearchPrivacyActivty.this);
                        manager.setOrientation(RecyclerView.VERTICAL);
                        search_privacy_recyclerview.setLayoutManager(manager);



                        search_privacy_recyclerview.setVisibility(View.VISIBLE);
                        search_privacy_relativelayout.setVisibility(View.GONE);

                        adapter.setItemListener(new CallingShowAdapter.CallingItemListener() {
                            @Override
                            public void onItemClick(int pos) {
                                // pos indexes the same list that was given to the adapter, so the
                                // dialog receives the entry the user tapped.
                                DialogUtil.showCallingDialog(getSupportFragmentManager(),list.get(pos));
                            }
                        });


                    }else{
                        search_privacy_recyclerview.setVisibility(View.GONE);
                        search_privacy_relativelayout.setVisibility(View.VISIBLE);
                    }


                }

                @Override
                public void onFail(String error) {

                }
            });
        }
    }

}
