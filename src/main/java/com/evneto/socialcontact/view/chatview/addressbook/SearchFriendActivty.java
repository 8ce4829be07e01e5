/*
 * Searches the user's contacts by nickname when the keyboard's search action is pressed. The user
 * id is read once from the user_info preferences in onCreate and captured by the listener. A blank
 * query only shows a toast. Otherwise the text is sent to the contact search endpoint, and the
 * response switches between an empty-result view and a list filled by QueryFriendAdapter.
 */
package com.evneto.socialcontact.view.chatview.addressbook;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.evneto.socialcontact.R;
import com.evneto.socialcontact.adapter.communicate.QueryFriendAdapter;
import com.evneto.socialcontact.bean.communicatebean.QueryFriendBean;
import com.evneto.socialcontact.search.CommunicationLin;
import com.evneto.tool.RetrofitHttp.RetrofitHttp;
import com.evneto.tool.utils.StatusBarUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SearchFriendActivty extends AppCompatActivity {
    private TextView inform_search;
    private CommunicationLin search_friend_lin;
    private RecyclerView search_friend_re;
    private boolean is = true;
    private RelativeLayout search_friend_relative;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_friend_activty);
        StatusBarUtil.setImmersiveStatusBar(this,true);
        inform_search = findViewById(R.id.inform_search);
        search_friend_lin = findViewById(R.id.search_friend_lin);
        search_friend_re = findViewById(R.id.search_friend_re);
        search_friend_relative = findViewById(R.id.search_friend_relative);

        SharedPreferences userInfo = this.getSharedPreferences("user_info", Context.MODE_PRIVATE);
        // Null when no userId is stored; that null is then put into the request map as it is.
        String userId  = userInfo.getString("userId",null);

        //搜索框enter键
        inform_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                //点击搜索的时候，隐藏软件盘
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // 在这个地方写要在轻敲键盘上的搜索按钮之后进行的动作
                    InputMethodManager imm = (InputMethodManager)inform_search.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    // Hides the keyboard using the window token of whichever view currently has
                    // focus.
                    imm.hideSoftInputFromWindow( getCurrentFocus().getWindowToken(),
                            InputMethodManager.HIDE_NOT_ALWAYS );
                    //关键词为空示例，搜索提示
                    if (inform_search.getText().toString().trim().equals("")){
                        Toast.makeText(SearchFriendActivty.this,"不能为空",Toast.LENGTH_LONG).show();
                    }else {
                        //按照名字查询
                        Map<String,Object> map = new HashMap<>();
                        map.put("nickName",inform_search.getText().toString());
                        //当前用户id
                        map.put("userId",userId);
                        RetrofitHttp.getInstance().Get("imContact/findContactByNickName?", map, new RetrofitHttp.Callback() {
                            @Override
                            public void onSuccess(String response) {
                                QueryFriendBean queryFriendBean = new Gson().fromJson(response, QueryFriendBean.class);
                                List<QueryFriendBean.DataBean> data = queryFriendBean.getData();
                                // Null and empty results both show search_friend_relative in place
                                // of the list.
                                if (data == null || data.size() == 0){
                                    //显示第一个
                                    search_friend_relative.setVisibility(View.VISIBLE);
                                    search_friend_re.setVisibility(View.GONE);
                                }else {
                                    //显示第二个
                                    QueryFriendAdapter queryFriendAdapter = new QueryFriendAdapter(data,SearchFriendActivty.this);
                                    search_friend_re.setAdapter(queryFriendAdapter);
                                    LinearLayoutManager layoutManager = new LinearLayoutManager(SearchFriendActivty.this);
                                    search_friend_re.setLayoutManager(layoutManager);
                                    search_friend_relative.setVisibility(View.GONE);
                                    search_friend_re.setVisibility(View.VISIBLE);
                                }
                            }

                            @Override
                            public void onFail(String response) {

                            }
                        });
                    }
                    // Marks the search action as consumed, whether the query was blank or not.
                    return true;
                }
                return false;
            }
        });
    }
}
