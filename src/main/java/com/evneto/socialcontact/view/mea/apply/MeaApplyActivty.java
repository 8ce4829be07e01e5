/*
 * Shows the pending requests for one mea, whose id, name, card type, card id and card image arrive
 * as intent extras. onCreate fills the header, wires the back and clear buttons, loads the list
 * and posts a request-count reset, without waiting between these calls. getData fetches the
 * requests and either shows them through MeaApplyAdapter with the clear button or shows the empty
 * layout instead. The clear button posts cleanRequests and, only on success, calls getData again
 * so the emptied list switches to the empty layout. Every onFail callback here ignores the error
 * and leaves the screen unchanged.
 */
package com.evneto.socialcontact.view.mea.apply;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.Gson;
import com.evneto.advertisement.utils.CardUtil;
import com.evneto.socialcontact.R;
import com.evneto.socialcontact.adapter.mea.apply.MeaApplyAdapter;
import com.evneto.socialcontact.bean.meabean.applybean.ApplyShowBean;
import com.evneto.tool.RetrofitHttp.RetrofitHttp;
import com.evneto.tool.utils.StatusBarUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MeaApplyActivty extends AppCompatActivity implements View.OnClickListener {

    private RecyclerView mea_apply_re;
    private RelativeLayout back;
    private RelativeLayout mea_apply_no_relativeLayout;
    /**
     * Read from the "MyMeaId" extra and sent as "meaId" in all three requests.
     */
    String myMeaId;
    String meaName;
    int cardType;
    String cardId;
    String carImg;
    MeaApplyAdapter meaApplyAdapter;
    Button b_clear;

    ImageView iv_header_bg;
    SimpleDraweeView iv_card;
    TextView tv_name;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mea_apply_activty);
        StatusBarUtil.setImmersiveStatusBar(this, true);
        Intent intent = getIntent();
        myMeaId = intent.getStringExtra("MyMeaId");
        meaName = intent.getStringExtra("meadName");
        // Defaults to 0 when the extra is absent; the value goes to CardUtil.showCard and to each
        // adapter built in getData.
        cardType = intent.getIntExtra("cardType", 0);
        cardId = intent.getStringExtra("cardId");
        carImg = intent.getStringExtra("carImg");
        mea_apply_re = findViewById(R.id.mea_apply_re);
        back = findViewById(R.id.Mea_Apply_RelativeLayout_Back);
        mea_apply_no_relativeLayout = findViewById(R.id.Mea_Apply_No_RelativeLayout);
        b_clear = findViewById(R.id.b_clear);
        iv_header_bg = findViewById(R.id.iv_header_bg);
        iv_card = findViewById(R.id.iv_card);
        tv_name = findViewById(R.id.tv_name);
        tv_name.setText(meaName);
        CardUtil.showCard(cardType,iv_header_bg);
        Uri uri = Uri.parse(carImg + "");
        iv_card.setImageURI(uri);
        setListener();
        // getData and clearCountData start independent requests, so their responses may arrive in
        // either order.
        getData();
        clearCountData();
    }

    private void setListener() {
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        b_clear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clearData();
            }
        });
    }

    /**
     * Asks the server to remove every request for this mea, then reloads the list from the server.
     */
    private void clearData() {
        Map<String,Object> map = new HashMap<>();
        map.put("meaId", myMeaId);
        RetrofitHttp.getInstance().post("/mea/meaRequest/cleanRequests", map, new RetrofitHttp.Callback() {
            @Override
            public void onSuccess(String data) {
                getData();
            }

            @Override
            public void onFail(String error) {

            }
        });
    }

    /**
     * Resets the unread request count for this mea; both callbacks are empty, so the result is
     * neither checked nor shown.
     */
    private void clearCountData() {
        Map<String,Object> map = new HashMap<>();
        map.put("meaId", myMeaId);
        RetrofitHttp.getInstance().post("/system/noticeRecord/meaRequestCountClean", map, new RetrofitHttp.Callback() {
            @Override
            public void onSuccess(String data) {

            }

            @Override
            public void onFail(String error) {

            }
        });
    }

    /**
     * Each successful response builds a new adapter and layout manager, replacing whatever the
     * list showed before.
     */
    private void getData() {
        Map<String, Object> map = new HashMap<>();
        map.put("meaId", myMeaId);
        RetrofitHttp.getInstance().Get("mea/meaRequest/selectRequests?", map, new RetrofitHttp.Callback() {
            @Override
            public void onSuccess(String data) {
                ApplyShowBean applyShowBeans = new Gson().fromJson(data, ApplyShowBean.class);
                // A null or empty list takes the else branch, e.g. a response with no data shows
                // the empty layout and hides the clear button.
                List<ApplyShowBean.DataBean> list = applyShowBeans.getData();
                //判断是否有数据
                if (list != null && list.size() > 0) {
                    //加载适配器
                    meaApplyAdapter = new MeaApplyAdapter(list, MeaApplyActivty.this);
                    // The adapter receives the card id and type in addition to the request rows.
                    meaApplyAdapter.setCardId(cardId);
                    meaApplyAdapter.setCardType(cardType);
                    mea_apply_re.setAdapter(meaApplyAdapter);
                    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(MeaApplyActivty.this);
                    linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                    mea_apply_re.setLayoutManager(linearLayoutManager);
                    //显示列表，隐藏文本框
                    mea_apply_re.setVisibility(View.VISIBLE);
                    mea_apply_no_relativeLayout.setVisibility(View.GONE);
                    // The clear button is visible only while the list has at least one request.
                    b_clear.setVisibility(View.VISIBLE);
                } else {
                    //没有信息
                    //隐藏列表，显示文本框
                    mea_apply_re.setVisibility(View.GONE);
                    mea_apply_no_relativeLayout.setVisibility(View.VISIBLE);
                    b_clear.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFail(String error) {

            }
        });
    }

    /**
     * Clicks are handled by the anonymous listeners set in setListener; this override does
     * nothing.
     */
    @Override
    public void onClick(View v) {

    }
}
