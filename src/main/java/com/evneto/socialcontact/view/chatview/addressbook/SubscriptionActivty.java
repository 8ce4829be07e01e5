/*
 * Shows the current user's subscribed cards as a horizontal strip, with the detail entries for one
 * selected card in a vertical list below. onCreate finds the views and sets the back button, then
 * getData requests the card list for the user id. On a non-empty reply, getData installs the card
 * adapter, registers this activity as its item listener and loads the first card's details through
 * getList. Each later card click comes back through onItemClick, which calls getList with that
 * card's id and replaces the rv_list adapter. An empty or null card list shows the placeholder
 * layout instead, and no details request is made.
 */
package com.evneto.socialcontact.view.chatview.addressbook;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.evneto.advertisement.utils.UserUtil;
import com.evneto.socialcontact.R;
import com.evneto.socialcontact.adapter.communicate.SubscriptionCordAdapter;
import com.evneto.socialcontact.adapter.communicate.SubscriptionShowAdapter;
import com.evneto.socialcontact.bean.communicatebean.subscrisption.MySubScriprionWhoBean;
import com.evneto.socialcontact.bean.communicatebean.subscrisption.MySubscriptionShowBean;
import com.evneto.tool.RetrofitHttp.RetrofitHttp;
import com.evneto.tool.utils.StatusBarUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Implements the card adapter's ItemListener so that taps on a card reach onItemClick.
 */
public class SubscriptionActivty extends AppCompatActivity implements SubscriptionCordAdapter.ItemListener {
    private RelativeLayout subscription_back;
    private RecyclerView subscription_recy;
    /**
     * Vertical list of detail entries for the selected card. Its layout manager is set once in
     * onCreate, while each getList reply installs a new adapter.
     */
    RecyclerView rv_list;
    /**
     * Placeholder shown in place of subscription_recy when the card list comes back empty.
     */
    private LinearLayout subscription_gone_relativelayout;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_subscription_activty);
        subscription_back = findViewById(R.id.subscription_back_relativelayout);
        subscription_recy = findViewById(R.id.subscription_recy);
        rv_list=findViewById(R.id.rv_list);
        LinearLayoutManager linearLayoutManager=new LinearLayoutManager(SubscriptionActivty.this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rv_list.setLayoutManager(linearLayoutManager);
        subscription_gone_relativelayout = findViewById(R.id.subscription_gone_relativelayout);

        StatusBarUtil.setImmersiveStatusBar(this,true);
       subscription_back.setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View v) {
              finish();
           }
       });
        // Runs after every view field above is assigned, because the reply callback writes to
        // them.
        getData();
    }

    private void getData() {
        Map<String,Object> map = new HashMap<>();
        map.put("userId", UserUtil.getUserId(SubscriptionActivty.this));
        // The reply arrives as a JSON string, which Gson parses into the card bean.
        RetrofitHttp.getInstance().Get("subscribe/mySubscribeDetailAsTop?", map, new RetrofitHttp.Callback() {
                    @Override
                    public void onSuccess(String Data) {
                        Gson gson =new Gson();
                        MySubScriprionWhoBean bean = gson.fromJson(Data, MySubScriprionWhoBean.class);
                        List<MySubScriprionWhoBean.DataBean> list =bean.getData();
                        // Null and empty both count as no subscriptions: the placeholder is shown
                        // and the card strip is hidden.
                        if (list==null||list.size()==0){
                            subscription_gone_relativelayout.setVisibility(View.VISIBLE);
                            subscription_recy.setVisibility(View.GONE);
                        }else {
                            Log.i("list",String.valueOf(list.size()));
                            SubscriptionCordAdapter cordAdapter=new SubscriptionCordAdapter(list,SubscriptionActivty.this);
                            subscription_recy.setAdapter(cordAdapter);
                            LinearLayoutManager linearLayoutManager=new LinearLayoutManager(SubscriptionActivty.this);
                            // Cards scroll sideways, unlike the vertical rv_list set up in
                            // onCreate.
                            linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                            subscription_recy.setHasFixedSize(true);
                            subscription_recy.setLayoutManager(linearLayoutManager);
                            subscription_recy.setVisibility(View.VISIBLE);
                            subscription_gone_relativelayout.setVisibility(View.GONE);
                            // Registering this activity means a tap on a card calls onItemClick
                            // with that card's id.
                            cordAdapter.setItemListener(SubscriptionActivty.this);
                            // Loads details for index 0, which exists because this branch only
                            // runs for a non-empty list.
                            getList(list.get(0).getContent().getId());
                        }

                    }

                    @Override
                    public void onFail(String error) {

                    }
                });
    }


    @Override
    public void onItemClick(int position,String card_id) {
          getList(card_id);

    }

    /**
     * Fetches the detail entries for one card id and shows them in rv_list. Each reply builds a
     * fresh adapter rather than updating the previous one.
     */
    private void getList(String card_id) {
        Map<String, Object> map = new HashMap<>();
        map.put("cardId", card_id);
        RetrofitHttp.getInstance().Get("subscribe/mySubscribeDetail?", map, new RetrofitHttp.Callback() {
            @Override
            public void onSuccess(String Data) {
                Gson gson =new Gson();
                MySubscriptionShowBean showBean =gson.fromJson(Data, MySubscriptionShowBean.class);
             List<MySubscriptionShowBean.DataBean> list =showBean.getData();
                SubscriptionShowAdapter  subscriptionShowAdapter =new SubscriptionShowAdapter(list,SubscriptionActivty.this);
                // The adapter receives the card id together with the entries it shows.
                subscriptionShowAdapter.setCardid(card_id);
                rv_list.setAdapter(subscriptionShowAdapter);
            }

            @Override
            public void onFail(String error) {

            }
        });
    }
}
