package com.evneto.socialcontact.bean.chatviewbean;

/**
 * Reply to opening a conversation (imConversation/insert).
 */
public class SingleChatBean {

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

    /** The conversation opened: the chat screens take it as the ChatBean.DataBean it is. */
    public static class DataBean extends ChatBean.DataBean {
    }
}
