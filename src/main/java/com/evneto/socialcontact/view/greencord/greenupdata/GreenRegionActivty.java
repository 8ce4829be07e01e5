/*
 * Edits a card's region and whether that region is shown. onCreate reads the card id, wires the
 * listeners and calls getData, which fetches the details from greenCard/findDetail and fills data
 * and the region label. Tapping the label loads province.json into three nested lists and opens a
 * three-level picker, which writes the chosen "province-city-area" text back to the label. Tapping
 * the image flips positionHasShow on data and redraws it through showCheck. Confirm posts the id,
 * the label text and the flag to greenCard/update. data stays null until the detail reply arrives,
 * and the image and confirm handlers do nothing until then.
 */
package com.evneto.socialcontact.view.greencord.greenupdata;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.evneto.advertisement.utils.ViewBgUtils;
import com.evneto.socialcontact.R;
import com.evneto.socialcontact.bean.bluebean.regionbean.ShengBean;
import com.evneto.socialcontact.bean.greenbean.GreenDetailsBean;
import com.evneto.socialcontact.bean.register.RegisterBean;
import com.evneto.tool.RetrofitHttp.RetrofitHttp;
import com.evneto.tool.utils.GetJsonDataUtil;
import com.evneto.tool.utils.StatusBarUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GreenRegionActivty extends AppCompatActivity {

    private TextView green_upregion_btnDiqu;
    private ImageView green_upregion_back, green_region_image;
    private Button green_upregion_dui;
    /**
     * Province beans for the picker's first column. options2Items.get(i) holds the city names of
     * province i, and options3Items.get(i).get(c) holds the areas of city c in province i. These
     * indexes must line up for onOptionsSelect to resolve a choice.
     */
    private List<ShengBean> options1Items = new ArrayList<>();
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<String>>> options3Items = new ArrayList<>();
    String greenCardId;
    /**
     * The card details from the server. Its positionHasShow flag is toggled locally and only sent
     * when confirm is clicked.
     */
    GreenDetailsBean.DataBean data;
    LinearLayout ll_city_bg;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_green_region_activty);
        StatusBarUtil.setImmersiveStatusBar(this, true);
        Intent intent = getIntent();
        greenCardId = intent.getStringExtra("UserCardId");
        ll_city_bg = findViewById(R.id.ll_city_bg);

        ViewBgUtils.setBg(ll_city_bg, "#0F000000", 6);
        green_upregion_btnDiqu = findViewById(R.id.green_upregion_btnDiqu);
        green_upregion_back = findViewById(R.id.green_upregion_back);
        green_upregion_dui = findViewById(R.id.green_upregion_dui);
        green_region_image = findViewById(R.id.green_region_image);
        green_region_image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (data == null) {
                    return;
                }
                // The flag toggles between 0 and 1. Any value other than 0 becomes 0.
                if (data.getPositionHasShow() == 0) {
                    data.setPositionHasShow(1);
                } else {
                    data.setPositionHasShow(0);
                }
                showCheck();
            }
        });
        // Listeners are attached before the details load, so the null checks on data in the
        // handlers cover taps that come before the reply.
        initListener();
        getData();
    }

    private void getData() {
        Map<String, Object> map = new HashMap<>();
        map.put("greenCardId", greenCardId);
        RetrofitHttp.getInstance().Get("greenCard/findDetail?", map, new RetrofitHttp.Callback() {
            @Override
            public void onSuccess(String res) {
                Gson gson = new Gson();
                GreenDetailsBean cardBean = gson.fromJson(res, GreenDetailsBean.class);
                // data is assigned before showCheck, because showCheck reads data without a null
                // check.
                data = cardBean.getData();
                // The label starts with the server's stored position, so confirming without
                // picking sends that value back unchanged.
                green_upregion_btnDiqu.setText(data.getPosition());
                showCheck();
            }

            // On failure data stays null, so the image toggle and confirm quietly do nothing.
            @Override
            public void onFail(String error) {

            }
        });

    }

    private void initListener() {
        green_upregion_dui.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (data == null) {
                    return;
                }
                Map<String, Object> map = new HashMap<>();
                map.put("id", greenCardId);
                // The position comes from the label text, which is either the server's value or
                // the last picker choice.
                map.put("position", green_upregion_btnDiqu.getText().toString());
                map.put("positionHasShow", data.getPositionHasShow());

                RetrofitHttp.getInstance().post("greenCard/update?", map, new RetrofitHttp.Callback() {
                    @Override
                    public void onSuccess(String res) {
                        Gson gson = new Gson();
                        RegisterBean result = gson.fromJson(res, RegisterBean.class);
                        if (result.getCode() == 200) {
                            finish();
                        } else {
                            Toast.makeText(GreenRegionActivty.this, "修改失败", Toast.LENGTH_LONG).show();
                        }
                    }

                    @Override
                    public void onFail(String error) {
                        Toast.makeText(GreenRegionActivty.this, "修改失败", Toast.LENGTH_LONG).show();
                    }
                });
            }
        });
        green_upregion_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        green_upregion_btnDiqu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The lists are parsed on every tap, right before the picker is shown, so they are
                // filled when setPicker runs.
                parseData();
                showPickerView();
            }
        });
    }

    private void parseData() {
        String JsonData = new GetJsonDataUtil().getJson(this, "province.json");//获取province.json文件数据
        // A TypeToken is needed because a plain class literal cannot carry the List<ShengBean>
        // element type to Gson.
        List<ShengBean> beanList = new Gson().fromJson(JsonData, new TypeToken<List<ShengBean>>() {
        }.getType());//用Gson 转成实体
        //省份
        options1Items = beanList;
        //城市
        for (int i = 0; i < beanList.size(); i++) {//遍历省份
            ArrayList<String> CityList = new ArrayList<>();//该省的城市列表（第二级）
            ArrayList<ArrayList<String>> Province_AreaList = new ArrayList<>();//该省的所有地区列表（第三极）
            for (int c = 0; c < beanList.get(i).city.size(); c++) {//遍历该省份的所有城市
                String CityName = beanList.get(i).city.get(c).name;
                CityList.add(CityName);//添加城市
                ArrayList<String> City_AreaList = new ArrayList<>();//该城市的所有地区列表
                //该城市对应地区所有数据
                if (beanList.get(i).city.get(c).area == null || beanList.get(i).city.get(c).area.size() == 0) {
                    City_AreaList.add("");
                } else {
                    City_AreaList.addAll(beanList.get(i).city.get(c).area);
                }
                Province_AreaList.add(City_AreaList);//添加该省所有地区数据
            }

            /**
             * 添加城市数据
             */
            options2Items.add(CityList);

            /**
             * 添加地区数据
             */
            options3Items.add(Province_AreaList);
        }
    }

    private void showPickerView() {// 弹出选择器

        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String city = options1Items.get(options1).name
                        + "-" +options2Items.get(options1).get(options2)
                        + "-" +options3Items.get(options1).get(options2).get(options3);
                green_upregion_btnDiqu.setText(city);
            }
        })

                .setTitleText("城市选择")
                .setDividerColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK) //设置选中项文字颜色
                .setContentTextSize(20)
                .build();
        // The three lists are passed together so that the second and third columns follow the
        // province and city selected above them.
        pvOptions.setPicker(options1Items, options2Items, options3Items);//三级选择器
        pvOptions.show();

    }

    private void showCheck() {
        // A value of 0 shows bordera. Any other value shows border.
        if (data.getPositionHasShow() == 0) {
            green_region_image.setImageResource(R.mipmap.bordera);
        } else {
            green_region_image.setImageResource(R.mipmap.border);
        }
    }

}
