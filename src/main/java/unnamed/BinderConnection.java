/*
 * Final RemoteBinder subtype that passes its binder, string and int straight to super.
 */
package unnamed;

import android.os.IBinder;

public final class BinderConnection extends RemoteBinder {
    public BinderConnection(IBinder binder, String str, int i) {
        super(binder, str, i);
    }
}
