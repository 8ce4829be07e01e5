/*
 * Shows the fans of a card, meaning the cards that follow it. The card id and the mycard flag come
 * from the Intent, and getData sends the id to film/selectMyFans. The result is parsed into
 * MyAttentionBean and shown through the same MyAttentionAdapter as the follow list, with the fans
 * flag set. iv_empty is shown when the result is null, empty, or the request fails. The search row
 * opens SearchFansActivity for this card.
 */
package com.evneto.socialcontact.view.orangecard.attention;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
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

public class MyFansActivty extends AppCompatActivity {
    private RecyclerView myfans_re;
    boolean mycard;
    /**
     * Placeholder image that stands in for the list whenever there is nothing to show.
     */
    ImageView iv_empty;

    private RelativeLayout my_fans_back,attention_lin;
    /**
     * Card whose fans are loaded; it comes from the "UserCardId" extra.
     */
    String cardid;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_fans_activty);
        StatusBarUtil.setImmersiveStatusBar(this, true);
        myfans_re=findViewById(R.id.myfans_re);
        my_fans_back=findViewById(R.id.my_fans_relativelayout);
        attention_lin=findViewById(R.id.attention_lin);
        iv_empty=findViewById(R.id.iv_empty);
        my_fans_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // This listener is registered before cardid is assigned, but it reads the field only when
        // clicked, so it passes the value set later in onCreate.
        attention_lin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(MyFansActivty.this,SearchFansActivity.class);
                intent.putExtra("UserCardId",cardid);
                startActivity(intent);
            }
        });
        Intent intent=getIntent();
        cardid=intent.getStringExtra("UserCardId");
        mycard=intent.getBooleanExtra("mycard",false);
        // getData must run after the extras are read, because the request map takes cardid at call
        // time.
        getData();
    }
    private void getData() {
        Map<String,Object> map=new HashMap<>();
        // The card id goes under toOrageCardId here, whereas the follow list sends it under
        // fromOrageCardId.
        map.put("toOrageCardId",cardid);
        RetrofitHttp.getInstance().Get("film/selectMyFans?", map, new RetrofitHttp.Callback() {
            @Override
            public void onSuccess(String json) {
                MyAttentionBean myAttentionBean=new Gson().fromJson(json,MyAttentionBean.class);
                List<MyAttentionBean.DataBean> dataBeans=myAttentionBean.getData();
                if (dataBeans!=null&&dataBeans.size()>0){
                    MyAttentionAdapter myAttentionAdapter=new MyAttentionAdapter(dataBeans,MyFansActivty.this);
                    myAttentionAdapter.setMyCard(mycard);
                    myAttentionAdapter.setCardId(cardid);
                    // Apart from the endpoint, this flag is the only setting that differs from the
                    // follow screen's adapter setup.
                    myAttentionAdapter.setFans(true);
                    myfans_re.setAdapter(myAttentionAdapter);
                    LinearLayoutManager c_manager=new LinearLayoutManager(MyFansActivty.this);
                    c_manager.setOrientation(RecyclerView.VERTICAL);
                    myfans_re.setLayoutManager(c_manager);
                }
                // Visibility is decided separately from the binding: a null or 0-entry list shows
                // iv_empty, and any non-empty list hides it.
                if (dataBeans==null||dataBeans.size()==0){
                    iv_empty.setVisibility(View.VISIBLE);
                }else {
                    iv_empty.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFail(String error) {
                Toast.makeText(MyFansActivty.this, "失败",Toast.LENGTH_LONG).show();
                // Failure also shows the placeholder, so a list left from an earlier load is
                // covered rather than cleared.
                iv_empty.setVisibility(View.VISIBLE);
            }
        });
    }
}
