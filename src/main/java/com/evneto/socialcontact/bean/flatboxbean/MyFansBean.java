package com.evneto.socialcontact.bean.flatboxbean;

/**
 * A card's fans: each the fan's card (small) with the card it follows (big).
 */
public class MyFansBean {

    public static class DataBean {

        private CardBean small;
        private CardBean big;

        public CardBean getSmall() {
            return small;
        }

        public CardBean getBig() {
            return big;
        }

        public static class CardBean {

            private String nickName;
            private String headImage;

            public String getNickName() {
                return nickName;
            }

            public String getHeadImage() {
                return headImage;
            }
        }
    }
}
