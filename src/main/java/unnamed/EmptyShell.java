package unnamed;

/**
 * The image file is missing (see ImageLoadError).
 */
public final class EmptyShell extends ImageLoadError {
}
