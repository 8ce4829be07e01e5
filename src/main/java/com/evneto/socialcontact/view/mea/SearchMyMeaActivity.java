/*
 * Searches the current user's shared cards by nickname and lists the results in two sections.
 * Pressing the keyboard's search key sends the input text and the user id from "user_info"
 * preferences. The response is a list of lists. The first inner list fills the user's own cards
 * and the second fills the followed cards, which use an adapter marked as not the user's own. Each
 * section and its header show only when that inner list has rows. An empty or missing outer list
 * swaps the results container for the no-results view.
 */
package com.evneto.socialcontact.view.mea;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.evneto.socialcontact.R;
import com.evneto.socialcontact.adapter.mea.MeaAdapter;
import com.evneto.socialcontact.bean.meabean.search.MyMeaSearchBean;
import com.evneto.socialcontact.search.CommunicationLin;
import com.evneto.tool.RetrofitHttp.RetrofitHttp;
import com.evneto.tool.utils.StatusBarUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SearchMyMeaActivity extends AppCompatActivity {
    private EditText inform_search;//搜索输入框

    private RecyclerView mea_recy, mea_follow_recyclerView;
    private RelativeLayout search_mea_relativeLayout;
    private CommunicationLin myMea_communicationLin_search;
    private LinearLayout search_myMEA_no_linearLayout;
    /**
     * Read from "user_info" preferences and sent as currentUserId in every search; it is null if
     * never stored.
     */
    private String userId;

    RelativeLayout my_mea,mea_follow;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_my_mea);
        StatusBarUtil.setImmersiveStatusBar(this, true);
        SharedPreferences sp = getSharedPreferences("user_info", MODE_PRIVATE);
        userId = sp.getString("userId", null);
        myMea_communicationLin_search = findViewById(R.id.MyMea_CommunicationLin_Search);   //看不见的搜索栏
        inform_search = findViewById(R.id.inform_search); //搜索输入框
        search_mea_relativeLayout = findViewById(R.id.Search_Mea_RelativeLayout);  //搜索出来的东西
        search_myMEA_no_linearLayout = findViewById(R.id.Search_MyMEA_No_LinearLayout);  //搜索为空 view
        mea_recy = findViewById(R.id.mea_recy);         //我的分享卡
        mea_follow_recyclerView = findViewById(R.id.Mea_Follow_RecyclerView);          //我订阅的分享卡
        my_mea=findViewById(R.id.My_Mea_RelativeLayout);
        mea_follow=findViewById(R.id.Mea_Follow);
        // Both section headers start hidden and appear only when a search returns rows for that
        // section.
        my_mea.setVisibility(View.GONE);
        mea_follow.setVisibility(View.GONE);

        setListener();
    }


    //设置监听
    private void setListener() {
        //点击取消
        findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        //点击搜索
        inform_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action starts a search; other editor actions are
                // ignored.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    getData();
                }
                // Returning false reports the action as not consumed, so the editor's default
                // handling still runs after the request is sent.
                return false;
            }
        });

    }

    /**
     * Sends the current input text as meaNickname, so an empty field goes out as an empty string;
     * each response redraws every section, replacing the previous search's results.
     */
    private void getData() {
        //获取数据
        Map<String, Object> map = new HashMap<>();
        map.put("currentUserId", userId);
        map.put("meaNickname", inform_search.getText().toString());
        RetrofitHttp.getInstance().Get("mea/searchMyMea?", map, new RetrofitHttp.Callback() {
            @Override
            public void onSuccess(String res) {
                MyMeaSearchBean bean = new Gson().fromJson(res, MyMeaSearchBean.class);
                // The response holds a list of lists: index 0 is the user's own cards and index 1
                // the cards the user follows.
                List<List<MyMeaSearchBean.DataBean>> data = bean.getData();
                Log.i("de",""+data);
                if (data != null && data.size()>0) {
                    List<MyMeaSearchBean.DataBean> data0 = data.get(0);
                    // A one-element outer list has no followed section, so data1 becomes null and
                    // that section is hidden.
                    List<MyMeaSearchBean.DataBean> data1 = data.size() > 1 ? data.get(1) : null;
                    if (data0 != null&&data0.size() > 0) {
                        // A new adapter and layout manager are created on each search instead of
                        // updating the previous ones.
                        MeaAdapter adapter = new MeaAdapter(data0, SearchMyMeaActivity.this);
                        mea_recy.setAdapter(adapter);
                        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(SearchMyMeaActivity.this);
                        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                        mea_recy.setLayoutManager(linearLayoutManager);
                        mea_recy.setVisibility(View.VISIBLE);
                        my_mea.setVisibility(View.VISIBLE);
                    }else {
                        mea_recy.setVisibility(View.GONE);
                        my_mea.setVisibility(View.GONE);
                    }

                    if (data1 != null&&data1.size() > 0) {
                        MeaAdapter adapter2 = new MeaAdapter(data1, SearchMyMeaActivity.this);
                        // setMyMea(false) marks this adapter as showing followed cards rather than
                        // the user's own.
                        adapter2.setMyMea(false);
                        mea_follow_recyclerView.setAdapter(adapter2);
                        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(SearchMyMeaActivity.this);
                        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                        mea_follow_recyclerView.setLayoutManager(linearLayoutManager);
                        adapter2.notifyDataSetChanged();
                        mea_follow_recyclerView.setVisibility(View.VISIBLE);
                        mea_follow.setVisibility(View.VISIBLE);
                    }else {
                        mea_follow_recyclerView.setVisibility(View.GONE);
                        mea_follow.setVisibility(View.GONE);
                    }
                    // The container shows whenever the outer list has an element, even if both
                    // inner lists are empty; for example [[], []] hides both sections and the
                    // empty view, leaving a blank container.
                    search_mea_relativeLayout.setVisibility(View.VISIBLE);
                    search_myMEA_no_linearLayout.setVisibility(View.GONE);

                } else {
                    // A null or empty outer list is the only case that shows the no-results view.
                    search_mea_relativeLayout.setVisibility(View.GONE);
                    search_myMEA_no_linearLayout.setVisibility(View.VISIBLE);
                    //显示view 隐藏之前得到layout
                }
            }

            // A failed request leaves the screen as the last search left it.
            @Override
            public void onFail(String error) {

            }
        });
    }
}
