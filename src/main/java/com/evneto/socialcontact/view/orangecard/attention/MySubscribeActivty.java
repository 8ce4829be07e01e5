/*
 * Lists who subscribes to a film. The film id and the mycard flag come from the Intent, and
 * getData sends the film id to film/selectWhoSubscribe. The response is parsed into
 * MySubscribeBean and bound to a MySubscribeAdapter. The iv_empty placeholder covers empty, null,
 * and failed results, and the back row finishes the activity.
 */
package com.evneto.socialcontact.view.orangecard.attention;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.evneto.socialcontact.R;
import com.evneto.socialcontact.adapter.attention.MySubscribeAdapter;
import com.evneto.socialcontact.bean.flatboxbean.MySubscribeBean;
import com.evneto.tool.RetrofitHttp.RetrofitHttp;
import com.evneto.tool.utils.StatusBarUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MySubscribeActivty extends AppCompatActivity {
    /**
     * Despite the name, this RecyclerView holds the list of subscribers.
     */
    private RecyclerView myfans_re;
    boolean myCard;
    ImageView iv_empty;
    /**
     * Taken from the "filmId" extra; it is the request's only parameter, and it is also passed to
     * the adapter.
     */
    String filmId;
    TextView tv_title;

    private RelativeLayout my_fans_back;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_subscribe_activty);
        StatusBarUtil.setImmersiveStatusBar(this,true);//沉浸式状态栏设置
        myfans_re=findViewById(R.id.myfans_re);
        my_fans_back=findViewById(R.id.my_fans_relativelayout);
        tv_title=findViewById(R.id.tv_title);
        iv_empty=findViewById(R.id.iv_empty);
        // The title is set in code to "订阅列表" (subscription list).
        tv_title.setText("订阅列表");
        my_fans_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
              finish();
            }
        });
        Intent intent=getIntent();
        filmId=intent.getStringExtra("filmId");
        // The extra key is lowercase "mycard"; the value is false when the extra is absent.
        myCard=intent.getBooleanExtra("mycard",false);

        getData();
    }
    private void getData() {
        Map<String,Object> map=new HashMap<>();
        // If the Intent has no "filmId" extra, this puts null into the request map.
        map.put("filmId",filmId);
        RetrofitHttp.getInstance().Get("film/selectWhoSubscribe?", map, new RetrofitHttp.Callback() {
            @Override
            public void onSuccess(String json) {
                MySubscribeBean mADataBeans=new Gson().fromJson(json,MySubscribeBean.class);
                List<MySubscribeBean.DataBean> data=mADataBeans.getData();
                if (data!=null&&data.size()>0){
                    MySubscribeAdapter subscribeAdapter=new MySubscribeAdapter(data,MySubscribeActivty.this);
                    // Both values are set before the adapter is attached to the RecyclerView.
                    subscribeAdapter.setMycard(myCard);
                    subscribeAdapter.setFilmId(filmId);
                    myfans_re.setAdapter(subscribeAdapter);
                    LinearLayoutManager c_manager=new LinearLayoutManager(MySubscribeActivty.this);
                    c_manager.setOrientation(RecyclerView.VERTICAL);
                    myfans_re.setLayoutManager(c_manager);
                }
                // Shows the placeholder for a null or 0-entry list; for example, 2 entries hide it
                // and leave the bound list visible.
                if (data==null||data.size()==0){
                    iv_empty.setVisibility(View.VISIBLE);
                }else {
                    iv_empty.setVisibility(View.GONE);
                }

            }

            @Override
            public void onFail(String error) {
                Toast.makeText(MySubscribeActivty.this, "失败",Toast.LENGTH_LONG).show();
                // A failed request shows both a toast and the placeholder.
                iv_empty.setVisibility(View.VISIBLE);
            }
        });
    }
}
