/*
 * Shows a bottom sheet that lists the current user's groups and lets the user add one.
 * BottomDialog reads the user id from the "user_info" preferences, shows the sheet, wires the add
 * button, and then calls getData, which fetches the list and installs a new GroupingAdapter.
 * Adding opens a second dialog and posts the trimmed name. On code 200 it closes that dialog,
 * reloads the list through getData and posts a GroupEvent on the default EventBus. The parsed add
 * reply is kept in a field and handed to every adapter that getData builds afterwards.
 */
package com.evneto.socialcontact.showBottomDialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.evneto.event.GroupEvent;
import com.evneto.socialcontact.R;
import com.evneto.socialcontact.adapter.groupingadapter.GroupingAdapter;
import com.evneto.socialcontact.bean.StaticUtils;
import com.evneto.socialcontact.bean.communicatebean.addgroupingbean.AddGroupingBean;
import com.evneto.socialcontact.bean.communicatebean.addgroupingbean.GroupingShowBean;
import com.evneto.tool.RetrofitHttp.RetrofitHttp;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class GroupingDialog {
    private View view;
    private RecyclerView grouping_recyclerview;
    /**
     * Holds the latest parsed reply of the save request. It is assigned before its code is
     * checked, so it may hold a failed reply, and it stays null until the first reply arrives, so
     * adapters built before then receive null.
     */
    private AddGroupingBean addGroupingBean;

    public void BottomDialog(Context context) {
        // A missing key yields null, and that null is what both the save request and the list
        // request put under "userId".
        SharedPreferences sharedPreferences = context.getSharedPreferences("user_info", Context.MODE_PRIVATE);
        String user_id = sharedPreferences.getString("userId", null);
        //2.dialog是使用了我们创建好的style
        Dialog bottomDialog = new Dialog(context, R.style.DialogTheme);
        //3.设置我们想要弹窗的布局
        view = View.inflate(context, R.layout.groupingdialog_layout, null);
        bottomDialog.setContentView(view);
        //4.获取想要设置的布局的对象
        Window window = bottomDialog.getWindow();
        //5.设置布局位于屏幕底部中央
        window.setGravity(Gravity.BOTTOM);
        //6.设置自定义动画
        window.setWindowAnimations(R.style.main_menu_animStyle);
        //7.设置我们自己的宽高属性
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        //8.显示
        bottomDialog.show();


        // Each tap inflates and shows a new input dialog, and the sheet itself stays open
        // underneath it.
        bottomDialog.findViewById(R.id.grouping_add).setOnClickListener(new View.OnClickListener() {
            // These are fields of the listener, not locals, so a completion click reads whichever
            // input views the latest tap bound.
            private Button addgroup_accomplish;
            private EditText edit_grouping;

            @Override
            public void onClick(View v) {
                //自定义对话框
                AlertDialog.Builder builder = new AlertDialog.Builder(context);
                View inflate = LayoutInflater.from(context).inflate(R.layout.addgroup_layout, null);
                builder.setView(inflate);
                // show() both displays the dialog and returns it, which keeps a handle for
                // dismissing it after a successful save.
                final AlertDialog dialog = builder.show();

                addgroup_accomplish = inflate.findViewById(R.id.addgroup_accomplish);
                edit_grouping = inflate.findViewById(R.id.edit_grouping);

            addgroup_accomplish.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    Map<String, Object> map = new HashMap<>();
                    map.put("userId", user_id);
                    // The name is trimmed but not checked here, so a blank entry is sent as an
                    // empty string.
                    map.put("groupName", edit_grouping.getText().toString().trim());
                    RetrofitHttp.getInstance().post("imOftenGroup/save?", map, new RetrofitHttp.Callback() {
                        @Override
                        public void onSuccess(String str) {
                            Gson gson = new Gson();
                            addGroupingBean = gson.fromJson(str, AddGroupingBean.class);
                            String data = addGroupingBean.getData();
                            if (addGroupingBean.getCode() == 200) {
                                // On code 200 the reply's data string becomes the shared
                                // StaticUtils.iMGroupId.
                                StaticUtils.iMGroupId=data;
                                dialog.dismiss();
                                // Reloading replaces the adapter, so the new group appears in the
                                // sheet's list.
                                getData(context,user_id);
                                EventBus.getDefault().post(new GroupEvent());
                                Toast.makeText(context, "添加成功", Toast.LENGTH_LONG).show();
                            } else {
                                Toast.makeText(context, "添加失败", Toast.LENGTH_LONG).show();
                            }
                        }

                        // On failure the input dialog stays open and a failure toast is shown.
                        @Override
                        public void onFail(String error) {
                            Toast.makeText(context, "添加失败", Toast.LENGTH_LONG).show();
                        }
                    });
                }
            });

            }
        });

        // This is looked up before the first getData call because getData's success callback sets
        // the adapter on this field.
        grouping_recyclerview = bottomDialog.findViewById(R.id.grouping_recyclerview);
        getData(context,user_id);
    }

    /**
     * Fetches the groups for id with a GET request. On each success it builds a new adapter over
     * the returned list and a new LinearLayoutManager, replacing whatever the list showed before.
     * A failure only shows a toast and leaves the list unchanged.
     */
    private void getData(Context context,String id) {
        Map<String, Object> map = new HashMap<>();
        map.put("userId", id);
        RetrofitHttp.getInstance().Get("imOftenGroup/ls?",map, new RetrofitHttp.Callback() {
            @Override
            public void onSuccess(String str) {
                Gson gson =new Gson();
                GroupingShowBean groupingShowBean=gson.fromJson(str,GroupingShowBean.class);
                List<GroupingShowBean.DataBean> data = groupingShowBean.getData();
                GroupingAdapter adapter=new GroupingAdapter(data,context,addGroupingBean);
                grouping_recyclerview.setAdapter(adapter);

                LinearLayoutManager manager = new LinearLayoutManager(context);
                grouping_recyclerview.setLayoutManager(manager);
            }

            @Override
            public void onFail(String error) {
                Toast.makeText(context, "加载失败", Toast.LENGTH_LONG).show();
            }
        });
    }


}
