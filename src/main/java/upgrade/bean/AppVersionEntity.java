/*
 * Holds the server's description of the newest app version and moves it between Android components
 * as a Parcelable. writeToParcel writes the twelve fields in a fixed order and the Parcel
 * constructor reads them back in that same order, which lets CREATOR rebuild an equal copy.
 * Adding, removing or reordering a field means changing both lists together. The no-argument
 * constructor and the setters fill an instance one field at a time.
 */
package upgrade.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * @desc: app newest version
 */
public class AppVersionEntity implements Parcelable {
    private int appType;

    //    渠道
    private String channelId;

    private int deviceType;

    //    是否强制更新
    private int forcedUpdate;

    //    新版本号
    private String versionNo;

    //    新版本序列号
    private int versionSerialNo;

    //    新版本下载地址
    private String downloadUrl;

    //    版本更新说明
    private String changeDesc;

    private int tag;

    private String popup;

    private int notifyDay;

    private int isOnlyWifi;

    public AppVersionEntity() {
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them. Parcel values carry no
     * names, so one mismatch shifts every later field; reading channelId before appType, for
     * example, would read the int slot as a string.
     */
    protected AppVersionEntity(Parcel in) {
        appType = in.readInt();
        channelId = in.readString();
        deviceType = in.readInt();
        forcedUpdate = in.readInt();
        versionNo = in.readString();
        versionSerialNo = in.readInt();
        downloadUrl = in.readString();
        changeDesc = in.readString();
        tag = in.readInt();
        popup = in.readString();
        notifyDay = in.readInt();
        isOnlyWifi = in.readInt();
    }

    /**
     * The Parcelable contract requires this static field, and Android looks it up to build single
     * instances and arrays when it unparcels this type.
     */
    public static final Creator<AppVersionEntity> CREATOR = new Creator<AppVersionEntity>() {
        @Override
        public AppVersionEntity createFromParcel(Parcel in) {
            // Hands the Parcel to the protected constructor, which consumes the values in write
            // order.
            return new AppVersionEntity(in);
        }

        @Override
        public AppVersionEntity[] newArray(int size) {
            return new AppVersionEntity[size];
        }
    };

    public int getAppType() {
        return appType;
    }

    public void setAppType(int appType) {
        this.appType = appType;
    }

    public String getChannelId() {
        return channelId;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public int getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(int deviceType) {
        this.deviceType = deviceType;
    }

    public int getForcedUpdate() {
        return forcedUpdate;
    }

    public void setForcedUpdate(int forcedUpdate) {
        this.forcedUpdate = forcedUpdate;
    }

    public String getVersionNo() {
        return versionNo;
    }

    public void setVersionNo(String versionNo) {
        this.versionNo = versionNo;
    }

    public int getVersionSerialNo() {
        return versionSerialNo;
    }

    public void setVersionSerialNo(int versionSerialNo) {
        this.versionSerialNo = versionSerialNo;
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

    public int getTag() {
        return tag;
    }

    public void setTag(int tag) {
        this.tag = tag;
    }

    public String getPopup() {
        return popup;
    }

    public void setPopup(String popup) {
        this.popup = popup;
    }

    public int getNotifyDay() {
        return notifyDay;
    }

    public void setNotifyDay(int notifyDay) {
        this.notifyDay = notifyDay;
    }

    public int getIsOnlyWifi() {
        return isOnlyWifi;
    }

    public void setIsOnlyWifi(int isOnlyWifi) {
        this.isOnlyWifi = isOnlyWifi;
    }



    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This write sequence is the contract with the Parcel constructor: ints and strings
        // alternate exactly as they are read back there.
        dest.writeInt(appType);
        // writeString accepts null and readString returns null for it, so unset string fields such
        // as channelId or popup survive the round trip as null.
        dest.writeString(channelId);
        dest.writeInt(deviceType);
        dest.writeInt(forcedUpdate);
        dest.writeString(versionNo);
        dest.writeInt(versionSerialNo);
        dest.writeString(downloadUrl);
        dest.writeString(changeDesc);
        dest.writeInt(tag);
        dest.writeString(popup);
        dest.writeInt(notifyDay);
        dest.writeInt(isOnlyWifi);
    }
}
