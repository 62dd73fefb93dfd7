/*
 * Active requires enabled plus at least one of pending or queued.
 */
package unnamed;

public final class ToggleState {
    public boolean enabled;
    public boolean pending;
    public boolean queued;

    public final boolean isActive() {
        return (this.queued || this.pending) && this.enabled;
    }
}
