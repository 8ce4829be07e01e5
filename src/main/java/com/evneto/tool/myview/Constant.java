/*
 * Holds a string key and a page size of 20 as public constants.
 */
package com.evneto.tool.myview;

public class Constant {
    public static final String USER_IF_IS_VIP = "user_if_is_vip";

    public static final int ONE_PAGE_QUERRY_NUM = 20;
}
