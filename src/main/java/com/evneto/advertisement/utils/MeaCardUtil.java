/*
 * Fetches two kinds of per-user data with GET on the shared RetrofitHttp instance, sending the
 * current user id from UserUtil. getCard loads the cards that may join a given mea record, which
 * the reply groups by colour, flattens them into one list of MeaCardBean and hands it to
 * CardInterface. getVip reads the user's VIP flag from "user/findCards" and always answers
 * UserVipInterface, using 0 on a non-200 code or a failed request. Results are delivered from
 * inside RetrofitHttp's Callback, not returned.
 */
package com.evneto.advertisement.utils;

import android.content.Context;

import com.google.gson.Gson;
import com.evneto.socialcontact.bean.UserCordBean;
import com.evneto.socialcontact.bean.meabean.meacard.MeaCardBean;
import com.evneto.socialcontact.bean.meabean.meacard.MeaSelectCardsBean;
import com.evneto.tool.RetrofitHttp.RetrofitHttp;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MeaCardUtil {

    public static void getCard(Context context,String id, CardInterface cardInterface) {
        Map<String, Object> maps = new HashMap<>();
        // The record id goes out as "meaId", next to the user id.
        maps.put("meaId", id);
        maps.put("userId",UserUtil.getUserId(context));
        RetrofitHttp.getInstance().Get("mea/selectCardsWhoCanComing?", maps, new RetrofitHttp.Callback() {
            @Override
            public void onSuccess(String res) {
                MeaSelectCardsBean meaSelectCardsBean = new Gson().fromJson(res, MeaSelectCardsBean.class);
                MeaSelectCardsBean.DataBean data = meaSelectCardsBean.getData();
                // The reply holds a single orange entry but lists for blue, green and pink.
                // Wrapping orange in a one-element list lets all four groups go through the same
                // copy loop.
                MeaSelectCardsBean.DataBean.OrangeBean orange = data.getOrange();
                List<MeaSelectCardsBean.DataBean.OrangeBean> orangeList = new ArrayList<>();
                if (orange!=null){
                    orangeList.add(orange);
                }
                List<MeaSelectCardsBean.DataBean.OrangeBean> blue = data.getBlue();
                List<MeaSelectCardsBean.DataBean.OrangeBean> green = data.getGreen();
                List<MeaSelectCardsBean.DataBean.OrangeBean> pink = data.getPink();
                // Cards are appended in the fixed order orange, blue, green, pink, and within each
                // group in reply order. For example, one orange and two blue entries with no green
                // or pink give a list of three with the orange card first.
                List<MeaCardBean> cards = new ArrayList<>();
                if (orangeList!=null&&orangeList.size() > 0) {
                    for (int i = 0; i < orangeList.size(); i++) {
                        // Only id, card type, both follow flags and head image are copied; other
                        // fields of the reply entry are dropped.
                        MeaCardBean meaCardBean = new MeaCardBean();
                        meaCardBean.setId(orangeList.get(i).getId());
                        meaCardBean.setCardType(orangeList.get(i).getCardType());
                        meaCardBean.setHasFollow(orangeList.get(i).getHasFollow());
                        meaCardBean.setHeadImage(orangeList.get(i).getHeadImage());
                        meaCardBean.setHasMeaFollow(orangeList.get(i).getHasMeaFollow());
                        cards.add(meaCardBean);
                    }
                }
                // A null or empty group adds nothing.
                if (blue!=null&&blue.size() > 0) {
                    for (int i = 0; i < blue.size(); i++) {
                        MeaCardBean meaCardBean = new MeaCardBean();
                        meaCardBean.setId(blue.get(i).getId());
                        meaCardBean.setCardType(blue.get(i).getCardType());
                        meaCardBean.setHasFollow(blue.get(i).getHasFollow());
                        meaCardBean.setHeadImage(blue.get(i).getHeadImage());
                        meaCardBean.setHasMeaFollow(blue.get(i).getHasMeaFollow());
                        cards.add(meaCardBean);
                    }

                }
                if (green!=null&&green.size() > 0) {
                    for (int i = 0; i < green.size(); i++) {
                        MeaCardBean meaCardBean = new MeaCardBean();
                        meaCardBean.setId(green.get(i).getId());
                        meaCardBean.setCardType(green.get(i).getCardType());
                        meaCardBean.setHasFollow(green.get(i).getHasFollow());
                        meaCardBean.setHeadImage(green.get(i).getHeadImage());
                        meaCardBean.setHasMeaFollow(green.get(i).getHasMeaFollow());
                        cards.add(meaCardBean);
                    }
                }
                if (pink!=null&&pink.size() > 0) {
                    for (int i = 0; i < pink.size(); i++) {
                        MeaCardBean meaCardBean = new MeaCardBean();
                        meaCardBean.setId(pink.get(i).getId());
                        meaCardBean.setCardType(pink.get(i).getCardType());
                        meaCardBean.setHasFollow(pink.get(i).getHasFollow());
                        meaCardBean.setHeadImage(pink.get(i).getHeadImage());
                        meaCardBean.setHasMeaFollow(pink.get(i).getHasMeaFollow());
                        cards.add(meaCardBean);
                    }
                }
                // Called even when every group is empty, with an empty list; on a failed request
                // it is not called at all.
                cardInterface.setData(cards);
            }

            @Override
            public void onFail(String err) {


            }


        });
    }


    /**
     * Receives the flattened card list in colour-group order.
     */
    public interface CardInterface {
        void setData(List<MeaCardBean> cards);
    }



    public static void getVip(Context context,UserVipInterface vipInterface) {
        HashMap<String, Object> maps = new HashMap<>();
        maps.put("userId", UserUtil.getUserId(context));
        RetrofitHttp.getInstance().Get("user/findCards?", maps, new RetrofitHttp.Callback() {

            @Override
            public void onSuccess(String res) {
                UserCordBean userCordBean = new Gson().fromJson(res, UserCordBean.class);
                // On code 200, hasVip comes from the data object; any other code is reported as 0.
                if (userCordBean.getCode() == 200) {
                    vipInterface.userVip(userCordBean.getData().getHasVip());
                }else {
                    vipInterface.userVip(0);
                }
            }

            @Override
            public void onFail(String err) {
                // A failed request also reports 0, so the caller sees the same value as for a
                // non-VIP user.
                vipInterface.userVip(0);

            }
        });
    }

    /**
     * Receives the VIP flag; 0 is also the value used when the lookup does not succeed.
     */
    public interface UserVipInterface {
        void userVip(int hasVip);

    }


}
