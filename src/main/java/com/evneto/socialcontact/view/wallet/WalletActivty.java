/*
 * Shows the user's wallet amounts, fetched once in onCreate from the wallet endpoint with the
 * stored user id, and links to the bind and record screens. On success the response's data block
 * fills three labels, each with a yuan suffix. When data is absent the labels keep their layout
 * text, and a failed request changes nothing on screen. The withdraw row opens GoBindActivty
 * rather than the withdraw screen, so withdrawing goes through binding first; the record label
 * opens the record list.
 */
package com.evneto.socialcontact.view.wallet;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;
import com.evneto.socialcontact.R;
import com.evneto.socialcontact.bean.wallet.WalletBean;
import com.evneto.socialcontact.view.wallet.recordmoeny.RecordMoenyActivty;
import com.evneto.tool.RetrofitHttp.RetrofitHttp;
import com.evneto.tool.utils.StatusBarUtil;

import java.util.HashMap;
import java.util.Map;

//我的钱包
public class WalletActivty extends AppCompatActivity {
    /**
     * Bound to the Wallet_Back_RelativeLayout id, not to an id that matches the field name.
     */
    private RelativeLayout setup_wallet_back;
    private TextView wallet_record;
    private TextView wallet_money;
    private RelativeLayout wallet_withdraw;
    private TextView wallet_monthmoeny;
    private TextView wallet_give_moeny;
    private TextView wallet_monthmoeny_bind_number;
    private TextView wallet_bind_number;
    private TextView wallet_givead_moeny;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wallet_activty);
        StatusBarUtil.setImmersiveStatusBar(this,true);
        setup_wallet_back = findViewById(R.id.Wallet_Back_RelativeLayout);
        wallet_record = findViewById(R.id.wallet_record);
        wallet_money = findViewById(R.id.wallet_money);
        wallet_bind_number = findViewById(R.id.wallet_bind_number);
        wallet_withdraw = findViewById(R.id.wallet_withdraw);
        wallet_monthmoeny = findViewById(R.id.wallet_monthmoeny);
        wallet_monthmoeny_bind_number = findViewById(R.id.wallet_monthmoeny_bind_number);
        wallet_give_moeny = findViewById(R.id.wallet_give_moeny);
        wallet_givead_moeny = findViewById(R.id.wallet_givead_moeny);

        SharedPreferences prefs = getSharedPreferences("user_info", MODE_PRIVATE);
        // Null when no userId has been saved, and the null is sent as the query value.
        String userId =  prefs .getString("userId", null);
        Map<String, Object> map=new HashMap<>();
        map.put("userId",userId);
        // The request runs once per onCreate, so the amounts shown are not refreshed when the user
        // returns from another screen.
        RetrofitHttp.getInstance().Get("user/userWallet/get?", map, new RetrofitHttp.Callback() {
            @Override
            public void onSuccess(String response) {
                WalletBean walletBean=new Gson().fromJson(response,WalletBean.class);
                WalletBean.DataBean dataBean=walletBean.getData();
                // A missing data block leaves every label untouched.
                if (dataBean!=null){

                    // The value of getUserFee() is concatenated with the yuan sign, so a fee of
                    // 12.5 is shown as "12.5元". The same value also fills the monthly label on the
                    // next line.
                    wallet_money.setText(dataBean.getUserFee()+"元");
                    wallet_monthmoeny.setText(dataBean.getUserFee()+"元");
                    // The ad label takes getAdFee() instead of the user fee.
                    wallet_givead_moeny.setText(dataBean.getAdFee()+"元");

                }
            }

            @Override
            public void onFail(String response) {

            }
        });
        setup_wallet_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        wallet_withdraw.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The withdraw row leads to binding; WithdrawActivty is reached only from
                // GoBindActivty after a successful bind.
                Intent intent=new Intent(WalletActivty.this, GoBindActivty.class);
                startActivity(intent);
            }
        });
        wallet_record.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(WalletActivty.this, RecordMoenyActivty.class);
                startActivity(intent);
            }
        });
    }
}
