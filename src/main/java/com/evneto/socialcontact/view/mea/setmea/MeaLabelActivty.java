/*
 * Lists the labels of the current mea and reloads that list whenever a MeaSetEvent is posted. The
 * mea id is read once in onCreate from the "MeaId" preferences. getData fetches the labels by that
 * id and, on each success, installs a new adapter and a vertical layout manager. Registration on
 * the default EventBus happens in onCreate and is undone in onDestroy. Events are therefore
 * received for the whole life of the activity, including while AddLableActivty is on top of it.
 */
package com.evneto.socialcontact.view.mea.setmea;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.evneto.event.MeaSetEvent;
import com.evneto.socialcontact.R;
import com.evneto.socialcontact.adapter.mea.setmea.AddLableAdapter;
import com.evneto.socialcontact.bean.meabean.addlable.LableBean;
import com.evneto.tool.RetrofitHttp.RetrofitHttp;
import com.evneto.tool.utils.StatusBarUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MeaLabelActivty extends AppCompatActivity {
    private ImageView mea_label_back,mea_lable_add;
    private RecyclerView mea_lable_re;
    private String meaId;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered before anything else in onCreate; the matching unregister in onDestroy stops
        // the bus from keeping a reference to a destroyed activity.
        EventBus.getDefault().register(this);
        setContentView(R.layout.activity_mea_label_activty);
        mea_label_back = findViewById(R.id.mea_label_back);
        mea_lable_add = findViewById(R.id.mea_lable_add);
        mea_lable_re = findViewById(R.id.mea_lable_re);
        StatusBarUtil.setImmersiveStatusBar(this, true);
        SharedPreferences sharedPreferences=getSharedPreferences("MeaId",MODE_PRIVATE);
        // Read only once; a missing key gives an empty id, which is still sent as meaId on every
        // reload.
        meaId =sharedPreferences.getString("MeaId","");
        mea_label_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mea_lable_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(MeaLabelActivty.this,AddLableActivty.class);
                startActivity(intent);
            }
        });
        getData();
    }

    private void getData() {
        Map<String,Object> params=new HashMap<>();
        params.put("meaId",meaId);
        RetrofitHttp.getInstance().Get("mea/meaLabel/selectByMeaId?", params, new RetrofitHttp.Callback() {
            @Override
            public void onSuccess(String string) {
                // Each success builds a fresh adapter from the response's data list rather than
                // updating the old one, so the RecyclerView shows only the latest result; a failed
                // request leaves the previous list on screen.
                LableBean lableBean=new Gson().fromJson(string,LableBean.class);
                List<LableBean.DataBean> list=lableBean.getData();
                AddLableAdapter adapter=new AddLableAdapter(list,MeaLabelActivty.this);
                mea_lable_re.setAdapter(adapter);
                LinearLayoutManager manager=new LinearLayoutManager(MeaLabelActivty.this);
                manager.setOrientation(RecyclerView.VERTICAL);
                mea_lable_re.setLayoutManager(manager);
            }

            @Override
            public void onFail(String string) {

            }
        });
    }

    /**
     * Delivered on the main thread, so every reload starts from there; any MeaSetEvent, whatever
     * it contains, triggers a full reload.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setEvent(MeaSetEvent event){
        getData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
