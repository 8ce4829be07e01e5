/*
 * Shows one film's header and a paged list of its moments, and lets the viewer act on both.
 * onCreate keeps the film id, hides the header parts and starts a refresh of the moments. Each
 * onResume runs getData, whose reply goes to showFilm; for a film the viewer does not own,
 * showFilm loads the viewer's cards once through getCard, and showSubscribe then shows or hides
 * the subscribe star. The moments are paged through NOW_QUERRY_PAGE_NUM: onRefresh and onLoadMore
 * ask MDynamicList, which answers in setDynamicList. A like changes its row at once and
 * setIfLikeSuccess rolls it back on failure, while moment events and a finished background upload
 * reload the list or the details.
 */
package com.evneto.socialcontact.view.film.time;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.evneto.advertisement.utils.BitmapUtil;
import com.evneto.advertisement.utils.CardUtil;
import com.evneto.advertisement.utils.PicturlUtil;
import com.evneto.advertisement.utils.UpImgUtil;
import com.evneto.advertisement.utils.UserUtil;
import com.evneto.event.CreateMomentEvent;
import com.evneto.event.ForwardEvent;
import com.evneto.event.MomentEditEvent;
import com.evneto.socialcontact.R;
import com.evneto.socialcontact.bean.StaticUtils;
import com.evneto.socialcontact.bean.filmbean.StoryTimeBean;
import com.evneto.socialcontact.bean.orangebean.SlideOrangeCardBean;
import com.evneto.socialcontact.bean.register.RegisterBean;
import com.evneto.socialcontact.bean.releasebean.DynamicBean;
import com.evneto.socialcontact.view.LookBigPicActivity;
import com.evneto.socialcontact.view.film.time.storyfilm.SetStoryFilmActivty;
import com.evneto.socialcontact.view.orangecard.attention.MySubscribeActivty;
import com.evneto.socialcontact.view.release.ReleaseStatusActivty;
import com.evneto.socialcontact.view.user.UserCardUtil;
import com.evneto.socialcontact.view.user.UserCenterUtil;
import com.evneto.tool.RetrofitHttp.RetrofitHttp;
import com.evneto.tool.myview.DynamicsDecActivity;
import com.evneto.tool.myview.adapter.DynamicRvAdapter;
import com.evneto.tool.myview.dynamicforward.DynamicForwardActivity;
import com.evneto.tool.myview.model.MDynamicLike;
import com.evneto.tool.myview.model.MDynamicList;
import com.evneto.tool.myview.presenter.PlayVideoActivity;
import com.evneto.tool.myview.view.VDynamicLike;
import com.evneto.tool.myview.view.VDynamicList;
import com.evneto.tool.utils.StatusBarUtil;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 时光影集: one film's page. The film id comes through StaticUtils.FilmId, set by the caller
 * before starting; the header shows the film and the card it is bound to, and the list below
 * holds the film's moments. Others pick one of their own cards in vp_user_card to subscribe
 * with; the owner can add a moment and change the background.
 */
public class TimeFilmActivty extends AppCompatActivity implements VDynamicList, VDynamicLike,
        OnRefreshLoadMoreListener, UpImgUtil.upImgInterface {

    /**
     * The subscribe star only switches between VISIBLE and INVISIBLE, so it keeps its space in the
     * layout while hidden.
     */
    @BindView(R.id.Time_Film_Subscription)
    ImageView Time_Film_Subscription;
    @BindView(R.id.Time_Film_RelativeLayout_Image)
    RelativeLayout rl_img_bg;
    @BindView(R.id.ll_empty)
    LinearLayout ll_empty;
    @BindView(R.id.sr_list)
    SmartRefreshLayout sr_list;
    @BindView(R.id.storyfilm_add)
    ImageView storyfilm_add;
    @BindView(R.id.rl_card)
    RelativeLayout rl_card;
    @BindView(R.id.vp_user_card)
    ViewPager vp_user_card;
    @BindView(R.id.ll_bg)
    LinearLayout ll_bg;

    /**
     * Header views, looked up with findViewById in onCreate and filled in by showFilm on each
     * reply from getData.
     */
    private ImageView iv_bg, iv_head, Time_Film_Card_Image;
    private TextView tv_name, tv_remark, tv_subscribe_num;
    private RecyclerView rv_list;

    /**
     * Kept from StaticUtils.FilmId at creation, so opening another film from this page does not
     * change which film this page shows.
     */
    private String filmId;
    /**
     * The last film details from getData; null until the first good reply, so the click handlers
     * that read it check it first.
     */
    private StoryTimeBean.DataBean filmData;
    /**
     * Built by setRvAdapter for page 1 or when none exists yet; later pages are appended to its
     * data.
     */
    private DynamicRvAdapter dynamicRvAdapter;
    private MDynamicList mDynamicList;
    private MDynamicLike mDynamicLike;
    /**
     * Page last requested: back to 1 on refresh, raised before each load-more, and lowered again
     * in setDynamicList when that page fails.
     */
    private int NOW_QUERRY_PAGE_NUM = 1;
    /**
     * The viewer's own cards, one of which subscribes; filled once for someone else's film.
     */
    private List<SlideOrangeCardBean> modelList = new ArrayList<>();
    /**
     * Index in modelList of the card the pager shows; reset to 0 when the cards arrive and moved
     * by onCardSelect.
     */
    private int mVpSelectPos = 0;
    /**
     * Set before getCard runs, so the repeated showFilm calls from onResume and after subscribing
     * fetch the viewer's cards only once.
     */
    private boolean cardLoaded = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_time_film_activty);
        StatusBarUtil.setImmersiveStatusBar(this, true);
        // Must follow setContentView; until it runs, the @BindView fields are null and the
        // @OnClick handlers are not attached.
        ButterKnife.bind(this);
        // Lets the three @Subscribe methods below receive moment events; onDestroy unregisters.
        EventBus.getDefault().register(this);
        filmId = StaticUtils.FilmId;

        iv_bg = findViewById(R.id.iv_bg);
        iv_head = findViewById(R.id.iv_head);
        Time_Film_Card_Image = findViewById(R.id.Time_Film_Card_Image);
        tv_name = findViewById(R.id.tv_name);
        tv_remark = findViewById(R.id.tv_remark);
        tv_subscribe_num = findViewById(R.id.tv_subscribe_num);
        rv_list = findViewById(R.id.rv_list);
        findViewById(R.id.tv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        findViewById(R.id.Time_Film_Set).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onSetClick();
            }
        });

        // Nothing is shown until the film's details arrive.
        ll_bg.setVisibility(View.GONE);
        rl_card.setVisibility(View.GONE);
        Time_Film_Subscription.setVisibility(View.INVISIBLE);
        storyfilm_add.setVisibility(View.GONE);
        ll_empty.setVisibility(View.GONE);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rv_list.setLayoutManager(layoutManager);
        mDynamicList = new MDynamicList(this);
        mDynamicLike = new MDynamicLike(this);
        sr_list.setOnRefreshLoadMoreListener(this);
        // autoRefresh calls onRefresh, which requests page 1 of the moments.
        sr_list.autoRefresh();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloaded on every return, so a new background or subscription shows at once.
        getData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Fetches the film details; a failed request is ignored and leaves the page as it was.
     */
    private void getData() {
        Map<String, Object> map = new HashMap<>();
        map.put("filmId", filmId);
        RetrofitHttp.getInstance().Get("film/selectTimeOrStoryFilmDetail?", map, new RetrofitHttp.Callback() {
            @Override
            public void onSuccess(String res) {
                // Gson returns null for an empty reply, which the check below covers.
                StoryTimeBean bean = new Gson().fromJson(res, StoryTimeBean.class);
                // Any missing level leaves filmData and the header unchanged.
                if (bean == null || bean.getData() == null || bean.getData().getContent() == null) {
                    return;
                }
                filmData = bean.getData();
                showFilm();
            }

            @Override
            public void onFail(String error) {
            }
        });
    }

    /**
     * Fills the header from filmData. It runs after every good reply, so each view it touches is
     * both shown and hidden here, never only shown.
     */
    private void showFilm() {
        StoryTimeBean.DataBean.ContentBean content = filmData.getContent();
        ll_bg.setVisibility(View.VISIBLE);
        tv_name.setText(content.getName() == null ? "" : content.getName());
        if (TextUtils.isEmpty(content.getRemarkFilmName())) {
            tv_remark.setVisibility(View.GONE);
        } else {
            tv_remark.setText(content.getRemarkFilmName());
            tv_remark.setVisibility(View.VISIBLE);
        }
        // A subscribe size of 5, for example, shows "订阅 5".
        tv_subscribe_num.setText("订阅 " + filmData.getSubscribeSize());
        BitmapUtil.showRadiusImage(this, content.getImage(), 30, iv_head);
        // When the film has no background image, the one already shown stays.
        if (!TextUtils.isEmpty(content.getBackImage())) {
            BitmapUtil.showImage(this, content.getBackImage(), iv_bg);
        }
        View cardFrame = findViewById(R.id.Time_Film_Card_Type_Image);
        StoryTimeBean.DataBean.FilmBindCardBean bindCard = filmData.getFilmBindCard();
        // The bound card is shown only when it has a head image; CardUtil styles its frame by card
        // type.
        if (bindCard != null && bindCard.getHeadImage() != null) {
            cardFrame.setVisibility(View.VISIBLE);
            CardUtil.showCard(bindCard.getCardType(), cardFrame);
            BitmapUtil.showRadiusImage(this, bindCard.getHeadImage(), 10, Time_Film_Card_Image);
        } else {
            cardFrame.setVisibility(View.GONE);
        }
        // The owner adds moments; everyone else gets the card picker to subscribe with.
        if (myFilm()) {
            storyfilm_add.setVisibility(View.VISIBLE);
            rl_card.setVisibility(View.GONE);
        } else {
            storyfilm_add.setVisibility(View.GONE);
            rl_card.setVisibility(View.VISIBLE);
            if (!cardLoaded) {
                cardLoaded = true;
                getCard();
            }
        }
    }

    /**
     * Compares the film owner's id with the signed-in user's id; TextUtils.equals counts two nulls
     * as equal. It expects filmData's content to be non-null, which getData checks before storing
     * filmData.
     */
    private boolean myFilm() {
        return filmData != null && TextUtils.equals(filmData.getContent().getUserId(), UserUtil.getUserId(this));
    }

    /**
     * The viewer's cards with their subscription to this film (film/changeCardSubscribe).
     */
    private void getCard() {
        // Hands vp_user_card to UserCardUtil, which calls back with cardData once the cards load
        // and with onCardSelect when the pager moves to another card.
        UserCardUtil.getFilmCard(this, filmId, vp_user_card, new UserCardUtil.CardInterface() {
            @Override
            public void cardData(List<SlideOrangeCardBean> list) {
                // The list is refilled in place rather than replaced, and the star is worked out
                // again for the first card.
                modelList.clear();
                modelList.addAll(list);
                mVpSelectPos = 0;
                showSubscribe();
            }

            @Override
            public void onCardSelect(int postion) {
                mVpSelectPos = postion;
                showSubscribe();
            }
        });
    }

    /**
     * The star shows while the selected card has not subscribed yet.
     */
    private void showSubscribe() {
        // The size check covers an empty list or a position past its end, and the star then stays
        // hidden. For example, two cards with hasSubscribe 1 and 0 show the star only while
        // position 1 is selected.
        if (modelList.size() > mVpSelectPos && modelList.get(mVpSelectPos).getHasSubscribe() != 1) {
            Time_Film_Subscription.setVisibility(View.VISIBLE);
        } else {
            Time_Film_Subscription.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Subscribes to this film with the selected own card.
     */
    @OnClick(R.id.Time_Film_Subscription)
    public void onToSubscribeClick() {
        // Nothing happens before the details arrive or when no card is at the selected position.
        if (filmData == null || modelList.size() <= mVpSelectPos) {
            return;
        }
        // Captured here, so the callback marks the card that was selected at click time even if
        // the pager has moved since.
        final SlideOrangeCardBean card = modelList.get(mVpSelectPos);
        Map<String, Object> map = new HashMap<>();
        map.put("userId", UserUtil.getUserId(this));
        map.put("cardId", card.getId());
        map.put("filmId", filmId);
        RetrofitHttp.getInstance().Get("subscribe/subscribe?", map, new RetrofitHttp.Callback() {
            @Override
            public void onSuccess(String res) {
                RegisterBean bean = new Gson().fromJson(res, RegisterBean.class);
                // On code 200 the card is marked locally so the star hides at once, and getData
                // reloads the details, including the subscribe count.
                if (bean.getCode() == 200) {
                    card.setHasSubscribe(1);
                    showSubscribe();
                    getData();
                }
            }

            @Override
            public void onFail(String error) {
            }
        });
    }

    /**
     * The owner changes the background; others see the film's picture full size.
     */
    @OnClick(R.id.Time_Film_RelativeLayout_Image)
    public void onHeadClick() {
        if (filmData == null) {
            return;
        }
        if (myFilm()) {
            // The cropped picture comes back in onActivityResult under request code 188.
            PicturlUtil.selectPicterCute(this, new ArrayList<LocalMedia>(), 1, 1, 1);
        } else {
            // Non-owners are shown the film's head image, the same one iv_head displays, not its
            // background.
            Intent intent = new Intent(this, LookBigPicActivity.class);
            intent.putExtra("image", filmData.getContent().getImage());
            startActivity(intent);
        }
    }

    /**
     * Publishes a moment into this film.
     */
    @OnClick(R.id.storyfilm_add)
    public void onAddClick() {
        Intent intent = new Intent(this, ReleaseStatusActivty.class);
        intent.putExtra("filmid", filmId);
        startActivity(intent);
    }

    /**
     * The film's settings: the owner's own screen for its type, the remark name for another's film.
     */
    private void onSetClick() {
        if (filmData == null) {
            return;
        }
        // Both settings screens load the film in StaticUtils.FilmId.
        StaticUtils.FilmId = filmId;
        if (myFilm()) {
            StoryTimeBean.DataBean.ContentBean content = filmData.getContent();
            // Story films (type 2, as PrivacyFilmAdapter tells them) have their own settings.
            Intent intent = new Intent(this, content.getType() == 2 ? SetStoryFilmActivty.class : SetTimeFilmActivity.class);
            intent.putExtra("id", content.getId());
            intent.putExtra("hasSubscribe", content.getHasShowSubscribe());
            intent.putExtra("hasHide", content.getHasHide());
            intent.putExtra("hasClose", content.getHasClose());
            startActivity(intent);
        } else {
            startActivity(new Intent(this, SetOtherTimeFilmActivity.class));
        }
    }

    /**
     * Who subscribes to this film.
     */
    @OnClick(R.id.rl_subscribe)
    public void onSubscribeClick() {
        Intent intent = new Intent(this, MySubscribeActivty.class);
        intent.putExtra("filmId", filmId);
        // mycard is myFilm's answer, which is false while filmData is still null.
        intent.putExtra("mycard", myFilm());
        startActivity(intent);
    }

    /**
     * Opens the page of the card the film is bound to.
     */
    @OnClick(R.id.Time_Film_Card_Type_Image)
    public void onOrangeClick() {
        if (filmData == null || filmData.getFilmBindCard() == null) {
            return;
        }
        StoryTimeBean.DataBean.FilmBindCardBean bindCard = filmData.getFilmBindCard();
        // Opens the user page for the bound card by its type and id.
        UserCenterUtil.startUser(this, bindCard.getCardType(), bindCard.getId());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a confirmed picture pick goes on; a cancelled pick returns a result other than
        // RESULT_OK.
        if (resultCode == RESULT_OK && requestCode == PictureConfig.CHOOSE_REQUEST) {
            List<LocalMedia> media = PictureSelector.obtainMultipleResult(data);
            if (media != null && media.size() > 0) {
                // The cropped file is uploaded. This activity is UpImgUtil's listener, so the
                // result comes back in onSuccess(String url) or onFail() below.
                UpImgUtil.upLoad(this, media.get(0).getCutPath(), this);
            }
        }
    }

    /**
     * Upload done: the url becomes the film's backImage.
     */
    @Override
    public void onSuccess(String url) {
        Map<String, Object> map = new HashMap<>();
        map.put("backImage", url);
        map.put("id", filmId);
        // A reply with code 200 reloads the details, so showFilm draws the new background; any
        // other reply or a failure leaves the old one.
        RetrofitHttp.getInstance().post("film/update?", map, new RetrofitHttp.Callback() {
            @Override
            public void onSuccess(String res) {
                RegisterBean bean = new Gson().fromJson(res, RegisterBean.class);
                if (bean.getCode() == 200) {
                    getData();
                }
            }

            @Override
            public void onFail(String error) {
            }
        });
    }

    /**
     * A failed upload leaves the background as it is and shows no message.
     */
    @Override
    public void onFail() {
    }

    /**
     * Each of the three moment events (created, edited, forwarded) reloads the moments from page 1
     * on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void createEvent(CreateMomentEvent event) {
        sr_list.autoRefresh();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void editEvent(MomentEditEvent event) {
        sr_list.autoRefresh();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void forwardEvent(ForwardEvent event) {
        sr_list.autoRefresh();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // A refresh always restarts at page 1, and setDynamicList then builds a new adapter.
        NOW_QUERRY_PAGE_NUM = 1;
        mDynamicList.getPublishList(this, NOW_QUERRY_PAGE_NUM, filmId);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Raised before the request so that setDynamicList knows it is appending. For example,
        // with pages 1 and 2 loaded, a failed page 3 sets the counter back to 2, so the next
        // load-more asks for 3 again.
        NOW_QUERRY_PAGE_NUM++;
        mDynamicList.getPublishList(this, NOW_QUERRY_PAGE_NUM, filmId);
    }

    @Override
    public void setDynamicList(boolean isSuccess, int pages, List<DynamicBean> list) {
        // Both indicators are finished, whichever action started the request.
        sr_list.finishRefresh();
        sr_list.finishLoadMore();
        if (isSuccess) {
            // A null adapter also takes this path, so a later page that arrives before any first
            // page still builds the list.
            if (NOW_QUERRY_PAGE_NUM == 1 || dynamicRvAdapter == null) {
                setRvAdapter(list);
            } else if (list != null) {
                // getData() is the adapter's own backing list, so adding to it and notifying shows
                // the new rows.
                dynamicRvAdapter.getData().addAll(list);
                dynamicRvAdapter.notifyDataSetChanged();
            }
        } else if (NOW_QUERRY_PAGE_NUM > 1) {
            // A failed later page is asked again next time.
            NOW_QUERRY_PAGE_NUM--;
        }
        // The empty view follows the rows the adapter holds, not the last reply, so a failed
        // load-more keeps the rows already loaded on screen.
        if (dynamicRvAdapter == null || dynamicRvAdapter.getData().size() == 0) {
            ll_empty.setVisibility(View.VISIBLE);
        } else {
            ll_empty.setVisibility(View.GONE);
        }
    }

    private void setRvAdapter(List<DynamicBean> list) {
        // A null first page becomes an empty list, so the adapter never holds null.
        dynamicRvAdapter = new DynamicRvAdapter(list == null ? new ArrayList<DynamicBean>() : list);
        rv_list.setAdapter(dynamicRvAdapter);
        dynamicRvAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(TimeFilmActivty.this, DynamicsDecActivity.class);
                // The row is read from the adapter's current data when the click happens, so
                // positions stay right after pages are appended.
                intent.putExtra("dynamicBean", dynamicRvAdapter.getData().get(position));
                startActivity(intent);
            }
        });
        dynamicRvAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                DynamicBean item = dynamicRvAdapter.getData().get(position);
                // A forwarded moment shows the original's pictures and video.
                DynamicBean shown = item.getDynamic() != null ? item.getDynamic() : item;
                int id = view.getId();
                if (id == R.id.ll_like) {
                    // Shown at once; setIfLikeSuccess undoes it if the request fails.
                    if (item.isSelfHasLike()) {
                        item.setSelfHasLike(false);
                        item.setLikeNum(item.getLikeNum() - 1);
                        dynamicRvAdapter.notifyItemChanged(position);
                        // "2" cancels the like and "1" adds it; the position and the code come
                        // back in setIfLikeSuccess so it can find and undo the change.
                        mDynamicLike.requestLikeDynamic(TimeFilmActivty.this, "2", position, item.getId());
                    } else {
                        item.setSelfHasLike(true);
                        item.setLikeNum(item.getLikeNum() + 1);
                        dynamicRvAdapter.notifyItemChanged(position);
                        mDynamicLike.requestLikeDynamic(TimeFilmActivty.this, "1", position, item.getId());
                    }
                } else if (id == R.id.iv_zf) {
                    Intent intent = new Intent(TimeFilmActivty.this, DynamicForwardActivity.class);
                    intent.putExtra("dynamicBean", item);
                    startActivity(intent);
                } else if (id == R.id.image_1) {
                    // The tapped picture's index, 0 to 2, goes to LookBigPicActivity as position,
                    // together with the moment's whole image value.
                    startBigPic(shown.getImage(), 0);
                } else if (id == R.id.image_2) {
                    startBigPic(shown.getImage(), 1);
                } else if (id == R.id.image_3) {
                    startBigPic(shown.getImage(), 2);
                } else if (id == R.id.rl_play_video) {
                    Intent intent = new Intent(TimeFilmActivty.this, PlayVideoActivity.class);
                    intent.putExtra("firstImage", shown.getVideoFirstImage());
                    intent.putExtra("videoUrl", shown.getVideo());
                    startActivity(intent);
                }
            }
        });
    }

    private void startBigPic(String image, int position) {
        Intent intent = new Intent(this, LookBigPicActivity.class);
        intent.putExtra("image", image);
        intent.putExtra("position", position);
        startActivity(intent);
    }

    @Override
    public void setIfLikeSuccess(boolean isSuccess, String likeOrCancle, int position) {
        // Only a failure needs work. A position beyond the current list, for example after a
        // refresh has shortened it, is ignored.
        if (isSuccess || dynamicRvAdapter == null || position >= dynamicRvAdapter.getData().size()) {
            return;
        }
        DynamicBean item = dynamicRvAdapter.getData().get(position);
        // Undoes the change made on tap: a failed like ("1") removes the like and one from the
        // count, and a failed cancel puts both back. For example, a count raised from 5 to 6
        // returns to 5.
        if (likeOrCancle.equals("1")) {
            item.setSelfHasLike(false);
            item.setLikeNum(item.getLikeNum() - 1);
        } else {
            item.setSelfHasLike(true);
            item.setLikeNum(item.getLikeNum() + 1);
        }
        dynamicRvAdapter.notifyItemChanged(position);
    }
}
