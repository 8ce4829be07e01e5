package com.evneto.socialcontact.bean;

/**
 * A user's card summary.
 */
public class UserCordBean {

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

    public static class DataBean {

        private int hasVip;

        public int getHasVip() {
            return hasVip;
        }

        public void setHasVip(int hasVip) {
            this.hasVip = hasVip;
        }
    }
}
