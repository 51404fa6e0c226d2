/*
 * Stand-in for RongCloud's IM SDK (io.rong.imlib.model.MessageContent), which no registry here serves: the body of
 * a message. encode() gives the bytes the SDK stores; a registered type is read back through its (byte[])
 * constructor.
 */
package io.rong.imlib.model;

import android.os.Parcel;
import android.os.Parcelable;

public abstract class MessageContent implements Parcelable {
    private String extra;

    public String getExtra() { return extra; }

    public void setExtra(String extra) { this.extra = extra; }

    public abstract byte[] encode();

    @Override
    public int describeContents() { return 0; }

    @Override
    public void writeToParcel(Parcel dest, int flags) { dest.writeByteArray(encode()); }
}
