/*
 * Lists the signed-in user's hidden cards in a two-column grid from user/hideCardls. The request
 * runs on every onResume, so changes made on the card pages show on return. A response without
 * data, or a failed request, leaves the grid as it was.
 */
package com.evneto.socialcontact.view.privacy.usercard;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.evneto.advertisement.utils.UserUtil;
import com.evneto.socialcontact.R;
import com.evneto.socialcontact.adapter.privacycard.PrivacyUserCardAdapter;
import com.evneto.socialcontact.bean.usercard.UserPrivacyCardBean;
import com.evneto.tool.RetrofitHttp.RetrofitHttp;
import com.evneto.tool.utils.StatusBarUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * 隐藏名片: the user's hidden cards (user/hideCardls), each opening its card's page; the cards
 * are hidden and shown again from their own settings.
 */
public class PrivacyCardActivity extends AppCompatActivity {
    private RecyclerView privacy_card_recy;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privacy_card);
        StatusBarUtil.setImmersiveStatusBar(this, true);
        privacy_card_recy = findViewById(R.id.privacy_card_recy);
        // Two cards a row.
        privacy_card_recy.setLayoutManager(new GridLayoutManager(this, 2));
        findViewById(R.id.privacy_card_back).setOnClickListener(v -> finish());
    }

    @Override
    protected void onResume() {
        super.onResume();
        Map<String, Object> map = new HashMap<>();
        map.put("userId", UserUtil.getUserId(this));
        RetrofitHttp.getInstance().Get("user/hideCardls?", map, new RetrofitHttp.Callback() {
            @Override
            public void onSuccess(String response) {
                UserPrivacyCardBean bean = new Gson().fromJson(response, UserPrivacyCardBean.class);
                // Each load with data builds a new adapter from the returned list instead of
                // updating the old one.
                if (bean.getData() != null) {
                    privacy_card_recy.setAdapter(new PrivacyUserCardAdapter(bean.getData(), PrivacyCardActivity.this));
                }
            }

            // A failure leaves the last loaded list in place.
            @Override
            public void onFail(String error) {

            }
        });
    }
}
