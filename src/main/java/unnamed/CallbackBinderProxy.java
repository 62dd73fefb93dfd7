/*
 * Client-side proxy that sends a result code and an optional Bundle to a remote
 * ResultReceiverInterface through the Binder held in remote.
 */
package unnamed;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class CallbackBinderProxy implements ResultReceiverInterface {
    public IBinder remote;

    @Override // unnamed.ResultReceiverInterface
    public final IBinder asBinder() {
        return this.remote;
    }

    @Override // unnamed.ResultReceiverInterface
    public final void onResult(int i, Bundle bundle) throws RemoteException {
        Parcel obtain = Parcel.obtain();
        try {
            obtain.writeInterfaceToken(ResultReceiverInterface.DESCRIPTOR);
            obtain.writeInt(i);
            // writeTypedObject writes a presence marker before the bundle, so a null bundle is
            // sent as absent.
            obtain.writeTypedObject(bundle, 0);
            // Transaction code 1, sent one-way without a reply parcel.
            this.remote.transact(1, obtain, null, 1);
        } finally {
            // Recycling in finally returns the parcel to the pool even when transact throws.
            obtain.recycle();
        }
    }
}
