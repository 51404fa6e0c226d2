/*
 * Groups an event name and a timestamp string with a MidasEvent as its extra; it has no accessors.
 */
package com.valrivel.assemadbase.model;

public class MidasEventTrack {
    protected String name;
    protected String ts;
    protected MidasEvent extra;

    public MidasEventTrack(String name, String ts, MidasEvent midasEvent) {
        this.name = name;
        this.ts = ts;
        this.extra = midasEvent;
    }
}
