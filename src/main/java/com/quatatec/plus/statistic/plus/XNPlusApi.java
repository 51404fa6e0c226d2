/*
 * Base for per-area tracker accessors; getUuid forwards to ProjectXNPlusAPI, which reads
 * XNPlusConfigApi, so it returns "" before preInit.
 */
package com.quatatec.plus.statistic.plus;

/** Device ids of the tracker for a part of the app that names itself through getTag(). */
public abstract class XNPlusApi {

    public abstract XNPlusTag getTag();

    public String getUuid() {
        return ProjectXNPlusAPI.getInstance().getUuid();
    }

    /** No OAID provider is on board: always "". */
    public String getOaid() {
        return "";
    }
}
