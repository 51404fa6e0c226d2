/*
 * Reads two phone identifiers, the device id and the SIM serial, from the iphonesubinfo system
 * service by building the request parcel by hand and sending it through ServiceBinderHelper. Each
 * public getter only names a stub transaction field, and queryString does the rest. It yields an
 * empty string on API 29 and above, when no descriptor is found, or when the service refuses with
 * a SecurityException.
 */
package com.velbeno.kuaishou.addfp.android.identifier;

import android.os.Build;
import android.os.Parcel;
import android.text.TextUtils;

public final class SubInfoReader {

    private ServiceBinderHelper helper;
    private final String serviceName;

    public SubInfoReader(ServiceBinderHelper helper) {
        this.helper = helper;
        this.serviceName = "iphonesubinfo";
    }

    private String queryString(String transactionName, String serviceName) {
        String result = "";
        if (Build.VERSION.SDK_INT >= 29) {
            return "";
        }
        Parcel parcel = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        String descriptor = this.helper.getServiceDescriptor(serviceName);
        if (TextUtils.isEmpty(descriptor)) {
            return "";
        }
        parcel.writeInterfaceToken(descriptor);
        // From API 23 the calling package name is written after the interface token as the call's
        // argument; it comes from the static Context set by ServiceBinderHelper.getInstance, so
        // that must have been called first.
        if (Build.VERSION.SDK_INT >= 23) {
            parcel.writeString(ServiceBinderHelper.appContext.getPackageName());
        }
        if (this.helper.transactWithService(serviceName, transactionName, parcel, reply) != null) {
            try {
                // The reply starts with an exception header; readException rethrows a remote
                // failure, and only SecurityException is turned into an empty result here.
                reply.readException();
            } catch (SecurityException e) {
                return "";
            }
            result = reply.readString();
        }

        reply.recycle();
        parcel.recycle();

        return result;
    }

    public final String getDeviceId() {
        return this.queryString("TRANSACTION_getDeviceId", this.serviceName);
    }

    public final String getIccSerialNumber() {
        return this.queryString("TRANSACTION_getIccSerialNumber", this.serviceName);
    }

}
