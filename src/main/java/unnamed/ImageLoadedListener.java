package unnamed;

/** Told by VelvezaSubsamplingScaleImageView that its image has been decoded and shown. */
public interface ImageLoadedListener {
    void onImageLoaded();
}
