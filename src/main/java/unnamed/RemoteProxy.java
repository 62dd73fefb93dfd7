/*
 * Wraps an IBinder and sends one synchronous transaction per call, passing on any exception the
 * remote side writes into the reply.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

public final class RemoteProxy implements IInterface {
    public final IBinder binder;

    public RemoteProxy(IBinder iBinder) {
        this.binder = iBinder;
    }

    @Override // android.os.IInterface
    public final IBinder asBinder() {
        return this.binder;
    }

    public final void transactAndRead(Parcel request, int code) {
        try {
            Parcel response = Parcel.obtain();
            try {
                // Flags 0 make this a blocking call, and readException rethrows an exception the
                // remote side wrote into the reply.
                this.binder.transact(code, request, response, 0);
                response.readException();
            } finally {
                // Both parcels are recycled even when the call fails, so the caller must not use
                // request after this method.
                request.recycle();
                response.recycle();
            }
        } catch (Throwable th) {
            // Any Throwable, checked or not, leaves through rethrow unchanged and undeclared.
            throw rethrow(th);
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
