package unnamed;

/**
 * Subclass with no members of its own beyond its parent.
 */
public final class FallbackSpec extends AppViewModel {
}
