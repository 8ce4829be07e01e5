/*
 * Lets the user choose a province, city and district for the circle whose id is saved under
 * "MeaId" in SharedPreferences, then saves the choice to the server. The "type" extra sets how
 * deep the choice must go, and the cascade stops loading lower levels once that depth is reached.
 * Three lists are filled by nested GET requests to the same endpoint: pid -1 for provinces, then
 * StaticUtils.CityId and StaticUtils.DistrictId for the lower levels. A pick at one level clears
 * the picks below it. The confirm button checks only the level that type requires, posts all three
 * names, and on code 200 posts MeaSetEvent and closes.
 */
package com.evneto.socialcontact.view.mea.setmea;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.evneto.advertisement.utils.UserUtil;
import com.evneto.event.MeaSetEvent;
import com.evneto.socialcontact.R;
import com.evneto.socialcontact.adapter.city.CityAdapter;
import com.evneto.socialcontact.adapter.city.CountyAdapter;
import com.evneto.socialcontact.adapter.city.DistrictAdapter;
import com.evneto.socialcontact.bean.StaticUtils;
import com.evneto.socialcontact.bean.citybean.CityBean;
import com.evneto.socialcontact.bean.citybean.CountyBean;
import com.evneto.socialcontact.bean.citybean.DistrictBean;
import com.evneto.socialcontact.bean.meabean.setbean.UpNameBean;
import com.evneto.tool.RetrofitHttp.RetrofitHttp;
import com.evneto.tool.utils.StatusBarUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * Function：选择圈子所处的地区
 */
public class LocationActivty extends AppCompatActivity {
    private ImageView location_back;
    private Button location_dui;
    /**
     * Required depth: 3 stops at province, 2 at city, and any other value, including the default
     * 1, continues to district.
     */
    int type;
    RecyclerView pop_recy;
    RecyclerView province_recytwo;
    RecyclerView province_recythree;
    /**
     * These stay null until a province is first picked; each higher-level pick then resets the
     * lower ones to "".
     */
    String province ;
    String city ;
    String district ;
    /**
     * Kept as fields so that a new province pick can empty the district list built for the
     * previous city.
     */
    private List<CountyBean.DataBean> beans;
    CountyAdapter countyAdapter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_location_activty);
        StatusBarUtil.setImmersiveStatusBar(this, true);
        location_back = findViewById(R.id.location_back);
        location_dui = findViewById(R.id.location_dui);
        type = getIntent().getIntExtra("type", 1);//(1为县|区2为城市3为省→)
        pop_recy = findViewById(R.id.pop_recy);
        province_recytwo = findViewById(R.id.province_recytwo);
        province_recythree = findViewById(R.id.province_recythree);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        province_recytwo.setLayoutManager(linearLayoutManager);
        LinearLayoutManager linearLayoutManager1 = new LinearLayoutManager(this);
        linearLayoutManager1.setOrientation(LinearLayoutManager.VERTICAL);
        pop_recy.setLayoutManager(linearLayoutManager1);
        LinearLayoutManager linearLayoutManager2 = new LinearLayoutManager(this);
        linearLayoutManager2.setOrientation(LinearLayoutManager.VERTICAL);
        province_recythree.setLayoutManager(linearLayoutManager2);
        SharedPreferences sharedPreferences = getSharedPreferences("MeaId", Activity.MODE_PRIVATE);
        // The circle id is read once at creation; an empty stored value is sent as "".
        String meaId = sharedPreferences.getString("MeaId", "");
        location_dui.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the level type requires is checked. For example, type 2 with a province
                // picked but no city shows the city toast, and type 1 checks district alone, which
                // can only be set after a city pick.
                if (type ==3&& TextUtils.isEmpty(province)) {
                    Toast.makeText(LocationActivty.this, "请选择所在的省", Toast.LENGTH_LONG).show();

                } else if (type == 2 && TextUtils.isEmpty(city)) {
                    Toast.makeText(LocationActivty.this, "请选择所在的市", Toast.LENGTH_LONG).show();

                } else if (type == 1 && TextUtils.isEmpty(district)) {
                    Toast.makeText(LocationActivty.this, "请选择所在的区县", Toast.LENGTH_LONG).show();

                } else {
                    // All three names are always sent. Levels below the required one go as "" once
                    // a province has been picked: type 3 sends province plus an empty city and
                    // district.
                    Map<String, Object> map = new HashMap<>();
                    map.put("id", meaId);
                    map.put("userId", UserUtil.getUserId(LocationActivty.this));
                    map.put("province", province);
                    map.put("district", district);
                    map.put("city", city);
                    RetrofitHttp.getInstance().post("mea/update?", map, new RetrofitHttp.Callback() {
                        @Override
                        public void onSuccess(String res) {
                            Gson gson = new Gson();
                            UpNameBean nameBean = gson.fromJson(res, UpNameBean.class);
                            // Only code 200 counts as success. MeaSetEvent is posted before finish
                            // so listeners refresh. Any other code shows a toast and keeps the
                            // screen open. A failed request also shows a toast.
                            if (nameBean.getCode() == 200) {
                                EventBus.getDefault().post(new MeaSetEvent());
                                finish();
                            } else {
                                Toast.makeText(LocationActivty.this, "修改失败", Toast.LENGTH_LONG).show();

                            }
                        }

                        @Override
                        public void onFail(String error) {
                            Toast.makeText(LocationActivty.this, "修改失败", Toast.LENGTH_LONG).show();
                        }
                    });
                }
            }
        });
        location_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        showCity();
    }

    private void showCity() {
        Map<String, Object> cityMap = new HashMap<>();
        // pid -1 asks the endpoint for the top level, the provinces.
        cityMap.put("pid", -1);
        RetrofitHttp.getInstance().Get("mea/provinceCityDistrict/selectByPid?", cityMap, new RetrofitHttp.Callback() {
            @Override
            public void onSuccess(String res) {
                Gson gson = new Gson();
                CityBean cityBean = gson.fromJson(res, CityBean.class);
                List<CityBean.DataBean> list = cityBean.getData();

                CityAdapter cityAdapter = new CityAdapter(list, LocationActivty.this);
                pop_recy.setAdapter(cityAdapter);
                cityAdapter.setFristOnclink(new CityAdapter.fristOnclink() {
                    @Override
                    public void onClink(int position) {
                        // The district list belongs to the previous city, so it is emptied in
                        // place; the city list is replaced when the next response arrives.
                        if (countyAdapter!=null&&beans!=null){
                            beans.clear();
                            countyAdapter.notifyDataSetChanged();
                        }
                        // A new province invalidates any earlier city and district picks.
                        province = list.get(position).getName();
                        city = "";
                        district = "";
                        // At type 3 the cascade stops here, so the city list is never loaded.
                        if (type == 3) {
                            return;
                        }
                        Map<String, Object> cityMap2 = new HashMap<>();
                        // The parent id is read from StaticUtils.CityId, not taken from the
                        // clicked item.
                        cityMap2.put("pid", StaticUtils.CityId);
                        RetrofitHttp.getInstance().Get("mea/provinceCityDistrict/selectByPid?", cityMap2, new RetrofitHttp.Callback() {
                            private DistrictAdapter districtAdapter;

                            @Override
                            public void onSuccess(String res) {
                                Gson gson = new Gson();
                                DistrictBean districtBean = gson.fromJson(res, DistrictBean.class);
                                List<DistrictBean.DataBean> list2 = districtBean.getData();
                                // Each response builds a new adapter over its own list; the click
                                // handler reads from that same list, so positions always match the
                                // rows shown.
                                districtAdapter = new DistrictAdapter(list2, LocationActivty.this);
                                province_recytwo.setAdapter(districtAdapter);
                                districtAdapter.setTwoOnclink(new DistrictAdapter.fristOnclink() {
                                    @Override
                                    public void onClink(int position) {
                                        // A new city clears the district pick, but the old
                                        // district rows stay visible until the next response
                                        // replaces them.
                                        city = list2.get(position).getName();
                                        district = "";
                                        // At type 2 the cascade stops, so no district request is
                                        // made.
                                        if (type == 2) {
                                            return;
                                        }
                                        Map<String, Object> cityMap3 = new HashMap<>();
                                        // As with cities, the parent id comes from
                                        // StaticUtils.DistrictId.
                                        cityMap3.put("pid", StaticUtils.DistrictId);

                                        RetrofitHttp.getInstance().Get("mea/provinceCityDistrict/selectByPid?", cityMap3, new RetrofitHttp.Callback() {

                                            @Override
                                            public void onSuccess(String res) {
                                                Gson gson = new Gson();
                                                CountyBean countyBean = gson.fromJson(res, CountyBean.class);
                                                // Stored in the field so that a later province pick
                                                // can clear these rows and the click handler reads
                                                // the same list.
                                                beans = countyBean.getData();
                                                countyAdapter = new CountyAdapter(beans, LocationActivty.this);
                                                province_recythree.setAdapter(countyAdapter);
                                                countyAdapter.setTwoOnclink(new CountyAdapter.FristOnclink() {
                                                    @Override
                                                    public void onClink(int position) {
                                                        district = beans.get(position).getName();
                                                    }
                                                });
                                            }

                                            @Override
                                            public void onFail(String error) {

                                            }
                                        });
                                    }
                                });
                            }

                            @Override
                            public void onFail(String error) {

                            }
                        });
                    }
                });

            }

            @Override
            public void onFail(String error) {

            }
        });
    }
}
