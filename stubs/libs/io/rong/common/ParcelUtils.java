/*
 * Stand-in for RongCloud's IM SDK (io.rong.common.ParcelUtils), which no registry here serves: the null-safe Parcel
 * helpers the app's message classes write and read their fields with.
 */
package io.rong.common;

import android.os.Parcel;

public final class ParcelUtils {
    private ParcelUtils() {}

    public static void writeToParcel(Parcel out, String s) {
        out.writeInt(s == null ? 0 : 1);
        if (s != null) out.writeString(s);
    }

    public static void writeToParcel(Parcel out, int i) {
        out.writeInt(1);
        out.writeInt(i);
    }

    public static String readFromParcel(Parcel in) { return in.readInt() == 1 ? in.readString() : null; }

    public static int readIntFromParcel(Parcel in) { return in.readInt() == 1 ? in.readInt() : 0; }
}
