/*
 * Asks for a mea name, checks it with the server, then either creates the mea directly or hands on
 * to CreateMeaCityDialog. BottomDialog stores the mea definition, the card and the user id in
 * fields and shows the dialog. The create button checks the input locally and calls setMeaName,
 * whose response picks the next step from mBean.getTypeDetail().
 */
package com.evneto.socialcontact.showBottomDialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.google.gson.Gson;
import com.evneto.advertisement.utils.CreateMeaUtil;
import com.evneto.event.CreateEvent;
import com.evneto.socialcontact.R;
import com.evneto.socialcontact.bean.UserCodeModel;
import com.evneto.socialcontact.bean.UserCordBean;
import com.evneto.socialcontact.bean.meabean.MeaShowBean;
import com.evneto.socialcontact.bean.register.RegisterBean;
import com.evneto.socialcontact.view.mea.MeaShowActivty;
import com.evneto.tool.RetrofitHttp.RetrofitHttp;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class CreateMeaNameDialog {


    Context mContext;
    private Button create_mea_btn;
    private Button create_mea_cancel;
    EditText et_name;
    private View view;
    private List<UserCordBean.DataBean.BlueCardBean> blueCard;
    MeaShowBean.DataBean.CreateBean mBean;
    UserCodeModel mModel;
    String userId;
    /**
     * A field rather than a local, so the response callback in setMeaName can dismiss it.
     */
    Dialog dialog;
    public void BottomDialog(final Context context, MeaShowBean.DataBean.CreateBean bean, UserCodeModel model) {
        this.mBean = bean;
        this.mModel = model;
        this.mContext = context;

        SharedPreferences prefs = context.getSharedPreferences("user_info", Context.MODE_PRIVATE);
        // Read from the "user_info" preferences and null if absent; used only for type 4, where it
        // goes straight into the create request.
        userId = prefs.getString("userId",null);

         dialog = new Dialog(context, R.style.DialogTheme);
        view = View.inflate(context, R.layout.create_mea_name_layout, null);

        create_mea_btn = view.findViewById(R.id.create_mea_btn);
        create_mea_cancel = view.findViewById(R.id.create_mea_cancel);
        et_name = view.findViewById(R.id.et_name);

        dialog.setContentView(view);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.CENTER);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        dialog.show();


        create_mea_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The text is not trimmed, so a name made only of spaces passes the empty check
                // and goes to the server.
                final String name = et_name.getText().toString();
                if (TextUtils.isEmpty(name)) {
                    Toast.makeText(context, "请输入昵称", Toast.LENGTH_LONG).show();
                    return;
                }
                setMeaName(name);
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
     * 校验mea名称，通过后创建mea或进入城市选择
     */
    private void setMeaName(final String name) {
        Map<String, Object> params = new HashMap<>();
        params.put("meaName", name);
        RetrofitHttp.getInstance().Get("mea/verifyNickname", params, new RetrofitHttp.Callback() {
            @Override
            public void onSuccess(String res) {

                RegisterBean bean = new Gson().fromJson(res,RegisterBean.class);
                // The name counts as free only when code is 200 and data prints as "true";
                // anything else shows the already-exists toast. Type 4 has no location, so its
                // create request sends the three place names as empty strings.
                if (bean.getCode() == 200 && bean.getData().toString().equals("true")) {
                    // 类型为4时直接创建，其余类型先选择城市
                    if (mBean.getTypeDetail() == 4) {
                        //发送请求
                        CreateMeaUtil.upDataMea(mContext, mModel.getId(), mModel.getCardType(),
                                "", "", "", name, 1, mBean.getTypeDetail(), mBean.getId(), userId, new CreateMeaUtil.CreateInterface() {
                                    @Override
                                    public void onSuccess() {

                                        // On success, opens the mea display with its id and posts
                                        // CreateEvent, the same steps as CreateMeaCityDialog's
                                        // create button.
                                        Intent intent = new Intent(mContext, MeaShowActivty.class);
                                        intent.putExtra("MyMeaId", mBean.getId());
                                        mContext.startActivity(intent);
                                        //创建成功发送通知，刷新My Mea
                                        EventBus.getDefault().post(new CreateEvent());
                                        dialog.dismiss();
                                    }
                                });

                        // Dismisses right after sending, without waiting for the create response.
                        dialog.dismiss();

                    } else {
                        // Other types continue in the location dialog with the accepted name, and
                        // this dialog closes.
                        new CreateMeaCityDialog().BottomDialog(mContext, mBean, mModel,name);
                        dialog.dismiss();
                    }
                    
                } else {
                    Toast.makeText(mContext, "MEA名称已存在", Toast.LENGTH_LONG).show();
                }
            }

            // A failed check shows nothing and leaves the dialog open, so the user can tap create
            // again.
            @Override
            public void onFail(String message) {

            }
        });

    }


}
