/*
 * Edits a card's region and whether that region is shown. onCreate reads the card id and fetches
 * "blueCard/findDetail"; on success btnDiqu shows the stored position and the image reflects
 * positionHasShow. Tapping btnDiqu parses the bundled "province.json" into three parallel lists
 * and opens a three-level picker, whose choice replaces the text as "province-city-area". The
 * confirm button posts the id, the current text and the visibility flag to "blueCard/update",
 * closing on 200. Nothing is sent until the detail data has loaded.
 */
package com.evneto.socialcontact.view.bluecord.setup;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.evneto.advertisement.utils.ViewBgUtils;
import com.evneto.socialcontact.R;
import com.evneto.socialcontact.bean.bluebean.BlueBean;
import com.evneto.socialcontact.bean.bluebean.regionbean.ShengBean;
import com.evneto.socialcontact.bean.register.RegisterBean;
import com.evneto.tool.RetrofitHttp.RetrofitHttp;
import com.evneto.tool.utils.GetJsonDataUtil;
import com.evneto.tool.utils.StatusBarUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RegionActivity extends Activity {
    private ImageView upregion_back;
    private Button upregion_dui;
    private TextView btnDiqu ;
    LinearLayout ll_city_bg;
    ImageView orange_regin_yes;
    private String blueCardId;

    /**
     * Null until the detail request succeeds; the visibility toggle and the confirm button both
     * return early while it is null.
     */
    BlueBean.DataBean data;
    /**
     * The three lists are indexed together: options2Items.get(i) holds the city names of province
     * i, and options3Items.get(i).get(c) holds the areas of city c in that province.
     */
    private List<ShengBean> options1Items = new ArrayList<>();
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<String>>> options3Items = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_region);
        btnDiqu = findViewById(R.id.btnDiqu);
        upregion_back = findViewById(R.id.upregion_back);
        upregion_dui = findViewById(R.id.upregion_dui);
        orange_regin_yes = findViewById(R.id.orange_regin_yes);
        ll_city_bg = findViewById(R.id.ll_city_bg);

        // Gives the city row a background through ViewBgUtils from a color string and the value 6.
        ViewBgUtils.setBg(ll_city_bg,"#0F000000",6);

        orange_regin_yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(data==null){
                    return;
                }
                // Switches positionHasShow between 0 and 1 locally, and any other nonzero value
                // also becomes 0. It is saved only when confirm is pressed.
                if(data.getPositionHasShow()==0){
                    data.setPositionHasShow(1);
                }else {
                    data.setPositionHasShow(0);
                }
                showCheck();
            }
        });
        Intent intent = getIntent();
        blueCardId = intent.getStringExtra("UserCardId");
        getData();
        StatusBarUtil.setImmersiveStatusBar(this,true);
        upregion_dui.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HashMap<String, Object> map = new HashMap<>();
                map.put("id",blueCardId);
                // Sends whatever btnDiqu shows, either the loaded position or the picker result.
                map.put("position",btnDiqu.getText().toString());
                // The map is filled before this check, but nothing is posted until the detail data
                // has loaded.
                if(data==null){
                    return;
                }
                map.put("positionHasShow",data.getPositionHasShow());
                RetrofitHttp.getInstance().post("blueCard/update?", map, new RetrofitHttp.Callback() {
                  @Override
                    public void onSuccess(String msg) {
                        RegisterBean bean = new Gson().fromJson(msg, RegisterBean.class);
                        // Only code 200 closes the screen. Other codes show a toast, and a
                        // transport failure does nothing.
                        if(bean.getCode()==200){
                            finish();
                        }else{
                            Toast.makeText(RegionActivity.this,"修改失败",Toast.LENGTH_LONG).show();
                        }
                    }
                    @Override
                    public void onFail(String msg) {

                    }
                });
            }
        });
        upregion_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Parses on every tap, so the lists are rebuilt from the asset each time the picker opens.
        btnDiqu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //解析数据
                parseData();
                //弹出选择器
                showPickerView();
            }
        });
    }
    /**
     * Replaces options1Items and clears the other two lists first, so repeated calls rebuild the
     * lists rather than append duplicates.
     */
    private void parseData() {
        String JsonData = new GetJsonDataUtil().getJson(this,"province.json");
        List<ShengBean> jsonBean = new Gson().fromJson(JsonData, new TypeToken<List<ShengBean>>(){}.getType());
        /**
         * 添加省份数据
         */
        options1Items = jsonBean;
        options2Items.clear();
        options3Items.clear();

        for (int i = 0; i < jsonBean.size(); i++) {//遍历省份
            ArrayList<String> cityList = new ArrayList<>();//该省的城市列表（第二级）
            ArrayList<ArrayList<String>> province_AreaList = new ArrayList<>();//该省的所有地区列表（第三极）

            // For each city, adds its name to cityList and one area list to province_AreaList at
            // the same index, keeping levels two and three aligned.
            for (int c = 0; c < jsonBean.get(i).city.size(); c++) {//遍历该省份的所有城市
                String CityName = jsonBean.get(i).city.get(c).name;
                cityList.add(CityName);//添加城市
                ArrayList<String> city_AreaList = new ArrayList<>();//该城市的所有地区列表

                //如果无地区数据，建议添加空字符串，防止数据为null 导致三个选项长度不匹配造成崩溃
                if (jsonBean.get(i).city.get(c).area == null
                        || jsonBean.get(i).city.get(c).area.size() == 0) {
                    // A city with null or empty areas gets one empty string, so its third-level
                    // list always has at least one entry and index 0 stays valid.
                    city_AreaList.add("");
                } else {

                    city_AreaList.addAll(jsonBean.get(i).city.get(c).area);
                }
                province_AreaList.add(city_AreaList);//添加该省所有地区数据
            }

            /**
             * 添加城市数据
             */
            options2Items.add(cityList);

            /**
             * 添加地区数据
             */
            options3Items.add(province_AreaList);
        }

    }
    /**
     * Example: picking (0,1,0) joins options1Items[0].name, options2Items[0][1] and
     * options3Items[0][1][0] with "-". For a city without areas the text ends in "-", because its
     * area is the empty string.
     */
    private void showPickerView() {// 弹出选择器
        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String tx = options1Items.get(options1).name
                        + "-" + options2Items.get(options1).get(options2)
                        + "-" + options3Items.get(options1).get(options2).get(options3);

                btnDiqu.setText(tx);
            }
        })

                .setTitleText("城市选择")
                .setDividerColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK) //设置选中项文字颜色
                .setContentTextSize(20)
                .build();

        // The picker reads the three lists as linked levels, so parseData must fill them before
        // this call.
        pvOptions.setPicker(options1Items, options2Items, options3Items);//三级选择器
        pvOptions.show();
    }

    private void getData() {
        Map<String, Object> map = new HashMap<>();
        map.put("id",blueCardId);
        RetrofitHttp.getInstance().Get("blueCard/findDetail?", map,new RetrofitHttp.Callback() {

            @Override
            public void onSuccess(String msg) {
                BlueBean bean = new Gson().fromJson(msg,BlueBean.class);
                data = bean.getData();
                // Shows the stored position before any picking, so confirming without using the
                // picker sends the loaded value again.
                btnDiqu.setText(data.getPosition());
                showCheck();
            }

            @Override
            public void onFail(String msg) {

            }
        });
    }

    /**
     * Here positionHasShow 0 shows bordera and any other value shows border.
     */
    private void showCheck(){
        if(data.getPositionHasShow()==0){
            orange_regin_yes.setImageResource(R.mipmap.bordera);
        }else{
            orange_regin_yes.setImageResource(R.mipmap.border);
        }
    }
}
