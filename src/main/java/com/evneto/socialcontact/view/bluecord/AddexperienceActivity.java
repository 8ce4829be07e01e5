/*
 * Collects one school or workplace experience for the user's first cached blue card and saves it
 * to the server: a school, a month range and optional department entries. The three rows open
 * SchoolActivity, AddtimeActivity and AddepartmentActivty. Their picks come back as EventBus
 * events handled by nameEvent, timeEvent and BZEvent, which fill schoolData, startTime/endTime and
 * children. create checks these values, then either posts a CreatData JSON body to the
 * batch-insert endpoint or, when the intent set edit, posts form parameters to the update
 * endpoint. A response code of 200 closes the screen.
 */
package com.evneto.socialcontact.view.bluecord;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;
import com.evneto.advertisement.utils.UserUtil;
import com.evneto.event.AddTimeEvent;
import com.evneto.socialcontact.R;
import com.evneto.socialcontact.bean.UserBean;
import com.evneto.socialcontact.bean.bluebean.SchoolsBean;
import com.evneto.socialcontact.bean.bluebean.YxBean;
import com.evneto.socialcontact.bean.register.RegisterBean;
import com.evneto.tool.RetrofitHttp.RetrofitHttp;
import com.evneto.tool.utils.SPUtils2;
import com.evneto.tool.utils.StatusBarUtil;
import com.luck.picture.lib.tools.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AddexperienceActivity extends AppCompatActivity {
    private RelativeLayout add_school;
    private RelativeLayout add_department;
    private RelativeLayout add_time;
    private ImageView addex_back;
    private Button addex_dui;
    private TextView text_department;
    private TextView text_time_add;
    private TextView text_school;


    private String INSERT_URL = "blueCardExperience/insertBatch";
    private String EDIT_URL = "blueCardExperience/update";
    /**
     * Set only by nameEvent. create requires it when adding a new record, but edit mode proceeds
     * without it.
     */
    SchoolsBean.DataBean schoolData;
    /**
     * startTime and endTime come from the intent in edit mode and are overwritten by timeEvent. id
     * and name are read only from the intent and are used for editing.
     */
    String startTime, endTime,id,name;
    boolean edit;
    /**
     * Department entries appended by BZEvent, which never clears the list, so each pick adds
     * another entry. create attaches the list only when it is non-empty.
     */
    ArrayList<Children> children = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_addexperience);
        EventBus.getDefault().register(this);

        Intent intent = getIntent();
        // With no extras, edit stays false and the strings stay null, which is the add-new case.
        edit = intent.getBooleanExtra("edit", false);
        startTime = intent.getStringExtra("start_time");
        endTime = intent.getStringExtra("end_time");
        id = intent.getStringExtra("id");
        name = intent.getStringExtra("name");


        StatusBarUtil.setImmersiveStatusBar(AddexperienceActivity.this, true);
        this.getSharedPreferences("user_info", MODE_PRIVATE);
        add_school = findViewById(R.id.add_school);
        add_time = findViewById(R.id.add_time);
        add_department = findViewById(R.id.add_department);
        addex_dui = findViewById(R.id.addex_dui);
        text_school = findViewById(R.id.text_school);
        text_time_add = findViewById(R.id.text_time_add);
        addex_back = findViewById(R.id.addex_back);
        text_department = findViewById(R.id.text_department);

        // The school row is disabled while editing, so schoolData can stay null for the whole
        // session. Both labels are filled from the intent extras instead.
        if (edit) {
            add_school.setEnabled(false);
            text_school.setText(name);
            text_time_add.setText(startTime + "至" + endTime);
        }


        add_school.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(AddexperienceActivity.this, SchoolActivity.class);
                startActivity(intent);

            }
        });


        addex_dui.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                create();
            }
        });


        add_time.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(AddexperienceActivity.this, AddtimeActivity.class);
                startActivity(intent);
            }
        });
        add_department.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(AddexperienceActivity.this, AddepartmentActivty.class);
                startActivity(intent);
            }
        });
        addex_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AddexperienceActivity.this.finish();
            }
        });
    }


    private void create() {

        // The school check applies only to new records, since edit mode has no way to choose a
        // school.
        if (schoolData == null && !edit) {
            ToastUtils.s(this, "请添加学校/单位");
            return;
        }

        // Only startTime is checked. timeEvent assigns both bounds together, and in edit mode both
        // come from the intent.
        if (TextUtils.isEmpty(startTime)) {
            ToastUtils.s(this, "请添加时间");
            return;
        }

        // Reads the cached blue-card list. With no cards the method returns without any toast.
        // Only the first card's id is used below.
        List<UserBean.DataBean.BlueCardBean> cardBeans = SPUtils2.getList(SPUtils2.KEY_BLUE_CARD_IDS);
        if (cardBeans == null || cardBeans.size() <= 0) {
            return;
        }

        Map<String, Object> params = new HashMap<>();
        String json;
        if (edit) {
            EditData editData = new EditData();
            editData.setId(id);

            editData.setBeginDate(startTime);
            editData.setEndDate(endTime);
            editData.setBlueCardId(cardBeans.get(0).getId());

            if (this.children != null && this.children.size() > 0) {
                editData.setChildren(this.children);
            }

            // The update call further down posts this map as form fields, so every value the
            // server needs for an edit must be put here.
            params.put("beginDate", startTime);
            params.put("endDate", endTime);
            params.put("blueCardId", cardBeans.get(0).getId());
            params.put("id", id);
            if (this.children != null && this.children.size() > 0) {
                params.put("children", this.children);
            }
            Gson gson = new Gson();
            json = gson.toJson(editData);

        } else {
            CreatData data = new CreatData();

            // The user id comes from UserUtil. The school part id and name come from the object
            // delivered to nameEvent.
            data.setUserId(UserUtil.getUserId(this));
            data.setEndDate(endTime);
            data.setBeginDate(startTime);
            data.setSchoolPartId(schoolData.getId());
            data.setSchoolPartName(schoolData.getName());
            data.setBlueCardId(cardBeans.get(0).getId());
            // pid is fixed at "-1", the same value AddschoolActivity and the department search
            // send.
            data.setPid("-1");

            // Gson leaves null fields out by default, so when no department was picked the
            // children key is absent from the JSON rather than sent as an empty array.
            if (this.children != null && this.children.size() > 0) {
                data.setChildren(this.children);
            }
            Gson gson = new Gson();
            json = gson.toJson(data);

        }


        // INSERT_URL is the default. Edit mode switches both the URL and the call style: form post
        // with params instead of a JSON body.
        String url = INSERT_URL;
        if (edit) {
            url = EDIT_URL;

            RetrofitHttp.getInstance().post(url, params, new RetrofitHttp.Callback() {
                @Override
                public void onSuccess(String result) {
                    final Gson gson = new Gson();
                    RegisterBean registerBean = gson.fromJson(result, RegisterBean.class);
                    // Only code 200 counts as success and closes the screen. Any other code shows
                    // the string form of the response's data field as a toast and leaves the form
                    // open for another try.
                    if (registerBean.getCode() == 200) {
                        AddexperienceActivity.this.finish();
                    } else {
                        ToastUtils.s(AddexperienceActivity.this, registerBean.getData().toString());
                    }
                }

                @Override
                public void onFail(String error) {
                    // String.valueOf turns a null error into the text "null" instead of throwing.
                    ToastUtils.s(AddexperienceActivity.this, String.valueOf(error));
                }
            });
        } else {
            RetrofitHttp.getInstance().postJson(url, json, new RetrofitHttp.Callback() {
                @Override
                public void onSuccess(String result) {
                    final Gson gson = new Gson();
                    RegisterBean registerBean = gson.fromJson(result, RegisterBean.class);
                    // Same success rule as the update branch: code 200 finishes, anything else
                    // shows the data field.
                    if (registerBean.getCode() == 200) {
                        AddexperienceActivity.this.finish();
                    } else {
                        ToastUtils.s(AddexperienceActivity.this, registerBean.getData().toString());
                    }
                }

                @Override
                public void onFail(String error) {
                    ToastUtils.s(AddexperienceActivity.this, String.valueOf(error));
                }
            });
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Paired with the register call in onCreate, so the three subscribers stop receiving
        // events once the screen is gone.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Stores the posted school and shows its name. create later reads its id and name for the
     * insert body.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void nameEvent(SchoolsBean.DataBean schoolBean) {
        this.schoolData = schoolBean;
        showData();
    }

    /**
     * Both bounds arrive in one event, as yyyy-MM strings when AddtimeActivity posts it. The label
     * shows them joined by 至.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void timeEvent(AddTimeEvent event) {
        startTime = event.getStartTime();
        endTime = event.getEndTime();
        text_time_add.setText(startTime + "至" + endTime);
    }

    /**
     * Each YxBean.DataBean posted on the bus becomes one Children entry tied to the first cached
     * blue card and the current user. The item's pid and name are copied into schoolPartId and
     * schoolPartName. With no cached cards nothing is added, but the label below still shows the
     * name.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void BZEvent(YxBean.DataBean dataBean) {
        Children child = new Children();
        List<UserBean.DataBean.BlueCardBean> cardBeans = SPUtils2.getList(SPUtils2.KEY_BLUE_CARD_IDS);

        if (cardBeans != null && cardBeans.size() > 0) {
            child.setBlueCardId(cardBeans.get(0).getId());
            child.setUserId(UserUtil.getUserId(this));
            child.setSchoolPartId(dataBean.getPid());
            child.setSchoolPartName(dataBean.getName());

            this.children.add(child);
        }
        // Shows only the latest pick, even when children already holds several entries from
        // earlier picks.
        text_department.setText(dataBean.getName());
    }

    private void showData() {
        // Guards against a call before any school has been delivered.
        if (schoolData == null) return;
        text_school.setText(schoolData.getName());
    }


    /**
     * JSON body for the insert call. Gson uses these field names as keys, so renaming a field
     * changes what the server receives.
     */
    public class CreatData {

        String userId;
        String endDate;
        String pid;
        String beginDate;
        String schoolPartName;
        String schoolPartId;
        String blueCardId;
        ArrayList<Children> children;

        public ArrayList<Children> getChildren() {
            return children;
        }

        public void setChildren(ArrayList<Children> children) {
            this.children = children;
        }

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public String getEndDate() {
            return endDate;
        }

        public void setEndDate(String endDate) {
            this.endDate = endDate;
        }

        public String getSchoolPartId() {
            return schoolPartId;
        }

        public void setSchoolPartId(String schoolPartId) {
            this.schoolPartId = schoolPartId;
        }

        public String getBeginDate() {
            return beginDate;
        }

        public void setBeginDate(String beginDate) {
            this.beginDate = beginDate;
        }

        public String getSchoolPartName() {
            return schoolPartName;
        }

        public void setSchoolPartName(String schoolPartName) {
            this.schoolPartName = schoolPartName;
        }

        public String getBlueCardId() {
            return blueCardId;
        }

        public void setBlueCardId(String blueCardId) {
            this.blueCardId = blueCardId;
        }

        public String getPid() {
            return pid;
        }

        public void setPid(String pid) {
            this.pid = pid;
        }

    }


    /**
     * Update payload carrying the record id, card id, month range and the same Children list.
     * Field names map to JSON keys as in CreatData.
     */
    public class EditData {
        String id;
        String blueCardId;
        String endDate;
        String beginDate;
        ArrayList<Children> children;

        public ArrayList<Children> getChildren() {
            return children;
        }

        public void setChildren(ArrayList<Children> children) {
            this.children = children;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getBlueCardId() {
            return blueCardId;
        }

        public void setBlueCardId(String blueCardId) {
            this.blueCardId = blueCardId;
        }

        public String getEndDate() {
            return endDate;
        }

        public void setEndDate(String endDate) {
            this.endDate = endDate;
        }

        public String getBeginDate() {
            return beginDate;
        }

        public void setBeginDate(String beginDate) {
            this.beginDate = beginDate;
        }
    }


    /**
     * One department entry inside the children array, built only by BZEvent. Its four field names
     * become the JSON keys of each array element.
     */
    public class Children {

        String userId;
        String schoolPartName;
        String schoolPartId;
        String blueCardId;

        public String getSchoolPartId() {
            return schoolPartId;
        }

        public void setSchoolPartId(String schoolPartId) {
            this.schoolPartId = schoolPartId;
        }

        public String getSchoolPartName() {
            return schoolPartName;
        }

        public void setSchoolPartName(String schoolPartName) {
            this.schoolPartName = schoolPartName;
        }

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public String getBlueCardId() {
            return blueCardId;
        }

        public void setBlueCardId(String blueCardId) {
            this.blueCardId = blueCardId;
        }
    }

}
