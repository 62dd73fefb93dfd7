/*
 * Memoizes a ValueProvider. The first get calls the wrapped provider once under a lock, caches the
 * result in a volatile field and releases the provider. Later gets return the cached value without
 * locking.
 */
package unnamed;

public final class ScopedProvider implements ValueProvider {
  /**
   * A sentinel distinct from every real value, including null, so a null result is cached too.
   */
  public static final Object UNINITIALIZED = new Object();
  public volatile ValueProvider provider;
  public volatile Object instance;

  public static ValueProvider wrap(ValueProvider valueProvider) {
    // An already scoped provider is returned as is, so wrapping twice adds no second layer.
    if (valueProvider instanceof ScopedProvider) {
      return valueProvider;
    }
    ScopedProvider scopedProvider = new ScopedProvider();
    scopedProvider.instance = UNINITIALIZED;
    scopedProvider.provider = valueProvider;
    return scopedProvider;
  }

  @Override
  public final Object get() {
    Object type = this.instance;
    if (type == UNINITIALIZED) {
      synchronized (this) {
        Object type2 = this.instance;
        if (type2 == UNINITIALIZED) {
          type = this.provider.get();
          // Re-reads instance after the call, because a reentrant call from the same thread may
          // already have stored a value. The same object is accepted; a different one means a
          // cycle and throws.
          Object instance2 = this.instance;
          if (instance2 == UNINITIALIZED || instance2 == type) {
            this.instance = type;
            // Dropping the provider lets it and its dependencies be collected once the value is
            // fixed.
            this.provider = null;
          } else {
            throw new IllegalStateException("Scoped provider was invoked recursively returning different results: " + instance2 + " & " + type + ". This is likely due to a circular dependency.");
          }
        } else {
          type = type2;
        }
      }
    }
    return type;
  }
}
