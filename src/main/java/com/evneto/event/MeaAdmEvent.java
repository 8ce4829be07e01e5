/*
 * Immutable holder carrying one MeaPager object, returned unchanged by its getter.
 */
package com.evneto.event;

import com.evneto.socialcontact.bean.MeaPager;

public class MeaAdmEvent {

    MeaPager pager;

    public MeaAdmEvent(MeaPager pager) {
        this.pager = pager;
    }

    public MeaPager getPager() {
        return pager;
    }
}
