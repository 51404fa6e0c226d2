/*
 * Holds one upgrade-check response as plain fields with getters and setters. ConfigHelper receives
 * it through setConfig or restores it from a JSON string with Gson. It reads the version name and
 * channel id to build the downloaded apk's file name, and the version code to build a per-version
 * preference key. It uses forcedUpdate and the two reminder-cycle groups to decide whether to show
 * a prompt again.
 */
package com.common.upgrade.bean;

import java.io.Serializable;

/**
 * Gson fills these fields by matching JSON keys to field names, so renaming a field stops
 * previously stored JSON from restoring into it; Serializable also lets the whole object be
 * serialized as a unit.
 */
public class UpgradeResponseDataEntity implements Serializable {

    /**
     * Appended after the app code and an underscore to form the preference key that
     * withinRemindCycle reads, e.g. app code "abc" and code "12" give "abc_12".
     */
    private String newVersionCode;
    /**
     * Together with channelId, forms the apk file name: "abc", "2.1" and "7" give
     * "abc_V2.1_7.apk".
     */
    private String newVersionName;
    private String channelId;
    private String downloadUrl;
    private String changeDesc;
    private int isOnlyWifi;
    private int backDownloadHint;
    /**
     * ConfigHelper treats only the value 1 as forced; any other number, including the default 0,
     * is not forced.
     */
    private int forcedUpdate;
    /**
     * Chooses the branch for a first prompt: 1 never holds back, 2 holds back for one day after
     * HINT_TIME_KEY's timestamp, 3 holds back for remindCycleDay days, and any other value always
     * holds back.
     */
    private int remindCycle;

    /**
     * A day count multiplied by Constants.MS_EVERYDAY as a long, e.g. 3 gives 259,200,000 ms.
     */
    private long remindCycleDay;

    /**
     * Same branch rules as remindCycle, used once the stored mode is the "next" value, timed from
     * NEXT_HINT_TIME_KEY.
     */
    private int nextRemindCycle;

    /**
     * Day count for branch 3 of nextRemindCycle, scaled the same way as remindCycleDay.
     */
    private long nextRemindCycleDay;

    private int isRetain;
    private String retainDesc;

    private String deviceType;
    private String popup;

    private int tag;

    public String getNewVersionCode() {
        return newVersionCode;
    }

    public void setNewVersionCode(String newVersionCode) {
        this.newVersionCode = newVersionCode;
    }

    public String getNewVersionName() {
        return newVersionName;
    }

    public void setNewVersionName(String newVersionName) {
        this.newVersionName = newVersionName;
    }

    public String getChannelId() {
        return channelId;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    public String getChangeDesc() {
        return changeDesc;
    }

    public void setChangeDesc(String changeDesc) {
        this.changeDesc = changeDesc;
    }

    public int getIsOnlyWifi() {
        return isOnlyWifi;
    }

    public void setIsOnlyWifi(int isOnlyWifi) {
        this.isOnlyWifi = isOnlyWifi;
    }

    public int getBackDownloadHint() {
        return backDownloadHint;
    }

    public void setBackDownloadHint(int backDownloadHint) {
        this.backDownloadHint = backDownloadHint;
    }

    public int getForcedUpdate() {
        return forcedUpdate;
    }

    public void setForcedUpdate(int forcedUpdate) {
        this.forcedUpdate = forcedUpdate;
    }

    public int getRemindCycle() {
        return remindCycle;
    }

    public void setRemindCycle(int remindCycle) {
        this.remindCycle = remindCycle;
    }

    public long getRemindCycleDay() {
        return remindCycleDay;
    }

    public void setRemindCycleDay(long remindCycleDay) {
        this.remindCycleDay = remindCycleDay;
    }

    public int getNextRemindCycle() {
        return nextRemindCycle;
    }

    public void setNextRemindCycle(int nextRemindCycle) {
        this.nextRemindCycle = nextRemindCycle;
    }

    public long getNextRemindCycleDay() {
        return nextRemindCycleDay;
    }

    public void setNextRemindCycleDay(long nextRemindCycleDay) {
        this.nextRemindCycleDay = nextRemindCycleDay;
    }

    public int getIsRetain() {
        return isRetain;
    }

    public void setIsRetain(int isRetain) {
        this.isRetain = isRetain;
    }

    public String getRetainDesc() {
        return retainDesc;
    }

    public void setRetainDesc(String retainDesc) {
        this.retainDesc = retainDesc;
    }

    public String getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }

    public String getPopup() {
        return popup;
    }

    public void setPopup(String popup) {
        this.popup = popup;
    }

    public int getTag() {
        return tag;
    }

    public void setTag(int tag) {
        this.tag = tag;
    }

    @Override
    public String toString() {
        // Joins most fields into one string, quoting strings and printing ints bare.
        return "UpgradeResponseDataEntity{" +
                ", newVersionCode='" + newVersionCode + '\'' +
                ", newVersionName='" + newVersionName + '\'' +
                ", channelId='" + channelId + '\'' +
                ", downloadUrl='" + downloadUrl + '\'' +
                ", changeDesc='" + changeDesc + '\'' +
                ", isOnlyWifi=" + isOnlyWifi +
                ", backDownloadHint=" + backDownloadHint +
                ", forcedUpdate=" + forcedUpdate +
                ", remindCycle=" + remindCycle +
                ", nextRemindCycle=" + nextRemindCycle +
                ", isRetain=" + isRetain +
                ", retainDesc='" + retainDesc + '\'' +
                ", deviceType='" + deviceType + '\'' +
                ", popup='" + popup + '\'' +
                ", tag=" + tag +
                '}';
    }
}
