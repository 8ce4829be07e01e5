/*
 * Centered dialog for picking a region in three cascading columns, with the result reported to the
 * caller through CitySelectInterface. BottomDialog gives each column its own vertical layout
 * manager, shows the dialog and calls showCity, which loads the first column with pid -1 and puts
 * two extra rows in front of it. A tap in a column records that name and requests the next column,
 * using the parent id held in StaticUtils.CityId or StaticUtils.DistrictId. The confirm button
 * then checks the picks and calls selectAuto, selectCountry or setCity.
 */
package com.evneto.socialcontact.showBottomDialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.evneto.socialcontact.R;
import com.evneto.socialcontact.adapter.city.CityAdapter;
import com.evneto.socialcontact.adapter.city.CountyAdapter;
import com.evneto.socialcontact.adapter.city.DistrictAdapter;
import com.evneto.socialcontact.bean.StaticUtils;
import com.evneto.socialcontact.bean.UserCordBean;
import com.evneto.socialcontact.bean.citybean.CityBean;
import com.evneto.socialcontact.bean.citybean.CountyBean;
import com.evneto.socialcontact.bean.citybean.DistrictBean;
import com.evneto.tool.RetrofitHttp.RetrofitHttp;
import com.luck.picture.lib.tools.ToastUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Province, city and district picker. proice, city and district hold the names picked so far.
 * Choosing a province clears the other two, and choosing a city clears district.
 */
public class SelectCityDialog {
    private List<UserCordBean.DataBean.BlueCardBean> blueCard;
    private View view;
    private Button create_mea_btn, create_mea_cancel;
    /**
     * Holds the rows of the last third-column reply. When the province or city changes, this list
     * is cleared in place rather than replaced, so the adapter built on it shows an empty column.
     */
    private List<CountyBean.DataBean> beans;
    RecyclerView pop_recy;
    /**
     * Null until the first third-column reply arrives, which is why the clearing code checks it
     * before use.
     */
    CountyAdapter countyAdapter;
    RecyclerView province_recytwo;
    RecyclerView province_recythree;
    String proice, city, district;
    TextView tv_title;
    Context mContext;
    /**
     * Receives exactly one of its three calls when confirm passes validation; cancel calls none of
     * them.
     */
    CitySelectInterface selectInterface;


    public void BottomDialog(Context context, CitySelectInterface selectInterface) {


        this.selectInterface = selectInterface;
        mContext = context;
        //2.dialog是使用了我们创建好的style
        Dialog bottomDialog = new Dialog(context, R.style.DialogTheme);
        //3.设置我们想要弹窗的布局
        view = View.inflate(context, R.layout.create_mea_city_layout, null);

        // Views are found through the inflated view, so this works before setContentView attaches
        // it to the dialog.
        create_mea_btn = view.findViewById(R.id.create_mea_btn);
        create_mea_cancel = view.findViewById(R.id.create_mea_cancel);
        tv_title = view.findViewById(R.id.tv_title);
        tv_title.setVisibility(View.GONE);

        pop_recy = view.findViewById(R.id.pop_recy);
        province_recytwo = view.findViewById(R.id.province_recytwo);
        province_recythree = view.findViewById(R.id.province_recythree);
        // Each column needs its own LinearLayoutManager, because RecyclerView rejects a layout
        // manager that is already attached to another RecyclerView.
        LinearLayoutManager managerTwo = new LinearLayoutManager(mContext);
        managerTwo.setOrientation(OrientationHelper.VERTICAL);
        province_recytwo.setLayoutManager(managerTwo);
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(OrientationHelper.VERTICAL);
        pop_recy.setLayoutManager(manager);

        LinearLayoutManager mManager = new LinearLayoutManager(mContext);
        mManager.setOrientation(OrientationHelper.VERTICAL);
        province_recythree.setLayoutManager(mManager);

        bottomDialog.setContentView(view);
        //4.获取想要设置的布局的对象
        Window window = bottomDialog.getWindow();
        //5.设置布局位于屏幕中央
        window.setGravity(Gravity.CENTER);
        //7.设置我们自己的宽高属性
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        //8.显示
        bottomDialog.show();
        //点击详细选择类型
        showCity();


        create_mea_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The checks run in this order. When proice is one of the two extra row names, the
                // city and district checks never run; for any other province, all three names must
                // be non-empty before setCity is called.
                if (TextUtils.isEmpty(proice)) {
                    ToastUtils.s(context, "请选择省");
                    return;
                }
                if (TextUtils.equals(proice, "不限")) {
                    selectInterface.selectAuto();
                    bottomDialog.dismiss();
                    return;
                }
                if (TextUtils.equals(proice, "全国")) {
                    selectInterface.selectCountry();
                    bottomDialog.dismiss();
                    return;
                }
                if (TextUtils.isEmpty(city)) {
                    ToastUtils.s(context, "请选择市");
                    return;
                }
                // Both the province tap and the city tap reset district to an empty string, so a
                // district must be tapped again after the latest city tap.
                if (TextUtils.isEmpty(district)) {
                    ToastUtils.s(context, "请选择区县");
                    return;
                }
                selectInterface.setCity(proice, city, district);
                bottomDialog.dismiss();
            }
        });
        // Cancel closes the dialog without calling selectInterface.
        create_mea_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomDialog.dismiss();
            }
        });

    }

    private void showCity() {
        Map<String, Object> map = new HashMap<>();
        // pid -1 is the request that fills the first column.
        map.put("pid", -1);
        RetrofitHttp.getInstance().Get("mea/provinceCityDistrict/selectByPid?", map, new RetrofitHttp.Callback() {
            @Override
            public void onSuccess(String str) {
                Gson gson = new Gson();
                CityBean cityBean = gson.fromJson(str, CityBean.class);
                List<CityBean.DataBean> list = cityBean.getData();
                CityBean.DataBean dataBean2 = new CityBean.DataBean();
                dataBean2.setName("全国");
                dataBean2.setId("-1");

                // The two rows are inserted at index 0 one after the other, so the final order is
                // the id "-2" row, then the id "-1" row, then the server's rows. A null data list
                // throws here.
                list.add(0, dataBean2);

                CityBean.DataBean dataBean3 = new CityBean.DataBean();
                dataBean3.setName("不限");
                dataBean3.setId("-2");
                list.add(0, dataBean3);
                CityAdapter adapter = new CityAdapter(list, mContext);
                pop_recy.setAdapter(adapter);

                adapter.setFristOnclink(new CityAdapter.fristOnclink() {
                    @Override
                    public void onClink(int position) {

                        // Empties the third column in place before any new request. The second
                        // column keeps its old adapter until a new city reply replaces it.
                        if (countyAdapter != null) {
                            if (beans != null) {
                                beans.clear();
                                countyAdapter.notifyDataSetChanged();
                            }
                        }


                        proice = list.get(position).getName();
                        city = "";
                        district = "";
                        // The two extra rows stop here without sending a request, so they leave
                        // the second column as it was and leave city and district empty.
                        if (TextUtils.equals(list.get(position).getId(), "-1") || TextUtils.equals(list.get(position).getId(), "-2"))
                            return;
                        Map<String, Object> map = new HashMap<>();
                        // The parent id is read from StaticUtils.CityId, not from the tapped row,
                        // so the reply matches whatever that shared value holds when this line
                        // runs.
                        map.put("pid", StaticUtils.CityId);
                        RetrofitHttp.getInstance().Get("mea/provinceCityDistrict/selectByPid?", map, new RetrofitHttp.Callback() {

                            private DistrictAdapter districtAdapter;

                            @Override
                            public void onSuccess(String str) {
                                Gson gson = new Gson();
                                DistrictBean cityBean = gson.fromJson(str, DistrictBean.class);
                                List<DistrictBean.DataBean> list2 = cityBean.getData();
                                // The second column is rebuilt with a new adapter on every reply.
                                districtAdapter = new DistrictAdapter(list2, mContext);
                                province_recytwo.setAdapter(districtAdapter);

                                districtAdapter.setTwoOnclink(new DistrictAdapter.fristOnclink() {
                                    @Override
                                    public void onClink(int position) {


                                        // list2 is the list of the reply that built this adapter,
                                        // so position indexes the row the user tapped.
                                        city = list2.get(position).getName();
                                        district = "";
                                        if (countyAdapter != null && beans != null) {
                                            beans.clear();
                                            countyAdapter.notifyDataSetChanged();
                                        }


                                        Map<String, Object> map = new HashMap<>();
                                        // As with the second column, the parent id comes from
                                        // StaticUtils.DistrictId rather than from the tapped row.
                                        map.put("pid", StaticUtils.DistrictId);
                                        RetrofitHttp.getInstance().Get("mea/provinceCityDistrict/selectByPid?", map, new RetrofitHttp.Callback() {
                                            @Override
                                            public void onSuccess(String str) {
                                                Gson gson = new Gson();
                                                CountyBean countyBean = gson.fromJson(str, CountyBean.class);
                                                // beans is replaced here, so later clears act on
                                                // this newest list and its adapter.
                                                beans = countyBean.getData();
                                                countyAdapter = new CountyAdapter(beans, mContext);
                                                province_recythree.setAdapter(countyAdapter);

                                                countyAdapter.setTwoOnclink(new CountyAdapter.FristOnclink() {
                                                    @Override
                                                    public void onClink(int position) {

                                                        // beans is read at tap time, and it is the same list
                                                        // the current countyAdapter shows.
                                                        district = beans.get(position).getName();

                                                    }
                                                });

                                            }

                                            @Override
                                            public void onFail(String error) {
                                                ToastUtils.s(mContext, "区县加载失败");
                                            }
                                        });
                                    }
                                });
                            }

                            @Override
                            public void onFail(String error) {
                                province_recytwo.setAdapter(null);
                                ToastUtils.s(mContext, "市加载失败");
                            }
                        });
                    }
                });
            }

            // A failed request shows a toast. The city column is emptied when its request fails.
            @Override
            public void onFail(String error) {
                ToastUtils.s(mContext, "省加载失败");
            }
        });

    }

    /**
     * selectAuto and selectCountry answer the two extra rows, matched by name. setCity receives
     * all three picked names.
     */
    public interface CitySelectInterface {
        void setCity(String proice, String city, String district);

        void selectCountry();

        void selectAuto();

    }
}
