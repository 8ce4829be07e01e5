/*
 * Edits the user's birthday with a date picker. On create the views are bound and the user's
 * record is fetched, which sets the birthday field and seeds the picker and the year, month and
 * day labels. Each picker change rewrites the birthday as yyyy-MM-dd and refreshes the labels. The
 * send button posts whatever the birthday field holds at that moment, together with the user id,
 * and closes the screen on code 200.
 */
package com.evneto.socialcontact.view.userset;

import android.os.Bundle;
import android.widget.DatePicker;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.evneto.advertisement.utils.UserUtil;
import com.evneto.socialcontact.R;
import com.evneto.socialcontact.bean.UserCordBean;
import com.evneto.socialcontact.bean.orangebean.MessageAcceptBean;
import com.evneto.tool.RetrofitHttp.RetrofitHttp;
import com.evneto.tool.utils.StatusBarUtil;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/**
 * 年龄界面
 */
public class UserAgeActivity extends AppCompatActivity {
    /**
     * Shared by the fetch callback, the picker listener and the send click. It stays null until
     * the fetch succeeds.
     */
    String birthday;
    @BindView(R.id.tv_year)
    TextView tv_year;
    @BindView(R.id.tv_month)
    TextView tv_month;
    @BindView(R.id.tv_day)
    TextView tv_day;

    @BindView(R.id.datePicker)
    DatePicker datePicker;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_age);
        StatusBarUtil.setImmersiveStatusBar(this,true);
        // Binding must come before getData so the views used in its callback are already set.
        ButterKnife.bind(this);
        getData();
    }

    @OnClick(R.id.b_send)
    public void onSendClick() {
        // If the fetch has not succeeded, birthday is still null here and is sent as null.
        Map<String,Object> map = new HashMap<>();
        map.put("id",UserUtil.getUserId(this));
        map.put("birthday",birthday);

        //发送修改信息
        RetrofitHttp.getInstance().post("user/update?", map,new RetrofitHttp.Callback(){


            @Override
            public void onSuccess( String result) {
                Gson gson = new Gson();
                MessageAcceptBean messageAcceptBean = gson.fromJson(result,MessageAcceptBean.class);
                // Code 200 closes the screen; any other code or a failure keeps it open with a
                // toast.
                if (messageAcceptBean.getCode()==200){
                    finish();
                }else {
                    Toast.makeText(UserAgeActivity.this, "修改失败", Toast.LENGTH_LONG).show();
                }
            }
            @Override
            public void onFail(String errorMsg) {
                Toast.makeText(UserAgeActivity.this, "修改失败", Toast.LENGTH_LONG).show();
            }
        });

    }

    /**
     * 返回按钮
     */
    @OnClick(R.id.iv_back)
        public void onBackClick() {
        finish();
    }

    /**
     * A new SimpleDateFormat is built on each call; a text that does not fit the pattern throws
     * ParseException.
     */
    public static Date stringToDate(String dateString, String pattern) throws ParseException {
        return new SimpleDateFormat(pattern).parse(dateString);
    }

    private void getData(){
        Map<String,Object> map = new HashMap<>();
        map.put("userId", UserUtil.getUserId(this));
        //请求数据
        RetrofitHttp.getInstance().Get("user/findCards?", map,new RetrofitHttp.Callback(){
            @Override
            public void onSuccess( String result) {
                Gson gson = new Gson();
                UserCordBean userCordBean = gson.fromJson(result,UserCordBean.class);
                // The raw server value is kept, so sending without touching the picker posts it
                // back unchanged.
                birthday = userCordBean.getData().getBirthday();


                // If parsing fails, the calendar keeps the current date, so the picker and labels
                // open on today; a user with no birthday yet parses as "null" and fails too.
                final Calendar calendar = Calendar.getInstance();
                try {
                    calendar.setTime(stringToDate("" + userCordBean.getData().getBirthday(), "yyyy-MM-dd"));
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                int year = calendar.get(Calendar.YEAR);
                // Calendar months count from zero, so the label adds one: index 0 shows "1".
                int month = calendar.get(Calendar.MONTH);
                final int day = calendar.get(Calendar.DAY_OF_MONTH);
                tv_year.setText(year+"");
                tv_month.setText((month+1)+"");
                tv_day.setText(day+"");
                // Caps the picker at the current moment, so a future birthday cannot be chosen.
                datePicker.setMaxDate(System.currentTimeMillis());
                // init sets the starting date and listener together. The listener fires only on
                // user changes, so seeding the picker does not rewrite birthday.
                datePicker.init(year, month, day, new DatePicker.OnDateChangedListener() {
                    public void onDateChanged(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                        Calendar calendar = Calendar.getInstance();
                        // The time of day stays at now, but the format below drops it. Month index
                        // 4 and day 7 format with zero padding as "-05-07".
                        calendar.set(year, monthOfYear, dayOfMonth);
                        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
                        birthday=format.format(calendar.getTime());
                        tv_year.setText(year+"");
                        tv_month.setText((monthOfYear+1)+"");
                        tv_day.setText(dayOfMonth+"");
                    }
                });
            }
            @Override
            public void onFail(String errorMsg) {

            }
        });
    }
}
