/*
 * Parcelable record of update statistics, all kept as strings: version code, update type, download
 * environment, cycle and again-cycle. It starts empty through the no-argument constructor and is
 * filled with setters; any field may stay null, which Parcel's writeString and readString carry
 * through unchanged.
 */
package com.common.upgrade.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class UpdateStatisticBean implements Parcelable {
    /**
     * 版本号
     */
    private String versionCode;

    /**
     * 升级类型，是强制会一般升级
     */
    private String updateType;

    /**
     * 基于网络完成统计
     */
    private String downloadEnvironment;

    /**
     * 升级成功了之后的跟上个版本的时间-天
     */
    private String cycle;

    /**
     * 重新升级
     */
    private String againCycle;

    /**
     * Leaves every field null so the object can be built first and filled field by field with
     * setters.
     */
    public UpdateStatisticBean() {
    }

    public String getVersionCode() {
        return versionCode;
    }

    public void setVersionCode(String versionCode) {
        this.versionCode = versionCode;
    }

    public String getUpdateType() {
        return updateType;
    }

    public void setUpdateType(String updateType) {
        this.updateType = updateType;
    }

    public String getDownloadEnvironment() {
        return downloadEnvironment;
    }

    public void setDownloadEnvironment(String downloadEnvironment) {
        this.downloadEnvironment = downloadEnvironment;
    }

    public String getCycle() {
        return cycle;
    }

    public void setCycle(String cycle) {
        this.cycle = cycle;
    }

    public String getAgainCycle() {
        return againCycle;
    }

    public void setAgainCycle(String againCycle) {
        this.againCycle = againCycle;
    }

    /**
     * Reads the five strings in the same order writeToParcel writes them; adding or moving a field
     * needs the same change in both places.
     */
    protected UpdateStatisticBean(Parcel in) {
        versionCode = in.readString();
        updateType = in.readString();
        downloadEnvironment = in.readString();
        cycle = in.readString();
        againCycle = in.readString();
    }

    public static final Creator<UpdateStatisticBean> CREATOR = new Creator<UpdateStatisticBean>() {
        @Override
        public UpdateStatisticBean createFromParcel(Parcel in) {
            return new UpdateStatisticBean(in);
        }

        @Override
        public UpdateStatisticBean[] newArray(int size) {
            return new UpdateStatisticBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Order here defines the parcel layout read back by the Parcel constructor: version code,
        // update type, environment, cycle, again-cycle.
        dest.writeString(this.versionCode);
        dest.writeString(this.updateType);
        dest.writeString(this.downloadEnvironment);
        dest.writeString(this.cycle);
        dest.writeString(this.againCycle);
    }
}
