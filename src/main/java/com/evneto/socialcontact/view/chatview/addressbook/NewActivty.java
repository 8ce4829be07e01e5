/*
 * Builds a screen with a horizontal card strip and a message list from two independent GET
 * requests that send fixed ids. The first response fills the strip with ContactsAdap and installs
 * a click handler that appends the tapped card to the message list. The second response sets up an
 * empty MessageAdap. The responses can arrive in either order, so the click handler checks that
 * messageAdap exists. The second callback attaches contactsAdap again, and contactsAdap may still
 * be null at that point.
 */
package com.evneto.socialcontact.view.chatview.addressbook;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.evneto.socialcontact.R;
import com.evneto.socialcontact.adapter.chatview.ContactsAdap;
import com.evneto.socialcontact.adapter.chatview.MessageAdap;
import com.evneto.socialcontact.bean.addfriendbean.FriendCordBean;
import com.evneto.tool.RetrofitHttp.RetrofitHttp;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NewActivty extends AppCompatActivity {


    /**
     * Created only in the second request's callback; null until then.
     */
    private MessageAdap messageAdap;
    private ContactsAdap contactsAdap;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_information_activty);
        RecyclerView message_list = findViewById(R.id.recy_message_list);
        init();
    }

    private void init() {
        RecyclerView contacts = findViewById(R.id.recy_contacts_list);
        Map<String, Object> map = new HashMap<>();
        //拥有表示的用户id
        map.put("toUserId","8dd80cb1c18749d98fd60090326e05ab");
        RetrofitHttp.getInstance().Get("imContactRequest/selectToCardIds?", map, new RetrofitHttp.Callback() {
            @Override
            public void onSuccess(String response) {

                FriendCordBean friendCordBean = new Gson().fromJson(response, FriendCordBean.class);
                List<FriendCordBean.DataBean> dataBeans = friendCordBean.getData();
                contactsAdap = new ContactsAdap(dataBeans, NewActivty.this);
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(NewActivty.this);
                linearLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
                contacts.setLayoutManager(linearLayoutManager);
                contacts.setAdapter(contactsAdap);
                // The adapter only exists once the card list has arrived
                contactsAdap.setOnitemClick(new ContactsAdap.Onclick() {
                    @Override
                    public void onItemClick(int i, List<FriendCordBean.DataBean> dataBeans) {
                        if (messageAdap != null) {
                            // subList(i, i + 1) is a one-element view holding only the tapped
                            // card; for example, i = 2 passes just the third card.
                            messageAdap.addData(dataBeans.subList(i, i + 1));
                        }
                    }
                });
            }

            @Override
            public void onFail(String response) {

            }
        });
        // This response body is not parsed; its arrival only triggers the layout setup below.
        Map<String,Object> params = new HashMap<>();
        //查询卡id下用户好友所在卡列表
        params.put("toCardId","c16f6b9d0b1a4e598d0eb00a41d8ce37");
        RetrofitHttp.getInstance().Get("imContactRequest/selectByToCardId?", params, new RetrofitHttp.Callback() {
            @Override
            public void onSuccess(String response) {
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(NewActivty.this);
                linearLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
                contacts.setLayoutManager(linearLayoutManager);
                contacts.setAdapter(contactsAdap);


                // Looked up again because the view found in onCreate is a local variable there.
                RecyclerView message_list = findViewById(R.id.recy_message_list);
                messageAdap = new MessageAdap(new ArrayList<>());
                message_list.setAdapter(messageAdap);
                message_list.setLayoutManager(new LinearLayoutManager(NewActivty.this));
            }

            @Override
            public void onFail(String response) {

            }
        });

    }

}
