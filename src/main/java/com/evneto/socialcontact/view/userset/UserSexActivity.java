/*
 * Lets the user set their sex to one of two values. The user id is read from the "user_info"
 * preferences on create. Each resume fetches the stored value and marks the matching row. A row
 * click marks that row at once and posts its value. A code 200 reply stores the value in sex, a
 * non-200 reply only shows a toast, and a transport failure shows a toast and puts the icons back
 * to the stored value when it differs.
 */
package com.evneto.socialcontact.view.userset;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;
import com.evneto.socialcontact.R;
import com.evneto.socialcontact.bean.UserCordBean;
import com.evneto.socialcontact.bean.orangebean.MessageAcceptBean;
import com.evneto.tool.RetrofitHttp.RetrofitHttp;
import com.evneto.tool.utils.StatusBarUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * 性别界面
 */
public class UserSexActivity extends AppCompatActivity implements View.OnClickListener{
    private ImageView user_sex_back;
    private ImageView user_sex_nan;
    private ImageView user_sex_nv;
    private RelativeLayout user_sex_nan_lin;
    private RelativeLayout user_sex_nv_lin;
    private String userId;
    /**
     * Sex value the server holds, read on resume and set by a saved click: 0 marks the first row,
     * 1 the second. A failed click puts the icons back to it.
     */
    private int sex;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_sex);
        StatusBarUtil.setImmersiveStatusBar(this,true);

        // getString returns null when no userId is saved, and that null is then sent in every
        // request.
        SharedPreferences sharedPreferences = getSharedPreferences("user_info", Context.MODE_PRIVATE);
        userId = sharedPreferences.getString("userId",null);

        user_sex_back=findViewById(R.id.user_sex_back);
        user_sex_nan=findViewById(R.id.user_sex_nan);
        user_sex_nv=findViewById(R.id.user_sex_nv);
        user_sex_nan_lin=findViewById(R.id.user_sex_nan_lin);
        user_sex_nv_lin=findViewById(R.id.user_sex_nv_lin);
        user_sex_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        user_sex_nan_lin.setOnClickListener(this);
        user_sex_nv_lin.setOnClickListener(this);


    }

    @Override
    public void onClick(View v) {
        // The two cases match; they differ only in the value sent, the row marked and the value
        // restored on failure.
        switch (v.getId()){
            case R.id.user_sex_nan_lin:
                Map<String,Object> map = new HashMap<>();
                map.put("id",userId);
                // The first row sends 0; the second case sends 1.
                map.put("sex",0);
                //请求数据
                RetrofitHttp.getInstance().post("user/update?", map,new RetrofitHttp.Callback(){
                    @Override
                    public void onSuccess( String result) {
                        Gson gson = new Gson();
                            MessageAcceptBean messageAcceptBean = gson.fromJson(result,MessageAcceptBean.class);
                        // A non-200 reply leaves the icons on the new choice even though sex keeps
                        // the old value.
                        if (messageAcceptBean.getCode() != 200) {
                            Toast.makeText(UserSexActivity.this, "修改失败", Toast.LENGTH_LONG).show();
                        } else {
                            sex = 0;
                        }
                    }
                    @Override
                    public void onFail(String errorMsg) {
                        Toast.makeText(UserSexActivity.this, "修改失败", Toast.LENGTH_LONG).show();
                        // Icons are restored only if the stored value was the other row. If sex is
                        // already 0 the icons already show it.
                        if (sex == 1) {
                            // A plain white fill is the unselected look; the userdui image marks
                            // the selected row.
                            user_sex_nan.setImageResource(R.color.white);
                            user_sex_nv.setImageResource(R.mipmap.userdui);
                        }
                    }
                });
                // The icons change right after the request is issued, without waiting for its
                // result.
                user_sex_nan.setImageResource(R.mipmap.userdui);
                user_sex_nv.setImageResource(R.color.white);
                break;
            case R.id.user_sex_nv_lin:
                Map<String,Object> map1 = new HashMap<>();
                map1.put("id",userId);
                map1.put("sex",1);
                //请求数据
                RetrofitHttp.getInstance().post("user/update?", map1,new RetrofitHttp.Callback(){
                    @Override
                    public void onSuccess( String result) {
                        Gson gson = new Gson();
                        MessageAcceptBean messageAcceptBean = gson.fromJson(result,MessageAcceptBean.class);
                        if (messageAcceptBean.getCode() != 200) {
                            Toast.makeText(UserSexActivity.this, "修改失败", Toast.LENGTH_LONG).show();
                        } else {
                            sex = 1;
                        }
                    }
                    @Override
                    public void onFail(String errorMsg) {
                        Toast.makeText(UserSexActivity.this, "修改失败", Toast.LENGTH_LONG).show();
                        // Before any fetch succeeds, sex holds the int default 0, so a failed tap
                        // here puts the first row back.
                        if (sex == 0) {
                            user_sex_nan.setImageResource(R.mipmap.userdui);
                            user_sex_nv.setImageResource(R.color.white);
                        }
                    }
                });
                user_sex_nan.setImageResource(R.color.white);
                user_sex_nv.setImageResource(R.mipmap.userdui);
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        Map<String,Object> map2 = new HashMap<>();
        map2.put("userId", userId);
        RetrofitHttp.getInstance().Get("user/findCards?", map2,new RetrofitHttp.Callback(){
            @Override
            public void onSuccess( String result) {
                Gson gson = new Gson();
                UserCordBean userCordBean= gson.fromJson(result,UserCordBean.class);
                // A value other than 0 or 1 updates sex but leaves both icons as they were.
                sex = userCordBean.getData().getSex();
                if (sex == 0){
                    user_sex_nan.setImageResource(R.mipmap.userdui);
                    user_sex_nv.setImageResource(R.color.white);
                }
                if (sex == 1){
                    user_sex_nan.setImageResource(R.color.white);
                    user_sex_nv.setImageResource(R.mipmap.userdui);
                }



            }
            @Override
            public void onFail(String errorMsg) {
            }
        });
    }
}
