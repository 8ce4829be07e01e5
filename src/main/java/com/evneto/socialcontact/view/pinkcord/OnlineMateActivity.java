/*
 * Builds a swipe deck from the matched cards in the intent and reports each swipe to the server
 * for the user's pink card. The deck, the adapter and removeFirstObjectInAdapter share the mates
 * list: the card at its head is the top of the deck, and once it leaves it is removed and the
 * adapter told. Left exits post makeFriendBlackHeart; right exits post makeFriendRedHeart with
 * both card and user ids. Replies and failures are ignored.
 */
package com.evneto.socialcontact.view.pinkcord;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.evneto.advertisement.utils.UserUtil;
import com.evneto.socialcontact.R;
import com.evneto.socialcontact.view.pinkcord.swipecards.CardAdapter;
import com.evneto.socialcontact.view.pinkcord.swipecards.CardMode;
import com.evneto.tool.RetrofitHttp.RetrofitHttp;
import com.evneto.tool.utils.friendutils.flingswipe.SwipeFlingAdapterView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The pink cards matched online (TabChatting's WebSocket hands them in as "list", with the user's
 * pink card as "id"), as a deck like the pink message screen's: a card swiped right is liked, one
 * swiped left passed over, for the user's pink card.
 */
public class OnlineMateActivity extends AppCompatActivity {
    /**
     * Final and changed only in place, so it stays the same list object the adapter was given.
     */
    private final List<CardMode.DataBean> mates = new ArrayList<>();
    private CardAdapter adapter;
    private String pinkCardId;

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_online_mate);
        pinkCardId = getIntent().getStringExtra("id");
        // The "list" extra arrives as a Serializable list of CardMode.DataBean, hence the
        // unchecked cast.
        mates.addAll((List<CardMode.DataBean>) getIntent().getSerializableExtra("list"));
        findViewById(R.id.online_mate_back).setOnClickListener(v -> finish());
        adapter = new CardAdapter(this, mates);
        SwipeFlingAdapterView deck = findViewById(R.id.frame);
        deck.setAdapter(adapter);
        deck.setFlingListener(new SwipeFlingAdapterView.onFlingListener() {
            @Override
            public void removeFirstObjectInAdapter() {
                // The top card is index 0; removing it and notifying lets the deck show the next
                // one.
                mates.remove(0);
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onLeftCardExit(Object dataObject) {
                Map<String, Object> map = new HashMap<>();
                map.put("currentPinkCardId", pinkCardId);
                // Only the passed card's id is sent, unlike a right swipe.
                map.put("disLikePinkCardId", ((CardMode.DataBean) dataObject).getId());
                send("pinkCardES/makeFriendBlackHeart", map);
            }

            @Override
            public void onRightCardExit(Object dataObject) {
                CardMode.DataBean mate = (CardMode.DataBean) dataObject;
                Map<String, Object> map = new HashMap<>();
                map.put("currentPinkCardId", pinkCardId);
                map.put("hitPinkCardId", mate.getId());
                map.put("hitUserId", mate.getUserId());
                // The liker's user id is read from UserUtil at swipe time.
                map.put("currentUserId", UserUtil.getUserId(OnlineMateActivity.this));
                send("pinkCardES/makeFriendRedHeart?", map);
            }

            @Override
            public void onAdapterAboutToEmpty(int itemsInAdapter) {
            }

            @Override
            public void onScroll(float scrollProgressPercent) {
            }
        });
    }

    /**
     * Static since it uses no activity state; the callback does nothing on success or failure.
     */
    private static void send(String path, Map<String, Object> map) {
        RetrofitHttp.getInstance().post(path, map, new RetrofitHttp.Callback() {
            @Override
            public void onSuccess(String response) {
            }

            @Override
            public void onFail(String response) {
            }
        });
    }
}
