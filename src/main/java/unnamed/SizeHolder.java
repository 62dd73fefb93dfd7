/*
 * Holds one immutable SizeValue as a modifier-local holder.
 */
package unnamed;

public final class SizeHolder implements ModifierLocalHolder {
    public final SizeValue size;

    public SizeHolder(SizeValue size) {
        this.size = size;
    }
}
