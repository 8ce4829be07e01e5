/*
 * Shows the detail of one wallet record, whose id arrives as the "recordId" string extra of the
 * launching intent. onCreate sends that id to the detail endpoint. On success it binds the whole
 * parsed response to RecordMonenyDetailAdapter inside a linear list. A failed request leaves the
 * list without an adapter, and the back icon finishes the screen.
 */
package com.evneto.socialcontact.view.wallet.recordmoeny;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.evneto.socialcontact.R;
import com.evneto.socialcontact.adapter.walletadpter.RecordMonenyDetailAdapter;
import com.evneto.socialcontact.bean.wallet.RecordMoenyDetailBean;
import com.evneto.tool.RetrofitHttp.RetrofitHttp;
import com.evneto.tool.utils.StatusBarUtil;

import java.util.HashMap;
import java.util.Map;

public class RecordMoenyDetailActivty extends AppCompatActivity {
    private ImageView record_moenydetail_back;
    private XRecyclerView record_moenydetail_xre;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_record_moeny_detail_activty);
        StatusBarUtil.setImmersiveStatusBar(this,true);
        // getStringExtra gives null when the launcher put no recordId, and that null is then sent
        // as the query value.
        String recordId=  getIntent().getStringExtra("recordId");
        record_moenydetail_back = findViewById(R.id.record_moenydetail_back);
        record_moenydetail_xre =findViewById(R.id.record_moenydetail_xre);
        record_moenydetail_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        Map<String,Object> map=new HashMap<>();
        map.put("recordId",recordId);
        RetrofitHttp.getInstance().Get("user/userWalletRecord/getDetail?", map, new RetrofitHttp.Callback() {
            @Override
            public void onSuccess(String response) {
                        // Unlike the record list, which passes only its data block, this screen
                        // passes the entire response bean to the adapter.
                        RecordMoenyDetailBean bean=new Gson().fromJson(response,RecordMoenyDetailBean.class);
                RecordMonenyDetailAdapter adapter=new RecordMonenyDetailAdapter(bean, RecordMoenyDetailActivty.this);
                record_moenydetail_xre.setAdapter(adapter);
                // The layout manager is set after the adapter, in the same callback, so the list
                // stays without one until a successful response arrives.
                LinearLayoutManager layoutManager=new LinearLayoutManager( RecordMoenyDetailActivty.this);
                record_moenydetail_xre.setLayoutManager(layoutManager);
            }

            @Override
            public void onFail(String response) {

            }

        });

    }
}
