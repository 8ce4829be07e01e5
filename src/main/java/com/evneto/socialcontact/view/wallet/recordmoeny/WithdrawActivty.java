/*
 * Posts a cash-out request for the stored user id as soon as the screen is created, with no tap
 * needed, and reports the result in a toast. A response code of 200 shows a success message, and
 * any other code shows a failure message. A failed request shows nothing at all. The four views
 * are looked up in onCreate, but no text or listener is set on them here.
 */
package com.evneto.socialcontact.view.wallet.recordmoeny;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;
import com.evneto.socialcontact.R;
import com.evneto.socialcontact.bean.meabean.addlable.DeleteLableBean;
import com.evneto.tool.RetrofitHttp.RetrofitHttp;

import java.util.HashMap;
import java.util.Map;

//提现
public class WithdrawActivty extends AppCompatActivity {
    private RelativeLayout withdraw_finish;
    private TextView withdraw_moneydetail;
    private TextView withdraw_money;
    private TextView withdraw_name;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_withdraw_activty);
        withdraw_finish = findViewById(R.id.withdraw_finish);
        withdraw_moneydetail = findViewById(R.id.withdraw_moneydetail);
        withdraw_money = findViewById(R.id.withdraw_money);
        withdraw_name = findViewById(R.id.withdraw_name);
        SharedPreferences prefs = getSharedPreferences("user_info", MODE_PRIVATE);
        // Null when no userId has been saved, and the null is posted as it is.
        String userId =  prefs .getString("userId", null);
        Map<String,Object> map=new HashMap<>();
        map.put("orderFee","");
        map.put("userId",userId);
        // The post runs every time onCreate runs, so each new instance of this screen sends
        // another cash-out request.
        RetrofitHttp.getInstance().post("user/userWallet/cashOut?",map, new RetrofitHttp.Callback() {
            @Override
            public void onSuccess(String response) {
                DeleteLableBean deleteLableBean=new Gson().fromJson(response,DeleteLableBean.class);
                // The toast texts are fixed strings; only the numeric code of the parsed body
                // decides which one is shown.
                if (deleteLableBean.getCode()==200){
                    Toast.makeText(WithdrawActivty.this,"提现成功",Toast.LENGTH_LONG).show();
                }else {
                    Toast.makeText(WithdrawActivty.this,"提现失败",Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFail(String response) {

            }
        });
    }
}
