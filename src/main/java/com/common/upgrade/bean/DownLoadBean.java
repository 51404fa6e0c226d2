/*
 * Parcelable value object describing one download: a type string, the OSS file path and the file
 * size. Values come from the constructor or setters and travel between components as a Parcel.
 */
package com.common.upgrade.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class DownLoadBean implements Parcelable {

    /**
     * 下载类型
     */
    private String downLoadType;

    /**
     * OSS文件路径
     */
    private String ossFilePath;

    /**
     * 文件大小
     */
    private long fileSize;

    public String getOssFilePath() {
        return ossFilePath;
    }

    public void setOssFilePath(String ossFilePath) {
        this.ossFilePath = ossFilePath;
    }

    public long getFileSize() {
        return fileSize;
    }

    public void setFileSize(long fileSize) {
        this.fileSize = fileSize;
    }

    public String getDownLoadType() {
        return downLoadType;
    }

    public void setDownLoadType(String downLoadType) {
        this.downLoadType = downLoadType;
    }

    public DownLoadBean(String ossUrl, long size, String downLoadType) {
        this.downLoadType = downLoadType;
        this.ossFilePath = ossUrl;
        this.fileSize = size;
    }


    /**
     * Reads type, path, then size, the exact order writeToParcel writes them; changing one order
     * without the other silently mixes up fields.
     */
    protected DownLoadBean(Parcel in) {
        downLoadType = in.readString();
        ossFilePath = in.readString();
        fileSize = in.readLong();
    }

    /**
     * Required by Parcelable so the framework can rebuild single instances and arrays from a
     * Parcel.
     */
    public static final Creator<DownLoadBean> CREATOR = new Creator<DownLoadBean>() {
        @Override
        public DownLoadBean createFromParcel(Parcel in) {
            return new DownLoadBean(in);
        }

        @Override
        public DownLoadBean[] newArray(int size) {
            return new DownLoadBean[size];
        }
    };


    @Override
    public int describeContents() {
        // 0 because no field holds a file descriptor.
        return 0;
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Null strings are allowed; Parcel writes them and readString returns null again.
        dest.writeString(downLoadType);
        dest.writeString(ossFilePath);
        dest.writeLong(fileSize);

    }
}
