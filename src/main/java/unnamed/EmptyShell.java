package unnamed;

/**
 * Marker subclass with no members of its own.
 */
public final class EmptyShell extends FutureUtils {
}
