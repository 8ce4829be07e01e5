package com.evneto.socialcontact.bean.meabean.topic;

/**
 * Reply to publishing a topic, article or report.
 */
public class TopicBean {

    private int code;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }
}
