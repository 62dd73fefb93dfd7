package unnamed;

import android.net.ConnectivityManager;
import android.net.Network;
import android.net.wifi.WifiManager;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Set;

/**
 * One network callback class serving several owners; kind picks which owner's behaviour runs and
 * target is cast to that owner's type, so kind and target type must match. Global's kind 4 waits in
 * AppNetworkCallbackPendingCases; library copies in AppNetworkCallbackLibraryCopies.
 */
public final class AppNetworkCallback extends ConnectivityManager.NetworkCallback {
    public static final int DEFAULT_KIND = 0;
    // Selects which of the shared callback behaviours runs for the target.
    public final int kind;
    public final Object target;

    public AppNetworkCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onAvailable(Network network) {
        int k = this.kind;
        Object t = this.target;
        switch (k) {
            case 0:
                Intrinsics.checkNotNullParameter(network, "network");
                super.onAvailable(network);
                NsdServiceScanner scanner = (NsdServiceScanner) t;
                WifiManager wm = scanner.wifiManager;
                // A new multicast lock is created on every availability, replacing any earlier
                // reference without releasing it here.
                scanner.multicastLock = wm != null ? wm.createMulticastLock("AppMulticastLock") : null;
                WifiManager.MulticastLock ml = scanner.multicastLock;
                if (ml != null) {
                    // Reference counted, so each acquire needs its own release before the lock is
                    // actually freed.
                    ml.setReferenceCounted(true);
                }
                WifiManager.MulticastLock ml2 = scanner.multicastLock;
                if (ml2 != null) {
                    ml2.acquire();
                }
                break;
            default:
                throw new IllegalArgumentException("AppNetworkCallback kind " + k);
        }
    }

    @Override
    public void onLost(Network network) {
        int k = this.kind;
        Object t = this.target;
        switch (k) {
            case 0:
                Intrinsics.checkNotNullParameter(network, "network");
                super.onLost(network);
                NsdServiceScanner scanner = (NsdServiceScanner) t;
                WifiManager.MulticastLock ml = scanner.multicastLock;
                // Released only when held, since releasing an unheld lock throws; any remaining
                // failure is printed, not rethrown.
                if (ml != null && ml.isHeld()) {
                    try {
                        ml.release();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // The lists are emptied but the type keys stay in the map.
                Set keys = scanner.servicesByType.keySet();
                Iterator it = keys.iterator();
                while (it.hasNext()) {
                    ArrayList list = (ArrayList) scanner.servicesByType.get(it.next());
                    if (list != null) {
                        list.clear();
                    }
                }
                break;
            default:
                throw new IllegalArgumentException("AppNetworkCallback kind " + k);
        }
    }
}
