package unnamed;

/**
 * The image could not be shown for a reason other than a missing file (see ImageLoadError).
 */
public final class EmptyHolder extends ImageLoadError {
}
