/*
 * Lets the user pick a province, then optionally a city and a district, from three stacked lists,
 * and then creates the mea with the chosen names. BottomDialog stores its arguments in fields,
 * shows the dialog and calls showCity, which fetches the province list; each list's click handler
 * records a name and, depending on mBean.getTypeDetail(), fetches the next level into the next
 * list. The strings proice, city and district are shared by those handlers and by the create
 * button, which checks that the level the type needs was picked before calling
 * CreateMeaUtil.upDataMea. Type 3 stops at the province, type 2 at the city and type 1 at the
 * district.
 */
package com.evneto.socialcontact.showBottomDialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.evneto.advertisement.utils.CreateMeaUtil;
import com.evneto.advertisement.utils.UserUtil;
import com.evneto.event.CreateEvent;
import com.evneto.socialcontact.R;
import com.evneto.socialcontact.adapter.city.CityAdapter;
import com.evneto.socialcontact.adapter.city.CountyAdapter;
import com.evneto.socialcontact.adapter.city.DistrictAdapter;
import com.evneto.socialcontact.bean.StaticUtils;
import com.evneto.socialcontact.bean.UserCodeModel;
import com.evneto.socialcontact.bean.UserCordBean;
import com.evneto.socialcontact.bean.citybean.CityBean;
import com.evneto.socialcontact.bean.citybean.CountyBean;
import com.evneto.socialcontact.bean.citybean.DistrictBean;
import com.evneto.socialcontact.bean.meabean.MeaShowBean;
import com.evneto.socialcontact.view.mea.MeaShowActivty;
import com.evneto.tool.RetrofitHttp.RetrofitHttp;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class CreateMeaCityDialog {


    Context mContext;
    private Button create_mea_btn;
    private Button create_mea_cancel;
    private View view;
    /**
     * pop_recy holds provinces, province_recytwo cities and province_recythree districts; each
     * gets its own vertical LinearLayoutManager because a layout manager can serve only one
     * RecyclerView.
     */
    RecyclerView pop_recy,province_recytwo,province_recythree;
    MeaShowBean.DataBean.CreateBean mBean;
    UserCodeModel mModel;
    private List<UserCordBean.DataBean.BlueCardBean> blueCard;
    /**
     * Names picked so far: null until the first pick, and reset to "" when a higher level is
     * picked again, so TextUtils.isEmpty covers both states.
     */
    String proice, city,district;

    String mName;

    /**
     * Must be called first on an instance, since it sets mContext and mBean, which showCity and
     * every callback read. name is the mea name already accepted by CreateMeaNameDialog and is
     * passed through unchanged to the create request.
     */
    public void BottomDialog(Context mContext, MeaShowBean.DataBean.CreateBean mBean, UserCodeModel mModel, String name) {
        this.mBean = mBean;
        this.mModel = mModel;
        this.mName = name;
        this.mContext = mContext;
        final Dialog dialog = new Dialog(mContext, R.style.DialogTheme);
        view = View.inflate(mContext, R.layout.create_mea_city_layout, null);

        create_mea_btn = view.findViewById(R.id.create_mea_btn);
        create_mea_cancel = view.findViewById(R.id.create_mea_cancel);
        pop_recy = view.findViewById(R.id.pop_recy);
        province_recytwo = view.findViewById(R.id.province_recytwo);
        province_recythree = view.findViewById(R.id.province_recythree);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        province_recytwo.setLayoutManager(linearLayoutManager);

        LinearLayoutManager linear = new LinearLayoutManager(mContext);
        linear.setOrientation(LinearLayoutManager.VERTICAL);
        pop_recy.setLayoutManager(linear);

        LinearLayoutManager countyLayoutManager = new LinearLayoutManager(mContext);
        countyLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        province_recythree.setLayoutManager(countyLayoutManager);

        dialog.setContentView(view);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.CENTER);
        // Full screen width, height fitted to the content, centred on screen.
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        dialog.show();

        // Starts the province request; the three lists stay empty until responses arrive.
        showCity();

        create_mea_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

               // Only the level the type requires is checked. For type 1, a chosen district means
               // the province and city are set too, because the district list is reached only
               // through them. Any type other than 1, 2 or 3 passes with no check.
               if(mBean.getTypeDetail() == 3 && TextUtils.isEmpty(proice)){
                   Toast.makeText(mContext,"请选择所在的省",Toast.LENGTH_LONG).show();
                   return;
               }

                if(mBean.getTypeDetail() == 2 && TextUtils.isEmpty(city)){
                    Toast.makeText(mContext,"请选择所在的市",Toast.LENGTH_LONG).show();
                    return;
                }

                if(mBean.getTypeDetail() == 1 && TextUtils.isEmpty(district)){
                    Toast.makeText(mContext,"请选择所在的区县",Toast.LENGTH_LONG).show();
                    return;
                }
                // Sends the card id and type from mModel, the three names, the mea name, the
                // constant 1, the type, the mea id and the user id from UserUtil. Once a province
                // is picked, levels below the type's are "". Only onSuccess is handled here, so
                // nothing in this class closes the dialog otherwise.
                CreateMeaUtil.upDataMea(mContext, mModel.getId(), mModel.getCardType(), proice, city, district, name, 1,
                        mBean.getTypeDetail(), mBean.getId(), UserUtil.getUserId(mContext), new CreateMeaUtil.CreateInterface() {
                            @Override
                            public void onSuccess() {

                                // Opens the mea display screen with the mea id under "MyMeaId",
                                // posts CreateEvent so subscribers can refresh, then closes this
                                // dialog.
                                Intent intent = new Intent(mContext, MeaShowActivty.class);
                                intent.putExtra("MyMeaId", mBean.getId());
                                  mContext.startActivity(intent);
                                  //创建成功发送通知，刷新My Mea
                                EventBus.getDefault().post(new CreateEvent());

                                dialog.dismiss();
                            }
                        });

            }
        });

        create_mea_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });


    }

    /**
     * District list currently shown in province_recythree; kept in a field so a new province or
     * city pick can clear it in place and notify countyAdapter.
     */
    private List<CountyBean.DataBean> beans;


    /**
     * Three nested requests to the same endpoint, each keyed by a parent id "pid": -1 for the top
     * level here, then ids read from StaticUtils for the lower levels. Each response replaces the
     * adapter of its own list, and each click handler chains the next request.
     */
    private void showCity() {

        Map<String, Object> map = new HashMap<>();
        map.put("pid", -1);
        RetrofitHttp.getInstance().Get("mea/provinceCityDistrict/selectByPid?", map, new RetrofitHttp.Callback() {
            @Override
            public void onSuccess(String res) {

                CityBean bean = new Gson().fromJson(res, CityBean.class);
                List<CityBean.DataBean> list = bean.getData();
                CityAdapter adapter = new CityAdapter(list, mContext);
                pop_recy.setAdapter(adapter);

                adapter.setFristOnclink(new CityAdapter.fristOnclink() {
                    @Override
                    public void onClink(int pos) {
                        // Re-picking a province empties the district list; the two null checks
                        // cover the case where no district list has been loaded yet.
                        if (countyAdapter != null && beans != null) {

                            beans.clear();
                            countyAdapter.notifyDataSetChanged();
                        }
                        // Example: picking the third row sets proice to list.get(2)'s name and
                        // clears any earlier city and district, so a stale lower pick is never
                        // sent with a new province.
                        proice = list.get(pos).getName();
                        city = "";
                        district = "";

                        // Type 3 needs only the province, so the city request is skipped.
                        if (mBean.getTypeDetail() == 3) {
                            return;
                        }


                        Map<String, Object> cityParams = new HashMap<>();
                        // The parent id comes from StaticUtils.CityId, not from the clicked row.
                        cityParams.put("pid", StaticUtils.CityId);
                        RetrofitHttp.getInstance().Get("mea/provinceCityDistrict/selectByPid?", cityParams, new RetrofitHttp.Callback() {
                            @Override
                            public void onSuccess(String res) {
                                DistrictBean bean = new Gson().fromJson(res, DistrictBean.class);
                                List<DistrictBean.DataBean> data = bean.getData();
                                DistrictAdapter districtAdapter = new DistrictAdapter(data, mContext);
                                province_recytwo.setAdapter(districtAdapter);

                                districtAdapter.setTwoOnclink(new DistrictAdapter.fristOnclink() {
                                    @Override
                                    public void onClink(int position) {
                                        // Picking a city invalidates any earlier district, so
                                        // district is cleared along with the district list.
                                        city = data.get(position).getName();
                                        district = "";
                                        if (countyAdapter != null && beans != null) {
                                            beans.clear();
                                            countyAdapter.notifyDataSetChanged();
                                        }
                                        // Type 2 stops at the city; the district list is not
                                        // fetched.
                                        if (mBean.getTypeDetail() == 2) {
                                            return;
                                        }

                                        Map<String, Object> countmap = new HashMap<>();
                                        // As with the city request, the parent id is read from
                                        // StaticUtils.DistrictId.
                                        countmap.put("pid", StaticUtils.DistrictId);
                                        RetrofitHttp.getInstance().Get("mea/provinceCityDistrict/selectByPid?", countmap, new RetrofitHttp.Callback() {

                                            @Override
                                            public void onSuccess(String res) {

                                                CountyBean countyBean = new Gson().fromJson(res, CountyBean.class);
                                                // Replaces the shared list reference, so later
                                                // clear() calls act on this response's list.
                                                beans = countyBean.getData();

                                                countyAdapter = new CountyAdapter(beans, mContext);
                                                province_recythree.setAdapter(countyAdapter);

                                                countyAdapter.setTwoOnclink(new CountyAdapter.FristOnclink() {
                                                    @Override
                                                    public void onClink(int position) {
                                                        // The last level only records the name; creation
                                                        // waits for the create button.
                                                        district = beans.get(position).getName();
                                                    }
                                                });


                                            }

                                            // On a failed district request the district list stays
                                            // as the city click left it.
                                            @Override
                                            public void onFail(String message) {

                                            }
                                        });


                                    }
                                });


                            }

                            @Override
                            public void onFail(String message) {
                                // A failed city request empties the city list by removing its
                                // adapter; proice stays set.
                                province_recytwo.setAdapter(null);
                            }
                        });

                    }

                });
            }

            // A failed province request leaves all three lists empty and the dialog open.
            @Override
            public void onFail(String message) {

            }
        });
    }

    /**
     * Null until the first district response, which is why both click handlers check it before
     * use.
     */
    CountyAdapter countyAdapter;

}
