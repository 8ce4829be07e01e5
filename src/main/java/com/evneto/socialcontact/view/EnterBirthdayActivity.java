/*
 * Lets the user pick a birthday. Each picker change writes the date as yyyy-MM-dd into the text
 * field. Confirm stores that text under "birthday" in the "birthday" preferences, opens
 * InformationActivity and closes this screen, while Back only closes it.
 */
package com.evneto.socialcontact.view;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.evneto.socialcontact.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;

public class EnterBirthdayActivity extends AppCompatActivity {
    private Button image_correct;
    private ImageView birthday_back;
    private DatePicker datePicker;
    private EditText edit_time;


    @SuppressLint("WrongViewCast")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_enter_birthday);

        image_correct = findViewById(R.id.image_correct);
        birthday_back = findViewById(R.id.birthday_back);
        edit_time=findViewById(R.id.edit_time);

        datePicker = findViewById(R.id.datePicker);

        //获取日历实例
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        int dayOfMonth = calendar.get(Calendar.DAY_OF_MONTH);

        // The picker starts at today's date. The listener fires only on a change, so the field
        // keeps its initial text until the user moves the picker.
        datePicker.init(year, month, dayOfMonth, new DatePicker.OnDateChangedListener() {
            @Override
            public void onDateChanged(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                Calendar newCalendar = Calendar.getInstance();
                // The month is zero-based in both DatePicker and Calendar, so no offset is needed.
                // Picking March 5, 2000 gives monthOfYear 2, which is formatted as "2000-03-05".
                newCalendar.set(year, monthOfYear, dayOfMonth);
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
                edit_time.setText(simpleDateFormat.format(newCalendar.getTime()));

            }
        });

        // Both button handlers are attached once, when the screen is created.
        birthday_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        image_correct.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(EnterBirthdayActivity.this,InformationActivity.class);
                // The field's text is saved as it is, even if empty. apply writes asynchronously,
                // so the next screen may start before the write reaches disk.
                getSharedPreferences("birthday",MODE_PRIVATE).edit().putString("birthday",edit_time.getText().toString()).apply();
                Log.e("ppp", edit_time.getText().toString());
                startActivity(intent);
                // Finishing after the start means going back from the next screen skips this
                // picker.
                finish();
            }
        });

    }
}
