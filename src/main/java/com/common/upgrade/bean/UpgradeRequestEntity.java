/*
 * Parcelable request describing the installed app for an update check: device type, app id,
 * channel id, version code, version name and BID, all strings. VersionUpgradeHelper builds it with
 * the six-argument constructor, using device type "0" and turning the version code and bid into
 * strings, and passes it to UpdateManger.checkAppUpdate; IUpgradeAPI.loadLastVersion takes the
 * same type.
 */
package com.common.upgrade.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class UpgradeRequestEntity implements Parcelable {

    /**
     * 终端类型
     */
    private String deviceType;

    /**
     * 应用ID
     */
    private String appId;

    /**
     * 渠道代码
     */
    private String channelId;

    /**
     * 版本号
     */
    private String versionCode;

    /**
     * 版本名称
     */
    private String versionName;

    /**
     * 业务ID
     */
    private String BID;


    public String getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getChannelId() {
        return channelId;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public String getVersionCode() {
        return versionCode;
    }

    public void setVersionCode(String versionCode) {
        this.versionCode = versionCode;
    }

    public String getVersionName() {
        return versionName;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }

    public String getBID() {
        return BID;
    }

    public void setBID(String BID) {
        this.BID = BID;
    }



    /**
     * All six parameters are strings, so swapping two still compiles; callers must keep this
     * order: device type, app id, channel, version code, version name, BID.
     */
    public UpgradeRequestEntity(String deviceType,String appId, String channelId, String versionCode,
                                String versionName,String BID) {
        this.deviceType=deviceType;
        this.appId = appId;
        this.channelId = channelId;
        this.versionCode = versionCode;
        this.versionName = versionName;
        this.BID = BID;
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them; any mismatch shifts every later
     * value into the wrong field.
     */
    protected UpgradeRequestEntity(Parcel in) {
        deviceType = in.readString();
        appId = in.readString();
        channelId = in.readString();
        versionCode = in.readString();
        versionName = in.readString();
        BID = in.readString();
    }

    public static final Creator<UpgradeRequestEntity> CREATOR = new Creator<UpgradeRequestEntity>() {
        @Override
        public UpgradeRequestEntity createFromParcel(Parcel in) {
            return new UpgradeRequestEntity(in);
        }

        @Override
        public UpgradeRequestEntity[] newArray(int size) {
            return new UpgradeRequestEntity[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

   
    /**
     * Defines the parcel layout: device type, app id, channel id, version code, version name, BID,
     * each written as a possibly null string.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.deviceType);
        dest.writeString(this.appId);
        dest.writeString(this.channelId);
        dest.writeString(this.versionCode);
        dest.writeString(this.versionName);
        dest.writeString(this.BID);
    }

    /**
     * Leaves all fields null for objects that are filled through setters instead of the
     * six-argument constructor.
     */
    public UpgradeRequestEntity() {
    }
}
