/*
 * Shows the list of cards that one card follows. onCreate reads the card id and the mycard flag
 * from the launching Intent and sends the id to film/selectMyFollow. The response is parsed with
 * Gson into MyAttentionBean, and its entries are bound to a MyAttentionAdapter. A tap on the
 * search row opens SearchAttentionActivity for the same card, and the back row closes the screen.
 */
package com.evneto.socialcontact.view.orangecard.attention;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.evneto.socialcontact.R;
import com.evneto.socialcontact.adapter.attention.MyAttentionAdapter;
import com.evneto.socialcontact.bean.flatboxbean.MyAttentionBean;
import com.evneto.tool.RetrofitHttp.RetrofitHttp;
import com.evneto.tool.utils.StatusBarUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyAttentionActivity extends AppCompatActivity {
    private RecyclerView attention_re;
    private RelativeLayout attentionLin;
    /**
     * my_attention_relative_vis wraps the list and my_attention_relative_gone the empty state;
     * each successful response makes exactly one of them visible.
     */
    private RelativeLayout my_attention_back, my_attention_relative_vis, my_attention_relative_gone;

    /**
     * Comes from the "UserCardId" extra; it is the request parameter, and it is also handed to the
     * adapter and to the search screen.
     */
    String orangeCardId;
    /**
     * Forwarded to the adapter unchanged; it is false when the launching Intent carries no
     * "mycard" extra.
     */
    boolean mycard;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_attention);
        StatusBarUtil.setImmersiveStatusBar(this, true);
        Intent intent=getIntent();
        orangeCardId=intent.getStringExtra("UserCardId");
        mycard=intent.getBooleanExtra("mycard",false);
        attention_re = findViewById(R.id.attention_re);
        attentionLin = findViewById(R.id.attention_lin);
        my_attention_back = findViewById(R.id.my_attention_back_relativelayout);
        my_attention_relative_vis = findViewById(R.id.my_attention_relative_vis);
        my_attention_relative_gone = findViewById(R.id.my_attention_relative_gone);
        Map<String, Object> map = new HashMap<>();
        // orangeCardId must be read from the Intent before this line, otherwise the request
        // carries null; the key is spelled fromOrageCardId as it stands, and renaming it changes
        // the request.
        map.put("fromOrageCardId", orangeCardId);
        RetrofitHttp.getInstance().Get("film/selectMyFollow?", map, new RetrofitHttp.Callback() {
            @Override
            public void onSuccess(String json) {
                MyAttentionBean mADataBeans = new Gson().fromJson(json, MyAttentionBean.class);
                List<MyAttentionBean.DataBean> Data = mADataBeans.getData();
                // A list of 3 entries builds the adapter and shows the list container; a null or
                // 0-entry list takes the else branch and shows the empty container instead.
                if (Data != null && Data.size() > 0) {
                    MyAttentionAdapter myAttentionAdapter = new MyAttentionAdapter(Data, MyAttentionActivity.this);
                    myAttentionAdapter.setMyCard(mycard);
                    myAttentionAdapter.setCardId(orangeCardId);
                    // The adapter and the vertical LinearLayoutManager are created afresh on each
                    // successful response; the card flag and id are set before the adapter is
                    // attached.
                    attention_re.setAdapter(myAttentionAdapter);
                    LinearLayoutManager c_manager = new LinearLayoutManager(MyAttentionActivity.this);
                    c_manager.setOrientation(RecyclerView.VERTICAL);
                    attention_re.setLayoutManager(c_manager);
                    my_attention_relative_vis.setVisibility(View.VISIBLE);
                    my_attention_relative_gone.setVisibility(View.GONE);
                } else {
                    my_attention_relative_vis.setVisibility(View.GONE);
                    my_attention_relative_gone.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFail(String error) {
                // Only a toast is shown, and neither container's visibility changes, so the screen
                // keeps whatever its layout shows at start.
                Toast.makeText(MyAttentionActivity.this, "失败", Toast.LENGTH_LONG).show();

            }
        });
        my_attention_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        attentionLin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // SearchAttentionActivity reads the same "UserCardId" key, so the two screens must
                // keep that key in step.
                Intent intent = new Intent(MyAttentionActivity.this, SearchAttentionActivity.class);
                intent.putExtra("UserCardId",orangeCardId);
                startActivity(intent);

            }
        });

    }
}
