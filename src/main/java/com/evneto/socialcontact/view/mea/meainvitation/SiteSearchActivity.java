/*
 * Searches the entries of one mea for the typed text and lists them, and keeps the list in step
 * with posting and like events. The keyboard's search action hides the keyboard and calls search,
 * which sends a GET for meaid and the current user. The shared data list is refilled in place, and
 * the screen switches between the list and an empty-state text. The activity is registered on
 * EventBus from onCreate until onDestroy: a MeaSendEvent reruns the search, and a MeaCommentBean
 * copies its like count and like flag onto the record with the same id.
 */
package com.evneto.socialcontact.view.mea.meainvitation;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.evneto.advertisement.utils.UserUtil;
import com.evneto.event.MeaSendEvent;
import com.evneto.socialcontact.R;
import com.evneto.socialcontact.bean.MeaCommentBean;
import com.evneto.socialcontact.bean.SearchMeaBean;
import com.evneto.socialcontact.bean.meabean.hotspot.HotspotBean;
import com.evneto.socialcontact.fragment.MeaPageAdapter;
import com.evneto.tool.RetrofitHttp.RetrofitHttp;
import com.evneto.tool.utils.StatusBarUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SiteSearchActivity extends AppCompatActivity {


    private ImageView site_search_back;

    private EditText edit_instation_search;

    private TextView site_search_text;

    MeaPageAdapter mAdapter;
    private RecyclerView site_recy;
    /**
     * The adapter holds this same list, so it is changed in place and never reassigned, which lets
     * notifyDataSetChanged show every change.
     */
    ArrayList<HotspotBean.DataBean.RecordsBean> data = new ArrayList<>();
    String meaid;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registering happens before the views are set up; onDestroy unregisters, and that pairing
        // keeps events from reaching a finished activity.
        EventBus.getDefault().register(this);
        setContentView(R.layout.activity_site_search);
        StatusBarUtil.setImmersiveStatusBar(this,true);
        meaid = getIntent().getStringExtra("meaid");
        edit_instation_search = findViewById(R.id.edit_instation_search);

        site_recy = findViewById(R.id.site_recy);
        site_search_back = findViewById(R.id.site_search_back);
        site_search_text = findViewById(R.id.site_search_text);

        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        site_recy.setLayoutManager(manager);
        mAdapter = new MeaPageAdapter(data);
        site_recy.setAdapter(mAdapter);

        site_search_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        edit_instation_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean flag = false;
                // Only the search action is consumed by returning true; other editor actions fall
                // through to the default handling.
                if(actionId== EditorInfo.IME_ACTION_SEARCH){
                    hideKeyboard(edit_instation_search);
                    search();
                    flag = true;
                }
                return flag;
            }
        });
    }
    public  void hideKeyboard(View v){
        InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(v.getWindowToken(),0);
    }


    private void search() {
        Map<String, Object> map = new HashMap<>();
        // The raw field text is sent as-is, including when it is empty.
        map.put("input",edit_instation_search.getText().toString());
        map.put("meaId",meaid);
        map.put("userId",UserUtil.getUserId(this));

        RetrofitHttp.getInstance().Get("mea/meaDynamic/search?", map, new RetrofitHttp.Callback() {
            @Override
            public void onSuccess(String result) {

                SearchMeaBean bean = new Gson().fromJson(result,SearchMeaBean.class);
                // The old results are cleared first, so each response fully replaces the list and
                // does not append to it.
                data.clear();
                data.addAll(bean.getData());
                mAdapter.notifyDataSetChanged();
                // An empty result shows the empty-state text and hides the list; any result brings
                // the list back.
                if (data == null || data.size() == 0) {
                    site_search_text.setVisibility(View.VISIBLE);
                    site_recy.setVisibility(View.GONE);
                } else {
                    mAdapter.notifyDataSetChanged();
                    site_search_text.setVisibility(View.GONE);
                    site_recy.setVisibility(View.VISIBLE);
                }

            }

            @Override
            public void onFail(String message) {

            }
        });
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void sendEvent(MeaSendEvent event){
        // The search reruns with whatever text is in the field now, so a newly posted entry can
        // appear.
        search();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void commentEvent(MeaCommentBean event){
        // Every record whose id equals the event's id is updated, with a refresh after each match.
        for (HotspotBean.DataBean.RecordsBean record: data) {
            if(TextUtils.equals(record.getId(),event.getId())){
                record.setLikeCount(event.getLikeCount());
                record.setSelfHasLike(event.getSelfHasLike());
                mAdapter.notifyDataSetChanged();
            }
        }
    }
}
