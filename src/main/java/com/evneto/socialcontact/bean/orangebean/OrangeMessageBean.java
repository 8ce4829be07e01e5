package com.evneto.socialcontact.bean.orangebean;

/**
 * An orange card's details.
 */
public class OrangeMessageBean {

    public static class DataBean {
    }
}
