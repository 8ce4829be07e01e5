/*
 * Holds a reply code and the user's cards, split by colour into blue, pink and green lists, each
 * of its own nested type. Blue and pink entries carry an id, nick name and head image, with a
 * setter only for the id. The green and orange entry types have no members, and DataBean has no
 * orange field, so the green list tells only how many green cards there are.
 */
package com.evneto.socialcontact.bean;

import java.util.List;

/**
 * The signed-in user's cards, as kept in SPUtils2.
 */
public class UserBean {

    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    /**
     * The user's cards as user/findCards answers them.
     */
    public static class DataBean {

        /**
         * Each list is null until filled, and each getter returns the list itself, so callers must
         * check for null and any change to a returned list changes this bean.
         */
        private List<BlueCardBean> blueCard;
        private List<PinkCardBean> pinkCard;
        private List<GreenCardBean> greenCard;

        public List<BlueCardBean> getBlueCard() {
            return blueCard;
        }

        public List<PinkCardBean> getPinkCard() {
            return pinkCard;
        }

        public List<GreenCardBean> getGreenCard() {
            return greenCard;
        }

        /**
         * The user's orange card (BindAdapter's ShopOnClink hands one on).
         */
        public static class OrangeCardBean {
        }

        public static class BlueCardBean {

            private String id;
            private String nickName;
            private String headImage;

            public String getId() {
                return id;
            }

            public String getNickName() {
                return nickName;
            }

            public String getHeadImage() {
                return headImage;
            }

            /**
             * The only setter, so a card built by hand gets an id while its name and image stay
             * null.
             */
            public void setId(String id) {
                this.id = id;
            }
        }

        public static class PinkCardBean {

            private String id;
            private String nickName;
            private String headImage;

            public String getId() {
                return id;
            }

            public String getNickName() {
                return nickName;
            }

            public String getHeadImage() {
                return headImage;
            }

            public void setId(String id) {
                this.id = id;
            }
        }

        public static class GreenCardBean {
        }
    }
}
