package unnamed;

/**
 * A value computed on first use (Kotlin's Lazy): getValue() computes it once, isInitialized()
 * tells whether that has happened.
 */
public interface Lazy extends kotlin.Lazy {
}
