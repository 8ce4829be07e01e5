package com.evneto.socialcontact.bean.goshopping;

/**
 * Reply to goods/goodsOrder/insert: its code tells whether the order was made.
 */
public class GoShopOrderBean {

    private int code;

    public int getCode() {
        return code;
    }
}
