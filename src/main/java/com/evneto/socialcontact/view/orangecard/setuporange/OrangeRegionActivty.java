/*
 * Lets the user view and change the region shown on an orange card, identified by the UserCardId
 * intent extra. onCreate loads the card's detail from orangeCard/findDetail and writes its
 * position into the region text. Only inside that success callback does it wire the show-toggle
 * image and the confirm button, and both of them post to orangeCard/update. Tapping the region
 * text parses province.json into three index-aligned lists and opens a three-level picker. The
 * chosen value replaces the text, and the confirm button later sends that text.
 */
package com.evneto.socialcontact.view.orangecard.setuporange;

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
import com.evneto.socialcontact.bean.meabean.addlable.DeleteLableBean;
import com.evneto.socialcontact.bean.orangebean.MessageAcceptBean;
import com.evneto.socialcontact.bean.orangebean.OrangeMessageBean;
import com.evneto.tool.RetrofitHttp.RetrofitHttp;
import com.evneto.tool.utils.GetJsonDataUtil;
import com.evneto.tool.utils.StatusBarUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OrangeRegionActivty extends AppCompatActivity {
    /**
     * Static, so the chosen icon outlives this activity; onCreate paints whatever the previous
     * instance left here before the detail request has answered.
     */
    private static int yesIcon = R.mipmap.bordera;

    private ImageView orange_regin_back;
    private Button orange_regin_dui;
    private TextView orange_regin_btnDiqu;
    private ImageView orange_regin_yes;

    LinearLayout ll_city_bg;
    private String orangeCardId;
    /**
     * Picker data filled by parseData: options2Items.get(p) holds the city names of province p,
     * and options3Items.get(p).get(c) holds the areas of city c in that province, so all three
     * lists must stay index-aligned.
     */
    private List<ShengBean> options1Items = new ArrayList<>();
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<String>>> options3Items = new ArrayList<>();



    /**
     * Toggle for the yes image. It starts true and is then set from what findDetail returned, so
     * the first tap sends the opposite of the stored positionHasShow.
     */
    private boolean isButton = true;
    private int isbutton = 1;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_orange_region_activty);
        StatusBarUtil.setImmersiveStatusBar(this, true);

        // The card id is sent as orangeCardId in the detail query and as id in every update post;
        // it is null when the extra is absent.
        orangeCardId = getIntent().getStringExtra("UserCardId");
        orange_regin_back = findViewById(R.id.orange_regin_back);
        orange_regin_dui = findViewById(R.id.orange_regin_dui);
        orange_regin_btnDiqu = findViewById(R.id.orange_regin_btnDiqu);
        orange_regin_yes = findViewById(R.id.orange_regin_yes);


        ll_city_bg = findViewById(R.id.ll_city_bg);
        ViewBgUtils.setBg(ll_city_bg,"#0F000000",6);


        orange_regin_yes.setImageResource(yesIcon);

        orange_regin_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        //根据id查询数据到地区页面View页面数据显示，根据API   回显数据
        Map<String, Object> param = new HashMap<>();
        param.put("orangeCardId", orangeCardId);
        RetrofitHttp.getInstance().Get("orangeCard/findDetail?", param, new RetrofitHttp.Callback() {
            @Override
            public void onSuccess(String result) {
                Gson gson = new Gson();
                // The response must carry a data object, or data is null and the next line throws.
                OrangeMessageBean orangeMessageBean = gson.fromJson(result, OrangeMessageBean.class);
                OrangeMessageBean.DataBean data = orangeMessageBean.getData();

                orange_regin_btnDiqu.setText(data.getPosition());
                // A positionHasShow of 0 selects the bordera icon and arms the toggle to send 1 on
                // the next tap; any other value selects border and arms it to send 0. Only the
                // variables change here; the image is not repainted.
                if (data.getPositionHasShow() == 0) {
                    yesIcon = R.mipmap.bordera;
                    isButton = true;
                } else {
                    yesIcon = R.mipmap.border;
                    isButton = false;
                }

                // Registered only after the detail arrives, so the toggle and the confirm button
                // do nothing until then and stay inactive if findDetail fails.
                orange_regin_yes.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (isButton) {
                            //是true 传下去1   改变for的图片
                            isbutton = 1;
                            isButton = false;
                            // This repaints with the unchanged yesIcon, so the image only switches
                            // once the server answers 200.
                            orange_regin_yes.setImageResource(yesIcon);
                            //默认yes  传下去1
                            HashMap<String, Object> Param = new HashMap<>();
                            Param.put("id", orangeCardId);
                            Param.put("position", orange_regin_btnDiqu.getText().toString());
                            // Sent as the string "1", not as an int.
                            Param.put("positionHasShow", String.valueOf(1));

                            RetrofitHttp.getInstance().post("orangeCard/update?", Param, new RetrofitHttp.Callback() {
                                @Override
                                public void onSuccess(String result) {
                                    Gson gson = new Gson();
                                    MessageAcceptBean messageAcceptBean = gson.fromJson(result, MessageAcceptBean.class);
                                    // Only a code of 200 switches to the border icon; any other
                                    // code shows a toast and leaves the icon as it was.
                                    if (messageAcceptBean.getCode() == 200) {
                                        yesIcon = R.mipmap.border;
                                        orange_regin_yes.setImageResource(yesIcon);
                                    } else {
                                        Toast.makeText(OrangeRegionActivty.this, "取消失败", Toast.LENGTH_LONG).show();
                                    }
                                }

                                @Override
                                public void onFail(String result) {

                                }
                            });
                        } else {
                            //是false 传下去0   改变for的图片bordera
                            isbutton = 0;
                            // Mirror of the branch above: isButton goes back to true and
                            // positionHasShow 0 is sent, and the icon becomes bordera only on a
                            // 200 reply.
                            isButton = true;
                            orange_regin_yes.setImageResource(yesIcon);

                            //默认no 传下0
                            HashMap<String, Object> Param = new HashMap<>();
                            Param.put("id", orangeCardId);
                            Param.put("position", orange_regin_btnDiqu.getText().toString());
                            Param.put("positionHasShow", String.valueOf(0));

                            RetrofitHttp.getInstance().post("orangeCard/update?", Param, new RetrofitHttp.Callback() {
                                @Override
                                public void onSuccess(String result) {
                                    Gson gson = new Gson();
                                    MessageAcceptBean messageAcceptBean = gson.fromJson(result, MessageAcceptBean.class);
                                    if (messageAcceptBean.getCode() == 200) {
                                        yesIcon = R.mipmap.bordera;
                                        orange_regin_yes.setImageResource(yesIcon);
                                        Toast.makeText(OrangeRegionActivty.this, "默认成功", Toast.LENGTH_LONG).show();

                                    } else {
                                        Toast.makeText(OrangeRegionActivty.this, "默认失败", Toast.LENGTH_LONG).show();
                                    }
                                }

                                @Override
                                public void onFail(String result) {

                                }
                            });
                        }
                    }
                });

                orange_regin_dui.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //对,上传接口

                        HashMap<String, Object> Param = new HashMap<>();
                        // Posts only id and the current region text, without positionHasShow; the
                        // screen closes on a 200 code and stays open with a toast otherwise.
                        Param.put("id", orangeCardId);
                        Param.put("position", orange_regin_btnDiqu.getText().toString());


                        RetrofitHttp.getInstance().post("orangeCard/update?", Param, new RetrofitHttp.Callback() {
                            @Override
                            public void onSuccess(String result) {
                                Gson gson = new Gson();
                                // DeleteLableBean is used here only to read the response code.
                                DeleteLableBean deleteLableBean = gson.fromJson(result, DeleteLableBean.class);
                                if (deleteLableBean.getCode() == 200) {
                                    finish();
                                } else {
                                    Toast.makeText(OrangeRegionActivty.this, "修改失败", Toast.LENGTH_LONG).show();
                                }
                            }

                            @Override
                            public void onFail(String result) {

                            }
                        });
                    }
                });

            }

            @Override
            public void onFail(String result) {

            }
        });


        orange_regin_btnDiqu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Both steps run on every tap, so the JSON is read again before each time the
                // picker is shown.
                parseData();
                showPickerView();
            }
        });


    }

    /**
     * Converts province.json into the picker lists: each province's city names become one inner
     * list of options2Items, and each city's areas become a list nested inside options3Items.
     */
    private void parseData() {
        String JSON = new GetJsonDataUtil().getJson(this, "province.json");
        Gson gson = new Gson();
        List<ShengBean> shengBeanList = gson.fromJson(JSON, new TypeToken<List<ShengBean>>() {
        }.getType());

        options1Items = shengBeanList;
        for (int i = 0; i < shengBeanList.size(); i++) {
            ArrayList<String> arrC = new ArrayList<>();
            ArrayList<ArrayList<String>> arrA = new ArrayList<>();
            for (int j = 0; j < shengBeanList.get(i).city.size(); j++) {
                arrC.add(shengBeanList.get(i).city.get(j).name);

                //区域
                ArrayList<String> arrQ = new ArrayList<>();
                // A city with a null or empty area list gets one empty entry, so the third column
                // always has an index 0; picking it gives text ending in a hyphen, such as
                // province-city-.
                if (shengBeanList.get(i).city.get(j).area == null
                        || shengBeanList.get(i).city.get(j).area.size() == 0) {
                    arrQ.add("");
                } else {
                    arrQ.addAll(shengBeanList.get(i).city.get(j).area);
                }
                arrA.add(arrQ);
            }
            options2Items.add(arrC);
            options3Items.add(arrA);
        }
    }

    private void showPickerView() {
        OptionsPickerView pvOptions;
        pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            // Receives the selected index of each column; with options1=0, options2=2 and
            // options3=1 the text is province 0's name, a hyphen, that province's third city, a
            // hyphen, and that city's second area.
            @Override
            public void onOptionsSelect(int options1,
                                        int options2,
                                        int options3,
                                        View v) {
                //返回的分别是三个级别的选中位置
                String tx = options1Items.get(options1).name
                        + "-" + options2Items.get(options1).get(options2)
                        + "-" + options3Items.get(options1).get(options2).get(options3);
                orange_regin_btnDiqu.setText(tx);
            }
        }).setTitleText("城市选择")
                .setDividerColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK)
                .setContentTextSize(20)
                .build();
        // The three lists are passed together, so the second and third columns follow the
        // currently selected province and city.
        pvOptions.setPicker(options1Items, options2Items, options3Items); //三级选择器
        pvOptions.show();
    }
}
