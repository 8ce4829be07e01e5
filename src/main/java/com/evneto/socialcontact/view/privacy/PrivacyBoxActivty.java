/*
 * Shows the current user's cards and the entries behind a chosen card. On creation, getData
 * requests secretBox/selectCards with the user id and fills a horizontal card list. It then calls
 * getList with the first card's content id, which requests secretBox/select and fills a vertical
 * detail list. Tapping a card calls getList again with that card's content id. Tapping a detail
 * entry opens a calling dialog for it. Each response also toggles the search area, the card area
 * and a placeholder layout shown when there is nothing to list.
 */
package com.evneto.socialcontact.view.privacy;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.evneto.advertisement.utils.UserUtil;
import com.evneto.socialcontact.DialogUtil;
import com.evneto.socialcontact.R;
import com.evneto.socialcontact.adapter.communicate.privacyadapter.PrivacyCordAdapter;
import com.evneto.socialcontact.adapter.communicate.privacyadapter.PrivaryShowAdapter;
import com.evneto.socialcontact.bean.privacybean.PrivacyCardBean;
import com.evneto.socialcontact.bean.privacybean.PrivacyCardShowBean;
import com.evneto.tool.RetrofitHttp.RetrofitHttp;
import com.evneto.tool.utils.StatusBarUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PrivacyBoxActivty extends AppCompatActivity {
    private RelativeLayout privacy_box_back;
    private RelativeLayout privacy_box_relativelayout;
    private RecyclerView privacy_box_recy;
    private RecyclerView privacy_cord_recy;
    /**
     * Set by getData's success callback and read by the card click listener, so a click position
     * indexes the same list the adapter was built from.
     */
    private List<PrivacyCardBean.DataBean> data;
    private RelativeLayout privacy_search_relativelayout;
    private RelativeLayout privacy_box_relativelayout_vis;
    String fromUserIds;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privacy_box_activty);
        StatusBarUtil.setImmersiveStatusBar(this, true);
        privacy_box_back = findViewById(R.id.pribacy_box_back_relative);
        privacy_box_relativelayout = findViewById(R.id.privacy_box_relativelayout);
        privacy_box_recy = findViewById(R.id.privacy_box_recyclerview);
        privacy_cord_recy = findViewById(R.id.privacy_cord_recy);
        privacy_search_relativelayout = findViewById(R.id.privacy_search_relativelayout);
        privacy_box_relativelayout_vis = findViewById(R.id.privacy_box_relativelayout_vis);
        // Reads fromUserIds from the private PrivacyFromUserId preferences file, falling back to
        // an empty string when it was never stored.
        SharedPreferences prefs = getSharedPreferences("PrivacyFromUserId", Activity.MODE_PRIVATE);
        fromUserIds = prefs.getString("fromUserIds", "");
        privacy_box_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // This layout opens SearchPrivacyActivty; it is only made visible once at least one card
        // has loaded.
        privacy_box_relativelayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(PrivacyBoxActivty.this, SearchPrivacyActivty.class);
                startActivity(intent);

            }
        });

        //获取卡片
        getData();
    }

    private void getData() {
        Map<String,Object> map = new HashMap<>();
        // Cards are requested for the signed-in user as the recipient.
        map.put("toUserId", UserUtil.getUserId(this));
        RetrofitHttp.getInstance().Get("secretBox/selectCards?", map, new RetrofitHttp.Callback() {
            @Override
            public void onSuccess(String message) {
                // The JSON body is parsed into PrivacyCardBean; the callback only checks the
                // resulting list for null or empty.
                PrivacyCardBean privacyCardBean = new Gson().fromJson(message, PrivacyCardBean.class);
                data = privacyCardBean.getData();
                // A non-empty card list shows the cards and search area and hides the placeholder.
                // A null or empty list goes to the else branch, which shows only the placeholder.
                if(data!=null&&data.size()!=0){
                    PrivacyCordAdapter privacyCordAdapter = new PrivacyCordAdapter(PrivacyBoxActivty.this, data);
                    privacy_box_recy.setAdapter(privacyCordAdapter);
                    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(PrivacyBoxActivty.this);
                    linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                    privacyCordAdapter.notifyDataSetChanged();
                    privacy_box_recy.setHasFixedSize(true);
                    privacy_box_recy.setLayoutManager(linearLayoutManager);
                    privacy_box_relativelayout_vis.setVisibility(View.GONE);
                    privacy_box_recy.setVisibility(View.VISIBLE);
                    privacy_box_relativelayout.setVisibility(View.VISIBLE);
                    privacy_search_relativelayout.setVisibility(View.VISIBLE);
                    // The first card's entries load automatically so the detail list is filled
                    // without a tap; index 0 is safe because the size was checked above.
                    getList(data.get(0).getContent().getId());
                    // Each tap starts a new request whose result replaces the detail adapter, so
                    // the list follows the most recent response to arrive.
                    privacyCordAdapter.setItemListener(new PrivacyCordAdapter.CordItemListener() {
                        @Override
                        public void onItemClick(int position) {
                            getList(data.get(position).getContent().getId());

                        }
                    });
                }else{
                    privacy_box_relativelayout_vis.setVisibility(View.VISIBLE);
                    privacy_box_relativelayout.setVisibility(View.GONE);
                    privacy_box_recy.setVisibility(View.GONE);
                    privacy_search_relativelayout.setVisibility(View.GONE);
                }
            }
            // A failed card request leaves every view as it is.
            @Override
            public void onFail(String error) {

            }
        });
    }

    /**
     * Takes a card's content id and sends it as fromUserId. The result replaces the detail list's
     * adapter and layout manager on each call.
     */
    private void getList(String id) {
        Map<String,Object> params = new HashMap<>();
        params.put("fromUserId", id);
        RetrofitHttp.getInstance().Get("secretBox/select?", params, new RetrofitHttp.Callback() {
            @Override
            public void onSuccess(String message) {
                PrivacyCardShowBean privacyCardShowBean = new Gson().fromJson(message, PrivacyCardShowBean.class);
                // This local list shadows the field, so the entry click listener below indexes the
                // detail entries, not the cards.
                List<PrivacyCardShowBean.DataBean> data = privacyCardShowBean.getData();
                if(data!=null&&data.size()!=0){
                    PrivaryShowAdapter privaryShowAdapter = new PrivaryShowAdapter(data,PrivacyBoxActivty.this);
                    privacy_cord_recy.setAdapter(privaryShowAdapter);
                    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(PrivacyBoxActivty.this);
                    linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                    privacy_cord_recy.setLayoutManager(linearLayoutManager);
                    privaryShowAdapter.notifyDataSetChanged();
                    privacy_cord_recy.setVisibility(View.VISIBLE);
                    // The card list and box area are made visible again in case an earlier empty
                    // result hid them.
                    privacy_box_recy.setVisibility(View.VISIBLE);
                    privacy_box_relativelayout.setVisibility(View.VISIBLE);
                    privacy_box_relativelayout_vis.setVisibility(View.GONE);
                    privaryShowAdapter.setItemListener(new PrivaryShowAdapter.ItemListener() {
                        @Override
                        public void onItemClick(int position) {
                            // The dialog receives the whole entry at the tapped position from the
                            // list this adapter was built with.
                            DialogUtil.showCallingDialog(getSupportFragmentManager(),data.get(position));
                        }
                    });
                }
                else{
                    // An empty detail result hides the detail list and box area and shows the
                    // placeholder. The card list itself stays visible.
                    privacy_box_relativelayout.setVisibility(View.GONE);
                    privacy_box_relativelayout_vis.setVisibility(View.VISIBLE);
                    privacy_cord_recy.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFail(String error) {
                // A failed detail request is treated the same as an empty result.
                privacy_box_relativelayout.setVisibility(View.GONE);
                privacy_box_relativelayout_vis.setVisibility(View.VISIBLE);
                privacy_cord_recy.setVisibility(View.GONE);
            }
        });
    }

}
