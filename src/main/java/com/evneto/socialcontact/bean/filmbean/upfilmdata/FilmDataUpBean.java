package com.evneto.socialcontact.bean.filmbean.upfilmdata;

/**
 * The reply to film/update: code 200 when the film took the sent fields.
 */
public class FilmDataUpBean {

    private int code;

    public int getCode() {
        return code;
    }
}
