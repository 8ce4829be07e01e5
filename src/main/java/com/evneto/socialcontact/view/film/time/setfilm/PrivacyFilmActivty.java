/*
 * Lists the current user's hidden films. onCreate reads the stored userId, makes the back button
 * finish the screen, then sends a GET to film/hideFilms with that id. The JSON reply is parsed
 * with Gson into FilmShowBean, and its data list decides which of two panels is visible: the list
 * panel backed by PrivacyFilmAdapter, or the empty-state panel.
 */
package com.evneto.socialcontact.view.film.time.setfilm;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.evneto.socialcontact.R;
import com.evneto.socialcontact.adapter.film.PrivacyFilmAdapter;
import com.evneto.socialcontact.bean.filmbean.FilmShowBean;
import com.evneto.tool.RetrofitHttp.RetrofitHttp;
import com.evneto.tool.utils.StatusBarUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PrivacyFilmActivty extends AppCompatActivity {

    private RecyclerView privacy_film_recyclerView;
    private ImageView pivacy_film_back;
    private RelativeLayout privacy_film_relativelayout, privacy_film_now_relat;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privacy_film_activty);
        //白底黑字
        StatusBarUtil.setImmersiveStatusBar(PrivacyFilmActivty.this,true);

        SharedPreferences user_info = this.getSharedPreferences("user_info", Context.MODE_PRIVATE);
        // If no userId has been stored, this is null, and the null is still placed in the request
        // map.
        String userId = user_info.getString("userId", null);
        privacy_film_recyclerView = findViewById(R.id.privacy_film_recyclerView);
        pivacy_film_back = findViewById(R.id.pivacy_film_back);
        privacy_film_relativelayout = findViewById(R.id.privacy_film_relativelayout);
        privacy_film_now_relat = findViewById(R.id.privacy_film_now_relat);
        pivacy_film_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        final Map<String, Object> map = new HashMap<String, Object>();
        map.put("userId", userId);
        // Views are shown or hidden only inside this callback. onFail does nothing, so after a
        // failed request both panels keep the visibility the layout gives them.
        RetrofitHttp.getInstance().Get("film/hideFilms?", map, new RetrofitHttp.Callback() {
            @Override
            public void onSuccess(String msg) {
                Gson gson = new Gson();
                // The whole response is parsed at once, and getData() returns null when the reply
                // has no data field.
                FilmShowBean filmShowBean = gson.fromJson(msg, FilmShowBean.class);
                List<FilmShowBean.DataBean> data = filmShowBean.getData();
                // Null and empty lists both take the else branch. For example, a reply with three
                // entries builds an adapter over those three and shows the list panel, while a
                // reply with none shows only the empty panel.
                if (data!=null&&data.size()>0){
                    PrivacyFilmAdapter privacyFilmAdapter = new PrivacyFilmAdapter(data, PrivacyFilmActivty.this);
                    privacy_film_recyclerView.setAdapter(privacyFilmAdapter);
                    LinearLayoutManager layoutManager = new LinearLayoutManager(PrivacyFilmActivty.this);
                    privacy_film_recyclerView.setLayoutManager(layoutManager);
                    privacy_film_now_relat.setVisibility(View.GONE);
                    privacy_film_relativelayout.setVisibility(View.VISIBLE);
                }else{
                    privacy_film_now_relat.setVisibility(View.VISIBLE);
                    privacy_film_relativelayout.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFail(String msg) {

            }
        });
    }
}
