/*
 * Shows follow requests grouped by the user's cards. On every onResume, getCard loads the cards,
 * builds the horizontal strip and then calls getList for the card at index select. Tapping a card
 * stores its position in select and reloads the lower list. Agreeing to a request posts status 1
 * and reloads the list on a 200 code. getList reads cards and select, so it relies on getCard
 * having filled cards first. clearNotice runs once, from onCreate, and nothing is done with its
 * reply.
 */
package com.evneto.socialcontact.view.chatview.addressbook;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.evneto.advertisement.utils.UserUtil;
import com.evneto.socialcontact.R;
import com.evneto.socialcontact.adapter.communicate.AppAttenionCordAdapter;
import com.evneto.socialcontact.adapter.communicate.AppAttentionShowAdapter;
import com.evneto.socialcontact.bean.chatviewbean.ConsentBean;
import com.evneto.socialcontact.bean.flatboxbean.AppAttenionCordBean;
import com.evneto.socialcontact.bean.flatboxbean.AttentionShowBean;
import com.evneto.tool.RetrofitHttp.RetrofitHttp;
import com.evneto.tool.utils.StatusBarUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 关注申请: a strip of the user's cards that were asked to be followed and, below it, the requests
 * to the card picked there. A request's button agrees to it; its row opens the request
 * (ApplyAttentionActivty), where it can also be refused. Opening the screen clears the
 * follow-request badge; both lists are reloaded on every return.
 */
public class AppAttenionShowActivty extends AppCompatActivity {

    private RecyclerView app_attention_cord_recy;
    private RecyclerView app_attention_show_recy;
    private LinearLayout app_attention_empty;
    /**
     * getCard fills this list, and getList reads the entry at select from it.
     */
    private List<AppAttenionCordBean.DataBean> cards;
    /** The strip's picked card, kept across reloads. */
    private int select = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_app_attenion_show_activty);
        StatusBarUtil.setImmersiveStatusBar(this, true);
        app_attention_cord_recy = findViewById(R.id.app_attention_cord_recy);
        app_attention_show_recy = findViewById(R.id.app_attention_show_recy);
        app_attention_empty = findViewById(R.id.app_attention_empty);
        LinearLayoutManager strip = new LinearLayoutManager(this);
        strip.setOrientation(LinearLayoutManager.HORIZONTAL);
        // The card strip scrolls sideways, while the request list below scrolls vertically.
        app_attention_cord_recy.setLayoutManager(strip);
        app_attention_show_recy.setLayoutManager(new LinearLayoutManager(this));
        findViewById(R.id.app_attention_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // clearNotice runs once per creation, while the lists reload on every resume.
        clearNotice();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Because loading happens here, requests answered on another screen are fetched again on
        // return.
        getCard();
    }

    private void getCard() {
        Map<String, Object> map = new HashMap<>();
        map.put("userId", UserUtil.getUserId(this));
        RetrofitHttp.getInstance().Get("followRequest/selectCardsAsTop?", map, new RetrofitHttp.Callback() {
            @Override
            public void onSuccess(String json) {
                cards = new Gson().fromJson(json, AppAttenionCordBean.class).getData();
                // A null or empty card list shows only the empty layout and returns before
                // getList, which would index into cards.
                boolean empty = cards == null || cards.size() == 0;
                app_attention_empty.setVisibility(empty ? View.VISIBLE : View.GONE);
                app_attention_cord_recy.setVisibility(empty ? View.GONE : View.VISIBLE);
                app_attention_show_recy.setVisibility(empty ? View.GONE : View.VISIBLE);
                if (empty) {
                    return;
                }
                // Example: select was 3 and a reload returns 2 cards, so select drops to 0 and the
                // first card is picked instead of an index past the end.
                if (select >= cards.size()) {
                    select = 0;
                }
                // A new strip adapter is built on each load, with the kept selection passed in.
                AppAttenionCordAdapter cordAdapter = new AppAttenionCordAdapter(cards, AppAttenionShowActivty.this);
                cordAdapter.setSelect(select);
                cordAdapter.setOnClick(new AppAttenionCordAdapter.ItemClick() {
                    @Override
                    public void onItemClick(int position) {
                        // The tapped position is stored so later reloads keep it, then that card's
                        // requests are fetched.
                        select = position;
                        getList();
                    }
                });
                app_attention_cord_recy.setAdapter(cordAdapter);
                getList();
            }

            @Override
            public void onFail(String error) {

            }
        });
    }

    /** The requests to the picked card. */
    private void getList() {
        Map<String, Object> map = new HashMap<>();
        // getCard clamps select before its own call, and strip taps pass positions from the same
        // list.
        map.put("cardId", cards.get(select).getContent().getId());
        RetrofitHttp.getInstance().Get("followRequest/selectByCardId?", map, new RetrofitHttp.Callback() {
            @Override
            public void onSuccess(String json) {
                List<AttentionShowBean.DataBean> list = new Gson().fromJson(json, AttentionShowBean.class).getData();
                AppAttentionShowAdapter showAdapter = new AppAttentionShowAdapter(list, AppAttenionShowActivty.this);
                // This callback is the agree path: it gets the tapped request's position.
                showAdapter.setItemClick(new AppAttentionShowAdapter.ItemClick() {
                    @Override
                    public void onItemClick(int position) {
                        // The callback captures list, so position indexes the list this adapter
                        // was built from.
                        agree(list.get(position).getContent());
                    }
                });
                app_attention_show_recy.setAdapter(showAdapter);
            }

            @Override
            public void onFail(String error) {

            }
        });
    }

    private void agree(AttentionShowBean.DataBean.ContentBean request) {
        Map<String, Object> map = new HashMap<>();
        map.put("fromCardId", request.getFromCardId());
        map.put("toCardId", request.getToCardId());
        // Status "1" means agree; ApplyAttentionActivty posts the same endpoint with 2 to refuse.
        map.put("status", "1");
        RetrofitHttp.getInstance().post("followRequest/hasAgree?", map, new RetrofitHttp.Callback() {
            @Override
            public void onSuccess(String json) {
                if (new Gson().fromJson(json, ConsentBean.class).getCode() == 200) {
                    // Only the request list is reloaded, not the strip, so the picked card stays
                    // the same.
                    getList();
                } else {
                    Toast.makeText(AppAttenionShowActivty.this, "操作失败", Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFail(String error) {
                Toast.makeText(AppAttenionShowActivty.this, "操作失败", Toast.LENGTH_LONG).show();
            }
        });
    }

    /** 关注申请页面打开后，关注申请消息提示消去 */
    private void clearNotice() {
        Map<String, Object> map = new HashMap<>();
        map.put("userId", UserUtil.getUserId(this));
        RetrofitHttp.getInstance().post("system/noticeRecord/followRequestCountClean", map, new RetrofitHttp.Callback() {
            @Override
            public void onSuccess(String json) {

            }

            @Override
            public void onFail(String error) {

            }
        });
    }
}
