/*
 * Supplier with two shared instances: the one with variant 0 returns the empty set, and the one
 * with any other variant returns null.
 */
package unnamed;

import java.util.Collections;

public final class EmptyOrNullSupplier implements ProviderValue {

    public static final EmptyOrNullSupplier EMPTY_SET_SUPPLIER;
    public static final EmptyOrNullSupplier NULL_SUPPLIER;

    static {
        EMPTY_SET_SUPPLIER = new EmptyOrNullSupplier(0);
        NULL_SUPPLIER = new EmptyOrNullSupplier(1);
    }

    public EmptyOrNullSupplier(int supplierType) {
        this.variant = supplierType;
    }

    public final int variant;

    @Override
    public final Object get() {
        // Any variant other than 0, not only 1, takes the null branch; the set returned is the
        // shared immutable Collections.EMPTY_SET.
        switch (variant) {
            case 0:
                return Collections.EMPTY_SET;
            default:
                return null;
        }
    }
}
