/*
 * Holds an event's scene string and view time; each setter returns the same instance so calls can
 * be chained.
 */
package com.valrivel.assemadbase.model;

public class MidasLockEvent {
    protected String event_scene;
    /**
     * Stays 0 until setView_time is called, because the constructor sets only the scene.
     */
    protected long view_time;

    public MidasLockEvent(String event_scene) {
        this.event_scene = event_scene;
    }

    public String getEvent_scene() {
        return event_scene;
    }

    public MidasLockEvent setEvent_scene(String event_scene) {
        this.event_scene = event_scene;
        return this;
    }

    public long getView_time() {
        return view_time;
    }

    public MidasLockEvent setView_time(long view_time) {
        this.view_time = view_time;
        return this;
    }
}
