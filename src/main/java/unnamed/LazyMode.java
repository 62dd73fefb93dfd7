package unnamed;

/**
 * How a lazy value guards its initializer against several threads (Kotlin's
 * LazyThreadSafetyMode, in the same order): SYNCHRONIZED runs it once under a lock, PUBLICATION
 * may run it in several threads but keeps the first value, NONE has no guard.
 */
public enum LazyMode {
    SYNCHRONIZED,
    PUBLICATION,
    NONE
}
