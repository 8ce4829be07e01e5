package com.evneto.socialcontact.bean.wallet;

/**
 * user/userWallet/get: the user's balance (userFee) and the fee earned from ads (adFee).
 */
public class WalletBean {

    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String userFee;
        private String adFee;

        public String getUserFee() {
            return userFee;
        }

        public String getAdFee() {
            return adFee;
        }
    }
}
