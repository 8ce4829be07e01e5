/*
 * Searches the current user's card box by card name and lists the matches. Pressing the keyboard's
 * search action hides the soft keyboard and calls search. search rejects blank input with a toast;
 * otherwise it sends the user id and the typed name. A non-empty result installs a new vertical
 * SearchCallingAdapter whose item clicks open DialogUtil.showCallingDialog for the clicked entry.
 * An empty or null result shows the no-result layout instead, and a failed request shows a toast.
 */
package com.evneto.socialcontact.view.chatview.callingbox;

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

public class SearchCallingActivty extends AppCompatActivity {

    private RecyclerView search_calling_recyclerview;
    /**
     * Shown in place of the result list when a search finds nothing.
     */
    private RelativeLayout search_card_relateivelayout;
    private EditText edit_card_inform_search;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_calling_activty);
        StatusBarUtil.setImmersiveStatusBar(this,true);
        search_calling_recyclerview = findViewById(R.id.search_calling_recyclerview);
        search_card_relateivelayout = findViewById(R.id.search_card_relateivelayout);
        edit_card_inform_search = findViewById(R.id.inform_search);

        // Only the search action is consumed; other actions return false, so the editor's default
        // handling still runs.
        edit_card_inform_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // Hides the keyboard before the request is sent.
                    hideKeyboard(edit_card_inform_search);

                    //实现搜索方法
                    search();
                    return true;
                }
                return false;
            }
        });

    }

    /**
     * 隐藏键盘
     */
    public void hideKeyboard(View v) {
        // Uses v's window token to close the soft keyboard for the window that holds v.
        InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
    }


    private void search() {
        // Blank means empty after trim, so input of only spaces is rejected too.
        if (edit_card_inform_search.getText().toString().trim().equals("")){
            Toast.makeText(this,"不能为空",Toast.LENGTH_LONG).show();
        }else {
            Map<String,Object>map = new HashMap<>();
            map.put("currentUserId", UserUtil.getUserId(SearchCallingActivty.this));
            // The name is sent untrimmed, so leading or trailing spaces reach the query even
            // though the check above trimmed them.
            map.put("fromCardName",edit_card_inform_search.getText().toString());
            RetrofitHttp.getInstance().Get("cardBox/search?", map, new RetrofitHttp.Callback() {
                @Override
                public void onSuccess(String Data) {
                    Gson gson =new Gson();
                    SearchCallingBean bean = gson.fromJson(Data, SearchCallingBean.class);
                    List<SearchCallingBean.DataBean> list = bean.getData();
                    // Null and empty results both show the no-result layout and hide the list.
                    if (list==null||list.size()==0){
                     search_card_relateivelayout.setVisibility(View.VISIBLE);
                     search_calling_recyclerview.setVisibility(View.GONE);
                    }else {
                        SearchCallingAdapter adapter =new SearchCallingAdapter(SearchCallingActivty.this,list);
                        search_calling_recyclerview.setAdapter(adapter);
                        LinearLayoutManager linearLayoutManager=new LinearLayoutManager(SearchCallingActivty.this);
                        search_calling_recyclerview.setLayoutManager(linearLayoutManager);
                        search_card_relateivelayout.setVisibility(View.GONE);
                        search_calling_recyclerview.setVisibility(View.VISIBLE);
                        // Reuses CallingShowAdapter's listener interface. The position indexes the
                        // list captured from this reply.
                        adapter.setItemListener(new CallingShowAdapter.CallingItemListener() {
                            @Override
                            public void onItemClick(int position) {
                               SearchCallingBean.DataBean dataBean = list.get(position);
                                DialogUtil.showCallingDialog(getSupportFragmentManager(),dataBean);
                            }
                        });
                    }
                }

                @Override
                public void onFail(String error) {
                    Toast.makeText(SearchCallingActivty.this,"搜索失败",Toast.LENGTH_LONG).show();
                }
            });
        }
    }
}
