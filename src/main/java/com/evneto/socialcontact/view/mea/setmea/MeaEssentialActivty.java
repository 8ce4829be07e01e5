/*
 * Shows a settings screen for one mea, whose rows open the name, intro, badge, label and location
 * editors. The mea id comes from the launching intent in onCreate. Each onResume reloads the shown
 * name from the "MeaId" preferences and re-fetches the mea detail into the data field. The intro,
 * badge and location click handlers read that field. Because the fetch is asynchronous, a click
 * before the first response sees null data: those handlers then send no detail extras, or, for
 * location, do nothing.
 */
package com.evneto.socialcontact.view.mea.setmea;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;
import com.evneto.advertisement.utils.UserUtil;
import com.evneto.socialcontact.R;
import com.evneto.socialcontact.bean.meabean.SelectDetailBean;
import com.evneto.socialcontact.view.mea.MeaBadgeActivty;
import com.evneto.tool.RetrofitHttp.RetrofitHttp;
import com.evneto.tool.utils.StatusBarUtil;

import java.util.HashMap;
import java.util.Map;

public class MeaEssentialActivty extends AppCompatActivity {
    private ImageView setup_essential_back;
    private RelativeLayout setup_essential_intro,setup_essential_name,setup_essential__badge,setup_essential_label,setup_essential_location;
    TextView tv_name;
    /**
     * Mea id from the launching intent's "id" extra; sent as the id query parameter of the detail
     * request and forwarded unchanged to the intro editor.
     */
    String id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mea_essential_activty);
        StatusBarUtil.setImmersiveStatusBar(this, true);
        setup_essential_back = findViewById(R.id.setup_essential_back);
        setup_essential_name = findViewById(R.id.setup_essential_name);
        setup_essential_intro = findViewById(R.id.setup_essential_intro);
        setup_essential__badge = findViewById(R.id.setup_essential__badge);
        setup_essential_label = findViewById(R.id.setup_essential_label);
        setup_essential_location = findViewById(R.id.setup_essential_location);
        tv_name = findViewById(R.id.tv_name);

        setup_essential_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        setup_essential_name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MeaEssentialActivty.this, SetMeaNameActivity.class);
                startActivity(intent);
            }
        });
        setup_essential_intro.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MeaEssentialActivty.this, SetMeaIntroActivty.class);
                // The intro text is added only once a detail response has arrived, but the id
                // extra is added in every case.
                if (data!=null){
                    intent.putExtra("msg",data.getIntroduce());
                }
                intent.putExtra("id",id);
                startActivity(intent);
            }
        });
        setup_essential__badge.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MeaEssentialActivty.this, MeaBadgeActivty.class);
                // The image extra is added only when detail has loaded, carries a badge, and that
                // badge's image is non-empty; otherwise the badge screen starts with no "img"
                // extra.
                if (data!=null && data.getMeaBadge()!=null){
                    if (!TextUtils.isEmpty(data.getMeaBadge().getImage())){
                        intent.putExtra("img",data.getMeaBadge().getImage());
                    }
                }
                startActivity(intent);
            }
        });
        setup_essential_label.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MeaEssentialActivty.this, MeaLabelActivty.class);
                startActivity(intent);
            }
        });
        setup_essential_location.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (data!=null){
                    // The location editor opens only for detail types other than 4 and receives
                    // the type as the "type" extra; type 4, or detail not yet loaded, makes the
                    // click do nothing.
                    if ( data.getTypeDetail()!=4) {
                        Intent intent = new Intent(MeaEssentialActivty.this, LocationActivty.class);
                        intent.putExtra("type",data.getTypeDetail());
                        startActivity(intent);
                    }                }
            }
        });
        // Read in onCreate, which always runs before onResume, so the first getData already has
        // the intent's id.
        id=getIntent().getStringExtra("id");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The name is taken from local preferences under "MeaName", defaulting to empty, so it
        // shows at once and does not depend on the detail request.
        SharedPreferences sharedPreferences=getSharedPreferences("MeaId", Context.MODE_PRIVATE);
        String meaName=sharedPreferences.getString("MeaName","");
        tv_name.setText(meaName);
        getData();
    }

    /**
     * Latest detail from mea/selectDetail; null until the first successful response, replaced on
     * each successful reload, and left unchanged when a request fails.
     */
    SelectDetailBean.DataBean data;
    private void getData() {
        Map<String,Object> params=new HashMap<>();
        params.put("id",id);
        params.put("userId", UserUtil.getUserId(this));
        // Asynchronous GET keyed by the mea id and the current user id; onSuccess parses the whole
        // body with Gson and keeps only its data part, while onFail leaves the previous data in
        // place.
        RetrofitHttp.getInstance().Get("mea/selectDetail?", params, new RetrofitHttp.Callback() {
            @Override
            public void onSuccess(String string) {
                SelectDetailBean selectDetailBean=new Gson().fromJson(string,SelectDetailBean.class);
                data=selectDetailBean.getData();
            }

            @Override
            public void onFail(String string) {

            }
        });
    }
}
