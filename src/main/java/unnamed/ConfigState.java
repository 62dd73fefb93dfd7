/*
 * Mutable settings holder behind ConfigContract. It has an enabled flag that is read and written
 * through the contract, and primary and secondary listener slots filled by its setters. Its eight
 * ListenerTypes slots are not read or written by any method here.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;

public final class ConfigState implements ConfigContract {
    public boolean enabled;
    public ListenerTypes first;
    public ListenerTypes second;
    public ListenerTypes third;
    public ListenerTypes fourth;
    public ListenerTypes fifth;
    public ListenerTypes sixth;
    public ListenerTypes seventh;
    public ListenerTypes eighth;
    public Lambda primaryListener;
    public Lambda secondaryListener;

    @Override // unnamed.ConfigContract
    public final boolean isEnabled() {
        return this.enabled;
    }

    @Override // unnamed.ConfigContract
    public final void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    @Override // unnamed.ConfigContract
    public final void setPrimaryListener(ConfigListener configListener) {
        // Compiles only because ConfigListener is assignable to Lambda.
        this.primaryListener = configListener;
    }

    @Override // unnamed.ConfigContract
    public final void setSecondaryListener(ConfigListener configListener) {
        // Stored as given; passing null clears the slot.
        this.secondaryListener = configListener;
    }
}
