/*
 * Talks to system services through raw binder calls: it looks a service up by name through the
 * platform's ServiceManager class, found by reflection, and asks the binder for its interface
 * descriptor. It then reads a transaction code from a static field of the descriptor's nested Stub
 * class and sends the caller's parcels with it. One shared instance is handed out by getInstance,
 * which also stores the given Context in a static field that SubInfoReader reads, so getInstance
 * must run before any query that needs it. Failures are printed and turn into null results instead
 * of exceptions.
 */
package com.velbeno.kuaishou.addfp.android.identifier;

import android.content.Context;
import android.os.IBinder;
import android.os.Parcel;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public final class ServiceBinderHelper {

    private String[] serviceNames = null;
    private String[] serviceDescriptors = null;

    static Context appContext;

    private final Class serviceManagerClass;
    public SubInfoReader subInfo;
    private ServiceFallback fallback;

    private ServiceBinderHelper() {
        this.serviceManagerClass = getServiceManagerClass();
        this.subInfo = new SubInfoReader(this);
        this.fallback = new ServiceFallback(this);
    }

    // Package-visible entry point for the singleton holder
    ServiceBinderHelper(byte unused) {
        this();
    }

    final Parcel transactWithService(String serviceName, String transactName, Parcel parcel, Parcel reply) {
        String serviceDescriptor = getServiceDescriptor(serviceName);
        if (serviceDescriptor != null && transactName != null) {
            Object service = null;
            // -1 marks that no code was found, so the check below skips the transaction when the
            // reflective field read failed.
            int transactionCode = -1;
            try {
                Method getServiceMethod = this.serviceManagerClass.getDeclaredMethod("getService", String.class);
                service = getServiceMethod.invoke(null, serviceName);
                // Generated binder interfaces name their stub class Descriptor$Stub, so the
                // descriptor string doubles as the class name; transactName, for example
                // TRANSACTION_getDeviceId, names a static int field on that class.
                Class stub = Class.forName(serviceDescriptor + "$Stub");
                Field field = stub.getDeclaredField(transactName);
                field.setAccessible(true);
                transactionCode = field.getInt(null);
            } catch (Throwable e) {
                e.printStackTrace();
            }

            if (service != null && transactionCode >= 0) {
                try {
                    ((IBinder) service).transact(transactionCode, parcel, reply, 0);
                } catch (Throwable e) {
                    e.printStackTrace();
                }
                // The caller still owns both parcels and must recycle them.
                return reply;
            }
        }
        return null;
    }

    /**
     * Each call overwrites the static context, so the most recent caller's Context is the one
     * later queries use.
     */
    public static ServiceBinderHelper getInstance(Context context) {
        appContext = context;
        return InstanceHolder.instance;
    }

    /**
     * Sends a fixed-code transaction with empty parcels and takes the first string of the reply as
     * the descriptor; returns null if the lookup or the call fails, and both parcels are recycled
     * here in every case.
     */
    final String getServiceDescriptor(String serviceName) {
        Parcel parcel = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        String descriptor = null;
        try {
            Method getServiceMethod = this.serviceManagerClass.getDeclaredMethod("getService", String.class);
            Object service = getServiceMethod.invoke(null, serviceName);
            ((IBinder) service).transact(0x5f4e5446, parcel, reply, 0);
            descriptor = reply.readString();
        } catch (Throwable e) {
            e.printStackTrace();
        } finally {
            parcel.recycle();
            reply.recycle();
        }
        return descriptor;
    }

    /**
     * Returns null if the class cannot be loaded, after which each lookup above fails inside its
     * try block and yields null.
     */
    private static Class getServiceManagerClass() {
        Class serviceManager = null;
        try {
            serviceManager = Class.forName("android.os.ServiceManager");
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
        return serviceManager;
    }
}
