package com.evneto.socialcontact.bean;

/**
 * The signed-in user's cards, as kept in SPUtils2.
 */
public class UserBean {

    public static class DataBean {

        public static class BlueCardBean {

            private String id;

            public String getId() {
                return id;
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
