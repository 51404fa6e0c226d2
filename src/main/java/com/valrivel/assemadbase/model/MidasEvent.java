/*
 * Carries the ad position id and session id that MidasEventTrack attaches as its extra, with a
 * no-argument constructor and setters for filling it in later.
 */
package com.valrivel.assemadbase.model;

public class MidasEvent {
    protected String adpos_id;
    protected String session_id;

    public MidasEvent() {
    }

    public MidasEvent(String adpos_id, String session_id) {
        this.adpos_id = adpos_id;
        this.session_id = session_id;
    }

    public String getAdpos_id() {
        return adpos_id;
    }

    public void setAdpos_id(String adpos_id) {
        this.adpos_id = adpos_id;
    }

    public String getSession_id() {
        return session_id;
    }

    public void setSession_id(String session_id) {
        this.session_id = session_id;
    }
}
