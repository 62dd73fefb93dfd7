/*
 * Exposes a mutable binder field as the interface's binder, which is null until assigned.
 */
package unnamed;

import android.os.IBinder;

public final class BinderHolder implements AidlInterface {
    public IBinder binder;

    @Override
    public final IBinder asBinder() {
        return binder;
    }
}
