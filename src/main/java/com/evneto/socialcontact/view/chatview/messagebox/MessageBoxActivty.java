/*
 * Shows a user's message box as two linked lists: a horizontal strip of cards fetched for the
 * stored userId, and a vertical list of messages for whichever card is selected. Once the card
 * request succeeds, the first card is marked selected and its messages are loaded. Tapping another
 * card moves the selection and loads that card's messages through groupClick. After each
 * successful response, message_box_no_relativelayout and message_box_nomessage_relativelayout are
 * toggled as a pair, so exactly one of them is visible. groupRequestId is shared between calls so
 * that only the newest card request updates the lower list.
 */
package com.evneto.socialcontact.view.chatview.messagebox;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.evneto.socialcontact.R;
import com.evneto.socialcontact.adapter.messageboxadapter.MessageBoxAboveCardAdapter;
import com.evneto.socialcontact.adapter.messageboxadapter.MessageBoxShowCardAdapter;
import com.evneto.socialcontact.adapter.recyclerview.MultiItemTypeAdapter;
import com.evneto.socialcontact.bean.chatviewbean.ChatBean;
import com.evneto.socialcontact.bean.messageboxbean.MessageBoxAboveCardBean;
import com.evneto.tool.RetrofitHttp.RetrofitHttp;
import com.evneto.tool.utils.StatusBarUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MessageBoxActivty extends AppCompatActivity {

    private ImageView message_box_back;
    private RecyclerView message_box_recyclerview,message_box_showcard_recyclerview;
    private MessageBoxAboveCardAdapter messageBoxAboveCardAdapter;
    Boolean up=false;
    private RelativeLayout message_box_no_relativelayout,message_box_nomessage_relativelayout;
    private boolean bool=true;
    /**
     * fromCardId holds the id of the card whose messages were last requested; groupRequestId
     * counts groupClick calls so each reply can tell whether it is still the newest.
     */
    private String userId,fromCardId;
    private int groupRequestId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message_box_activty);
        // userId is read from the user_info preferences and is null if none was stored; it is sent
        // unchanged in the card request.
        userId=getSharedPreferences("user_info", Context.MODE_PRIVATE).getString("userId",null);
        StatusBarUtil.setImmersiveStatusBar(this, true);
        message_box_back=findViewById(R.id.message_box_back);
        message_box_recyclerview=findViewById(R.id.message_box_recyclerview);
        message_box_showcard_recyclerview=findViewById(R.id.message_box_showcard_recyclerview);
        message_box_no_relativelayout=findViewById(R.id.message_box_no_relativelayout);
        message_box_nomessage_relativelayout=findViewById(R.id.message_box_nomessage_relativelayout);
        message_box_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        Map<String, Object> params = new HashMap<>();
        params.put("userId",userId);
        // The card request is asynchronous and nothing later in onCreate waits for it, so the
        // adapter and the click listener are set up only inside onSuccess.
        RetrofitHttp.getInstance().Get("imMessageBox/findMessageBox?", params, new RetrofitHttp.Callback() {
            @Override
            public void onSuccess(String res) {
                MessageBoxAboveCardBean messageBoxAboveCardBean = new Gson().fromJson(res, MessageBoxAboveCardBean.class);
                List<MessageBoxAboveCardBean.DataBean> list = messageBoxAboveCardBean.getData();
                // A null data list and an empty one are both treated as having no messages.
                if (list!=null&&list.size()!=0) {
                    // Marking index 0 matches the groupClick(0) call at the end of this callback,
                    // so the highlighted card and the loaded messages start in step.
                    list.get(0).setSelect(true);
                    messageBoxAboveCardAdapter = new MessageBoxAboveCardAdapter(MessageBoxActivty.this, R.layout.message_box_above_card_layout, list);
                    message_box_recyclerview.setAdapter(messageBoxAboveCardAdapter);
                    LinearLayoutManager layoutManager = new LinearLayoutManager(MessageBoxActivty.this);
                    layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                    message_box_recyclerview.setLayoutManager(layoutManager);
                    messageBoxAboveCardAdapter.notifyDataSetChanged();
                    message_box_no_relativelayout.setVisibility(View.VISIBLE);
                    message_box_nomessage_relativelayout.setVisibility(View.GONE);

                }else {
                    message_box_no_relativelayout.setVisibility(View.GONE);
                    message_box_nomessage_relativelayout.setVisibility(View.VISIBLE);
                    // no cards: there is no adapter to attach a listener to
                    return;
                }
                // The listener is attached only on the non-empty path, because groupClick reads
                // the adapter's data by position.
                messageBoxAboveCardAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                        // Clears every card's flag and sets only the tapped one. With four cards
                        // and position 2, indexes 0, 1 and 3 end false and index 2 ends true.
                        for (int i = 0; i < list.size(); i++) {
                            list.get(i).setSelect(false);
                            if (i == position) {
                                list.get(i).setSelect(true);
                            }
                        }
                        messageBoxAboveCardAdapter.notifyDataSetChanged();
                        groupClick(position);
                    }

                    @Override
                    public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {

                        return false;
                    }
                },false);
                // Loads the first card's messages right away, so the lower list is filled without
                // a tap.
                groupClick(0);
            }
            @Override
            public void onFail(String error) {
            }
        });

    }

    @Override
    public void onPause() {
        super.onPause();

    }

    /**
     * Loads the messages for the card at position into the vertical list, or swaps to the empty
     * layout when there are none. It needs messageBoxAboveCardAdapter to be set, which only
     * happens after a non-empty card response.
     */
    private void groupClick(int position ){
        fromCardId=messageBoxAboveCardAdapter.getDatas().get(position).getContent().getId();
        // Each call takes a fresh number. If card 1 is tapped and then card 2 before card 1's
        // reply arrives, groupRequestId is 2 when that reply comes back with requestId 1, so it is
        // dropped and cannot replace card 2's messages.
        final int requestId = ++groupRequestId;
        Map<String, Object> params = new HashMap<>();
        params.put("fromCardId",fromCardId);
        RetrofitHttp.getInstance().Get("imMessageBox/notDisturbByFromCardId?", params, new RetrofitHttp.Callback() {
            @Override
            public void onSuccess(String res) {
                if (requestId != groupRequestId) {
                    return;
                }
                ChatBean chatBean = new Gson().fromJson(res, ChatBean.class);
                List<ChatBean.DataBean> list = chatBean.getData();
                if (list!=null&&list.size()!=0) {
                    // A new adapter is built for every reply, so the list shows only the selected
                    // card's messages.
                    MessageBoxShowCardAdapter messageBoxShowCardAdapter = new MessageBoxShowCardAdapter(MessageBoxActivty.this, R.layout.messageboxshowcard_layout, list);
                    message_box_showcard_recyclerview.setAdapter(messageBoxShowCardAdapter);
                    LinearLayoutManager layoutManager = new LinearLayoutManager(MessageBoxActivty.this);
                    layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                    message_box_showcard_recyclerview.setLayoutManager(layoutManager);
                    messageBoxShowCardAdapter.notifyDataSetChanged();
                    message_box_no_relativelayout.setVisibility(View.VISIBLE);
                    message_box_nomessage_relativelayout.setVisibility(View.GONE);
                }else {
                    message_box_nomessage_relativelayout.setVisibility(View.VISIBLE);
                    message_box_no_relativelayout.setVisibility(View.GONE);

                }
            }
            @Override
            public void onFail(String error) {
            }
        });

    }

}
