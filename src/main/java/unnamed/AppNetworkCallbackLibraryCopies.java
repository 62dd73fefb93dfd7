// Library-internal roles merged into AppNetworkCallback that nothing in the app constructs; kept
// aside, not built: WorkManager's network constraint trackers (kinds 1 and 2) and a connectivity
// monitor posting its connected flag to the main thread (kind 3).
package unnamed;

import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;

/**
 * One callback class serves several roles chosen by kind, and target is cast to a different type
 * in each kind's branches; a target that does not match its kind throws ClassCastException on the
 * first callback that casts it.
 */
final class AppNetworkCallbackLibraryCopies extends ConnectivityManager.NetworkCallback {
    /**
     * Every override switches on kind, and any kind without a case falls through to the
     * superclass's default behavior.
     */
    public final int kind;
    public final Object target;

    AppNetworkCallbackLibraryCopies(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * This constructor always selects kind 1, so its target is the fd that the kind 1 branches
     * cast to.
     */
    public AppNetworkCallbackLibraryCopies(fd target) {
        this.kind = 1;
        this.target = target;
    }

    @Override
    public void onAvailable(Network network) {
        // Only kind 3 reacts to availability; kinds 1 and 2 keep the superclass behavior here.
        switch (this.kind) {
            case 3:
                // Kind 3 posts true here and false in onLost, and these are the only two values it
                // ever posts.
                td5 wm2 = new td5(this, true);
                g56.f().post(wm2);
                break;
            default:
                super.onAvailable(network);
                break;
        }
    }

    @Override
    public void onCapabilitiesChanged(Network network, NetworkCapabilities networkCapabilities) {
        switch (this.kind) {
            case 1:
                ni2.f(network, "network");
                ni2.f(networkCapabilities, "networkCapabilities");
                // Kind 1 does not read the capabilities; any change delivers the same gu0.a value.
                WorkLogger.getInstance().debug(td6.a, "NetworkRequestConstraintController onCapabilitiesChanged callback");
                ((fd) this.target).h(gu0.a);
                break;
            case 2:
                ni2.f(network, "network");
                ni2.f(networkCapabilities, "capabilities");
                WorkLogger.getInstance().debug(xm3.a, "Network capabilities changed: " + networkCapabilities);
                // Kind 2 builds a fresh four-flag snapshot on each change instead of comparing it
                // with the previous one.
                wm3 wm = (wm3) this.target;
                // Capability 12 is internet, 16 validated, 11 not metered (negated here, so the
                // third value means metered) and 18 not roaming.
                wm.b(new vm3(networkCapabilities.hasCapability(12), networkCapabilities.hasCapability(16), !networkCapabilities.hasCapability(11), networkCapabilities.hasCapability(18)));
                break;
            default:
                super.onCapabilitiesChanged(network, networkCapabilities);
                break;
        }
    }

    @Override
    public void onLost(Network network) {
        switch (this.kind) {
            case 1:
                ni2.f(network, "network");
                WorkLogger.getInstance().debug(td6.a, "NetworkRequestConstraintController onLost callback");
                ((fd) this.target).h(new hu0(7));
                break;
            case 2:
                ni2.f(network, "network");
                WorkLogger.getInstance().debug(xm3.a, "Network connection lost");
                wm3 wm = (wm3) this.target;
                // No capabilities come with onLost, so kind 2 derives the state from wm.f through
                // xm3.a instead.
                wm.b(xm3.a(wm.f));
                break;
            case 3:
                // Kind 3 has no onCapabilitiesChanged case, so only availability and loss change
                // the value it posts.
                td5 wm2 = new td5(this, false);
                g56.f().post(wm2);
                break;
            default:
                super.onLost(network);
                break;
        }
    }
}
