/*
 * Groups card entries by colour: one orange entry and a list for each of green, blue and pink. All
 * four are typed as UserCordBean's OrangeCardBean, so they share one shape. The outer class has no
 * fields of its own; only the nested DataBean carries data.
 */
package com.evneto.socialcontact.bean.meabean;

import com.evneto.socialcontact.bean.UserCordBean;

import java.util.List;

/**
 * The head images of a MEA's cards, by colour.
 */
public class MeaHeadBean {

    public static class DataBean {

        private UserCordBean.DataBean.OrangeCardBean orange;
        private List<UserCordBean.DataBean.OrangeCardBean> green;
        private List<UserCordBean.DataBean.OrangeCardBean> blue;
        private List<UserCordBean.DataBean.OrangeCardBean> pink;

        public UserCordBean.DataBean.OrangeCardBean getOrange() {
            return orange;
        }

        public List<UserCordBean.DataBean.OrangeCardBean> getGreen() {
            return green;
        }

        public List<UserCordBean.DataBean.OrangeCardBean> getBlue() {
            return blue;
        }

        public List<UserCordBean.DataBean.OrangeCardBean> getPink() {
            return pink;
        }
    }
}
