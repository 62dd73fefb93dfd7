/*
 * Adds and removes a connectivity listener in the StateRecord3 obtained for the application
 * context. register adds the listener and lets the record register its callback if needed.
 * unregister removes the listener and, once none remain while registered, unregisters the network
 * callback from ConnectivityManager. Both methods lock the shared record so the listener set and
 * the registration flag change together.
 */
package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;

import java.util.HashSet;

public final class NetworkStateTracker implements TypedMarker {
    public final Context context;
    public final ConnectivityListener listener;

    public NetworkStateTracker(Context context, ConnectivityListener listener) {
        super();
        // Only the application context is kept, so a context passed in, such as an activity, is
        // not held.
        this.context = context.getApplicationContext();
        this.listener = listener;
    }

    @Override
    public final void onStateChanged() {
    }

    @Override
    public final void unregister() {
        StateRecord3 state = StateRecord3.getInstance(this.context);
        ConnectivityListener listener = this.listener;
        synchronized(state) {
            ((HashSet) state.listeners).remove(listener);
            // For example, with two listeners the first unregister leaves the callback in place,
            // and the second empties the set and unregisters it.
            if(state.registered && ((HashSet) state.listeners).isEmpty()) {
                Connection2 connection = (Connection2)state.connection;
                ((ConnectivityManager)((LazyDiskCache)connection.connectivityManager).get()).unregisterNetworkCallback(((AppNetworkCallback)connection.networkCallback));
                state.registered = false;
            }
        }
    }

    @Override
    public final void register() {
        StateRecord3 state = StateRecord3.getInstance(this.context);
        ConnectivityListener listener = this.listener;
        synchronized(state) {
            ((HashSet) state.listeners).add(listener);
            state.registerIfNeeded();
        }
    }
}
