/*
 * Shows a map group's setup details without editing anything. The group id comes from the Intent's
 * "id" extra and the user id from the user_info preferences. One groupSetupDetail GET fills the
 * name, image, maximum count, city and district, and its hasPutIn value decides whether the launch
 * row is shown. Only the back row gets a click listener here; the other rows are looked up without
 * listeners.
 */
package com.evneto.socialcontact.view.map.temporary;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.Gson;
import com.evneto.socialcontact.R;
import com.evneto.socialcontact.bean.mapbean.ApplyJoinShowBean;
import com.evneto.tool.RetrofitHttp.RetrofitHttp;
import com.evneto.tool.utils.StatusBarUtil;

import java.util.HashMap;
import java.util.Map;

public class UpdateMapActivity extends AppCompatActivity {

    private RelativeLayout map_perPetual_back_relativeLayout;
    private SimpleDraweeView map_perpetual_image;
    private TextView map_perpetual_text_name;
    private TextView map_perpetual_number;
    private RelativeLayout map_perpetal_introduce;
    private RelativeLayout map_perpetal_business_card;
    private RelativeLayout map_perpetual_packet;
    private RelativeLayout map_perpetal_number_intent;
    private RelativeLayout map_perpetal_backgroud_image;
    private TextView map_perpetual_text_province;
    private RelativeLayout map_perpetal_launch_relativeLayout;
    private RelativeLayout map_perpetal_name;
    private TextView map_apply_site;
    private TextView map_apply_region;
    private String userId;
    private String id;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The status bar mode is set before the layout is inflated.
        StatusBarUtil.setImmersiveStatusBar(this, true);

        SharedPreferences sharedPreferences = getSharedPreferences("user_info", MODE_PRIVATE);

        setContentView(R.layout.activity_update_map);

        // Null when the key is missing; it is sent as userId as is.
        userId = sharedPreferences.getString("userId", null);

        Intent intent = getIntent();
        // Null if the extra is absent; it is sent as groupId without a check.
        id = intent.getStringExtra("id");
        map_perPetual_back_relativeLayout = findViewById(R.id.Map_PerPetual_Back_RelativeLayout);
        map_perpetual_image = findViewById(R.id.map_perpetual_image);
        map_perpetal_name = findViewById(R.id.map_perpetal_name);
        map_perpetual_text_name = findViewById(R.id.map_perpetual_text_name);
        map_perpetual_number = findViewById(R.id.map_perpetual_number);
        map_perpetal_introduce = findViewById(R.id.map_perpetal_introduce);
        map_perpetal_business_card = findViewById(R.id.map_perpetal_business_card);
        map_perpetual_packet = findViewById(R.id.map_perpetual_packet);
        map_perpetal_number_intent = findViewById(R.id.map_perpetal_number_intent);
        map_perpetal_backgroud_image = findViewById(R.id.Map_Perpetal_Backgroud_Image);
        map_perpetual_text_province = findViewById(R.id.map_perpetual_text_province);
        map_perpetal_launch_relativeLayout = findViewById(R.id.Map_Perpetal_Launch_RelativeLayout);
        map_apply_site = findViewById(R.id.map_apply_site);
        map_apply_region = findViewById(R.id.map_apply_region);

        map_perPetual_back_relativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        Map<String, Object> params = new HashMap<>();
        params.put("groupId", id);
        params.put("userId", userId);
        RetrofitHttp.getInstance().Get("map/mapGroup/groupSetupDetail?", params, new RetrofitHttp.Callback() {
            @Override
            public void onSuccess(String s) {
                Gson gson = new Gson();
                ApplyJoinShowBean applyJoinShowBean = gson.fromJson(s, ApplyJoinShowBean.class);

                ApplyJoinShowBean.DataBean data = applyJoinShowBean.getData();
                // This logs before the null check, so a missing data field logs the text "null".
                Log.i("kk", data + "");
                if (data == null) {
                    // On null data every view keeps its inflated layout content.
                    return;
                }
                // Appending "" turns a null head image into the string "null", so Uri.parse always
                // gets a non-null argument.
                Uri uri = Uri.parse(data.getHeadImage() + "");

                map_perpetual_image.setImageURI(uri);

                map_perpetual_text_name.setText(data.getName());
                int maxValue = data.getMaxValue();//数量

                map_perpetual_number.setText(maxValue + "");
                // Each value is converted with + "", so a null city or district shows as the text
                // "null".
                map_apply_site.setText(data.getCity() + "");
                map_apply_region.setText(data.getDistrict() + "");

                int hasPutIn = data.getHasPutIn();

                // Only the value 1 hides the launch row; 0 or any other value shows it.
                if (hasPutIn == 1) {
                    map_perpetal_launch_relativeLayout.setVisibility(View.GONE);
                } else {
                    map_perpetal_launch_relativeLayout.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFail(String s) {

            }
        });
    }
}
