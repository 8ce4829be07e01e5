/*
 * Lists the user's wallet records. onCreate requests the first page of up to 100 entries for the
 * stored user id and hands the whole parsed data block to RecordMonenyAdapter. The adapter and a
 * vertical LinearLayoutManager are attached only inside the success callback, so until a response
 * arrives, or after a failure, the list shows nothing. The back icon finishes the screen.
 */
package com.evneto.socialcontact.view.wallet.recordmoeny;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.evneto.socialcontact.R;
import com.evneto.socialcontact.adapter.walletadpter.RecordMonenyAdapter;
import com.evneto.socialcontact.bean.wallet.RecordMoenyShowBean;
import com.evneto.tool.RetrofitHttp.RetrofitHttp;
import com.evneto.tool.utils.StatusBarUtil;

import java.util.HashMap;
import java.util.Map;

//钱包记录界面
public class RecordMoenyActivty extends AppCompatActivity {
    private ImageView record_moeny_back;
    private XRecyclerView record_moeny_xre;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_record_moeny_activty);
        StatusBarUtil.setImmersiveStatusBar(this,true);
        record_moeny_xre =  findViewById(R.id.record_moeny_xre);
        record_moeny_back = findViewById(R.id.record_moeny_back);
        record_moeny_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        SharedPreferences prefs = getSharedPreferences("user_info", MODE_PRIVATE);
        // Null when no userId has been saved, and that null is put into the query as it is.
        String userId =  prefs .getString("userId", null);
        Map<String,Object> map=new HashMap<>();
        // Paging starts at 1. With size 100, only the first 100 records are ever requested,
        // because no later page is fetched.
        map.put("current",1);
        map.put("size",100);
        map.put("userId",userId);
        RetrofitHttp.getInstance().Get("user/userWalletRecord/ls?",map, new RetrofitHttp.Callback() {
            @Override
            public void onSuccess(String response) {
                RecordMoenyShowBean recordMoenyShowBean=new Gson().fromJson(response,RecordMoenyShowBean.class);
                RecordMoenyShowBean.DataBean dataBean=recordMoenyShowBean.getData();
                // The adapter gets the data block itself rather than a list, together with this
                // activity as its context.
                RecordMonenyAdapter adapter=new RecordMonenyAdapter(dataBean,RecordMoenyActivty.this);
                record_moeny_xre.setAdapter(adapter);
                // The layout manager is attached after the adapter, and both are set once per
                // creation of the screen.
                LinearLayoutManager layoutManager=new LinearLayoutManager(RecordMoenyActivty.this);
                record_moeny_xre.setLayoutManager(layoutManager);
            }

            @Override
            public void onFail(String response) {

            }
        });
    }
}
