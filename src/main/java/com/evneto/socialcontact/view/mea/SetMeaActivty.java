/*
 * Shows the settings list for one shared card. The card id comes from the "id" intent extra.
 * onCreate attaches an empty SetMeaAdapter. Every onResume fetches the card detail for that id and
 * the UserUtil user id, then hands the whole DataBean to the adapter to render.
 */
package com.evneto.socialcontact.view.mea;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.evneto.advertisement.utils.UserUtil;
import com.evneto.socialcontact.R;
import com.evneto.socialcontact.adapter.mea.setmea.SetMeaAdapter;
import com.evneto.socialcontact.bean.meabean.SelectDetailBean;
import com.evneto.tool.RetrofitHttp.RetrofitHttp;
import com.evneto.tool.utils.StatusBarUtil;

import java.util.HashMap;
import java.util.Map;

public class SetMeaActivty extends AppCompatActivity {
    private RecyclerView setmea_recy;
    private ImageView setmea_back;
    String id;
    SelectDetailBean.DataBean data;
    SetMeaAdapter setMeaAdapter;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_mea_activty);
        StatusBarUtil.setImmersiveStatusBar(this, true);
        setmea_recy=findViewById(R.id.setmea_recy);
        setmea_back=findViewById(R.id.setmea_back);
        setmea_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The adapter is attached before any data exists and is filled later by getData through
        // setData.
        setMeaAdapter = new SetMeaAdapter(SetMeaActivty.this);
        setmea_recy.setAdapter(setMeaAdapter);
        LinearLayoutManager linearLayoutManager=new LinearLayoutManager(SetMeaActivty.this);
        setmea_recy.setLayoutManager(linearLayoutManager);
        Intent intent=getIntent();
        id=intent.getStringExtra("id");

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fetches again on every resume, so the list reflects the server state each time the
        // screen comes back to the front.
        getData();
    }

    /**
     * Looks up the detail by the intent's id and passes the result to the adapter; on failure the
     * adapter keeps whatever data it had.
     */
    private void getData() {
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        map.put("userId", UserUtil.getUserId(SetMeaActivty.this));
        RetrofitHttp.getInstance().Get("mea/selectDetail?", map, new RetrofitHttp.Callback() {
            @Override
            public void onSuccess(String res) {
                SelectDetailBean bean = new Gson().fromJson(res, SelectDetailBean.class);
                data = bean.getData();
                setMeaAdapter.setData(data);
            }

            @Override
            public void onFail(String error) {

            }
        });

    }
}
