/*
 * Pairs a name with a MidasLockEvent as extra data, both set once by the constructor.
 */
package com.valrivel.assemadbase.model;

public class MidasLockEventTrack {
    protected String name;
    protected MidasLockEvent extra;


    public MidasLockEventTrack(String name, MidasLockEvent extra) {
        this.name = name;
        this.extra = extra;
    }
}
