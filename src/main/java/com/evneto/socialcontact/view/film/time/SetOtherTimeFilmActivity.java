/*
 * Shows the remark name of the film held in StaticUtils.FilmId and offers three actions: going
 * back, editing the name in FilmNameActivty, and ReportUtil.startReport. The detail is fetched in
 * onResume, not in onCreate. After the user saves a name in FilmNameActivty and returns, the film
 * is read again and the new name appears. ButterKnife.bind wires tv_name and the three @OnClick
 * methods.
 */
package com.evneto.socialcontact.view.film.time;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.evneto.socialcontact.R;
import com.evneto.socialcontact.bean.StaticUtils;
import com.evneto.socialcontact.bean.filmbean.StoryTimeBean;
import com.evneto.socialcontact.view.film.FilmNameActivty;
import com.evneto.tool.RetrofitHttp.RetrofitHttp;
import com.evneto.tool.utils.StatusBarUtil;
import com.evneto.util.ReportUtil;

import java.util.HashMap;
import java.util.Map;

public class SetOtherTimeFilmActivity extends AppCompatActivity {

    @BindView(R.id.tv_name)
    TextView tv_name;
    /**
     * Holds the most recently parsed detail and is replaced on every resume.
     */
    StoryTimeBean filmShowBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_other_time_film);
        //状态栏透明
        StatusBarUtil.setImmersiveStatusBar(this, true);
        // This must follow setContentView so that the views being bound exist.
        ButterKnife.bind(this);

    }

    @OnClick(R.id.rl_back)
    public void onBackClick(){
        finish();
    }

    @OnClick(R.id.rl_name)
    public void onNameClick(){
        Intent intent = new Intent(SetOtherTimeFilmActivity.this, FilmNameActivty.class);
        startActivity(intent);
    }

    @OnClick(R.id.rl_jb)
    public void onJbClick(){
        ReportUtil.startReport(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        Map<String, Object> objectHashMap = new HashMap<String, Object>();
        // This is the same static film id that FilmNameActivty posts the remark against.
        objectHashMap.put("filmId", StaticUtils.FilmId);
        RetrofitHttp.getInstance().Get("film/selectTimeOrStoryFilmDetail?", objectHashMap, new RetrofitHttp.Callback() {
            @Override
            public void onSuccess(String string) {
                Gson gson = new Gson();
                filmShowBean = gson.fromJson(string, StoryTimeBean.class);

                // When the remark is null, tv_name keeps whatever text it already shows.
                if (filmShowBean.getData().getContent().getRemarkFilmName() != null) {
                    tv_name.setText(filmShowBean.getData().getContent().getRemarkFilmName().toString());
                }

            }

            // A failure leaves the shown name unchanged.
            @Override
            public void onFail(String exception) {

            }
        });
    }
}
