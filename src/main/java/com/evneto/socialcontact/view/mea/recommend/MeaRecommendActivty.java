/*
 * Shows the district name saved in the location preferences and lets the user search by nickname,
 * showing the matches in a two-column grid. onCreate binds the views, then puts an editor-action
 * listener on the search field. On a search action the listener hides the keyboard, checks the
 * trimmed text and sends a GET request whose callback builds a new adapter from the parsed
 * response. The back image closes the activity.
 */
package com.evneto.socialcontact.view.mea.recommend;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.evneto.socialcontact.R;
import com.evneto.socialcontact.adapter.mea.MeaRecommendShowAdapter;
import com.evneto.socialcontact.bean.meabean.MeaRecommentSearchBean;
import com.evneto.socialcontact.bean.meabean.search.MeaSearchBean;
import com.evneto.socialcontact.search.MeaSerach;
import com.evneto.tool.RetrofitHttp.RetrofitHttp;
import com.evneto.tool.utils.StatusBarUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MeaRecommendActivty extends AppCompatActivity {

    private ImageView mearecommend_back;
    private MeaSerach mearecommend_search;
    private TextView mea_recommend_textName;
    private RecyclerView meaRecommend_search_recyclerView;
    /**
     * Used only for its size when the request is built; the success callback parses into its own
     * local list of a different bean type.
     */
    private List<MeaSearchBean.DataBean.ListBean> list=new ArrayList<>();
    private EditText addfriend_edit_search;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mea_recommend_activty);
        mearecommend_back = findViewById(R.id.mearecommend_back);
        mearecommend_search = findViewById(R.id.mearecommend_search);
        mea_recommend_textName = findViewById(R.id.Mea_Recommend_textName);
        // If no district has been stored, the district shown is the fallback passed to getString.
        SharedPreferences lbs = getSharedPreferences("GaoDeMap", MODE_PRIVATE);
        String district = lbs.getString("district", "");
         mea_recommend_textName.setText(district);
        meaRecommend_search_recyclerView = findViewById(R.id.MeaRecommend_Search_RecyclerView);
        addfriend_edit_search = findViewById(R.id.addfriend_edit_search);

        addfriend_edit_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                // Every editor action hides the search view. It is shown again only when the
                // action was not a search, and then returning false hands the event back to the
                // default handling.
                mearecommend_search.setVisibility(View.GONE);
                if (actionId==EditorInfo.IME_ACTION_SEARCH) {
                    //隐藏软键盘
                    InputMethodManager imm = (InputMethodManager) addfriend_edit_search.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    // Because the text is trimmed, input made only of spaces counts as empty and
                    // gets the toast instead of a request.
                    if (addfriend_edit_search.getText().toString().trim().equals("")) {
                        Toast.makeText(MeaRecommendActivty.this, "不能为空", Toast.LENGTH_LONG).show();
                    }else {
                        Map<String, Object> map = new HashMap<>();
                        map.put("meaName", addfriend_edit_search.getText().toString().trim());
                        // The request always asks for the first page, with the page size taken
                        // from the field list.
                        map.put("current", 1);
                        map.put("size", list.size());
                        // The callback receives the raw response body, which Gson parses into the
                        // search bean before the result list is taken from it.
                        RetrofitHttp.getInstance().Get("mea/searchByNickname?", map, new RetrofitHttp.Callback() {
                            @Override
                            public void onSuccess(String data) {
                             List<MeaRecommentSearchBean.DataBean.ListBean> list = new Gson().fromJson(data, MeaRecommentSearchBean.class).getData().getList();
                                if (list==null||list.size()==0){

                                }else {
                                    // Each non-empty result gets a new adapter instead of being
                                    // appended, so the grid holds only the latest search; span
                                    // count 2 puts two items on each row.
                                    MeaRecommendShowAdapter adapter=new MeaRecommendShowAdapter(MeaRecommendActivty.this,list);
                                    meaRecommend_search_recyclerView.setAdapter(adapter);
                                    GridLayoutManager layoutManager=new GridLayoutManager(MeaRecommendActivty.this,2);
                                    meaRecommend_search_recyclerView.setLayoutManager(layoutManager);
                                    // The results view is made visible only once it has an adapter
                                    // with items.
                                    meaRecommend_search_recyclerView.setVisibility(View.VISIBLE);
                                }
                            }
                            @Override
                            public void onFail(String e) {
                            }
                        });
                    }
                    // Returning true consumes the search action, whether or not the input was
                    // empty.
                    return true;
                }
                mearecommend_search.setVisibility(View.VISIBLE);
                return false;
            }
        });




        StatusBarUtil.setImmersiveStatusBar(this, true);
        mearecommend_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }


}
