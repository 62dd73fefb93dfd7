/*
 * Abstract base holding one mutable enabled flag set at construction.
 */
package unnamed;

public abstract class FlagState {
    public boolean enabled;

    public FlagState(boolean enabled) {
        this.enabled = enabled;
    }
}
