/*
 * Fetches a set of profile cards over HTTP, turns the orange card and the blue, green and pink
 * cards into one flat SlideOrangeCardBean list, and shows it in a ViewPager through
 * SildeCardPageAdapter. getCard asks by viewed card id and type, getFilmCard by film id; after the
 * response both work the same way, reading different JSON fields. Results reach the caller through
 * CardInterface: cardData once with the whole list, then onCardSelect with a list index on each
 * later page change. A failed request produces no callback.
 */
package com.evneto.socialcontact.view.user;

import android.content.Context;

import androidx.viewpager.widget.ViewPager;

import com.google.gson.Gson;
import com.evneto.advertisement.utils.UserUtil;
import com.evneto.socialcontact.bean.orangebean.SildeCardBean;
import com.evneto.socialcontact.bean.orangebean.SlideOrangeCardBean;
import com.evneto.socialcontact.view.orangecard.sildeview.SildeCardPageAdapter;
import com.evneto.tool.RetrofitHttp.RetrofitHttp;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/***
 * 橙卡内容获取
 *
 */
public class UserCardUtil {

    /**
     * from_card picks the starting card only when it is 0 to 3; anything else, such as -1, starts
     * at card 0.
     */
    public static void getCard(Context mContext, String UserCardId, int cardType, ViewPager vp_user_card, int from_card, final CardInterface cardInterface) {
        Map<String, Object> params = new HashMap<>();
        params.put("currentUserId", UserUtil.getUserId(mContext));
        params.put("viewCardId", UserCardId);
        params.put("viewCardType", cardType);
        RetrofitHttp.getInstance().Get("orangeCard/changeCard?", params, new RetrofitHttp.Callback() {
            @Override
            public void onSuccess(String response) {
                Gson gson = new Gson();
                SildeCardBean homeBean = gson.fromJson(response, SildeCardBean.class);
                SildeCardBean.DataBean data = homeBean.getData();
                // The list order is fixed: the single orange card first, then all blue, green and
                // pink cards; indices reported later refer to this order.
                List<SlideOrangeCardBean> modelList = new ArrayList<>();
                cardlistAdd(modelList, data.getOrange());
                for (int i = 0; i < data.getBlue().size(); i++) {
                    cardlistAdd(modelList, data.getBlue().get(i));
                }
                for (int i = 0; i < data.getGreen().size(); i++) {
                    cardlistAdd(modelList, data.getGreen().get(i));
                }
                for (int i = 0; i < data.getPink().size(); i++) {
                    cardlistAdd(modelList, data.getPink().get(i));
                }

                // cardData runs before the pager gets its adapter, so the caller already holds the
                // list when selection callbacks start.
                cardInterface.cardData(modelList);
                SildeCardPageAdapter adapter = new SildeCardPageAdapter(mContext);
                adapter.setImgUrlsAndBindViewPager(vp_user_card, modelList, 8);
                vp_user_card.setAdapter(adapter);
                vp_user_card.setCurrentItem(100000);
                if (from_card >= 0 && from_card <= 3) {
                    vp_user_card.setCurrentItem(from_card);
                } else {
                    vp_user_card.setCurrentItem(0);
                }
                // Attached after the initial setCurrentItem calls, so the starting card is not
                // reported through onCardSelect; only later page changes are. A new listener is
                // added on every successful call.
                vp_user_card.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                    @Override
                    public void onPageScrolled(int i, float v, int i1) {
                    }

                    @Override
                    public void onPageSelected(int position) {
                        // Reduces the pager position to a list index; with 5 cards, position 12
                        // gives 2.
                        int mVpSelectPos = position % modelList.size();
                        cardInterface.onCardSelect(mVpSelectPos);
                    }

                    @Override
                    public void onPageScrollStateChanged(int i) {
                    }
                });
            }

            // On failure the pager stays as it was and cardInterface is not called.
            @Override
            public void onFail(String contect) {

            }
        });


    }

    /***
     * 获取电影卡片
     */
    public static void getFilmCard(Context mContext, String FilmId, ViewPager vp_user_card, final CardInterface cardInterface) {
        // Same pipeline as getCard, but keyed by film id and the user's id, reading the
        // orangeCard, blueCards, greenCards and pinkCards fields; the pager always starts at card
        // 0.
        Map<String, Object> params = new HashMap<>();
        params.put("filmId", FilmId);
        params.put("userId", UserUtil.getUserId(mContext));

        RetrofitHttp.getInstance().Get("film/changeCardSubscribe", params, new RetrofitHttp.Callback() {
            @Override
            public void onSuccess(String response) {
                Gson gson = new Gson();
                SildeCardBean homeBean = gson.fromJson(response, SildeCardBean.class);
                SildeCardBean.DataBean data = homeBean.getData();
                List<SlideOrangeCardBean> modelList = new ArrayList<>();
                cardlistAdd(modelList, data.getOrangeCard());
                for (int i = 0; i < data.getBlueCards().size(); i++) {
                    UserCardUtil.cardlistAdd(modelList, data.getBlueCards().get(i));
                }
                for (int i = 0; i < data.getGreenCards().size(); i++) {
                    UserCardUtil.cardlistAdd(modelList, data.getGreenCards().get(i));
                }
                for (int i = 0; i < data.getPinkCards().size(); i++) {
                    UserCardUtil.cardlistAdd(modelList, data.getPinkCards().get(i));
                }
                cardInterface.cardData(modelList);
                SildeCardPageAdapter adapter = new SildeCardPageAdapter(mContext);
                adapter.setImgUrlsAndBindViewPager(vp_user_card, modelList, 8);
                vp_user_card.setAdapter(adapter);
                vp_user_card.setCurrentItem(100000);
                vp_user_card.setCurrentItem(0);

                vp_user_card.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                    @Override
                    public void onPageScrolled(int i, float v, int i1) {
                    }

                    @Override
                    public void onPageSelected(int position) {
                        int mVpSelectPos = position % modelList.size();
                        cardInterface.onCardSelect(mVpSelectPos);
                    }

                    @Override
                    public void onPageScrollStateChanged(int i) {
                    }
                });
            }

            @Override
            public void onFail(String contect) {

            }
        });
    }

    /**
     * Copies the id, image, card type and the friend, subscribe, follow and message flags into a
     * new SlideOrangeCardBean and appends it. The blue, green and pink entries pass through here
     * too, so every group shares the OrangeBean shape.
     */
    public static void cardlistAdd(List<SlideOrangeCardBean> modelList, SildeCardBean.DataBean.OrangeBean card) {
        SlideOrangeCardBean slideBean = new SlideOrangeCardBean();
        slideBean.setId(card.getId());
        slideBean.setHeadImage(card.getHeadImage());
        slideBean.setCardType(card.getCardType());
        slideBean.setHasFriend(card.getHasFriend());
        slideBean.setHasFriend(card.getHasFriend());
        slideBean.setHasSubscribe(card.getHasSubscribe());
        slideBean.setHasFollow(card.getHasFollow());
        slideBean.setHasSendMessage(card.getHasSendMessage());
        modelList.add(slideBean);
    }

    /**
     * Both callbacks come from the HTTP success handler and its page listener; postion indexes the
     * list given to cardData.
     */
    public interface CardInterface {
        void cardData(List<SlideOrangeCardBean> modelList);

        void onCardSelect(int postion);
    }
}
