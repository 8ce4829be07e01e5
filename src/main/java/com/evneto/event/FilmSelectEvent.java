/*
 * Immutable holder carrying the film data bean that was selected. The same bean instance passed in
 * is returned by the getter.
 */
package com.evneto.event;

import com.evneto.socialcontact.bean.releasebean.SynchronizationFilmBean;

public class FilmSelectEvent {

    SynchronizationFilmBean.DataBean selectBea;

    public FilmSelectEvent(SynchronizationFilmBean.DataBean selectBea) {
        this.selectBea = selectBea;
    }

    public SynchronizationFilmBean.DataBean getSelectBea() {
        return selectBea;
    }
}
