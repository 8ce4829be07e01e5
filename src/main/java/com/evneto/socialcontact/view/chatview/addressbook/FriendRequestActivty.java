/*
 * Shows the current user's cards from the request-card query in a horizontal strip, and below it
 * the requests addressed to the selected card. onCreate wires the buttons, then getCard loads the
 * cards and clearNotice resets the server's friend-request counter. When cards arrive, getCard
 * builds FriendCordAdapter and calls getList(0). Tapping a card in the strip moves the selection
 * dot and calls getList for that card. The shared field userCardID holds the card last passed to
 * getList; the clear button sends it, and getList's callbacks compare against it.
 */
package com.evneto.socialcontact.view.chatview.addressbook;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.Gson;
import com.evneto.advertisement.utils.UserUtil;
import com.evneto.socialcontact.R;
import com.evneto.socialcontact.adapter.communicate.FriendRequestageAdapter;
import com.evneto.socialcontact.bean.UserBean;
import com.evneto.socialcontact.bean.addfriendbean.FriendCordBean;
import com.evneto.socialcontact.bean.addfriendbean.FriendRequestBean;
import com.evneto.socialcontact.bean.meabean.addlable.DeleteLableBean;
import com.evneto.tool.RetrofitHttp.RetrofitHttp;
import com.evneto.tool.utils.SPUtils2;
import com.evneto.tool.utils.StatusBarUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class FriendRequestActivty extends AppCompatActivity {
    //返回
    private RelativeLayout friend_request_back;
    //回显好友请求
    private RecyclerView recyclerView;
    //回显好友数据
    public RecyclerView friendcord_recy;
    //好友请求
    private ImageView friend_request_jia;
    /**
     * Shown in place of both lists when getCard receives no cards.
     */
    private RelativeLayout friend_request_lin;
    /**
     * Shown together with the card strip only when at least one card is returned.
     */
    private RelativeLayout add_friend_linearlayout;
    /**
     * text_empty_list acts as the button that clears the requests of the selected card.
     */
    private TextView text_all_agreed,text_empty_list;
    private FriendCordAdapter friendCordAdapter;
    /**
     * Id of the card last passed to getList, set before that card's request is sent. It stays null
     * until the first card list arrives, so a clear before then puts null into currentCardId.
     */
    String userCardID;
    /**
     * Replaced by each successful getCard. getList indexes into it, and FriendCordAdapter receives
     * the same list.
     */
    private List<FriendCordBean.DataBean> data = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_friend_request_activty);
        //返回
        friend_request_back = findViewById(R.id.friend_request_relativelayout_back);
        //回显好友请求
        recyclerView = findViewById(R.id.frend_cord_rex);
        //添加好友的页面
        friend_request_jia = findViewById(R.id.friend_request_jia);
        friend_request_lin = findViewById(R.id.friend_request_lin);
        add_friend_linearlayout = findViewById(R.id.add_friend_linearlayout);
        //回显好友的数据
        friendcord_recy = findViewById(R.id.friendcord_recy);
        //修改状态栏颜色
        StatusBarUtil.setImmersiveStatusBar(this,true);

        friend_request_jia.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent intent = new Intent(FriendRequestActivty.this,AddFriendActivty.class);
                startActivity(intent);
            }
        });

        StatusBarUtil.setImmersiveStatusBar(this,true);
        text_all_agreed = findViewById(R.id.text_all_agreed);
        text_empty_list  = findViewById(R.id.text_empty_list);
        // The stored blue-card list acts only as a guard. Nothing is sent when it is missing or
        // empty. Otherwise one clean request is posted per entry, and each carries the same
        // currentCardId.
        text_empty_list.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Map<String,Object> map = new HashMap<>();
                List<UserBean.DataBean.BlueCardBean> blueCardIds = SPUtils2.getList(SPUtils2.KEY_BLUE_CARD_IDS);
                if (blueCardIds!=null && blueCardIds.size()>0){
                    for (UserBean.DataBean.BlueCardBean blueCardBean :blueCardIds) {
                        map.put("currentCardId",userCardID);
                        RetrofitHttp.getInstance().post("imContactRequest/clean?", map, new RetrofitHttp.Callback() {
                            @Override
                            public void onSuccess(String s) {
                                DeleteLableBean deleteLableBean = new Gson().fromJson(s,DeleteLableBean.class);
                                int code = deleteLableBean.getCode();
                                // On code 200 the whole card list is reloaded, which rebuilds both
                                // lists and selects the first card again.
                                if (code ==200){
                                    getCard();
                                }else{
                                    Toast.makeText(FriendRequestActivty.this,"删除失败",Toast.LENGTH_LONG).show();
                                }
                            }

                            @Override
                            public void onFail(String response) {

                            }
                        });
                    }
                }
            }
        });
        friend_request_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

         //请求好友卡片
            getCard();
        // Fired right after getCard without waiting for it; the two requests are independent.
        clearNotice();
    }


    /**
     * Loads the user's cards, with the user id taken from UserUtil, and switches between the empty
     * view and the two lists.
     */
    private void getCard() {
        Map<String,Object> map = new HashMap<>();
        map.put("toUserId", UserUtil.getUserId(this));
        RetrofitHttp.getInstance().Get("imContactRequest/selectToCardIds?",map,new RetrofitHttp.Callback(){
            @Override
            public void onSuccess(String response) {
                FriendCordBean friendCordBean = new Gson().fromJson(response, FriendCordBean.class);
                data = friendCordBean.getData();

                // Null and empty data both lead to the empty view. friendcord_recy is hidden here
                // because the other branch only reveals it later, from onBindViewHolder.
                if (data == null || data.size() == 0){
                    recyclerView.setVisibility(View.GONE);
                    add_friend_linearlayout.setVisibility(View.GONE);
                    friend_request_lin.setVisibility(View.VISIBLE);
                    friendcord_recy.setVisibility(View.GONE);
                    add_friend_linearlayout.setVisibility(View.GONE);
                }else {
                    // A new adapter is built on each load, so the selection goes back to the first
                    // card, matching the getList(0) below.
                    friendCordAdapter = new FriendCordAdapter(data,FriendRequestActivty.this);
                    recyclerView.setAdapter(friendCordAdapter);
                    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(FriendRequestActivty.this);
                    linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                    recyclerView.setLayoutManager(linearLayoutManager);
                    recyclerView.setVisibility(View.VISIBLE);
                    add_friend_linearlayout.setVisibility(View.VISIBLE);
                    friend_request_lin.setVisibility(View.GONE);
                    // Reads the id that FriendCordAdapter's binding writes to the same preferences
                    // file. It is only logged and does not change which card is loaded.
                    SharedPreferences friendCardPrefs = getSharedPreferences("FriendCardId", Context.MODE_PRIVATE);
                    String id = friendCardPrefs.getString("toCarId", "");
                    Log.i("toid",id);
                    // Index 0 is valid because data is non-empty in this branch.
                    getList(0);
                }
            }

            @Override
            public void onFail(String response) {
            }
        });
    }

    /**
     * Shows the requests for the card at index i of data in the lower list. i must be a valid
     * index when called. The callback uses the card taken from data at call time, and drops the
     * response if another card has been selected since.
     */
    private void getList(int i) {
        final FriendCordBean.DataBean card = data.get(i);
        Map<String,Object> map = new HashMap<>();
        map.put("toCardId",data.get(i).getContent().getId());
        // Set before the request goes out, so a later getList call or the clear button sees the
        // newest selection at once.
        userCardID = data.get(i).getContent().getId();
        RetrofitHttp.getInstance().Get("imContactRequest/selectByToCardId?",map,new RetrofitHttp.Callback(){

            @Override
            public void onSuccess(String response) {
                    if (!Objects.equals(card.getContent().getId(), userCardID)) {
                        return;
                    }
                    FriendRequestBean friendRequestBean = new Gson().fromJson(response, FriendRequestBean.class);
                    List<FriendRequestBean.DataBean> friendData = friendRequestBean.getData();
                    FriendRequestageAdapter friendRequestageAdapter = new FriendRequestageAdapter(friendData,FriendRequestActivty.this);
                    // The adapter gets the id, the type (as text) and the owner id from the card
                    // captured at call time, not from userCardID.
                    friendRequestageAdapter.setToCardId(card.getContent().getId());
                    friendRequestageAdapter.setToCardType(card.getContent().getCardType() + "");
                    friendRequestageAdapter.setToUserId(card.getContent().getUserId());

                    friendcord_recy.setAdapter(friendRequestageAdapter);
                    friendRequestageAdapter.notifyDataSetChanged();
                    // A new vertical layout manager is set on every response.
                    LinearLayoutManager linearLayoutManager1 = new LinearLayoutManager(FriendRequestActivty.this);
                    linearLayoutManager1.setOrientation(LinearLayoutManager.VERTICAL);
                    friendcord_recy.setLayoutManager(linearLayoutManager1);

            }

            @Override
            public void onFail(String response) {

            }
        });
    }
    /**
     *  好友申请页面点击过后，好友申请消息提示消去
     *
     */
    private void clearNotice() {
        // Success and failure are both ignored, so the counter is cleared once per opening of this
        // screen, with no retry.
        Map<String,Object> map = new HashMap<>();
        map.put("userId",UserUtil.getUserId(FriendRequestActivty.this));
        RetrofitHttp.getInstance().post("system/noticeRecord/friendRequestCountClean", map, new RetrofitHttp.Callback() {
            @Override
            public void onSuccess(String response) {

            }

            @Override
            public void onFail(String response) {

            }
        });
    }
    /**
     * Inner non-static class, so its click handler can call getList and reveal the enclosing
     * activity's friendcord_recy.
     */
    public class FriendCordAdapter extends RecyclerView.Adapter<FriendCordAdapter.FriendViewHolder> {
        List<FriendCordBean.DataBean> data ;
        Context context;
        /**
         * Index of the card that shows the selection dot. It starts at 0 to match getList(0) in
         * getCard.
         */
        int selectPosition = 0;
        boolean show = false;
        public FriendCordAdapter(List<FriendCordBean.DataBean> data,Context context) {
            this.data = data;
            this.context = context;
        }


        @NonNull
        @Override
        public FriendViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(context).inflate(R.layout.friend_cord_layout,parent,false);

            return new FriendViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull FriendViewHolder holder, int position) {
            Uri image =  Uri.parse(data.get(position).getContent().getHeadImage());
            holder.simpleDraweeView.setImageURI(image);
            //逻辑的卡片类型
            String cardType = data.get(position).getContent().getCardType() + "";
            // The type number is compared as text: 3 gives green, 1 blue, 0 orange and 2 pink. Any
            // other value sets no background on this holder.
            if(cardType.equals("3")){
                holder.friend_relativeLayout_backGround.setBackgroundResource(R.mipmap.green);
            }else if(cardType.equals("1")){
                holder.friend_relativeLayout_backGround.setBackgroundResource(R.mipmap.blue);
            }else if(cardType.equals("0")){
                holder.friend_relativeLayout_backGround.setBackgroundResource(R.mipmap.orange);
            }else if(cardType.equals("2")){
                holder.friend_relativeLayout_backGround.setBackgroundResource(R.mipmap.pink);
            }


            // Every bind overwrites the stored toCarId and toCardType with the card being bound.
            // commit writes synchronously. After scrolling, the stored pair belongs to the last
            // bound card, not necessarily the selected one.
            SharedPreferences friendCardPrefs = context.getSharedPreferences("FriendCardId", Context.MODE_PRIVATE);
            SharedPreferences.Editor edit = friendCardPrefs.edit();
            edit.putString("toCarId",data.get(position).getContent().getId() + "");
            edit.putString("toCardType",data.get(position).getContent().getCardType() + "");
            edit.commit();
            // Only the selected item shows the dot. Binding that item is what makes the request
            // list visible after a load.
            if (position == selectPosition){
                holder.friend_cord_dian.setVisibility(View.VISIBLE);
                friendcord_recy.setVisibility(View.VISIBLE);
            }else {
                holder.friend_cord_dian.setVisibility(View.GONE);
            }

                // position is captured at bind time. The handler stores it, rebinds every item to
                // move the dot, and loads that card's requests. Example: tapping the third card
                // sets selectPosition to 2 and calls getList(2).
                holder.simpleDraweeView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        selectPosition = position;
                        notifyDataSetChanged();
                        getList(position);
                    }
                });
        }

        @Override
        public int getItemCount() {
            // data is not null here because the activity only builds this adapter for a non-empty
            // list.
            return data.size();
        }



        /**
         * Holds the avatar, the selection dot and the background whose image follows the card
         * type.
         */
        public class FriendViewHolder extends RecyclerView.ViewHolder {

            private final SimpleDraweeView simpleDraweeView;
            private final ImageView friend_cord_dian;
            private final RelativeLayout friend_relativeLayout_backGround;

            public FriendViewHolder(@NonNull View itemView) {
                super(itemView);
                simpleDraweeView = itemView.findViewById(R.id.friend_cord_iamge);
                friend_cord_dian = itemView.findViewById(R.id.friend_cord_dian);
                friend_relativeLayout_backGround = itemView.findViewById(R.id.Friend_RelativeLayout_BackGround);
            }
        }
    }
}
