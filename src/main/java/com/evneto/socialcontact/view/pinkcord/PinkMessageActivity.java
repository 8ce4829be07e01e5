/*
 * Swipe-card matching screen. It loads recommended cards for the pink card id from the intent into
 * a list shared with CardAdapter, and shows them in a SwipeFlingAdapterView. A swipe, or the left
 * and right buttons, removes the top card. A left exit posts a dislike and a right exit posts a
 * like, each sending the current card id and the exited card's id. The header image, the
 * background chosen by type and the last known city are set once in onCreate. The card stack's top
 * padding is recomputed on every window focus change.
 */
package com.evneto.socialcontact.view.pinkcord;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.evneto.advertisement.utils.BitmapUtil;
import com.evneto.advertisement.utils.CardUtil;
import com.evneto.advertisement.utils.UIUtils;
import com.evneto.advertisement.utils.UserUtil;
import com.evneto.loc.Location;
import com.evneto.loc.LocationUtil;
import com.evneto.socialcontact.R;
import com.evneto.socialcontact.view.pinkcord.swipecards.CardAdapter;
import com.evneto.socialcontact.view.pinkcord.swipecards.CardMode;
import com.evneto.tool.RetrofitHttp.RetrofitHttp;
import com.evneto.tool.utils.StatusBarUtil;
import com.evneto.tool.utils.friendutils.flingswipe.SwipeFlingAdapterView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PinkMessageActivity extends AppCompatActivity {
    /**
     * Shared by reference with the adapter. Changing this list and then calling
     * notifyDataSetChanged is how the card stack changes.
     */
    private List<CardMode.DataBean> mCardList = new ArrayList<>();
    private ImageView left, right, iamge_pink;
    private RelativeLayout pink_message_back;
    private SwipeFlingAdapterView flingContainer;
    private CardAdapter adapter;
    private CardMode cardMode;
    private String pinkCardId;
    int height;
    int type;
    String header;
    @BindView(R.id.iv_header)
    ImageView iv_header;


    @BindView(R.id.pink_message_location)
    TextView pink_message_location;

    @BindView(R.id.iv_header_bg)
    ImageView iv_header_bg;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_pink_message);
        StatusBarUtil.setImmersiveStatusBar(this, true);
        ButterKnife.bind(this);

        Intent intent = getIntent();
        // The card id arrives under the key UserCardId and is passed on under the same key by
        // openMatchingSettings.
        pinkCardId = intent.getStringExtra("UserCardId");

        type = intent.getIntExtra("type", 0);
        header = intent.getStringExtra("header");

        CardUtil.showCard(type, iv_header_bg);
        BitmapUtil.showRadiusImage(this, header, 30, iv_header);

        Location location = LocationUtil.getLastLoc(this);
        // Without a stored location, the city label is set to an empty string rather than keeping
        // its layout text.
        if (location != null) {
            pink_message_location.setText(location.getCity());
        } else {
            pink_message_location.setText("");
        }
        pink_message_back = findViewById(R.id.Pink_Message_RelativeLayout_Back);
        iamge_pink = findViewById(R.id.image_pink);
        iamge_pink.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the matching settings for this same card with flag 2.
                openMatchingSettings(2, pinkCardId);
            }
        });


        pink_message_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        left = findViewById(R.id.left);
        right = findViewById(R.id.right);
        left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                left();
            }
        });
        right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                right();
            }
        });
        adapter = new CardAdapter(this, mCardList);
        flingContainer = findViewById(R.id.frame);
        HashMap<String, Object> map = new HashMap<>();
        map.put("pinkCardId", pinkCardId);

        // Recommendations are fetched once per onCreate. The result is appended to mCardList
        // rather than replacing it.
        RetrofitHttp.getInstance().Get("pinkCardES/recommendLs?", map, new RetrofitHttp.Callback() {
            @Override
            public void onSuccess(String response) {
                Gson gson = new Gson();
                cardMode = gson.fromJson(response, CardMode.class);
                mCardList.addAll(cardMode.getData());
                adapter.notifyDataSetChanged();


            }

            @Override
            public void onFail(String response) {
                makeToast(PinkMessageActivity.this, "加载失败，请稍后重试");
            }
        });

        // The adapter was built on mCardList before the request, so whenever the response lands,
        // notifyDataSetChanged is enough to show the cards.
        flingContainer.setAdapter(adapter);
        flingContainer.setFlingListener(new SwipeFlingAdapterView.onFlingListener() {
            @Override
            public void removeFirstObjectInAdapter() {
                // Removing index 0 keeps mCardList aligned with the stack, whose top card is the
                // first entry.
                mCardList.remove(0);
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onLeftCardExit(Object dataObject) {
                // dataObject is cast to CardMode.DataBean because the adapter's items come from
                // mCardList.
                CardMode.DataBean dataBean = (CardMode.DataBean) dataObject;
                noLike(dataBean);

            }

            @Override
            public void onRightCardExit(Object dataObject) {

                CardMode.DataBean dataBean = (CardMode.DataBean) dataObject;

                like(dataBean);
            }

            // No further cards are fetched as the stack runs low; this only refreshes the adapter.
            @Override
            public void onAdapterAboutToEmpty(int itemsInAdapter) {
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onScroll(float scrollProgressPercent) {
                try {
                    View view = flingContainer.getSelectedView();
                    // The indicator alpha follows the drag. For example, progress -0.4 gives the
                    // right indicator alpha 0.4 and the left 0, while progress 0.3 gives the left
                    // 0.3 and the right 0.
                    view.findViewById(R.id.item_swipe_right_indicator).setAlpha(scrollProgressPercent < 0 ? -scrollProgressPercent : 0);
                    view.findViewById(R.id.item_swipe_left_indicator).setAlpha(scrollProgressPercent > 0 ? scrollProgressPercent : 0);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        flingContainer.setOnItemClickListener(new SwipeFlingAdapterView.OnItemClickListener() {
            @Override
            public void onItemClicked(int itemPosition, Object dataObject) {
                makeToast(PinkMessageActivity.this, "点击图片");
            }
        });



    }


    /**
     * Short-toast helper shared by the request callbacks and the item click.
     */
    static void makeToast(Context ctx, String s) {
        Toast.makeText(ctx, s, Toast.LENGTH_SHORT).show();
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        //通过设置Container 的padding 确保中间内容和图片都不被遮挡
        height = flingContainer.getHeight();
        // Centres a 420 dp card area vertically. For example, if the container is 1500 px tall and
        // 420 dp converts to 840 px, the top padding is (1500 - 840) / 2 = 330. A container
        // shorter than the card yields a negative value.
        int padding = (height - UIUtils.dipToPixel(420)) / 2;
        flingContainer.setPadding(0, padding, 0, 0);
    }


    /**
     * 黑名单，不喜欢
     */
    private void noLike(CardMode.DataBean dataBean) {
        // The success callback is empty, so only a failure shows anything.
        Map<String, Object> map = new HashMap<>();
        map.put("currentPinkCardId", pinkCardId);
        map.put("disLikePinkCardId", dataBean.getId());

        RetrofitHttp.getInstance().post("pinkCardES/makeFriendBlackHeart", map, new RetrofitHttp.Callback() {
            @Override
            public void onSuccess(String response) {

            }

            @Override
            public void onFail(String response) {
                makeToast(PinkMessageActivity.this, "操作失败，请稍后重试");

            }
        });


    }

    /**
     * 喜欢
     */
    private void like(CardMode.DataBean dataBean) {


        Map<String, Object> map = new HashMap<>();
        map.put("currentPinkCardId", pinkCardId);
        map.put("hitPinkCardId", dataBean.getId());
        // Unlike noLike, a like also sends both user ids: the exited card's owner and the
        // signed-in user from UserUtil.
        map.put("hitUserId", dataBean.getUserId());
        map.put("currentUserId", UserUtil.getUserId(this));
        RetrofitHttp.getInstance().post("pinkCardES/makeFriendRedHeart?", map, new RetrofitHttp.Callback() {
            @Override
            public void onSuccess(String response) {

            }

            @Override
            public void onFail(String response) {
                makeToast(PinkMessageActivity.this, "操作失败，请稍后重试");
            }
        });
    }


    private void openMatchingSettings(int flag, String cardId) {
        Intent intent = new Intent(this, SetmatchingActivty.class);


        intent.putExtra("UserCardId", cardId);
        intent.putExtra("flag", flag);

        startActivity(intent);
    }

    public void right() {
        // Button taps go through the top card's listener, so they trigger the same exit callbacks,
        // and therefore like or noLike, as a swipe.
        flingContainer.getTopCardListener().selectRight();

    }

    public void left() {
        flingContainer.getTopCardListener().selectLeft();
    }

}
