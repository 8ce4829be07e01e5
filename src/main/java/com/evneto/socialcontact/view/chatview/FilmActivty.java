/*
 * Lists the current user's films. Each time the screen resumes, it requests film/selectByUserId
 * with the stored user id and parses the JSON reply into FilmsBean. If the data list is non-empty,
 * it binds that list to the RecyclerView through PersonageAdapter with a vertical
 * LinearLayoutManager. The back icon closes the screen.
 */
package com.evneto.socialcontact.view.chatview;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.evneto.advertisement.utils.UserUtil;
import com.evneto.socialcontact.R;
import com.evneto.socialcontact.adapter.personage.PersonageAdapter;
import com.evneto.socialcontact.bean.filmbean.FilmsBean;
import com.evneto.tool.RetrofitHttp.RetrofitHttp;
import com.evneto.tool.utils.StatusBarUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FilmActivty extends AppCompatActivity {

    private ImageView film_back;
    private RecyclerView film_re;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_film_activty);
        StatusBarUtil.setImmersiveStatusBar(this, true);
        film_back = findViewById(R.id.film_back);
        film_re = findViewById(R.id.film_recy);

        StatusBarUtil.setImmersiveStatusBar(this, true);
        film_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Loading here rather than in onCreate re-requests the list every time the screen returns
        // to the foreground, not only when it is first created.
        getData();
    }

    private void getData() {

        Map<String, Object> map = new HashMap<>();

        // userId is the only query parameter, and UserUtil reads it using this activity as the
        // context.
        map.put("userId", UserUtil.getUserId(this));

        RetrofitHttp.getInstance().Get("film/selectByUserId?", map, new RetrofitHttp.Callback() {
            @Override
            public void onSuccess(String result) {

                Gson gson = new Gson();

                FilmsBean filmsBean = gson.fromJson(result, FilmsBean.class);

                List<FilmsBean.DataBean> dataBeanList = filmsBean.getData();

                // With a null or empty list nothing is bound, so an adapter set by an earlier
                // resume stays on screen unchanged.
                if (dataBeanList == null || dataBeanList.size() == 0) {

                } else {

                    // Every successful load creates a new adapter and layout manager instead of
                    // updating the existing ones.
                    PersonageAdapter personageAdapter = new PersonageAdapter(dataBeanList, FilmActivty.this);
                    film_re.setAdapter(personageAdapter);
                    LinearLayoutManager layoutManager = new LinearLayoutManager(FilmActivty.this);
                    film_re.setLayoutManager(layoutManager);

                }

            }

            // A failed request leaves the RecyclerView as it was.
            @Override
            public void onFail(String result) {

            }
        });

    }
}
