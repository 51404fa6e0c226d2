/*
 * Stand-in for the "XN data plus" statistics SDK (com.data.plus.statistic.plus), which no registry here serves.
 * Only the members the app calls; there is no statistics service here, so its device ids are empty.
 */
package com.data.plus.statistic.plus;

public abstract class XNPlusApi {
    public abstract XNPlusTag getTag();
    public String getOaid() { return ""; }
    public String getUuid() { return ""; }
}
