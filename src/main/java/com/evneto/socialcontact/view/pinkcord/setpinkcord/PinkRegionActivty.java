/*
 * Lets the user pick a province-city-area string for a pink card and toggle whether its position
 * is shown, then saves both. On start, getData() loads the card detail from pinkCard/findDetail,
 * puts its city in the text view and draws the check icon. Tapping the text runs parseData() to
 * build the picker's three-level option lists from the bundled province.json asset, and then
 * showPickerView() writes the chosen path back into the text view. The confirm button posts the
 * text view's current content and the flag through pinkCard/update.
 */
package com.evneto.socialcontact.view.pinkcord.setpinkcord;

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
import com.evneto.socialcontact.bean.bluebean.DeleteBean;
import com.evneto.socialcontact.bean.bluebean.regionbean.ShengBean;
import com.evneto.socialcontact.bean.pinkbean.PinkMessageBean;
import com.evneto.tool.RetrofitHttp.RetrofitHttp;
import com.evneto.tool.utils.GetJsonDataUtil;
import com.evneto.tool.utils.StatusBarUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PinkRegionActivty extends AppCompatActivity {

    private ImageView pink_region_back;
    private Button pink_region_dui;
    private TextView btn_pink_Diqu;
    ImageView orange_regin_yes;
    LinearLayout ll_city_bg;

    /**
     * Loaded card detail. It is null until getData() succeeds, so the toggle and save handlers
     * return early while it is null.
     */
    PinkMessageBean.DataBean data;

    /**
     * Picker lists kept parallel by index: options12Items.get(i) holds the city names of province
     * i, and options13Items.get(i).get(c) holds the areas of city c in that province.
     */
    private List<ShengBean> options11Items = new ArrayList<>();
    private ArrayList<ArrayList<String>> options12Items = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<String>>> options13Items = new ArrayList<>();
    private String pinkCardId;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pink_region_activty);
        StatusBarUtil.setImmersiveStatusBar(this,true);
        Intent intent = getIntent();
        pinkCardId = intent.getStringExtra("UserCardId");
        pink_region_back = findViewById(R.id.pink_region_back);
        pink_region_dui = findViewById(R.id.pink_region_dui);
        btn_pink_Diqu = findViewById(R.id.btn_pink_Diqu);
        orange_regin_yes = findViewById(R.id.orange_regin_yes);
        ll_city_bg=findViewById(R.id.ll_city_bg);
        ViewBgUtils.setBg(ll_city_bg,"#0F000000",6);
        orange_regin_yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (data == null){
                    return;
                }
                // Flips the flag locally: 0 becomes 1 and any other value becomes 0. It is only
                // sent to the server by the confirm button.
                if (data.getPositionHasShow() == 0){
                    data.setPositionHasShow(1);
                }else{
                    data.setPositionHasShow(0);
                }
                showCheck();
            }
        });
        pink_region_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        pink_region_dui.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (data == null){
                    return;
                }
                HashMap<String,Object> map=new HashMap<>();
                map.put("id",pinkCardId);
                // The city saved is whatever the text view shows at the time, either the value
                // loaded by getData() or the latest picker selection.
                map.put("city",btn_pink_Diqu.getText().toString());
                map.put("positionHasShow",data.getPositionHasShow());
                RetrofitHttp.getInstance().post("pinkCard/update?", map, new RetrofitHttp.Callback() {
                    @Override
                    public void onSuccess(String res) {
                        DeleteBean bean=new Gson().fromJson(res,DeleteBean.class);
                        // A code of 200 closes the screen. Other codes show a long failure toast
                        // and keep the screen open.
                        if (bean.getCode() == 200){
                            finish();
                        }else{
                            Toast.makeText(PinkRegionActivty.this,"修改失败",Toast.LENGTH_LONG).show();
                        }
                    }

                    @Override
                    public void onFail(String error) {

                    }
                });
            }
        });
        btn_pink_Diqu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The lists are built before the picker is shown, because setPicker reads them.
                parseData();
                showPickerView();
            }
        });
        getData();

    }

    /**
     * 解析数据
     */
    private void parseData() {//解析省市区数据
        GetJsonDataUtil getJsonDataUtil = new GetJsonDataUtil();
        String JsonData = getJsonDataUtil.getJson(PinkRegionActivty.this, "province.json");//获取assets目录下的json文件数据
        // The asset JSON is read into ShengBean objects. Each one carries a name and a city list,
        // and each city carries a name and an optional area list.
        List<ShengBean> provinceBeanList = new Gson().fromJson(JsonData, new TypeToken<List<ShengBean>>() {
        }.getType());
        options11Items = provinceBeanList;
        for (int i = 0; i < provinceBeanList.size(); i++) {//遍历省份
            ArrayList<String> CityList = new ArrayList<>();//该省的城市列表（第二级）
            ArrayList<ArrayList<String>> Province_AreaList = new ArrayList<>();//该省的所有地区列表（第三极）
            for (int c = 0; c < provinceBeanList.get(i).city.size(); c++) {//遍历该省份的所有城市
                String CityName = provinceBeanList.get(i).city.get(c).name;
                CityList.add(CityName);//添加城市

                ArrayList<String> City_AreaList = new ArrayList<>();//该城市的所有地区列表
                // A city with a null or empty area list still gets one empty-string entry, so the
                // third wheel always has an item and options3 stays a valid index. Example: a
                // province whose second city has no areas yields [[a1, a2], [""]].
                if (provinceBeanList.get(i).city.get(c).area == null
                        || provinceBeanList.get(i).city.get(c).area.size() == 0) {
                    City_AreaList.add("");
                } else {

                    City_AreaList.addAll(provinceBeanList.get(i).city.get(c).area);
                }
                Province_AreaList.add(City_AreaList);//添加该省所有地区数据
            }
            /**
             * 添加城市数据
             */
            options12Items.add(CityList);
            /**
             * 添加地区数据
             */
            options13Items.add(Province_AreaList);
        }
    }
    private void showPickerView() {// 弹出选择器
        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            // The three indices pick into the parallel lists, and the result is joined as
            // province-city-area with hyphens. With indices 0, 1, 0 and the placeholder area
            // above, the text ends in a trailing hyphen.
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String tx = options11Items.get(options1).name + "-" + options12Items.get(options1).get(option2) + "-" + options13Items.get(options1).get(option2).get(options3);
                Toast.makeText(PinkRegionActivty.this,tx,Toast.LENGTH_SHORT).show();
                btn_pink_Diqu.setText(tx);

            }
        })

                .setTitleText("城市选择")
                .setDividerColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK) //设置选中项文字颜色
                .setContentTextSize(20)
                .build();
        // Passing all three lists makes the wheels linked, so the second and third wheels show the
        // entries for the currently selected province and city.
        pvOptions.setPicker(options11Items, options12Items, options13Items);//三级选择器
        pvOptions.show();

    }
    private void getData(){
        Map<String,Object> map = new HashMap<>();
        map.put("pinkCardId",pinkCardId);
        RetrofitHttp.getInstance().Get("pinkCard/findDetail?", map, new RetrofitHttp.Callback() {
            @Override
            public void onSuccess(String res) {
                PinkMessageBean pinkMessageBean = new Gson().fromJson(res,PinkMessageBean.class);
                data = pinkMessageBean.getData();
                // The loaded city is shown as the initial text, so saving without opening the
                // picker sends it back unchanged.
                btn_pink_Diqu.setText(data.getCity().toString());
                showCheck();

            }
            @Override
            public void onFail(String error) {

            }
        });
    }

    /**
     * The mapping is reversed from the flag value: 0 shows bordera and any other value shows
     * border.
     */
    private void showCheck() {
        if (data.getPositionHasShow() == 0){
            orange_regin_yes.setImageResource(R.mipmap.bordera);
        }else{
            orange_regin_yes.setImageResource(R.mipmap.border);
        }
    }
}
