/*
 * Fetches an orange card's detail from orangeCard/findDetail on every resume and fills the header,
 * counts and film pager from it. The result is kept in data, which the click handlers read; until
 * a load succeeds it is null and the count handlers do nothing. showFilms filters the films into
 * filmList and starts the pager at films.size() * 1000, mapping each position back with a modulo
 * into mFilmPos. The film click then uses mFilmPos to set StaticUtils.FilmId before opening the
 * timeline. myCard, comparing the card's owner with the signed-in user, decides both the settings
 * icon and the "mycard" flag given to the list screens.
 */
package com.evneto.socialcontact.view.orangecard;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.Gson;
import com.evneto.advertisement.utils.BitmapUtil;
import com.evneto.advertisement.utils.CardUtil;
import com.evneto.advertisement.utils.UserUtil;
import com.evneto.socialcontact.R;
import com.evneto.socialcontact.bean.StaticUtils;
import com.evneto.socialcontact.bean.orangebean.OrangeMessageBean;
import com.evneto.socialcontact.view.film.time.TimeFilmActivty;
import com.evneto.socialcontact.view.film.time.filmview.FilmOverFormerAdapter;
import com.evneto.socialcontact.view.orangecard.attention.MyAttentionActivity;
import com.evneto.socialcontact.view.orangecard.attention.MyFansActivty;
import com.evneto.socialcontact.view.orangecard.attention.MySubscribeActivty;
import com.evneto.tool.RetrofitHttp.RetrofitHttp;
import com.evneto.tool.utils.StatusBarUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 橙卡信息: an orange card's page, the card given by the "UserCardId" extra. It shows the card,
 * its follow, fans and subscribe counts (each opening its list) and its films; the film picked in
 * the pager opens its timeline. The owner also gets the card's settings.
 */
public class OrangeMessageActivty extends AppCompatActivity {

    private LinearLayout ll_user, ll_empty, ll_film;
    private ImageView iv_bg, iv_header, iv_header_bg, iv_set;
    private TextView tv_name, tv_remark, tv_signature, tv_follow, tv_fans, tv_subscribe, tv_film_name;
    private ViewPager vp_film;

    private String orangeCardId;
    /**
     * The last loaded card; null until a load returns data, and kept as it was when a later load
     * fails.
     */
    private OrangeMessageBean.DataBean data;
    /**
     * The card's films other than its own (type 0) one, as paged in vp_film.
     */
    private List<OrangeMessageBean.DataBean.FilmsBean> filmList = new ArrayList<>();
    /**
     * Index into filmList of the film whose page is shown, kept in range by the modulo in
     * onPageSelected.
     */
    private int mFilmPos = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_orange_message_activty);
        StatusBarUtil.setImmersiveStatusBar(this, true);
        orangeCardId = getIntent().getStringExtra("UserCardId");

        ll_user = findViewById(R.id.ll_user);
        ll_empty = findViewById(R.id.ll_empty);
        ll_film = findViewById(R.id.ll_film);
        iv_bg = findViewById(R.id.iv_bg);
        iv_header = findViewById(R.id.iv_header);
        iv_header_bg = findViewById(R.id.iv_header_bg);
        iv_set = findViewById(R.id.iv_set);
        tv_name = findViewById(R.id.tv_name);
        tv_remark = findViewById(R.id.tv_remark);
        tv_signature = findViewById(R.id.tv_signature);
        tv_follow = findViewById(R.id.tv_follow);
        tv_fans = findViewById(R.id.tv_fans);
        tv_subscribe = findViewById(R.id.tv_subscribe);
        tv_film_name = findViewById(R.id.tv_film_name);
        vp_film = findViewById(R.id.vp_film);

        // Everything that depends on data stays hidden until the first response decides between
        // the card and the empty view.
        ll_user.setVisibility(View.GONE);
        ll_empty.setVisibility(View.GONE);
        iv_set.setVisibility(View.GONE);

        findViewById(R.id.tv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        iv_set.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(OrangeMessageActivty.this, OrangeMessageSetActivty.class);
                intent.putExtra("UserCardId", data.getId());
                startActivity(intent);
            }
        });
        tv_follow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The counts can be tapped before the load ends, so a tap without data is ignored.
                if (data == null) return;
                Intent intent = new Intent(OrangeMessageActivty.this, MyAttentionActivity.class);
                intent.putExtra("UserCardId", data.getId());
                // Tells the list screen whether the signed-in user owns this card.
                intent.putExtra("mycard", myCard());
                startActivity(intent);
            }
        });
        tv_fans.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (data == null) return;
                Intent intent = new Intent(OrangeMessageActivty.this, MyFansActivty.class);
                intent.putExtra("UserCardId", data.getId());
                intent.putExtra("mycard", myCard());
                startActivity(intent);
            }
        });
        tv_subscribe.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The card's subscribers are those of its own film, the one of type 0.
                if (data == null || data.getFilms() == null) return;
                // Only the first film of type 0 is used; with none the tap does nothing.
                for (OrangeMessageBean.DataBean.FilmsBean film : data.getFilms()) {
                    if (film.getType() == 0) {
                        Intent intent = new Intent(OrangeMessageActivty.this, MySubscribeActivty.class);
                        intent.putExtra("filmId", film.getId());
                        intent.putExtra("mycard", myCard());
                        startActivity(intent);
                        return;
                    }
                }
            }
        });
        ll_film.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Covers the case of no films, where index 0 would be out of range.
                if (filmList.size() <= mFilmPos) return;
                // The film page takes its film from StaticUtils.FilmId.
                StaticUtils.FilmId = filmList.get(mFilmPos).getId();
                startActivity(new Intent(OrangeMessageActivty.this, TimeFilmActivty.class));
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloaded on every return, so changes made in the settings show.
        getData();
    }

    private boolean myCard() {
        // TextUtils.equals is null-safe: two nulls compare equal, and null against a value does
        // not.
        return data != null && TextUtils.equals(data.getUserId(), UserUtil.getUserId(this));
    }

    private void getData() {
        Map<String, Object> map = new HashMap<>();
        map.put("orangeCardId", orangeCardId);
        // The signed-in user's id goes with the card id as otherUserId.
        map.put("otherUserId", UserUtil.getUserId(this));
        RetrofitHttp.getInstance().Get("orangeCard/findDetail?", map, new RetrofitHttp.Callback() {
            @Override
            public void onSuccess(String res) {
                OrangeMessageBean bean = new Gson().fromJson(res, OrangeMessageBean.class);
                // A response without data shows the empty view but leaves any earlier card on
                // screen and in data.
                if (bean.getData() == null) {
                    ll_empty.setVisibility(View.VISIBLE);
                    return;
                }
                data = bean.getData();
                showCard();
            }

            @Override
            public void onFail(String error) {
                // A failed request shows the empty view too and keeps data as it was.
                ll_empty.setVisibility(View.VISIBLE);
            }
        });
    }

    private void showCard() {
        ll_user.setVisibility(View.VISIBLE);
        // Hides the empty view that an earlier failed load may have shown.
        ll_empty.setVisibility(View.GONE);
        // The settings icon shows only on the signed-in user's own card.
        iv_set.setVisibility(myCard() ? View.VISIBLE : View.GONE);
        // Head image with corner radius 30; CardUtil then sets the frame image for the card type
        // on iv_header_bg.
        BitmapUtil.showRadiusImage(this, data.getHeadImage(), 30, iv_header);
        CardUtil.showCard(data.getCardType(), iv_header_bg);
        // Without a background url the image view keeps whatever it showed before.
        if (!TextUtils.isEmpty(data.getBackImage())) {
            BitmapUtil.showImage(this, data.getBackImage(), iv_bg);
        }
        tv_name.setText(data.getNickName() == null ? "" : data.getNickName());
        // Remark and signature lines hide when empty, so no blank row is left.
        if (TextUtils.isEmpty(data.getRemarkName())) {
            tv_remark.setVisibility(View.GONE);
        } else {
            tv_remark.setVisibility(View.VISIBLE);
            tv_remark.setText(data.getRemarkName());
        }
        if (TextUtils.isEmpty(data.getSignature())) {
            tv_signature.setVisibility(View.GONE);
        } else {
            tv_signature.setVisibility(View.VISIBLE);
            tv_signature.setText(data.getSignature());
        }
        // Each count goes straight after its label, as in "关注 12".
        tv_follow.setText("关注 " + data.getFollowCount());
        tv_fans.setText("粉丝 " + data.getFansCount());
        tv_subscribe.setText("订阅 " + data.getSubscribeCount());
        showFilms();
    }

    /**
     * Pages the films other than type 0 in a stack; the name under it follows the page shown.
     */
    private void showFilms() {
        // A new list each time, so a reload never adds to the films of the last one.
        filmList = new ArrayList<>();
        if (data.getFilms() != null) {
            for (OrangeMessageBean.DataBean.FilmsBean film : data.getFilms()) {
                if (film.getType() != 0) {
                    filmList.add(film);
                }
            }
        }
        // No other films: the film area is hidden and the old pager is left unchanged.
        if (filmList.size() == 0) {
            ll_film.setVisibility(View.GONE);
            return;
        }
        ll_film.setVisibility(View.VISIBLE);
        // Final copy for the listener, so it keeps the list it was built with after a later reload
        // replaces filmList.
        final List<OrangeMessageBean.DataBean.FilmsBean> films = filmList;
        FilmOverFormerAdapter adapter = new FilmOverFormerAdapter(this);
        adapter.setImgUrlsAndBindViewPager(vp_film, films, 2);
        // Drops the listener of an earlier load, which holds that load's film list, before adding
        // the one for this list.
        vp_film.clearOnPageChangeListeners();
        vp_film.setAdapter(adapter);
        vp_film.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Positions run far past the list; with 3 films, position 3001 gives 3001 % 3 = 1,
                // the second film.
                mFilmPos = position % films.size();
                tv_film_name.setText(films.get(mFilmPos).getName());
            }
        });
        // Starts at a multiple of the size so the first page shown is film 0 with room to swipe
        // both ways; 3 films start at 3000, without animation.
        vp_film.setCurrentItem(films.size() * 1000, false);
        // Set here as well so the index and name match film 0 right after binding.
        mFilmPos = 0;
        tv_film_name.setText(films.get(0).getName());
    }
}
