/*
 * Shows a circle's main screen: tabs of sections fetched from the server, a carousel of the user's
 * cards, and a floating ball that opens a bottom dialog for posting. meaId comes from the "meaid"
 * intent extra or falls back to the "MeaId" SharedPreferences entry, and it drives the section
 * fetch, the card fetch and the search screen. The two async results meet in shared state: getData
 * fills pagers and builds the tabs, and the card list arrives through setUserCardList, the
 * VGetUserMoreCard callback. setShowBall runs again after each of these and on every tab or card
 * change, so the ball tracks the selected card and tab. MeaShareEvent posts open MeaShareActivity
 * with the selected card.
 */
package com.evneto.socialcontact.view.mea.setmea;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.evneto.advertisement.utils.UIUtils;
import com.evneto.event.MeaShareEvent;
import com.evneto.socialcontact.R;
import com.evneto.socialcontact.bean.MeaCommentBean;
import com.evneto.socialcontact.bean.MeaPager;
import com.evneto.socialcontact.bean.UserCodeModel;
import com.evneto.socialcontact.bean.meabean.meacard.MeaCardBean;
import com.evneto.socialcontact.fragment.MeaPagerFragment;
import com.evneto.socialcontact.showBottomDialog.MeaPopWindow;
import com.evneto.socialcontact.view.mea.MeaShareActivity;
import com.evneto.socialcontact.view.mea.meainvitation.SiteSearchActivity;
import com.evneto.tool.RetrofitHttp.RetrofitHttp;
import com.evneto.tool.library.SimpleOverlayAdapter;
import com.evneto.tool.myview.model.MGetUserMoreCard;
import com.evneto.tool.myview.view.VGetUserMoreCard;
import com.evneto.tool.utils.StatusBarUtil;
import com.zhengjt.floatingball.FloatBall;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Function：圈子主页面
 */
public class InterfaceActivty extends AppCompatActivity implements VGetUserMoreCard {
    private FloatingActionButton floatbutton;
    private LinearLayout instationSerach;
    private ImageView interface_back;
    private TabLayout tabLayout;
    private ViewPager viewPager;
    /**
     * One dialog helper is created with the activity and reused for every ball tap.
     */
    private MeaPopWindow bottomDialog = new MeaPopWindow();
    /**
     * Sections from the server, indexed the same as the tab ViewPager's pages; cleared and
     * refilled on each successful getData.
     */
    ArrayList<MeaPager> pagers = new ArrayList<>();
    String meaId;
    FloatBall floatBall;
    RelativeLayout rl_root;

    /*-----------------------切换身份---------------*/
    private ViewPager mea_show_viewpager;
    /**
     * Replaced wholesale by setUserCardList; until then it is empty, which the ball tap, getType
     * and shareEvent all check before calling getSelectCard.
     */
    private List<UserCodeModel> mUserMoreCardsLists = new ArrayList<>();
    /**
     * Index into mUserMoreCardsLists, kept in range by the modulo in the carousel's page listener.
     */
    private int mVpSelectPos = 0;//当前卡牌
    private MGetUserMoreCard mGetUserMoreCard;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with the unregister in onDestroy; without it shareEvent never receives
        // MeaShareEvent posts.
        EventBus.getDefault().register(this);
        setContentView(R.layout.activity_interface_activty);
        StatusBarUtil.setImmersiveStatusBar(this, true);
        meaId = getIntent().getStringExtra("meaid");
        // An empty or missing extra falls back to the last circle id saved in preferences, or ""
        // if none was saved.
        if (TextUtils.isEmpty(meaId)) {
            SharedPreferences sharedPreferences = getSharedPreferences("MeaId", Activity.MODE_PRIVATE);
            meaId = sharedPreferences.getString("MeaId", "");

        }
        viewPager = findViewById(R.id.interface_viewpager);
        floatbutton = findViewById(R.id.floatbutton);
        interface_back = findViewById(R.id.interface_back);
        instationSerach = findViewById(R.id.interface_serach);
        tabLayout = findViewById(R.id.interface_tablayout);
        /*--------------切换身份------------------*/
        mea_show_viewpager = findViewById(R.id.mea_show_viewpager);
        rl_root = findViewById(R.id.rl_root);
        // The ball must be built before setShowBall can run, and both the section and card
        // callbacks call setShowBall, which uses floatBall.
        showBall();
        setListener();
        getData();
        mGetUserMoreCard = new MGetUserMoreCard(this);
        // Requests this user's cards for the circle; the result comes back through
        // setUserCardList.
        mGetUserMoreCard.getMeaCard(this, meaId);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    private void showBall() {
        floatBall = new FloatBall.Builder(this, rl_root)
                .setBottomMargin(UIUtils.dipToPixel(this, 100))
                .setRightMargin(UIUtils.dipToPixel(this, 0))
                .setHeight(UIUtils.dipToPixel(this, 60))
                .setWidth(UIUtils.dipToPixel(this, 60))
                .setRes(R.mipmap.add_articye)
                .setDuration(500)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Taps do nothing until the card list has loaded.
                        if (mUserMoreCardsLists != null && mUserMoreCardsLists.size() != 0) {
                            UserCodeModel userCodeModel = getSelectCard();
                            // The Gson round trip turns the selected UserCodeModel into a
                            // MeaCardBean by matching JSON field names, so fields with other names
                            // are not carried over.
                            String cardJson = new Gson().toJson(userCodeModel);
                            MeaCardBean cardBean = new Gson().fromJson(cardJson, MeaCardBean.class);

                            // Passes the card id and type, the circle id, the id of the section on
                            // the current tab, and the labels from getType for that card and
                            // section.
                            bottomDialog.BottomDialog(
                                    InterfaceActivty.this,
                                    cardBean.getId(),
                                    cardBean.getCardType(),
                                    meaId,
                                    pagers.get(viewPager.getCurrentItem()).getId(),
                                    getType());
                        }
                    }
                }).setBall(new ImageView(this))
                .build();
    }

    private void setShowBall() {
        // The ball shows only when getType yields at least one label; with no cards, no sections
        // or no people types it stays hidden.
        if (getType() == null || getType().size() == 0) {
            floatBall.setVisibility(View.GONE);
        } else {
            floatBall.setVisibility(View.VISIBLE);
        }
    }

    private ArrayList<String> getType() {
        ArrayList<String> strings = new ArrayList<>();
        // Either list can still be empty because the two requests finish in any order.
        if (mUserMoreCardsLists.size() == 0 || pagers.size() == 0) {
            return strings;
        }
        UserCodeModel userCodeModel = getSelectCard();
        MeaPager meaPager = pagers.get(viewPager.getCurrentItem());
        // A card with no people types yields no labels, which hides the ball.
        if (userCodeModel.getPeopleType() == null || userCodeModel.getPeopleType().size() == 0) {
            return strings;
        }
        // Each flag starts true and is cleared by any people-type entry that denies it, so several
        // entries combine: one cleared flag stays cleared. Values other than "0" to "3" change
        // nothing.
        boolean topic = true;
        boolean tiezi = true;
        boolean article = true;
        for (String type : userCodeModel.getPeopleType()) {
            // Type "0" clears all three flags regardless of the section, so such a card yields all
            // three labels.
            if (TextUtils.equals(type, "0")) {
                topic = false;
                tiezi = false;
                article = false;
            } else if (TextUtils.equals(type, "1")) {
                if (meaPager.getHasAdminTiezi() == 0) {
                    tiezi = false;
                }
                if (meaPager.getHasAdminTopic() == 0) {
                    topic = false;
                }
                if (meaPager.getHasAdminArticle() == 0) {
                    article = false;
                }
            } else if (TextUtils.equals(type, "2")) {
                if (meaPager.getHasBadgeTiezi() == 0) {
                    tiezi = false;
                }
                if (meaPager.getHasBadgeTopic() == 0) {
                    topic = false;
                }
                if (meaPager.getHasBadgeArticle() == 0) {
                    article = false;
                }
            } else if (TextUtils.equals(type, "3")) {
                if (meaPager.getHasOrdinaryPeopleTiezi() == 0) {
                    tiezi = false;
                }
                if (meaPager.getHasOrdinaryPeopleTopic() == 0) {
                    topic = false;
                }
                if (meaPager.getHasOrdinaryPeopleArticle() == 0) {
                    article = false;
                }
            }
        }
        // Labels are added in a fixed order for cleared flags. Example: people types ["3"] on a
        // section where getHasOrdinaryPeopleTiezi() is 0 and the other two ordinary flags are
        // nonzero clears only tiezi, giving ["帖子"], and the ball shows.
        if (!topic) {
            strings.add("话题");
        }
        if (!tiezi) {
            strings.add("帖子");
        }
        if (!article) {
            strings.add("文章");
        }
        return strings;
    }

    private void getData() {
        Map<String, Object> map = new HashMap<>();
        map.put("meaId", meaId);
        // Loads this circle's sections; each successful response replaces pagers and rebuilds the
        // tabs.
        RetrofitHttp.getInstance().post("mea/meaView/selectViews", map, new RetrofitHttp.Callback() {
            @Override
            public void onSuccess(String res) {
                Log.e("test", "url" + res);
                Gson gson = new Gson();
                try {
                    // optString returns "" when "data" is missing, and Gson returns null for "",
                    // which the null check turns into an empty tab list.
                    ArrayList<MeaPager> meaPagers = gson.fromJson(new JSONObject(res).optString("data"), new TypeToken<List<MeaPager>>() {
                    }.getType());
                    pagers.clear();
                    if (meaPagers != null) {
                        pagers.addAll(meaPagers);
                    }
                    showPager();
                } catch (JSONException e) {
                    e.printStackTrace();
                }


            }

            @Override
            public void onFail(String error) {
                // A failed request is only logged, so the tabs stay empty and the ball keeps the
                // visibility it had.
                Log.e("fail", error);
            }
        });

    }

    private void showPager() {
        // Setting the limit to the section count keeps every section's fragment alive instead of
        // recreating it on swipe.
        viewPager.setOffscreenPageLimit(pagers.size());
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                MeaPagerFragment fragment = new MeaPagerFragment();
                Bundle bundle = new Bundle();
                // Each fragment receives its section's id, not the circle's, under the "meaid"
                // key.
                bundle.putString("meaid", pagers.get(position).getId());
                fragment.setArguments(bundle);
                return fragment;
            }

            @Override
            public int getCount() {
                return pagers.size();
            }

            @Nullable
            @Override
            public CharSequence getPageTitle(int position) {
                return pagers.get(position).getName();
            }
        });
        // Tab titles come from getPageTitle, which is each section's name.
        tabLayout.setupWithViewPager(viewPager);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // The labels depend on the current section's flags, so visibility is recomputed on
                // every tab change.
                setShowBall();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // The listener does not fire for the first page, so visibility for the initial tab is set
        // here.
        setShowBall();
    }

    private void setListener() {
        instationSerach.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(InterfaceActivty.this, SiteSearchActivity.class);
                intent.putExtra("meaid", meaId);
                startActivity(intent);
            }
        });
        interface_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        floatbutton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
    }
//获取当前选择卡牌

    private UserCodeModel getSelectCard() {
        // Precondition: the list is not empty; callers check this first.
        return mUserMoreCardsLists.get(mVpSelectPos);
    }


    /**
     * Runs on the main thread so it can start an activity directly; events that arrive before the
     * cards have loaded are dropped.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void shareEvent(MeaShareEvent shareEvent) {
        if (mUserMoreCardsLists == null || mUserMoreCardsLists.size() == 0) {
            return;
        }
        UserCodeModel userCodeModel = getSelectCard();
        String cardJson = new Gson().toJson(userCodeModel);
        // Both the selected card and the event's item are converted through Gson to the bean types
        // MeaShareActivity receives as the "card" and "dynamicBean" extras.
        MeaCardBean cardBean = new Gson().fromJson(cardJson, MeaCardBean.class);
        String itemJson = new Gson().toJson(shareEvent.getItem());
        MeaCommentBean meaCommentBean = new Gson().fromJson(itemJson, MeaCommentBean.class);
        Intent intent = new Intent(this, MeaShareActivity.class);
        intent.putExtra("card", cardBean);
        intent.putExtra("dynamicBean", meaCommentBean);
        startActivity(intent);
    }

    @Override
    public void setUserCardList(List<UserCodeModel> userMoreCardsLists) {
        // The list is replaced by reference, then the carousel is rebuilt and the ball
        // re-evaluated for the newly selected card.
        mUserMoreCardsLists = userMoreCardsLists;
        setUserCardVpAdapter();//设置卡牌轮播
        setShowBall();
    }

    /**
     * 用户卡包轮播
     */
    private void setUserCardVpAdapter() {
        SimpleOverlayAdapter simpleOverlayAdapter = new SimpleOverlayAdapter(InterfaceActivty.this);
        simpleOverlayAdapter.setImgUrlsAndBindViewPager(mea_show_viewpager, mUserMoreCardsLists, 8);
        mea_show_viewpager.setAdapter(simpleOverlayAdapter);
        // The page listener is attached after this call, so mVpSelectPos is not updated by the
        // jump to page 0.
        mea_show_viewpager.setCurrentItem(0);
        mea_show_viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // The carousel position can exceed the card count, so it is reduced modulo the
                // count: with 3 cards, page 7 selects card 1.
                mVpSelectPos = i % mUserMoreCardsLists.size();
                setShowBall();
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

}
