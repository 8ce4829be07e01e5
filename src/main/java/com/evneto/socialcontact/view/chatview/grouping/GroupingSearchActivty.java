/*
 * Searches the user's collaboration groups by name. onCreate reads the userId from the "user_info"
 * preferences once and listens for the keyboard's search action. On that action it hides the
 * keyboard and rejects blank input with a toast; otherwise it posts myMapGroup with the trimmed
 * group name, page 1 and size 100. Results appear through GroupingShowAdapter, an empty response
 * shows the empty-state layout, and a failure hides the list and shows a toast.
 */
package com.evneto.socialcontact.view.chatview.grouping;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.evneto.socialcontact.R;
import com.evneto.socialcontact.adapter.groupingadapter.GroupingShowAdapter;
import com.evneto.socialcontact.bean.groupingbean.MapGroupingShowBean;
import com.evneto.tool.RetrofitHttp.RetrofitHttp;
import com.evneto.tool.utils.StatusBarUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GroupingSearchActivty extends AppCompatActivity {
    private ImageView add_friend_search;
    private EditText grouping_search_edit;
    /**
     * Holds the search results; it is hidden when a search finds nothing or fails.
     */
    private RecyclerView grouping_search_recyclerview;
    /**
     * Empty-state layout for a search that returns no records.
     */
    private RelativeLayout grouping_search_lin;
    private TextView grouping_search_text_cancel;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_grouping_search_activty);
        StatusBarUtil.setImmersiveStatusBar(this, true);
        SharedPreferences sharedPreferences = getSharedPreferences("user_info", MODE_PRIVATE);
        // Read once here, so every search in this activity uses the same userId; it is null if
        // none was saved.
        String userId = sharedPreferences.getString("userId", null);
        StatusBarUtil.setImmersiveStatusBar(this, true);
        grouping_search_recyclerview = findViewById(R.id.grouping_search_recyclerview);
        grouping_search_edit = findViewById(R.id.addfriend_edit_search);
        add_friend_search = findViewById(R.id.add_friend_search);
        grouping_search_lin = findViewById(R.id.grouping_search_lin);
        grouping_search_text_cancel = findViewById(R.id.grouping_search_text_cancel);
        grouping_search_text_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        grouping_search_edit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search action is handled; returning false for any other action lets the
                // editor apply its default behaviour.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    ((InputMethodManager) grouping_search_edit.getContext().getSystemService(INPUT_METHOD_SERVICE))
                            .hideSoftInputFromWindow(GroupingSearchActivty.this.getCurrentFocus()
                                    .getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS); //隐藏键盘
                    // The keyboard is hidden before this check, so it closes even when the input
                    // is rejected. Text made only of whitespace trims to "" and counts as empty.
                    if (grouping_search_edit.getText().toString().trim().equals("")) { //非空验证
                        Toast.makeText(GroupingSearchActivty.this, "不能为空", Toast.LENGTH_LONG).show();
                    } else {
                        //搜索框有字，搜索展示接口
                    Map<String,Object> map = new HashMap<>();
                    // The trimmed text is sent, so leading and trailing spaces do not affect the
                    // match.
                    map.put("groupName",grouping_search_edit.getText().toString().trim());
                    map.put("current",1);
                    map.put("userId",userId);
                    // The search asks for up to 100 matches on page 1, while the main group list
                    // loads only 20.
                    map.put("size",100);
                        RetrofitHttp.getInstance().post("map/mapGroup/myMapGroup?", map, new RetrofitHttp.Callback() {
                        @Override
                        public void onSuccess(final String str) {
                            MapGroupingShowBean mapGroupingShowBean = new Gson().fromJson(str, MapGroupingShowBean.class);
                            List<MapGroupingShowBean.DataBean.RecordsBean> records = mapGroupingShowBean.getData().getRecords();
                            // Null or empty records show the empty-state layout instead of the
                            // list.
                            if (records == null || records.size() == 0){
                                grouping_search_recyclerview.setVisibility(View.GONE);
                                grouping_search_lin.setVisibility(View.VISIBLE);
                            }else {
                                // Each search builds a new adapter, so earlier results are fully
                                // replaced.
                                GroupingShowAdapter groupingShowAdapter = new GroupingShowAdapter(GroupingSearchActivty.this, records);
                                grouping_search_recyclerview.setAdapter(groupingShowAdapter);
                                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(GroupingSearchActivty.this);
                                grouping_search_recyclerview.setLayoutManager(linearLayoutManager);
                                grouping_search_recyclerview.setVisibility(View.VISIBLE);
                                grouping_search_lin.setVisibility(View.GONE);
                            }
                            }

                        @Override
                        public void onFail(String str) {
                            // On failure only the list is hidden; the empty-state layout keeps
                            // whatever visibility it had before.
                            grouping_search_recyclerview.setVisibility(View.GONE);
                            Toast.makeText(GroupingSearchActivty.this, "搜索失败", Toast.LENGTH_SHORT).show();
                        }
                    });
                    }
                    // Returning true marks the search action as handled, including when blank
                    // input was rejected.
                    return true;
                }
                return false;
            }
        });
    }
}
