/*
 * Immutable holder carrying one yes/no answer about agreement.
 */
package com.evneto.event;

//同意
public class AgreementEvent {

   boolean ok;

    public AgreementEvent(boolean ok) {
        this.ok = ok;
    }

    public boolean isOk() {
        return ok;
    }
}
