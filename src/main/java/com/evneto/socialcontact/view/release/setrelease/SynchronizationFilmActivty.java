/*
 * Lists films fetched through FilmPresenter and lets the user mark one, announcing it with a
 * FilmSelectEvent. The RecyclerView adapter is built on mData and calls back into onSelect. The
 * presenter's success callback refills mData, preselects entries using the incoming id and
 * refreshes the adapter. A tap clears every other flag, sets the tapped one and posts the chosen
 * film.
 */
package com.evneto.socialcontact.view.release.setrelease;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evneto.advertisement.presenter.FilmPresenter;
import com.evneto.event.FilmSelectEvent;
import com.evneto.socialcontact.R;
import com.evneto.socialcontact.adapter.release.setsynronzationfilm.SynchronizationFimAdapter;
import com.evneto.socialcontact.bean.releasebean.SynchronizationFilmBean;
import com.evneto.tool.utils.StatusBarUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

//同步影片选择界面
public class SynchronizationFilmActivty extends AppCompatActivity implements SynchronizationFimAdapter.FilmSelectListener {

    private ImageView sybchronization_back;
    private RecyclerView sybchronization_recyclerview;
    SynchronizationFimAdapter mAdapter;
    ArrayList<SynchronizationFilmBean.DataBean> mData = new ArrayList<>();
    /**
     * Film id passed in by the caller; if it is null or empty, preselection falls back to the type
     * rule.
     */
    String id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_synchronization_film);
        StatusBarUtil.setImmersiveStatusBar(this,true);
        sybchronization_back = findViewById(R.id.sybchronization_back);
        sybchronization_recyclerview = findViewById(R.id.sybchronization_recyclerview);
        id = getIntent().getStringExtra("id");
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(RecyclerView.VERTICAL);
        sybchronization_recyclerview.setLayoutManager(manager);
        mAdapter = new SynchronizationFimAdapter(this,mData);
        sybchronization_recyclerview.setAdapter(mAdapter);
        // Registers this activity so row taps reach onSelect.
        mAdapter.setSelectListener(this);
        FilmPresenter.getFilm(this, new FilmPresenter.FimListener() {
            @Override
            public void onFilmSuccess(List<SynchronizationFilmBean.DataBean> bean) {
                // Clearing first stops a repeated success callback from appending duplicates; a
                // null result leaves the list empty.
                mData.clear();
                if (bean != null) mData.addAll(bean);
                // 无id时默认选中type为0的影片，否则选中id匹配的影片
                for (SynchronizationFilmBean.DataBean b : mData) {
                    // With no id, every film of type 0 is marked, so two type-0 films both start
                    // selected; with id "12", only films whose id equals "12" are marked.
                    if (TextUtils.isEmpty(id) && b.getFilm().getType() == 0) {b.setSelect(true);}
                    else if(!TextUtils.isEmpty(id)){
                        if ( TextUtils.equals(b.getFilm().getId(),id)) {b.setSelect(true); }
                    }
                }
                mAdapter.notifyDataSetChanged();
            }

            @Override
            public void mainFilm(SynchronizationFilmBean.DataBean hotBean) {

            }
        });


        sybchronization_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @Override
    public void onSelect(int position) {

        // For position 2 in a list of four, index 2 becomes selected and 0, 1 and 3 are cleared; a
        // position outside the list clears all flags and posts nothing.
        for (int i = 0; i < mData.size(); i++) {
            if (i == position) {
                mData.get(i).setSelect(true);
                // Sends one event per tap, carrying the selected data object itself.
                EventBus.getDefault().post(new FilmSelectEvent(mData.get(i)));
            } else mData.get(i).setSelect(false);
        }

        mAdapter.notifyDataSetChanged();
    }
}
