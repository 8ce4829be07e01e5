package com.evneto.socialcontact.bean;

/**
 * The signed-in user's cards, as kept in SPUtils2.
 */
public class UserBean {

    private int code;

    public int getCode() {
        return code;
    }

    public static class DataBean {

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

            public void setId(String id) {
                this.id = id;
            }
        }

        public static class PinkCardBean {

            private String id;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }
        }
    }
}
