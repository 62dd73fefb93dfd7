/*
 * Applies a stored boolean to a connection on the main thread and notifies the connection's
 * listener only when the value changes.
 */
package unnamed;

public final class FlagSetterRunnable implements Runnable {
    public final AppNetworkCallback target;
    public final boolean enabled;

    public FlagSetterRunnable(AppNetworkCallback target, boolean enabled) {
        this.target = target;
        this.enabled = enabled;
    }

    @Override
    public final void run() {
        // This must run on the main thread, and the assertion fails otherwise, so post the
        // runnable there.
        ThreadChecks.assertMainThread();
        Connection2 connection = (Connection2) target.target;
        boolean previous = connection.enabled;
        boolean value = this.enabled;
        connection.enabled = value;
        // Example: a change from false to true calls onFlagChanged(true), while true to true makes
        // no call.
        if (previous != value) {
            ((FlagListener) connection.listener).onFlagChanged(value);
        }
    }
}
