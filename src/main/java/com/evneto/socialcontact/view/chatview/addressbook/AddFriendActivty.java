/*
 * Looks up contacts by a typed phone number or account and lists the matches. The keyboard's
 * search action hides the keyboard and calls search. search trims and checks the text, then
 * queries imContactRequest/searchContact with the current user id and the keyword. The reply
 * either fills the list through a new SearchFriendAdapter or swaps in the empty-state layout.
 * Nothing is kept between searches: each answer replaces the previous one on screen.
 */
package com.evneto.socialcontact.view.chatview.addressbook;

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
import com.evneto.socialcontact.R;
import com.evneto.socialcontact.adapter.chatview.SearchFriendAdapter;
import com.evneto.socialcontact.bean.addfriendbean.SearchFriendBean;
import com.evneto.tool.RetrofitHttp.RetrofitHttp;
import com.evneto.tool.utils.StatusBarUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 添加好友: the keyboard's search key finds the cards bound to the phone number or account typed
 * (as their owners bound them on the account page). A card found opens its page, where the friend
 * request is sent. Opened from the contacts page and from the friend requests, with no extras.
 */
public class AddFriendActivty extends AppCompatActivity {

    private EditText addfriend_editinform_search;
    private RecyclerView add_friend_recy;
    /**
     * This is the empty-state layout, shown in place of add_friend_recy when a search finds
     * nothing.
     */
    private RelativeLayout add_friend_relative;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_friend_activty);
        StatusBarUtil.setImmersiveStatusBar(this, true);
        addfriend_editinform_search = findViewById(R.id.searchview_edit);
        // The search box layout is shared, so its hint is set here.
        addfriend_editinform_search.setHint("手机号/账号");
        add_friend_recy = findViewById(R.id.add_friend_recy);
        add_friend_relative = findViewById(R.id.add_friend_relative);
        findViewById(R.id.search_text_finish).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        addfriend_editinform_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search action is handled; returning false for other actions leaves them
                // to the editor's default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    InputMethodManager imm = (InputMethodManager) addfriend_editinform_search.getContext()
                            .getSystemService(Context.INPUT_METHOD_SERVICE);
                    // The window token comes from the focused view, and the keyboard is hidden
                    // before the request starts.
                    imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    search();
                    return true;
                }
                return false;
            }
        });
    }

    private void search() {
        // The text is trimmed, so a keyword of only spaces counts as empty and is refused with a
        // toast before any request.
        String keyword = addfriend_editinform_search.getText().toString().trim();
        if (keyword.equals("")) {
            Toast.makeText(this, "不能为空", Toast.LENGTH_LONG).show();
            return;
        }
        Map<String, Object> map = new HashMap<>();
        // The searcher's own user id goes along with the keyword.
        map.put("userId", UserUtil.getUserId(this));
        map.put("keyword", keyword);
        RetrofitHttp.getInstance().Get("imContactRequest/searchContact?", map, new RetrofitHttp.Callback() {
            @Override
            public void onSuccess(String json) {
                // Gson maps the whole reply, and only its data list is read.
                List<SearchFriendBean.DataBean> list = new Gson().fromJson(json, SearchFriendBean.class).getData();
                // Nothing found shows the empty-state layout in place of the list.
                if (list == null || list.size() == 0) {
                    // A later empty answer hides a list that an earlier search filled.
                    add_friend_recy.setVisibility(View.GONE);
                    add_friend_relative.setVisibility(View.VISIBLE);
                } else {
                    // Each non-empty answer sets a new layout manager and adapter, replacing the
                    // previous search's list.
                    add_friend_recy.setLayoutManager(new LinearLayoutManager(AddFriendActivty.this));
                    add_friend_recy.setAdapter(new SearchFriendAdapter(list, AddFriendActivty.this));
                    add_friend_recy.setVisibility(View.VISIBLE);
                    add_friend_relative.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFail(String error) {

            }
        });
    }
}
