package unnamed;

/**
 * Adds nothing to FutureUtils; it exists only as a separate type.
 */
public final class EmptyHolder extends FutureUtils {
}
