package unnamed;

/**
 * Why VelvezaSubsamplingScaleImageView could not show an image, handed to its load-error listener
 * (ResultCallback): EmptyShell when the file is missing, EmptyHolder for any other failure.
 */
public abstract class ImageLoadError {
}
