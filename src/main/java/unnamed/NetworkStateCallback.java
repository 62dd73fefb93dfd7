/*
 * Turns network availability and loss callbacks into event objects and starts a
 * BackgroundJobCoroutine for each event through the scope held by NetworkStateMonitor.
 */
package unnamed;

import android.net.ConnectivityManager;
import android.net.Network;

public final class NetworkStateCallback extends ConnectivityManager.NetworkCallback {
    @Override
    public final void onAvailable(final Network network) {
        ni2.f(network, "network");
        final NetworkAvailableEvent task = new NetworkAvailableEvent(network);
        // Both callbacks read the scope from the same static field, so available and lost events
        // share one scope.
        final fo5 scope = NetworkStateMonitor.scope;
        s17.d((cw0) scope.getValue(), null, null, new BackgroundJobCoroutine(23, task, null), 3);
    }

    @Override
    public final void onLost(final Network network) {
        ni2.f(network, "network");
        final NetworkLostEvent task = new NetworkLostEvent(network);
        final fo5 scope = NetworkStateMonitor.scope;
        s17.d((cw0) scope.getValue(), null, null, new BackgroundJobCoroutine(23, task, null), 3);
    }
}
