package com.evneto.socialcontact.bean.goshopping;

import java.util.List;

/**
 * goods/selectByType: the goods of the shop. type 0 is the VIP (with the user's expiry time), 1 a
 * MEA that is applied for rather than bought, 2 and 3 other goods.
 */
public class GoShoppingBean {

    private int code;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String id;
        private int type;
        private String name;
        private String image;
        private String price;
        private String des;
        private String vipExpireTime;

        public String getId() {
            return id;
        }

        public int getType() {
            return type;
        }

        public String getName() {
            return name;
        }

        public String getImage() {
            return image;
        }

        public String getPrice() {
            return price;
        }

        public String getDes() {
            return des;
        }

        public String getVipExpireTime() {
            return vipExpireTime;
        }
    }
}
