package com.evneto.socialcontact.bean;

/**
 * One year of the year picker, and whether it is the chosen one.
 */
public class YearVo {

    private String year;
    private boolean select;

    public String getYear() {
        return year;
    }

    public void setYear(String year) {
        this.year = year;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
