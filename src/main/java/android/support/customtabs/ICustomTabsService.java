/*
 * Binder interface for a custom tabs service with two calls, newSession and warmup. Stub.Proxy is
 * the client side. Each of its methods writes the interface token and its argument into a Parcel
 * taken from the pool and sends it through the remote binder under a fixed transaction code. It
 * then rethrows any exception the service reported and reads an int reply, where nonzero means
 * true. Both parcels are recycled in finally, whether or not the call succeeds.
 */
package android.support.customtabs;

import android.os.Binder;
import android.os.IInterface;
import android.os.RemoteException;

public interface ICustomTabsService extends IInterface {

    boolean newSession(ICustomTabsCallback callback) throws RemoteException;

    boolean warmup(long flags) throws RemoteException;

    public abstract static class Stub extends Binder implements ICustomTabsService {

        public static final int l = 0;

        public static class Proxy implements ICustomTabsService {

            public android.os.IBinder mRemote;

            public Proxy(android.os.IBinder remote) {
                this.mRemote = remote;
            }

            @Override
            public android.os.IBinder asBinder() {
                return mRemote;
            }

            @Override
            public boolean warmup(long flags) throws RemoteException {
                android.os.Parcel data = android.os.Parcel.obtain();
                android.os.Parcel reply = android.os.Parcel.obtain();
                final boolean success;

                try {
                    data.writeInterfaceToken("android.support.customtabs.ICustomTabsService");
                    data.writeLong(flags);
                    // Code 2 selects warmup and code 3 selects newSession, and the service side
                    // must dispatch on the same numbers. Flag 0 makes the call wait for the reply.
                    mRemote.transact(2, data, reply, 0);
                    reply.readException();
                    success = reply.readInt() != 0;
                } finally {
                    reply.recycle();
                    data.recycle();
                }

                return success;
            }

            @Override
            public boolean newSession(ICustomTabsCallback callback) throws RemoteException {
                android.os.Parcel data = android.os.Parcel.obtain();
                android.os.Parcel reply = android.os.Parcel.obtain();
                final boolean success;
                try {
                    data.writeInterfaceToken("android.support.customtabs.ICustomTabsService");
                    data.writeStrongBinder((ICustomTabsCallback.Stub) callback);
                    mRemote.transact(3, data, reply, 0);
                    reply.readException();
                    success = reply.readInt() != 0;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
                return success;
            }

        }

    }

}
