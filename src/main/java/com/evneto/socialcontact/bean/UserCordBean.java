package com.evneto.socialcontact.bean;

import java.util.List;

/**
 * A user's card summary.
 */
public class UserCordBean {

    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private int hasVip;
        private OrangeCardBean orangeCard;
        private List<OrangeCardBean> blueCard;
        private List<OrangeCardBean> pinkCard;
        private List<OrangeCardBean> greenCard;

        public int getHasVip() {
            return hasVip;
        }

        public void setHasVip(int hasVip) {
            this.hasVip = hasVip;
        }

        public OrangeCardBean getOrangeCard() {
            return orangeCard;
        }

        public List<OrangeCardBean> getBlueCard() {
            return blueCard;
        }

        public List<OrangeCardBean> getPinkCard() {
            return pinkCard;
        }

        public List<OrangeCardBean> getGreenCard() {
            return greenCard;
        }

        /** One of the user's cards (user/findCards); the blue, pink and green ones share its fields. */
        public static class OrangeCardBean {

            private String id;
            private int cardType;
            private String nickName;
            private String headImage;

            public String getId() {
                return id;
            }

            public int getCardType() {
                return cardType;
            }

            public String getNickName() {
                return nickName;
            }

            public String getHeadImage() {
                return headImage;
            }
        }
    }
}
