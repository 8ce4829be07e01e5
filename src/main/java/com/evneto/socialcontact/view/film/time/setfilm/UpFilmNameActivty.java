/*
 * Lets the user rename a film. The screen fills its input with the "name" intent extra. The
 * confirm button then posts the film id from StaticUtils.FilmId, the stored userId and the typed
 * text to film/update. A response code of 200 closes the screen, and any other code shows a toast
 * and keeps it open for another try.
 */
package com.evneto.socialcontact.view.film.time.setfilm;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;
import com.evneto.socialcontact.R;
import com.evneto.socialcontact.bean.StaticUtils;
import com.evneto.socialcontact.bean.filmbean.upfilmdata.FilmDataUpBean;
import com.evneto.tool.RetrofitHttp.RetrofitHttp;
import com.evneto.tool.utils.StatusBarUtil;

import java.util.HashMap;

public class UpFilmNameActivty extends AppCompatActivity {

    private ImageView datafime_back;
    private Button datafime_dui;
    private EditText filmdata_upname;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_up_film_name_activty);
        //白底黑字
        StatusBarUtil.setImmersiveStatusBar(UpFilmNameActivty.this,true);

        SharedPreferences user_info = this.getSharedPreferences("user_info", Context.MODE_PRIVATE);
        String userId = user_info.getString("userId", null);
        datafime_back = findViewById(R.id.datafime_back);
        datafime_dui = findViewById(R.id.datafime_dui);
        filmdata_upname = findViewById(R.id.et_name);
        // A null or empty extra leaves the field as the layout defines it.
        String name = getIntent().getStringExtra("name");
        if (!TextUtils.isEmpty(name)){
            filmdata_upname.setText(name);
        }

        datafime_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        datafime_dui.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HashMap<String, Object> stringObjectHashMap = new HashMap<>();
                // FilmId is read from a static field when the button is tapped, so the request
                // carries whatever value it holds at that moment.
                stringObjectHashMap.put("id", StaticUtils.FilmId);
                stringObjectHashMap.put("userId", userId);
                // The text is sent exactly as typed, with no trimming or empty check, so a blank
                // field posts an empty name.
                stringObjectHashMap.put("name", filmdata_upname.getText().toString());
                RetrofitHttp.getInstance().post("film/update?", stringObjectHashMap, new RetrofitHttp.Callback() {
                    @Override
                    public void onSuccess(String msg) {
                        Gson gson = new Gson();
                        FilmDataUpBean filmDataUpBean = gson.fromJson(msg, FilmDataUpBean.class);
                        // Only code 200 counts as success, so a reply with code 500, for example,
                        // reaches the toast.
                        if (filmDataUpBean.getCode()==200){
                            finish();
                        }else{
                            Toast.makeText(UpFilmNameActivty.this,"修改失败",Toast.LENGTH_LONG).show();
                        }
                    }

                    @Override
                    public void onFail(String msg) {

                    }
                });
            }
        });
    }
}
