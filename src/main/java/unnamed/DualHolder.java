/*
 * Mutable holder for two Slot references, each null until a caller assigns it.
 */
package unnamed;

public final class DualHolder {

    public Slot first;

    public Slot second;
}
