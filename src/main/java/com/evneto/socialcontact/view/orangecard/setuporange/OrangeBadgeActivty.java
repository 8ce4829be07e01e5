/*
 * Shows the badges of one card as a vertical list. onCreate reads the card id from the launching
 * intent and requests the badge list, sending that id as "cardId". On success it hands the parsed
 * list to OrangeBadgeAdapter in the RecyclerView. A placeholder image appears when the list is
 * empty or the request fails, and the back image just closes the screen.
 */
package com.evneto.socialcontact.view.orangecard.setuporange;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.evneto.socialcontact.R;
import com.evneto.socialcontact.adapter.orange.OrangeBadgeAdapter;
import com.evneto.socialcontact.bean.meabedgebean.MeaBedgeShowBean;
import com.evneto.tool.RetrofitHttp.RetrofitHttp;
import com.evneto.tool.utils.StatusBarUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/*
 * 徽章展示页面
 * */
public class OrangeBadgeActivty extends AppCompatActivity {
    private RecyclerView orange_badge_re;
    private ImageView orange_badge_back;
    /**
     * Placeholder image. Its visibility is set only in the request callbacks, so until a reply
     * arrives it keeps whatever the layout gives it.
     */
    ImageView iv_empty;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_orange_badge_activty);
        StatusBarUtil.setImmersiveStatusBar(OrangeBadgeActivty.this, true);
        orange_badge_re = findViewById(R.id.orange_badge_re);
        orange_badge_back = findViewById(R.id.orange_badge_back);
        iv_empty = findViewById(R.id.iv_empty);
        orange_badge_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        Intent intent = getIntent();
        // The id under the extra key "UserCardId" is the only input, and it is sent unchanged as
        // the query parameter "cardId".
        String UserCardId = intent.getStringExtra("UserCardId");
        Log.i("UserCardId", UserCardId);
        Map<String,Object> map=new HashMap<>();
        map.put("cardId",UserCardId);
        //请求徽章数据
        RetrofitHttp.getInstance().Get("mea/meaBadgeCard/selectLs?", map, new RetrofitHttp.Callback() {
            @Override
            public void onSuccess(String respose) {
                // The whole response body is parsed, and the list is taken from its data field.
                MeaBedgeShowBean meaBedgeShowBean = new Gson().fromJson(respose, MeaBedgeShowBean.class);
                List<MeaBedgeShowBean.DataBean> data = meaBedgeShowBean.getData();
                // The adapter and layout manager are set on every success, even for an empty or
                // null list, in which case the RecyclerView just shows no rows.
                OrangeBadgeAdapter orangeBadgeAdapter = new OrangeBadgeAdapter(OrangeBadgeActivty.this, data);
                orange_badge_re.setAdapter(orangeBadgeAdapter);
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(OrangeBadgeActivty.this);
                linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                orange_badge_re.setLayoutManager(linearLayoutManager);
                //徽章数据为空展示占位图
                if (data == null || data.size() == 0) {
                    iv_empty.setVisibility(View.VISIBLE);
                } else {
                    iv_empty.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFail(String reason) {
                // On failure no adapter is set, and only the placeholder is shown.
                iv_empty.setVisibility(View.VISIBLE);
            }
        });
    }
}
