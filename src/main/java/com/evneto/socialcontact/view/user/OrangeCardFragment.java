/*
 * Shows one user's orange-card profile as a RecyclerView whose visible content sits in a single
 * header: a signature, a film pager, a badge strip and a strip of bound blue and green cards. The
 * DataBean arrives serialized in the arguments from newInstance and is read in onCreate. The
 * header is then built from onCreateView through initAdapter and initHeader. An OrangeCardEvent
 * posted on EventBus replaces that bean and re-runs initHeader against the same header views, so
 * the register call in onCreate must stay paired with unregister in onDestroy.
 */
package com.evneto.socialcontact.view.user;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evneto.event.OrangeCardEvent;
import com.evneto.socialcontact.R;
import com.evneto.socialcontact.adapter.meabadgesadapter.MeaBadgesAdapter;
import com.evneto.socialcontact.adapter.orange.OrangeCallingAdapter;
import com.evneto.socialcontact.bean.UserCodeModel;
import com.evneto.socialcontact.bean.orangebean.OrangeMessageBean;
import com.evneto.socialcontact.view.film.time.filmview.FilmOverFormerAdapter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Fragment - 橙卡信息界面
 */
public class OrangeCardFragment extends Fragment {
    RecyclerView mRecyclerView;
    private CardAdapter mAdapter;
    Context mContext;
    ImageView iv_empty;

    View headView;

    TextView tv_signature;
    LinearLayout ll_film;
    ViewPager vp_film;
    TextView tv_film_name;
    LinearLayout ll_hz;
    RecyclerView rv_hz;
    LinearLayout ll_card;
    RecyclerView rv_card;
    /**
     * Index into the filtered film list of the page last selected, kept in range by taking the
     * pager position modulo the list size.
     */
    int mVpSelectPos = 0;
    /**
     * Current film-pager listener, kept so a later initHeader call can detach it before attaching
     * a new one bound to the new film list.
     */
    ViewPager.OnPageChangeListener mFilmPageListener;
    /**
     * Argument key under which newInstance stores the DataBean and onCreate reads it back.
     */
    public static final String MERCHANT_DETAILS_PAGE = "MERCHANT_DETAILS_PAGE";
    /**
     * Bean the header is drawn from; replaced whenever an OrangeCardEvent arrives.
     */
    OrangeMessageBean.DataBean data;

    /**
     * The bean travels in the fragment's argument Bundle, so it must be Serializable and is
     * restored with the arguments when the fragment is re-created.
     */
    public static OrangeCardFragment newInstance(OrangeMessageBean.DataBean data) {
        Bundle args = new Bundle();
        args.putSerializable(MERCHANT_DETAILS_PAGE, data);
        OrangeCardFragment fragment = new OrangeCardFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
        // Arguments are only filled by newInstance, so the fragment has to be created through it.
        data = (OrangeMessageBean.DataBean) getArguments().getSerializable(MERCHANT_DETAILS_PAGE);
        // The application context, not the activity, is what later inflates the header and is
        // handed to the header adapters.
        mContext = getActivity().getApplicationContext();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // EventBus keeps a reference to every registered subscriber, so this undoes the register
        // call in onCreate.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void orangeEvent(OrangeCardEvent event) {
        // Runs on the main thread because initHeader touches views; it reuses the header views
        // looked up in initAdapter rather than inflating new ones.
        data = event.getData();
        initHeader();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_list_view, container, false);
        mRecyclerView = view.findViewById(R.id.mRecyclerView);
        iv_empty = view.findViewById(R.id.iv_empty);
        // The list body starts empty and is never given items here, so the header added in
        // initAdapter carries all the visible content.
        initAdapter(new ArrayList<String>());
        return view;
    }

    private void initAdapter(List<String> mData) {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

        mAdapter = new CardAdapter(R.layout.item_ification_class, mData);
        mAdapter.openLoadAnimation();
        mRecyclerView.setAdapter(mAdapter);

        // The header is a separate layout inflated without a parent; its subviews are looked up
        // once and kept in fields for every later initHeader call.
        headView = View.inflate(mContext, R.layout.fragment_orange_card, null);
        tv_signature = headView.findViewById(R.id.tv_signature);
        ll_film = headView.findViewById(R.id.ll_film);
        vp_film = headView.findViewById(R.id.vp_film);
        tv_film_name = headView.findViewById(R.id.tv_film_name);
        ll_hz = headView.findViewById(R.id.ll_hz);
        rv_hz = headView.findViewById(R.id.rv_hz);
        ll_card = headView.findViewById(R.id.ll_card);
        rv_card = headView.findViewById(R.id.rv_card);

        // The card and badge strips both scroll sideways, and each needs its own layout manager
        // because one manager can't be attached to two RecyclerViews.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rv_card.setLayoutManager(layoutManager);

        LinearLayoutManager layoutManagers = new LinearLayoutManager(mContext);
        layoutManagers.setOrientation(LinearLayoutManager.HORIZONTAL);
        rv_hz.setLayoutManager(layoutManagers);

        // The header is filled before it is attached, so its first layout already shows the right
        // sections.
        initHeader();

        mAdapter.addHeaderView(headView);
    }


    private void initHeader() {
        // Set to true by each section that turns out to have content; it decides the empty image
        // at the end.
        boolean hasNoNull = false;
        if (TextUtils.isEmpty(data.getSignature())) {
            tv_signature.setVisibility(View.GONE);
        } else {
            hasNoNull = true;
            tv_signature.setVisibility(View.VISIBLE);
            tv_signature.setText(data.getSignature());
        }
        // Only films whose type isn't 0 go to the pager; for example, types 0, 1 and 2 leave two
        // films.
        List<OrangeMessageBean.DataBean.FilmsBean> list = new ArrayList<>();
        for (OrangeMessageBean.DataBean.FilmsBean filmsbean : data.getFilms()) {
            if (filmsbean.getType() != 0) {
                list.add(filmsbean);
            }
        }
        if (list.size() > 0) {
            hasNoNull = true;
            ll_film.setVisibility(View.VISIBLE);
            FilmOverFormerAdapter adapter = new FilmOverFormerAdapter(mContext);
            adapter.setImgUrlsAndBindViewPager(vp_film, list, 2);
            vp_film.setAdapter(adapter);
            vp_film.setCurrentItem(100000);
            // Detach the listener from an earlier call; otherwise each OrangeCardEvent would stack
            // another listener on the same pager.
            if (mFilmPageListener != null) {
                vp_film.removeOnPageChangeListener(mFilmPageListener);
            }
            mFilmPageListener = new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int i, float v, int i1) {
                }

                @Override
                public void onPageSelected(int position) {
                    // Maps the pager position onto the film list; with 3 films, position 7 gives
                    // index 1.
                    mVpSelectPos = position % list.size();
                    tv_film_name.setText(list.get(mVpSelectPos).getName());
                }

                @Override
                public void onPageScrollStateChanged(int i) {
                }
            };
            vp_film.addOnPageChangeListener(mFilmPageListener);
            // The listener is attached before this move to item 0, and the name is also set
            // directly below so the first film's name shows either way.
            vp_film.setCurrentItem(0);
            tv_film_name.setText(list.get(0).getName());
        } else {
            ll_film.setVisibility(View.GONE);
        }
        List<OrangeMessageBean.DataBean.MeaBadgesBean> bean2 = data.getMeaBadges();
        // Badges are checked for null as well as for size; a null or empty list hides the section.
        if (data.getMeaBadges() != null && data.getMeaBadges().size() > 0) {
            MeaBadgesAdapter adapter3 = new MeaBadgesAdapter(mContext, bean2);
            rv_hz.setAdapter(adapter3);
            hasNoNull = true;
            ll_hz.setVisibility(View.VISIBLE);
            adapter3.setUserId(data.getUserId());
        } else {
            ll_hz.setVisibility(View.GONE);
        }

        // Blue cards are copied first and green ones after, so the strip shows every blue card
        // before any green one; only the id, image and card type are kept.
        List<UserCodeModel> boundCards = new ArrayList<>();
        OrangeMessageBean.DataBean.BindCardsBean bindCards = data.getBindCards();

        List<OrangeMessageBean.DataBean.BindCardsBean.BlueCardsBean> blueCards = bindCards.getBlueCards();
        List<OrangeMessageBean.DataBean.BindCardsBean.GreenCardsBean> greenCards = bindCards.getGreenCards();
        for (int i = 0; i < blueCards.size(); i++) {
            UserCodeModel Bean = new UserCodeModel();
            Bean.setId(blueCards.get(i).getId());
            Bean.setHeadImage(blueCards.get(i).getHeadImage());
            Bean.setCardType(blueCards.get(i).getCardType());
            boundCards.add(Bean);
        }
        for (int i = 0; i < greenCards.size(); i++) {
            UserCodeModel Bean = new UserCodeModel();
            Bean.setId(greenCards.get(i).getId());
            Bean.setHeadImage(greenCards.get(i).getHeadImage());
            Bean.setCardType(greenCards.get(i).getCardType());
            boundCards.add(Bean);
        }


        if (boundCards.size() == 0) {
            ll_card.setVisibility(View.GONE);
        } else {
            ll_card.setVisibility(View.VISIBLE);
            hasNoNull = true;
            OrangeCallingAdapter HorizontalAdapter = new OrangeCallingAdapter(boundCards, getContext());
            rv_card.setAdapter(HorizontalAdapter);
        }
        // The empty image is shown only when the signature, films, badges and bound cards are all
        // absent.
        if (hasNoNull) {
            iv_empty.setVisibility(View.GONE);
        } else {
            iv_empty.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Binds each string row to tvTitle; the fragment only hands it an empty list, so it mainly
     * hosts the header view.
     */
    class CardAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
        int mLayoutId;

        public CardAdapter(int layoutResId, List<String> data) {
            super(layoutResId, data);
            mLayoutId = layoutResId;
        }

        @Override
        public void convert(BaseViewHolder helper, String item) {
            helper.setText(R.id.tvTitle, item);
        }
    }
}
