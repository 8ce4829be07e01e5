/*
 * Contract for a screen that receives a request's raw response string.
 */
package com.evneto.tool.mvp.iview;

public interface Iview {

    //请求回来的数据
    void getData(String data);
}
