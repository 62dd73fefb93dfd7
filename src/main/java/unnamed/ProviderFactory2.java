/*
 * Shared factory that wraps a Tink primitive set in a WrappedSymmetricCipher and reports
 * SymmetricCipher as both its key class and its primitive class.
 */
package unnamed;

import com.google.crypto.tink.PrimitiveSet;

import java.util.logging.Logger;

public final class ProviderFactory2 implements PrimitiveFactory {
    public static final Logger logger = Logger.getLogger(ProviderFactory2.class.getName());
    public static final ProviderFactory2 INSTANCE = new ProviderFactory2();

    @Override // unnamed.PrimitiveFactory
    public final Object createPrimitive(PrimitiveSet keysetHandles) {
        // Each call builds a new wrapper around the given set, and no instance is cached between
        // calls.
        return new WrappedSymmetricCipher(keysetHandles);
    }

    @Override // unnamed.PrimitiveFactory
    public final Class getKeyClass() {
        // Matches getPrimitiveClass, so both lookups resolve to the same interface.
        return SymmetricCipher.class;
    }

    @Override // unnamed.PrimitiveFactory
    public final Class getPrimitiveClass() {
        return SymmetricCipher.class;
    }

}
