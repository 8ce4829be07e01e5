/*
 * Shows a two-column grid of recommendation results, paged from the server and filtered by a
 * location choice and an optional search label. The location is one of four: any (selectAuto),
 * nationwide (selectCountry), a province, city and district picked in SelectCityDialog, or, when
 * none of these is set, the last known location. Every change of filter or label calls
 * autoRefresh, which leads to onRefresh with page reset to 1, while load-more raises page. Whether
 * searchLabel is empty alone decides the endpoint: getData calls /mea/recommendls and searchLabel
 * calls /mea/searchByLabel. Both append into the same list and roll page back on failure.
 */
package com.evneto.socialcontact.view.city;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.evneto.loc.Location;
import com.evneto.loc.LocationUtil;
import com.evneto.socialcontact.R;
import com.evneto.socialcontact.adapter.mea.MeaRecommendShowAdapter;
import com.evneto.socialcontact.bean.meabean.MeaRecommentSearchBean;
import com.evneto.socialcontact.showBottomDialog.SelectCityDialog;
import com.evneto.socialcontact.view.mea.recommend.MeaRecommendActivty;
import com.evneto.tool.RetrofitHttp.RetrofitHttp;
import com.evneto.tool.utils.StatusBarUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ProvinceCityDistrictActivty extends AppCompatActivity implements OnRefreshLoadMoreListener, SelectCityDialog.CitySelectInterface {
    private ImageView province_city_back;
    private TextView province_city;
    RecyclerView rv_list;
    SmartRefreshLayout refreshRecord;
    EditText et_label;

    /**
     * page is the 1-based number of the page being requested. The refresh and load-more handlers
     * set it before each request, and onFail undoes a load-more increment.
     */
    int page = 1;
    MeaRecommendShowAdapter mAdapter;
    /**
     * Accumulates every page loaded since the last successful page-1 reply; a failed refresh
     * leaves the old results in place.
     */
    List<MeaRecommentSearchBean.DataBean.ListBean> list = new ArrayList<>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_province_city_district_activty);
        StatusBarUtil.setImmersiveStatusBar(this, true);
        province_city_back = findViewById(R.id.province_city_back);
        province_city = findViewById(R.id.province_city);
        rv_list = findViewById(R.id.rv_list);
        refreshRecord = findViewById(R.id.sr_list);
        et_label = findViewById(R.id.et_label);

        province_city_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.mea_search).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ProvinceCityDistrictActivty.this, MeaRecommendActivty.class);
                startActivity(intent);
            }
        });

        // showCity runs before the first load, so the location label shows the last known district
        // while the grid is still empty.
        showCity();
        GridLayoutManager layoutManager = new GridLayoutManager(this, 2);
        rv_list.setLayoutManager(layoutManager);
        mAdapter = new MeaRecommendShowAdapter(this, list);
        rv_list.setAdapter(mAdapter);
        setCityListener();
        setLabel();
        refreshRecord.setOnRefreshLoadMoreListener(this);
        // autoRefresh makes the refresh layout call onRefresh, which fetches page 1, so the
        // listener must be registered on the line above first.
        refreshRecord.autoRefresh();
        hideKeyboard(et_label);
    }

    private void setLabel() {
        et_label.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action starts a search; any other editor action
                // returns false and gets the default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    hideKeyboard(et_label);
                    page = 1;
                    // Empty text sets searchLabel to an empty string, so the refresh falls back to
                    // the plain recommendation request.
                    searchLabel = et_label.getText().toString();
                    refreshRecord.autoRefresh();
                    return true;
                }
                return false;
            }
        });
    }

    public void hideKeyboard(View view) {
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * Location filter state shared by both request builders and by showCity. Each of the three
     * CitySelectInterface callbacks sets both flags, so at most one flag is true after any choice.
     * At start both flags are false and the names are null, so the last known location is used.
     */
    boolean selectAuto;
    boolean selectCountry;
    String selProvince;
    String selCity;
    String selDistrict;

    private void getData() {
        Map<String, Object> params = new HashMap<>();
        // hasAuto is always sent, as 1 or 0; hasCountry is sent only when it is 1.
        if (selectAuto) {
            params.put("hasAuto", 1);
        } else {
            params.put("hasAuto", 0);
        }
        if (selectCountry) {
            params.put("hasCountry", 1);
        }
        // A chosen district decides whether the explicit names are sent. selectAuto and
        // selectCountry clear selDistrict to an empty string, so in those modes this request still
        // sends the last known location alongside the flag.
        if (!TextUtils.isEmpty(selDistrict)) {
            params.put("province", selProvince);
            params.put("city", selCity);
            params.put("district", selDistrict);
        } else {
            Location lastLoc = LocationUtil.getLastLoc(this);
            if (lastLoc != null) {
                params.put("province", lastLoc.getProvince());
                params.put("city", lastLoc.getCity());
                params.put("district", lastLoc.getDistrict());
            }
        }
        // This endpoint takes pageNum and pageSize; the label search uses current and size for the
        // same values.
        params.put("pageNum", page);
        params.put("pageSize", 20);
        RetrofitHttp.getInstance().Get("/mea/recommendls", params, new RetrofitHttp.Callback() {
            @Override
            public void onSuccess(String res) {
                refreshRecord.finishRefresh();
                refreshRecord.finishLoadMore();
                MeaRecommentSearchBean meaRecommentSearchBean = new Gson().fromJson(res, MeaRecommentSearchBean.class);
                MeaRecommentSearchBean.DataBean dataBean = meaRecommentSearchBean.getData();
                // The list is cleared only when the page-1 reply arrives, so the old items stay
                // visible during the refresh.
                if (page == 1)
                    list.clear();
                if (dataBean != null && dataBean.getList() != null && dataBean.getList().size() > 0) {
                    list.addAll(dataBean.getList());
                }
                mAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFail(String error) {
                refreshRecord.finishRefresh();
                refreshRecord.finishLoadMore();
                // Undoes the increment made in onLoadMore. If loading page 3 fails, page returns
                // to 2 and the next load-more asks for page 3 again. Page 1 is never lowered.
                if (page > 1) page--;
            }
        });
    }

    String searchLabel;

    private void searchLabel() {
        Map<String, Object> params = new HashMap<>();
        if (selectAuto) {
            params.put("hasAuto", 1);
        } else {
            params.put("hasAuto", 0);
        }
        if (selectCountry) {
            params.put("hasCountry", 1);
        }
        // Unlike getData, location names are sent only when neither flag is set, so any-location
        // and nationwide searches carry no province, city or district.
        if (!selectAuto && !selectCountry) {
            if (!TextUtils.isEmpty(selDistrict)) {
                params.put("province", selProvince);
                params.put("city", selCity);
                params.put("district", selDistrict);
            } else {
                Location lastLoc = LocationUtil.getLastLoc(this);
                if (lastLoc != null) {
                    params.put("province", lastLoc.getProvince());
                    params.put("city", lastLoc.getCity());
                    params.put("district", lastLoc.getDistrict());
                }
            }
        }
        if (!TextUtils.isEmpty(searchLabel)) {
            params.put("label", searchLabel);
        }
        params.put("current", page);
        params.put("size", 20);
        RetrofitHttp.getInstance().Get("/mea/searchByLabel", params, new RetrofitHttp.Callback() {
            @Override
            public void onSuccess(String res) {
                refreshRecord.finishRefresh();
                refreshRecord.finishLoadMore();
                MeaRecommentSearchBean meaRecommentSearchBean = new Gson().fromJson(res, MeaRecommentSearchBean.class);
                MeaRecommentSearchBean.DataBean dataBean = meaRecommentSearchBean.getData();
                if (page == 1)
                    list.clear();
                if (dataBean != null && dataBean.getList() != null && dataBean.getList().size() > 0) {
                    list.addAll(dataBean.getList());
                }
                mAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFail(String error) {
                refreshRecord.finishRefresh();
                refreshRecord.finishLoadMore();
                if (page > 1) page--;
            }
        });
    }

    private void setCityListener() {
        province_city.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SelectCityDialog dialog = new SelectCityDialog();
                dialog.BottomDialog(ProvinceCityDistrictActivty.this, ProvinceCityDistrictActivty.this);
            }
        });
    }

    //加载更多
    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
        // page is raised before the request, so the callbacks see the page they are handling.
        page++;
        // The same test as in onRefresh picks the endpoint, so paging continues with the request
        // that produced page 1.
        if (TextUtils.isEmpty(searchLabel)) {
            getData();
        } else
            searchLabel();
    }

    //刷新
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshlayout) {
        page = 1;
        if (TextUtils.isEmpty(searchLabel)) {
            getData();
        } else
            searchLabel();
    }

    //选择不限
    @Override
    public void selectAuto() {
        selectAuto = true;
        selectCountry = false;
        // Empty strings make showCity and both requests skip the explicit-district branch.
        selProvince = "";
        selCity = "";
        selDistrict = "";
        showCity();
        refreshRecord.autoRefresh();
    }

    //选择全国
    @Override
    public void selectCountry() {
        selectAuto = false;
        selectCountry = true;
        selProvince = "";
        selCity = "";
        selDistrict = "";
        showCity();
        refreshRecord.autoRefresh();
    }

    //选择地区
    @Override
    public void setCity(String province, String city, String district) {
        // Clearing both flags makes the chosen names the location that the requests and the label
        // use.
        selectAuto = false;
        selectCountry = false;
        selProvince = province;
        selCity = city;
        selDistrict = district;
        showCity();
        refreshRecord.autoRefresh();
    }

    /**
     * Sets the label by priority: any, nationwide, chosen district, then the last known district.
     * With no last known location, the text is left as it was.
     */
    private void showCity() {
        if (selectAuto) {
            province_city.setText("不限");
        } else if (selectCountry) {
            province_city.setText("全国");
        } else if (!TextUtils.isEmpty(selDistrict)){
            province_city.setText(selDistrict);
        } else {
            Location lastLoc = LocationUtil.getLastLoc(this);
            if (lastLoc != null) {
                province_city.setText(lastLoc.getDistrict());
            }
        }
    }
}
