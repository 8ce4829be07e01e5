/*
 * Lists the goods offered to the signed-in user and fetches them again each time the page comes to
 * the front. onCreate only sets up the list and the back button; onResume sends goods/selectByType
 * with the user id and puts a new GoShoppingAdapter on the list for each reply that has data.
 */
package com.evneto.socialcontact.view.goshop;

import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.evneto.advertisement.utils.UserUtil;
import com.evneto.socialcontact.R;
import com.evneto.socialcontact.adapter.goshopping.GoShoppingAdapter;
import com.evneto.socialcontact.bean.goshopping.GoShoppingBean;
import com.evneto.tool.RetrofitHttp.RetrofitHttp;
import com.evneto.tool.utils.StatusBarUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * 购物: the shop's goods (goods/selectByType) for the signed-in user; each row buys its goods or,
 * for a MEA, applies for it (GoShoppingAdapter).
 */
public class ShoppingAcivity extends AppCompatActivity {
    private RecyclerView shopping_recy;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shopping_acivity);
        StatusBarUtil.setImmersiveStatusBar(this, true);
        shopping_recy = findViewById(R.id.shopping_recy);
        shopping_recy.setLayoutManager(new LinearLayoutManager(this));
        findViewById(R.id.shopping_back).setOnClickListener(v -> finish());
    }

    @Override
    protected void onResume() {
        super.onResume();
        Map<String, Object> map = new HashMap<>();
        map.put("userId", UserUtil.getUserId(this));
        // Runs on every resume, so the goods are fetched again whenever the page returns from
        // another screen.
        RetrofitHttp.getInstance().Get("goods/selectByType", map, new RetrofitHttp.Callback() {
            @Override
            public void onSuccess(String response) {
                GoShoppingBean bean = new Gson().fromJson(response, GoShoppingBean.class);
                // A reply without data leaves the previous list in place.
                if (bean.getData() != null) {
                    shopping_recy.setAdapter(new GoShoppingAdapter(bean.getData(), ShoppingAcivity.this));
                }
            }

            @Override
            public void onFail(String error) {
                // String.valueOf turns a null error into the text "null" instead of failing.
                Toast.makeText(ShoppingAcivity.this, String.valueOf(error), Toast.LENGTH_SHORT).show();
            }
        });
    }
}
