/*
 * Lets the user pick a start month and an end month and hands them back to the caller. Each of the
 * two date buttons opens a picker; its selection is formatted as yyyy-MM, stored in startTime or
 * endTime, and shown on that button. The confirm button checks that both are set and that start is
 * not after end. It then posts an AddTimeEvent with both values on the EventBus and closes;
 * AddexperienceActivity receives it in timeEvent.
 */
package com.evneto.socialcontact.view.bluecord;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.evneto.event.AddTimeEvent;
import com.evneto.socialcontact.R;
import com.evneto.tool.utils.StatusBarUtil;
import com.luck.picture.lib.tools.ToastUtils;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.greenrobot.eventbus.EventBus;

public class AddtimeActivity extends AppCompatActivity implements View.OnClickListener {

    private RelativeLayout addtime_back;
    private Button addtime_dui;
    private Button btn_date,btn_jieshu;
    /**
     * Reassigned on every getTime call, so it carries nothing between picks.
     */
    private SimpleDateFormat format;
    private String startTime ;
    private String endTime ;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_addtime);
        StatusBarUtil.setImmersiveStatusBar(AddtimeActivity.this,true);
        // Wires only the two date buttons to this activity's onClick. The back and confirm buttons
        // get their own listeners below.
        initview();
        addtime_back = findViewById(R.id.Addtime_Back_RelativeLayout);
        addtime_dui = findViewById(R.id.addtime_dui);
        addtime_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AddtimeActivity.this.finish();
            }
        });
        addtime_dui.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each failed check shows a toast and returns, so nothing is posted until both
                // months are set and in order.
                if (TextUtils.isEmpty(startTime)) {
                    ToastUtils.s(AddtimeActivity.this,"请设置开始时间");
                    return;
                }
                if (TextUtils.isEmpty(endTime)) {
                    ToastUtils.s(AddtimeActivity.this,"请设置结束时间");
                    return;
                }
                // Plain string comparison works because yyyy-MM is fixed-width and year-first, so
                // character order equals time order. Equal months give 0 and pass, which allows a
                // one-month range.
                if(startTime.compareTo(endTime)>0){
                    ToastUtils.s(AddtimeActivity.this,"开始时间不能大于结束时间");
                    return;
                }
                AddTimeEvent addTimeEvent = new AddTimeEvent();
                addTimeEvent.setStartTime(startTime);
                addTimeEvent.setEndTime(endTime);
                // Delivered at once to main-thread subscribers, so the caller already holds the
                // new range when it returns to view.
                EventBus.getDefault().post(addTimeEvent);
            AddtimeActivity.this.finish();
            }
        });


    }

    private void initview() {
        btn_date = findViewById(R.id.btn_date);
        btn_jieshu = this.findViewById(R.id.add_edit_jishu);
        btn_jieshu.setOnClickListener(this);
        btn_date.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Dispatches only the two date buttons registered in initview.
        switch (v.getId()) {
            case R.id.add_edit_jishu:
                showEndPicker();
                break;
            case R.id.btn_date:
                showStartPicker();
                break;
        }
    }

    private String getTime(Date date){//可根据需要自行截取数据显示
        // Keeps only year and month, so the day chosen in the picker is dropped before storing.
        format = new SimpleDateFormat("yyyy-MM");
        return format.format(date);
    }



    private void showEndPicker() {
        TimePickerBuilder pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                // The end-time button sets endTime, and showStartPicker sets startTime.
                endTime = getTime(date);
                btn_jieshu.setText(endTime);

            }
        });
        // Enables the year, month and day columns and hides hour, minute and second, in the order
        // the picker reads the array. The day is still discarded by getTime.
        boolean[] booleans = {true, true, true, false, false, false};
        pvTime.setType(booleans);
        pvTime.setCancelText("取消");
        pvTime.setSubmitText("确定");
        pvTime.isCenterLabel(false);
        pvTime.build().show();
    }

    private String getTimes(Date date){//可根据需要自行截取数据显示
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM");
        return sdf.format(date);
    }

    private void showStartPicker() {
        TimePickerBuilder pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                // Same formatting as getTime, so start and end strings always compare on equal
                // terms.
                startTime = getTimes(date);
                btn_date.setText(startTime);

            }
        });
        // Same column layout as the end picker.
        boolean[] booleans = {true, true, true, false, false, false};
        pvTime.setType(booleans);
        pvTime.setCancelText("取消");
        pvTime.setSubmitText("确定");
        pvTime.isCenterLabel(false);
        pvTime.build().show();

    }

}
