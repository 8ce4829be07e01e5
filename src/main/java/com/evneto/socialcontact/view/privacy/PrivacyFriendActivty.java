/*
 * Shows a user's hidden contact cards in two linked lists: a horizontal row of top cards loaded
 * from imContact/hideTopls for the stored user id, and a vertical list of bottom cards loaded from
 * imContact/hideBottomls for whichever top card is tapped. The requests are nested, so the bottom
 * request can only start after the top list has loaded and one of its cards is clicked. Tapping a
 * bottom row opens DepartBlueActivty with that row's card id, user id and card type. Two relative
 * layouts switch between the list view and an empty-state view, depending on whether each response
 * carries data.
 */
package com.evneto.socialcontact.view.privacy;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.evneto.socialcontact.R;
import com.evneto.socialcontact.adapter.privacycard.PrivacyFriendBottomAdapter;
import com.evneto.socialcontact.adapter.privacycard.PrivacyFriendCardTopAdapter;
import com.evneto.socialcontact.adapter.recyclerview.MultiItemTypeAdapter;
import com.evneto.socialcontact.adapter.recyclerview.ViewHolder;
import com.evneto.socialcontact.bean.privacybean.PrivacyFriendButtonBean;
import com.evneto.socialcontact.bean.privacybean.PrivacyFriendTopCardBean;
import com.evneto.socialcontact.view.bluecord.DepartBlueActivty;
import com.evneto.tool.RetrofitHttp.RetrofitHttp;
import com.evneto.tool.utils.StatusBarUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PrivacyFriendActivty extends AppCompatActivity
{

    /**
     * Read once in onCreate from the user_info preferences. It is null when no id has been saved,
     * and is sent as-is as currentUserId.
     */
    private String userId;

    /**
     * Bottom list: the rows that belong to the currently selected top card.
     */
    private RecyclerView privacy_friend_showcard_recyclerview;
    //顶部的卡片列表
    private RecyclerView privacy_friend_recyclerview;


    /**
     * Container shown whenever a response has data.
     */
    private RelativeLayout privacy_friend_no_relativelayout;

    /**
     * Empty-state view, shown when the top list or the selected card's bottom list comes back
     * empty.
     */
    private RelativeLayout privay_friend_nomessage_relativelayout;

    private ImageView privacy_friend_back;
  //顶部的卡片id
    private String currentCardId;

    /**
     * Set from the tapped bottom row just before DepartBlueActivty is launched. It is a string
     * because the row's id is concatenated with an empty string.
     */
    private String derpartCardId;

    private String derpartCardUserId;
    /**
     * Replaced by a new instance on every successful bottom-list load, so it always belongs to the
     * top card whose response arrived last.
     */
    private PrivacyFriendBottomAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privacy_friend_activty);
        StatusBarUtil.setImmersiveStatusBar(this, true);

        //获取Id
        SharedPreferences sp = getSharedPreferences("user_info",MODE_PRIVATE);
        userId = sp.getString("userId",null);

        privay_friend_nomessage_relativelayout = findViewById(R.id.Privay_Friend_Nomessage_Relativelayout);
        privacy_friend_showcard_recyclerview = findViewById(R.id.Privacy_Friend_Showcard_Recyclerview);
        privacy_friend_recyclerview = findViewById(R.id.Privacy_Friend_Recyclerview);
        privacy_friend_no_relativelayout = findViewById(R.id.Privacy_Friend_No_Relativelayout);

        privacy_friend_back = findViewById(R.id.Privacy_Friend_Back);

        privacy_friend_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        //顶部卡片列表
        Map<String,Object> map = new HashMap<>();
        map.put("currentUserId",userId);
        // Top-list request. Everything else on this screen, including the bottom request and both
        // click listeners, is set up inside its success callback, so none of it happens if this
        // call fails.
        RetrofitHttp.getInstance().Get("imContact/hideTopls?", map, new RetrofitHttp.Callback() {
            // Held on the callback so the click listener below can read the same data list. It
            // stays null when the response list is empty, and the check after the branch relies on
            // that.
            private PrivacyFriendCardTopAdapter privacyFriendCardTopAdapter;
            @Override
            public void onSuccess(String json) {
                Gson gson = new Gson();
                PrivacyFriendTopCardBean privacyFriendTopCardBean = gson.fromJson(json, PrivacyFriendTopCardBean.class);
                List<PrivacyFriendTopCardBean.DataBean> privacyFriendTopCardBeans = privacyFriendTopCardBean.getData();
                // A missing data list and an empty one are treated the same: the list container is
                // hidden and the empty-state view is shown.
                if(privacyFriendTopCardBeans == null || privacyFriendTopCardBeans.size() == 0)
                {
                    privacy_friend_no_relativelayout.setVisibility(View.GONE);
                    privay_friend_nomessage_relativelayout.setVisibility(View.VISIBLE);
                }
                else
                {
                    privacyFriendCardTopAdapter = new PrivacyFriendCardTopAdapter(PrivacyFriendActivty.this, R.layout.privacy_friend_card_top_layout, privacyFriendTopCardBeans);
                    privacy_friend_recyclerview.setAdapter(privacyFriendCardTopAdapter);
                    //顶部的卡片
                    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(PrivacyFriendActivty.this);
                    // Top cards scroll sideways.
                    linearLayoutManager.setOrientation(linearLayoutManager.HORIZONTAL);
                    privacyFriendCardTopAdapter.notifyDataSetChanged();
                    privacy_friend_recyclerview.setLayoutManager(linearLayoutManager);

                    privacy_friend_no_relativelayout.setVisibility(View.VISIBLE);
                    privay_friend_nomessage_relativelayout.setVisibility(View.GONE);
                }

                // Null here only after the empty branch. Returning skips attaching a click
                // listener to an adapter that was never created.
                if (privacyFriendCardTopAdapter == null)
                {
                    return;
                }

                //顶部卡片点击监听

                privacyFriendCardTopAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                        //获取顶部卡片id
                        currentCardId = privacyFriendCardTopAdapter.getDatas().get(position).getId();
                         //底部卡片列表
                        Map<String ,Object> map = new HashMap<>();
                        map.put("currentCardId",currentCardId);//---------------------------------------顶部卡片id
                        // Each tap fires a new request, and the latest response to arrive replaces
                        // the bottom list.
                        RetrofitHttp.getInstance().Get("imContact/hideBottomls?", map, new RetrofitHttp.Callback() {

                            @Override
                            public void onSuccess(String json) {
                                Gson gson = new Gson();
                                PrivacyFriendButtonBean privacyFriendButtonBean = gson.fromJson(json, PrivacyFriendButtonBean.class);
                                List<PrivacyFriendButtonBean.DataBean> privacyFriendButtonBeans = privacyFriendButtonBean.getData();
                                if(privacyFriendButtonBeans == null || privacyFriendButtonBeans.size() == 0)
                                {
                                    // An empty bottom list clears the previous card's rows and
                                    // shows the empty state under the top cards.
                                    privacy_friend_showcard_recyclerview.setAdapter(null);
                                    privay_friend_nomessage_relativelayout.setVisibility(View.VISIBLE);
                                    return;
                                }
                                else
                                {
                                   // A new adapter per load replaces the previous card's rows. The
                                   // field is updated before the child-click listener is attached
                                   // below.
                                   adapter = new PrivacyFriendBottomAdapter(PrivacyFriendActivty.this, R.layout.privacy_friend_buttom_item, privacyFriendButtonBeans);
                                    privacy_friend_showcard_recyclerview.setAdapter(adapter);
                                    //底部的卡片
                                    LinearLayoutManager linearLayoutManager1 = new LinearLayoutManager(PrivacyFriendActivty.this);
                                    // Bottom rows stack vertically.
                                    linearLayoutManager1.setOrientation(linearLayoutManager1.VERTICAL);
                                    privacy_friend_showcard_recyclerview.setLayoutManager(linearLayoutManager1);
                                        adapter.notifyDataSetChanged();
                                    // Both visibilities are reset here because an earlier empty
                                    // result may have left the empty-state view showing.
                                    privacy_friend_no_relativelayout.setVisibility(View.VISIBLE);
                                        privay_friend_nomessage_relativelayout.setVisibility(View.GONE);
                                }

                                //底部卡片的点击事件
                                adapter.setOnItemChildClickListener(new MultiItemTypeAdapter.OnItemChildClickListener() {
                                    @Override
                                    public void onItemChildClick(ViewHolder holder, int position, int viewType) {

                                                 // the tapped contact's card, not the top card's position in this list
                                                 derpartCardId = privacyFriendButtonBeans.get(holder.getAdapterPosition()).getId()+"";
                                                 // Read from the same list that was passed to the
                                                 // adapter, so the id, user id and card type all come
                                                 // from one row.
                                                 derpartCardUserId = privacyFriendButtonBeans.get(holder.getAdapterPosition()).getUserId();
                                                 Intent intent = new Intent(PrivacyFriendActivty.this, DepartBlueActivty.class);
                                                 // DepartBlueActivty reads the ids and the card type under these
                                                 // exact extra keys, as strings.
                                                 intent.putExtra("DerpartCardId",derpartCardId);
                                                 intent.putExtra("DerpartCardUserId",derpartCardUserId);
                                                 intent.putExtra("DerpartCardType",privacyFriendButtonBeans.get(holder.getAdapterPosition()).getCardType()+"");
                                                 startActivity(intent);

                                    }
                                },R.id.Privacy_Friend_Buttom_RelativeLayout
                                  );
                            }

                            // Failures are not handled: the bottom list and both layouts keep
                            // whatever they showed before the tap.
                            @Override
                            public void onFail(String error) {

                            }
                        });
                    }

                    // Returning false leaves long presses on top cards unconsumed and without any
                    // action.
                    @Override
                    public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                        return false;
                    }
                },false);

            }

            // If the top request fails, neither layout's visibility is changed from what the
            // layout file sets.
            @Override
            public void onFail(String error) {

            }
        });

    }

}
