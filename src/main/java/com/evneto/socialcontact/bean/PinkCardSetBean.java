/*
 * Pairs an int code with one PinkCardSet payload. The accessors store and return both as given,
 * and an unset payload stays null.
 */
package com.evneto.socialcontact.bean;

import com.evneto.socialcontact.PinkCardSet;

public class PinkCardSetBean {

    private int code;
    private PinkCardSet data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public PinkCardSet getData() {
        return data;
    }

    public void setData(PinkCardSet data) {
        this.data = data;
    }
}
