package com.evneto.socialcontact.bean.wallet;

/**
 * user/userWalletRecord/getDetail: one record of the wallet, as the list shows it.
 */
public class RecordMoenyDetailBean {

    private int code;
    private RecordMoenyShowBean.DataBean.RecordsBean data;

    public int getCode() {
        return code;
    }

    public RecordMoenyShowBean.DataBean.RecordsBean getData() {
        return data;
    }
}
