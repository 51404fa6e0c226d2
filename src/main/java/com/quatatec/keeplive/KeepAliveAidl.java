/*
 * Binder interface with one call. Stub receives wakeUp transactions and unpacks title, description
 * and icon in the order Proxy packs them, while Proxy sends them across processes. asInterface
 * returns the Stub itself when caller and service share a process, so no parceling happens there.
 */
package com.quatatec.keeplive;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Binder interface between the keep-alive services of the two processes (LocalService, RemoteService), in the form the
 * AIDL compiler gives: wakeUp asks the other side to show its notification again.
 */
public interface KeepAliveAidl extends IInterface {

    void wakeUp(String title, String discription, int iconRes) throws RemoteException;

    abstract class Stub extends Binder implements KeepAliveAidl {
        /**
         * Proxy writes it as the interface token and Stub checks it, so both sides must use the
         * same string.
         */
        private static final String DESCRIPTOR = "com.quatatec.keeplive.KeepAliveAidl";
        /**
         * Codes below FIRST_CALL_TRANSACTION are reserved by Binder.
         */
        static final int TRANSACTION_wakeUp = IBinder.FIRST_CALL_TRANSACTION;

        public Stub() {
            // Lets queryLocalInterface in the same process return this object.
            attachInterface(this, DESCRIPTOR);
        }

        /** The local object in the same process, else a proxy that calls over the binder. */
        public static KeepAliveAidl asInterface(IBinder obj) {
            if (obj == null) {
                // A null binder gives null, not a proxy.
                return null;
            }
            IInterface local = obj.queryLocalInterface(DESCRIPTOR);
            return local instanceof KeepAliveAidl ? (KeepAliveAidl) local : new Proxy(obj);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            if (code == TRANSACTION_wakeUp) {
                // Throws SecurityException when the token differs, so a call meant for another
                // interface fails at once.
                data.enforceInterface(DESCRIPTOR);
                // The read order must match the Proxy's write order: string, string, int.
                wakeUp(data.readString(), data.readString(), data.readInt());
                reply.writeNoException();
                return true;
            }
            // Other codes go to Binder's own handling.
            return super.onTransact(code, data, reply, flags);
        }

        private static class Proxy implements KeepAliveAidl {
            private final IBinder remote;

            Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }

            @Override
            public void wakeUp(String title, String discription, int iconRes) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeString(title);
                    data.writeString(discription);
                    data.writeInt(iconRes);
                    // Flag 0 makes the call synchronous; readException rethrows an exception
                    // raised on the other side.
                    remote.transact(TRANSACTION_wakeUp, data, reply, 0);
                    reply.readException();
                } finally {
                    // Pooled parcels are returned in finally, even when transact throws.
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }
}
